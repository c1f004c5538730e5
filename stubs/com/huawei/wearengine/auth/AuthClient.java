// Stand-in for Huawei WearEngine's AuthClient: the user's answer is the simulated watch's setting.
package com.huawei.wearengine.auth;

import com.huawei.hmf.tasks.Task;
import com.huawei.wearengine.SimulatedWatch;

/**
 * Grants all requested permissions at once; checkPermission ignores its argument.
 */
public class AuthClient {
  private final SimulatedWatch mWatch;

  public AuthClient(SimulatedWatch watch) {
    mWatch = watch;
  }

  public Task<Void> requestPermission(AuthCallback callback, Permission... permissions) {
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
