// Stand-in for Huawei WearEngine's MonitorListener.
package com.huawei.wearengine.monitor;

public interface MonitorListener {
  void onChanged(int resultCode, MonitorItem monitorItem, MonitorData monitorData);
}
