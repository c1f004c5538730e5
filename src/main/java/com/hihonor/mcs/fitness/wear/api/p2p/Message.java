/*
 * Describes one peer-to-peer message whose payload is either a byte array or a file, labelled by
 * TYPE_DATA or TYPE_FILE. The nested Builder creates the Message lazily, and each setter writes
 * straight into it.
 */
package com.hihonor.mcs.fitness.wear.api.p2p;

import java.io.File;

public class Message {
    public static final int TYPE_DATA = 1;
    public static final int TYPE_FILE = 2;
    private byte[] messageData;
    private String messageDescription;
    private File messageFile;
    private int messageType;

    /**
     * build() returns the same instance every time, so a setter called after build still changes
     * the Message already handed out.
     */
    public static class Builder {
        private Message message;

        public Message build() {
            if (this.message == null) {
                this.message = new Message();
            }
            return this.message;
        }

        public Builder setDescription(String description) {
            build().messageDescription = description;
            return this;
        }

        /**
         * Nothing ties this value to the payload that was set or limits it to the two constants.
         */
        public Builder setMessageType(int messageType) {
            build().messageType = messageType;
            return this;
        }

        public Builder setPayload(byte[] data) {
            build().messageData = data;
            return this;
        }

        public Builder setPayload(File file) {
            build().messageFile = file;
            return this;
        }
    }

    public byte[] getData() {
        return this.messageData;
    }

    public String getDescription() {
        return this.messageDescription;
    }

    public File getFile() {
        return this.messageFile;
    }

    public int getType() {
        return this.messageType;
    }
}
