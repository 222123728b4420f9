// Stand-in for the Wireless Messaging API (JSR 120), which MicroEmulator 2.0.4 lacks: only the
// members the game calls.
package javax.wireless.messaging;

public interface Message {
}
