/*
 * Runs the player character once per game tick. It reads key flags, moves the main Sprite through
 * a byte tile map, scrolls the LayerManager view window and fires weapons by adding Skill objects
 * to skillVector. The constructor takes the canvas's layer manager, tile layer, map matrix,
 * effect, item and enemy vectors, dialog and status array by reference, so changes to status show
 * up on the canvas side. mainAction is the per-tick entry: it advances and prunes skills, then
 * hands the tick to one of three modes chosen by curStage. Those modes share the same timers
 * (timeHurt, timeFire, timeStand, timeFly) and the jump and fall counters, and every collision
 * probe goes through hitWall's tile classification.
 */
import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

/**
 * Holds the character's physics, animation and weapon state between ticks, so each mode method
 * changes it in place rather than returning values.
 */
public class MainSprite {

    TiledLayer tiledLayer;
    LayerManager layerManager;
    GameDesign gameDesign;
    /**
     * sprite is the character; weaponSprite shows the held weapon for a few ticks after a shot;
     * propelSprite is drawn above the head while flying.
     */
    Sprite sprite, weaponSprite, propelSprite;
    /**
     * Indexed [row][column] in cell units; hitWall turns pixel positions into an index here by
     * integer division.
     */
    byte[][] mapMatrix;
    DialogForm dialogForm;
    CannonItem cannonItem;
    /**
     * Canvas size, cached once at construction and used for camera limits and dialog placement.
     */
    int getWidth, getHeight;
    int cellHeight, cellWidth;
    /**
     * Input flags are only read here, except key7Press, key9Press, firePress and key0Press, which
     * are cleared after use so one press acts once. isFire stays true while the weapon is shown
     * after a shot.
     */
    boolean upPress, downPress, rightPress, leftPress, firePress, softRightPress, isFire;
    /**
     * Besides 1 and 3, stopFalling briefly sets 0 so foward and backward take their turn branch.
     * direct - 1 gives 0 or 2, the values of TRANS_NONE and TRANS_MIRROR, and 2 - direct gives +1
     * or -1 as a horizontal sign.
     */
    byte direct;//RIGHT=1;LEFT=3
    boolean key7Press, key9Press, key0Press;
    boolean isFalling, onGround;
    /**
     * While positive, moving() returns before the check that starts a fall when nothing is
     * underfoot.
     */
    int stopOnAir;
    int indexItem;
    /**
     * stillFall counts ticks spent falling and sets the drop speed to 2 * stillFall pixels, capped
     * at 14; zero means no fall is under way.
     */
    int stillFall;//fall
    /**
     * Remaining rising ticks; each tick lifts by 2 * stillJump pixels, at most 14.
     */
    int stillJump;//jump
    /**
     * Horizontal pixels per walking tick; specialFly uses speedMove + 2.
     */
    private int speedMove = 6;
    /**
     * Hurt and death timer: in walk and fly, ticks 2 to 9 only animate, tick 10 ends a shot and
     * tick 25 resets it to 0.
     */
    int timeHurt;
    /**
     * Idle ticks on the ground: at 1 the stand or balance pose is chosen, at 39 the sleep loop
     * starts, and it stops counting at 40.
     */
    int timeStand;
    /**
     * Counts ticks with no ground underfoot; at 2 the fall frame is shown.
     */
    int timeWait;//treo chân bên cạnh vực
    /**
     * In walk and fly, ticks since a shot, reset at 5; in shootSaurus, the cannon charge held, at
     * most 25.
     */
    int timeFire;
    long score;
    /**
     * 1 is the primary weapon fired with the fire key; 2 to 5 are secondary weapons. The weapon
     * frame shown is curWeapon - 1.
     */
    int curWeapon = 1;
    /**
     * Selected secondary weapon in the range 2 to weaponCode.length + 1 (2 to 5);
     * weaponCode[subWeapon - 2] is its ownership prime.
     */
    int subWeapon = 2;
    int key;
    /**
     * Top-left corner of the view window in map pixels, passed to setViewWindow.
     */
    int viewPortX, viewPortY;
    /**
     * Live projectiles; mainAction advances each one every tick and removes it once its isDestroy
     * flag is set.
     */
    Vector skillVector = new Vector();
    Vector effectVector, enemyVector, foregroundVector, backgroundVector, itemVector;
    /**
     * When true, the next foward or backward call only turns the character and restarts the run
     * sequence instead of moving it.
     */
    boolean canMove;
    int nextStage;
    /**
     * Taken off the canvas height when the view is clamped and dialogs are centred, so the
     * playable height is getHeight - differ.
     */
    int differ;
    /**
     * Frame indices into the 26x26 frames of the character image; RUN repeats each frame twice, so
     * the run cycle changes frame every second tick.
     */
    public int[] DOREMONseqRUN = {0, 0, 1, 1, 0, 0, 3, 3};
    public int[] DOREMONseqJUMP = {4};
    public int[] DOREMONseqDOWN = {5};
    public int[] DOREMONseqFIRE1 = {6};
    public int[] DOREMONseqFIRE2 = {8};
    public int[] DOREMONseqHURT = {10, 11};
    public int[] DOREMONseqSTAND = {0};
    public int[] DOREMONseqFLY = {9};
    public int[] RIDEseq003 = {0, 0, 1, 1, 2, 2, 3, 3, 4, 4};
    public int[] RIDEseq004 = {5};
    public int[] DOREMONseqSLEEP = {15, 15, 16, 16, 17, 17};
    public int[] DOREMONseqBALANCE = {12, 12, 13, 13, 14, 14};
    public int[] DOREMONseqSIT = {7};
    /**
     * 0 while alive; any positive value hands the tick to dieState(), which runs the hurt
     * animation and then the blinking recovery flight.
     */
    int dieState;
    /*thứ tự status : 0:bản đồ hiện tại,1:mạng,2:năng lượng,4:các gợi ý đã hiện (tích số nguyên tố),5:bảo bối đã có (tích weaponCode),6-9:số lần dùng bảo bối;*/
    private int[] status;
    /**
     * Primes for weapons 2 to 5. A weapon is owned when status[5] divides evenly by its prime, and
     * its ammo is held at status[weapon + 4], so indices 6 to 9.
     */
    private final int[] weaponCode = {2, 11, 19, 37};
    /**
     * Picks the mode: stages 6, 18 and 19 fly, stage 11 is the cannon game, and any other stage
     * walks.
     */
    int curStage;
    /**
     * System time in milliseconds when a timed flight began, 0 when not flying. A normal flight
     * lasts 5000 ms, the recovery flight after a lost life 10000 ms on ground stages and 5000 ms
     * on flying stages.
     */
    long timeFly;
    /**
     * Last whole second for which normalFly showed a countdown label, so each second is shown
     * once.
     */
    int curTimeFly;
    int maxFly;
    boolean talking;
    /**
     * Code of the offer the open dialog refers to: 1 to 4 from an empty secondary weapon
     * (curWeapon - 1), 2 to 4 from setWarning, 6 to buy lives.
     */
    int askBuy;
    /**
     * Charge value of the last tick the fire key was held in the cannon game.
     */
    int preTimeFire;

