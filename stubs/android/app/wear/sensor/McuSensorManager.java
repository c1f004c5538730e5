// Stand-in for the watch framework's McuSensorManager: the simulated watch's sensors; a listener
// hears its config, then a reading at each sample().
package android.app.wear.sensor;

import android.app.wear.SimulatedWatch;
import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class McuSensorManager {
  private static final McuSensorManager INSTANCE = new McuSensorManager();

  private final Map<McuSensorEventListener, McuSensor> mListeners = new ConcurrentHashMap<>();

  public static McuSensorManager getInstance() {
    return INSTANCE;
  }

  public static void GlobalInit(Context context) {}

  public McuSensor getDefaultSensor(int type) {
    return new McuSensor(type);
  }

  public boolean registerListener(McuSensorEventListener listener, McuSensor sensor, McuSensorConfig config) {
    mListeners.put(listener, sensor);
    listener.onSensorConfigChanged(sensor, config);
    return true;
  }

  public void unregisterListener(McuSensorEventListener listener, McuSensor sensor) {
    mListeners.remove(listener);
  }

  /** The heart-rate sensor takes a reading of the simulated watch. */
  public void sample() {
    for (Map.Entry<McuSensorEventListener, McuSensor> entry : mListeners.entrySet()) {
      entry.getKey().onSensorEventRecieved(new McuSensorEvent(entry.getValue(),
          new float[] {SimulatedWatch.heartRate, SimulatedWatch.heartRateAccuracy, SimulatedWatch.heartRateState}));
    }
  }
}
