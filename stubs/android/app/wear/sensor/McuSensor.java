// Stand-in for the watch framework's McuSensor (type 1: heart rate).
package android.app.wear.sensor;

public class McuSensor {
  private final int mType;

  public McuSensor(int type) {
    mType = type;
  }

  public int getType() {
    return mType;
  }
}