    /**
     * Gives direct access to the shared status array; an index outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getStatus(int id) {
        return this.status[id];
    }

    public void setStatus(int id, int stt) {
        this.status[id] = stt;
    }

    /**
     * The canvas's fields must already be built, since layers, vectors and the map are taken from
     * it. status is shared because the array reference is copied, while score and curStage are
     * copied as values.
     */
    public MainSprite(DoreCanvas doreCanvas, int StartX, int StartY) throws IOException {
        layerManager = doreCanvas.layerManager;
        gameDesign = doreCanvas.gameDesign;
        tiledLayer = doreCanvas.tiledLayer;
        mapMatrix = doreCanvas.matrixMap;
        effectVector = doreCanvas.effectVector;
        itemVector = doreCanvas.itemVector;
        foregroundVector = doreCanvas.foregroundVector;
        backgroundVector = doreCanvas.backgroundVector;
        enemyVector = doreCanvas.enemyVector;
        dialogForm = doreCanvas.dialogForm;
        differ = doreCanvas.differ;
        status = doreCanvas.status;
        score = doreCanvas.score;
        curStage = doreCanvas.curStage;

        getWidth = doreCanvas.getWidth();
        getHeight = doreCanvas.getHeight();
        cellHeight = tiledLayer.getCellHeight();
        cellWidth = tiledLayer.getCellWidth();
//createImage cua DORE
        Image img = Image.createImage("/Item/propeller.png");
        // Inserted at index 0, the top of the LayerManager's drawing order, so the propeller is
        // drawn over everything else; it stays hidden until a flight starts.
        propelSprite = new Sprite(img, 11, 7);
        layerManager.insert(propelSprite, 0);
        propelSprite.setVisible(false);
        // Flying stages start with the fly pose, a visible propeller and weapon 2. Stage 11
        // creates no weapon sprite and sets no frame sequence, so the character keeps the image's
        // default frame order.
        if (curStage != 6 && curStage != 18 && curStage != 19) {
            if (curStage == 11) {
                img = Image.createImage("/Character/doreMoving.png");
                sprite = new Sprite(img, 26, 26);
            } else {
                img = Image.createImage("/Item/weapon.png");
                weaponSprite = new Sprite(img, 16, 16);
                weaponSprite.setVisible(false);
                // A centred reference pixel makes setTransform mirror the weapon in place and lets
                // shots start from its middle.
                weaponSprite.defineReferencePixel(weaponSprite.getWidth() / 2, weaponSprite.getHeight() / 2);
                // append adds at the bottom of the drawing order, so among these layers the weapon
                // is drawn above the character and both above the tile layer.
                layerManager.append(weaponSprite);

                img = Image.createImage("/Character/doreMoving.png");
                sprite = new Sprite(img, 26, 26);
                sprite.setFrameSequence(DOREMONseqRUN);

            }
        } else {
            img = Image.createImage("/Item/weapon.png");
            weaponSprite = new Sprite(img, 16, 16);
            weaponSprite.setVisible(false);
            weaponSprite.defineReferencePixel(weaponSprite.getWidth() / 2, weaponSprite.getHeight() / 2);
            layerManager.append(weaponSprite);

            img = Image.createImage("/Character/doreMoving.png");
            sprite = new Sprite(img, 26, 26);
            sprite.setFrameSequence(DOREMONseqFLY);

            propelSprite.setVisible(true);

            curWeapon = 2;
        }
        // Centring the reference pixel keeps the mirrored character in place and makes
        // getRefPixelX the probe point for floor and ceiling checks.
        sprite.defineReferencePixel(sprite.getWidth() / 2, sprite.getHeight() / 2);
        layerManager.append(sprite);
        layerManager.append(tiledLayer);
        // setPosition takes the top-left corner, so StartY is where the feet rest.
        sprite.setPosition(StartX, StartY - sprite.getHeight());
        direct = 1;
        onGround = true;
        // Puts the view top at the character's centre, clamped so it cannot pass the bottom of the
        // map.
        adjustViewportY(sprite.getRefPixelY());
    }

    /**
     * Places the weapon sprite next to the character's top-left corner, using per-weapon offsets
     * for each facing; any other code leaves it where it was and only makes it visible.
     */
    private void setWeapon(int codeW) {
        if (codeW == 1) {
            if (direct == 1) {
                weaponSprite.setPosition(sprite.getX() + 10, sprite.getY() + 8);
            } else {
                weaponSprite.setPosition(sprite.getX() - 1, sprite.getY() + 8);
            }
        } else if (codeW == 2) {
            if (direct == 1) {
                weaponSprite.setPosition(sprite.getX() + 10, sprite.getY() + 9);
            } else {
                weaponSprite.setPosition(sprite.getX(), sprite.getY() + 9);
            }
        } else if (codeW == 3) {
            if (direct == 1) {
                weaponSprite.setPosition(sprite.getX() + 9, sprite.getY() + 10);
            } else {
                weaponSprite.setPosition(sprite.getX() + 4, sprite.getY() + 10);
            }
        } else if (codeW == 4) {
            if (direct == 1) {
                weaponSprite.setPosition(sprite.getX() + 14, sprite.getY() + 10);
            } else {
                weaponSprite.setPosition(sprite.getX() - 5, sprite.getY() + 10);
            }
        } else if (codeW == 5) {
            if (direct == 1) {
                weaponSprite.setPosition(sprite.getX() + 12, sprite.getY() + 10);
            } else {
                weaponSprite.setPosition(sprite.getX() - 2, sprite.getY() + 10);
            }
        }

        weaponSprite.setVisible(true);

    }

    /**
     * Scrolls 10 px per tick toward keeping the character a third of the way in from the side it
     * faces. Example, width 240 facing right at x = 500: the target is 420, a view at 400 moves to
     * 410 and then snaps to 420. A view already past the target is left where it is.
     */
    private void viewCameraGround() {
        int x = sprite.getX();
        if (direct == 1 && viewPortX <= x - getWidth / 3) {
            viewPortX += 10;
            if (viewPortX >= x - getWidth / 3) {
                viewPortX = x - getWidth / 3;
            }
            // Keeps the view from showing past the right edge of the tile layer.
            if (viewPortX > tiledLayer.getWidth() + tiledLayer.getX() - getWidth) {
                viewPortX = tiledLayer.getWidth() + tiledLayer.getX() - getWidth;

            }
        }
        // Left-facing target is x + spriteWidth - 2/3 of the width; with width 240, x = 500 and
        // sprite 26 it is 366, so a view at 380 goes to 370 and then snaps to 366.
        if (direct == 3 && viewPortX >= x + sprite.getWidth() - getWidth * 2 / 3) {
            viewPortX -= 10;
            if (viewPortX <= x + sprite.getWidth() - getWidth * 2 / 3) {
                viewPortX = x - getWidth * 2 / 3 + sprite.getWidth();
            }
            if (viewPortX < 0) {
                viewPortX = 0;
            }
        }
        layerManager.setViewWindow(viewPortX, viewPortY, getWidth, getHeight);
    }

