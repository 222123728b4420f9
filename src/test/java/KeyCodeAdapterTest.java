/*
 * Checks that the key codes '0' to '9' (Canvas.KEY_NUM0 to KEY_NUM9) map to 200 to 209, and that
 * -1 to -7 map to 221 to 225, -201 and -202.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class KeyCodeAdapterTest {

    @Test
    public void phoneCodesBecomeTheScreensCodes() {
        KeyCodeAdapter adapter = KeyCodeAdapter.getInstance();
        for (int digit = 0; digit <= 9; digit++) {
            assertEquals(200 + digit, adapter.adoptKeyCode('0' + digit));
        }
        int[] phone = {-1, -2, -3, -4, -5, -6, -7};
        int[] screen = {221, 222, 223, 224, 225, -201, -202};
        for (int i = 0; i < phone.length; i++) {
            assertEquals(screen[i], adapter.adoptKeyCode(phone[i]));
        }
    }
}
