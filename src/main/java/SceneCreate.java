/*
 * Builds one backdrop layer from an Image, a TiledLayer or both, and draws it on each call to
 * action. Kind 0 draws the layer whole with drawScene. Kind 1 draws it with drawAnime, which also
 * cycles the tile in cell (0,0). Only a negative subLayer changes dx after construction, making
 * the layer drift left by itself.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

/**
 Tao layerScene (background, clound, backfoot ...)
 */
class SceneCreate {
	Image image;
	TiledLayer tiledLayer;
	GameDesign gameDesign;
	int kindLayer;
	int subLayer;
	int dx;
	int dy;
	int timeAction = 0;
	int maxFrame;
	boolean changeTile;
	int differ;
	
	public SceneCreate(MainSprite mainSprite,Image image,TiledLayer tiledLayer, int dx,int dy,int kindLayer,int subLayer,int maxFrame) {
		this.kindLayer = kindLayer;
		this.subLayer = subLayer;
		this.maxFrame = maxFrame;
		gameDesign = mainSprite.gameDesign;
		differ = mainSprite.differ;
		// The given dy is the layer's bottom edge, so the height is taken off to get its top. When
		// both image and tiledLayer are given, the tiled layer's height wins.
		if (kindLayer == 0) {
			this.dx = dx;
			if (image!=null) {
				this.dy = dy - image.getHeight();
			}
			if (tiledLayer!=null) {
				this.dy = dy - tiledLayer.getHeight();
			}
		}
		else
			if (kindLayer == 1) {
				// kindlayer=1; khoang trong
				this.dx = dx;
				this.dy = dy - tiledLayer.getHeight();
			}
		// image va tiledlayer can duoc truyen vao gia tri
		if (image!=null) {
			this.image=image;
		}
		if (tiledLayer!=null) {
			this.tiledLayer=tiledLayer;
			tiledLayer.setPosition(this.dx, this.dy);
		}
	}
	
	/** Ve Scene */
	public void drawScene(Graphics g, int dx,int dy){
		if (image!=null) {
			g.drawImage(image, dx, dy, Graphics.TOP|Graphics.LEFT);
		}
		if (tiledLayer!=null) {
			tiledLayer.setPosition(dx, dy);
			tiledLayer.paint(g);
		}
	}
	
	/**Ve chuyen dong */
	public void drawAnime(Graphics g, int dx,int dy,int maxFrame){
		tiledLayer.setPosition(dx, dy);
		tiledLayer.paint(g);
		//tinh thoi gian thay doi frame (mau sac)
		int tile = tiledLayer.getCell(0, 0);
		// Cell (0,0) swings between 1 and maxFrame, one step every second call, and starts by
		// counting down. With maxFrame 3 and tile 2 it goes 1, holds at 1 while changeTile flips,
		// then goes 2, 3, holds, 2.
		timeAction++;
		if (timeAction == 2) {
			timeAction = 0;
			if (changeTile) {
				if (tile < maxFrame) {
					tiledLayer.setCell(0, 0, tile + 1);
				} else {
					changeTile = false;
				}
			} else {
				if (tile > 1) {
					tiledLayer.setCell(0, 0, tile - 1);
				} else {
					changeTile = true;
				}
			}
		}
	}
	
	public void action(Graphics g,MainSprite mainSprite){
		int viewX;// mainSprite.viewPortX
		int viewY;// mainSprite.viewPortY
		// subLayer picks what the layer follows: 0 only the fixed differ offset, 1 the viewport's
		// Y, 2 both viewport axes, 3 its X. Kinds 2 and 3 draw nothing.
		switch (kindLayer) {
		case 0:
			//scene 0
			// chuyen dong theo ve mau
			if (subLayer==0) {
				drawScene(g, dx, dy-differ);
			}
			else
				if (subLayer==1) {
					viewY=mainSprite.viewPortY;
					drawScene(g, dx, dy-viewY);
				}
			else
				if (subLayer==2) {
					viewX = mainSprite.viewPortX;
					viewY=mainSprite.viewPortY;
					drawScene(g, dx-viewX, dy-viewY);
				}
			else
				if (subLayer==3) {
					viewX = mainSprite.viewPortX;
					drawScene(g, dx - viewX, dy);
				}
			//chuyen dong doc lap
			if (subLayer < 0) {
				// The layer moves 2*|subLayer| pixels left per call until dx reaches minus twice
				// the image width, then jumps to mainSprite.getWidth. With subLayer -1 and a 40
				// pixel image, dx falls by 2 until -80 and then resets.
				if (dx > -2 * image.getWidth()) {
					dx += subLayer * 2;
				} else {
					dx = mainSprite.getWidth;
				}
				drawScene(g, dx, dy);
			}
			break;
		case 1:
			//scene 1
			if (subLayer==0) {
				drawAnime(g, dx, dy-differ, maxFrame);
			}
			else
				if (subLayer==1) {
					viewY=mainSprite.viewPortY;
					drawAnime(g, dx, dy-viewY, maxFrame);
				}
			else
				if (subLayer==2) {
					viewX = mainSprite.viewPortX;
					viewY=mainSprite.viewPortY;
					drawAnime(g, dx-viewX, dy-viewY, maxFrame);
				}
			break;
		case 2:break;
		case 3:break;
		}
	}
}
