/*
 * Builds and animates one hazard on the game's shared layer stack, whose look and behaviour depend
 * on kind, and checks each frame whether it hurts the main sprite. action is the per-frame entry
 * and picks one routine by kind: kinds 1 and 3 spin and sting, kind 2 also fires a rising flower
 * bullet, kind 4 jumps up and falls back, and other kinds walk left until they leave the screen.
 * All of them hurt the main sprite through one collision rule, and kinds 1 to 3 freeze for six
 * seconds when hit by a skill of kind 5.
 */
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.Sprite;

class TrapItem extends Item {

    Vector skillVector;
    Sprite bulletFlower;
    int bulletAction;
    int stillJump, maxSpeed;

    /**
     * dy is the ground line: the sprite's top is placed one sprite height above it. Every sprite
     * is inserted just below the last layer of the shared LayerManager.
     */
    public TrapItem(MainSprite mainSprite, int dx, int dy, int kind) throws IOException {
        this.gameDesign = mainSprite.gameDesign;
        this.kind = kind;

        skillVector = mainSprite.skillVector;
        if (kind == 1 || kind == 3) {
            sprite = new Sprite(gameDesign.getTrap1(), 26, 26);
            sprite.setFrameSequence(gameDesign.TRAPseq001);
        } else if (kind == 2) {
            sprite = new Sprite(gameDesign.getTrap2(), 26, 26);
            bulletFlower = new Sprite(gameDesign.getBulletTrap2(), 40, 32);
            bulletFlower.setPosition(dx - 10, dy - 20);
            bulletFlower.setFrameSequence(gameDesign.BulletFLOWERseq001);
            mainSprite.layerManager.insert(bulletFlower, mainSprite.layerManager.getSize() - 1);
            sprite.setFrameSequence(gameDesign.TRAPseq001);
        } else if (kind == 4) {
            sprite = new Sprite(gameDesign.getTrap4(), 15, 34);
            sprite.setFrameSequence(gameDesign.TRAPseq002);
            // Jump strength is picked at random from 12 to 16.
            maxSpeed = new Random().nextInt(5) + 12;
            stillJump = maxSpeed;
            sprite.defineReferencePixel(10, 22);
        } else if (kind == 5) {
            sprite = new Sprite(gameDesign.getSaurus1(), 40, 22);
            sprite.setFrameSequence(gameDesign.SAURUS1seq005);
            // Negative speeds make these kinds walk left; the mirror transform turns them to face
            // that way.
            maxSpeed = -8;
            sprite.setTransform(Sprite.TRANS_MIRROR);
        } else if (kind == 6) {
            sprite = new Sprite(gameDesign.getSaurus2(), 40, 30);
            sprite.setFrameSequence(gameDesign.SAURUS2seq001);
            maxSpeed = -6;
            sprite.setTransform(Sprite.TRANS_MIRROR);
        }
        this.dx = dx;
        this.dy = dy - sprite.getHeight();
        mainSprite.layerManager.insert(sprite, mainSprite.layerManager.getSize() - 1);
        sprite.setPosition(this.dx, this.dy);
    }

    /**
     * Hurts on a pixel-level hit only when the main sprite is not already hurt and not dying:
     * timeHurt is started, the hurt animation set, the weapon hidden and status slot 2 lowered by
     * one.
     */
    private void attackMs(MainSprite mainSprite) {
        if (sprite.collidesWith(mainSprite.sprite, true) && mainSprite.timeHurt == 0 && mainSprite.dieState == 0) {
            mainSprite.timeHurt++;
            mainSprite.sprite.setFrameSequence(mainSprite.DOREMONseqHURT);
            if (mainSprite.weaponSprite != null) {
                mainSprite.weaponSprite.setVisible(false);
            }
            mainSprite.setStatus(2, mainSprite.getStatus(2) - 1);
        }
    }

    /**
     * timeAction holds a start time here: a kind 5 skill touching the trap while the main sprite
     * is alive records the current time, and the trap then neither animates nor attacks until 6000
     * ms have passed. The freeze starts on the next call, since the frame step and attack below
     * still run on the call that detects the hit.
     */
    private void trap1Action(MainSprite mainSprite) {
        if (timeAction == 0) {
            for (int i = 0; i < skillVector.size(); i++) {
                Skill skill = (Skill) skillVector.elementAt(i);
                if (skill.kindOfSkill == 5 && skill.sprite.collidesWith(sprite, true)) {
                    if (mainSprite.dieState == 0) {
                        timeAction = System.currentTimeMillis();
                        break;
                    }
                }
            }
            sprite.nextFrame();
            attackMs(mainSprite);
        } else if (System.currentTimeMillis() - timeAction >= 6000) {
            timeAction = 0;
        }
    }

