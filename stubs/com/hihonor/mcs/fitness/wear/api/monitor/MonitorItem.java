// Stand-in for the Honor wear kit's MonitorItem.
package com.hihonor.mcs.fitness.wear.api.monitor;

public class MonitorItem {
  public static final MonitorItem MONITOR_ITEM_CONNECTION = new MonitorItem();
}
