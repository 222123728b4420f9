/*
 * Drives a boss enemy. Each frame, action updates the boss's live projectiles, then either plays
 * the death sequence or checks for player hits, moves toward the player and attacks. Movement and
 * attack share kindSkill (0 none, 1 horizontal shot, 2 jump attack) and timeAttack. timeAttack
 * holds a timestamp for the shot but a frame counter for the jump, and timeDelaySkill enforces a
 * 1.5 s pause after a shot. Projectiles are SkillBoss objects kept in skillEnemyVector and shown
 * through the shared layer manager. Once hitPoint reaches zero, timeReborn starts a 5 s death
 * timer that ends by setting nextStage to 2.
 */
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

//Mục đích: xử lý boss
class Boss extends Enemy 
{
	/**
	 * A boss projectile: kind 1 flies horizontally, and any other kind falls straight down. Its
	 * start position and heading come from the enclosing Boss's direct and sprite when it is
	 * constructed.
	 */
	class SkillBoss 
	{
		Sprite skillSprite;
		int kind;
		int skillDirect;
		long skillAction;

		int[] BulletBOSSseq001 = { 0, 1, 1, 2, 2 };
		int[] BulletBOSSseq002 = { 3, 3, 4, 4};
		public SkillBoss(int kind) throws IOException
		{
			this.kind = kind;
			skillSprite = new Sprite(gameDesign.getBulletBoss(), 20, 17);
			skillSprite.setFrameSequence(BulletBOSSseq001);
			if (kind == 1){
				if (direct == 1) {
					skillSprite.setTransform(Sprite.TRANS_MIRROR);
					skillSprite.setPosition(sprite.getRefPixelX() + 25, sprite.getY() + 12);
				} else {
					skillSprite.setTransform(Sprite.TRANS_NONE);
					skillSprite.setPosition(sprite.getRefPixelX() - 35, sprite.getY() + 12);
				}
				// direct is set to 1 or 3, so skillDirect becomes 1 (rightward) or -1 (leftward),
				// and the shot moves 8 pixels that way each frame.
				skillDirect = 2 - direct;
			} else {
				skillSprite.setTransform(Sprite.TRANS_ROT90);
				// With direct 1 the falling shot starts 5*(1-2) = -5 pixels from the boss's centre
				// x, and with direct 3 it starts +5.
				skillSprite.setPosition(sprite.getRefPixelX() + 5 * (direct - 2), sprite.getY() + 35);
			}

			layerManager.insert(skillSprite, 0);
		}

		public void action(MainSprite mainSprite) throws IOException
		{
			// A nonzero skillAction means the shot has hit something. It plays the impact sequence
			// to its last frame and then hides itself so Boss.action removes it.
			if (skillAction > 0)
			{
				if (skillSprite.getFrame() == skillSprite.getFrameSequenceLength() - 1){
					skillSprite.setVisible(false);
				} else{
					skillSprite.nextFrame();
				}
				return;
			}
	
			if (kind == 1){
				skillSprite.move(skillDirect * 8, 0);
			} else {
				skillSprite.move(0, 8);
			}
			skillSprite.nextFrame();
			if (skillSprite.collidesWith(mainSprite.sprite, true))
			{
				// Damage lands only when the player is not in hurt recovery and not dying.
				// Otherwise the shot keeps flying through.
				if (mainSprite.timeHurt == 0 && mainSprite.dieState == 0)
				{
					mainSprite.timeHurt++;
					mainSprite.sprite.setFrameSequence(mainSprite.DOREMONseqHURT);
					if (mainSprite.weaponSprite != null){
						mainSprite.weaponSprite.setVisible(false);
					}
					mainSprite.setStatus(2, mainSprite.getStatus(2) - 1);
					skillAction = 1;
					skillSprite.setFrameSequence(BulletBOSSseq002);
				}
			} 
			else if (mainSprite.hitWall(skillSprite.getRefPixelX(),  skillSprite.getY() + skillSprite.getHeight() / 2) != 0) {
				skillAction = 1;
				skillSprite.setFrameSequence(BulletBOSSseq002);
			}
		}
	}

