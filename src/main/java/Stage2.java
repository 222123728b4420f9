/*
 * Builds a morning level in its constructor. One backdrop and two clouds go into backgroundVector.
 * Obstacles, pickups, traps, a BridgeItem and an NPC go into itemVector. Three enemy classes go
 * into enemyVector. Positions are multiples of the inherited width and height, with small offsets
 * such as - 8 or - 16 where an object must sit part of a cell off the grid.
 */
import java.io.IOException;

class Stage2 extends StageScene {

    /**
     * No IOException is caught here, so one thrown while building passes straight to the caller.
     */
    public Stage2(MainSprite mainSprite) throws IOException {
        super();
        setVector(mainSprite);
        //background
        backgroundVector.addElement(new SceneCreate(mainSprite, null, gameDesign.getMorningBG1(), 0, mainSprite.getHeight, 0, 0, 0));
        // Both clouds share y 20 and the sixth argument -2. They start past mainSprite.getWidth, 90
        // apart.
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth + 10, 20, 0, -2, 0));
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth + 100, 20, 0, -2, 0));

        //item                                                   

        itemVector.addElement(new SpecialItem(mainSprite, 43 * width, 7 * height, 4)); //tro vang di dong ngang 
        // 86 * width - 8 puts this item eight units left of column 86, the same column as an
        // ObstackleItem on row 4.
        itemVector.addElement(new SpecialItem(mainSprite, 86 * width - 8, 6 * height, 4)); //tro vang di dong ngang
        itemVector.addElement(new ObstackleItem(mainSprite, 5 * width, 4 * height, 1)); //cay
        itemVector.addElement(new ObstackleItem(mainSprite, 15 * width, 4 * height, 6)); //cay
        itemVector.addElement(new ObstackleItem(mainSprite, 62 * width, 4 * height, 2)); //cay
        itemVector.addElement(new ObstackleItem(mainSprite, 86 * width, 4 * height, 2)); //cay
        // Columns 1 and 2 on row 4 lie under the code-3 pickups at columns 1 to 3, rows 2 and 3.
        itemVector.addElement(new ObstackleItem(mainSprite, 1 * width, 4 * height, 0)); //vien da
        itemVector.addElement(new ObstackleItem(mainSprite, 2 * width, 4 * height, 0)); //vien da

        itemVector.addElement(new EatableItem(mainSprite, 1 * width, 2 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 2 * width, 2 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 3 * width, 2 * height, 3)); //luu

        itemVector.addElement(new EatableItem(mainSprite, 1 * width, 3 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 2 * width, 3 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 3 * width, 3 * height, 3)); //luu

        // Code-2 pickups alternate between two rows. Even columns 10 to 14 are on row 0 and odd
        // columns 9 to 15 are on row 1, seven items in a checker pattern.
        itemVector.addElement(new EatableItem(mainSprite, 10 * width, 0 * height, 2)); //tran
        itemVector.addElement(new EatableItem(mainSprite, 12 * width, 0 * height, 2)); //tran
        itemVector.addElement(new EatableItem(mainSprite, 14 * width, 0 * height, 2)); //tran

        itemVector.addElement(new EatableItem(mainSprite, 9 * width, 1 * height, 2)); //tran
        itemVector.addElement(new EatableItem(mainSprite, 11 * width, 1 * height, 2)); //tran
        itemVector.addElement(new EatableItem(mainSprite, 13 * width, 1 * height, 2)); //tran
        itemVector.addElement(new EatableItem(mainSprite, 15 * width, 1 * height, 2)); //tran




        itemVector.addElement(new EatableItem(mainSprite, 23 * width, 3 * height, 9)); //cai hop



        itemVector.addElement(new EatableItem(mainSprite, 44 * width, 0 * height, 4)); //coin
        itemVector.addElement(new EatableItem(mainSprite, 45 * width, 0 * height, 4)); //coin
        itemVector.addElement(new EatableItem(mainSprite, 44 * width, 1 * height, 4)); //coin
        itemVector.addElement(new EatableItem(mainSprite, 45 * width, 1 * height, 4)); //coin                                                                       
        itemVector.addElement(new EatableItem(mainSprite, 63 * width, 3 * height, 4)); //coin
        // This star is added between the coins at columns 63 and 64. Its y, 7 * height - 16, puts
        // it sixteen units above row 7.
        itemVector.addElement(new EatableItem(mainSprite, 64 * width, 7 * height - 16, 1)); //sao
        itemVector.addElement(new EatableItem(mainSprite, 64 * width, 3 * height, 4)); //coin

        itemVector.addElement(new EatableItem(mainSprite, 72 * width, 3 * height, 4)); //coin
        itemVector.addElement(new EatableItem(mainSprite, 73 * width, 3 * height, 4)); //coin

        // -1 * height gives a negative y, one row above row 0.
        itemVector.addElement(new EatableItem(mainSprite, 83 * width, -1 * height, 4)); //coin
        itemVector.addElement(new EatableItem(mainSprite, 84 * width, -1 * height, 4)); //coin
        itemVector.addElement(new EatableItem(mainSprite, 89 * width, -1 * height, 1)); //sao

        // Three traps pass code 1, at columns 21, 83 and 90. The trap at column 48, row 2 passes
        // code 2.
        itemVector.addElement(new TrapItem(mainSprite, 21 * width, 7 * height, 1));
        itemVector.addElement(new TrapItem(mainSprite, 48 * width, 2 * height, 2));
        itemVector.addElement(new TrapItem(mainSprite, 83 * width, 6 * height, 1));
        itemVector.addElement(new TrapItem(mainSprite, 90 * width, 6 * height, 1));
        // Unlike the other items, BridgeItem takes two trailing arguments, here 0 and 1.
        itemVector.addElement(new BridgeItem(mainSprite,93 * width,6*height,0,1));
        

        //enemy  
        enemyVector.addElement(new NormalEnemy(mainSprite, 20 * width, 7 * height));
        enemyVector.addElement(new NormalEnemy(mainSprite, 29 * width, 7 * height));
        enemyVector.addElement(new NormalEnemy(mainSprite, 36 * width, 7 * height));
        enemyVector.addElement(new RunEnemy(mainSprite, 12 * width + 16, 3 * height));
        enemyVector.addElement(new RunEnemy(mainSprite, 53 * width, -1 * height));
        enemyVector.addElement(new RunEnemy(mainSprite, 68 * width, 4 * height));
        enemyVector.addElement(new FlyEnemy(mainSprite, 23 * width, 2 * height));
        enemyVector.addElement(new FlyEnemy(mainSprite, 86 * width, -1 * height));
        enemyVector.addElement(new FlyEnemy(mainSprite, 64 * width, 0 * height));




        //NPC
        itemVector.addElement(new NPC(mainSprite, 98 * width, 6 * height, 1)); //npc doi thoai    

    }
}
