// Stand-in for the Honor wear kit's MonitorClient: connection changes of the simulated watch.
package com.hihonor.mcs.fitness.wear.api.monitor;

import com.hihonor.mcs.fitness.wear.SimulatedWatch;
import com.hihonor.mcs.fitness.wear.api.device.Device;
import com.hihonor.mcs.fitness.wear.task.Task;

/**
 * The item is ignored; listeners hear only the watch's connection changes.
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
