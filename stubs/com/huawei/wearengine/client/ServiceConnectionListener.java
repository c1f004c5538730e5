// Stand-in for Huawei WearEngine's ServiceConnectionListener.
package com.huawei.wearengine.client;

public interface ServiceConnectionListener {
  void onServiceConnect();

  void onServiceDisconnect();
}
