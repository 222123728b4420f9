/*
 * Puts a stage 14 save in the store, picks the second menu entry, and checks the game restarts
 * from stage 0 with score 0 and the default status. Clearing stage 0 stores stage 1.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class NewGameTest {

    @Test
    public void newGameResetsTheSaveAndAFinishedStageIsSaved() throws Exception {
        SunnetCanvas menu = Emulator.menu();
        Emulator.midlet.getScore().saveStage(999, new int[]{14, 1, 2, 3, 4, 22, 6, 7, 8, 9});
        Emulator.press(Emulator.DOWN);
        Emulator.press(Emulator.FIRE);
        DoreCanvas game = Emulator.game();
        assertEquals(0, game.curStage);
        assertEquals(0, game.score);
        assertArrayEquals(new int[]{0, 3, 6, 0, 1, 2, 5, 0, 0, 0}, game.status);

        // The right soft key skips the story; the stage ends, is saved, and stage 1's story opens.
        Emulator.waitFor(() -> game.dialogForm.isDialog, 5000);
        Emulator.press(Emulator.SOFT_RIGHT);
        // Once its story is skipped, stage 0 ends and the same DoreCanvas goes on to stage 1.
        Emulator.waitFor(() -> game.curStage == 1 && game.dialogForm.isDialog, 15000);
        assertSame(game, Emulator.game());
        Score stored = new Score(DoreMidlet.scoreRMSName);
        stored.loadScores();
        assertEquals(1, stored.status[0]);
    }
}