    private void trap2Action(MainSprite mainSprite) {
        // While visible, the bullet hurts the main sprite, rises 4 px per frame, and on its last
        // frame is hidden and moved back to its start just above the trap.
        if (bulletFlower.isVisible()) {
            if (bulletFlower.collidesWith(mainSprite.sprite, true) && mainSprite.dieState == 0 && mainSprite.timeHurt == 0) {
                mainSprite.timeHurt++;
                mainSprite.sprite.setFrameSequence(mainSprite.DOREMONseqHURT);
                if (mainSprite.weaponSprite != null) {
                    mainSprite.weaponSprite.setVisible(false);
                }
                mainSprite.setStatus(2, mainSprite.getStatus(2) - 1);
            }
            if (bulletFlower.getFrame() == bulletFlower.getFrameSequenceLength() - 1) {
                bulletFlower.setVisible(false);
                bulletFlower.setPosition(dx - 10, dy + sprite.getHeight() - 20);
                // Stepping past the last frame wraps the sequence, so the next shot starts from
                // frame 0.
                bulletFlower.nextFrame();
            } else {
                bulletFlower.nextFrame();
                bulletFlower.move(0, -4);
            }
        } else {
            // While hidden, a new shot is released on every fifth time the unfrozen trap reaches
            // its last frame.
            if (timeAction == 0 && sprite.getFrame() == sprite.getFrameSequenceLength() - 1) {
                bulletAction++;
                if (bulletAction == 5) {
                    bulletAction = 0;
                    bulletFlower.setVisible(true);
                }
            }
        }
        // The flower also behaves as a kind 1 trap for spinning, stinging and freezing.
        trap1Action(mainSprite);
    }

    /**
     * Here timeAction counts frames of rest between jumps. Each step moves by -2*stillJump as
     * stillJump counts down, flipping the sprite at the top, and the jump ends at -maxSpeed. With
     * maxSpeed 12 the steps run 11 down to -12, a net 24 px downward, so the sprite is put back at
     * its start and then rests about 19 frames.
     */
    private void trap4Action(MainSprite mainSprite) {
        if (timeAction > 0) {
            timeAction++;
            if (timeAction >= 20) {
                timeAction = 0;
            }
        } else {
            stillJump--;
            sprite.nextFrame();
            if (stillJump == 0) {
                sprite.setTransform(Sprite.TRANS_ROT180);
            }
            sprite.move(0, -2 * stillJump);
            if (stillJump == -maxSpeed) {
                stillJump = maxSpeed;
                sprite.setTransform(Sprite.TRANS_NONE);
                sprite.setPosition(dx, dy);
                timeAction++;
            }
            attackMs(mainSprite);
        }
    }

    /**
     * Once timeAction is nonzero it counts frames of a knocked-off arc: x moves by 2*t and y by
     * 4*(t-5), so at t 2 it moves 4 right and 12 up and at t 9 it moves 18 right and 16 down; at t
     * 10 it is marked destroyed. Otherwise it walks left, hurting on contact, and is destroyed
     * once fully past the left edge.
     */
    private void trap5Action(MainSprite mainSprite) {
        if (timeAction > 0) {
            timeAction++;
            sprite.move((int) (2 * timeAction), (int) (timeAction - 5) * 4);
            if (timeAction == 10) {
                timeAction = 0;
                isDestroy = true;
            }
        } else {
            if (sprite.getX() + sprite.getWidth() < 0) {
                isDestroy = true;
                return;
            }
            attackMs(mainSprite);
            sprite.move(maxSpeed, 0);
            sprite.nextFrame();
        }
    }

    /**
     * Every kind other than 1 to 4 is handled as a walker.
     */
    public void action(Graphics g, MainSprite mainSprite) {
        if (kind == 1 || kind == 3) {
            trap1Action(mainSprite);
        } else if (kind == 2) {
            trap2Action(mainSprite);
        } else if (kind == 4) {
            trap4Action(mainSprite);
        } else {
            trap5Action(mainSprite);
        }
    }
}
