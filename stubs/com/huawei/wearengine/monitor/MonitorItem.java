// Stand-in for Huawei WearEngine's MonitorItem.
package com.huawei.wearengine.monitor;

public class MonitorItem {
  public static final MonitorItem MONITOR_ITEM_CONNECTION = new MonitorItem();

  private MonitorItem() {
  }
}
