// Stand-in for the Xiaomi wearable SDK's OnFailureListener.
package com.xiaomi.xms.wearable.tasks;

public interface OnFailureListener {
  void onFailure(Exception e);
}
