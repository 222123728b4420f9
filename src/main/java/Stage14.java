/*
 * Builds a night level in its constructor. It adds one night backdrop and no clouds, so
 * backgroundVector gets a single entry. SpecialItem, BlockItem, ObstackleItem and EatableItem
 * objects go into itemVector, and six WeaponEnemy objects go into enemyVector. All of them are
 * placed by multiples of the inherited width and height.
 */
import java.io.IOException;

class Stage14 extends StageScene {

    public Stage14(MainSprite mainSprite) throws IOException {
        super();
        setVector(mainSprite);
        //background
        backgroundVector.addElement(new SceneCreate(mainSprite, null, gameDesign.getNightBG(), 0, mainSprite.getHeight, 0, 0, 0));
        //item  
        itemVector.addElement(new SpecialItem(mainSprite, 10 * width + 16, 7 * height, 6)); //con tro    
        itemVector.addElement(new SpecialItem(mainSprite, 39 * width, 9 * height, 6)); //con tro
        itemVector.addElement(new SpecialItem(mainSprite, 67 * width, 5 * height, 6)); //con tro
        itemVector.addElement(new SpecialItem(mainSprite, 25 * width, 8 * height, 2));
        itemVector.addElement(new SpecialItem(mainSprite, 31 * width, 8 * height, 1)); //tro bay
        itemVector.addElement(new SpecialItem(mainSprite, 79 * width, 0 * height, 2));
        itemVector.addElement(new SpecialItem(mainSprite, 87 * width - 16, 2 * height, 3)); //dau lau bay
        itemVector.addElement(new SpecialItem(mainSprite, 79 * width, 3 * height, 0)); //dau lau non dat binh thuong       
        // BlockItem takes no code argument. After the lone one at column 36, the next three climb
        // two rows for every three columns: (93, 4), (96, 2), (99, 0).
        itemVector.addElement(new BlockItem(mainSprite, 36 * width, 6 * height));  //dat di dong  
        itemVector.addElement(new BlockItem(mainSprite, 93 * width, 4 * height));  //dat di dong 
        itemVector.addElement(new BlockItem(mainSprite, 96 * width, 2 * height));  //dat di dong 
        itemVector.addElement(new BlockItem(mainSprite, 99 * width, 0 * height));  //dat di dong                           
        itemVector.addElement(new ObstackleItem(mainSprite, 62 * width, 7 * height, 7)); //pasco dung im
        itemVector.addElement(new ObstackleItem(mainSprite, 63 * width, 7 * height, 3)); //canon dung im
        // The end item at column 100 is not the last entry in itemVector; the three star pickups
        // are appended after it.
        itemVector.addElement(new SpecialItem(mainSprite, 100 * width, 0 * height, 5)); //end stage
        itemVector.addElement(new EatableItem(mainSprite, 26 * width, 5 * height, 1)); //sao
        itemVector.addElement(new EatableItem(mainSprite, 39 * width, 2 * height, 1)); //sao
        itemVector.addElement(new EatableItem(mainSprite, 63 * width - 16, 3 * height, 1));//sao
        //enemy
        enemyVector.addElement(new WeaponEnemy(mainSprite, 14 * width, 4 * height, 0));
        enemyVector.addElement(new WeaponEnemy(mainSprite, 24 * width, 6 * height, 0));
        enemyVector.addElement(new WeaponEnemy(mainSprite, 20 * width, 7 * height, 1));
        enemyVector.addElement(new WeaponEnemy(mainSprite, 41 * width, 7 * height, 0));
        enemyVector.addElement(new WeaponEnemy(mainSprite, 69 * width, 0 * height, 0));
        enemyVector.addElement(new WeaponEnemy(mainSprite, 59 * width, 7 * height, 1));


    }
}
