/*
 * Builds a tall stage: every x falls between columns 1 and 18, while y runs from row 0 to row 52.
 * The constructor adds one background picture, then fills itemVector with two kind 4 SpecialItem
 * entries, ObstackleItem entries of several kinds, bridges, traps, coin groups and an NPC. Two
 * RunEnemy and three FlyEnemy objects go to enemyVector. No kind 5 SpecialItem is added here; the
 * NPC of kind 3 at column 17, row 0 is the last entry in itemVector.
 */
import java.io.IOException;

class Stage11 extends StageScene {
    public Stage11(MainSprite mainSprite) throws IOException {
        setVector(mainSprite);
        backgroundVector.addElement(new SceneCreate(mainSprite, null,
                gameDesign.getMorningBG2(), 0, mainSprite.getHeight, 0, 0, 0));

        // These two use kind 4, the kind Stage1 labels as the life-adding mushroom, and sit at
        // rows 12 and 9.
        itemVector.addElement(new SpecialItem(mainSprite, width * 16,
                height * 12, 4));
        itemVector.addElement(new SpecialItem(mainSprite, width * 11,
                height * 9, 4));
        // ObstackleItem kinds vary here: 8 and 6 side by side on row 42, then 5, 5 and 4 across
        // columns 5 to 7 on row 18, and 0 for the three at row 51.
        itemVector.addElement(new ObstackleItem(mainSprite, width * 17,
                height * 42, 8));
        itemVector.addElement(new ObstackleItem(mainSprite, width * 18,
                height * 42, 6));
        itemVector.addElement(new ObstackleItem(mainSprite, width * 6,
                height * 18, 5));
        itemVector.addElement(new ObstackleItem(mainSprite, width * 5,
                height * 18, 5));
        itemVector.addElement(new ObstackleItem(mainSprite, width * 7,
                height * 18, 4));
        itemVector.addElement(new ObstackleItem(mainSprite, width * 1,
                height * 51, 0));
        itemVector.addElement(new ObstackleItem(mainSprite, width * 2,
                height * 51, 0));
        itemVector.addElement(new ObstackleItem(mainSprite, width * 3,
                height * 51, 0));
        // Every bridge here has a last value of 1 or 2, and each sits on a different row; in list
        // order the rows are 43, 29, 14, 4 and 1.
        itemVector.addElement(new BridgeItem(mainSprite, width * 12,
                height * 43, 0, 1));
        itemVector.addElement(new BridgeItem(mainSprite,
                width * 3, height * 29, 0, 1));
        itemVector.addElement(new BridgeItem(mainSprite,
                width * 10, height * 14, 0, 1));
        itemVector.addElement(new BridgeItem(mainSprite,
                width * 7, height * 4, 0, 2));
        itemVector.addElement(new BridgeItem(mainSprite,
                width * 8, height * 1, 0, 2));
        //陷阱
        itemVector.addElement(new TrapItem(mainSprite, width * 9,
                height * 52, 2));
        // Both kind 1 traps share row 28, at columns 11 and 14, leaving columns 12 and 13 between
        // them.
        itemVector.addElement(new TrapItem(mainSprite, width * 11,
                height * 28, 1));
        itemVector.addElement(new TrapItem(mainSprite, width * 14,
                height * 28, 1));
        //钱币
        itemVector.addElement(new EatableItem(mainSprite, width * 13,
                height * 52, 6));
        // Row 52 gets a run of five kind 6 coins at columns 13 to 17, the same row as the kind 2
        // trap at column 9.
        itemVector.addElement(new EatableItem(mainSprite, width * 14,
                height * 52, 6));
        itemVector.addElement(new EatableItem(mainSprite, width * 15,
                height * 52, 6));
        itemVector.addElement(new EatableItem(mainSprite, width * 16,
                height * 52, 6));
        itemVector.addElement(new EatableItem(mainSprite, width * 17,
                height * 52, 6));
        // Columns 12 and 13 over rows 46 and 47 form a two by two block of kind 3.
        itemVector.addElement(new EatableItem(mainSprite, width * 12,
                height * 46, 3));
        itemVector.addElement(new EatableItem(mainSprite, width * 13,
                height * 46, 3));
        itemVector.addElement(new EatableItem(mainSprite, width * 12,
                height * 47, 3));
        itemVector.addElement(new EatableItem(mainSprite, width * 13,
                height * 47, 3));
        // Rows 31 and 30 each get five coins at columns 1 to 5, kind 2 on row 31 and kind 3 on row
        // 30; row 36 later gets four kind 4 coins at columns 2 to 5.
        itemVector.addElement(new EatableItem(mainSprite,
                width * 1, height * 31, 2));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 2, height * 31, 2));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 3, height * 31, 2));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 4, height * 31, 2));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 5, height * 31, 2));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 1, height * 30, 3));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 2, height * 30, 3));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 3, height * 30, 3));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 4, height * 30, 3));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 5, height * 30, 3));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 2, height * 36, 4));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 3, height * 36, 4));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 4, height * 36, 4));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 5, height * 36, 4));
        // The kind 7 coins over rows 24 to 27 alternate columns: 12 and 14, then 11, 13 and 15,
        // then 10 and 16, then 11 and 13, so no two in one row are adjacent.
        itemVector.addElement(new EatableItem(mainSprite,
                width * 12, height * 24, 7));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 14, height * 24, 7));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 11, height * 25, 7));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 13, height * 25, 7));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 15, height * 25, 7));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 10, height * 26, 7));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 16, height * 26, 7));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 11, height * 27, 7));
        itemVector.addElement(new EatableItem(mainSprite,
                width * 13, height * 27, 7));
        // Column 15, row 27 completes that pattern, but with kind 1 instead of kind 7.
        itemVector.addElement(new EatableItem(mainSprite,
                width * 15, height * 27, 1));
        // A single kind 1 eatable stands apart from the groups at column 1, row 8.
        itemVector.addElement(new EatableItem(mainSprite,
                width * 1, height * 8, 1));
        // The RunEnemy objects sit near opposite ends of the height, at rows 48 and 6.
        enemyVector.addElement(new RunEnemy(mainSprite,
                width * 3, height * 48));
        enemyVector.addElement(new RunEnemy(mainSprite,
                width * 2, height * 6));
        enemyVector.addElement(new FlyEnemy(mainSprite,
                width * 11, height * 36));
        enemyVector.addElement(new FlyEnemy(mainSprite, width
                * 8, height * 22));
        enemyVector.addElement(new FlyEnemy(mainSprite, width
                * 9, height * 1));
        // The NPC is appended to itemVector, not enemyVector, with kind 3; at row 0 it has the
        // smallest y in the stage.
        itemVector.addElement(new NPC(mainSprite, width
                * 17, height * 0, 3));
    }
}
