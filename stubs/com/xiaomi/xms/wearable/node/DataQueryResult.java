// Stand-in for the Xiaomi wearable SDK's DataQueryResult.
package com.xiaomi.xms.wearable.node;

public class DataQueryResult {
  public final boolean isConnected;

  public DataQueryResult(boolean isConnected) {
    this.isConnected = isConnected;
  }
}
