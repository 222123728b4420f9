/*
 * A cannon that, while timeAction is 1, plays its firing sequence. It launches a Bullet at frame 5
 * and sets timeAction back to 0 after the last frame. Each Bullet flies in an arc and starts the
 * hurt state of the first touched enemy whose timeHurt is 0. It also stops on an obstacle of kind
 * 2, then plays its burst frames and is removed. The cannon and its bullets share mainSprite's
 * enemy list and layer manager.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

class CannonItem extends Item{
	class Bullet {
		Sprite bulletSprite;
		int bulletSpeedWidth;
		int bulletAction;
		boolean isDestroy;
		boolean bulletDestroy;
		public Bullet(MainSprite mainSprite, int speedWidth) throws IOException{
			bulletSpeedWidth = speedWidth;
			bulletSprite = new Sprite(gameDesign.getBulletSpecial2(), 30, 30);
			// The reference point at (20,20) of the 30x30 frame is placed 48 pixels right of and
			// 10 pixels below the cannon's top-left corner.
			bulletSprite.defineReferencePixel(20, 20);
			bulletSprite.setRefPixelPosition(dx + 48, dy + 10);
			mainSprite.layerManager.insert(bulletSprite, 1);
		}
		public void action(MainSprite mainSprite){
			for (int i = 0; i < enemyVector.size(); i++){
				Enemy enemy = (Enemy)enemyVector.elementAt(i);
				// Enemies already hurt are skipped, and the loop stops at the first hit, so at
				// most one enemy is affected per frame.
				if (enemy.timeHurt != 0 || !enemy.sprite.collidesWith(bulletSprite, true)) continue;
				bulletDestroy = true;
				try {
					mainSprite.effectVector.addElement(new HitEffect(mainSprite, enemy.sprite.getRefPixelX(), enemy.sprite.getRefPixelY(), 2));
				} catch (IOException e) {
				}
				enemy.timeHurt++;
				break;
			}
			if (bulletDestroy){
				// The burst plays to its last frame, then isDestroy lets CannonItem.action drop
				// the bullet from its list.
				if (bulletSprite.getFrame() == bulletSprite.getFrameSequenceLength() - 1){
					isDestroy = true;
					layerManager.remove(bulletSprite);
					bulletSprite.setVisible(false);
				}
				else{
					bulletSprite.nextFrame();
				}
				return;
			}
			bulletAction++;
			// Horizontal speed stays fixed while the vertical step is 2*(n-7). For example, n=1
			// moves up 12, n=7 is level and n=10 falls 6, so the bullet rises for six frames and
			// then drops.
			bulletSprite.move(bulletSpeedWidth, (bulletAction - 7) * 2);
			// The obstacle is tested at the bullet's reference x and bottom edge.
			int kindObstacles = mainSprite.hitWall(bulletSprite.getRefPixelX(), bulletSprite.getY() + bulletSprite.getHeight());
			if (kindObstacles == 2)
				bulletDestroy = true;
		}
	}
	int speedWidth;
	Vector bulletVector = new Vector();
	Vector enemyVector;
	LayerManager layerManager;
	public CannonItem(MainSprite mainSprite, int x, int y) throws IOException {
		gameDesign = mainSprite.gameDesign;
		layerManager = mainSprite.layerManager;
		enemyVector = mainSprite.enemyVector;
		sprite = new Sprite(gameDesign.getSpecial2(), 37, 37);
		sprite.setFrameSequence(gameDesign.CANNONseq001);
		dx = x;
		dy = y - sprite.getHeight();
		mainSprite.layerManager.insert(sprite,mainSprite.layerManager.getSize()-1);
		sprite.setPosition(dx, dy);
	}
	
	public void action(Graphics g, MainSprite mainSprite){

		// Finished bullets are removed in place, and i steps back so the next element is not
		// skipped.
		for (int i = 0; i < bulletVector.size(); i++){
			Bullet bullet = (Bullet)bulletVector.elementAt(i);
			bullet.action(mainSprite);
			if (bullet.isDestroy){
				bulletVector.removeElementAt(i);
				i--;
			}
		}
		
		if(timeAction == 1){
			if(sprite.getFrame()==sprite.getFrameSequenceLength()-1){
				// The final nextFrame wraps the sequence back to its first frame before the cannon
				// goes idle.
				sprite.nextFrame();
				
				timeAction = 0;
			}
			else{
				if (sprite.getFrame() == 5){
					try {
						// Bullets fly speedWidth + 5 pixels per frame horizontally.
						bulletVector.addElement(new Bullet(mainSprite, speedWidth + 5));
					} catch (IOException e) {
					}
				}
				sprite.nextFrame();
			}
		}
	}
}
