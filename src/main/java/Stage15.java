import java.io.IOException;

class Stage15 extends StageScene {

    public Stage15(MainSprite mainSprite) throws IOException {
        super();
        setVector(mainSprite);
        //background
        backgroundVector.addElement(new SceneCreate(mainSprite, null, gameDesign.getNightBG(), 0, mainSprite.getHeight, 0, 0, 0));
        //foreground
        int y= 8*height;
        // Tiles the getFireFLOW() image across row 8, one row above the fire traps in row 9. x
        // steps by the image width until it reaches mainSprite.getWidth. A 240-wide screen with a
        // 50-wide image gives tiles at 0, 50, 100, 150 and 200, and the last runs past the edge.
        // The image width must be above zero or the loop never ends.
        for(int x=0;x<mainSprite.getWidth;x+=gameDesign.getFireFLOW().getWidth()){
              foregroundVector.addElement(new SceneCreate(mainSprite,null, gameDesign.getFireFLOW(), x, y, 1, 1,3) );
        }
        //item        
        itemVector.addElement(new SpecialItem(mainSprite, 22 * width, 6 * height, 6)); //con tro    
        itemVector.addElement(new SpecialItem(mainSprite, 35 * width, 6 * height, 6)); //con tro
        // Fire traps come mostly in pairs or with one-column gaps in row 9. The +16 and -16
        // entries sit 16 units off their columns.
        itemVector.addElement(new TrapItem(mainSprite, 12 * width, 9 * height, 4)); //lua
        itemVector.addElement(new TrapItem(mainSprite, 13 * width, 9 * height, 4)); //lua
        itemVector.addElement(new TrapItem(mainSprite, 17 * width + 16, 9 * height, 4)); //lua
        itemVector.addElement(new TrapItem(mainSprite, 21 * width, 9 * height, 4)); //lua
        itemVector.addElement(new TrapItem(mainSprite, 23 * width, 9 * height, 4)); //lua
        itemVector.addElement(new TrapItem(mainSprite, 27 * width - 16, 9 * height, 4)); //lua
        itemVector.addElement(new TrapItem(mainSprite, 45 * width, 9 * height, 4)); //lua
        itemVector.addElement(new TrapItem(mainSprite, 46 * width, 9 * height, 4)); //lua
        itemVector.addElement(new TrapItem(mainSprite, 53 * width, 9 * height, 4)); //lua
        itemVector.addElement(new TrapItem(mainSprite, 54 * width, 9 * height, 4)); //lua
        itemVector.addElement(new TrapItem(mainSprite, 63 * width, 9 * height, 4)); //lua
        itemVector.addElement(new TrapItem(mainSprite, 65 * width, 9 * height, 4)); //lua        
        itemVector.addElement(new TrapItem(mainSprite, 67 * width, 9 * height, 4)); //lua
        itemVector.addElement(new TrapItem(mainSprite, 69 * width, 9 * height, 4)); //lua               
        itemVector.addElement(new SpecialItem(mainSprite, 25 * width, 1 * height, 0)); //dau lau non dat        
        itemVector.addElement(new SpecialItem(mainSprite, 48 * width, 7 * height, 1)); //tro bay
        itemVector.addElement(new SpecialItem(mainSprite, 61 * width, 6 * height, 0)); //dau lau non dat
        itemVector.addElement(new SpecialItem(mainSprite, 62 * width, 2 * height, 2));
        itemVector.addElement(new SpecialItem(mainSprite, 71 * width , 5 * height, 1));
        itemVector.addElement(new BlockItem(mainSprite, 53 * width , 6 * height));
        // Type 5 marks the stage end, here at column 74, row 4. The last enemy below starts on the
        // same cell.
        itemVector.addElement(new SpecialItem(mainSprite, 74 * width , 4 * height,5));
        // Row -2 puts this star two rows above row 0.
        itemVector.addElement(new EatableItem(mainSprite, 24 * width, -2 * height, 1));//sao
        itemVector.addElement(new EatableItem(mainSprite, 41 * width, 6 * height, 1));//sao
        itemVector.addElement(new EatableItem(mainSprite, 68 * width, 4 * height, 1));//sao

        //enemy
        enemyVector.addElement(new WeaponEnemy(mainSprite, 21 * width+16, 1 * height, 1));
        enemyVector.addElement(new WeaponEnemy(mainSprite, 37 * width, 2 * height, 0));
        enemyVector.addElement(new WeaponEnemy(mainSprite, 59 * width, 6 * height, 0));
        enemyVector.addElement(new WeaponEnemy(mainSprite, 43 * width, 7 * height, 1));
        enemyVector.addElement(new WeaponEnemy(mainSprite, 74 * width, 4 * height, 0));

    }
}
