// Stand-in for the Xiaomi wearable SDK's OnSuccessListener.
package com.xiaomi.xms.wearable.tasks;

public interface OnSuccessListener<T> {
  void onSuccess(T result);
}
