/*
 * Shows a paged, typewriter-style dialog with an optional portrait sprite and a scene picture that
 * opens from its centre. setStr loads text and resets state; on each frame, action splits the text
 * at backslashes once, then parses the current page's header and draws the scene reveal, the
 * portrait and the text. nextText completes the page, turns it or ends the dialog, but only while
 * canSkip is set, and a scene reveal holds that off.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

class DialogForm
{
	int getWidth, getHeight;
	int dx,dy;
	String str;
	String subStr[];
	/**
	 * Number of characters shown so far; beginId is where the page text starts after its header.
	 */
	int curId;
	int beginId;
	boolean fullText,divided;
	int curStrId;
	boolean isDialog;
	Image image;
	int imageId,spriteId,spritePosi;
	Sprite sprite;
	Image scene;
	int sceneId;
	int color1,color2,colorText;
	/**
	 * Half-width of the scene revealed so far, growing 5 px per frame.
	 */
	int widthImage;
	boolean canSkip;
	public DialogForm(int getWidth,int getHeight)
	{
		this.getWidth = getWidth;
		this.getHeight = getHeight;
	}
	private void setSprite(Image image,int width,int height,int frame)
	{
		if(sprite == null)
			sprite = new Sprite(image,width,height);
		else
			sprite.setImage(image,width,height);
		sprite.setFrame(frame);
	}
	private void setImage(int imageId,int spritePosi) throws IOException
	{
		this.spritePosi = spritePosi;
		// Reloads only on a new id. Each range maps to one sheet cut into equal frames: id 12
		// picks frame 2 of the 6-frame sheet. An id outside all ranges removes the portrait.
		if(this.imageId != imageId)
		{
			this.imageId = imageId;
			if(imageId>=10 && imageId<=15)
			{
				image = Image.createImage("/Scene/doremon.png");
				setSprite(image,image.getWidth()/6,image.getHeight(),imageId-10);
			}
			else if(imageId>=20 && imageId<=23)
			{
				image = Image.createImage("/Scene/nobita.png");
				setSprite(image,image.getWidth()/4,image.getHeight(),imageId-20);
			}
			else if(imageId>=30 && imageId<=34)
			{
				image = Image.createImage("/Scene/xeko.png");
				setSprite(image,image.getWidth()/5,image.getHeight(),imageId-30);
			}
			else if(imageId>=40 && imageId<=43)
			{
				image = Image.createImage("/Scene/xuka.png");
				setSprite(image,image.getWidth()/4,image.getHeight(),imageId-40);
			}
			else if(imageId>=50 && imageId<=53)
			{
				image = Image.createImage("/Scene/chaien.png");
				setSprite(image,image.getWidth()/4,image.getHeight(),imageId-50);
			}
			else if(imageId == 60)
			{
				image = Image.createImage("/Scene/boss.png");
				setSprite(image,image.getWidth(),image.getHeight(),imageId-60);
			}
			else if(imageId == 70 || imageId == 71)
			{
				image = Image.createImage("/Scene/pisu.png");
				setSprite(image,image.getWidth()/2,image.getHeight(),imageId-70);
			}
			else
				sprite = null;
		}

	}
	
	private String nameScene(int id)
	{
		return "/Scene/scene"+id+".png";
	}
	private void setScene(int sceneId) throws IOException
	{
		if(sceneId == 0)
		{
			if(scene != null)
			{
				scene = null;
				this.sceneId = 0;
			}
			canSkip = true;
		}
		else if(this.sceneId != sceneId)
		{
			canSkip = false;
			widthImage = 0;
			this.sceneId = sceneId;
			try
			{
				scene = Image.createImage(nameScene(sceneId));
			}
			catch(Exception e)
			{
				scene = null;
				this.sceneId = 0;
				canSkip = true;
			}
		}
	}
	public void drawDialogBox(Graphics g,int dx,int dy,int width,int height)
	{
		g.setColor(color1);
		g.fillRect(dx,dy,width,height);
		g.setColor(color2);
		g.fillRect(dx+2,dy+2,width-4,height-4);
	}
	public void setStr(String str,int dx,int dy,int color1,int color2,int colorText)
	{
		this.str = str;
		this.dx = dx;
		this.dy = dy;
		isDialog = true;
		this.color1 = color1;
		this.color2 = color2;
		curId = 0;
		fullText = false;
		divided = false;
		canSkip = false;
		widthImage = 0;
		curStrId = 0;
		this.colorText = colorText;
	}
	/**
	 * Cuts str before each backslash except one at index 0, and each page keeps its backslash: "\
	 * 0000 Hi\ 1210 Yo" gives two pages.
	 */
	public void subString(int width,int height)
	{
		// tinh toan chuoi con
		int strBegin = 0;
		int subStrCount = 1;
		for(int i = strBegin;i< str.length();i++)
		{
			if(str.charAt(i) =='\\' && i!=0 )
			{
				strBegin = i;
				subStrCount++;
			}
		}
		subStr = new String[subStrCount];
		if(subStrCount == 1)
			subStr[0] = str;
		else
		{
			String[] subString;
			subString = new String[subStrCount];
			strBegin = 0;
			int k=0;
			for(int i = strBegin;i<str.length();i++)
			{
				if(str.charAt(i) == '\\' && i!=0)
				{
					subString[k] = str.substring(strBegin,i);
					k++;
					strBegin = i;
				}
			}
			subString[subStrCount-1] = str.substring(strBegin,str.length());
			System.arraycopy(subString,0,subStr,0,subStrCount);
		}
	}
	public void drawSubString(Graphics g,int index,int dx,int dy,int width,int height)
	{
		byte[] b = new byte[subStr[index].length()];
		Designer.toBytesIndex(subStr[index],b);
		// Height allows 15 px per line plus one line: text 300 px wide in a 120 px box gives
		// 300*15/120+15 = 52, capped at height.
		int heightDialog = Designer.getStringWidth(b,0,b.length)  *15 / width + 15;
		heightDialog = Math.min(height,heightDialog) ;
		drawDialogBox(g,dx - 10,dy-2,width+20,heightDialog+4);
		// Types two characters per frame; once fullText is set, the whole page is drawn from
		// beginId.
		if(curId < subStr[index].length()-1)
		{
			curId +=2;
			try
			{
				Designer.drawString(g,subStr[index],beginId,400,beginId,curId,(byte)0,false,true,colorText,dx,dy,width,height);
			}
			catch(Exception e)
			{
				System.out.println(e.getMessage());
			}
		}
		else
			fullText = true;
		if(fullText)
		{
			curId = subStr[index].length();
			try
			{
				Designer.drawString(g,subStr[index],beginId,400,beginId,curId,(byte)0,false,true,colorText,dx,dy,width,height);
			}
			catch(Exception e){}
		}
	}
	/**
	 * Input handler: the first press completes the page, the next turns it, and after the last
	 * page the dialog ends.
	 */
	public void nextText()
	{
		if(!canSkip)
			return;
		if(!fullText)
			fullText = true;
		else if(curStrId < subStr.length -1)
		{
			curStrId++;
			curId = 0;
			fullText = false;
		}
		else
			isDialog = false;
	}
	public void action(Graphics g,int width,int height)
	{
		if(!isDialog) return;
		// The first call after setStr only splits the text.
		if(!divided)
		{
			divided = true;
			subString(width,height);
		}
		else
		{
			// Header: backslash, any character, two-digit image id, side digit, two-character
			// scene id. "\ 0000 HELP" gives image 0, side 0, scene "0 " trimmed to 0, and text
			// from index 7. The header is parsed every frame, but setImage and setScene reload
			// only on a change.
			if(subStr[curStrId].charAt(0) == '\\')
			{
				int imageId = Integer.parseInt(subStr[curStrId].substring(2,4));
				int spritePosi = Integer.parseInt(subStr[curStrId].substring(4,5));
				int sceneId = Integer.parseInt(subStr[curStrId].substring(5,7).trim());
				try{
					setImage(imageId,spritePosi);
					setScene(sceneId);
				}
				catch(IOException ex){}
				// A two-digit scene id makes the header one character longer.
				if(sceneId < 10)
					beginId = 7;
				else
					beginId = 8;
			}
			else
				beginId = 0;
			if(scene !=null)
			{
				int x = (getWidth - scene.getWidth())/2;
				int y = (dy-  scene.getHeight() +30)/2;
				// While opening, this returns before portrait and text. A 100 px wide scene takes
				// 10 frames, widthImage going from 5 to 50, and is then drawn whole inside a
				// 5-pixel frame.
				if(widthImage <= scene.getWidth()/2 - 5)
				{
					widthImage +=5;
					g.drawRegion(scene,scene.getWidth()/2,0,widthImage,scene.getHeight(),Sprite.TRANS_NONE,x+scene.getWidth()/2,y,Graphics.TOP | Graphics.LEFT);
					g.drawRegion(scene,scene.getWidth()/2-widthImage,0,widthImage,scene.getHeight(),Sprite.TRANS_NONE,x+scene.getWidth()/2-widthImage,y,Graphics.TOP | Graphics.LEFT);
					return;
				}
				else
				{
					canSkip = true;
					for(int i=0;i<5;i++)
						g.drawRect(x-i,y-i,scene.getWidth()+2*i,scene.getHeight()+2*i);	
					g.drawImage(scene,x,y,Graphics.TOP | Graphics.LEFT);
				}
			}
			else
				canSkip = true;
			if(sprite != null)
			{
				// Side 0 stands the portrait on the box's left end, and 1 mirrors it onto the
				// right end; other values keep the last placement.
				if(spritePosi == 0)
				{
					sprite.setTransform(Sprite.TRANS_NONE);
					sprite.setPosition(dx,dy - sprite.getHeight());	
				}
					
				else if(spritePosi == 1)
				{
					sprite.setTransform(Sprite.TRANS_MIRROR);
					sprite.setPosition(dx+width - sprite.getWidth(),dy - sprite.getHeight());
				}
				sprite.paint(g);

			}
			drawSubString(g,curStrId,dx,dy,width,height);
		}
		
	}
}
