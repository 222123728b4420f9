/*
 * Collectible pickup. The constructor centres a 24x24 frame of the eatable sheet on a point.
 * action, called per frame, awards the item on pixel contact with the player, then shows frame 0
 * briefly before setting isDestroy.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class EatableItem extends Item
{
  Random random = new Random();
  public EatableItem(MainSprite mainSprite,int dx,int dy,int kind) throws IOException
  {
  	this.gameDesign = mainSprite.gameDesign;
  	this.kind = kind;
  	sprite = new Sprite(gameDesign.getEatable(),24,24);
  	this.dx = dx;
  	this.dy = dy;
  	mainSprite.layerManager.insert(sprite,mainSprite.layerManager.getSize()-1);
  	sprite.defineReferencePixel(sprite.getWidth()/2,sprite.getHeight()/2);
  	sprite.setRefPixelPosition(this.dx,this.dy);
  	// A negative kind picks a random kind from 2 to 7; the kind is also the frame shown.
  	if(kind < 0)
  		this.kind = random.nextInt(6)+2;
  	else
  		this.kind = kind;
  	sprite.setFrame(this.kind);
  }
		
  public void action(Graphics g,MainSprite mainSprite)
  {
  	// Nothing here runs, not even the vanish steps, while the player is at least getWidth away
  	// horizontally or getHeight vertically.
  	if(Math.abs(sprite.getRefPixelX()-mainSprite.sprite.getRefPixelX()) >=mainSprite.getWidth)
    	return;
  	if(Math.abs(sprite.getRefPixelY()-mainSprite.sprite.getRefPixelY()) >=mainSprite.getHeight)
    	return;
  	// After pickup, one call raises timeAction to 2, the next switches to frame 0, and the next
  	// destroys the item.
  	if(timeAction > 0)
  	{
  		if(sprite.getFrame() == 0)
  			isDestroy = true;
  		else if(timeAction == 1)
  			timeAction++;
  		else
  			sprite.setFrame(0);
  		return;
  	}
  	if(sprite.collidesWith(mainSprite.sprite,true))
  	{
  		
  		// Multiplying status 4 by 7 marks the help as shown, so later pickups skip this branch.
  		if(mainSprite.getStatus(4) % 7 !=0)
  		{
  			mainSprite.setStatus(4,mainSprite.getStatus(4)*7);
			mainSprite.dialogForm.setStr("\\ 0000 HELP: Nh\u1eefng \u0111\u1ed3 v\u1eadt thu l\u01b0\u1ee3m tr\u00ean \u0111\u01b0\u1eddng gi\u00fap t\u0103ng s\u1ed1 \u0111i\u1ec3m ki\u1ebfm \u0111\u01b0\u1ee3c.",mainSprite.getWidth/2-64,
  			(mainSprite.getHeight-mainSprite.differ)/2,0xFF0000FF,0xFF3C94FF,3);
  		}
  		// Kind 3 scores 300. Kind 9 while already flying falls to the last branch, where every 100
  		// pickups become one more status 1.
  		int score =  100*kind;
  		mainSprite.effectVector.addElement(new ScoreDraw(dx,dy,String.valueOf(score),1));
		mainSprite.score +=score;
  		if(kind == 1)
  			mainSprite.key ++;
		else if(kind == 8)
		{
			mainSprite.setStatus(1 , mainSprite.getStatus(1)+1);
			mainSprite.effectVector.addElement(new ScoreDraw(dx,dy-16,"UP",3));
		}
		else if(kind == 9 && mainSprite.timeFly == 0) // fly
			mainSprite.setFly();	
  		else
  		{
  			mainSprite.setStatus(3 , mainSprite.getStatus(3)+1);
  			if(mainSprite.getStatus(3) >= 100)
  			{
  				mainSprite.setStatus(1 ,mainSprite.getStatus(1)+1);
  				mainSprite.setStatus(3,0);	
  			}	
  		}
  		timeAction = 1;
  	}
  }
}
