import java.util.Vector;

/**
 * This is the base for stage layouts. Subclasses must call setVector before placing anything.
 */
class StageScene{			
	
	int width,height;
	int getWidth,getHeight;
	
	Vector itemVector;
	Vector enemyVector;
	Vector foregroundVector;
	Vector backgroundVector;
	
	GameDesign gameDesign;
	
	//set the initial value.
	protected void setVector(MainSprite gameCanvas){
		foregroundVector = gameCanvas.foregroundVector;
		gameDesign = gameCanvas.gameDesign;
		itemVector = gameCanvas.itemVector;
		enemyVector = gameCanvas.enemyVector;
		backgroundVector = gameCanvas.backgroundVector;
		
		// width and height are the map cell size, while getWidth and getHeight are the canvas
		// size.
		width=gameCanvas.mapWidth;
		height=gameCanvas.mapHeight;
		getWidth=gameCanvas.getWidth;
		getHeight=gameCanvas.getHeight;
	}
	
			
}
