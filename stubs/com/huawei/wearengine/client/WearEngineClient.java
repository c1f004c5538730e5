// Stand-in for Huawei WearEngine's WearEngineClient: service connection changes of the simulated watch.
package com.huawei.wearengine.client;

import com.huawei.hmf.tasks.Task;
import com.huawei.wearengine.SimulatedWatch;

/**
 * Listeners are called only when the simulated watch's setServiceConnected runs.
 */
public class WearEngineClient {
  private final SimulatedWatch mWatch;
  private final ServiceConnectionListener mListener;

  public WearEngineClient(SimulatedWatch watch, ServiceConnectionListener listener) {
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
