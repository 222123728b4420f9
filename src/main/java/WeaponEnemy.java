/*
 * Places a shooting enemy on the shared layer stack and each frame updates its bullets and decides
 * whether to fire. action first runs each live bullet and removes hidden ones, then updates the
 * enemy's status and collisions, and fires a new bullet when the main sprite is within 32 px
 * horizontally. timeAttack, shared with the bullet class, stays nonzero while a bullet is out, and
 * no new bullet is fired until it returns to 0.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

class WeaponEnemy extends Enemy {

    /**
     * Bullets currently out; entries are removed once their sprite is hidden.
     */
    Vector skillEnemyVector = new Vector();
    int timeDelaySkill;
    /**
     * 0 when free to fire; set to 1 when a bullet is created and back to 0 when that bullet is
     * hidden.
     */
    private int timeAttack;
    LayerManager layerManager;
    /**
     * 1 mirrors the enemy and places its bullets at its right edge; otherwise bullets start 28 px
     * to the left of dx.
     */
    int kind;

    class Skill {

        Sprite skillSprite;
        long skillAction;

        /**
         * The bullet is inserted at layer 0, in front of all other layers, and its 2000 ms
         * lifetime starts now.
         */
        public Skill() throws IOException {
            this.skillSprite = new Sprite(gameDesign.getBulletBlack(), 30, 8);
            layerManager.insert(skillSprite, 0);
            this.skillSprite.setPosition((dx - 28), dy + 7);
            this.skillAction = System.currentTimeMillis();
            if (kind == 1) {
                skillSprite.setTransform(Sprite.TRANS_MIRROR);
                skillSprite.setPosition((dx + sprite.getWidth()), dy + 7);
            }
        }

        public void action(MainSprite mainSprite) throws IOException {
            // While the enemy is not in its normal state, its bullets are hidden and then removed
            // by the owner's loop; it fires again once it recovers.
            if (status > 0) {
                skillSprite.setVisible(false);
                timeAttack = 0;
                return;
            }
            skillSprite.nextFrame();
            // The bullet animates in place; it is not moved here.
            if (System.currentTimeMillis() - skillAction >= 2000) {// dan het thoi gian ton tai
                skillSprite.setVisible(false);
                timeAttack = 0;
            } else {
                // Same hurt rule as the traps: only a living main sprite that is not already hurt
                // loses one from status slot 2.
                if (skillSprite.collidesWith(mainSprite.sprite, true) && mainSprite.timeHurt == 0 && mainSprite.dieState == 0) {
                    mainSprite.timeHurt++;
                    mainSprite.sprite.setFrameSequence(mainSprite.DOREMONseqHURT);
                    if (mainSprite.weaponSprite != null) {
                        mainSprite.weaponSprite.setVisible(false);
                    }
                    mainSprite.setStatus(2, mainSprite.getStatus(2) - 1);
                }
            }
        }
    }

    public WeaponEnemy(MainSprite mainSprite, int dx, int dy, int kind) throws IOException {

        this.gameDesign = mainSprite.gameDesign;

        this.layerManager = mainSprite.layerManager;
        this.tiledLayer = mainSprite.tiledLayer;
        this.mapMatrix = mainSprite.mapMatrix;
        this.cellWidth = mainSprite.cellWidth;
        this.cellHeight = mainSprite.cellHeight;
        this.skillVector = mainSprite.skillVector;

        this.kind = kind;

        // All four state sequences use the same animation.
        this.state1 = gameDesign.BLACKseq001;
        this.state2 = this.state1;
        this.state3 = this.state1;
        this.state4 = this.state1;
        sprite = new Sprite(gameDesign.getBlack(), 42, 20);
        maxHitPoint = 1;
        maxTimeReborn = 70;
        hitPoint = maxHitPoint;
        sprite.setFrameSequence(state1);
        // size()-2 puts the enemy two layers from the back of the stack.
        layerManager.insert(sprite, layerManager.getSize() - 2);
        this.dy = dy - sprite.getHeight();
        this.dx = dx;
        // Mirrored enemies are shifted left by their width, so dx marks their right edge.
        if (kind == 1) {
            sprite.setTransform(Sprite.TRANS_MIRROR);
            this.dx = dx - sprite.getWidth();
        }

        sprite.setPosition(this.dx, this.dy);

        // The sleep marker's reference pixel is its centre, and it starts hidden.
        sleepSprite = new Sprite(gameDesign.getSleep(), 19, 11);
        sleepSprite.defineReferencePixel(sleepSprite.getWidth() / 2, sleepSprite.getHeight() / 2);
        layerManager.insert(sleepSprite, layerManager.getSize() - 2);
        sleepSprite.setVisible(false);
    }

    public void action(MainSprite mainSprite) {
        // Stepping i back after a removal keeps the element that slid into slot i from being
        // skipped.
        for (int i = 0; i < skillEnemyVector.size(); i++) {
            Skill skill = (Skill) skillEnemyVector.elementAt(i);
            try {
                skill.action(mainSprite);
            } catch (IOException ex) {
            }
            if (!skill.skillSprite.isVisible()) {
                layerManager.remove(skill.skillSprite);
                skillEnemyVector.removeElementAt(i);
                i = i - 1;
            }
        }

        statusOfEnemy(mainSprite);
        collides(mainSprite);

        // No animation and no new shot while a bullet is out or the enemy is not in its normal
        // state.
        if (timeAttack > 0 || status > 0) {
            return;
        }
        sprite.nextFrame();

        // Horizontal distance between the enemy's centre and the main sprite's reference pixel: an
        // enemy at x 100 with width 42 and a player at 150 gives 29, close enough to fire.
        int x = Math.abs((sprite.getX() + (sprite.getWidth() / 2)) - mainSprite.sprite.getRefPixelX());
        if (x <= 32) {
            if (timeAttack == 0) {
                timeAttack++;
                try {
                    skillEnemyVector.addElement(new Skill());
                } catch (IOException ex) {
                }
            }
        }
    }
}
