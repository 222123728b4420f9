/*
 * Builds the first stage entirely in its constructor by appending objects to three inherited
 * lists. backgroundVector gets one background picture and three clouds. itemVector gets the kind 4
 * SpecialItem entries, coin blocks, an ObstackleItem, traps and the kind 5 SpecialItem labelled as
 * the pole. enemyVector gets five NormalEnemy and two FlyEnemy objects. Every position is a column
 * or row count multiplied by the inherited width and height, sometimes nudged by a few units,
 * across columns 6 to 98 and rows 0 to 7. Nothing is read back here; the constructor only appends,
 * so each list keeps the order written below.
 */
import java.io.IOException;

/**
 * Declares no fields of its own; backgroundVector, itemVector, enemyVector, gameDesign, width and
 * height are all inherited.
 */
class Stage1 extends StageScene {
    /**
     * Declares IOException, so an IOException raised by any call below propagates out and the
     * caller gets no stage object.
     */
    public Stage1(MainSprite mainSprite) throws IOException {
        // Kept first so that whatever setVector prepares from the sprite is done before the
        // inherited lists and sizes below are used; moving it later would run those lines first.
        setVector(mainSprite);

        // The background image goes in the third argument with the second left null, the reverse
        // of the clouds below; its x is 0 and its y is mainSprite.getHeight.
        backgroundVector.addElement(new SceneCreate(mainSprite, null,
                gameDesign.getMorningBG1(), 0, mainSprite.getHeight, 0, 0, 0));
        //云
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign
                .getCloud2(), null, mainSprite.getWidth + 90, 20, 0, -4, 0));
        // The three clouds share y 20 and the trailing 0, -4, 0 and differ only in start x:
        // getWidth plus 90, 10 and 170, which sorted is 10, 90, 170, spaced 80 apart.
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign
                .getCloud2(), null, mainSprite.getWidth + 10, 20, 0, -4, 0));
        backgroundVector.addElement(new SceneCreate(mainSprite, gameDesign
                .getCloud2(), null, mainSprite.getWidth + 170, 20, 0, -4, 0));

        //特殊道具
        // 黑蘑菇 加命
        itemVector.addElement(new SpecialItem(mainSprite, width * 24, height * 4,
                4));
        // The two kind 4 entries sit at column 24, row 4 and column 68, row 7; the first shares
        // column 24 with the coins on rows 1 and 2.
        itemVector.addElement(new SpecialItem(mainSprite, width * 68, height * 7,
                4));

        // 钱币
        itemVector.addElement(new EatableItem(mainSprite, width * 6, height * 1,
                2));
        // Coins are laid in small blocks, one entry per cell: columns 6 to 8 across rows 1 and 2
        // give six entries of kind 2.
        itemVector.addElement(new EatableItem(mainSprite, width * 7, height * 1,
                2));
        itemVector.addElement(new EatableItem(mainSprite, width * 8, height * 1,
                2));
        itemVector.addElement(new EatableItem(mainSprite, width * 6, height * 2,
                2));
        itemVector.addElement(new EatableItem(mainSprite, width * 7, height * 2,
                2));
        itemVector.addElement(new EatableItem(mainSprite, width * 8, height * 2,
                2));
        // The block at columns 34 and 35, rows 4 and 5, is kind 3 except its last cell, which uses
        // kind 9.
        itemVector.addElement(new EatableItem(mainSprite, width * 34, height * 4,
                3));
        itemVector.addElement(new EatableItem(mainSprite, width * 35, height * 4,
                3));
        itemVector.addElement(new EatableItem(mainSprite, width * 34, height * 5,
                3));
        itemVector.addElement(new EatableItem(mainSprite, width * 35, height * 5,
                9));
        itemVector.addElement(new EatableItem(mainSprite, width * 12, height * 1,
                2));
        itemVector.addElement(new EatableItem(mainSprite, width * 13, height * 1,
                2));
        itemVector.addElement(new EatableItem(mainSprite, width * 14, height * 1,
                2));
        itemVector.addElement(new EatableItem(mainSprite, width * 12, height * 2,
                2));
        // The middle cell of row 2 in the column 12 to 14 block takes kind 1 while its five
        // neighbours take kind 2.
        itemVector.addElement(new EatableItem(mainSprite, width * 13, height * 2,
                1));
        itemVector.addElement(new EatableItem(mainSprite, width * 14, height * 2,
                2));
        // Adding 16 moves this pair off the grid line, so column 18 gives x = width * 18 + 16; the
        // pair at columns 24 and 25 stays on the grid.
        itemVector.addElement(new EatableItem(mainSprite, width * 18 + 16,
                height * 1, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 19 + 16,
                height * 1, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 24,
                height * 1, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 25,
                height * 1, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 18 + 16,
                height * 2, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 19 + 16,
                height * 2, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 24,
                height * 2, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 25,
                height * 2, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 46,
                height * 2, 3));
        itemVector.addElement(new EatableItem(mainSprite, width * 47,
                height * 2, 3));
        itemVector.addElement(new EatableItem(mainSprite, width * 46,
                height * 3, 3));
        itemVector.addElement(new EatableItem(mainSprite, width * 47,
                height * 3, 3));
        itemVector.addElement(new EatableItem(mainSprite, width * 48,
                height * 2, 3));
        // 48 * width is the same product as width * 48; with this entry, columns 46 to 48 on rows
        // 2 and 3 form a full three by two block of kind 3.
        itemVector.addElement(new EatableItem(mainSprite, 48 * width,
                height * 3, 3));
        itemVector.addElement(new EatableItem(mainSprite, width * 52,
                height * 2, 3));
        itemVector.addElement(new EatableItem(mainSprite, 53 * width,
                height * 2, 3));
        itemVector.addElement(new EatableItem(mainSprite, 62 * width,
                height * 2, 3));
        itemVector.addElement(new EatableItem(mainSprite, 63 * width,
                height * 2, 3));
        itemVector.addElement(new EatableItem(mainSprite, 67 * width,
                height * 0, 9));
        // Row 0 at columns 67 to 69 holds three different kinds, 9, 1 and 3, one per cell.
        itemVector.addElement(new EatableItem(mainSprite, 68 * width,
                height * 0, 1));
        itemVector.addElement(new EatableItem(mainSprite, 69 * width,
                height * 0, 3));
        // 梯子
        itemVector.addElement(new ObstackleItem(mainSprite, 82 * width,
                height * 4, 1));
        // Traps follow under the same label; this one is offset 10 units right of column 71, and
        // the next two 3 units left of columns 84 and 89.
        itemVector.addElement(new TrapItem(mainSprite, 71 * width + 10,
                height * 4, 2));
        itemVector.addElement(new TrapItem(mainSprite, 84 * width - 3,
                height * 7, 1));
        itemVector.addElement(new TrapItem(mainSprite, 89 * width - 3,
                height * 7, 1));
        // 普通兵
        enemyVector
                .addElement(new NormalEnemy(mainSprite, width * 25, height * 7));
        // Enemies go to enemyVector rather than itemVector; a NormalEnemy takes only the sprite
        // and a position, with no kind argument.
        enemyVector.addElement(new NormalEnemy(mainSprite, width * 58, height
                * 3));
        enemyVector.addElement(new NormalEnemy(mainSprite, width * 31,
                height * 0));
        enemyVector.addElement(new NormalEnemy(mainSprite, width * 77,
                height * 5));
        enemyVector
                .addElement(new NormalEnemy(mainSprite, width * 96, height * 7));
        // 飞行兵
        enemyVector
                .addElement(new FlyEnemy(mainSprite, width * 48, height * 3));
        // The FlyEnemy at column 48, row 3 has the same coordinates as the coin added at 48 *
        // width, height * 3.
        enemyVector
                .addElement(new FlyEnemy(mainSprite, width * 87, height * 2));
        //旗杆
        itemVector.addElement(new SpecialItem(mainSprite,
                width * 98, height * 7, 5));
    }
}
