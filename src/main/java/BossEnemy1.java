/*
 * An enemy that charges left at a fixed speed, with one of three looks chosen by kind. It hurts
 * the player on contact and flags isDestroy once it is fully past the left edge. When its timeHurt
 * becomes nonzero, it switches to a hurt sequence and is knocked away in an arc for ten frames
 * before flagging isDestroy.
 */
import java.io.IOException;

import javax.microedition.lcdui.game.Sprite;

class BossEnemy1 extends Enemy
{
	int subKindEnemy;
	public BossEnemy1(MainSprite mainSprite,int x,int y,int kind) throws IOException
	{
		gameDesign = mainSprite.gameDesign;
        kindOfEnemy = -1;
        subKindEnemy = kind;
        skillVector = mainSprite.skillVector;
        // Kind 0 moves 6 pixels per frame and kinds 1 and 2 move 4. All three are mirrored to face
        // their leftward travel.
        if (kind == 0){
        	sprite = new Sprite(gameDesign.getSaurus1(), 40, 22);
			sprite.setFrameSequence(gameDesign.SAURUS1seq005);
			speedMove = -6;
			sprite.setTransform(Sprite.TRANS_MIRROR);
        } else
        	if (kind == 1){
        		sprite = new Sprite(gameDesign.getSaurus2(), 40, 30);
    			sprite.setFrameSequence(gameDesign.SAURUS2seq001);
    			speedMove = -4;
    			sprite.setTransform(Sprite.TRANS_MIRROR);
        	} else
        		if (kind == 2){
        			sprite = new Sprite(gameDesign.getSaurus3(), 40, 40);
        			sprite.setFrameSequence(gameDesign.SAURUS3seq001);
        			speedMove = -4;
        			sprite.setTransform(Sprite.TRANS_MIRROR);
        		}
        dx = x;
		dy = y - sprite.getHeight();


		sprite.defineReferencePixel(
				sprite.getWidth() / 2,
				sprite.getHeight() / 2);

		mainSprite.layerManager.insert(sprite,mainSprite.layerManager.getSize()-1);
		sprite.setPosition(dx, dy);
	}

	protected void attackMs(MainSprite mainSprite)
	{
		// Contact lowers status 2 only when the player's timeHurt is 0, so staying overlapped for
		// many frames counts once.
		if (sprite.collidesWith(mainSprite.sprite, false) && mainSprite.timeHurt == 0)
        {
            mainSprite.timeHurt++;
            mainSprite.sprite.setFrameSequence(mainSprite.DOREMONseqHURT);
            mainSprite.setStatus(2,mainSprite.getStatus(2)-1);
        }
	}

	public void action(MainSprite mainSprite)
	{
		if (timeHurt > 0)
		{
			// Any subKind other than 0 uses the second saurus hurt sequence.
			if (subKindEnemy == 0)
				sprite.setFrameSequence(gameDesign.SAURUS1seq007);
			else sprite.setFrameSequence(gameDesign.SAURUS2seq003);
			++timeHurt;
			// Knock-back trace: at timeHurt 2 the sprite moves (4,-12), at 5 it moves (10,0) and
			// at 9 it moves (18,16). It flies right, rising and then dropping, until timeHurt 10
			// destroys it.
			sprite.move(2 * timeHurt, (timeHurt -5) * 4);
			if (timeHurt == 10)
			{
				timeHurt = 0;
				isDestroy = true;
			}
		} 
		else
		{
			if (sprite.getX() + sprite.getWidth() < 0)
				isDestroy = true;
			else
			{
				attackMs(mainSprite);
				sprite.move(speedMove, 0);
				sprite.nextFrame();
			}
		}
	}
}