    /**
     * y is the wanted view top. Playable height is rounded down to a multiple of 12; with 320 - 40
     * = 280 that gives 276, a top line at 69 and a middle line at 138. While rising, the view
     * holds until the sprite top goes above the top line; while falling, it holds until the feet
     * go below the middle line. Past that, it is clamped only at the map bottom.
     */
    private void adjustViewportY(int y) {
        int sp_y = sprite.getY();
        int top_view = viewPortY + (getHeight - differ) / 12 * 12 / 4;
        int bottom_view = viewPortY + (getHeight - differ) / 12 * 12 / 2;
        if (stillJump > 0 && sp_y >= top_view) {
            return;
        }
        if (stillFall > 0 && sp_y + sprite.getHeight() <= bottom_view) {
            return;
        }
        if (y > tiledLayer.getHeight() - getHeight + differ) {
            viewPortY = tiledLayer.getHeight() - getHeight + differ;
        } else {
            viewPortY = y;
        }
        layerManager.setViewWindow(viewPortX, viewPortY, getWidth, getHeight);
    }

    /**
     * Returns 1 for a wall (tiles 1 to 12, or x outside the map), 2 for tiles 13 to 27, 53 and 54,
     * 3 for tiles 28 to 33, 4 for negative tiles, and 0 for anything else, including points above
     * or below the map. Side pushbacks block on 1, 3 and 4, and landing checks stand on 1, 2 and
     * 4. Pixels are divided straight by cell size, so with 24 px cells the point (50, 100) reads
     * row 4, column 2.
     */
    protected int hitWall(int x, int y) {
        if (x < 0) {//case on walk
            return 1;
        }
        if (x >= tiledLayer.getWidth() + tiledLayer.getX()) {
            return 1;
        }
        if (y < 0) {
            return 0;
        }

        if (y >= tiledLayer.getY() + tiledLayer.getHeight()) {
            return 0;
        }
        int row = y / cellHeight;
        int column = x / cellWidth;
        int tiledValue = mapMatrix[row][column];

        if (tiledValue >= 1 && tiledValue <= 12)//wall
        {
            return 1;
        }
        if ((tiledValue >= 13 && tiledValue <= 27) || tiledValue == 53 || tiledValue == 54)
        {
            return 2;
        }
        if (tiledValue >= 28 && tiledValue <= 33)
        {
            return 3;
        }
        if (tiledValue < 0)//không xác định
        {
            return 4;
        }
        return 0;
    }

    /**
     * If the character already faces right and was not just released from another state, it
     * walks. Otherwise this tick only turns it, restarts the run animation and clears canMove, so
     * it moves from the next tick on.
     */
    private void foward() {
        if (direct == 1 && !canMove) {
            sprite.nextFrame();
            // Only steps while at least speedMove px remain before the right edge of the map.
            if (sprite.getX() < tiledLayer.getX() + tiledLayer.getWidth() - speedMove) {
                sprite.move(speedMove, 0);
            }

        } else {
            sprite.setFrameSequence(DOREMONseqRUN);
            sprite.setTransform(Sprite.TRANS_NONE);
            direct = 1;
            canMove = false;
        }
    }

    /**
     * Mirror of foward: on a turn it restarts the run sequence with TRANS_MIRROR and clears
     * canMove; walking starts on the next tick.
     */
    private void backward() {
        if (direct == 3 && !canMove) {
            sprite.nextFrame();
            if (sprite.getX() >= 0) {
                sprite.move(-speedMove, 0);
            }

        } else {
            sprite.setFrameSequence(DOREMONseqRUN);
            sprite.setTransform(Sprite.TRANS_MIRROR);
            direct = 3;
            canMove = false;
        }
    }

    /**
     * In the air, a press that changes direction only turns the sprite, with the jump frame while
     * rising or the fall frame while falling; later ticks drift speedMove right. canMove plays no
     * part here.
     */
    private void jumpFoward() {
        if (direct != 1) {
            if (!isFalling) {
                sprite.setFrameSequence(DOREMONseqJUMP);
            } else {
                sprite.setFrameSequence(DOREMONseqDOWN);
            }
            sprite.setTransform(Sprite.TRANS_NONE);
            direct = 1;
        } else {
            if (sprite.getX() < tiledLayer.getX() + tiledLayer.getWidth() - speedMove) {
                sprite.move(speedMove, 0);
            }

        }
    }

    private void jumpBackward() {
        if (direct != 3) {
            if (!isFalling) {
                sprite.setFrameSequence(DOREMONseqJUMP);
            } else {
                sprite.setFrameSequence(DOREMONseqDOWN);
            }
            sprite.setTransform(Sprite.TRANS_MIRROR);
            direct = 3;
        } else {
            if (sprite.getX() >= 0) {
                sprite.move(-speedMove, 0);
            }

        }
    }

    /**
     * Snaps the feet up onto the top of their cell: the tile layer height is a whole number of
     * cells, so delta is (feet) mod cellHeight. Example, 24 px cells with feet at 250: delta 10
     * puts the feet at 240. Adding the height keeps the operand positive near the top of the map.
     */
    protected void stopFalling() {
        int delta = sprite.getY() + sprite.getHeight() + tiledLayer.getHeight() - (sprite.getY() + sprite.getHeight() + tiledLayer.getHeight()) / cellHeight * cellHeight;
        sprite.move(0, -delta);
        // On landing while holding a direction (not in stages 8 and 15, not firing), direct = 0
        // makes foward or backward take its turn branch, which restarts the run animation for the
        // landing.
        if (!(curStage == 8 || curStage == 15) && !onGround && !isFire) {
            if (rightPress || leftPress) {
                if (rightPress) {
                    direct = 0;
                    foward();
                } else if (leftPress) {
                    direct = 0;
                    backward();

                }
            }
            timeWait = 0;
        }
        stillFall = 0;
        onGround = true;
        isFalling = false;
        stillJump = 0;
    }

    /**
     * Clears jump and fall state without snapping the sprite or changing its animation.
     */
    public void stopOnAir() {
        stillFall = 0;
        onGround = true;
        isFalling = false;
        stillJump = 0;
    }

    /**
     * Sets the jump pose only when starting from the ground, but resets the rise to 7 ticks either
     * way. A full rise lifts 14 + 12 + 10 + 8 + 6 + 4 + 2 = 56 px.
     */
    private void startJumping() {
        if (onGround) {
            onGround = false;
            sprite.setFrameSequence(DOREMONseqJUMP);
            sprite.setTransform(direct - 1);

        }
        stillJump = 7;
    }

