import static org.junit.Assert.*;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MainMenuTest {

    @Test
    public void menuAfterSplashWrapsSwitchesLanguageShowsScoresAndExits() throws Exception {
        SunnetCanvas menu = Emulator.menu();
        assertEquals(5, menu.menu.length);
        assertEquals("Tiếp Tục", menu.menu[0]);

        Emulator.press(Emulator.UP);
        assertEquals(4, menu.curMenu);
        Emulator.press(Emulator.DOWN);
        assertEquals(0, menu.curMenu);
        Emulator.press(Emulator.DOWN);
        Emulator.press(Emulator.DOWN);
        assertEquals(2, menu.curMenu);

        Emulator.press(Emulator.FIRE);
        assertEquals("Continue", menu.menu[0]);
        assertTrue(Emulator.midlet.menuLanguage);
        Emulator.press(Emulator.FIRE);
        assertEquals("Tiếp Tục", menu.menu[0]);

        Emulator.press(Emulator.DOWN);
        Emulator.press(Emulator.FIRE);
        assertTrue(menu.isHighScore);
        Emulator.press(Emulator.SOFT_LEFT);
        assertFalse(menu.isHighScore);

        Emulator.press(Emulator.DOWN);
        Emulator.press(Emulator.FIRE);
        Emulator.waitFor(() -> MIDletBridge.getCurrentMIDlet() != Emulator.midlet, 5000);
        assertNull(Emulator.midlet.display);
    }
}
