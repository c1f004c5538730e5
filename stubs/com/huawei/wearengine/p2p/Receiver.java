// Stand-in for Huawei WearEngine's Receiver.
package com.huawei.wearengine.p2p;

public interface Receiver {
  void onReceiveMessage(Message message);
}