    /**
     * Starts a rise of y ticks from any state; y = 10 lifts 4 × 14 + 42 = 98 px, because ticks at
     * 7 and above lift the capped 14 px.
     */
    public void nextJumping(int y) {
        sprite.setFrameSequence(DOREMONseqJUMP);
        sprite.setTransform(direct - 1);
        stillJump = y;
        stillFall = 0;
        isFalling = false;
        onGround = false;
    }

    protected void jumping() {
        // Only a tile of type 4 at the head ends the rise early; walls and platforms above are
        // passed through.
        if (hitWall(sprite.getRefPixelX(), sprite.getY()) == 4) {
            isFalling = true;
            stillJump = 0;
            return;
        }
        if (stillJump >= 7) {
            sprite.move(0, -7 * 2);
            // The view moves up by the same amount, unless adjustViewportY's dead zone keeps it
            // still.
            adjustViewportY(viewPortY - 7 * 2);

        } else {
            sprite.move(0, -2 * stillJump);
            adjustViewportY(viewPortY - 2 * stillJump);
        }
        stillJump--;
        // Steering is only applied while rise ticks remain.
        if (rightPress && stillJump > 0) {
            jumpFoward();
        } else if (leftPress && stillJump > 0) {
            jumpBackward();
        }
        if (stillJump <= 0) {
            isFalling = true;
            stillJump = 0;
        }
    }

    /**
     * Falls 2, 4, 6 … 14 px on the first seven ticks, 56 px in all, then a steady 14 px per tick;
     * the player can steer while not on the ground.
     */
    private void falling() {
        stillFall++;

        if (rightPress && !onGround) {
            jumpFoward();
        } else if (leftPress && !onGround) {
            jumpBackward();
        }

        if (stillFall <= 7) {
            sprite.move(0, stillFall * 2);
            adjustViewportY(viewPortY + 2 * stillFall);

        } else {
            sprite.move(0, 7 * 2);
            adjustViewportY(viewPortY + 7 * 2);
        }

    }

    /*
     trên mặt đất
     */
    private void onGround() {
        // While a shot is shown, the character can't walk, sit or jump.
        if (isFire) {
            return;
        }
        if (rightPress)//go right
        {
            foward();
        } else if (leftPress)//go left
        {
            backward();
        } else if (downPress) {
            sprite.setFrameSequence(DOREMONseqSIT);
        }
        // A jump is only allowed when no fall is under way.
        if (upPress && stillFall == 0) // jump
        {

            try {
                // Dust effect at the feet; if its image fails to load, the IOException is
                // swallowed and the jump still starts.
                effectVector.addElement(new HitEffect(this, sprite.getRefPixelX(), sprite.getY() + sprite.getHeight(), 1));
            } catch (IOException ex) {
            }
            startJumping();
        }
    }

    /*
     rơi do trọng lực
     */
    private void gravity() {
        // Skips this tick's drop when the feet are within the top 15 px of a cell with type 1, 2
        // or 4 (delta 0 to 14), leaving moving() to snap onto it. With 24 px cells, feet at 250
        // give delta 10, so there is no drop.
        int hitType;
        if (isFalling) {
            hitType = hitWall(sprite.getRefPixelX(), sprite.getY() + sprite.getHeight());
            if (hitType == 1 || hitType == 2 || hitType == 4) {
                int delta = sprite.getY() + sprite.getHeight() - (sprite.getY() + sprite.getHeight()) / cellHeight * cellHeight;
                if (delta >= 0 && delta <= 14) {
                    return;
                }
            }
            falling();
        }
    }

    /**
     * Sets askBuy to 2, 3 or 4 and opens a purchase hint for that weapon; any other code changes
     * nothing.
     */
    public void setWarning(int codeItem) {
        if (codeItem == 1) {
            askBuy = 2;
            dialogForm.setStr("\\ 0000 HELP: Đôi khi những món đồ cần thiết lại nấp sau tảng đá.\\ 0000 Chỉ những bảo bối mạnh mẽ như súng bé bự mới bắn vỡ đá được.\\ 0000 Hãy chọn súng bé bự trong cửa hàng thế kỷ 25!", getWidth / 2 - 64, (getHeight - differ) / 2, 0xff0000ff, 0xff3c94ff, 3);

        } else if (codeItem == 2) {
            askBuy = 3;
            dialogForm.setStr("\\ 0000 HELP: Nhiều tảng đá ở vị trí khá hiểm hóc.\\ 0000 Hãy dùng quạt ba tiêu để thổi bay chúng!\\ 0000 Hãy chọn quạt ba tiêu trong cửa hàng thế kỷ 25!", getWidth / 2 - 64, (getHeight - differ) / 2, 0xff0000ff, 0xff3c94ff, 3);
        } else if (codeItem == 3) {
            askBuy = 4;
            dialogForm.setStr("\\ 0000 HELP: Sử dụng đèn pin đông lạnh để làm đông cứng đám mây, sử dúng chúng để làm bàn nhảy.\\ 0000 Hãy chọn súng bé bự trong cửa hàng thế kỷ 25?", getWidth / 2 - 64, (getHeight - differ) / 2, 0xff0000ff, 0xff3c94ff, 3);
        }
    }

    /**
     * One-time hints. status[4] is a product of primes, and a hint counts as shown once it has
     * been multiplied in, so it is not repeated. From 1 on map 4, the first hint makes it 2, and
     * reaching x ≥ 1896 makes it 22. A status[4] of 0 divides by every prime, so no hint would be
     * shown.
     */
    private void setNote() {
        if (status[0] == 4) {
            if (status[4] % 2 != 0) {
                status[4] *= 2;

                dialogForm.setStr("\\ 0000 HELP: Bấm phím giữa hoặc 5 để bắn súng gây buồn ngủ.\\ 0000 Hãy khiến đám khủng long ngủ mê mệt rồi nhảy lên người chúng để bật lên thật cao.", getWidth / 2 - 64, (getHeight - differ) / 2, 0xff0000ff, 0xff3c94ff, 3);
            }
            if (status[4] % 11 != 0 && sprite.getX() >= 1896) {
                status[4] = status[4] * 11;
                // If the needed weapon is owned, only a usage tip is shown; otherwise setWarning
                // opens the offer to buy it.
                if (status[5] % weaponCode[1] == 0) {
                    dialogForm.setStr("\\ 0000 HELP: Đôi khi những món đồ cần thiết lại nấp sau tảng đá.\\ 0000 Thử dùng súng bé bự bắn vỡ chúng xem sao!.", getWidth / 2 - 64, (getHeight - differ) / 2, 0xff0000ff, 0xff3c94ff, 3);
                } else {
                    setWarning(1);
                }
            }
        }
        if (status[0] == 5 && status[4] % 43 != 0 && sprite.getX() >= 2016) {
            status[4] *= 43;
            if (status[5] % weaponCode[2] == 0) {
                dialogForm.setStr("\\ 0000 HELP: Nhiều tảng đá ở vị trí khá hiểm hóc.\\ 0000 Hãy dùng quạt ba tiêu để thổi bay chúng!", getWidth / 2 - 64, (getHeight - differ) / 2, 0xff0000ff, 0xff3c94ff, 3);
            } else {
                setWarning(2);
            }
        }
        if (status[0] == 8 && status[4] % 47 != 0 && sprite.getX() >= 456) {
            status[4] *= 47;
            if (status[5] % weaponCode[3] == 0) {
                dialogForm.setStr("\\ 0000 HELP: Sử dụng đèn pin đông lạnh để làm đông cứng đám mây.", getWidth / 2 - 64, (getHeight - differ) / 2, 0xff0000ff, 0xff3c94ff, 3);
            } else {
                setWarning(3);
            }
        }
    }

