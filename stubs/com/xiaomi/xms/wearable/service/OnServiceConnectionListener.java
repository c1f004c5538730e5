// Stand-in for the Xiaomi wearable SDK's OnServiceConnectionListener.
package com.xiaomi.xms.wearable.service;

public interface OnServiceConnectionListener {
  void onServiceConnected();

  void onServiceDisconnected();
}
