/*
 * Plays a one-shot hit effect at a point. The kind picks a dust, star or heart sprite, which goes
 * into the shared layer manager. Each action call advances it one step until it finishes, then
 * removes it and sets isDestroy.
 */
import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

class HitEffect extends Effect {

    int dx;
    int dy;
    int kind;
    int direct;
    Sprite sprite;
    LayerManager layerManager;
    GameDesign gameDesign;
    int timeAction;

    public HitEffect(MainSprite mainSprite,int x,int y,int kind) throws IOException {
        this.gameDesign=mainSprite.gameDesign;
        this.layerManager=mainSprite.layerManager;
        this.kind=kind;
        this.direct=mainSprite.direct;

        // Kind 1 cuts 10x6 frames, kind 2 cuts 37x36 frames and kind 3 cuts 8x8 frames.
        if (kind==1) {
            sprite=new Sprite(this.gameDesign.getRun(),10,6);
        }
        else
            if (kind==2) {
                sprite=new Sprite(this.gameDesign.getStar(),37,36);
            }
            else
                if (kind==3) {
                    sprite=new Sprite(this.gameDesign.getHeart(),8,8);
                    sprite.nextFrame();
                }
                
        dx=x;
        // y is the ground or impact line, so dy is the sprite's top and its bottom sits on y.
        dy=y-sprite.getHeight();

        layerManager.insert(sprite, 0);

        // The owner's direct of 1 or 3 maps to transform 0 (none) or 2 (TRANS_MIRROR), so the
        // effect faces the same way as the player.
        sprite.setTransform(this.direct-1);
        sprite.setPosition(dx-sprite.getWidth()/2, dy);
    }

    public void action(Graphics g, MainSprite mainSprite){
        // The heart rises faster each call: 2, 4, 6, 8 and 10 pixels, which is 30 in all, and it
        // is removed on the fifth call.
        if (kind==3) {
            timeAction++;
            sprite.move(0, -timeAction*2);
            if (timeAction==5) {
                sprite.setVisible(false);
                layerManager.remove(sprite);
                isDestroy=true;
            }
        }
        else
            if (sprite.getFrame()==sprite.getFrameSequenceLength()-1) {
                sprite.setVisible(false);
                layerManager.remove(sprite);
                isDestroy=true;
            }
            else
                sprite.nextFrame();
    }
}
