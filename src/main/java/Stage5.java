import java.io.IOException;

class Stage5 extends StageScene{			

	public Stage5(MainSprite gameCanvas) throws IOException {		
	
		//set the stage.
		super.setVector(gameCanvas);
		// The vectors are the canvas's own lists, taken by reference in setVector, so adding here
		// fills the canvas directly.
		backgroundVector.addElement(
				                    new SceneCreate(gameCanvas, null,
			         gameDesign.getMorningBG1(),0, gameCanvas.getHeight, 0, 0, 0)
		                           );
		// Positions are column times width and row times height, taken from the canvas map cell
		// size. For example, with a 16-pixel cell, column 50 is x = 800.
		itemVector.addElement(new SpecialItem(gameCanvas, 50*width, 4*height,4));
		itemVector.addElement(new SpecialItem(gameCanvas, 69*width,5*height,4));	
		//obstacle
		itemVector.addElement(new ObstackleItem(gameCanvas,35*width,3*height,4));
		itemVector.addElement(new ObstackleItem(gameCanvas,86*width,3*height,8));
		itemVector.addElement(new ObstackleItem(gameCanvas,91*width,3*height,4));
		itemVector.addElement(new ObstackleItem(gameCanvas,23*width,5*height,0));
		itemVector.addElement(new ObstackleItem(gameCanvas,25*width,5*height,0));
		itemVector.addElement(new ObstackleItem(gameCanvas,27*width,5*height,0));
		itemVector.addElement(new ObstackleItem(gameCanvas,29*width,5*height,0));
		//eatable
		itemVector.addElement(new EatableItem(gameCanvas,6*width,-1*height,4));
		itemVector.addElement(new EatableItem(gameCanvas,7*width,-1*height,1));
		itemVector.addElement(new EatableItem(gameCanvas,8*width,-1*height,4));
		itemVector.addElement(new EatableItem(gameCanvas,9*width,-1*height,4));
		itemVector.addElement(new EatableItem(gameCanvas,16*width,1*height,4));
		itemVector.addElement(new EatableItem(gameCanvas,17*width,1*height,4));
		itemVector.addElement(new EatableItem(gameCanvas,16*width,2*height,4));
		itemVector.addElement(new EatableItem(gameCanvas,17*width,2*height,4));
		itemVector.addElement(new EatableItem(gameCanvas,24*width,-1*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,25*width,-1*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,26*width,-1*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,27*width,-1*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,28*width,-1*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,29*width,-1*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,30*width,-1*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,35*width,2*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,36*width,2*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,37*width,2*height,2));
		// This block of six sits at columns 35 to 37, rows 2 and 3. Its cells at column 35, row 3
		// overlap the obstacle placed at the same cell above.
		itemVector.addElement(new EatableItem(gameCanvas,36*width,3*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,37*width,3*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,35*width,3*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,49*width,-2*height,3));
		itemVector.addElement(new EatableItem(gameCanvas,50*width,-2*height,3));
		itemVector.addElement(new EatableItem(gameCanvas,51*width,-2*height,3));
		itemVector.addElement(new EatableItem(gameCanvas,52*width,-2*height,3));
		itemVector.addElement(new EatableItem(gameCanvas,49*width,-1*height,3));
		itemVector.addElement(new EatableItem(gameCanvas,50*width,-1*height,3));
		itemVector.addElement(new EatableItem(gameCanvas,51*width,-1*height,3));
		itemVector.addElement(new EatableItem(gameCanvas,52*width,-1*height,3));
		//bridge
		itemVector.addElement(new BridgeItem(gameCanvas,62*width,3*height,0,1));
		itemVector.addElement(new BridgeItem(gameCanvas,65*width,2*height,0,1));
		//special item
		itemVector.addElement(new SpecialItem(gameCanvas,8*width,3*height,1));
		itemVector.addElement(new SpecialItem(gameCanvas,1*width,2*height,0));
		//block
		itemVector.addElement(new BlockItem(gameCanvas,23*width,1*height));
		itemVector.addElement(new BlockItem(gameCanvas,25*width,0*height));
		itemVector.addElement(new BlockItem(gameCanvas,53*width,1*height));
		itemVector.addElement(new BlockItem(gameCanvas,60*width,1*height));
		//trap
		itemVector.addElement(new TrapItem(gameCanvas,10*width,5*height,2));
		// The +3 and -3 are raw pixel offsets, not cells. They pull these two traps 3 pixels
		// toward each other from columns 36 and 38.
		itemVector.addElement(new TrapItem(gameCanvas,36*width+3,4*height,1));
		itemVector.addElement(new TrapItem(gameCanvas,38*width-3,4*height,1));
		itemVector.addElement(new TrapItem(gameCanvas,82*width,4*height,2));
		itemVector.addElement(new TrapItem(gameCanvas,83*width,4*height,2));
		//enemy
		enemyVector.addElement(new RunEnemy(gameCanvas,35*width, 1*height));
		enemyVector.addElement(new RunEnemy(gameCanvas,45*width, 3*height));
		enemyVector.addElement(new FlyEnemy(gameCanvas,25*width, 0*height));
		enemyVector.addElement(new FlyEnemy(gameCanvas,53*width, -1*height));
		enemyVector.addElement(new FlyEnemy(gameCanvas,67*width, 1*height));
		enemyVector.addElement(new FlyEnemy(gameCanvas,75*width, 3*height));		
		
		
		// This is added last and sits at column 98, further right than anything else in this
		// stage.
		itemVector.addElement(new SpecialItem(gameCanvas,98*width,4*height,5));		
		
	}


	
			
	}
