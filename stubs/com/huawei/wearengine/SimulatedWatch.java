// Stand-in for the Huawei Health app and a paired Huawei watch: one simulated watch whose state a
// run sets and reads (bonded, connected, peer app installed or running, permission, messages each
// way, connection and service changes).
package com.huawei.wearengine;

import com.huawei.wearengine.client.ServiceConnectionListener;
import com.huawei.wearengine.device.Device;
import com.huawei.wearengine.monitor.MonitorData;
import com.huawei.wearengine.monitor.MonitorItem;
import com.huawei.wearengine.monitor.MonitorListener;
import com.huawei.wearengine.p2p.Message;
import com.huawei.wearengine.p2p.Receiver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimulatedWatch {
  public final Device device = new Device("HUAWEI WATCH", "WATCH-GT", "watch-uuid-1", 1);
  public boolean bonded = true;
  public boolean peerInstalled = true;
  public boolean peerRunning = true;
  public boolean permissionGranted = false;
  /** What the user answers when the app asks for the permission. */
  public boolean userGrantsPermission = true;
  /** Messages the watch's app received, with the peer package they were sent to. */
  public final List<String> inbox = new ArrayList<>();
  public final List<String> inboxPackages = new ArrayList<>();

  public final List<Receiver> receivers = new CopyOnWriteArrayList<>();
  public final List<MonitorListener> monitors = new CopyOnWriteArrayList<>();
  public final List<ServiceConnectionListener> serviceListeners = new CopyOnWriteArrayList<>();

  public boolean hasDevice(Device other) {
    return bonded && other != null && device.getUuid().equals(other.getUuid());
  }

  /** The watch's app sends a text to the phone. */
  public void sendToPhone(String text) {
    Message message = new Message.Builder().setPayload(text.getBytes(StandardCharsets.UTF_8)).build();
    for (Receiver receiver : receivers) {
      receiver.onReceiveMessage(message);
    }
  }

  public void setConnected(boolean connected) {
    device.connected = connected;
    for (MonitorListener monitor : monitors) {
      monitor.onChanged(0, MonitorItem.MONITOR_ITEM_CONNECTION, new MonitorData(connected));
    }
  }

  public void setServiceConnected(boolean connected) {
    for (ServiceConnectionListener listener : serviceListeners) {
      if (connected) {
        listener.onServiceConnect();
      } else {
        listener.onServiceDisconnect();
      }
    }
  }
}
