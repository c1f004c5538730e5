// Stand-in for Huawei WearEngine's p2p Message (a byte payload).
package com.huawei.wearengine.p2p;

/**
 * getType always returns the data type and getDescription an empty string.
 */
public class Message {
  public static final int MESSAGE_TYPE_DATA = 1;

  private byte[] mData;

  public byte[] getData() { return mData; }
  public int getType() { return MESSAGE_TYPE_DATA; }
  public String getDescription() { return ""; }

  public static class Builder {
    private final Message mMessage = new Message();

    public Builder setPayload(byte[] data) {
      mMessage.mData = data;
      return this;
    }

    public Message build() {
      return mMessage;
    }
  }
}
