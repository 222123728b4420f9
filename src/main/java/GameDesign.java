/*
 * Caches the game's images and background tile layers so each one is loaded at most once per
 * instance. Every getter checks its field, and on first use builds the object from a fixed
 * classpath resource path, stores it, and returns that same object on every later call. The
 * tile-layer getters call the matching image getter first, so both morning layers share one cached
 * image. The public int arrays are fixed sequences kept beside the images. The constructor only
 * records a width and height, which getFormat later uses for scaling.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.TiledLayer;

public class GameDesign {
	private Image bullet;
	/**
	 * These public arrays are handed out as they are, not copied, so a caller that edits an
	 * element changes it for every later user of this instance.
	 */
	public int[] BULLETseq001 = {0,2,1,2};
	public int[] BULLETseq002 = {3};
	public int[] BULLETseq003 = {4};
	
	/**
	 * This sequence sits beside rock, the field that getObstackle2 fills with obstackle2.png.
	 */
	public int[] ROCKseq001 = {0,1,2,3,4,5};
	
	private Image rock;
	
	private  Image eatable;
	
	private  Image morningBg;
	private  Image cloud2;
	/**
	 * Stays null until getMorningBG1 is first called; after that every caller shares the same
	 * layer, including its position.
	 */
	private  TiledLayer morningBG1;
	
	private  Image obstackle;
	
	private  Image saurus1;
	public int[] SAURUS1seq006 = {4,4,6,6};
	public int[] SAURUS1seq005 = {0,1,2,3};
	public int[] SAURUS1seq008 = {6};
	public int[] SAURUS1seq007 = {5};
	
	public int[] bulletBEAMseq001 = {0,1,2,3};
	private  Image bulletBeam;
	
	private  Image block;
	private  Image sleep;
	public int[] SAURUS2seq001 = {0,1,2,3,4,5};
	public int[] SAURUS2seq002 = {5,6,6,7,7,0};
	public int[] SAURUS2seq003 = {8};
	public int[] SAURUS2seq004 = {9};
	
	private  Image lamp;
	private Image saurus2;
	private Image saurus3;
	
	public int[] SAURUS3seq001 = {8,7,6,5,4,3,2};
	public int[] SAURUS3seq004 = {2};
	public int[] SAURUS3seq003 = {0};
	
	private   Image face;
	private  Image bridge1;
	private  Image heart;
	private   Image weaIcon;
	private  Image format;
	private  Image cake;
	private  Image light;
	public int[] LIGHTseq003 = {0,0,1,1,2,2};
	private  Image complete;
	private  Image star;
	private  Image die;
	private  Image score;
	public int[] TRAPseq001 = {0,0,1,1};
	public int[] BulletFLOWERseq001 = {0,0,1,1,2,3};
	private  Image flower1;
	private  Image flower2;
	public int[] FLOWER2seq001 = {0,0,1,1};
	private  Image run;
	private Image bulletFlower;
	private  Image cannon;
	public int[] CANNONseq001 = {5,5,4,4,3,3,2,2,1,1,0,0};
	private  Image bulletCannon;
	private  Image mainMenu;
	private  Image menu2;
	private  Image fireFlow;
	private  TiledLayer nightBG;
	private  Image nightBg;
	private TiledLayer morningBG2;
	public int[] TRAPseq002 = {0,1,2,1};
	private  Image fireTrap;
	private  TiledLayer fireFLOW;
	private  Image black;
	private  Image bulletBlack;
	
	public int[] BLACKseq001 = {0,0,0,1,1,1};
	public int[] BulletBLACKseq001 = {0,1};
	private  Image menu3;
	private  Image key;
	private  Image bulletBoss;
	private  Image plant;
	public int[] PLANTseq001 = {0,1,2,2,3,3};
	public int[] PLANTseq002 = {1,2,2,3,3};
	private  Image water;
	private  Image spring;
	public int[] SPRINGseq001 = {2,1,1,0,0,2};
	private  Image itemIcon;
	private  Image goldIcon;

	/**
	 * Despite their names these are plain fields holding the width and height given to the
	 * constructor. Only getWidth is read, by getFormat.
	 */
	int getWidth;
	int getHeight;

	public GameDesign(int w, int h){
		this.getWidth = w;
		this.getHeight = h;
	}
	public Image getBullet() throws IOException {
		// This shows the pattern every image getter follows. If createImage throws IOException,
		// the assignment never happens, the field stays null, the exception reaches the caller,
		// and the next call tries the load again.
		if(bullet==null)
			bullet = Image.createImage("/Item/bullet.png");
		return bullet;
	}
	public Image getObstackle2() throws IOException {
		// Several fields are named differently from their getters. rock holds obstackle2.png, lamp
		// holds special1.png, bulletFlower holds bulletTrap2.png, flower1 and flower2 hold
		// trap1/trap2, cannon holds special2.png, and fireTrap holds trap4.png.
		if(rock==null)
			rock = Image.createImage("/Item/obstackle2.png");
		return rock;
	}
	public Image getEatable() throws IOException {
		if(eatable==null)
			eatable = Image.createImage("/Item/eatable.png");
		return eatable;
	}
	
	public Image getMorningBg() throws IOException {
		if(morningBg==null)
			morningBg = Image.createImage("/MapTile/morningBg.png");
		return morningBg;
	}
	public Image getCloud2() throws IOException {
		if(cloud2==null)
			cloud2 = Image.createImage("/MapTile/cloud2.png");
		return cloud2;
	}
	public TiledLayer getMorningBG1() throws IOException {
		if(morningBG1==null){
			// Five columns by six rows of 30x30 tiles make a 150x180 pixel layer. The morning
			// image's width and height must be whole multiples of 30, or the TiledLayer
			// constructor throws IllegalArgumentException.
			morningBG1 = new TiledLayer(5,6,getMorningBg(),30,30);
			int[][] data= {
					{1,1,1,1,1},
					{2,2,2,2,2},
					{3,3,3,3,3},
					{4,4,4,4,4},
					{5,5,5,5,5},
					{6,6,6,6,6},
			};
			// data is indexed [row][column] while setCell takes (column, row), hence the swapped
			// subscripts. Row y gets tile y+1, so the layer shows horizontal strips of tiles 1 to
			// 6 from top to bottom.
			for(int y=0;y<6;y++)
				for(int x=0;x<5;x++){
					morningBG1.setCell(x,y,data[y][x]);
				}
		}
		return morningBG1;
	}
	public Image getObstackle() throws IOException {
		if(obstackle==null)
			obstackle = Image.createImage("/Item/obstackle.png");
		return obstackle;
	}
	public Image getSaurus1() throws IOException {
		if(saurus1==null)
			saurus1 = Image.createImage("/Character/saurus1.png");
		return saurus1;
	}
	public Image getBulletBeam() throws IOException {
		if(bulletBeam==null)
			bulletBeam = Image.createImage("/Item/bulletBeam.png");
		return bulletBeam;
	}
	public Image getSleep() throws IOException {
		if(sleep==null)
			sleep = Image.createImage("/Item/sleep.png");
		return sleep;
	}
	public Image getBlock() throws IOException {
		if(block==null)
			block = Image.createImage("/Item/block.png");
		return block;
	}
	public  Image getSpecial1() throws IOException{
		if(lamp==null)
			lamp = Image.createImage("/Item/special1.png");
		return lamp;
	}
	public Image getSaurus2() throws IOException{
		if(saurus2==null)
			saurus2 = Image.createImage("/Character/saurus2.png");
		return saurus2;
	}
	public Image getSaurus3() throws IOException{
		if(saurus3==null)
			saurus3 = Image.createImage("/Character/saurus3.png");
		return saurus3;
	}
	public  Image getBridge1() throws IOException {
		if(bridge1==null)
			bridge1 = Image.createImage("/Item/bridge1.png");
		return bridge1;
	}
	public  Image getFace() throws IOException {
		if(face==null)
			face = Image.createImage("/Scene/face.png");
		return face;
	}
	public  Image getWeaIcon() throws IOException{
		if(weaIcon==null)
			weaIcon = Image.createImage("/Scene/weaIcon.png");
		return weaIcon;
	}
	public  Image getFormat() throws IOException{
		if(format==null){
			// Scales format.png by getWidth/128f. For a width of 240 that factor is 1.875. The
			// float literal keeps the division from truncating, since integer 240/128 would give
			// 1.
			format = Designer.resizeImage(Image.createImage("/Scene/format.png"), getWidth/128f,0);
		}
		return format;
	}
	public Image getHeart() throws IOException{
		if(heart==null)
			heart = Image.createImage("/Scene/heart.png");
		return heart;
	}
	public Image getCake() throws IOException{
		if(cake==null)
			cake = Image.createImage("/Scene/cake.png");
		return cake;
	}
	public Image getLight() throws IOException{
		if(light==null)
			light = Image.createImage("/Item/light.png");
		return light;
	}
	public Image getComplete() throws IOException{
		if(complete==null)
			complete = Image.createImage("/Scene/complete.png");
		return complete;
	}
	public Image getScore() throws IOException{
		if(score==null)
			score = Image.createImage("/Scene/score.png");
		return score;
	}
	public Image getDie() throws IOException{
		if(die==null)
			die = Image.createImage("/Scene/die.png");
		return die;
	}
	public Image getStar() throws IOException{
		if(star==null)
			star = Image.createImage("/Item/star.png");
		return star;
	}
	public Image getRun() throws IOException{
		if(run==null)
			run = Image.createImage("/Item/run.png");
		return run;
	}
	public Image getBulletTrap2() throws IOException{
		if(bulletFlower==null)
			bulletFlower = Image.createImage("/Item/bulletTrap2.png");
		return bulletFlower;
	}
	public Image getTrap1() throws IOException{
		if(flower1==null)
			flower1 = Image.createImage("/Item/trap1.png");
		return flower1;
	}
	public Image getTrap2() throws IOException{
		if(flower2==null)
			flower2 = Image.createImage("/Item/trap2.png");
		return flower2;
	}
	public Image  getSpecial2() throws IOException{
		if(cannon==null)
			cannon = Image.createImage("/Item/special2.png");
		return cannon;
	}
	public Image  getBulletSpecial2() throws IOException{
		if(bulletCannon==null)
			bulletCannon = Image.createImage("/Item/bulletSpecial2.png");
		return bulletCannon;
	}
	public  TiledLayer getMorningBG2() throws IOException{
		if(morningBG2==null){
			// Six columns by eight rows of 30x30 tiles give a 180x240 pixel layer. The top four
			// rows repeat tile 1 and rows 5 to 8 use tiles 2 to 5. It reuses the image cached by
			// getMorningBg rather than loading it again.
			morningBG2 = new TiledLayer(6,8,getMorningBg(),30,30);
			int[][] data= {					
					{1,1,1,1,1,1},
					{1,1,1,1,1,1},
					{1,1,1,1,1,1},
					{1,1,1,1,1,1},
					{2,2,2,2,2,2},
					{3,3,3,3,3,3},
					{4,4,4,4,4,4},
					{5,5,5,5,5,5},
			};
			for(int y=0;y<8;y++)
				for(int x=0;x<6;x++){
					morningBG2.setCell(x,y,data[y][x]);
				}
		}
		return morningBG2;
	}
	public Image getNightBg() throws IOException{
		if(nightBg==null)
			nightBg = Image.createImage("/MapTile/nightBg.png");
		return nightBg;
	}
	public  TiledLayer getNightBG() throws IOException{
		if(nightBG==null){
			// Same 6x8 grid of 30 pixel tiles as the second morning layer, but built from the
			// night image. Five rows of tile 1 come first, then single rows of tiles 2, 3 and 4.
			nightBG = new TiledLayer(6,8,getNightBg(),30,30);
			int[][] data= {					
					{1,1,1,1,1,1},
					{1,1,1,1,1,1},
					{1,1,1,1,1,1},
					{1,1,1,1,1,1},
					{1,1,1,1,1,1},
					{2,2,2,2,2,2},
					{3,3,3,3,3,3},
					{4,4,4,4,4,4},
			};
			for(int y=0;y<8;y++)
				for(int x=0;x<6;x++){
					nightBG.setCell(x,y,data[y][x]);
				}
		}
		return nightBG;
	}
	public Image getFireFlow() throws IOException{
		if(fireFlow==null)
			fireFlow = Image.createImage("/MapTile/fireFlow.png");
		return fireFlow;
	}
	public TiledLayer getFireFLOW() throws IOException{
		if(fireFLOW==null){
			// A single 48x24 cell holding tile 1, so the layer is exactly one tile of the
			// fire-flow image in size.
			fireFLOW = new TiledLayer(1,1,getFireFlow(),48,24);
			int[][] data= {
					{1},
			};
			for(int y=0;y<1;y++)
				for(int x=0;x<1;x++){
					fireFLOW.setCell(x,y,data[y][x]);
				}
		}
		return fireFLOW;
	}
	public Image getTrap4() throws IOException{
		if(fireTrap==null)
			fireTrap = Image.createImage("/Item/trap4.png");
		return fireTrap;
	}
	public Image getMenuMain() throws IOException{
		if(mainMenu==null)
			mainMenu = Image.createImage("/Scene/menuMain.png");
		return mainMenu;
	}
	public Image getMenu2() throws IOException{
		if(menu2==null)
			menu2 = Image.createImage("/Scene/menu2.png");
		return menu2;
	}
	public Image getMenu3() throws IOException{
		if(menu3==null)
			menu3 = Image.createImage("/Scene/menu3.png");
		return menu3;
	}
	public  Image getBlack() throws IOException{
		if(black==null)
			black = Image.createImage("/Character/black.png");
		return black;
	}
	public   Image getBulletBlack() throws IOException{
		if(bulletBlack==null)
			bulletBlack = Image.createImage("/Item/bulletBlack.png");
		return bulletBlack;
	}
	public Image  getKey() throws IOException{
		if(key==null)
			key = Image.createImage("/Scene/key.png");
		return key;
	}
	public Image  getBulletBoss() throws IOException{
		if(bulletBoss==null)
			bulletBoss = Image.createImage("/Item/bulletBoss.png");
		return bulletBoss;
	}
	public Image getPlant() throws IOException{
		if(plant==null)
			plant = Image.createImage("/Item/plant.png");
		return plant;
	}
	public Image getWater() throws IOException{
		if(water==null)
			water = Image.createImage("/Item/water.png");
		return water;
	}
	public Image getSpring() throws IOException{
		if(spring==null)
			spring = Image.createImage("/Item/spring.png");
		return spring;
	}
	public Image getItemIcon() throws IOException{
		if(itemIcon==null)
			itemIcon = Image.createImage("/Scene/itemIcon.png");
		return itemIcon;
	}
	/**
	 * Declared here beside its getter rather than with the other fields. It loads lazily in the
	 * same way.
	 */
	private Image itemFlash;
	public Image getItemFlash() throws IOException{
		if(itemFlash==null)
			itemFlash = Image.createImage("/Scene/itemFlash.png");
		return itemFlash;
	}
}
