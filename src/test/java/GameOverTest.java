/*
 * Signs the name on GameOver screens for three scores and checks the stored two-entry table: an
 * equal score leaves it as it is, a higher one goes first and pushes out the lowest. A recording
 * Graphics then shows the high-score screen drawing names in table order.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.Test;

public class GameOverTest {

    /**
     * Shows a GameOver screen for score, presses up then fire, which gives the name BAAAAAA, and
     * waits for the main menu.
     */
    private void signName(long score) throws Exception {
        GameOver gameOver = new GameOver(Emulator.midlet, score);
        gameOver.start();
        Emulator.midlet.display.setCurrent(gameOver);
        Emulator.waitFor(() -> Emulator.current() == gameOver, 5000);
        Emulator.press(Emulator.UP);
        Emulator.press(Emulator.FIRE);
        Emulator.waitFor(() -> Emulator.current() instanceof SunnetCanvas, 5000);
    }

    @Test
    public void fireStoresABeatenScoreInOrderAndEachRowShowsItsEntry() throws Exception {
        Emulator.menu();
        signName(2500);
        Score stored = new Score(DoreMidlet.scoreRMSName);
        stored.loadScores();
        assertArrayEquals(new long[]{3000, 2500}, stored.preScores);
        assertArrayEquals(new String[]{"DOREMON", "BAAAAAA"}, stored.getNames());

        // A second 2500 does not take the place of the stored 2500.
        signName(2500);
        stored.loadScores();
        assertArrayEquals(new long[]{3000, 2500}, stored.preScores);

        // 4000 beats both, goes first and drops 2500, since the table holds two entries.
        signName(4000);
        stored.loadScores();
        assertArrayEquals(new long[]{4000, 3000}, stored.preScores);
        assertArrayEquals(new String[]{"BAAAAAA", "DOREMON"}, stored.getNames());

        final Vector drawn = new Vector();
        // Only drawString records its text; the other drawing calls do nothing.
        Graphics recorder = new Graphics() {
            public void setFont(Font font) {
            }

            public void setColor(int rgb) {
            }

            public void drawSubstring(String s, int offset, int len, int x, int y, int anchor) {
            }

            public void drawString(String s, int x, int y, int anchor) {
                drawn.addElement(s);
            }
        };
        Emulator.menu().highScore.drawScreen(recorder);
        // The 4000 entry's name is drawn before the 3000 one; scores are drawn with a leading
        // space.
        assertTrue(drawn.indexOf("BAAAAAA") < drawn.indexOf("DOREMON"));
        assertTrue(drawn.contains(" 4000"));
        assertTrue(drawn.contains(" 3000"));
    }
}
