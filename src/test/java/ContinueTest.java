/*
 * A store with a new name loads defaults: two scores, 3000 and 2000, and a status at stage 0.
 * Continuing with no save starts stage 0.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ContinueTest {

    @Test
    public void aFreshStoreGivesTheDefaultsAndContinueStartsAtStageZero() throws Exception {
        SunnetCanvas menu = Emulator.menu();
        Score fresh = new Score("fresh");
        fresh.loadScores();
        assertEquals("DOREMON", fresh.getNames()[1]);
        assertArrayEquals(new long[]{3000, 2000}, fresh.preScores);
        assertArrayEquals(new int[]{0, 3, 6, 0, 1, 2, 5, 0, 0, 0}, fresh.status);

        Emulator.press(Emulator.FIRE);
        DoreCanvas game = Emulator.game();
        assertEquals(0, game.curStage);
        // Stage 0 opens with a dialog and no world map.
        Emulator.waitFor(() -> game.dialogForm.isDialog, 5000);
        assertNull(game.mapDisplay);
    }
}
