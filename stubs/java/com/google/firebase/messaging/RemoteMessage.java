// Stand-in for Firebase's RemoteMessage (com.google.firebase:firebase-messaging), which is not
// served on Maven Central. It is what a push delivers to FirebaseMessagingService; whoever plays
// the push service (a test) builds one with RemoteMessage.Builder.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final String messageId;
    private final Map<String, String> data;

    private RemoteMessage(String messageId, Map<String, String> data) {
        this.messageId = messageId;
        this.data = data;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * The data payload, key to value.
     */
    public Map<String, String> getData() {
        return data;
    }

    /**
     * Always null: the pushes this stand-in carries are data messages only.
     */
    public Notification getNotification() {
        return null;
    }

    /**
     * The notification part of a push; data messages have none.
     */
    public static class Notification {
        private Notification() {
        }
    }

    public static class Builder {

        private String messageId;
        private final Map<String, String> data = new HashMap<>();

        /**
         * to: the address the message is sent to, as in the real builder; it is not kept.
         */
        public Builder(String to) {
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        /**
         * Replaces the data payload with a copy of the given map.
         */
        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(messageId, new HashMap<>(data));
        }
    }
}
