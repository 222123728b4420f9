/*
 * Creates one projectile sprite, inserts it at layer index 1 and centres its reference pixel on
 * the spawn point. On each call, action moves it by kindOfSkill and sets isDestroy when its range
 * or animation runs out, for the owner to remove. direct is +1 for right and -1 for left, so
 * -direct+1 mirrors the frames only for left.
 */
import java.io.IOException;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

//Class full skill va bullet ve nay
class Skill {
	Sprite sprite;
	LayerManager layerManager;
	GameDesign gameDesign;
	int timeAction;
	int bombDestroy;
	// huong chuyen dong
	int direct;
	int kindOfSkill;
	boolean isDestroy;
	int skillDx, skillDy;

	public Skill(MainSprite mainSprite,int skillDx,int skillDy,int kindOfSkill,int direct) throws IOException{
		gameDesign=mainSprite.gameDesign;
		this.layerManager=mainSprite.layerManager;
		this.kindOfSkill=kindOfSkill;
		this.direct=direct;
		this.skillDx=skillDx;
		this.skillDy=skillDy;
		initSkill();
		layerManager.insert(sprite, 1);
		sprite.defineReferencePixel(sprite.getWidth()/2+1, sprite.getHeight()/2);
		sprite.setRefPixelPosition(this.skillDx, this.skillDy);
	}
	
	private void initSkill() throws IOException {
		if (kindOfSkill==1) {
			sprite=new Sprite(gameDesign.getBullet(),15,15);
			sprite.setFrameSequence(gameDesign.BULLETseq001);
		}
		else
			if (kindOfSkill==2) {
				sprite=new Sprite(gameDesign.getWater(), 15, 15);
			}
		else
			if (kindOfSkill==3) {
				//skill3:bullet2
				sprite=new Sprite(gameDesign.getBullet(),15,15);
				sprite.setFrameSequence(gameDesign.BULLETseq002);
			}
		else
			if (kindOfSkill==4) {
				sprite=new Sprite(gameDesign.getBullet(),15,15);
				sprite.setFrameSequence(gameDesign.BULLETseq003);
			}
		else
			if (kindOfSkill==5) {
				//skill5:sung don
				sprite=new Sprite(gameDesign.getBulletBeam(), 15,24);
			}
		if (kindOfSkill==6) {
			//sung dai bac
			sprite=new Sprite(gameDesign.getBulletSpecial2(), 30, 30);
		}
		//xac dinh su khac nhau cua huong trai vs phai 
		sprite.setTransform(-direct+1);
	}
	
	private void bullet1Action(){
		sprite.nextFrame();
		sprite.move(direct*15, 0);
		// At 15 pixels per call against a 96 pixel range, the shot ends on its 7th move, at 105
		// pixels.
		if (Math.abs(sprite.getRefPixelX()-skillDx)>96) {
			isDestroy=true;
		}
	}
	
	private void bullet2Action(MainSprite mainSprite){
		sprite.nextFrame();
		sprite.move(direct*15, 0);
		// The 64 pixel range ends it on the 5th move; hitWall results 1 and 3 stop it sooner.
		if (Math.abs(sprite.getRefPixelX()-skillDx)>64) {
			isDestroy=true;
		}
		//diem bullet no bi chan khong cho di qua
		int hitType=mainSprite.hitWall(sprite.getRefPixelX(), sprite.getRefPixelY());
		if (hitType==1||hitType==3) {
			isDestroy=true;
		}
	}
	
	private void bullet3Action(){
		sprite.nextFrame();
		sprite.move(direct*4, -9);
		// It climbs 9 pixels per call, so it passes 96 on the 11th call.
		if (Math.abs(sprite.getRefPixelY()-skillDy)>96) {
			isDestroy=true;
		}
	}
	
	private void bullet4Action(){
		// Kinds 2 and 5 play their frame sequence once while moving 8 pixels per step. They end on
		// the call that finds the sprite on its last frame.
		if (sprite.getFrame()==sprite.getFrameSequenceLength()-1) {
			isDestroy=true;
		}
		else
		{
			sprite.move(direct*8,0);
			sprite.nextFrame();
		}
	}
	
	private void bullet5Action(MainSprite mainSprite){
		timeAction++;
		// Arcs: the vertical step is -12 on the first call and 0 on the 7th, then grows downward
		// until the sprite's top passes the level height.
		sprite.move(direct*10, (timeAction-7)*2);
		if (sprite.getY()>=mainSprite.tiledLayer.getHeight()) {
			isDestroy=true;
		}
	}
	
	public void action(MainSprite mainSprite){
		if (kindOfSkill==1) {
			bullet1Action();
		}
		else
			if (kindOfSkill==2||kindOfSkill==5) {
				bullet4Action();
			}
		else
			if (kindOfSkill==3) {
				bullet2Action(mainSprite);
			}
		else
			if (kindOfSkill==4) {
				bullet3Action();
			}
		else
			if (kindOfSkill==6) {
				bullet5Action(mainSprite);
			}
	}
}
