// Stand-in for the Xiaomi wearable SDK's DataSubscribeResult: 1 connected, 2 disconnected.
package com.xiaomi.xms.wearable.node;

public class DataSubscribeResult {
  private final int mConnectedStatus;

  public DataSubscribeResult(int connectedStatus) {
    mConnectedStatus = connectedStatus;
  }

  public int getConnectedStatus() {
    return mConnectedStatus;
  }
}
