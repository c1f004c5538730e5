// Stand-in for the Xiaomi wearable SDK's AuthApi: the user's answer is the simulated watch's setting.
package com.xiaomi.xms.wearable.auth;

import com.xiaomi.xms.wearable.SimulatedWatch;
import com.xiaomi.xms.wearable.tasks.Task;

/**
 * requestPermission grants or refuses all asked permissions at once from userGrantsPermission,
 * with no prompt.
 */
public class AuthApi {
  private final SimulatedWatch mWatch;

  public AuthApi(SimulatedWatch watch) {
    mWatch = watch;
  }

  public Task<Boolean> checkPermission(String nodeId, Permission permission) {
    if (!mWatch.isNode(nodeId)) {
      return Task.failure(new IllegalArgumentException("unknown node " + nodeId));
    }
    return Task.success(mWatch.permissionGranted);
  }

  public Task<Permission[]> requestPermission(String nodeId, Permission... permissions) {
    if (!mWatch.isNode(nodeId)) {
      return Task.failure(new IllegalArgumentException("unknown node " + nodeId));
    }
    mWatch.permissionGranted = mWatch.userGrantsPermission;
    return Task.success(mWatch.userGrantsPermission ? permissions : new Permission[0]);
  }
}