	Vector skillEnemyVector = new Vector();
	/**
	 * timeDelaySkill holds the moment a shot ended and is cleared 1.5 s later by moving.
	 */
	long timeDelaySkill, timeAttack;
	LayerManager layerManager;
	int kindSkill = 0;
	Random random = new Random();
	public Boss(MainSprite mainSprite, int x, int y) throws IOException
	{
		gameDesign = mainSprite.gameDesign;
		layerManager = mainSprite.layerManager;
		tiledLayer = mainSprite.tiledLayer;
		mapMatrix = mainSprite.mapMatrix;
		cellWidth = mainSprite.cellWidth;
		cellHeight = mainSprite.cellHeight;
		skillVector = mainSprite.skillVector;

		state1 = new int[] { 0, 0, 1, 1, 2, 2, 3, 3};
		state2 = new int[] { 4, 5};
		state3 = new int[] { 6, 7 };

		Image image = Image.createImage("/Character/boss.png");
		sprite = new Sprite(image, 30, 30);
		hitPoint = 16;
		sprite.setFrameSequence(state1);
		sprite.defineReferencePixel(sprite.getWidth() / 2,
				sprite.getHeight() / 2);
		layerManager.append(sprite);

		// The spawn y is treated as the ground line, so the sprite is lifted by its own height to
		// stand on it.
		dy = y - sprite.getHeight();
		dx = x;
		sprite.setPosition(dx, dy);
		
		direct = 3;
		hitPoint = 20;
	}
	private void moving(MainSprite mainSprite){
		// During an attack the boss does not walk. For a shot, the pose drops to frame 0 after 100
		// ms, and after 1 s the attack ends and the pause starts.
		if (timeAttack > 0){
			if (kindSkill == 1){
				if (System.currentTimeMillis() - timeAttack >= 1000){
					timeAttack = 0;
					kindSkill = 0;
					timeDelaySkill = System.currentTimeMillis();
					sprite.setFrameSequence(state1);
					
				} else
					if (System.currentTimeMillis() - timeAttack >= 100){
						sprite.setFrame(0);
					}
			}
			return;
		
		}
		// The boss walks 4 pixels per frame toward the player until it is within 64 pixels of the
		// player's centre. It flips its sprite only when its direction changes.
		if (sprite.getRefPixelX() < mainSprite.sprite.getRefPixelX() - 64){
			if (direct != 1){
				direct = 1;
				sprite.setTransform(Sprite.TRANS_MIRROR);
			}
			sprite.move(4, 0);
			sprite.nextFrame();
		} else
			if (sprite.getRefPixelX() > mainSprite.sprite.getRefPixelX() + 64){
				if (direct != 3){
					direct = 3;
					sprite.setTransform(Sprite.TRANS_NONE);
				}
				sprite.move(-4, 0);
				sprite.nextFrame();
			} else{
				sprite.setFrame(0);
			}
		
		if (timeDelaySkill > 0){
			if (System.currentTimeMillis() - timeDelaySkill >= 1500){
				timeDelaySkill = 0;
			}
			return;
		}
		
		if (kindSkill == 0){
			//check distance of enemy and monsterS
			if (Math.abs(sprite.getRefPixelX() - mainSprite.sprite.getRefPixelX()) <= 64){
				sprite.setFrameSequence(state3);
				kindSkill = 2;
				return;
			}
			kindSkill = random.nextInt(100);
			if (kindSkill > 30){
				kindSkill = 1;
				sprite.setFrameSequence(state2);
			} else {
				kindSkill = 0;
			}
		}	
		
	}
	
