// Stand-in for Huawei's WearEngine entry: every client talks to HiWear.watch, the simulated watch.
package com.huawei.wearengine;

import android.content.Context;

import com.huawei.wearengine.auth.AuthClient;
import com.huawei.wearengine.client.ServiceConnectionListener;
import com.huawei.wearengine.client.WearEngineClient;
import com.huawei.wearengine.device.DeviceClient;
import com.huawei.wearengine.monitor.MonitorClient;
import com.huawei.wearengine.p2p.P2pClient;

/**
 * Context is ignored: each client wraps the static watch, so replacing it affects only clients
 * made afterwards.
 */
public final class HiWear {
  public static SimulatedWatch watch = new SimulatedWatch();

  private HiWear() {}

  public static DeviceClient getDeviceClient(Context context) {
    return new DeviceClient(watch);
  }

  public static AuthClient getAuthClient(Context context) {
    return new AuthClient(watch);
  }

  public static P2pClient getP2pClient(Context context) {
    return new P2pClient(watch);
  }

  public static MonitorClient getMonitorClient(Context context) {
    return new MonitorClient(watch);
  }

  public static WearEngineClient getWearEngineClient(Context context, ServiceConnectionListener listener) {
    return new WearEngineClient(watch, listener);
  }
}
