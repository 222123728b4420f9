/*
 * Builds a level object chosen by kind and runs its behaviour on each call to action. Kinds 0 and
 * 1 are lamps that show a bridge for six seconds when any skill hits them. Kinds 2 and 3 are
 * cannons that fire a shell when hit, and kind 4 is a plant that a kind-2 skill turns into a
 * bouncer. Kind 5 is a gate, and kinds 6 and -4 act as springs. timeAction, inherited from Item,
 * holds the state: 0 means idle, otherwise a start time or a step flag.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

class SpecialItem extends Item {
	BridgeItem bridgeItem;
	Vector skillVector;
	// status 
	private boolean talking;
	
	public SpecialItem(MainSprite mainSprite, int dx, int dy, int kind) throws IOException{
		gameDesign=mainSprite.gameDesign;
		this.kind=kind;
		skillVector=mainSprite.skillVector;
		if (kind==0) {
			sprite=new Sprite(gameDesign.getSpecial1());
			// The bridge sits 7 pixels above the lamp's top, shifted 26 pixels right, or 10 for
			// the mirrored lamp. It stays hidden until the lamp is lit.
			bridgeItem = new BridgeItem(mainSprite, dx+26, dy-7-sprite.getHeight(), 1, 0);
			bridgeItem.sprite.setVisible(false);
		}
		else
			if (kind==1) {
				sprite=new Sprite(gameDesign.getSpecial1());
				sprite.setTransform(Sprite.TRANS_MIRROR);
				bridgeItem = new BridgeItem(mainSprite, dx+10, dy-7-sprite.getHeight(), 1, 0);
				bridgeItem.sprite.setTransform(Sprite.TRANS_MIRROR);
				bridgeItem.sprite.setVisible(false);
			}
		else
			if (kind==2) {
				// sung ban sang phai
				sprite=new Sprite(gameDesign.getSpecial2(),37,37);
				sprite.setFrameSequence(gameDesign.CANNONseq001);
			}
		else
			if (kind==3) {
				// sung ban sang trai
				sprite=new Sprite(gameDesign.getSpecial2(),37,37);
				sprite.setTransform(Sprite.TRANS_MIRROR);
				sprite.setFrameSequence(gameDesign.CANNONseq001);
			}
		else
			if (kind==4||kind==-4) {
				// loai cay an thit nguoi
				sprite=new Sprite(gameDesign.getPlant(), 57, 27);
				if (kind==-4) {
					sprite.setFrameSequence(gameDesign.PLANTseq002);
				}
				else
					sprite.setFrameSequence(gameDesign.PLANTseq001);
			}
		else
			if (kind==5) {
				// cong cua
				Image image = Image.createImage("/Item/gate.png");
				sprite = new Sprite(image);
			}
		else
			if (kind==6) {
				// lo xo
				sprite=new Sprite(gameDesign.getSpring(),24,19);
				sprite.setFrameSequence(gameDesign.SPRINGseq001);
			}
		this.dx=dx;
		// dy comes in as the bottom edge and is stored as the top. Inserting at getSize()-1 places
		// the item just above the bottom-most layer.
		this.dy=dy-sprite.getHeight();
		mainSprite.layerManager.insert(sprite, mainSprite.layerManager.getSize()-1);
		sprite.setPosition(this.dx, this.dy);
	}
	
	private void lampAction(Graphics g,MainSprite mainSprite){
		if (timeAction==0) {
			for (int i = 0; i < skillVector.size(); i++) {
				Skill skill = (Skill) skillVector.elementAt(i);
				if (skill.sprite.collidesWith(sprite, true)) {
					timeAction=System.currentTimeMillis();
					bridgeItem.sprite.setVisible(true);
					break;
				}
			}
		} 
		else
		{
			// het 6 giay thi an cau
			if (System.currentTimeMillis()-timeAction>=6*1000) {
				timeAction=0;
				bridgeItem.sprite.setVisible(false);
				mainSprite.stopOnAir=0;
			}
		}
		bridgeItem.action(g, mainSprite);
	}
	
	private void cannonAction(MainSprite mainSprite){
		if (timeAction==0) {
			for (int i = 0; i < skillVector.size(); i++) {
				Skill skill = (Skill) skillVector.elementAt(i);
				if (skill.sprite.collidesWith(sprite, true)) {
					timeAction++;
					break;
				}
			}
		}
		else
		{
			// On the last frame the cycle ends and nextFrame wraps to frame 0, ready for another
			// hit. Frame 5 releases the shell, going right from dx+48 for kind 2 and left from
			// dx+3 otherwise.
			if (sprite.getFrame()==sprite.getFrameSequenceLength()-1) {
				timeAction=0;
				sprite.nextFrame();
			}
			else {
				//Tan cong nguoi
				if (sprite.getFrame()==5) {
					if (kind==2) {
						// If the shell's Skill throws IOException, that shot is dropped and the
						// animation goes on.
						try {
							skillVector.addElement(new Skill(mainSprite, dx+48, dy+10, 6, 1));
						} catch (IOException ex) {
						}
					}
					else
					{
						try {
							skillVector.addElement(new Skill(mainSprite, dx+3, dy+10, 6, -1));
						} catch (IOException ex) {
						}
					}
				}
				sprite.nextFrame();
			}
		}
	}
	
	private void plantAction(MainSprite mainSprite,Graphics g){
		// Bounding-box overlap is enough for the help prompt. A soft-right press opens the dialog
		// and is consumed, and talking hides the Help label until the player steps away.
		if (mainSprite.sprite.collidesWith(sprite,false)) {
			if (mainSprite.softRightPress&&!mainSprite.dialogForm.isDialog) {
				talking = true;
				// cho phep hien tiep cau chuyen
				mainSprite.softRightPress = false;
				mainSprite.dialogForm.setStr("\\ 0000 HELP: Bình thuốc tăng trưởng sẽ giúp cây mau lớn.\\ 0000 Bấm phím 7 hoặc 9 để tìm ra bình thuốc và bấm phím 0 để sử dụng.", 
	            		mainSprite.getWidth / 2 - 64, (mainSprite.getHeight - mainSprite.differ) / 2, 0xff0000ff, 0xff3c94ff, 3);
			}
			if (!talking) {
				Designer.drawString(g, "Help", 0, 10, 3, mainSprite.getWidth-50, mainSprite.getHeight-15);
			}
		} else {
			talking = false;
		}
		if (timeAction==0) {
			for (int i = 0; i < skillVector.size(); i++) {
				Skill skill = (Skill) skillVector.elementAt(i);
				// Only a kind-2 skill starts the growth, which moves the plant to frame 1 for five
				// seconds.
				if (skill.sprite.collidesWith(sprite, true)&&skill.kindOfSkill==2) {
					timeAction=System.currentTimeMillis();
					sprite.nextFrame();
					break;
				}
			}
		}
		else
		{
			if (System.currentTimeMillis()-timeAction>=5*1000) {
				timeAction=0;
				sprite.setFrame(0);
			}
			else
			{
				// While grown the plant rests on frame 1. A bounce advances it, later calls step
				// it on to the last frame, and from there it drops back to 1.
				if (sprite.getFrame()<sprite.getFrameSequenceLength()-1&&sprite.getFrame()!=1) {
					sprite.nextFrame();
				}
				else
					sprite.setFrame(1);
				if (mainSprite.dieState == 0) {
					if (mainSprite.isFalling&&sprite.collidesWith(mainSprite.sprite, true)) {
						// A falling player whose feet are within 32 pixels of the item's top is
						// launched with nextJumping(16); springAction uses the same test.
						int dif=Math.abs(mainSprite.sprite.getY()+mainSprite.sprite.getHeight()-dy);
						if (dif<=32) {
							sprite.nextFrame();
							mainSprite.nextJumping(16);
						}
					}
				}
			}
		}
	}
	private void gateAction(MainSprite mainSprite) {
		if (sprite.collidesWith(mainSprite.sprite, true)) {
			// With three keys the player goes on to the next stage. With fewer, the dialog opens
			// only once, because nothing here sets timeAction back to 0.
			if(mainSprite.key == 3){
				//to next stage;
				mainSprite.nextStage = 2;
			}else{
				if (timeAction == 0 && !mainSprite.dialogForm.isDialog) {
					timeAction += 1;
					mainSprite.dialogForm.setStr("\\ 0000 HELP: Đôrêmon chưa có đủ 3 chìa khóa để mở cánh cửa thần kỳ!.", 
							mainSprite.getWidth / 2 - 64, (mainSprite.getHeight - mainSprite.differ) / 2, 0xff0000ff, 0xff3c94ff, 3);
				}
			}
			
		}
	}
	private void springAction(MainSprite mainSprite) {
		// timeAction 1 marks a rebound: frames advance until the sequence wraps to 0, and then the
		// spring is idle again.
		if (timeAction==1) {
			if (sprite.getFrame()==0) {
				timeAction=0;
			}
			else
				sprite.nextFrame();
		} else
		{
			if (mainSprite.isFalling) {
				if (mainSprite.dieState==0&&sprite.collidesWith(mainSprite.sprite,true)) {
					int dif=Math.abs(mainSprite.sprite.getY()+mainSprite.sprite.getHeight()-dy);
					if (dif<=32) {
						timeAction=1;
						sprite.nextFrame();
						mainSprite.nextJumping(16);
					}
				}
			}
		}
	}
	
	public void action(Graphics g,MainSprite mainSprite){
		// Kind -4 has plant frames but spring behaviour, while kinds 2, 3 and any kind not listed
		// go to cannonAction.
		if (kind==4) {
			plantAction(mainSprite,g);
		} 
		else if (kind == 5) {//cửa thần kỳ
			gateAction(mainSprite);
		}
		else
			if (kind==0||kind==1) {
				// den
				lampAction(g,mainSprite);
			}
		else
			if (kind==-4||kind==6) {
				springAction(mainSprite);
			}
		else
		{
			//sung
			cannonAction(mainSprite);
		}
	}
}