	private void useSkill() throws IOException{
		// The timeAttack == 0 check lets each shot attack spawn exactly one projectile; moving
		// then ends the attack after 1 s.
		if (kindSkill == 1 && timeAttack == 0){
			sprite.nextFrame();
			skillEnemyVector.addElement(new SkillBoss(1));
			timeAttack = System.currentTimeMillis();
		} else
		if (kindSkill == 2){
			timeAttack++;
			// Each jump frame moves (2-direct)*4 = ±4 pixels forward and 2*(t-10) pixels
			// vertically. For example, t=1 moves up 18, t=10 stays level and t=19 moves down 18,
			// so the 19 vertical steps sum to zero and the boss lands at its start height.
			sprite.move((2 - direct) * 4, 2 * ((int)timeAttack - 10));
			// The falling shot is released at the top of the arc, on frame 9. Frames below 12
			// other than 9 hold frame 0, and frame 19 ends the attack.
			if (timeAttack == 9){
				sprite.nextFrame();
				skillEnemyVector.addElement(new SkillBoss(2));
				
			} else{
			if (timeAttack < 12){
				sprite.setFrame(0);
			} else{
			if (timeAttack == 19){
				timeAttack = 0;
				sprite.setFrameSequence(state1);
				kindSkill = 0;
			}}}
		}
		
		
	}	

	public void getBullet(MainSprite mainSprite){
		// After a hit the boss blinks by toggling visibility each frame and ignores skills until
		// timeHurt reaches 14 and resets.
		if (timeHurt > 0)
		{
			// thoi gian cho hinh ba va cham xong
			timeHurt++;
			if (timeHurt % 2 == 0){
				sprite.setVisible(true);
			} else{
				sprite.setVisible(false);
			}
			if (timeHurt == 14){
				timeHurt = 0;
			}
			return;
		}
		
		for (int i = 0; i < skillVector.size(); i++){
			Skill skill = (Skill)skillVector.elementAt(i);
			if (skill.sprite.collidesWith(sprite, true)){
				skill.isDestroy = true;
				try {
					mainSprite.effectVector.addElement(new HitEffect(mainSprite, sprite.getRefPixelX(), sprite.getRefPixelY(), 2));
				} catch (IOException e) {
				}
				// Skills of kind 2 or 3 remove two hit points, and every other kind removes one.
				if (skill.kindOfSkill == 2 || skill.kindOfSkill == 3){
					hitPoint -= 2;
				} else {
					hitPoint --;
				}
				timeHurt++;
				// Reaching zero starts the death timer that action checks before anything else.
				if (hitPoint <= 0) timeReborn = System.currentTimeMillis();
			}
		}
	}
	
	public void action(MainSprite mainSprite)
	{
		// Projectiles keep updating even during the death sequence. Hidden ones are removed from
		// the layer manager and the vector, and i steps back so the next element is not skipped.
		for (int i = 0; i < skillEnemyVector.size(); i++){
			SkillBoss skill = (SkillBoss)skillEnemyVector.elementAt(i);
			try {
				skill.action(mainSprite);
			} catch (IOException e) {
			}
			if (!skill.skillSprite.isVisible()){
				layerManager.remove(skill.skillSprite);
				skillEnemyVector.removeElementAt(i);
				i--;
			}
		}
		
		// During death the boss blinks every frame for 3 s, stays hidden until 5 s, then sets
		// nextStage to 2 on every later frame.
		if (timeReborn > 0){
			if (System.currentTimeMillis() - timeReborn >= 5000){
				mainSprite.nextStage = 2;
			} else 
				if (System.currentTimeMillis() - timeReborn >= 3000){
					sprite.setVisible(false);
				} else{
					if (sprite.isVisible())
						sprite.setVisible(false);
					else
						sprite.setVisible(true);
				}
			return;
		}
		
		// Hits are checked before movement, and a hurt boss still moves and attacks in the same
		// frame.
		getBullet(mainSprite);
		
		moving(mainSprite);
		
		try {
			useSkill();
		} catch (IOException e) {
		}
		
	}
}
