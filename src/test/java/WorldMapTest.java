/*
 * Drives the world map through the emulator: moves the pointer between stops, checks that the open
 * pause menu takes the keys, then presses fire once without lives and once with them.
 * Emulator.menu() runs before the canvas is played.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class WorldMapTest {

    @Test
    public void pointerMovesToUnlockedStopsAndFireEntersTheChapter() throws Exception {
        Emulator.menu();
        int[] status = {7, 0, 6, 0, 1, 2, 5, 0, 0, 0};
        DoreCanvas game = Emulator.play(new DoreCanvas(Emulator.midlet, 7, 0, false, status));
        assertEquals(1, game.mapDisplay.index);
        Emulator.press(Emulator.LEFT);
        // LEFT from stop 1 must leave the index unchanged.
        assertEquals(1, game.mapDisplay.index);
        Emulator.press(Emulator.UP);
        Emulator.waitFor(() -> game.mapDisplay.index == 2 && !game.mapDisplay.moving, 3000);
        Emulator.press(Emulator.UP);
        // The sleep gives a wrongly started move time to show before the index check.
        Thread.sleep(500);
        assertEquals(2, game.mapDisplay.index);

        // The pause menu takes the keys pressed while it is open.
        Emulator.press(Emulator.SOFT_LEFT);
        Emulator.press(Emulator.DOWN);
        Emulator.waitFor(() -> Emulator.field(Emulator.field(game, "menu"), "curPointer").equals(1), 2000);
        // DOWN moved the menu cursor instead of setting the game's key flag.
        assertFalse(game.downPress);
        Emulator.press(Emulator.SOFT_LEFT);
        Emulator.waitFor(() -> !game.isMenu, 2000);

        // No lives left: a hint instead of the chapter.
        Emulator.press(Emulator.FIRE);
        Emulator.waitFor(() -> game.dialogForm.isDialog, 2000);
        assertEquals(0, game.nextStage);
        Emulator.press(Emulator.SOFT_RIGHT);

        // Only this change separates the hint press from the press that reaches stage 8.
        status[1] = 3;
        Emulator.press(Emulator.FIRE);
        Emulator.waitFor(() -> game.curStage == 8 && game.mainSprite != null, 15000);
    }
}
