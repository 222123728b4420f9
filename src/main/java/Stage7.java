/*
 * Builds a stage with only scenery: the morning background plus three cloud scenes, and no items
 * or enemies.
 */
import java.io.IOException;

class Stage7 extends StageScene{			
	
	public Stage7(MainSprite mainSprite) throws IOException {			
		
		//set the stage.
		super.setVector(mainSprite);
		backgroundVector.addElement(new SceneCreate(mainSprite, null ,
				                gameDesign.getMorningBG1(), 0, mainSprite.getHeight, 0, 0, 0));
		
		// Clouds start past the right edge, a third of a screen apart; with getWidth 240, x is
		// 320, 400 and 480, since getWidth/3*2 divides before multiplying.
		backgroundVector.addElement(new SceneCreate(mainSprite,
				                gameDesign.getCloud2(),null ,getWidth+getWidth/3, getHeight/6-20, 0, -4, 0));
		backgroundVector.addElement(new SceneCreate(mainSprite,
				                gameDesign.getCloud2(), null ,getWidth+getWidth/3*2, getHeight/6-20, 0, -4, 0));
			
		backgroundVector.addElement(new SceneCreate(mainSprite,
				                gameDesign.getCloud2(), null,getWidth+getWidth, getHeight/6-20, 0, -4, 0));
		

	}


		
			
	}
