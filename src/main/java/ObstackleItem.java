import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

/**
 * A breakable block or rock on the map. Kinds 1, 2, 3 and 7 write -1 into their map cell. A stomp
 * (kind 0 only) or a skill of kind 3, 4 or 6 sets timeAction above 0. From then on action plays
 * the frames to the end, sets isDestroy and spawns a drop chosen by kind: EatableItem 1 for kinds
 * 1 and 4, SpecialItem -4 for 3 and 6, a random TrapItem for 7 and 8, and EatableItem -1 for the
 * rest.
 */
class ObstackleItem extends Item {
    private Vector skillVector;

    public ObstackleItem(MainSprite mainSprite,int x,int y,int kind) throws IOException{//no gach
        this.kind=kind;
        this.skillVector=mainSprite.skillVector;

        if (this.kind==0) {
            sprite=new Sprite(mainSprite.gameDesign.getObstackle(),24,24);
            // Kind 0 starts on frame 1. It is the block that reacts to being stomped from above.
            sprite.setFrame(1);
        }
        else
            if (this.kind==1 || this.kind==2 || this.kind==3 || this.kind==7) {
                sprite=new Sprite(mainSprite.gameDesign.getObstackle(),24,24);

                // Cells are 24 pixels, indexed [row][column]; for example, x=48 and y=72 mark
                // mapMatrix[3][2].
                mainSprite.mapMatrix[y/24][x/24]=-1;
            }
        else
            if (this.kind==4 || this.kind==5 || this.kind==6 || this.kind==8) {
                // Rock kinds already use the 26x26 image with the rock sequence, so breaking them
                // needs no image swap.
                sprite=new Sprite(mainSprite.gameDesign.getObstackle2(),26,26);
                sprite.setFrameSequence(mainSprite.gameDesign.ROCKseq001);
            }

        mainSprite.layerManager.insert(sprite, mainSprite.layerManager.getSize()-1);
        dx=x;
        dy=y;
        sprite.setPosition(dx,dy);
    }

    public void action(Graphics g,MainSprite mainSprite){
        // timeAction above 0 means the block is breaking. The early return skips the stomp and
        // skill checks for the rest of the animation.
        if (timeAction>0) {//kich hoat

            if (sprite.getFrame()==sprite.getFrameSequenceLength()-1) {
                isDestroy=true;
                
                if (kind!=1 && kind!=4) {
                    if (kind!=3 && kind!=6) {
                        if (kind!=7 && kind!=8) {
                            try {
                                mainSprite.itemVector.addElement(new EatableItem(mainSprite,dx+sprite.getWidth()/2,dy,-1));
                            } catch (IOException ex) {

                            }
                        } else {
                            try {
                                // nextInt(2)+1 gives trap kind 1 or 2.
                                mainSprite.itemVector.addElement(new TrapItem(mainSprite,dx,dy+sprite.getHeight(),new Random().nextInt(2)+1));//bay ngau nhien
                            } catch (IOException ex) {}
                        }
                    } else {
                        try {
                            mainSprite.itemVector.addElement(new SpecialItem(mainSprite,dx,dy+sprite.getHeight(),-4));
                        } catch (IOException ex) {

                        }
                    }
                } else {
                   try {
                        mainSprite.itemVector.addElement(new EatableItem(mainSprite,dx+sprite.getWidth()/2,dy,1));
                    } catch (IOException ex) {

                    }
                }
            }
            else {
                sprite.nextFrame();
            }
            return;
        }

        // Only kind 0 reacts, and only to a living player who is falling and overlaps it
        // pixel-exactly.
        if (kind==0 && mainSprite.isFalling && mainSprite.dieState==0 && sprite.collidesWith(mainSprite.sprite, true)) {//main nhay len gach
            // dif is the player's bottom minus the block's top. With the player's bottom at 100
            // and the top at 90, dif is 10, which is inside the ±24 window.
            int dif=mainSprite.sprite.getY()+mainSprite.sprite.getHeight()-dy;

            if (dif>=-24 && dif<=24) {
                if (timeAction==0) {
                    // The first stomp sets timeAction to -1. That value is not above 0, so the
                    // block stays whole while nextJumping(8) is called and the frame advances.
                    timeAction=-1;
                    mainSprite.nextJumping(8);
                    sprite.nextFrame();
                }
                else{
                    // The second stomp finds timeAction non-zero, swaps in the rock image and
                    // starts breaking.
                    timeAction=1;//sang no
                    try{
                        sprite.setImage(mainSprite.gameDesign.getObstackle2(),26,26);//set hinh
                    }
                    catch(IOException ex){
                    }
                    sprite.nextFrame();
                    mainSprite.nextJumping(8);
                }
            }
        }
        for (int i = 0; i < skillVector.size(); i++) {
            Skill skill = (Skill)skillVector.elementAt(i);
            // Only skills of kind 3, 4 or 6 break obstacles, and the skill that hits is flagged
            // for destruction.
            if (skill.kindOfSkill==3 || skill.kindOfSkill==4 || skill.kindOfSkill==6) {
                if (skill.sprite.collidesWith(sprite, false)) {
                    timeAction=1;
                    skill.isDestroy=true;
                    if (kind==0 || kind==1 || kind==2 || kind==3 || kind==7) {
                        try{
                            sprite.setImage(mainSprite.gameDesign.getObstackle2(),26,26);
                        }
                        catch(IOException ex){
                        }
                        // Copies the tiled layer's cell back into the map matrix, replacing the -1
                        // written at construction. The break keeps it to one skill per call.
                        mainSprite.mapMatrix[dy/24][dx/24]=(byte)mainSprite.tiledLayer.getCell(dx/24, dy/24);
                        sprite.nextFrame();
                    }
                    break;
                }
            }
        }
    }
}
