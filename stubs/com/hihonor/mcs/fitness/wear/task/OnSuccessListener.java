// Stand-in for the Honor wear kit's OnSuccessListener.
package com.hihonor.mcs.fitness.wear.task;

public interface OnSuccessListener<T> {
  void onSuccess(T result);
}
