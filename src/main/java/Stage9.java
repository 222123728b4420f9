/*
 * Builds a stage on the second morning background, appending items and enemies to the vectors
 * setVector links from MainSprite. setVector must come first, because the cell sizes and vectors
 * are unset before it runs. Positions are columns times width and rows times height, with rows
 * from -2 up to 7, and a few x values nudged by a fixed offset.
 */
import java.io.IOException;

class Stage9 extends StageScene{			
	
	public Stage9(MainSprite mainSprite) throws IOException {			
		
		//set the stage.
		super.setVector(mainSprite);
		// Uses getMorningBG2 where Stage5, Stage6 and Stage7 use getMorningBG1.
		backgroundVector.addElement(new SceneCreate(mainSprite, null,
				      gameDesign.getMorningBG2(), 0, mainSprite.getHeight, 0, 0, 0));
		//obstacle
		itemVector.addElement(new ObstackleItem(mainSprite,72*width,5*height,2));
		itemVector.addElement(new ObstackleItem(mainSprite,73*width,5*height,2));
		itemVector.addElement(new ObstackleItem(mainSprite,74*width,5*height,2));
		
		// Row 1 holds obstacles on even columns 78 to 86; only column 80 gets a different trailing
		// value.
		itemVector.addElement(new ObstackleItem(mainSprite,78*width,1*height,8));
		itemVector.addElement(new ObstackleItem(mainSprite,80*width,1*height,4));
		itemVector.addElement(new ObstackleItem(mainSprite,82*width,1*height,8));
		itemVector.addElement(new ObstackleItem(mainSprite,84*width,1*height,8));
		itemVector.addElement(new ObstackleItem(mainSprite,86*width,1*height,8));
		
		//eatable
		itemVector.addElement(new EatableItem(mainSprite,2*width,-2*height,6));
		itemVector.addElement(new EatableItem(mainSprite,3*width,-2*height,6));
		itemVector.addElement(new EatableItem(mainSprite,4*width,-2*height,6));
		itemVector.addElement(new EatableItem(mainSprite,5*width,-2*height,6));
		
		itemVector.addElement(new EatableItem(mainSprite,2*width,-1*height,6));
		itemVector.addElement(new EatableItem(mainSprite,3*width,-1*height,6));
		itemVector.addElement(new EatableItem(mainSprite,4*width,-1*height,6));
		itemVector.addElement(new EatableItem(mainSprite,5*width,-1*height,6));
		itemVector.addElement(new EatableItem(mainSprite,6*width,-1*height,6));
		itemVector.addElement(new EatableItem(mainSprite,6*width,-2*height,6));
		
		itemVector.addElement(new EatableItem(mainSprite,25*width,2*height,4));
		itemVector.addElement(new EatableItem(mainSprite,26*width,2*height,4));
		itemVector.addElement(new EatableItem(mainSprite,27*width,2*height,4));
		
		itemVector.addElement(new EatableItem(mainSprite,34*width,1*height,2));
		itemVector.addElement(new EatableItem(mainSprite,35*width,1*height,2));
		itemVector.addElement(new EatableItem(mainSprite,36*width,1*height,2));
		itemVector.addElement(new EatableItem(mainSprite,37*width,1*height,2));
		
		itemVector.addElement(new EatableItem(mainSprite,40*width,3*height,3));
		itemVector.addElement(new EatableItem(mainSprite,41*width,3*height,3));
		itemVector.addElement(new EatableItem(mainSprite,42*width,3*height,3));
		itemVector.addElement(new EatableItem(mainSprite,43*width,3*height,3));
		itemVector.addElement(new EatableItem(mainSprite,44*width,3*height,3));
		
		// The +16 shifts each item right of its column start; with a cellWidth of 32, 72*width+16
		// is 2320, half a cell over.
		itemVector.addElement(new EatableItem(mainSprite,72*width+16,3*height,5));
		itemVector.addElement(new EatableItem(mainSprite,73*width+16,3*height,1));
		itemVector.addElement(new EatableItem(mainSprite,74*width+16,3*height,5));
		
		itemVector.addElement(new EatableItem(mainSprite,62*width,4*height,3));
		itemVector.addElement(new EatableItem(mainSprite,63*width,4*height,3));
		itemVector.addElement(new EatableItem(mainSprite,62*width,5*height,3));
		itemVector.addElement(new EatableItem(mainSprite,63*width,5*height,3));
		
		itemVector.addElement(new EatableItem(mainSprite,66*width,4*height,5));
		itemVector.addElement(new EatableItem(mainSprite,67*width,4*height,5));
		itemVector.addElement(new EatableItem(mainSprite,66*width,5*height,5));
		itemVector.addElement(new EatableItem(mainSprite,67*width,5*height,5));
		// Five eatables on row -1 over columns 60 to 64 sit above the two 2 by 2 blocks at columns
		// 62-63 and 66-67.
		itemVector.addElement(new EatableItem(mainSprite,60*width,-1*height,2));
		itemVector.addElement(new EatableItem(mainSprite,61*width,-1*height,2));
		itemVector.addElement(new EatableItem(mainSprite,62*width,-1*height,2));
		itemVector.addElement(new EatableItem(mainSprite,63*width,-1*height,2));	
		itemVector.addElement(new EatableItem(mainSprite,64*width,-1*height,2));
		
		itemVector.addElement(new EatableItem(mainSprite,66*width,1*height,1));

		//block
		itemVector.addElement(new BlockItem(mainSprite,57*width,0*height));
		//trap
		itemVector.addElement(new TrapItem(mainSprite,52*width,5*height,1));
		// The 3-unit nudge puts this trap just right of column 55; with a cellWidth of 16, x is
		// 883.
		itemVector.addElement(new TrapItem(mainSprite,55*width+3,5*height,1));
		// Traps repeat every three columns: 28, 31 and 34 on row 5, then 37 and 40 on row 2.
		itemVector.addElement(new TrapItem(mainSprite,28*width,5*height,2));
		itemVector.addElement(new TrapItem(mainSprite,31*width,5*height,2));
		itemVector.addElement(new TrapItem(mainSprite,34*width,5*height,2));
		itemVector.addElement(new TrapItem(mainSprite,37*width,2*height,2));
		itemVector.addElement(new TrapItem(mainSprite,40*width,2*height,2));
		//special item
		itemVector.addElement(new SpecialItem(mainSprite,22*width,7*height,1));
		itemVector.addElement(new SpecialItem(mainSprite,13*width,4*height,2));
		
		//enemy
		enemyVector.addElement(new RunEnemy(mainSprite,86*width, 7*height));
		enemyVector.addElement(new RunEnemy(mainSprite,10*width, 2*height));
		enemyVector.addElement(new NormalEnemy(mainSprite,28*width,7*height));
		enemyVector.addElement(new NormalEnemy(mainSprite,43*width, 4*height));
		enemyVector.addElement(new FlyEnemy(mainSprite,54*width,4*height));
		enemyVector.addElement(new FlyEnemy(mainSprite,20*width, 3*height));
		
		
		// Appended last at column 89, beyond every other object here, with the same trailing 5 as
		// Stage5's last item.
		itemVector.addElement(new SpecialItem(mainSprite,89*width,2*height,5));
		
		
	}


	
			
	}
