/*
 * Builds a morning level in its constructor. One backdrop and three clouds go into
 * backgroundVector. Rows of code-3 and code-2 pickups broken up by stars, traps, and an end item
 * with code 5 go into itemVector. NormalEnemy and FlyEnemy objects go into enemyVector. Positions
 * are multiples of the inherited width and height; a few traps are shifted by 8 units.
 */
import java.io.IOException;

class Stage3 extends StageScene {

    /**
     * No IOException is caught here, so one thrown while building passes straight to the caller.
     */
    public Stage3(MainSprite mainSprite) throws IOException {
        super();
        setVector(mainSprite);
        //background
        backgroundVector.addElement(new SceneCreate(mainSprite, null, gameDesign.getMorningBG1(), 0, mainSprite.getHeight, 0, 0, 0));
        // Three clouds share y 20 and the sixth argument -10. They start at 90, 10 and 170 past
        // mainSprite.getWidth, each 80 from the next.
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth + 90, 20, 0, -10, 0));
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth + 10, 20, 0, -10, 0));
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth + 170, 20, 0, -10, 0));

        //item
        itemVector.addElement(new EatableItem(mainSprite, 36 * width, 7 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 37 * width, 7 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 38 * width, 7 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 39 * width, 7 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 40 * width, 7 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 41 * width, 7 * height, 1)); //sao
        itemVector.addElement(new EatableItem(mainSprite, 42 * width, 7 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 43 * width, 7 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 44 * width, 7 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 45 * width, 7 * height, 3)); //luu

        // This star at column 62 is added before the code-2 run at columns 49 to 53, so list order
        // does not follow column order.
        itemVector.addElement(new EatableItem(mainSprite, 62 * width, 2 * height, 1)); //sao
        itemVector.addElement(new EatableItem(mainSprite, 49 * width, 6 * height, 2)); //tran
        itemVector.addElement(new EatableItem(mainSprite, 50 * width, 6 * height, 2)); //tran
        itemVector.addElement(new EatableItem(mainSprite, 51 * width, 6 * height, 2)); //tran
        itemVector.addElement(new EatableItem(mainSprite, 52 * width, 6 * height, 2)); //tran
        itemVector.addElement(new EatableItem(mainSprite, 53 * width, 6 * height, 2)); //tran

        // Columns 14 to 19 on row 3 repeat the row-7 pattern with a star at column 16. The traps
        // at columns 15 and 17 on row 5 sit two rows below.
        itemVector.addElement(new EatableItem(mainSprite, 14 * width, 3 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 15 * width, 3 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 16 * width, 3 * height, 1)); //sao
        itemVector.addElement(new EatableItem(mainSprite, 17 * width, 3 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 18 * width, 3 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 19 * width, 3 * height, 3)); //luu

        itemVector.addElement(new EatableItem(mainSprite, 72 * width, 2 * height, 2)); //tran
        itemVector.addElement(new EatableItem(mainSprite, 73 * width, 2 * height, 2)); //tran
        itemVector.addElement(new EatableItem(mainSprite, 74 * width, 2 * height, 2)); //tran

        // Code-3 pickups at odd columns 71, 73 and 75 sit one row below the code-2 pickups at 72
        // to 74. Column 73 therefore has one of each.
        itemVector.addElement(new EatableItem(mainSprite, 71 * width, 3 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 73 * width, 3 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 75 * width, 3 * height, 3)); //luu      

        itemVector.addElement(new EatableItem(mainSprite, 90 * width, 4 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 91 * width, 4 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 92 * width, 4 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 93 * width, 4 * height, 3)); //luu
        itemVector.addElement(new EatableItem(mainSprite, 94 * width, 4 * height, 3)); //luu 

        // These traps on row 9 share columns 38 and 41 with the row-7 pickups two rows above.
        itemVector.addElement(new TrapItem(mainSprite, 38 * width, 9 * height, 2));   //nasa 
        itemVector.addElement(new TrapItem(mainSprite, 41 * width, 9 * height, 2));   //nasa  
        // The -8 and +8 offsets put these two traps width + 16 apart, since (51w + 8) - (50w - 8)
        // = w + 16. With a width of 16 that gap is 32.
        itemVector.addElement(new TrapItem(mainSprite, 50 * width - 8, 4 * height, 1));   //nasa
        itemVector.addElement(new TrapItem(mainSprite, 51 * width + 8, 4 * height, 1));   //nasa
        itemVector.addElement(new TrapItem(mainSprite, 60 * width + 8, 3 * height, 1));   //nasa
        itemVector.addElement(new TrapItem(mainSprite, 15 * width, 5 * height, 2));   //nasa
        itemVector.addElement(new TrapItem(mainSprite, 17 * width, 5 * height, 2));   //nasa


        //enemy
        enemyVector.addElement(new NormalEnemy(mainSprite, 10 * width, 7 * height));
        enemyVector.addElement(new NormalEnemy(mainSprite, 38 * width, 2 * height));
        // The enemies at columns 100 and 109 lie past the last pickups at column 94 and before the
        // end item.
        enemyVector.addElement(new NormalEnemy(mainSprite, 100 * width, 4 * height));
        enemyVector.addElement(new NormalEnemy(mainSprite, 109 * width, 3 * height));
        enemyVector.addElement(new FlyEnemy(mainSprite, 9 * width, 5 * height));
        enemyVector.addElement(new FlyEnemy(mainSprite, 21 * width, 1 * height));
        enemyVector.addElement(new FlyEnemy(mainSprite, 30 * width, 3 * height));
        enemyVector.addElement(new FlyEnemy(mainSprite, 48 * width, 6 * height));
        enemyVector.addElement(new FlyEnemy(mainSprite, 68 * width, 2 * height));
        enemyVector.addElement(new FlyEnemy(mainSprite, 92 * width, 4 * height));


        //end
        itemVector.addElement(new SpecialItem(mainSprite, 118 * width, 8 * height, 5));  //end stage



    }
}
