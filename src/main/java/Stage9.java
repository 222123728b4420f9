import java.io.IOException;

class Stage9 extends StageScene{			
	
	public Stage9(MainSprite gameCanvas) throws IOException {			
		
		//set the stage.
		super.setVector(gameCanvas);
		// This stage uses the second morning background, unlike stages 5 to 7.
		backgroundVector.addElement(new SceneCreate(gameCanvas, null,
				      gameDesign.getMorningBG2(), 0, gameCanvas.getHeight, 0, 0, 0));
		//obstacle
		itemVector.addElement(new ObstackleItem(gameCanvas,72*width,5*height,2));
		itemVector.addElement(new ObstackleItem(gameCanvas,73*width,5*height,2));
		itemVector.addElement(new ObstackleItem(gameCanvas,74*width,5*height,2));
		
		// From column 78 to 86, the obstacles on row 1 are spaced every second column.
		itemVector.addElement(new ObstackleItem(gameCanvas,78*width,1*height,8));
		itemVector.addElement(new ObstackleItem(gameCanvas,80*width,1*height,4));
		itemVector.addElement(new ObstackleItem(gameCanvas,82*width,1*height,8));
		itemVector.addElement(new ObstackleItem(gameCanvas,84*width,1*height,8));
		itemVector.addElement(new ObstackleItem(gameCanvas,86*width,1*height,8));
		
		//eatable
		itemVector.addElement(new EatableItem(gameCanvas,2*width,-2*height,6));
		itemVector.addElement(new EatableItem(gameCanvas,3*width,-2*height,6));
		itemVector.addElement(new EatableItem(gameCanvas,4*width,-2*height,6));
		itemVector.addElement(new EatableItem(gameCanvas,5*width,-2*height,6));
		
		itemVector.addElement(new EatableItem(gameCanvas,2*width,-1*height,6));
		itemVector.addElement(new EatableItem(gameCanvas,3*width,-1*height,6));
		itemVector.addElement(new EatableItem(gameCanvas,4*width,-1*height,6));
		itemVector.addElement(new EatableItem(gameCanvas,5*width,-1*height,6));
		itemVector.addElement(new EatableItem(gameCanvas,6*width,-1*height,6));
		itemVector.addElement(new EatableItem(gameCanvas,6*width,-2*height,6));
		
		itemVector.addElement(new EatableItem(gameCanvas,25*width,2*height,4));
		itemVector.addElement(new EatableItem(gameCanvas,26*width,2*height,4));
		itemVector.addElement(new EatableItem(gameCanvas,27*width,2*height,4));
		
		itemVector.addElement(new EatableItem(gameCanvas,34*width,1*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,35*width,1*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,36*width,1*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,37*width,1*height,2));
		
		itemVector.addElement(new EatableItem(gameCanvas,40*width,3*height,3));
		itemVector.addElement(new EatableItem(gameCanvas,41*width,3*height,3));
		itemVector.addElement(new EatableItem(gameCanvas,42*width,3*height,3));
		itemVector.addElement(new EatableItem(gameCanvas,43*width,3*height,3));
		itemVector.addElement(new EatableItem(gameCanvas,44*width,3*height,3));
		
		// The +16 is a raw pixel shift. It moves these three items 16 pixels right of the obstacle
		// columns 72 to 74 placed above.
		itemVector.addElement(new EatableItem(gameCanvas,72*width+16,3*height,5));
		itemVector.addElement(new EatableItem(gameCanvas,73*width+16,3*height,1));
		itemVector.addElement(new EatableItem(gameCanvas,74*width+16,3*height,5));
		
		itemVector.addElement(new EatableItem(gameCanvas,62*width,4*height,3));
		itemVector.addElement(new EatableItem(gameCanvas,63*width,4*height,3));
		itemVector.addElement(new EatableItem(gameCanvas,62*width,5*height,3));
		itemVector.addElement(new EatableItem(gameCanvas,63*width,5*height,3));
		
		itemVector.addElement(new EatableItem(gameCanvas,66*width,4*height,5));
		itemVector.addElement(new EatableItem(gameCanvas,67*width,4*height,5));
		itemVector.addElement(new EatableItem(gameCanvas,66*width,5*height,5));
		itemVector.addElement(new EatableItem(gameCanvas,67*width,5*height,5));
		// Columns 62 and 63 also hold items at rows 4 and 5. These row -1 items share those
		// columns but not the rows.
		itemVector.addElement(new EatableItem(gameCanvas,60*width,-1*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,61*width,-1*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,62*width,-1*height,2));
		itemVector.addElement(new EatableItem(gameCanvas,63*width,-1*height,2));	
		itemVector.addElement(new EatableItem(gameCanvas,64*width,-1*height,2));
		
		itemVector.addElement(new EatableItem(gameCanvas,66*width,1*height,1));

		//block
		itemVector.addElement(new BlockItem(gameCanvas,57*width,0*height));
		//trap
		itemVector.addElement(new TrapItem(gameCanvas,52*width,5*height,1));
		// The +3 is a pixel offset added to column 55, not a cell count.
		itemVector.addElement(new TrapItem(gameCanvas,55*width+3,5*height,1));
		itemVector.addElement(new TrapItem(gameCanvas,28*width,5*height,2));
		itemVector.addElement(new TrapItem(gameCanvas,31*width,5*height,2));
		itemVector.addElement(new TrapItem(gameCanvas,34*width,5*height,2));
		itemVector.addElement(new TrapItem(gameCanvas,37*width,2*height,2));
		itemVector.addElement(new TrapItem(gameCanvas,40*width,2*height,2));
		//special item
		itemVector.addElement(new SpecialItem(gameCanvas,22*width,7*height,1));
		itemVector.addElement(new SpecialItem(gameCanvas,13*width,4*height,2));
		
		//enemy
		enemyVector.addElement(new RunEnemy(gameCanvas,86*width, 7*height));
		enemyVector.addElement(new RunEnemy(gameCanvas,10*width, 2*height));
		enemyVector.addElement(new NormalEnemy(gameCanvas,28*width,7*height));
		enemyVector.addElement(new NormalEnemy(gameCanvas,43*width, 4*height));
		enemyVector.addElement(new FlyEnemy(gameCanvas,54*width,4*height));
		enemyVector.addElement(new FlyEnemy(gameCanvas,20*width, 3*height));
		
		
		// This is added last, at column 89, past every other placement in this stage.
		itemVector.addElement(new SpecialItem(gameCanvas,89*width,2*height,5));
		
		
	}


	
			
	}
