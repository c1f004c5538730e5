// Stand-in for the Honor wear kit's MonitorData.
package com.hihonor.mcs.fitness.wear.api.monitor;

public class MonitorData {
  private final boolean mValue;

  public MonitorData(boolean value) {
    mValue = value;
  }

  public boolean asBool() {
    return mValue;
  }
}
