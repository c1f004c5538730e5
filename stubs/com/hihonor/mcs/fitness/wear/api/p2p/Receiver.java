// Stand-in for the Honor wear kit's Receiver.
package com.hihonor.mcs.fitness.wear.api.p2p;

public interface Receiver {
  void onReceiveMessage(Message message);
}
