/*
 * Builds stage 12. backgroundVector gets a picture and six clouds in three rows. itemVector gets
 * traps, coin patterns and the kind 5 SpecialItem. enemyVector gets eight FlyEnemy objects, the
 * only enemy type used here. Items span columns 4 to 98 and rows 0 to 9. Many coin groups are
 * placed around traps: a run on row 0 shares columns with the row 2 traps at columns 29 and 31,
 * and columns of coins stand beside the row 9 traps at columns 42 and 46.
 */
import java.io.IOException;

class Stage12 extends StageScene {
    public Stage12(MainSprite mainSprite) throws IOException {
        setVector(mainSprite);

        // Same background arguments as Stage10 and Stage11.
        backgroundVector.addElement(new SceneCreate(mainSprite, null,
                gameDesign.getMorningBG2(), 0, mainSprite.getHeight, 0, 0, 0));
        //云
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign
                .getCloud2(), null, mainSprite.getWidth + 90, 30,
                0, -14, 0));
        // Clouds come in pairs per row: y 30 with sixth argument -14, y 80 with -12 and y 130 with
        // -10, so that value rises by 2 for each row.
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign
                .getCloud2(), null, mainSprite.getWidth + 10, 30,
                0, -14, 0));

        // The y 30 pair starts at getWidth plus 90 and plus 10, 80 apart, while the y 80 and y 130
        // pairs use plus 170 and plus 110, 60 apart.
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign
                .getCloud2(), null, mainSprite.getWidth + 170, 80,
                0, -12, 0));
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign
                .getCloud2(), null, mainSprite.getWidth + 110, 80,
                0, -12, 0));

        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign
                .getCloud2(), null, mainSprite.getWidth + 170, 130,
                0, -10, 0));
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign
                .getCloud2(), null, mainSprite.getWidth + 110, 130,
                0, -10, 0));
        //陷阱
        itemVector.addElement(new TrapItem(mainSprite, width * 30, height * 9,
                1));
        // The kind 2 traps at columns 29 and 31 on row 2 share columns with the row 0 coins at
        // columns 28 to 32.
        itemVector.addElement(new TrapItem(mainSprite, width * 29, height * 2,
                2));
        itemVector.addElement(new TrapItem(mainSprite, width * 31, height * 2,
                2));
        itemVector.addElement(new TrapItem(mainSprite, width * 67, height * 1,
                1));
        // width * 69 - 16 moves this trap 16 units left of column 69, the same shift used on x by
        // the kind 3 coins near column 69.
        itemVector.addElement(new TrapItem(mainSprite, width * 69 - 16,
                height * 6, 2));
        itemVector.addElement(new TrapItem(mainSprite, width * 89,
                height * 5, 2));
        itemVector.addElement(new TrapItem(mainSprite, width * 42,
                height * 9, 2));
        // Each trap at columns 42 and 46 on row 9 gets a column of three kind 2 coins at that
        // column plus 16 on rows 5 to 7; coins at columns 43 to 45 on row 4 join the two columns.
        itemVector.addElement(new TrapItem(mainSprite, width * 46,
                height * 9, 2));


        //钱币
        itemVector.addElement(new EatableItem(mainSprite, width * 4,
                height * 8, 4));
        itemVector.addElement(new EatableItem(mainSprite, width * 5,
                height * 8, 4));
        itemVector.addElement(new EatableItem(mainSprite, width * 6,
                height * 8, 4));
        // Columns 14 to 17 on row 4 hold four kind 6 coins.
        itemVector.addElement(new EatableItem(mainSprite, width * 14,
                height * 4, 6));
        itemVector.addElement(new EatableItem(mainSprite, width * 15,
                height * 4, 6));
        itemVector.addElement(new EatableItem(mainSprite, width * 16,
                height * 4, 6));
        itemVector.addElement(new EatableItem(mainSprite, width * 17,
                height * 4, 6));
        // The kind 7 coins form three runs: columns 29 to 31 on row 6, then columns 27 to 29 and
        // 32 to 34 on row 8. That leaves row 8 empty at columns 30 and 31, by the kind 1 trap at
        // column 30, row 9.
        itemVector.addElement(new EatableItem(mainSprite, width * 29,
                height * 6, 7));
        itemVector.addElement(new EatableItem(mainSprite, width * 30,
                height * 6, 7));
        itemVector.addElement(new EatableItem(mainSprite, width * 31,
                height * 6, 7));
        itemVector.addElement(new EatableItem(mainSprite, width * 27,
                height * 8, 7));
        itemVector.addElement(new EatableItem(mainSprite, width * 28,
                height * 8, 7));
        itemVector.addElement(new EatableItem(mainSprite, width * 29,
                height * 8, 7));
        itemVector.addElement(new EatableItem(mainSprite, width * 32,
                height * 8, 7));
        itemVector.addElement(new EatableItem(mainSprite, width * 33,
                height * 8, 7));
        itemVector.addElement(new EatableItem(mainSprite, width * 34,
                height * 8, 7));
        itemVector.addElement(new EatableItem(mainSprite, width * 28,
                height * 0, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 29,
                height * 0, 2));
        // Column 30 of the row 0 run uses kind 1 among kind 2 neighbours.
        itemVector.addElement(new EatableItem(mainSprite, width * 30,
                height * 0, 1));
        itemVector.addElement(new EatableItem(mainSprite, width * 31,
                height * 0, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 32,
                height * 0, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 42 +
                16, height * 5, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 42 +
                16, height * 6, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 42 +
                16, height * 7, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 46 +
                16, height * 5, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 46 +
                16, height * 6, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 46 +
                16, height * 7, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 43,
                height * 4, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 44,
                height * 4, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 45,
                height * 4, 2));
        // These kind 3 coins use x = width * n - 16 and y = height * r + 16; for n = 69 and r = 2
        // this entry lands at width * 69 - 16, height * 2 + 16. Together they surround the single
        // kind 1 coin, the only one in the group with no -16 on x.
        itemVector.addElement(new EatableItem(mainSprite, width * 69 -
                16, height * 2 + 16, 3));
        itemVector.addElement(new EatableItem(mainSprite, width * 70 -
                16, height * 2 + 16, 3));
        itemVector.addElement(new EatableItem(mainSprite, width * 68 -
                16, height * 3 + 16, 3));
        itemVector.addElement(new EatableItem(mainSprite, width * 71 -
                16, height * 3 + 16, 3));
        itemVector.addElement(new EatableItem(mainSprite, width * 68 -
                16, height * 4 + 16, 3));
        itemVector.addElement(new EatableItem(mainSprite, width * 69,
                height * 3 + 16, 1));
        itemVector.addElement(new EatableItem(mainSprite, width * 71 -
                16, height * 4 + 16, 3));
        // The last eatable, kind 1, sits 16 right of column 89 and 8 short of row 3, in the same
        // column as the kind 2 trap at row 5.
        itemVector.addElement(new EatableItem(mainSprite, width * 89 +
                16, height * 3 - 8, 1));
        // Every enemy here is a FlyEnemy; two of them share column 68, at rows 3 and 8, the column
        // used by the kind 3 coin group.
        enemyVector.addElement(new FlyEnemy(mainSprite, width * 37,
                height * 4));
        enemyVector.addElement(new FlyEnemy(mainSprite, width * 48,
                height * 1));
        enemyVector.addElement(new FlyEnemy(mainSprite, width * 55,
                height * 4));
        enemyVector.addElement(new FlyEnemy(mainSprite, width * 59,
                height * 0));
        enemyVector.addElement(new FlyEnemy(mainSprite, width * 68,
                height * 3));
        enemyVector.addElement(new FlyEnemy(mainSprite, width * 68,
                height * 8));
        enemyVector.addElement(new FlyEnemy(mainSprite, width * 78,
                height * 3));
        enemyVector.addElement(new FlyEnemy(mainSprite, width * 93,
                height * 6));
        //旗杆
        itemVector.addElement(new SpecialItem(mainSprite,
                width * 98, height * 5, 5));
    }
}
