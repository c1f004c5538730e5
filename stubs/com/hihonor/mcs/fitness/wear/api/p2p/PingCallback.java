// Stand-in for the Honor wear kit's PingCallback.
package com.hihonor.mcs.fitness.wear.api.p2p;

public interface PingCallback {
  void onPingResult(int result);
}
