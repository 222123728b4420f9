/*
 * Tests the play stages inside one emulator that is started once for the class. It covers each
 * stage's layout, walking and flying controls, clearing a stage by gate, countdown and boss, and
 * the out-of-lives path to GameOver. Two enemy tests call action methods directly on objects that
 * are never shown.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.junit.Test;

public class StagesTest {
    /**
     * The stage numbers that the layout test loops over; 6, 18 and 19 are treated there as flying
     * stages.
     */
    static final int[] PLAYABLE = {4, 5, 6, 8, 9, 11, 14, 15, 16, 18, 19, 23, 24, 25};

    @BeforeClass
    public static void startTheGame() throws Exception {
        Emulator.menu();
    }

    /**
     * Slot 0 holds the stage, the slot that cleared stages save to the store; the other slots hold
     * the defaults a fresh store loads.
     */
    private static int[] status(int stage) {
        return new int[]{stage, 3, 6, 0, 1, 2, 5, 0, 0, 0};
    }

    /** Starts the stage as the game does and closes its opening help dialogs. */
    private static DoreCanvas play(int stage, int[] status) throws Exception {
        DoreCanvas game = Emulator.play(new DoreCanvas(Emulator.midlet, stage, 0, false, status));
        Emulator.waitFor(() -> game.dialogForm.isDialog, 5000);
        // A stage can show several help dialogs in a row, and each right soft key press closes
        // one.
        while (game.dialogForm.isDialog) {
            Emulator.press(Emulator.SOFT_RIGHT);
        }
        return game;
    }

    /**
     * Each object is an Item or an Enemy, and its sprite must lie wholly between x 0 and the map
     * width.
     */
    private static void assertInside(Vector objects, int width, int stage) {
        for (int i = 0; i < objects.size(); i++) {
            Object object = objects.elementAt(i);
            Sprite sprite = object instanceof Item ? ((Item) object).sprite : ((Enemy) object).sprite;
            assertTrue("stage " + stage, sprite.getX() >= 0 && sprite.getX() + sprite.getWidth() <= width);
        }
    }

    @Test
    public void everyStageLoadsWithThePlayerOverGroundAndItsObjectsInsideTheMap() throws Exception {
        for (int s = 0; s < PLAYABLE.length; s++) {
            int stage = PLAYABLE[s];
            // The canvas is built but never shown, so only the layout set up by the constructor is
            // checked.
            DoreCanvas game = new DoreCanvas(Emulator.midlet, stage, 0, false, status(stage));
            int width = game.tiledLayer.getWidth();
            assertInside(game.itemVector, width, stage);
            assertInside(game.enemyVector, width, stage);
            Sprite player = game.mainSprite.sprite;
            // column is the tile under the player's centre, for example x 100 and width 20 give
            // 110 / 24 = 4. row is the tile row at the feet, clamped to 0.
            int column = (player.getX() + player.getWidth() / 2) / 24;
            int row = Math.max(0, (player.getY() + player.getHeight()) / 24);
            boolean flying = stage == 6 || stage == 18 || stage == 19;
            boolean ground = false;
            // Tiles numbered 13 and up count as ground; one such tile at or below the feet in that
            // column is enough.
            for (int r = row; r < game.matrixMap.length; r++) {
                ground |= game.matrixMap[r][column] >= 13;
            }
            // Flying stages only need the feet to be within the layer height.
            assertTrue("stage " + stage, flying ? player.getY() + player.getHeight() <= game.tiledLayer.getHeight() : ground);
        }
    }

    @Test
    public void onFootTheKeysWalkJumpSwitchWeaponAndShootItsAmmo() throws Exception {
        int[] status = status(4);
        status[5] = 22;
        MainSprite player = play(4, status).mainSprite;
        int x = player.sprite.getX();
        Emulator.hold(Emulator.RIGHT, 500);
        assertTrue(player.sprite.getX() > x);
        int y = player.sprite.getY();
        Emulator.hold(Emulator.UP, 300);
        assertTrue(player.sprite.getY() < y);
        // Waits until the player has landed before the number keys are tested.
        Emulator.waitFor(() -> player.onGround, 3000);

        // '9' and '7' set subWeapon to 3 and 2; '0' takes status[6] from 5 to 4.
        Emulator.press('9');
        assertEquals(3, player.subWeapon);
        Emulator.press('7');
        assertEquals(2, player.subWeapon);
        Emulator.press('0');
        assertEquals(4, status[6]);
    }

    @Test
    public void inFlightThePlayerMovesEveryWayWithoutFalling() throws Exception {
        // The flying stage opens no help dialog.
        MainSprite player = Emulator.play(new DoreCanvas(Emulator.midlet, 6, 0, false, status(6))).mainSprite;
        int x = player.sprite.getX();
        int y = player.sprite.getY();
        Emulator.hold(Emulator.RIGHT, 400);
        Emulator.hold(Emulator.UP, 400);
        // Both axes moved, and no drop during the next 500 ms shows the player does not fall in
        // flight.
        assertTrue(player.sprite.getX() > x);
        assertTrue(player.sprite.getY() < y);
        y = player.sprite.getY();
        Thread.sleep(500);
        assertEquals(y, player.sprite.getY());
    }

    @Test
    public void aWalkingStageIsClearedAtItsGateWithThreeKeys() throws Exception {
        int[] status = status(4);
        DoreCanvas game = play(4, status);
        Item gate = null;
        for (int i = 0; i < game.itemVector.size(); i++) {
            Item item = (Item) game.itemVector.elementAt(i);
            // The gate is the SpecialItem of kind 5; if there are several, the last one found is
            // used.
            if (item instanceof SpecialItem && item.kind == 5) {
                gate = item;
            }
        }
        MainSprite player = game.mainSprite;
        // With key at 3, placing the player's top 26 pixels above the gate's bottom edge sets
        // nextStage to 2. Stage 5 then loads with a new MainSprite and 5 is saved.
        player.key = 3;
        game.mainSprite.sprite.setPosition(gate.sprite.getX(), gate.sprite.getY() + gate.sprite.getHeight() - 26);
        Emulator.waitFor(() -> game.nextStage == 2, 3000);
        Emulator.waitFor(() -> game.curStage == 5 && game.mainSprite != null && game.mainSprite != player, 20000);
        Score stored = new Score(DoreMidlet.scoreRMSName);
        stored.loadScores();
        assertEquals(5, stored.status[0]);
    }

    @Test
    public void theCannonStageIsClearedWhenItsCountdownEnds() throws Exception {
        DoreCanvas game = play(11, status(11));
        // timeSchedule is private. After a second untouched, nextStage is still 0; setting it to
        // now ends the countdown at once.
        java.lang.reflect.Field deadline = DoreCanvas.class.getDeclaredField("timeSchedule");
        deadline.setAccessible(true);
        Thread.sleep(1000);
        assertEquals(0, game.nextStage);
        deadline.setLong(game, System.currentTimeMillis());
        Emulator.waitFor(() -> game.curStage == 12 && game.dialogForm.isDialog, 20000);
    }

    @Test
    public void theBossStageIsClearedWhenTheBossDies() throws Exception {
        DoreCanvas game = play(25, status(25));
        Boss boss = null;
        for (int i = 0; i < game.enemyVector.size(); i++) {
            if (game.enemyVector.elementAt(i) instanceof Boss) {
                boss = (Boss) game.enemyVector.elementAt(i);
            }
        }
        // With hitPoint at 1, a single hit is enough. Up to 40 fires are tried until timeReborn
        // becomes nonzero.
        boss.hitPoint = 1;
        for (int shot = 0; shot < 40 && boss.timeReborn == 0; shot++) {
            Emulator.press(Emulator.FIRE);
        }
        assertTrue(boss.timeReborn > 0);
        Emulator.waitFor(() -> game.curStage == 26 && game.dialogForm.isDialog, 25000);
    }

    @Test
    public void aDefeatWithNoLivesOffersLivesThenEndsInGameOver() throws Exception {
        int[] status = status(4);
        status[1] = 1;
        DoreCanvas game = play(4, status);
        status[2] = 0;
        // Setting status[2] to 0 while one life is left leads to askBuy 6 with a dialog open.
        Emulator.waitFor(() -> game.mainSprite.askBuy == 6 && game.dialogForm.isDialog, 3000);
        // The right soft key still leaves a dialog open. Fire is pressed until the pause menu
        // shows with isFlash 6, and then two left soft key presses lead to GameOver.
        Emulator.press(Emulator.SOFT_RIGHT);
        assertTrue(game.dialogForm.isDialog);
        while (!game.isMenu) {
            Emulator.press(Emulator.FIRE);
        }
        assertEquals(6, Emulator.field(Emulator.field(game, "menu"), "isFlash"));
        Emulator.press(Emulator.SOFT_LEFT);
        Emulator.press(Emulator.SOFT_LEFT);
        Emulator.waitFor(() -> Emulator.current() instanceof GameOver, 20000);
    }

    @Test
    public void everyTrapKindIsBuiltAndTheFlowerShootsAgainFromWhereItFirstShot() throws Exception {
        MainSprite player = new DoreCanvas(Emulator.midlet, 4, 0, false, status(4)).mainSprite;
        // Trap kinds 3 and 2 are built at x 0, y 240.
        assertNotNull(new TrapItem(player, 0, 240, 3).sprite);
        TrapItem flower = new TrapItem(player, 0, 240, 2);
        int x = flower.bulletFlower.getX(), y = flower.bulletFlower.getY();
        // The flower is stepped with a null first argument until its shot hides; the shot is then
        // back where it started.
        while (flower.bulletFlower.isVisible()) {
            flower.action(null, player);
        }
        assertEquals(x, flower.bulletFlower.getX());
        assertEquals(y, flower.bulletFlower.getY());
    }

    @Test
    public void aGunnerFiresAgainAfterItRecoversAndItsDroppedShotsLeaveTheLayers() throws Exception {
        MainSprite player = new DoreCanvas(Emulator.midlet, 4, 0, false, status(4)).mainSprite;
        // The gunner stands 100 pixels above the player and 21 to the left of its reference x, and
        // one action fires one shot.
        WeaponEnemy gunner = new WeaponEnemy(player, player.sprite.getRefPixelX() - 21, player.sprite.getY() - 100, 0);
        gunner.action(player);
        assertEquals(1, gunner.skillEnemyVector.size());
        Sprite shot = ((WeaponEnemy.Skill) gunner.skillEnemyVector.elementAt(0)).skillSprite;
        // Frozen: its shot is dropped.
        gunner.status = 5;
        gunner.timeReborn = System.currentTimeMillis();
        gunner.action(player);
        assertEquals(0, gunner.skillEnemyVector.size());
        for (int i = 0; i < player.layerManager.getSize(); i++) {
            assertNotSame(shot, player.layerManager.getLayerAt(i));
        }
        // Back at status 0, the gunner fires again.
        gunner.status = 0;
        gunner.action(player);
        assertEquals(1, gunner.skillEnemyVector.size());
    }
}
