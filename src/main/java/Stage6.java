/*
 * Fills another stage through the vectors setVector takes from MainSprite, placing each object at
 * a column times width and a row times height. Items, including the NPC, go into itemVector; only
 * the four enemies go into enemyVector. setVector has to run first so the vectors exist and the
 * cell sizes are set.
 */
import java.io.IOException;

class Stage6 extends StageScene{			
	
	public Stage6(MainSprite mainSprite) throws IOException {			
		
		//set the stage.
		super.setVector(mainSprite);
		backgroundVector.addElement(new SceneCreate(mainSprite, null,
				         gameDesign.getMorningBG1(),0, mainSprite.getHeight, 0, 0, 0));
		itemVector.addElement(new SpecialItem(mainSprite,32*width,5*height,4));
		
		//obstacle
		itemVector.addElement(new ObstackleItem(mainSprite,59*width,3*height,0));
		itemVector.addElement(new ObstackleItem(mainSprite,61*width,3*height,1));
		itemVector.addElement(new ObstackleItem(mainSprite,63*width,3*height,0));
		itemVector.addElement(new ObstackleItem(mainSprite,59*width,4*height,5));
		itemVector.addElement(new ObstackleItem(mainSprite,61*width,4*height,5));
		itemVector.addElement(new ObstackleItem(mainSprite,63*width,4*height,6));
		//eatable
		itemVector.addElement(new EatableItem(mainSprite,5*width,3*height,1));
		itemVector.addElement(new EatableItem(mainSprite,11*width,1*height,2));
		itemVector.addElement(new EatableItem(mainSprite,12*width,1*height,2));
		itemVector.addElement(new EatableItem(mainSprite,13*width,1*height,2));
		itemVector.addElement(new EatableItem(mainSprite,21*width,0*height,9));
		// Eight eatables fill columns 30 to 33 on rows 3 and 4; a SpecialItem was already placed
		// at column 32, row 5, just below.
		itemVector.addElement(new EatableItem(mainSprite,30*width,3*height,5));
		itemVector.addElement(new EatableItem(mainSprite,31*width,3*height,5));
		itemVector.addElement(new EatableItem(mainSprite,32*width,3*height,5));
		itemVector.addElement(new EatableItem(mainSprite,33*width,3*height,5));
		itemVector.addElement(new EatableItem(mainSprite,30*width,4*height,5));
		itemVector.addElement(new EatableItem(mainSprite,31*width,4*height,5));
		itemVector.addElement(new EatableItem(mainSprite,32*width,4*height,5));
		itemVector.addElement(new EatableItem(mainSprite,33*width,4*height,5));
		itemVector.addElement(new EatableItem(mainSprite,45*width,-1*height,1));
		
		itemVector.addElement(new EatableItem(mainSprite,46*width,-1*height,6));
		itemVector.addElement(new EatableItem(mainSprite,47*width,-1*height,6));
		// Rows 2 and 3 alternate columns, 51 to 57 odd and 50 to 56 even, giving a staggered
		// pattern of eight.
		itemVector.addElement(new EatableItem(mainSprite,51*width,2*height,6));
		itemVector.addElement(new EatableItem(mainSprite,53*width,2*height,6));
		itemVector.addElement(new EatableItem(mainSprite,55*width,2*height,6));
		itemVector.addElement(new EatableItem(mainSprite,57*width,2*height,6));
		itemVector.addElement(new EatableItem(mainSprite,50*width,3*height,6));
		itemVector.addElement(new EatableItem(mainSprite,52*width,3*height,6));
		itemVector.addElement(new EatableItem(mainSprite,54*width,3*height,6));
		itemVector.addElement(new EatableItem(mainSprite,56*width,3*height,6));
		//special
		itemVector.addElement(new SpecialItem(mainSprite,8*width,5*height,1));
		itemVector.addElement(new SpecialItem(mainSprite,35*width,1*height,0));
		//block
		itemVector.addElement(new BlockItem(mainSprite,20*width,1*height));
		// Though placed under the block comment, this is a SpecialItem at column 2, row 5.
		itemVector.addElement(new SpecialItem(mainSprite,2*width,5*height,2));
		//enemy
		enemyVector.addElement(new NormalEnemy(mainSprite,16*width, 4*height));
		enemyVector.addElement(new NormalEnemy(mainSprite,66*width, 0*height));
		enemyVector.addElement(new FlyEnemy(mainSprite,20*width, 0*height));
		enemyVector.addElement(new FlyEnemy(mainSprite,43*width, 1*height));
		
		// The NPC goes into itemVector, so it is stored with the items rather than the enemies.
		itemVector.addElement(new NPC(mainSprite,68*width, 0*height,2));
		
		
	}


		
			
	}
