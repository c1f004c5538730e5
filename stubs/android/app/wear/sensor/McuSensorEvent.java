// Stand-in for the watch framework's McuSensorEvent.
package android.app.wear.sensor;

public class McuSensorEvent {
  private final McuSensor mSensor;
  private final float[] mValues;

  public McuSensorEvent(McuSensor sensor, float[] values) {
    mSensor = sensor;
    mValues = values;
  }

  public McuSensor getSensor() { return mSensor; }
  public float[] getValues() { return mValues; }
}
