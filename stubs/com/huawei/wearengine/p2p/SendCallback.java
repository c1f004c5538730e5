// Stand-in for Huawei WearEngine's SendCallback.
package com.huawei.wearengine.p2p;

public interface SendCallback {
  void onSendResult(int resultCode);

  void onSendProgress(long progress);
}
