import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A map character that the player can talk to. The kind picks its image, frame layout and script.
 * When the player overlaps it and presses the right soft key, action opens the shared dialog.
 * timeAction is a small state: 0 means no talk yet, 1 means talked and 2 means the reward is
 * spawned. The reward spawns once, the first time the dialog closes after a talk.
 */
class NPC extends Item {
    boolean talking;
    String str;

    int getWidth;
    int getHeight;

    int direct=1;//chieu quay mat

    public NPC(MainSprite mainSprite,int x,int y,int kind) throws IOException{
        this.kind=kind;

        gameDesign=mainSprite.gameDesign;

        getWidth=mainSprite.getWidth;
        getHeight=mainSprite.getHeight;

        Image image = null;
        if (this.kind==1) {
            image=Image.createImage("/Scene/npcNobita.png");
            // The Nobita sheet holds four frames side by side. Each index appears twice in the
            // sequence, so each frame lasts two calls.
            sprite=new Sprite(image,image.getWidth()/4,image.getHeight());
            sprite.setFrameSequence(new int[]{0,0,1,1,2,2,3,3});
            str="\\ 2000 Đôrêmon, tớ biết thế nào cậu cũng tìm được tớ mà. \\ 2000 Sao chỉ có mình cậu, còn những người khác đâu cả rồi. \\ 1300 Hình như chúng ta bị lạc nhau cả rồi! \\ 2300 Vậy làm sao tìm được họ bây giờ? \\ 1000 Tớ đã dùng thiết bị định vị để dò vị trí, thế nào cũng tìm ra mọi người!\\ 2000 Vậy nhanh lên đường thôi, còn chờ gì nữa!";
        }
        else
            if (this.kind==2) {
                image=Image.createImage("/Scene/npcXuka.png");
                sprite=new Sprite(image,image.getWidth()/2,image.getHeight());
                sprite.setFrameSequence(new int[]{0,0,0,0,0,1,1,1,1,1});
                str="\\ 4000 Đôrêmon, Nôbita, tớ ở chỗ này. \\ 2000 Xuka, may quá, cậu đây rồi.\\ 2000 Cậu có bị làm sao không? \\ 4000 Tớ không bị gì cả, tớ tỉnh lại thì đã ở đây rồi! \\ 1000 Cỗ máy thời gian bị trục trặc nên mọi người bị đưa đến những nơi khác nhau. \\ 1000 Nhưng hình như Xêkô và Chaien ở cùng một chỗ thì phải!?\\ 1200 Bọn họ cũng gần ngay đây thôi!?";
        }
            else
                if (this.kind==3) {
                    image=Image.createImage("/Scene/npcXekoChaien.png");
                    // The Xeko and Chaien sheet stacks its two frames vertically, so each frame is
                    // full width and half height.
                    sprite=new Sprite(image,image.getWidth(),image.getHeight()/2);
                    sprite.setFrameSequence(new int[]{0,0,0,0,0,1,1,1,1,1});
                    str="\\ 3400 Hu hu, chúng ta sẽ bị khủng long ăn thịt mất Chaien ơi. \\ 5200 Cậu đừng có lải nhải nữa được không. Tớ bực mình rồi đấy!\\ 3400 Biết thế tớ đã không thèm quay về thời tiền sử làm gì?\\ 5200 Chắc chắn nhóm Đôrêmon sẽ tìm ra tớ và cậu! \\ 1000 Xêkô, Chaien, tớ tìm thấy các cậu rồi! \\ 3000 Đôrêmon! Có cả Nôbita và Xuka nữa!\\ 5000 Tớ đã bảo mà Xêkô, chúng ta thoát rồi!";
                }

        this.dx=x;
        // y is the ground line, so the sprite stands with its bottom on y. dx and dy keep the
        // spawn corner for the patrol bounds.
        this.dy=y-sprite.getHeight();

        sprite.setPosition(this.dx,this.dy);
        mainSprite.layerManager.insert(sprite, 2);//them vao hinh anh

        // The reference pixel is the top centre, so getRefPixelX gives the horizontal centre that
        // npcNobita compares with dx.
        sprite.defineReferencePixel(sprite.getWidth()/2,0);
    }


    /**
     * Walks 4 pixels per call while (refX - dx) stays at or below 16, then switches to direct 3
     * and mirrors. It walks back while the same value stays at or above -16. direct-1 gives
     * transform 0 or 2 (mirror).
     */
    private void npcNobita(){//sprite chuyen dong qua lai
        if (direct==1) {
            if (sprite.getRefPixelX()-(dx)<=16) {
                sprite.move(4, 0);//di chuyen
            }
            else{
                direct=3;//doi chieu
                sprite.setTransform(direct-1);
            }
        }
        else{
            if (sprite.getRefPixelX()-(dx)>=-16) {
                sprite.move(-4, 0);
            }
            else{
                direct=1;
                sprite.setTransform(direct-1);
            }
        }
    }

    public void action(Graphics g,MainSprite mainSprite){
        // The check uses bounding boxes only, with no pixel test.
        if (mainSprite.sprite.collidesWith(sprite, false)) {//kiem tra voi main
            if (mainSprite.softRightPress && !mainSprite.dialogForm.isDialog) {//bat dau hoi thoai
                talking=true;
                // The key flag is cleared, so one press opens one dialog and does not reopen it on
                // the next call.
                mainSprite.softRightPress=false;
                mainSprite.dialogForm.setStr(str, getWidth/2-64, getHeight-70,0xFF0000FF,0xFF3C94FF,0);
                // Only the first talk moves timeAction from 0 to 1; later talks leave it
                // unchanged.
                if (timeAction==0) {
                    timeAction+=1;
                }
            }
            // The "Nói" prompt shows while the player is in range and no talk is running.
            if (!talking) {
                Designer.drawString(g, "Nói", 0, 10, 3, mainSprite.getWidth-50, mainSprite.getHeight-15);
            }
        }
        // This branch runs only while no dialog is open, so the NPC freezes, without animating or
        // walking, during a conversation.
        if (!mainSprite.dialogForm.isDialog) {
            talking=false;//het hoi thoai
            // The move from 1 to 2 makes the reward spawn once, at the NPC's bottom-right corner.
            // If loading throws IOException, the exception is swallowed, no item spawns and the
            // reward is not retried.
            if (timeAction==1) {
                timeAction+=1;
                try {
                    mainSprite.itemVector.addElement(new SpecialItem(mainSprite,dx+sprite.getWidth(),dy+sprite.getHeight(), 5));
                } catch (IOException ex) {

                }
            }
            sprite.nextFrame();//chuyen sang frame tiep theo
            if (kind==1) {
                npcNobita();
            }
        } 
    }
}
