import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StoryTest {

    @Test
    public void fireCompletesThenAdvancesAndSkipEndsTheStoryStage() throws Exception {
        Emulator.menu();
        int[] status = {2, 3, 6, 0, 1, 2, 5, 0, 0, 0};
        DoreCanvas game = Emulator.play(new DoreCanvas(Emulator.midlet, 2, 0, false, status));
        DialogForm dialog = game.dialogForm;
        // Waits until curId leaves 0 before pressing fire.
        Emulator.waitFor(() -> dialog.curId > 0, 2000);
        assertFalse(dialog.fullText);
        Emulator.press(Emulator.FIRE);
        assertTrue(dialog.fullText);
        assertEquals(0, dialog.curStrId);
        Emulator.press(Emulator.FIRE);
        assertEquals(1, dialog.curStrId);
        assertFalse(dialog.fullText);

        Emulator.press(Emulator.SOFT_RIGHT);
        Emulator.waitFor(() -> game.curStage == 3 && game.mapDisplay != null, 15000);
        assertEquals(3, status[0]);
    }

    @Test
    public void aDialogWithoutHeaderOrSceneStillAdvancesAndCloses() throws Exception {
        Emulator.start();
        DialogForm dialog = new DialogForm(240, 320);
        // Two action calls draw onto an off-screen image, and then two nextText calls close this
        // dialog.
        dialog.setStr("Chào", 56, 100, 0xFF0000FF, 0xFF3C94FF, 3);
        Graphics g = Image.createImage(240, 320).getGraphics();
        dialog.action(g, 128, 60);
        dialog.action(g, 128, 60);
        dialog.nextText();
        dialog.nextText();
        assertFalse(dialog.isDialog);
    }
}
