// Stand-in for the Honor Health app and a paired Honor watch: one simulated watch whose state a
// run sets and reads (bonded, connected, peer app installed or running, permission, messages each
// way, connection and service changes).
package com.hihonor.mcs.fitness.wear;

import com.hihonor.mcs.fitness.wear.api.connect.ServiceConnectionListener;
import com.hihonor.mcs.fitness.wear.api.device.Device;
import com.hihonor.mcs.fitness.wear.api.device.DeviceImpl;
import com.hihonor.mcs.fitness.wear.api.monitor.MonitorData;
import com.hihonor.mcs.fitness.wear.api.monitor.MonitorItem;
import com.hihonor.mcs.fitness.wear.api.monitor.MonitorListener;
import com.hihonor.mcs.fitness.wear.api.p2p.Message;
import com.hihonor.mcs.fitness.wear.api.p2p.Receiver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimulatedWatch {
  public final DeviceImpl device = new DeviceImpl();
  public boolean bonded = true;
  public boolean peerInstalled = true;
  public boolean peerRunning = true;
  public boolean permissionGranted = false;
  /** What the user answers when the app asks for the permission. */
  public boolean userGrantsPermission = true;
  /** Messages the watch's app received. */
  public final List<String> inbox = new ArrayList<>();

  public final List<Receiver> receivers = new CopyOnWriteArrayList<>();
  public final List<MonitorListener> monitors = new CopyOnWriteArrayList<>();
  public final List<ServiceConnectionListener> serviceListeners = new CopyOnWriteArrayList<>();

  public SimulatedWatch() {
    device.setName("HONOR Watch");
    device.setModel("HONOR-WATCH-4");
    device.setUuid("honor-uuid-1");
    device.setProductType(1);
    device.setConnected(true);
  }

  public boolean hasDevice(Device other) {
    return bonded && other != null && device.getUuid().equals(other.getUuid());
  }

  public boolean reachable() {
    return device.isConnected() && peerInstalled && peerRunning;
  }

  /** The watch's app sends a text to the phone. */
  public void sendToPhone(String text) {
    Message message = new Message.Builder().setMessageType(Message.TYPE_DATA)
        .setPayload(text.getBytes(StandardCharsets.UTF_8)).build();
    for (Receiver receiver : receivers) {
      receiver.onReceiveMessage(message);
    }
  }

  public void setConnected(boolean connected) {
    device.setConnected(connected);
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
