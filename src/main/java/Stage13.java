/*
 * Builds one level in its constructor by filling lists inherited from StageScene. A morning
 * backdrop and six clouds go into backgroundVector. Traps, pickups and a code-5 SpecialItem go
 * into itemVector, and four FlyEnemy objects go into enemyVector. Most positions are multiples of
 * the inherited width and height, so 13 * width is column 13 of that grid. Small added constants
 * such as + 8 or + 16 shift an object part of a cell.
 */
import java.io.IOException;

class Stage13 extends StageScene {

    /**
     * No IOException is caught here, so one thrown while building passes straight to the caller,
     * and the caller then never receives a half-built stage object.
     */
    public Stage13(MainSprite mainSprite) throws IOException {
        super();
        // Every addElement below comes after setVector(mainSprite); keep that order.
        setVector(mainSprite);
        //background
        backgroundVector.addElement(new SceneCreate(mainSprite, null, gameDesign.getMorningBG2(), 0, mainSprite.getHeight, 0, 0, 0));
        // Clouds start past mainSprite.getWidth, the right edge. Each pair shares a y band and the
        // same sixth argument (-14, -12, -10). Within each band they start 80 apart: 90 and 10,
        // then 170 and 110.
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth + 90, 30, 0, -14, 0));
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth + 10, 30, 0, -14, 0));
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth + 170, 80, 0, -12, 0));
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth + 110, 80, 0, -12, 0));
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth + 170, 130, 0, -10, 0));
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign.getCloud2(), null, mainSprite.getWidth + 110, 130, 0, -10, 0));
        //item
        itemVector.addElement(new TrapItem(mainSprite, 13 * width, 4 * height, 2)); //nasa
        itemVector.addElement(new TrapItem(mainSprite, 16 * width, 4 * height, 2)); //nasa
        // The traps at columns 13 and 16 pass 2 as the last argument. This one between them passes
        // 1 and sits eight units into column 14.
        itemVector.addElement(new TrapItem(mainSprite, 14 * width + 8, 4 * height, 1)); //nasa
        itemVector.addElement(new TrapItem(mainSprite, 20 * width, 5 * height, 1)); //nasa
        itemVector.addElement(new TrapItem(mainSprite, 23 * width, 5 * height, 1)); //nasa
        itemVector.addElement(new TrapItem(mainSprite, 30 * width, 8 * height, 1)); //nasa
        itemVector.addElement(new TrapItem(mainSprite, 33 * width, 9 * height, 2)); //nasa
        // Five coins run along row 1 at columns 19 to 23, each 16 units right of its column. For a
        // width of 32 the first lands at x = 19 * 32 + 16 = 624.
        itemVector.addElement(new EatableItem(mainSprite, 19 * width + 16, height, 4)); //coin
        itemVector.addElement(new EatableItem(mainSprite, 20 * width + 16, height, 4)); //coin
        itemVector.addElement(new EatableItem(mainSprite, 21 * width + 16, height, 4)); //coin
        itemVector.addElement(new EatableItem(mainSprite, 22 * width + 16, height, 4)); //coin
        itemVector.addElement(new EatableItem(mainSprite, 23 * width + 16, height, 4)); //coin
        itemVector.addElement(new EatableItem(mainSprite, 33 * width + 16, 7 * height + 8, 1)); //sao
        // Ten code-7 pickups make a pattern over columns 62 to 69. There are pairs at 62-63 and
        // 68-69 on rows 3 and 7, plus one pair at 65-66 on row 5 in the middle.
        itemVector.addElement(new EatableItem(mainSprite, 62 * width, 3 * height, 7)); //beer
        itemVector.addElement(new EatableItem(mainSprite, 63 * width, 3 * height, 7)); //beer
        itemVector.addElement(new EatableItem(mainSprite, 68 * width, 3 * height, 7)); //beer
        itemVector.addElement(new EatableItem(mainSprite, 69 * width, 3 * height, 7)); //beer
        itemVector.addElement(new EatableItem(mainSprite, 62 * width, 7 * height, 7)); //beer
        itemVector.addElement(new EatableItem(mainSprite, 63 * width, 7 * height, 7)); //beer
        itemVector.addElement(new EatableItem(mainSprite, 68 * width, 7 * height, 7)); //beer
        itemVector.addElement(new EatableItem(mainSprite, 69 * width, 7 * height, 7)); //beer
        itemVector.addElement(new EatableItem(mainSprite, 65 * width, 5 * height, 7)); //beer
        itemVector.addElement(new EatableItem(mainSprite, 66 * width, 5 * height, 7)); //beer
        // 0 * height is simply y = 0. These six code-2 pickups span columns 63 to 68, above the
        // code-7 pattern.
        itemVector.addElement(new EatableItem(mainSprite, 63 * width, 0 * height, 2)); //nam
        itemVector.addElement(new EatableItem(mainSprite, 64 * width, 0 * height, 2)); //nam
        itemVector.addElement(new EatableItem(mainSprite, 65 * width, 0 * height, 2)); //nam
        itemVector.addElement(new EatableItem(mainSprite, 66 * width, 0 * height, 2)); //nam
        itemVector.addElement(new EatableItem(mainSprite, 67 * width, 0 * height, 2)); //nam
        itemVector.addElement(new EatableItem(mainSprite, 68 * width, 0 * height, 2)); //nam
        // The code-2 run is repeated on row 7 for columns 83 to 87, and code-3 pickups follow on
        // the same row at 91 to 94.
        itemVector.addElement(new EatableItem(mainSprite, 83 * width, 7 * height, 2)); //nam
        itemVector.addElement(new EatableItem(mainSprite, 84 * width, 7 * height, 2)); //nam
        itemVector.addElement(new EatableItem(mainSprite, 85 * width, 7 * height, 2)); //nam
        itemVector.addElement(new EatableItem(mainSprite, 86 * width, 7 * height, 2)); //nam
        itemVector.addElement(new EatableItem(mainSprite, 87 * width, 7 * height, 2)); //nam
        itemVector.addElement(new EatableItem(mainSprite, 91 * width, 7 * height, 3)); //du
        itemVector.addElement(new EatableItem(mainSprite, 92 * width, 7 * height, 3)); //du
        itemVector.addElement(new EatableItem(mainSprite, 93 * width, 7 * height, 3)); //du
        itemVector.addElement(new EatableItem(mainSprite, 94 * width, 7 * height, 3)); //du
        itemVector.addElement(new EatableItem(mainSprite, 87 * width, 0 * height, 1)); //sao
        // This x is a raw 16, not a multiple of width, so the item sits near the left edge of the
        // level rather than next to column 87.
        itemVector.addElement(new EatableItem(mainSprite, 16, 0 * height, 1)); //sao
        // These coins on row 4, columns 89 to 93, lie three rows above the code-3 run and share
        // its columns 91 to 93.
        itemVector.addElement(new EatableItem(mainSprite, 89 * width, 4 * height, 4)); //coin
        itemVector.addElement(new EatableItem(mainSprite, 90 * width, 4 * height, 4)); //coin
        itemVector.addElement(new EatableItem(mainSprite, 91 * width, 4 * height, 4)); //coin
        itemVector.addElement(new EatableItem(mainSprite, 92 * width, 4 * height, 4)); //coin
        itemVector.addElement(new EatableItem(mainSprite, 93 * width, 4 * height, 4)); //coin

        //enemy
        enemyVector.addElement(new FlyEnemy(mainSprite, 41 * width, 1 * height));
        enemyVector.addElement(new FlyEnemy(mainSprite, 28 * width, 2 * height));
        enemyVector.addElement(new FlyEnemy(mainSprite, 48 * width, 4 * height));
        enemyVector.addElement(new FlyEnemy(mainSprite, 44 * width, 8 * height));

        //end
        itemVector.addElement(new SpecialItem(mainSprite, 99 * width, 6 * height, 5));  //end stage


    }
}
