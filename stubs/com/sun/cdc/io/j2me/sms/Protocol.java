// Stand-in for the operator's premium-SMS billing, reached by Connector.open("sms://<number>")
// (MicroEmulator looks the "sms" scheme up here). It is not a real SMS gateway: it always answers
// unpaid, so every send fails.
package com.sun.cdc.io.j2me.sms;

import java.io.IOException;

import javax.microedition.io.Connection;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

import com.sun.cdc.io.ConnectionBaseInterface;

public class Protocol implements ConnectionBaseInterface, MessageConnection {
    private String address;

    public Connection openPrim(String name, int mode, boolean timeouts) {
        address = name;
        return this;
    }

    public Message newMessage(String type) {
        return new TextMessage() {
            private String text;

            public String getPayloadText() {
                return text;
            }

            public void setPayloadText(String data) {
                text = data;
            }
        };
    }

    public void send(Message msg) throws IOException {
        throw new IOException("sms:" + address + " unpaid");
    }

    public Message receive() throws IOException {
        throw new IOException("sms:" + address + " has no incoming message");
    }

    public void close() {
    }
}
