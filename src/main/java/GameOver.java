/*
 * Shows a game-over screen where the player picks seven characters with the direction keys and
 * saves the score under them. start() launches a thread whose run() loop redraws about every 100
 * ms while the canvas is shown. keyPressed runs on the event thread: it moves the pointer sprite
 * and the selected slot, and on FIRE it stores the score and switches to another screen. clean()
 * stops the loop by clearing gameThread and drops the slots and pointer, which drawScreen checks
 * for before drawing.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

/** 
 * Game over screen where the player enters a name to save the score.
 */
public class GameOver extends GameCanvas implements Runnable{
	private  DoreMidlet midlet;	
	private  long  score;
	private  Thread gameThread;
	/** One selectable character slot of the player's name. */
	class Name{
		int position;
		String charSet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"+
		"!\"#$%&'()*+,-.:;<=>?@[\\]^_`{|}~"+
		"\u0309\u00B4\u02C7\u0110\u0111\u00e0"+
		"\u00e1\u1ea3\u00e3\u1ea1\u0103\u1eb1"+
		"\u1eaf\u1eb3\u1eb5\u1eb7\u00e2\u1ea7"+
		"\u1ea5\u1ea9\u1eab\u1ead\u00e8\u00e9"+
		"\u1ebb\u1ebd\u1eb9\u00ea\u1ec1\u1ebf"+
		"\u1ec3\u1ec5\u1ec7\u00ec\u00ed\u1ec9"+
		"\u0129\u1ecb\u00f2\u00f3\u1ecf\u00f5"+
		"\u1ecd\u00f4\u1ed3\u1ed1\u1ed5\u1ed7"+
		"\u1ed9\u01a1\u1edd\u1edb\u1edf\u1ee1"+
		"\u1ee3\u00f9\u00fa\u1ee7\u0169\u1ee5"+
		"\u01b0\u1eeb\u1ee9\u1eed\u1eef\u1ef1"+
		"\u1ef3\u00fd\u1ef7\u1ef9\u1ef5"+
		"\u00c0\u00c1\u1ea2\u00c3\u1ea0\u0102\u1eb0\u1eae"+
		"\u1eb2\u1eb4\u1eb6\u00c2\u1ea6\u1ea4\u1ea8\u1eaa\u1eac"+
		"\u00c8\u00c9\u1eba\u1ebc\u1eb8\u00ca\u1ec0\u1ebe\u1ec2"+
		"\u1ec4\u1ec6\u00cc\u00cd\u1ec8\u0128\u1eca"+
		"\u00d2\u00d3\u1ece\u00d5\u1ecc\u00d4\u1ed2\u1ed0\u1ed4"+
		"\u1ed6\u1ed8\u01a0\u1edc\u1eda\u1ede\u1ee0\u1ee2"+
		"\u00d9\u00da\u1ee6\u0168\u1ee4\u01af\u1eea\u1ee8\u1eec\u1eee"+
		"\u1ef0\u1ef2\u00dd\u1ef6\u1ef8\u1ef4"+
		"/0123456789";
		
		String[] cha;
		int chaPositon = 0;
		public Name(int position){
			this.position = position;
			// One String per character means drawString and the FIRE concatenation can use
			// ready-made strings instead of converting a char on each frame.
			cha = new String[charSet.length()];
			for(int i=0;i<cha.length;i++){
				cha[i] = String.valueOf(charSet.charAt(i));
			}
		}
	}

