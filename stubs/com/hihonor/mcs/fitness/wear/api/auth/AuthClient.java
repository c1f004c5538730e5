// Stand-in for the Honor wear kit's AuthClient: the user's answer is the simulated watch's setting.
package com.hihonor.mcs.fitness.wear.api.auth;

import com.hihonor.mcs.fitness.wear.SimulatedWatch;
import com.hihonor.mcs.fitness.wear.task.Task;

public class AuthClient {
  private final SimulatedWatch mWatch;

  public AuthClient(SimulatedWatch watch) {
    mWatch = watch;
  }

  public Task<Void> requestPermissions(AuthCallback callback, Permission... permissions) {
    if (mWatch.userGrantsPermission) {
      mWatch.permissionGranted = true;
      callback.onOk(permissions);
    } else {
      callback.onCancel();
    }
    return Task.success(null);
  }

  public Task<Boolean> checkPermission(Permission permission) {
    return Task.success(mWatch.permissionGranted);
  }
}
