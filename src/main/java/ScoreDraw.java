/*
 * Shows text at a world position for seven frames. It rises 7 pixels per frame relative to the
 * viewport, then flags itself for removal.
 */
import javax.microedition.lcdui.Graphics;

class ScoreDraw extends Effect {
	int timeDraw;
	String valueDraw;
	int color;
	int dx,dy;
	
	public ScoreDraw(int dx,int dy,String valueDraw, int color) {
		this.valueDraw=valueDraw;
		this.color=color;
		this.dx=dx;
		this.dy=dy;
	}
	
	public void action(Graphics g,MainSprite mainSprite){
		timeDraw++;
		Designer.drawString(g, valueDraw, 0, 100, 1, dx-mainSprite.viewPortX, dy-10-timeDraw*7-mainSprite.viewPortY);
		if (timeDraw>=7) {
			isDestroy=true;
		}
	}
}
