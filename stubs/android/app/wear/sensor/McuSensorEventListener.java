// Stand-in for the watch framework's McuSensorEventListener.
package android.app.wear.sensor;

public interface McuSensorEventListener {
  void onSensorConfigChanged(McuSensor sensor, McuSensorConfig config);

  void onSensorEventRecieved(McuSensorEvent event);
}