    /**
     * Order matters: a timed flight replaces the whole step; otherwise walking or rising comes
     * first, then pushing out of walls, then gravity, then landing, then the check for ground
     * underfoot.
     */
    private void moving() {
        if (timeFly > 0) {
            // After 5000 ms the flight ends and the character falls from where it is.
            if (System.currentTimeMillis() - timeFly >= 5000) {
                timeFly = 0;

                isFalling = true;
                onGround = false;
                stillJump = 0;
                stillFall = 0;
                propelSprite.setVisible(false);
            } else {
                normalFly();
            }
            return;
        }
        int hitType = 0;
        if (onGround) {
            onGround();
        } else if (!isFalling) {
            jumping();
        }
        // Probes 6 px inside the leading edge at centre height and steps back 6 px until the probe
        // is clear. Example, width 26 facing right at x = 100: the probe is at x = 120.
        if (direct == 1) {
            hitType = hitWall(sprite.getX() + sprite.getWidth() - 6, sprite.getRefPixelY());
            while (hitType == 3 || hitType == 1 || hitType == 4) {
                sprite.move(-6, 0);
                hitType = hitWall(sprite.getX() + sprite.getWidth() - 6, sprite.getRefPixelY());
            }
        } else {
            hitType = hitWall(sprite.getX() + 6, sprite.getRefPixelY());
            while (hitType == 3 || hitType == 1 || hitType == 4) {
                sprite.move(6, 0);
                hitType = hitWall(sprite.getX() + 6, sprite.getRefPixelY());
            }
        }
        gravity();
        // Uses the same 0 to 14 px window as gravity; once the feet are in it, stopFalling snaps
        // them onto the cell top and the tick ends.
        if (isFalling) {
            hitType = hitWall(sprite.getRefPixelX(), sprite.getY() + sprite.getHeight());
            if (hitType == 1 || hitType == 2 || hitType == 4) {
                int delta = sprite.getY() + sprite.getHeight() - (sprite.getY() + sprite.getHeight()) / cellHeight * cellHeight;
                if (delta >= 0 && delta <= 14) {
                    stopFalling();
                    return;
                }
            }
        }
        if (stopOnAir > 0) {
            return;
        }

        // With nothing under the centre of the feet, a fall starts, except while firing, which
        // leaves the character in place until the shot ends. The fall frame appears on the second
        // such tick, and canMove makes the next walk press restart the run animation.
        if (stillJump == 0) {
            hitType = hitWall(sprite.getRefPixelX(), sprite.getY() + sprite.getHeight());
            if (hitType == 0) {
                if (isFire) {
                    return;
                }
                onGround = false;
                isFalling = true;
                timeWait++;
                canMove = true;
                if (timeWait >= 2) {
                    timeWait = 0;
                    sprite.setFrameSequence(DOREMONseqDOWN);
                }

            }

        }

    }

    /**
     * Only up, left and right count; down (sitting) and fire do not stop the idle timer here.
     */
    private boolean isAction() {
        if (upPress) {
            return true;
        }
        if (leftPress) {
            return true;
        }
        if (rightPress) {
            return true;
        }
        return false;
    }

    /**
     * Idle sequence: the first idle tick only counts. The next one picks the balance loop if the
     * leading bottom corner is over an empty tile, or the stand frame otherwise. Tick 39 starts
     * sleeping. canMove makes the next walk press restart the run animation.
     */
    private void stand() {
        if (!onGround) {
            timeStand = 0;
            return;
        }
        if (isAction()) {
            timeStand = 0;
            return;
        }
        if (isFire) {
            timeStand = 0;
            return;
        }

        if (timeStand < 1) {
            timeStand++;

        } else {
            if (timeStand == 1) {
                if (direct == 1) {
                    if (hitWall(sprite.getX() + sprite.getWidth() - 6, sprite.getY() + sprite.getHeight()) == 0) {
                        sprite.setFrameSequence(DOREMONseqBALANCE);
                    } else {
                        sprite.setFrameSequence(DOREMONseqSTAND);
                    }
                }
                if (direct == 3) {
                    if (hitWall(sprite.getX(), sprite.getY() + sprite.getHeight()) == 0) {
                        sprite.setFrameSequence(DOREMONseqBALANCE);
                    } else {
                        sprite.setFrameSequence(DOREMONseqSTAND);
                    }
                }
                canMove = true;
            } else if (timeStand == 39) {
                sprite.setFrameSequence(DOREMONseqSLEEP);
                canMove = true;

            }
            if (timeStand < 40) {
                timeStand++;
            }
            sprite.nextFrame();
        }

    }

    /**
     * Steps up through 2 to 5, wrapping 5 to 2, and stops at the first owned weapon, or back at
     * the start if no other is owned. Example, status[5] = 2 × 19 = 38 from 2: 3 is skipped (38 %
     * 11 ≠ 0) and 4 is picked (38 % 19 = 0).
     */
    private void nextWeapon() {
        int i = subWeapon;
        while (i <= weaponCode.length + 1) {
            i++;
            if (i > weaponCode.length + 1) {
                i = 2;
            }
            if (status[5] % weaponCode[i - 2] == 0 || i == subWeapon) {
                break;
            }
        }
        subWeapon = i;
    }

    /**
     * Same search downward, wrapping from 2 to 5.
     */
    private void preWeapon() {
        int i = subWeapon;
        while (i >= 2) {
            if (--i < 2) {
                i = weaponCode.length + 1;
            }
            if (status[5] % weaponCode[i - 2] == 0 || i == subWeapon) {
                break;
            }
        }
        subWeapon = i;
    }

