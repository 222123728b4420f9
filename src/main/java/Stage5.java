/*
 * Lays out one stage by appending scenery, items and enemies to the vectors shared with
 * MainSprite. The constructor must call setVector before anything else, because until then the
 * vectors are null and width and height are zero. Each position is a grid column times width and a
 * row times height, so a negative row puts an object above row 0. The trailing integer passed to
 * each item constructor is handed through unchanged.
 */
import java.io.IOException;

class Stage5 extends StageScene{			

	public Stage5(MainSprite mainSprite) throws IOException {		
	
		//set the stage.
		super.setVector(mainSprite);
		// The background starts at x 0 and takes mainSprite.getHeight directly, the same value
		// setVector copied into getHeight.
		backgroundVector.addElement(
				                    new SceneCreate(mainSprite, null,
			         gameDesign.getMorningBG1(),0, mainSprite.getHeight, 0, 0, 0)
		                           );
		itemVector.addElement(new SpecialItem(mainSprite, 50*width, 4*height,4));
		itemVector.addElement(new SpecialItem(mainSprite, 69*width,5*height,4));	
		//obstacle
		itemVector.addElement(new ObstackleItem(mainSprite,35*width,3*height,4));
		itemVector.addElement(new ObstackleItem(mainSprite,86*width,3*height,8));
		itemVector.addElement(new ObstackleItem(mainSprite,91*width,3*height,4));
		// Four obstacles fill every other column from 23 to 29 on row 5, under the eatable row at
		// -1 that spans columns 24 to 30.
		itemVector.addElement(new ObstackleItem(mainSprite,23*width,5*height,0));
		itemVector.addElement(new ObstackleItem(mainSprite,25*width,5*height,0));
		itemVector.addElement(new ObstackleItem(mainSprite,27*width,5*height,0));
		itemVector.addElement(new ObstackleItem(mainSprite,29*width,5*height,0));
		//eatable
		itemVector.addElement(new EatableItem(mainSprite,6*width,-1*height,4));
		itemVector.addElement(new EatableItem(mainSprite,7*width,-1*height,1));
		itemVector.addElement(new EatableItem(mainSprite,8*width,-1*height,4));
		itemVector.addElement(new EatableItem(mainSprite,9*width,-1*height,4));
		itemVector.addElement(new EatableItem(mainSprite,16*width,1*height,4));
		itemVector.addElement(new EatableItem(mainSprite,17*width,1*height,4));
		itemVector.addElement(new EatableItem(mainSprite,16*width,2*height,4));
		itemVector.addElement(new EatableItem(mainSprite,17*width,2*height,4));
		itemVector.addElement(new EatableItem(mainSprite,24*width,-1*height,2));
		itemVector.addElement(new EatableItem(mainSprite,25*width,-1*height,2));
		itemVector.addElement(new EatableItem(mainSprite,26*width,-1*height,2));
		itemVector.addElement(new EatableItem(mainSprite,27*width,-1*height,2));
		itemVector.addElement(new EatableItem(mainSprite,28*width,-1*height,2));
		itemVector.addElement(new EatableItem(mainSprite,29*width,-1*height,2));
		itemVector.addElement(new EatableItem(mainSprite,30*width,-1*height,2));
		itemVector.addElement(new EatableItem(mainSprite,35*width,2*height,2));
		itemVector.addElement(new EatableItem(mainSprite,36*width,2*height,2));
		itemVector.addElement(new EatableItem(mainSprite,37*width,2*height,2));
		itemVector.addElement(new EatableItem(mainSprite,36*width,3*height,2));
		itemVector.addElement(new EatableItem(mainSprite,37*width,3*height,2));
		itemVector.addElement(new EatableItem(mainSprite,35*width,3*height,2));
		// Eight eatables make a 4 by 2 block covering columns 49 to 52 on rows -2 and -1.
		itemVector.addElement(new EatableItem(mainSprite,49*width,-2*height,3));
		itemVector.addElement(new EatableItem(mainSprite,50*width,-2*height,3));
		itemVector.addElement(new EatableItem(mainSprite,51*width,-2*height,3));
		itemVector.addElement(new EatableItem(mainSprite,52*width,-2*height,3));
		itemVector.addElement(new EatableItem(mainSprite,49*width,-1*height,3));
		itemVector.addElement(new EatableItem(mainSprite,50*width,-1*height,3));
		itemVector.addElement(new EatableItem(mainSprite,51*width,-1*height,3));
		itemVector.addElement(new EatableItem(mainSprite,52*width,-1*height,3));
		//bridge
		itemVector.addElement(new BridgeItem(mainSprite,62*width,3*height,0,1));
		itemVector.addElement(new BridgeItem(mainSprite,65*width,2*height,0,1));
		//special item
		itemVector.addElement(new SpecialItem(mainSprite,8*width,3*height,1));
		itemVector.addElement(new SpecialItem(mainSprite,1*width,2*height,0));
		//block
		itemVector.addElement(new BlockItem(mainSprite,23*width,1*height));
		itemVector.addElement(new BlockItem(mainSprite,25*width,0*height));
		itemVector.addElement(new BlockItem(mainSprite,53*width,1*height));
		itemVector.addElement(new BlockItem(mainSprite,60*width,1*height));
		//trap
		itemVector.addElement(new TrapItem(mainSprite,10*width,5*height,2));
		// The two traps are pulled 3 units toward column 37 from columns 36 and 38; with a
		// cellWidth of 16 they start at x 579 and 605.
		itemVector.addElement(new TrapItem(mainSprite,36*width+3,4*height,1));
		itemVector.addElement(new TrapItem(mainSprite,38*width-3,4*height,1));
		itemVector.addElement(new TrapItem(mainSprite,82*width,4*height,2));
		itemVector.addElement(new TrapItem(mainSprite,83*width,4*height,2));
		//enemy
		enemyVector.addElement(new RunEnemy(mainSprite,35*width, 1*height));
		enemyVector.addElement(new RunEnemy(mainSprite,45*width, 3*height));
		enemyVector.addElement(new FlyEnemy(mainSprite,25*width, 0*height));
		enemyVector.addElement(new FlyEnemy(mainSprite,53*width, -1*height));
		enemyVector.addElement(new FlyEnemy(mainSprite,67*width, 1*height));
		enemyVector.addElement(new FlyEnemy(mainSprite,75*width, 3*height));		
		
		
		// Added after every other item, at column 98, the far end of this stage's layout.
		itemVector.addElement(new SpecialItem(mainSprite,98*width,4*height,5));		
		
	}


	
			
	}
