import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends one SMS (text to number) on its own thread; only a send that succeeds, that is a paid
 * one, applies the purchase through setGold.
 */
class SendMessageItem implements Runnable {
    private String text;
    private String number;
    private GoldItem goldItem;

    public SendMessageItem(String text, String number, GoldItem goldItem) {
        this.text = text;
        this.number = number;
        this.goldItem = goldItem;
    }

    public void run() {
        MessageConnection conn = null;
        try {
            conn = (MessageConnection) Connector.open("sms://" + number);
            TextMessage msg = (TextMessage) conn.newMessage(MessageConnection.TEXT_MESSAGE);
            msg.setPayloadText(text);
            conn.send(msg);
            goldItem.setGold();
        } catch (Exception ex) {
            System.out.println("SendMessageItem " + ex);
        } finally {
            try {
                if (conn != null) {
                    conn.close();
                }
            } catch (Exception ex) {
            }
        }
    }
}
