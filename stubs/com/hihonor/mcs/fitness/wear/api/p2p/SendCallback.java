// Stand-in for the Honor wear kit's SendCallback.
package com.hihonor.mcs.fitness.wear.api.p2p;

public interface SendCallback {
  void onSendResult(int result);

  void onSendProgress(long progress);
}
