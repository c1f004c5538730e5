// Stand-in for the watch framework's DataEvent: a message from the watch's MCU.
package android.app.wear;

public class DataEvent {
  private final int mMsgType;
  private final byte[] mValues;

  public DataEvent(int msgType, byte[] values) {
    mMsgType = msgType;
    mValues = values;
  }

  public int getMsgType() { return mMsgType; }
  public byte[] getValues() { return mValues; }
}