    /**
     * Ground-stage tick: hints and camera first, then the death check, the hurt timer, idle pose,
     * weapon choice, movement and last firing.
     */
    public void walk() {
        setNote();
        viewCameraGround();
        // Falling below the map costs a life just as running out of energy does; dieState == 0
        // makes a death count only once.
        if (dieState == 0 && (status[2] <= 0 || sprite.getY() >= tiledLayer.getHeight())) {
            timeHurt = 1;
            dieState = 1;
            sprite.setFrameSequence(DOREMONseqHURT);
            status[1]--;
            // With no lives left, the tick ends on the buy-lives offer; dieState is already set,
            // so later ticks go into dieState().
            if (status[1] <= 0) {
                askBuy = 6;
                dialogForm.setStr("\\ 0000 Số mạng của nhân vật đã dùng hết."
                        + "Bạn có muốn mua 3 mạng không?", getWidth / 2 - 64, (getHeight - differ) / 2, 0xff0000ff, 0xff3c94ff, 3);

                return;
            }
        }
        if (dieState > 0) {
            dieState();
            return;
        }
        // Hurt ticks 2 to 9 only animate and ignore input; tick 10 ends any shot; tick 25 clears
        // the timer and the idle count.
        if (timeHurt > 0) {
            timeHurt++;
            if (timeHurt < 10) {
                sprite.nextFrame();
                return;
            } else if (timeHurt == 10) {
                timeFire = 0;
                isFire = false;
                canMove = true;
            } else if (timeHurt == 25) {
                timeHurt = 0;
                timeStand = 0;

            }
        }
        stand();
        /*-------------Key Action -------------*/
        if (key7Press)//pre wp
        {
            key7Press = false;
            preWeapon();
        } else if (key9Press)//next wp
        {
            key9Press = false;
            nextWeapon();
        }
        /*-------------------------------------------------*/

        moving();

        if (!isFire) {
            if (firePress || key0Press)//Fire Action
            {
                weaponSprite.setTransform(direct - 1);
                if (onGround) {
                    sprite.setFrameSequence(DOREMONseqFIRE1);
                } else {
                    sprite.setFrameSequence(DOREMONseqFIRE2);
                }
                // The fire key uses primary weapon 1 at no cost; key 0 fires the selected
                // secondary weapon.
                if (firePress) {
                    curWeapon = 1;
                } else {
                    curWeapon = subWeapon;
                }

                weaponSprite.setFrame(curWeapon - 1);
                setWeapon(curWeapon);
                // A secondary shot uses one unit of status[curWeapon + 4]. When that is empty,
                // askBuy is set to curWeapon - 1 and the refill offer opens, but isFire is still
                // set, so the weapon is shown without a shot.
                if (curWeapon > 1) {
                    if (status[curWeapon + 4] > 0) {
                        System.out.println("status " + status[curWeapon + 4]);
                        status[curWeapon + 4]--;

                        try {
                            /*-----Skill Vector----*/
                            skillVector.addElement(new Skill(this, weaponSprite.getRefPixelX() + (2 - direct) * 15, weaponSprite.getRefPixelY(), curWeapon, 2 - direct));
                        } catch (IOException ex) {
                        }
                    } else {
                        askBuy = curWeapon - 1;
                        if (askBuy == 1) {
                            dialogForm.setStr("\\ 0000 Bình xịt đã hết nước. Bạn có muốn đổ đầy bình nước không?", getWidth / 2 - 64, (getHeight - differ) / 2, 0xff0000ff, 0xff3c94ff, 3);
                        }
                        if (askBuy == 2) {
                            dialogForm.setStr("\\ 0000 Súng bé bự đã hết đạn. Bạn có muốn mua tiếp 5 viên đạn không?", getWidth / 2 - 64, (getHeight - differ) / 2, 0xff0000ff, 0xff3c94ff, 3);
                        } else if (askBuy == 3) {
                            dialogForm.setStr("\\ 0000 Quạt ba tiêu đã bị gãy.Bạn có muốn mua quạt mới không?", getWidth / 2 - 64, (getHeight - differ) / 2, 0xff0000ff, 0xff3c94ff, 3);
                        } else if (askBuy == 4) {
                            dialogForm.setStr("\\ 0000 Đèn pin bị hỏng.Bạn có muốn mua chiếc đèn mới không?", getWidth / 2 - 64, (getHeight - differ) / 2, 0xff0000ff, 0xff3c94ff, 3);
                        }
                    }
                } else {
                    try {
                        /*-----Skill Vector----*/
                        skillVector.addElement(new Skill(this, weaponSprite.getRefPixelX() + (2 - direct) * 15, weaponSprite.getRefPixelY(), curWeapon, 2 - direct));
                    } catch (IOException ex) {
                    }
                }
                key0Press = false;
                firePress = false;
                isFire = true;
            }
        } else {
            // While shown, the weapon follows the character; after 5 ticks it is hidden and
            // walking resumes.
            timeFire++;
            setWeapon(curWeapon);
            if (timeFire == 5) {
                timeFire = 0;
                weaponSprite.setVisible(false);
                isFire = false;
                canMove = true;

            }
        }
    }

    /**
     * Flying-stage movement: 8 px per tick sideways, 3 px up or down. Up is blocked by types 1, 2
     * and 4 at the centre, down by the same at the feet. The view top is set 48 px above the
     * sprite, and the propeller sits 3 px left of centre and 6 px above the head.
     */
    private void specialFly() {
        int hitType = 0;
        if (rightPress) {
            if (direct != 1) {
                direct = 1;
                sprite.setTransform(Sprite.TRANS_NONE);
            }
            if (sprite.getX() < tiledLayer.getX() + tiledLayer.getWidth() - speedMove - 2) {
                sprite.move(speedMove + 2, 0);
            }
        }
        if (leftPress) {
            if (direct != 3) {
                sprite.setTransform(Sprite.TRANS_MIRROR);
                direct = 3;
            }
            if (sprite.getX() >= speedMove + 2) {
                sprite.move(-speedMove - 2, 0);
            }
        }
        if (upPress) {
            // Keeps the centre more than 3 px below the map top.
            if (sprite.getRefPixelY() > 3) {
                hitType = hitWall(sprite.getRefPixelX(), sprite.getRefPixelY());
                if (hitType == 1 || hitType == 4 || hitType == 2) {
                } else {
                    sprite.move(0, -3);
                    adjustViewportY(sprite.getY() - 48);
                }
            }
        } else if (downPress) {
            if (sprite.getRefPixelY() < tiledLayer.getHeight() - 3) {
                hitType = hitWall(sprite.getRefPixelX(), sprite.getY() + sprite.getHeight());
                if (hitType == 1 || hitType == 4 || hitType == 2) {
                } else {
                    sprite.move(0, 3);
                    adjustViewportY(sprite.getY() - 48);
                }
            }
        }
        if (direct == 1) {
            // Same pushback as on the ground, but probes and steps 8 px to match the faster
            // flight.
            hitType = hitWall(sprite.getX() + sprite.getWidth() - speedMove - 2, sprite.getRefPixelY());
            while (hitType == 3 || hitType == 1 || hitType == 4) {
                sprite.move(-speedMove - 2, 0);
                hitType = hitWall(sprite.getX() + sprite.getWidth() - speedMove - 2, sprite.getRefPixelY());
            }
        } else {
            hitType = hitWall(sprite.getX() + speedMove + 2, sprite.getRefPixelY());

            while (hitType == 3 || hitType == 1 || hitType == 4) {
                sprite.move(speedMove + 2, 0);
                hitType = hitWall(sprite.getX() + speedMove + 2, sprite.getRefPixelY());
            }

        }
        propelSprite.nextFrame();
        propelSprite.setPosition(sprite.getRefPixelX() - 3, sprite.getY() - 6);
        layerManager.setViewWindow(viewPortX, viewPortY, getWidth, getHeight);
    }

