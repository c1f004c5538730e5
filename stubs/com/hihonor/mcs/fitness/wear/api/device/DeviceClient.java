// Stand-in for the Honor wear kit's DeviceClient: the simulated watch is the only bonded device.
package com.hihonor.mcs.fitness.wear.api.device;

import com.hihonor.mcs.fitness.wear.SimulatedWatch;
import com.hihonor.mcs.fitness.wear.task.Task;

import java.util.Collections;
import java.util.List;

public class DeviceClient {
  private final SimulatedWatch mWatch;

  public DeviceClient(SimulatedWatch watch) {
    mWatch = watch;
  }

  public Task<Boolean> hasAvailableDevices() {
    return Task.success(mWatch.bonded && mWatch.device.isConnected());
  }

  public Task<List<Device>> getBondedDevices() {
    return Task.success(mWatch.bonded ? Collections.singletonList(mWatch.device) : Collections.emptyList());
  }
}
