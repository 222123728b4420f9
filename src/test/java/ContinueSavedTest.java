/*
 * Saves score 4321 with status for stage 10, picks the first menu entry with fire, and checks the
 * game screen takes that stage, score and status.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ContinueSavedTest {

    @Test
    public void continueResumesASavedGameAtItsChaptersWorldMap() throws Exception {
        SunnetCanvas menu = Emulator.menu();
        Emulator.midlet.getScore().saveStage(4321, new int[]{10, 2, 5, 1, 1, 22, 5, 5, 0, 0});
        Emulator.press(Emulator.FIRE);
        DoreCanvas game = Emulator.game();
        assertEquals(10, game.curStage);
        assertEquals(4321, game.score);
        assertEquals(22, game.status[5]);
        // A resumed stage opens a world map, here at index 2.
        assertNotNull(game.mapDisplay);
        assertEquals(2, game.mapDisplay.index);
    }
}
