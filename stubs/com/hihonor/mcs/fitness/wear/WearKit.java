// Stand-in for the Honor wear kit's entry: every client talks to WearKit.watch, the simulated watch.
package com.hihonor.mcs.fitness.wear;

import android.content.Context;

import com.hihonor.mcs.fitness.wear.api.auth.AuthClient;
import com.hihonor.mcs.fitness.wear.api.connect.ServiceConnectionListener;
import com.hihonor.mcs.fitness.wear.api.connect.WearKitClient;
import com.hihonor.mcs.fitness.wear.api.device.DeviceClient;
import com.hihonor.mcs.fitness.wear.api.monitor.MonitorClient;
import com.hihonor.mcs.fitness.wear.api.p2p.P2pClient;

/**
 * Context is ignored: each client wraps the static watch, so replacing it affects only clients
 * made afterwards.
 */
public final class WearKit {
  public static SimulatedWatch watch = new SimulatedWatch();

  private WearKit() {}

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

  public static WearKitClient getWearKitClient(Context context, ServiceConnectionListener listener) {
    return new WearKitClient(watch, listener);
  }
}
