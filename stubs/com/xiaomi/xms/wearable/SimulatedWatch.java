// Stand-in for the Xiaomi Wear app and a paired Xiaomi watch: one simulated watch node whose state
// a run sets and reads (connected, watch app installed, permission, messages each way, connection
// changes, service connection).
package com.xiaomi.xms.wearable;

import com.xiaomi.xms.wearable.message.OnMessageReceivedListener;
import com.xiaomi.xms.wearable.node.DataItem;
import com.xiaomi.xms.wearable.node.DataSubscribeResult;
import com.xiaomi.xms.wearable.node.Node;
import com.xiaomi.xms.wearable.node.OnDataChangedListener;
import com.xiaomi.xms.wearable.service.OnServiceConnectionListener;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimulatedWatch {
  public final Node node = new Node("mi-node-1", "Xiaomi Watch");
  public boolean connected = true;
  public boolean appInstalled = true;
  public boolean serviceConnected = true;
  public boolean permissionGranted = false;
  /** What the user answers when the app asks for the permission. */
  public boolean userGrantsPermission = true;
  /** Messages the watch's app received, and the URIs it was launched with. */
  public final List<String> inbox = new ArrayList<>();
  public final List<String> launched = new ArrayList<>();

  public final Map<String, OnMessageReceivedListener> messageListeners = new ConcurrentHashMap<>();
  public final Map<String, OnDataChangedListener> connectionListeners = new ConcurrentHashMap<>();
  public final List<OnServiceConnectionListener> serviceListeners = new CopyOnWriteArrayList<>();

  public boolean isNode(String nodeId) {
    return node.id.equals(nodeId);
  }

  /** The watch's app sends a text to the phone. */
  public void sendToPhone(String text) {
    OnMessageReceivedListener listener = messageListeners.get(node.id);
    if (listener != null) {
      listener.onMessageReceived(node.id, text.getBytes(StandardCharsets.UTF_8));
    }
  }

  public void setConnected(boolean connected) {
    this.connected = connected;
    OnDataChangedListener listener = connectionListeners.get(node.id);
    if (listener != null) {
      listener.onDataChanged(node.id, DataItem.ITEM_CONNECTION, new DataSubscribeResult(connected ? 1 : 2));
    }
  }

  public void setServiceConnected(boolean connected) {
    serviceConnected = connected;
    for (OnServiceConnectionListener listener : serviceListeners) {
      if (connected) {
        listener.onServiceConnected();
      } else {
        listener.onServiceDisconnected();
      }
    }
  }
}
