import javax.microedition.lcdui.Canvas;

/**
 * Turns the phone's key codes into the codes the screens switch on: digits 0-9 to 200-209, up,
 * down, left, right and fire to 221-225, the left and right soft keys to -201 and -202.
 */
class KeyCodeAdapter {
    private static KeyCodeAdapter instance;

    public static KeyCodeAdapter getInstance() {
        if (instance == null)
            instance = new KeyCodeAdapter();
        return instance;
    }

    public int adoptKeyCode(int keyCode) {
        if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9)
            return 200 + keyCode - Canvas.KEY_NUM0;
        switch (keyCode) {
            case -1:
                return 221;
            case -2:
                return 222;
            case -3:
                return 223;
            case -4:
                return 224;
            case -5:
                return 225;
            case -6:
                return -201;
            case -7:
                return -202;
        }
        return keyCode;
    }
}
