// Stand-in for the watch framework's McuManager: messages to and from the simulated watch's MCU.
// Message 320 asks for the day's totals, answered as message 321.
package android.app.wear;

import android.app.wear.callbacks.WristDetectionResultCallback;
import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class McuManager {
  private static final McuManager INSTANCE = new McuManager();

  private final Map<Integer, List<DataEventListener>> mListeners = new ConcurrentHashMap<>();
  private final List<WristDetectionResultCallback> mWristCallbacks = new CopyOnWriteArrayList<>();

  public static McuManager getInstance() {
    return INSTANCE;
  }

  public static void GlobalInit(Context context, int flags) {}

  public void registerListener(DataEventListener listener, int msgType) {
    mListeners.computeIfAbsent(msgType, k -> new CopyOnWriteArrayList<>()).add(listener);
  }

  public void unregisterListener(DataEventListener listener, int msgType) {
    List<DataEventListener> listeners = mListeners.get(msgType);
    if (listeners != null) {
      listeners.remove(listener);
    }
  }

  public void sendMessageToMcu(int msgType, byte[] data) {
    if (msgType == 320) {
      deliver(321, SimulatedWatch.dailyTotals);
    }
  }

  /** The watch reports a message to the phone's listeners. */
  public void deliver(int msgType, byte[] values) {
    List<DataEventListener> listeners = mListeners.get(msgType);
    if (listeners != null) {
      for (DataEventListener listener : listeners) {
        listener.onDataChanged(new DataEvent(msgType, values));
      }
    }
  }

  public boolean registerWristDetectionCallback(WristDetectionResultCallback callback) {
    return mWristCallbacks.add(callback);
  }

  public void unregisterWristDetectionCallback(WristDetectionResultCallback callback) {
    mWristCallbacks.remove(callback);
  }

  /** Asks the watch whether it is worn; the answer goes to the wrist callbacks. */
  public boolean requestWristDetectionResult() {
    for (WristDetectionResultCallback callback : mWristCallbacks) {
      callback.onWristDetectionResultResponse(SimulatedWatch.wristResult);
    }
    return true;
  }
}
