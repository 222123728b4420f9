/*
 * A breakable block that watches the player's skills and changes the collision map. When a skill
 * with kindOfSkill 5 touches it, it advances one frame and writes 13 into the two map cells it
 * covers. Eight seconds later it advances again and writes 0 into those cells. The hit time in
 * timeAction separates the waiting phase from the watching phase.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class BlockItem extends Item{
	private Vector skillVector;
	public BlockItem(MainSprite mainSprite, int x, int y) throws IOException {
		skillVector = mainSprite.skillVector;
		sprite = new Sprite(mainSprite.gameDesign.getBlock(), 48, 48);
		this.dx = x;
		this.dy = y;
		mainSprite.layerManager.insert(sprite,mainSprite.layerManager.getSize()-1);
		sprite.setPosition(dx, dy);
	}
	
	public void action(Graphics g, MainSprite mainSprite){

		// A nonzero timeAction means the block was already hit, so skills are ignored until the
		// 8-second timer runs out.
		if (timeAction > 0){
			if (System.currentTimeMillis() - timeAction >= 8 * 1000){
				sprite.nextFrame();
				timeAction = 0;
				// The block covers two 24-pixel cells in one row. For example, a block at dx=48,
				// dy=72 writes to mapMatrix[3][2] and mapMatrix[3][3].
				int row = dy / 24;
				int column = dx / 24;
				mainSprite.mapMatrix[row][column] = 0;
				mainSprite.mapMatrix[row][column + 1] = 0;
			}
			return;
		}
		
//		attack
		for (int i = 0; i < skillVector.size(); i++){
			Skill s = (Skill)skillVector.elementAt(i);
			if (s.kindOfSkill == 5 && s.sprite.collidesWith(sprite, false)){
				timeAction = System.currentTimeMillis();
				sprite.nextFrame();
				int row = dy / 24;
				int column = dx / 24;
				mainSprite.mapMatrix[row][column] = 13;
				mainSprite.mapMatrix[row][column + 1] = 13;
				break;
			}
		}
		
	}
	
}
