// Stand-in for the watch framework's McuSensorConfig.
package android.app.wear.sensor;

public class McuSensorConfig {
  private int mInterval;

  public void setInterval(int interval) {
    mInterval = interval;
  }

  public int getInterval() {
    return mInterval;
  }
}
