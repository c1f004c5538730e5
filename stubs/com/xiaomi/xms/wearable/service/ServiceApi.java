// Stand-in for the Xiaomi wearable SDK's ServiceApi: a listener hears the service's state when it
// registers, then each change.
package com.xiaomi.xms.wearable.service;

import com.xiaomi.xms.wearable.SimulatedWatch;

public class ServiceApi {
  private final SimulatedWatch mWatch;

  public ServiceApi(SimulatedWatch watch) {
    mWatch = watch;
  }

  public void registerServiceConnectionListener(OnServiceConnectionListener listener) {
    mWatch.serviceListeners.add(listener);
    if (mWatch.serviceConnected) {
      listener.onServiceConnected();
    } else {
      listener.onServiceDisconnected();
    }
  }

  public void unregisterServiceConnectionListener(OnServiceConnectionListener listener) {
    mWatch.serviceListeners.remove(listener);
  }
}
