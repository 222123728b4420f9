// Stand-in for the Wireless Messaging API (JSR 120): only the members the game calls.
package javax.wireless.messaging;

public interface BinaryMessage extends Message {
    byte[] getPayloadData();
}
