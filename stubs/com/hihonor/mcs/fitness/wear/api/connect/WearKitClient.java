// Stand-in for the Honor wear kit's client of the health service: service connection changes.
package com.hihonor.mcs.fitness.wear.api.connect;

import com.hihonor.mcs.fitness.wear.SimulatedWatch;
import com.hihonor.mcs.fitness.wear.task.Task;

/**
 * Listeners are called only when the simulated watch's setServiceConnected runs.
 */
public class WearKitClient {
  private final SimulatedWatch mWatch;
  private final ServiceConnectionListener mListener;

  public WearKitClient(SimulatedWatch watch, ServiceConnectionListener listener) {
    mWatch = watch;
    mListener = listener;
  }

  public Task<Void> registerServiceConnectionListener() {
    mWatch.serviceListeners.add(mListener);
    return Task.success(null);
  }

  public Task<Void> unregisterServiceConnectionListener() {
    mWatch.serviceListeners.remove(mListener);
    return Task.success(null);
  }
}