	private boolean isPlay = true;//bien kiem tra co tiep tuc choi hay ko
	private long delay = 100; //tre giua cac  frame
	private int dx; //vi tri ve diem
	private int dy; //vi tri ve diem
	private Name name[] = new Name[7];
	int  colorEffect = 0;
	Sprite pointer;
	/**
	 * index is the selected slot, from 0 to 6. distance is the pixel step both between drawn slots
	 * and for each pointer move.
	 */
	int index;
	int distance;
	public GameOver(DoreMidlet midlet,long score) throws IOException {
		super(false);
		setFullScreenMode(true);
		this.midlet = midlet;
		this.score = score;
		dx = getWidth()/2;
		dy = getHeight()/2 - 20;
		for(int i=0;i<name.length;i++)
			name[i] = new Name(i);
		
		Image image = Image.createImage("/Character/doreMoving.png");
		pointer = new Sprite(image,26,26);
		pointer.setFrameSequence(new int[]{0,0,1,1,2,0,3,3});
		distance = 16;
		// Slot 0 is drawn at dx+(0-3)*16 = dx-48. Placing the pointer at dx-3*16-10 = dx-58 puts
		// it 10 pixels left of that slot and 34 pixels below the letter row.
		pointer.setPosition(dx-3*distance - 10, dy + 34);
	}
	public  void colorEffect(Graphics g){
		// The counter is increased before the switch, so it runs 1 to 7. At 7 no case matches, the
		// red already set by drawScreen stays for the letters, and the counter resets to 0 so the
		// next frame uses case 1.
		colorEffect ++;
		switch (colorEffect) {
		case 0:
			g.setColor(255,0,0);
			break;
		case 1:
			g.setColor(255,128,0);
			break;
		case 2:
			g.setColor(255,255,0);
			break;
		case 3:
			g.setColor(0,0,255);
			break;
		case 4:
			g.setColor(0,255,255);
			break;
		case 5:
			g.setColor(128,128,0);
			break;
		case 6:
			g.setColor(64,0,64);
			break;
		}
		if( colorEffect== 7) colorEffect = 0;
	}
	public void drawScreen(Graphics g){
		// clean() may null these on the key thread during a frame, so the frame keeps its own copies.
		Name name[] = this.name;
		Sprite pointer = this.pointer;
		if(name == null || pointer == null) return;
		g.setColor(0,0,0);
		g.fillRect(0,0,getWidth(),getHeight());
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_LARGE));
		g.setColor(0xff0000);
		g.drawString("GAME OVER", getWidth()/2, dy-60,Graphics.HCENTER | Graphics.BOTTOM);
		colorEffect(g);
		for(int i=0;i<name.length;i++){
			// Slot i is drawn at dx+(i-3)*16, so slot 3 starts at dx, and the seven slots span
			// dx-48 to dx+48.
			g.drawString(name[i].cha[name[i].chaPositon], dx+(i-name.length/2)*distance, dy, Graphics.TOP | Graphics.LEFT);
		}	
		Designer.drawString(g,"Kí Tên Và Lưu Điểm",0,100,(byte)1,false,true,1,0,dy+74,getWidth(),getHeight());
		Designer.drawString(g,"Score "+score,0,100,(byte)1,false,true,1,0,dy-40,getWidth(),getHeight());
		// Advances one step through the pointer's eight-entry frame sequence on each redraw, so
		// the animation speed follows the roughly 100 ms frame delay.
		pointer.nextFrame();
		pointer.paint(g);
		flushGraphics();
	}
	protected void keyPressed(int keyCode) {
		try{
		super.keyPressed(keyCode);
		if(!isPlay) return;
	
		int key = getGameAction(keyCode);	
		switch (key) {
			case Canvas.LEFT:
				if(index > 0){					
					index--;					
					pointer.move(-distance,0);
				}else{
					// Wrapping from slot 0 to slot 6 moves the pointer right by 6*16 = 96 pixels,
					// back over the last slot.
					index =name.length-1;
					pointer.move((name.length-1)*distance,0);
				}
				break;
			case Canvas.RIGHT:
				if(index < name.length - 1){					
					index++;
					pointer.move(distance,0);
				}else{
					index =0;	
					pointer.move(-(name.length-1)*distance,0);
				}
				break;
			case Canvas.UP:
				// UP and DOWN cycle through the slot's character table, wrapping at both ends.
				if(name[index].chaPositon < name[index].cha.length - 1)
					name[index].chaPositon++;
				else
					name[index].chaPositon = 0;
				break;
			case Canvas.DOWN:
				if(name[index].chaPositon > 0)
					name[index].chaPositon--;
				else
					name[index].chaPositon = name[index].cha.length-1;
				break;
			case Canvas.FIRE:
				String str ="";				
				for(int i=0;i<name.length;i++)
					str += name[i].cha[name[i].chaPositon];
				midlet.getScore().loadScores();
				if(midlet.getScore().isHighScore(score))
					midlet.getScore().updateScores(score, str);
				str = null;
				// clean() nulls gameThread, so run's loop sees a different thread and exits. The 2
				// second sleep then blocks this key-event call before the next canvas is shown.
				clean();
				Thread.sleep(2000);
				midlet.display.setCurrent(new SunnetCanvas(midlet));	
				break;
		}
		}catch(Exception ex){
			
		}
	}
	public void clean(){		
		gameThread = null;	
		name = null;
		pointer = null;
		Runtime.getRuntime().gc();
	}
	public void start(){
		gameThread = new Thread(this);
		gameThread.start();
	}
	public void run() {
		final Graphics g = this.getGraphics();
		Thread thisThread = Thread.currentThread();
		while(thisThread == gameThread){
			long beginTime = System.currentTimeMillis();
			if(this.isShown() && isPlay){
				drawScreen(g);
				Runtime.getRuntime().gc();
			}
			long timeTake = System.currentTimeMillis()- beginTime;
			// With a 100 ms delay, a frame that took 30 ms waits 70 ms on this object's monitor. A
			// frame that took 100 ms or longer only yields.
			if(timeTake < delay ){
				synchronized (this) {
					try {
						this.wait(delay -timeTake);
					} catch (InterruptedException ex) {
						ex.printStackTrace();
					}
				}
			}else{
				Thread.yield();
			}
		}
		Runtime.getRuntime().gc();
	}
}
