/*
 * Holds a stage's references to MainSprite's vectors and sizes; subclasses call setVector first,
 * then add to these same vectors.
 */
import java.util.Vector;

class StageScene{			
	
	/**
	 * Cell size used to turn grid columns and rows into positions.
	 */
	int width,height;
	int getWidth,getHeight;
	
	Vector itemVector;
	Vector enemyVector;
	Vector foregroundVector;
	Vector backgroundVector;
	
	GameDesign gameDesign;
	
	//set the initial value.
	protected void setVector(MainSprite mainSprite){
		foregroundVector = mainSprite.foregroundVector;
		gameDesign = mainSprite.gameDesign;
		itemVector = mainSprite.itemVector;
		enemyVector = mainSprite.enemyVector;
		backgroundVector = mainSprite.backgroundVector;
		
		width=mainSprite.cellWidth;
		height=mainSprite.cellHeight;
		getWidth=mainSprite.getWidth;
		getHeight=mainSprite.getHeight;
	}
	
			
}
