/*
 * Drives the main menu through a pause and resume, cursor wrapping over its five entries, the
 * language toggle, the high-score screen reading the store, and the exit entry that ends the
 * MIDlet.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class MainMenuTest {

    @Test
    public void menuWrapsSwitchesLanguageShowsStoredScoresAndExits() throws Exception {
        SunnetCanvas menu = Emulator.menu();
        // A pause and resume keeps the scores and the screen the player is on.
        Score score = Emulator.midlet.getScore();
        MIDletAccess access = MIDletBridge.getMIDletAccess(Emulator.midlet);
        access.pauseApp();
        access.startApp();
        assertSame(score, Emulator.midlet.getScore());
        assertSame(menu, Emulator.current());
        assertEquals(5, menu.menu.length);
        assertEquals("Tiếp Tục", menu.menu[0]);

        // Keys act from the splash on.
        Emulator.press(Emulator.UP);
        // UP from entry 0 wraps to the last entry, 4, and DOWN wraps back to 0.
        assertEquals(4, menu.curMenu);
        Emulator.press(Emulator.DOWN);
        assertEquals(0, menu.curMenu);
        Emulator.press(Emulator.DOWN);
        Emulator.press(Emulator.DOWN);
        // Two more DOWNs reach entry 2. Fire there switches menu[0] to English and sets
        // menuLanguage, and a second fire switches it back.
        assertEquals(2, menu.curMenu);

        Emulator.press(Emulator.FIRE);
        assertEquals("Continue", menu.menu[0]);
        assertTrue(Emulator.midlet.menuLanguage);
        Emulator.press(Emulator.FIRE);
        assertEquals("Tiếp Tục", menu.menu[0]);

        // An entry an earlier run left in the store shows on the high-score screen.
        new Score(DoreMidlet.scoreRMSName).updateScores(5000, "NOBITA");
        // DOWN reaches entry 3, and fire opens the high-score screen. It reads the store after the
        // write above, since NOBITA's 5000 shows first.
        Emulator.press(Emulator.DOWN);
        Emulator.press(Emulator.FIRE);
        assertTrue(menu.isHighScore);
        assertEquals("NOBITA", menu.highScore.names[0]);
        assertEquals(5000, menu.highScore.scores[0]);
        // The left soft key leaves the high-score screen.
        Emulator.press(Emulator.SOFT_LEFT);
        assertFalse(menu.isHighScore);

        // Entry 4 exits. The test waits until the bridge's current MIDlet is no longer this one,
        // then checks that display was cleared.
        Emulator.press(Emulator.DOWN);
        Emulator.press(Emulator.FIRE);
        Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != Emulator.midlet, 5000);
        assertNull(Emulator.midlet.display);
    }
}
