import java.util.concurrent.Callable;

import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts DoreMidlet in MicroEmulator's headless host at 240x320 (record stores in memory) and
 * drives it with the phone's key codes. Surefire gives each test class its own JVM.
 */
class Emulator {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;
    static DoreMidlet midlet;

    static DoreMidlet start() throws Exception {
        if (midlet == null) {
            Headless.main(new String[]{"--resizableDevice", "240", "320", "--appclassloader", "system", "DoreMidlet"});
            midlet = (DoreMidlet) MIDletBridge.getCurrentMIDlet();
        }
        return midlet;
    }

    /** The main menu, which takes keys from the start of its splash. */
    static SunnetCanvas menu() throws Exception {
        start();
        waitFor(() -> current() instanceof SunnetCanvas, 10000);
        return (SunnetCanvas) current();
    }

    /** The game screen, once its loading screen has ended. */
    static DoreCanvas game() throws Exception {
        final DoreCanvas[] game = new DoreCanvas[1];
        waitFor(() -> {
            Displayable d = current();
            game[0] = d instanceof DoreCanvas ? (DoreCanvas) d : null;
            return game[0] != null && Boolean.TRUE.equals(field(game[0], "isPlay"));
        }, 20000);
        return game[0];
    }

    /** Starts a game screen made by a test, shows it and waits for its loading screen to end. */
    static DoreCanvas play(DoreCanvas game) throws Exception {
        game.start();
        midlet.display.setCurrent(game);
        waitFor(() -> current() == game && Boolean.TRUE.equals(field(game, "isPlay")), 20000);
        return game;
    }

    static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    static Displayable current() {
        return midlet.display == null ? null : midlet.display.getCurrent();
    }

    static void press(int keyCode) throws InterruptedException {
        hold(keyCode, 100);
    }

    static void hold(int keyCode, long millis) throws InterruptedException {
        DisplayAccess da = MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
        da.keyPressed(keyCode);
        Thread.sleep(millis);
        da.keyReleased(keyCode);
        Thread.sleep(150);
    }

    static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(50);
        }
    }
}
