import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class Item {
    Sprite sprite;//bien cho item

    GameDesign gameDesign;
    int dx;
    int dy;

    boolean isDestroy;//checkxoa
    int kind;//kieu vat pham

    long timeAction;
    int indexItem;

    /**
     * Does nothing here; item kinds that animate or react override it and run once per frame.
     */
    public void action(Graphics g,MainSprite mainSprite){
    }
}
