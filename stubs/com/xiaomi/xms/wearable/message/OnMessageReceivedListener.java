// Stand-in for the Xiaomi wearable SDK's OnMessageReceivedListener.
package com.xiaomi.xms.wearable.message;

public interface OnMessageReceivedListener {
  void onMessageReceived(String nodeId, byte[] message);
}
