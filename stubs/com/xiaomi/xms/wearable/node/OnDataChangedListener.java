// Stand-in for the Xiaomi wearable SDK's OnDataChangedListener.
package com.xiaomi.xms.wearable.node;

public interface OnDataChangedListener {
  void onDataChanged(String nodeId, DataItem item, DataSubscribeResult result);
}
