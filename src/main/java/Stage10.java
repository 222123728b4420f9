/*
 * Builds stage 10 in its constructor after setVector. backgroundVector gets one picture and no
 * clouds. itemVector gets bridges, traps, eatables, two BlockItem entries, an ObstackleItem, a
 * key, two SpecialItem entries labelled as life-reducing mushrooms, and the pole. enemyVector gets
 * one NormalEnemy, one RunEnemy and three FlyEnemy objects. Positions are grid multiples of width
 * and height; five items sit one row before row 0, and a few are nudged by 8 or 16 units.
 */
import java.io.IOException;

class Stage10 extends StageScene {
    public Stage10(MainSprite mainSprite) throws IOException {
        setVector(mainSprite);
        // Uses getMorningBG2 in place of Stage1's getMorningBG1; all other arguments are the same.
        backgroundVector.addElement(new SceneCreate(mainSprite, null,
                gameDesign.getMorningBG2(), 0, mainSprite.getHeight, 0, 0, 0));

        // BridgeItem takes a fourth value, 0 for every bridge here, and a last value of 1, 2 or 3
        // that varies per bridge; entries are not sorted by column, and since they are only
        // appended the order is simply kept.
        itemVector.addElement(new BridgeItem(mainSprite, width * 9,
                height * 1, 0, 2));
        itemVector.addElement(new BridgeItem(mainSprite, width * 58 + 16,
                height * 5, 0, 1));
        itemVector.addElement(new BridgeItem(mainSprite, width * 41,
                height * 5, 0, 1));
        itemVector.addElement(new BridgeItem(mainSprite, width * 22,
                height * 7, 0, 2));
        itemVector.addElement(new BridgeItem(mainSprite, width * 27,
                height * 5, 0, 3));
        itemVector.addElement(new BridgeItem(mainSprite, width * 61 + 16,
                height * 3, 0, 2));
        // Columns 47, 48 and 49 on row 6 each get one kind 1 trap, forming a three-cell run.
        itemVector.addElement(new TrapItem(mainSprite, width * 47,
                height * 6, 1));
        itemVector.addElement(new TrapItem(mainSprite, width * 48,
                height * 6, 1));
        itemVector.addElement(new TrapItem(mainSprite, width * 49,
                height * 6, 1));
        itemVector.addElement(new TrapItem(mainSprite, width * 57,
                height * 7, 2));
        // The kind 2 traps on row 8 at columns 68 and 70 leave column 69 open; the RunEnemy is set
        // at column 69, and the kind 1 eatable at column 69 plus 16.
        itemVector.addElement(new TrapItem(mainSprite, width * 68,
                height * 8, 2));
        itemVector.addElement(new TrapItem(mainSprite, width * 70,
                height * 8, 2));
        //隐藏物品
        itemVector.addElement(new EatableItem(mainSprite, width * 2,
                -1 * height, 6));
        // -1 * height places these five on row -1, one row before row 0; for a height h the y is
        // simply -h.
        itemVector.addElement(new EatableItem(mainSprite, width * 3,
                -1 * height, 6));
        itemVector.addElement(new EatableItem(mainSprite, width * 4,
                -1 * height, 1));
        itemVector.addElement(new EatableItem(mainSprite, width * 5,
                -1 * height, 6));
        // Column 6 of the row -1 set uses kind 9, while columns 2, 3 and 5 use kind 6 and column 4
        // uses kind 1.
        itemVector.addElement(new EatableItem(mainSprite, width * 6,
                -1 * height, 9));
        itemVector.addElement(new EatableItem(mainSprite, width * 54,
                height * 5, 4));
        itemVector.addElement(new EatableItem(mainSprite, width * 55,
                height * 5, 4));
        itemVector.addElement(new EatableItem(mainSprite, width * 54,
                height * 6, 4));
        itemVector.addElement(new EatableItem(mainSprite, width * 55,
                height * 6, 4));
        itemVector.addElement(new EatableItem(mainSprite, width * 14,
                height * 1, 5));
        itemVector.addElement(new EatableItem(mainSprite, width * 15,
                height * 1, 5));
        itemVector.addElement(new EatableItem(mainSprite, width * 16,
                height * 1, 5));
        itemVector.addElement(new EatableItem(mainSprite, width * 17,
                height * 1, 5));
        itemVector.addElement(new EatableItem(mainSprite, width * 18,
                height * 1, 5));
        itemVector.addElement(new EatableItem(mainSprite, width * 19,
                height * 1, 5));
        // height * 3 + 16 puts these three coins 16 units past row 3, over columns 31 to 33, where
        // the block at column 31, row 4 and the key at column 32, row 2 are also placed.
        itemVector.addElement(new EatableItem(mainSprite, width * 31,
                height * 3 + 16, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 32,
                height * 3 + 16, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 33,
                height * 3 + 16, 2));
        itemVector.addElement(new EatableItem(mainSprite, width * 60,
                height * 3, 5));
        itemVector.addElement(new EatableItem(mainSprite, width * 61,
                height * 3, 5));
        // Column 62 breaks the kind 5 run on row 3 with kind 1; the bridge at column 61 plus 16
        // shares that row.
        itemVector.addElement(new EatableItem(mainSprite, width * 62,
                height * 3, 1));
        itemVector.addElement(new EatableItem(mainSprite, width * 63,
                height * 3, 5));
        itemVector.addElement(new EatableItem(mainSprite, width * 64,
                height * 3, 5));
        itemVector.addElement(new EatableItem(mainSprite, width * 69 + 16,
                height * 7, 1));
        // 砖头
        itemVector.addElement(new BlockItem(mainSprite, width * 31,
                height * 4));
        itemVector.addElement(new BlockItem(mainSprite, width * 37,
                height * 1));
        // 梯子
        itemVector.addElement(new ObstackleItem(mainSprite, width * 6,
                height * 8, 3));
        // 钥匙
        itemVector.addElement(new SpecialItem(mainSprite,
                width * 32, height * 2, 0));
        // 黑蘑菇 减命
        itemVector.addElement(new SpecialItem(mainSprite,
                width * 4 - 8, height * 6, 2));
        // Both mushrooms are pulled left of their columns, by 8 at column 4 and by 16 at column
        // 13, giving x = width * 4 - 8 and x = width * 13 - 16.
        itemVector.addElement(new SpecialItem(mainSprite,
                width * 13 - 16, height * 8, 3));

        //大饼！！
        enemyVector.addElement(new NormalEnemy(mainSprite,
                width * 53, height * 4));
        //狼！！
        enemyVector.addElement(new RunEnemy(mainSprite,
                width * 69, height * 5));
        // 平台
        enemyVector.addElement(new FlyEnemy(mainSprite,
                width * 16, height * 1));
        // These objects, labelled as platforms, are still FlyEnemy instances in enemyVector; this
        // one's y is 8 less than row 1's.
        enemyVector.addElement(new FlyEnemy(mainSprite,
                width * 39, height * 1 - 8));
        enemyVector.addElement(new FlyEnemy(mainSprite,
                width * 65, height * 3));
        //旗杆
        itemVector.addElement(new SpecialItem(mainSprite,
                width * 78, height * 7, 5));
    }

}
