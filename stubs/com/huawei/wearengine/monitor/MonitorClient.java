// Stand-in for Huawei WearEngine's MonitorClient: connection changes of the simulated watch.
package com.huawei.wearengine.monitor;

import com.huawei.hmf.tasks.Task;
import com.huawei.wearengine.SimulatedWatch;
import com.huawei.wearengine.device.Device;

/**
 * Register ignores the item and only adds listeners to the simulated watch's list.
 */
public class MonitorClient {
  private final SimulatedWatch mWatch;

  public MonitorClient(SimulatedWatch watch) {
    mWatch = watch;
  }

  public Task<Void> register(Device device, MonitorItem item, MonitorListener listener) {
    if (!mWatch.hasDevice(device)) {
      return Task.failure(new IllegalArgumentException("device not bonded"));
    }
    mWatch.monitors.add(listener);
    return Task.success(null);
  }

  public Task<Void> unregister(MonitorListener listener) {
    mWatch.monitors.remove(listener);
    return Task.success(null);
  }
}