    /**
     * Like walk, but there is no death from leaving the map and only the fire key works: it always
     * fires weapon 3, using no ammo.
     */
    private void fly() {
        viewCameraGround();// dùng chung move của cả map fly và ground
        if (dieState == 0 && status[2] <= 0) {
            timeHurt = 1;
            dieState = 1;
            sprite.setFrameSequence(DOREMONseqHURT);
            status[1]--;
            if (status[1] <= 0) {
                askBuy = 6;
                dialogForm.setStr("\\ 0000 Số mạng của nhân vật đã dùng hết."
                        + "Bạn có muốn mua 3 mạng không?", getWidth / 2 - 64, (getHeight - differ) / 2, 0xff0000ff, 0xff3c94ff, 3);

                return;
            }
        }
        if (dieState > 0) {
            dieState();
            return;
        }

        if (timeHurt > 0) {
            timeHurt++;
            // During hurt ticks the propeller keeps animating and following the character.
            if (timeHurt < 10) {
                sprite.nextFrame();
                propelSprite.nextFrame();
                propelSprite.setPosition(sprite.getRefPixelX() - 3, sprite.getY() - 6);
                return;
            } else if (timeHurt == 10) {
                timeFire = 0;
                isFire = false;
                sprite.setFrameSequence(DOREMONseqFLY);
            } else if (timeHurt == 25) {
                timeHurt = 0;
                timeStand = 0;
            }
        }

        /*-------------------------------------------------*/
        specialFly();

        if (!isFire) {
            if (firePress) {
                weaponSprite.setTransform(direct - 1);
                weaponSprite.setFrame(2);
                setWeapon(3);
                try {
                    /*-----Skill Vector----*/
                    skillVector.addElement(new Skill(this, weaponSprite.getRefPixelX() + (2 - direct) * 15, weaponSprite.getRefPixelY(), 3, 2 - direct));
                } catch (IOException ex) {
                }
                firePress = false;
                isFire = true;
            }
        } else {
            timeFire++;
            setWeapon(3);
            if (timeFire == 5) {
                timeFire = 0;
                weaponSprite.setVisible(false);
                isFire = false;
            }
        }
    }

    /**
     * Scrolls the view 24 px per tick with the direction keys, independent of the character,
     * clamped to the map.
     */
    private void viewCameraShoot() {
        if (rightPress) {
            viewPortX += 24;
            if (viewPortX > tiledLayer.getWidth() + tiledLayer.getX() - getWidth) {
                viewPortX = tiledLayer.getWidth() + tiledLayer.getX() - getWidth;

            }
        } else if (leftPress) {
            viewPortX -= 24;
            if (viewPortX < 0) {
                viewPortX = 0;
            }
        }
        layerManager.setViewWindow(viewPortX, viewPortY, getWidth, getHeight);

    }

    /**
     * Shows the life-lost text at the view's left edge, restores energy to 6 and puts the
     * character at x 0 with feet at y 168, the cannon's row.
     */
    public void respawn() {
        effectVector.addElement(new ScoreDraw(viewPortX, 120 + viewPortY, "Mất Mạng", 3));
        sprite.setFrameSequence(DOREMONseqFIRE1);
        status[2] = 6;
        sprite.setPosition(0, 168 - sprite.getHeight());
    }

    /**
     * Cannon-stage tick: camera, lazy creation of the cannon, death and respawn, enemy spawning,
     * then charging the shot.
     */
    private void shootSaurus() {//bắn liên tục
        viewCameraShoot();
        // The cannon is created once and added to itemVector; if loading fails it stays null and
        // creation is tried again next tick.
        if (cannonItem == null) {
            try {
                cannonItem = new CannonItem(this, 20, 168);
                itemVector.addElement(cannonItem);
            } catch (IOException ex) {
            }
        }
        // With no energy, the sprite moves by 2 × (timeHurt - 10): up while timeHurt is below 10,
        // then down. Once timeHurt reaches 25, a life is lost and the character respawns, or the
        // buy-lives offer opens if none remain.
        if (status[2] <= 0) {
            if (timeHurt >= 25) {
                timeHurt = 0;
                status[1]--;
                if (status[1] <= 0) {
                    askBuy = 6;
                    dialogForm.setStr("\\ 0000 Số mạng của nhân vật đã dùng hết."
                            + "Bạn có muốn mua 3 mạng không?", getWidth / 2 - 64, (getHeight - differ) / 2, 0xff0000ff, 0xff3c94ff, 3);

                    return;
                }
                respawn();
                return;
            }
            sprite.nextFrame();
            timeHurt++;
            sprite.move(0, 2 * (timeHurt - 10));

        }
        if (timeHurt > 0) {
            timeHurt++;
            if (timeHurt < 10) {
                sprite.nextFrame();
                return;
            } else if (timeHurt == 10) {
                sprite.setFrameSequence(DOREMONseqRUN);
            } else if (timeHurt == 25) {
                timeHurt = 0;
            }
        }
        // After every 51 ticks a BossEnemy1 of random type 0, 1 or 2 appears 64 px past the right
        // edge of the map at y 168.
        timeStand++;
        if (timeStand > 50) {
            Random rand = new Random();
            timeStand = 0;
            try {
                enemyVector.addElement(new BossEnemy1(this, tiledLayer.getWidth() + 64, 168, rand.nextInt(3)));
            } catch (IOException ex) {
            }
        }
        // Charging only runs while the cannon is idle. Holding fire builds timeFire up to 25;
        // releasing passes it as the cannon's speedWidth and starts its action. Example: held 10
        // ticks gives speedWidth 10.
        if (cannonItem.timeAction == 0) {
            if (firePress) {
                sprite.setFrameSequence(DOREMONseqFIRE1);
                if (timeFire < 25) {
                    timeFire++;
                }
                preTimeFire = timeFire;
            } else if (timeFire > 0) {
                sprite.setFrameSequence(DOREMONseqRUN);
                cannonItem.speedWidth = timeFire;

                cannonItem.timeAction++;

                timeFire = 0;
            }

        }
    }

    /**
     * Nothing moves while a dialog is open. Skills act before the character, so a shot added this
     * tick first acts next tick.
     */
    public void mainAction() {
        if (dialogForm.isDialog) {
            return;
        }
        int i;
        Skill skill;
        for (i = 0; i < skillVector.size(); i++) {
            skill = (Skill) skillVector.elementAt(i);
            skill.action(this);
            if (skill.isDestroy) {
                skill.sprite.setVisible(false);
                layerManager.remove(skill.sprite);
                skillVector.removeElementAt(i);
                // Stepping i back keeps the element that moved into slot i from being skipped.
                i--;
            }
        }

        if (curStage == 6 || curStage == 18 || curStage == 19) {
            //màn bay
            fly();
        } else {
            if (curStage == 11) {//xử lý game bắn liên tục
                shootSaurus();
            } else {
                //màn mặt đất
                walk();
            }
        }
    }

