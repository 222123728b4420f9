import java.io.IOException;

import javax.microedition.lcdui.game.Sprite;

/**
 * A faster dinosaur, moving 6 pixels per step, with the same patrol rules as NormalEnemy. Every
 * turn at a ledge, a wall or the 96-pixel limit sets timeWait to 1. action then runs a pause that
 * switches to state2 and steps its frames before the inherited statusOfEnemy, collides and moving
 * run.
 */
class RunEnemy extends GroundEnemy {

    public RunEnemy(MainSprite mainSprite,int x,int y) throws IOException {

        kindOfEnemy=2;

        gameDesign=mainSprite.gameDesign;
        tiledLayer=mainSprite.tiledLayer;
        mapMatrix=mainSprite.mapMatrix;
        cellWidth=mainSprite.cellWidth;
        cellHeight=mainSprite.cellHeight;
        skillVector=mainSprite.skillVector;

        state1=gameDesign.SAURUS1seq005;
        state2=gameDesign.SAURUS1seq006;
        state3=gameDesign.SAURUS1seq007;
        state4=gameDesign.SAURUS1seq008;

        // Frames are 40x22, and y is the ground line, so the bottom sits on y.
        sprite=new Sprite(gameDesign.getSaurus1(), 40, 22);

        speedMove=6;

        maxHitPoint=1;
        maxTimeReborn=70;

        sprite.setPosition(x, y - sprite.getHeight());

        hitPoint=maxHitPoint;

        sprite.setFrameSequence(state1);
        sprite.setTransform(Sprite.TRANS_MIRROR);
        // Inserting at size-2 puts this enemy ahead of the two deepest layers, one step closer to
        // the front than NormalEnemy's size-1.
        mainSprite.layerManager.insert(sprite, mainSprite.layerManager.getSize() - 2);

        direct=3;
        foward=false;
        sprite.defineReferencePixel(sprite.getWidth()/2,sprite.getHeight()/2);

        dy=sprite.getY();
        dx=sprite.getX();

        sleepSprite=new Sprite(gameDesign.getSleep(),19,11);
        sleepSprite.defineReferencePixel(sleepSprite.getWidth()/2,sleepSprite.getHeight()/2);
        mainSprite.layerManager.insert(sleepSprite, mainSprite.layerManager.getSize() - 2);
        sleepSprite.setVisible(false);
    }

    protected void foward(){
        // The front probes use the full right edge, with no 7-pixel inset.
        int hitType=hitWall(sprite.getX()+sprite.getWidth(),sprite.getY()+sprite.getHeight());
        if (hitType==0) {
            // A pause starts only if none is running, so a turn during a pause does not restart
            // it.
            if (timeWait==0) {
                timeWait+=1;
            }
            foward=false;
            return;
        }

        hitType=hitWall(sprite.getX()+sprite.getWidth(),sprite.getRefPixelY());
        if (hitType==1 || hitType==3 || hitType==4) {
            if (timeWait==0) {
                timeWait+=1;
            }
            foward=false;
            return;
        }

        // With width 40 and dx 100, the enemy turns once its left edge passes 196.
        if (sprite.getRefPixelX()-dx-sprite.getWidth()/2>96) {
            if (timeWait==0) {
                timeWait+=1;
            }
            foward=false;
            return;
        }
        else{
            foward(state1);
        }
        
    }

    protected void backward(){

        int hitType=hitWall(sprite.getX()-speedMove,sprite.getY()+sprite.getHeight());
        if (hitType==0) {
            if (timeWait==0) {
                timeWait+=1;
            }
            foward=true;
            return;
        }

        hitType=hitWall(sprite.getX(),sprite.getRefPixelY());
        if (hitType==1 || hitType==3 || hitType==4) {//kiem tra xem minh co dung trc wall khong
            if (timeWait==0) {
                timeWait+=1;
            }
            foward=true;
            return;
        }

        // The left limit is reached once the left edge is more than 116 pixels left of dx.
        if (dx-sprite.getRefPixelX()>96) {
            if (timeWait==0) {
                timeWait+=1;
            }
            foward=true;
            return;
        }
        else{
            backward(state1);
        }
        
    }

    public void action(MainSprite mainSprite){
        // A pause sets the sequence on its first call, when timeWait is 1. It then steps frames
        // while timeWait climbs to 16, where it resets, so a pause lasts 15 calls.
        if (timeWait>0) {
            if (timeWait==1) {
                sprite.setFrameSequence(state2);
            }
            timeWait++;
            sprite.nextFrame();
            if (timeWait>15) {
                timeWait=0;
            }
        }
        statusOfEnemy(mainSprite);
        collides(mainSprite);
        moving();
    }
}
