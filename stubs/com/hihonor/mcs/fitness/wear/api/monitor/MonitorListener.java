// Stand-in for the Honor wear kit's MonitorListener.
package com.hihonor.mcs.fitness.wear.api.monitor;

public interface MonitorListener {
  void onChanged(int status, MonitorItem monitorItem, MonitorData data);
}
