/*
 * Flying enemy that patrols left and right up to 128 px from its spawn point, turning at walls,
 * and runs the shared Enemy state machine each frame.
 */
import java.io.IOException;

import javax.microedition.lcdui.game.Sprite;

class FlyEnemy extends GroundEnemy
{
	public FlyEnemy(MainSprite mainSprite,int dx,int dy) throws IOException
	{
		kindOfEnemy = 2;
		gameDesign = mainSprite.gameDesign;
		tiledLayer = mainSprite.tiledLayer;
		mapMatrix = mainSprite.mapMatrix;
		cellWidth = mainSprite.cellWidth;
		cellHeight = mainSprite.cellHeight;
		skillVector = mainSprite.skillVector;
		//sprite 
		state1 = gameDesign.SAURUS3seq001;
		state2 = gameDesign.SAURUS3seq001;
		state3 = gameDesign.SAURUS3seq003; // die
		state4 = gameDesign.SAURUS3seq004; // dinh don
		sprite = new Sprite(gameDesign.getSaurus3(),40,40);
		speedMove = 4;
		maxHitPoint = 1;
		maxTimeReborn = 70;
		// The given point is the sprite's bottom-left; dx and dy then hold the top-left, used as
		// the respawn point and patrol origin.
		sprite.setPosition(dx,dy-sprite.getHeight());
		hitPoint = maxHitPoint;
		sprite.setFrameSequence(state1);
		sprite.setTransform(Sprite.TRANS_MIRROR);
		mainSprite.layerManager.insert(sprite,mainSprite.layerManager.getSize()-2);
		direct = 3;
		foward = false;
		sprite.defineReferencePixel(sprite.getWidth()/2,sprite.getHeight()/2);
		this.dy = sprite.getY();
		this.dx = sprite.getX();
		sleepSprite = new Sprite(gameDesign.getSleep(),19,11);
		sleepSprite.defineReferencePixel(sleepSprite.getWidth()/2,sleepSprite.getHeight()/2);
		mainSprite.layerManager.insert(sleepSprite,mainSprite.layerManager.getSize()-2);
		sleepSprite.setVisible(false);
	}
	protected void foward()
	{
		if(sprite.getX() - dx>128)
		{
			foward  = false;
			return;
		}
		// Probes the right edge at mid-height; hit types 1 and 3 turn it around.
		int hitType = hitWall(sprite.getX()+sprite.getWidth(),sprite.getRefPixelY());
		if(hitType == 1 || hitType==3)
			foward = false;
		else
			foward(state1);
	}
	protected void backward()
	{
		if(dx - sprite.getX() >128)
		{
			foward  = true;
			return;
		}
		int hitType = hitWall(sprite.getX(),sprite.getRefPixelY());
		if(hitType == 1 || hitType==3)
			foward = true;
		else
			backward(state1);
	}
	protected void moving() // dua tren sprite
	{
		// Stays put while any status is active or a hurt count is running.
		if(status >0)
			return;
		if(timeHurt > 0)
			return;
		if(foward)
			foward();
		else
			backward();
	}
	public void action(MainSprite mainSprite)
	{
		// Timers run first, so an enemy that has just woken can be hit and move in the same frame.
		statusOfEnemy(mainSprite); // kiem tra trang thai ms
		collides(mainSprite); //  xet va cham
   		moving();
	}
}
