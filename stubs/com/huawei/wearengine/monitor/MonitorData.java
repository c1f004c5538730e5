// Stand-in for Huawei WearEngine's MonitorData.
package com.huawei.wearengine.monitor;

public class MonitorData {
  private final boolean mValue;

  public MonitorData(boolean value) {
    mValue = value;
  }

  public boolean asBool() {
    return mValue;
  }
}
