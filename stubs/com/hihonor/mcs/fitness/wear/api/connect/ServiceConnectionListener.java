// Stand-in for the Honor wear kit's ServiceConnectionListener.
package com.hihonor.mcs.fitness.wear.api.connect;

public interface ServiceConnectionListener {
  void onServiceConnect();

  void onServiceDisconnect();
}
