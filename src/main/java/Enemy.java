/*
 * Shared enemy state machine driven by status, which is set from the kind of skill that hits the
 * enemy. Status 0 is normal, 1 sleeps with a visible marker, 3, 4 and 6 fly off in an arc and
 * respawn, and 5 freezes. Subclass action methods, such as FlyEnemy's, call statusOfEnemy for
 * timers and then collides, which lets skills hit the enemy and the enemy hurt the player.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

public class Enemy
{
	Sprite sprite,sleepSprite;
	GameDesign gameDesign;
	TiledLayer tiledLayer;
	byte[][] mapMatrix;
	Vector skillVector;
	int cellWidth,cellHeight;
	int dx,dy;
	int direct,speedMove;
	boolean foward;
	int stillFall,stillJump;
	boolean onGround = true,isFalling,attackStatus;
	int maxHitPoint,hitPoint;
	long timeReborn;
	int maxTimeReborn;
	int[] state1,state2,state3,state4; //sate2 : di chuyen  state3 : die state4  : dinh don  
	boolean isDestroy;
	int kindOfEnemy,status ;
	int  timeHurt,directHurt;
	protected void statusOfEnemy(MainSprite mainSprite)
	{
		if(status == 1) // ngu
		{
			sleepSprite.nextFrame();
			if(System.currentTimeMillis() - timeReborn >=5000)
			{
				sleepSprite.setVisible(false);
				timeReborn = 0;
				sprite.setFrameSequence(state1);
				status = 0;
			}
			// A sleeping enemy acts as a platform: if the falling player's feet are within 32 px
			// of its top, for example feet at 100 and top at 80, the player bounces.
			if(mainSprite.sprite.collidesWith(sprite,true) && mainSprite.isFalling)
			{
				int dif =Math.abs( mainSprite.sprite.getY() + mainSprite.sprite.getHeight()-sprite.getY());
				if(dif <=32)
				{
					sprite.nextFrame();
					mainSprite.nextJumping(11);
				}
			}
		}
		else if(status == 3 || status == 4 || status == 6) // hurt
		{
			if(timeReborn == 0) // tao do lua
			{
				timeHurt++;
				// Over timeHurt 1 to 10 the vertical step goes from -16 through 0 at 5 up to +20,
				// a rising then falling arc; after that the enemy hides and waits 8 s.
				sprite.move(directHurt*2*timeHurt,(timeHurt-5)*4); // chuyen dong parabol
				if(timeHurt == 10)
				{
					timeReborn = System.currentTimeMillis();
					timeHurt = 0;
					sprite.setVisible(false);
				}
			}
			else // reborn
			{
				if(System.currentTimeMillis()- timeReborn >=8000)
				{
					status = 0;
					timeReborn = 0;
					sprite.setVisible(true);
					sprite.setPosition(dx,dy);
					sprite.setFrameSequence(state1);
				}
			}
		}
		else if(status == 5) // dinh vu khi
		{
			sprite.nextFrame();
			if(System.currentTimeMillis()-timeReborn >= 4000)
			{
				status = 0;
				timeReborn = 0;
			}
		}
	}
	protected void getBullet(MainSprite mainSprite)
	{
		Skill skill;
		for(int i=0;i<skillVector.size();i++)
		{
			skill = (Skill) skillVector.elementAt(i);
			if(skill.sprite.collidesWith(sprite,true) && skill.kindOfSkill != 2) // va cham
			{
				try{
					mainSprite.effectVector.addElement(new HitEffect(mainSprite,sprite.getRefPixelX(),sprite.getRefPixelY(),2));
				}
				catch (IOException ex)
				{}
				// A kind 5 skill freezes the enemy for 4 s without damage and ends the scan.
				if(skill.kindOfSkill == 5)
				{
					skill.isDestroy = true;
					timeReborn = System.currentTimeMillis();
					status = skill.kindOfSkill ;
					break;
				}
				if(skill.kindOfSkill == 1)
				{
					hitPoint--;
				}
				else
				{
					hitPoint-=2;
				}
				timeHurt ++;
				// On defeat, hitPoint is refilled for the respawn and status becomes the skill
				// kind.
				if(hitPoint <= 0)
				{
					directHurt = skill.direct;
					timeHurt = 0;	
					hitPoint = maxHitPoint;
					status = skill.kindOfSkill ;
					if(status == 1) // ngu
					{
						if(direct == 1)
							sleepSprite.setPosition(sprite.getX()+sprite.getWidth()-10,sprite.getY());
						else
							sleepSprite.setPosition(sprite.getX(),sprite.getY());
						sleepSprite.setVisible(true);
						timeReborn = System.currentTimeMillis();
					}
				}
				// The hurt sequence is set even when the enemy survives. The loop continues, so
				// several skills can hit in one frame.
				if(skill.kindOfSkill == 1)
					sprite.setFrameSequence(state4);
				else
					sprite.setFrameSequence(state3);
				skill.isDestroy = true;
			}
		}
	}
	protected void attackMs(MainSprite mainSprite)
	{	
		// Bounding-box contact takes one from status 2, skipped while the player's timeHurt or
		// dieState is nonzero.
		if(mainSprite.timeHurt  == 0 && mainSprite.dieState == 0 && sprite.collidesWith(mainSprite.sprite,false))
		{
			mainSprite.timeHurt ++;
			mainSprite.sprite.setFrameSequence(mainSprite.DOREMONseqHURT);
			if(mainSprite.weaponSprite !=null)
				mainSprite.weaponSprite.setVisible(false);
			mainSprite.setStatus(2 , mainSprite.getStatus(2)-1);
		}
	}
		protected void collides(MainSprite mainSprite)
	{	
		// Status 4 still hurts the player but cannot be hit; any other nonzero status, or a
		// running hurt count, disables both.
		if(status == 4) // dinh doremon
		{
			attackMs(mainSprite);
			return;
		}
		else if(status >0)  // khong the ket hop
			return;
		else if(timeHurt >0) // neu la trang thai uc`
			return;
		getBullet(mainSprite);
		attackMs(mainSprite);
	}
	public void action(MainSprite mainSprite){}
}