    /**
     * Phase one (timeHurt 1 to 24): the hurt animation bounces the sprite. On ground stages it
     * moves by 2 × (timeHurt - 10), from 16 px up to 0; on flying stages by 3 × (timeHurt - 6).
     * From tick 11, every even tick gives back one energy point up to 6 with an icon. At 25 a
     * recovery flight starts. Phase two blinks the sprite through that flight and then ends the
     * death state.
     */
    private void dieState() {
        if (timeHurt > 0) {
            if (timeHurt < 25) {
                sprite.nextFrame();
                timeHurt++;
                if (timeHurt < 11) {
                    if (curStage != 6 && curStage != 18 && curStage != 19) {
                        // stillJump = 1 puts adjustViewportY in its rising mode during the bounce.
                        stillJump = 1;
                        sprite.move(0, 2 * (timeHurt - 10));
                        adjustViewportY(viewPortY + (timeHurt - 10) * 2);
                    } else {
                        sprite.move(0, 3 * (timeHurt - 6));
                        adjustViewportY(sprite.getY() - 64);
                    }
                } else {
                    if (timeHurt % 2 == 0 && status[2] < 6) {
                        try {
                            // Icons sit on three columns 15 px apart: energy 0, 2 and 4 give x
                            // offsets of 50, 65 and 80 from the view's left edge.
                            effectVector.addElement(new HitEffect(this, 50 + (status[2] / 2) % 3 * 15 + viewPortX, getHeight - 50 + viewPortY, 3));
                            status[2]++;
                        } catch (IOException ex) {
                        }
                    }
                }
            } else {
                effectVector.addElement(new ScoreDraw(sprite.getRefPixelX(), sprite.getY(), "Mất Mạng", 3));
                timeHurt = 0;
                setFly();
            }
            return;
        }
        if (!(curStage == 6 || curStage == 18 || curStage == 19)) {
            // On ground stages the recovery flight lasts 10000 ms; it then ends in free fall with
            // the propeller hidden.
            if (System.currentTimeMillis() - timeFly >= 10000) {
                dieState = 0;
                timeFly = 0;
                propelSprite.setVisible(false);
                sprite.setVisible(true);

                stillFall = 0;
                stillJump = 0;
                onGround = false;
                isFalling = true;
                return;
            }

            if (!sprite.isVisible()) {
                sprite.setVisible(true);
            } else {
                sprite.setVisible(false);
            }
            normalFly();

        } else {
            // On flying stages the blinking lasts 5000 ms, using the normal flying controls.
            if (System.currentTimeMillis() - timeFly < 5000) {
                if (!sprite.isVisible()) {
                    sprite.setVisible(true);
                } else {
                    sprite.setVisible(false);
                }
                specialFly();
            } else {
                dieState = 0;
                timeFly = 0;

                sprite.setVisible(true);
            }
        }
    }

    /**
     * Starts a timed flight from now and resets the countdown; the propeller is placed before it
     * is first drawn. moving() and dieState() decide how long it lasts.
     */
    public void setFly() {
        timeFly = System.currentTimeMillis();
        curTimeFly = 0;
        sprite.setFrameSequence(DOREMONseqFLY);
        propelSprite.setPosition(sprite.getRefPixelX() - 3, sprite.getY() - 6);
        propelSprite.setVisible(true);
    }

    /**
     * Once per new whole second it shows the time left: 5 - elapsed, or 10 - elapsed during
     * recovery. 2300 ms elapsed gives 2 and shows 3, or 8. Moves speedMove px per tick in each
     * held direction.
     */
    private void normalFly() {
        int tg = (int) (System.currentTimeMillis() - timeFly) / 1000;
        if (curTimeFly < tg) {
            curTimeFly = tg;
            if (dieState == 0) {
                effectVector.addElement(new ScoreDraw(sprite.getRefPixelX(), sprite.getY() - 10, "" + (5 - tg), 3));
            } else {
                effectVector.addElement(new ScoreDraw(sprite.getRefPixelX(), sprite.getY() - 10, "" + (10 - tg), 3));
            }
        }
        int hitType = hitWall(sprite.getRefPixelX(), sprite.getY());
        if (rightPress) {
            if (direct != 1) {
                direct = 1;
                sprite.setTransform(Sprite.TRANS_NONE);
            }
            if (sprite.getX() < tiledLayer.getX() + tiledLayer.getWidth() - speedMove) {
                sprite.move(speedMove, 0);
            }
        }
        if (leftPress) {
            if (direct != 3) {
                direct = 3;
                sprite.setTransform(Sprite.TRANS_MIRROR);
            }
            if (sprite.getX() >= 0) {
                sprite.move(-speedMove, 0);
            }
        }

        if (upPress) {
            hitType = hitWall(sprite.getRefPixelX(), sprite.getRefPixelY());
            // Setting stillJump or stillFall makes adjustViewportY follow with its rising or
            // falling dead zone.
            stillFall = 0;
            stillJump = 1;
            if (hitType == 1 || hitType == 4 || hitType == 2) {
            } else {
                sprite.move(0, -speedMove);
                adjustViewportY(viewPortY - speedMove);

            }
        }
        if (downPress) {
            // Keeps the centre at least 4 px above the map bottom so the flight cannot leave the
            // map.
            if (sprite.getRefPixelY() < tiledLayer.getHeight() - 4) {
                stillFall = 1;
                stillJump = 0;
                hitType = hitWall(sprite.getRefPixelX(), sprite.getY() + sprite.getHeight());
                if (hitType == 1 || hitType == 4 || hitType == 2) {
                } else {
                    sprite.move(0, speedMove);
                    adjustViewportY(viewPortY + speedMove);

                }
            }
        }

        // Pushes out of side walls in speedMove steps, the same as walking but with a matching
        // probe offset.
        if (direct == 1) {
            hitType = hitWall(sprite.getX() + sprite.getWidth() - speedMove, sprite.getRefPixelY());
            while (hitType == 3 || hitType == 1 || hitType == 4) {
                sprite.move(-speedMove, 0);
                hitType = hitWall(sprite.getX() + sprite.getWidth() - speedMove, sprite.getRefPixelY());
            }
        } else {
            hitType = hitWall(sprite.getX() + speedMove, sprite.getRefPixelY());
            while (hitType == 3 || hitType == 1 || hitType == 4) {
                sprite.move(speedMove, 0);
                hitType = hitWall(sprite.getX() + speedMove, sprite.getRefPixelY());
            }

        }

        propelSprite.setPosition(sprite.getRefPixelX() - 3, sprite.getY() - 6);
        propelSprite.nextFrame();
    }
}
