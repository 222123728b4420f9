/*
 * Base effect: a removal flag and a no-op per-frame action to override.
 */
import javax.microedition.lcdui.Graphics;

class Effect
{
	boolean isDestroy;
	protected void action(Graphics g,MainSprite mainSprite){}
}
