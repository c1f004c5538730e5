// Stand-in for the Honor wear kit's OnFailureListener.
package com.hihonor.mcs.fitness.wear.task;

public interface OnFailureListener {
  void onFailure(Exception e);
}
