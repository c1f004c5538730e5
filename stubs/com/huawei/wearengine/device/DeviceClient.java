// Stand-in for Huawei WearEngine's DeviceClient: the simulated watch is the only bonded device.
package com.huawei.wearengine.device;

import com.huawei.hmf.tasks.Task;
import com.huawei.wearengine.SimulatedWatch;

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
