// Stand-in for Huawei WearEngine's PingCallback.
package com.huawei.wearengine.p2p;

public interface PingCallback {
  void onPingResult(int errCode);
}
