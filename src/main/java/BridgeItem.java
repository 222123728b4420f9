/*
 * Platforms the player can stand on. Kind 0 is a plank that bobs vertically (subKind 1) or slides
 * horizontally, and kind 1 is a light that holds the player only while visible. Each frame, action
 * moves the platform, then stopMainSprite decides whether the falling player lands on it. While
 * the player stands on it, the platform carries the player and the weapon sprite along.
 * MainSprite.stopOnAir stores the indexItem of the carrying platform, so any other platform skips
 * the player while it is set.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class BridgeItem extends Item
{
	int subKind;	//sub of item
	int moveX;
	public BridgeItem(MainSprite mainSprite, int x, int y,int kind,int subKind) throws IOException
	{
		gameDesign = mainSprite.gameDesign;
		this.kind = kind;

		this.subKind = subKind;
		// timeAction holds the current travel direction, -1 or 1. A subKind 3 plank starts with 1
		// and moveX +3, and a subKind 2 plank starts with -1 and moveX -3.
		timeAction = -1;
		if (this.kind == 0)
		{
			sprite = new Sprite(gameDesign.getBridge1());
			mainSprite.layerManager.insert(sprite ,mainSprite.layerManager.getSize()-1);
			if (subKind == 2){
				moveX = -3;
			}
			if (subKind == 3){
				moveX = 3;
				timeAction = 1;
			}
		} else if (kind == 1){
			sprite = new Sprite(gameDesign.getLight());
			mainSprite.layerManager.insert(sprite ,0);
		}
		dx = x;
		dy = y + 8;
		sprite.setPosition(dx, dy);
		// Each platform takes the next value of the shared counter as its id for stopOnAir.
		mainSprite.indexItem++;
		indexItem = mainSprite.indexItem;
	}

	private void stopMainSprite(MainSprite mainSprite){

		if (mainSprite.stopOnAir > 0){
        	if (mainSprite.stopOnAir != indexItem) return;
        	
        }
		int dw = mainSprite.sprite.getRefPixelX() - sprite.getX();
		int dw1 = mainSprite.sprite.getRefPixelX() - sprite.getX() - sprite.getWidth();
		// dw and dw1 check that the player's centre x lies across the platform's width. dh is the
		// player's foot y minus the surface y (the top edge, or one height lower for kind 1), and
		// it may be as little as -8, meaning feet 8 pixels above.
		int dh = mainSprite.sprite.getY() + mainSprite.sprite.getHeight() - sprite.getY() - kind * sprite.getHeight();
		if (dw >= 0 && dw1 <= 0 && dh >= -8 && mainSprite.isFalling){
			// Landing happens only when the feet are less than 24 pixels below the surface. The
			// player is then snapped onto it; for example, feet 10 below the surface give dh1 =
			// -14, and the player moves up 10.
			int dh1 = mainSprite.sprite.getY() + mainSprite.sprite.getHeight() - sprite.getY() - 24 - kind * sprite.getHeight();
			if (dh1 < 0){
                if (mainSprite.stopOnAir == 0){
                    mainSprite.stopOnAir();
                    mainSprite.stopOnAir = indexItem;
                    dh1 = sprite.getY() + kind * sprite.getHeight() - mainSprite.sprite.getY() - mainSprite.sprite.getHeight();
					mainSprite.sprite.move(0, dh1);
					mainSprite.weaponSprite.move(0, dh1);
                }
			}
		}

        if (mainSprite.stopOnAir == 0) return;

		// While carried, the player and weapon are shifted by the platform's horizontal step and
		// re-snapped to the surface every frame, so they follow the bobbing or sliding.
		int dh1 = sprite.getY() + kind * sprite.getHeight() - mainSprite.sprite.getY() - mainSprite.sprite.getHeight();
        mainSprite.sprite.move(moveX, dh1);
		mainSprite.weaponSprite.move(moveX, dh1);


        // Leaving the width or rising more than 8 pixels above the surface releases the player for
        // any platform.
        if (dw < 0 || dw1 > 0 || dh < -8)
        	mainSprite.stopOnAir = 0;
		
	}
	
	private void woodAction(MainSprite mainSprite)
	{
		if (timeAction == -1)
		{
			// The vertical bob rises 4 pixels per frame until it is more than 24 above dy, then
			// sinks until it reaches 24 below.
			if (sprite.getY() >= dy -24)
				sprite.move(0, -4);
			else
				timeAction = 1;
		}
		else
			if (sprite.getY() < dy + 24)
				sprite.move(0, 4);
			else
				timeAction = -1;
		stopMainSprite(mainSprite);
	}
	private void lightAction(MainSprite mainSprite)
	{
		if (sprite.isVisible())
			stopMainSprite(mainSprite);
	}
	
	private void flyWoodAction(MainSprite mainSprite)
	{
		if (timeAction == -1)
		{
			if (sprite.getX() >= dx -48)
				sprite.move(moveX, 0);
			else{
				// Negating moveX at each end makes the plank reverse and slide back within about
				// 48 pixels of dx.
				moveX = -moveX;
				timeAction = 1;
			}
		}
		else
			if (sprite.getX() < dx + 48)
				sprite.move(moveX, 0);
			else{
				moveX = -moveX;
				timeAction = -1;
			}
		stopMainSprite(mainSprite);
	}
	public void action(Graphics g, MainSprite mainSprite)
	{

		if (kind == 0)
		{
			if (subKind == 1)
				woodAction(mainSprite);
			else
				flyWoodAction(mainSprite);
		} else
			if (kind == 1)
				lightAction(mainSprite);
	}
}
