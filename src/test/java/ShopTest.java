/*
 * Opens stage 3, enters the shop from the pause menu and buys under three setups: no Billing
 * registered, a Billing that fails each send, and one that accepts. Only accepted sends change
 * status. It then visits the pause menu's help page and quits to the main menu.
 */
import static org.junit.Assert.*;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import org.junit.Test;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.io.ConnectorAdapter;

public class ShopTest {

    /** Test-only billing: records each SMS and answers paid or unpaid. */
    static class Billing extends ConnectorAdapter {
        /**
         * While paid is false, send throws IOException, so SendMessageItem skips setGold and
         * status stays as it was.
         */
        boolean paid;
        /**
         * Holds "name text" for every send, paid or not, so the test can check the URL and
         * message.
         */
        Vector sent = new Vector();

        /**
         * Once registered for the sms scheme, Connector.open gets here with the whole URL as name.
         * Each connection keeps one text field, shared with the messages it makes.
         */
        public Connection open(final String name, int mode, boolean timeouts) {
            return new MessageConnection() {
                String text;

                public Message newMessage(String type) {
                    return new TextMessage() {
                        public String getPayloadText() {
                            return text;
                        }

                        public void setPayloadText(String data) {
                            text = data;
                        }
                    };
                }

                // The send is recorded before paid is checked, so refused sends are counted too.
                public void send(Message msg) throws IOException {
                    sent.addElement(name + " " + text);
                    if (!paid) {
                        throw new IOException("unpaid");
                    }
                }

                public Message receive() {
                    return null;
                }

                public void close() {
                }
            };
        }
    }

    /** Buys the item under the cursor and closes the dialog that confirms it. */
    private void buy(int[] status, int[] expected) throws Exception {
        Emulator.press(Emulator.FIRE);
        // The purchase is applied on the SendMessageItem thread, so status is polled rather than
        // checked right after fire.
        Emulator.waitFor(() -> java.util.Arrays.equals(status, expected), 3000);
        Emulator.press(Emulator.SOFT_RIGHT);
    }

    @Test
    public void shopBuysOnlyWhenPaidAndPauseMenuQuits() throws Exception {
        Emulator.menu();
        int[] status = {3, 3, 3, 0, 1, 2, 5, 0, 0, 0};
        DoreCanvas game = Emulator.play(new DoreCanvas(Emulator.midlet, 3, 0, false, status));
        Emulator.waitFor(() -> game.dialogForm.isDialog, 5000);
        // Closes the stage's opening dialog; the left soft key then opens the pause menu.
        Emulator.press(Emulator.SOFT_RIGHT);
        Emulator.press(Emulator.SOFT_LEFT);
        assertTrue(game.isMenu);
        Emulator.press(Emulator.DOWN);
        Emulator.press(Emulator.FIRE);
        // DOWN then fire leaves the pause menu's cursor on entry 2, the shop.
        assertEquals(2, Emulator.field(Emulator.field(game, "menu"), "curMenu"));

        // The billing stand-in answers unpaid: nothing changes.
        Emulator.press(Emulator.FIRE);
        // A fixed sleep is used here, since nothing is expected to change.
        Thread.sleep(1000);
        assertArrayEquals(new int[]{3, 3, 3, 0, 1, 2, 5, 0, 0, 0}, status);

        Billing billing = new Billing();
        // From here on, sms URLs reach billing, which still answers unpaid.
        ImplFactory.registerGCF("sms", billing);
        Emulator.press(Emulator.RIGHT);
        Emulator.press(Emulator.FIRE);
        Emulator.waitFor(() -> billing.sent.size() == 1, 3000);
        assertEquals("sms://6511 QQTT DOREMINI", billing.sent.elementAt(0));
        Thread.sleep(500);
        assertArrayEquals(new int[]{3, 3, 3, 0, 1, 2, 5, 0, 0, 0}, status);

        // Paid: the first item turns status[5] from 2 to 22 and status[7] from 0 to 5, and buying
        // it again adds 5 more.
        billing.paid = true;
        buy(status, new int[]{3, 3, 3, 0, 1, 22, 5, 5, 0, 0});
        buy(status, new int[]{3, 3, 3, 0, 1, 22, 5, 10, 0, 0});
        Emulator.press(Emulator.RIGHT);
        Emulator.press(Emulator.RIGHT);
        Emulator.press(Emulator.RIGHT);
        // Three steps right reach an item that adds 1 to status[2]. The next item adds 2 to both
        // status[1] and status[2].
        buy(status, new int[]{3, 3, 4, 0, 1, 22, 5, 10, 0, 0});
        Emulator.press(Emulator.RIGHT);
        buy(status, new int[]{3, 5, 6, 0, 1, 22, 5, 10, 0, 0});

        // Back to the pause menu: its help page, then quit to the main menu.
        Emulator.press(Emulator.SOFT_LEFT);
        // UP from the shop entry picks entry 1, its help page, which the left soft key leaves. Two
        // DOWNs from there reach entry 3, which quits.
        Emulator.press(Emulator.UP);
        Emulator.press(Emulator.FIRE);
        assertEquals(1, Emulator.field(Emulator.field(game, "menu"), "curMenu"));
        Emulator.press(Emulator.SOFT_LEFT);
        Emulator.press(Emulator.DOWN);
        Emulator.press(Emulator.DOWN);
        Emulator.press(Emulator.FIRE);
        Emulator.waitFor(() -> Emulator.current() instanceof SunnetCanvas, 10000);
    }
}
