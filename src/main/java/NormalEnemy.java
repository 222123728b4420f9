/*
 * A ground dinosaur that patrols left and right near its spawn point. It turns back at a ledge, at
 * a blocking tile at head height, or past its distance limit. It starts a bite when the player
 * comes within 20 pixels on both axes. The constructor takes its map, tile sizes and skill list
 * from MainSprite. Each action call runs the inherited statusOfEnemy, then collides, then moving.
 */
import java.io.IOException;

import javax.microedition.lcdui.game.Sprite;

class NormalEnemy extends GroundEnemy {

    public NormalEnemy(MainSprite mainSprite,int x,int y) throws IOException {

        kindOfEnemy=1;

        gameDesign=mainSprite.gameDesign;
        tiledLayer=mainSprite.tiledLayer;
        // The field assignment shares MainSprite's map array, so cell changes made by other
        // objects are seen here.
        mapMatrix=mainSprite.mapMatrix;
        cellWidth=mainSprite.cellWidth;
        cellHeight=mainSprite.cellHeight;
        skillVector=mainSprite.skillVector;

        state1=gameDesign.SAURUS2seq001;
        state2=gameDesign.SAURUS2seq002;
        state3=gameDesign.SAURUS2seq003;
        state4=gameDesign.SAURUS2seq004;

        sprite=new Sprite(gameDesign.getSaurus2(), 40, 30);

        speedMove=4;//toc do di chuyen

        maxHitPoint=1;
        maxTimeReborn=70;

        // y is the ground line, so the 30-pixel-tall sprite stands with its bottom on y.
        sprite.setPosition(x, y - sprite.getHeight());

        hitPoint=maxHitPoint;

        sprite.setFrameSequence(state1);//chuyen dong
        // TRANS_MIRROR matches the starting direct 3 under the direct-1 mapping.
        sprite.setTransform(Sprite.TRANS_MIRROR);

        // Inserting at size-1 places the enemy just ahead of whatever layer is currently last,
        // which is the deepest.
        mainSprite.layerManager.insert(sprite, mainSprite.layerManager.getSize() - 1);
        
        direct=3;//mac dinh ban dau
        foward=false;//de bt tien lui
        // The centre reference pixel is used for the patrol limits and for the 20-pixel attack
        // range.
        sprite.defineReferencePixel(sprite.getWidth()/2,sprite.getHeight()/2);

        // dx and dy keep the spawn top-left corner, which anchors both patrol limits.
        dy=sprite.getY();
        dx=sprite.getX();

        sleepSprite=new Sprite(gameDesign.getSleep(),19,11);
        sleepSprite.defineReferencePixel(sleepSprite.getWidth()/2,sleepSprite.getHeight()/2);
        mainSprite.layerManager.insert(sleepSprite, mainSprite.layerManager.getSize() - 1);
        sleepSprite.setVisible(false);//an hinh ngu
    }

    protected void foward(){

        // This probe is 7 pixels inside the front edge at foot level; a result of 0 means no
        // ground ahead, so the enemy turns back.
        int hitType=hitWall(sprite.getX()+sprite.getWidth()-7,sprite.getY()+sprite.getHeight());

        if (hitType==0) {//het duong thi quay lai
            foward=false;
            return;
        }

        // The second probe is at body centre height; types 1, 3 and 4 count as blocking.
        hitType=hitWall(sprite.getX()+sprite.getWidth()-7,sprite.getRefPixelY());

        if (hitType==1 || hitType==3 || hitType==4) {//kiem tra vung tren ngang dau
            foward=false;
            return;
        }

        // With width 40 and dx 100, refX is the left edge plus 20, so the enemy turns once its
        // left edge passes 196, which is more than 96 pixels right of spawn.
        if (sprite.getRefPixelX()-dx-sprite.getWidth()/2>96) {//gioi han pham vi di chuyen
            foward=false;
            return;
        }
        else{
            foward(state1);
        }

    }

    protected void backward(){//di di lui

        // The backward probe looks speedMove (4) pixels ahead of the left edge.
        int hitType=hitWall(sprite.getX()-speedMove,sprite.getY()+sprite.getHeight());

        if (hitType==0) {//het duong thi quay lai
            foward=true;
            return;
        }

        hitType=hitWall(sprite.getX(),sprite.getRefPixelY());
        if (hitType==1 || hitType==3 || hitType==4) {//gap tuong, khong the di nua
            foward=true;
            return;
        }

        // With width 40, this turns once the left edge is more than 116 pixels left of dx, so the
        // limit differs on each side.
        if (dx-sprite.getRefPixelX()>96) {
            foward=true;
            return;
        }
        else{
            backward(state1);
        }
    }

    /**
     * Starts a bite only when the enemy is not already attacking, status is 0, and the player's
     * timeHurt is 0.
     */
    private void collidesMS(MainSprite mainSprite){

        if (attackStatus) {
            return;
        }

        if (status>0) {
            return;
        }
        if (Math.abs(sprite.getRefPixelX()-mainSprite.sprite.getRefPixelX())<=20 && Math.abs(sprite.getRefPixelY()- mainSprite.sprite.getRefPixelY())<=20 && mainSprite.timeHurt==0) {
            sprite.setFrameSequence(state2);
            attackStatus=true;//bao sat thuong
        }
    }

    protected void collides(MainSprite mainSprite) {
        if (timeWait > 0) {//dem thoi gian cho giua hai lan tan cong
            timeWait++;
            if (timeWait==10) {
                timeWait=0;
            }
        }

        // In status 4, every call goes straight to attackMs and skips the rest of this method.
        if (status==4) {
            attackMs(mainSprite);
            return;
        }

        // The bite animation advances only outside the cooldown. On its last frame, a pixel-exact
        // overlap hurts the player; then the enemy returns to walking and the cooldown starts.
        if (attackStatus && timeWait==0) {
            sprite.nextFrame();

            if (sprite.getFrame()==sprite.getFrameSequenceLength()-1) {
                if (sprite.collidesWith(mainSprite.sprite,true)) {
                    attackMs(mainSprite);
                }
                sprite.setFrameSequence(state1);
                attackStatus=false;
                timeWait++;
            }
        }
        if (status>0) {
            return;
        }else{
            // While the enemy itself is hurt, the cooldown is cleared and it neither attacks nor
            // checks bullets.
            if (timeHurt>0) {
                timeWait=0;
                return;
            }
            collidesMS(mainSprite);//check tan cong main
            getBullet(mainSprite);
        }
    }


    public void action(MainSprite mainSprite){
        statusOfEnemy(mainSprite);
        collides(mainSprite);
        moving();
    }
}
