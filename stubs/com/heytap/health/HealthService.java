// Stand-in for the HeyTap Health app's wearable service (action com.heytap.wearable.oms.SERVICE)
// and the watch paired through it: one simulated node whose state a run sets and reads
// (connected, OMS and watch app versions, messages each way, health data). Calls that carry a
// request id are answered later through the client's listener, as the service does across processes.
package com.heytap.health;

import android.os.RemoteException;

import com.heytap.wearable.oms.aidl.IWearableListener;
import com.heytap.wearable.oms.aidl.IWearableService;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.internal.CapabilityOmsVersionParcelable;
import com.heytap.wearable.oms.internal.CapabilityPackageInfoParcelable;
import com.heytap.wearable.oms.internal.DailyHealthDataListParcelable;
import com.heytap.wearable.oms.internal.DailyHealthDataParcelable;
import com.heytap.wearable.oms.internal.EcgDataParcelable;
import com.heytap.wearable.oms.internal.HeartRateParcelable;
import com.heytap.wearable.oms.internal.MessageEventParcelable;
import com.heytap.wearable.oms.internal.NodeParcelable;
import com.heytap.wearable.oms.internal.SportSleepDataParcelable;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HealthService extends IWearableService.Stub {
  public static final String PACKAGE = "com.heytap.health";
  public static final String ACTION = "com.heytap.wearable.oms.SERVICE";
  /** Status of a node that is not connected. */
  public static final int NOT_CONNECTED = 6;
  /** Status of a watch app that is not installed. */
  public static final int NOT_INSTALLED = 1001;

  public String nodeId = "11:22:33:44:55:66";
  public boolean connected = true;
  public boolean watchAppInstalled = true;
  /** The OMS version of the health service itself and of the watch. */
  public int omsVersion = 1;
  public int nodeOmsVersion = 1;
  public int watchAppVersionCode = 1;
  public String watchAppVersionName = "1.0";
  /** Whether the service acknowledges requests at all. */
  public boolean acknowledging = true;
  /** Messages the watch's app received: {node, path, data}. */
  public final List<String[]> inbox = new ArrayList<>();
  /** URLs the watch was asked to open. */
  public final List<String> openedUrls = new ArrayList<>();
  // What the health service holds; none until a run sets it.
  public HeartRateParcelable recentHeartRate;
  public EcgDataParcelable ecg;
  /** Sleep records by their time (s); a query answers those in its range, joined. */
  public final TreeMap<Integer, byte[]> sleep = new TreeMap<>();
  public final List<DailyHealthDataParcelable> dailyHealth = new ArrayList<>();

  private final ScheduledExecutorService acks = Executors.newSingleThreadScheduledExecutor();
  private IWearableListener listener;
  private int messageId;

  private interface Answer {
    void send() throws RemoteException;
  }

  /** The answer follows the call after the service's own work, 50 ms later. */
  private void answer(Answer answer) {
    if (acknowledging) {
      acks.schedule(() -> {
        try {
          answer.send();
        } catch (RemoteException ignored) {
        }
      }, 50, TimeUnit.MILLISECONDS);
    }
  }

  private void ack(int requestId, Status status) {
    answer(() -> listener.onAck(requestId, status));
  }

  private Status nodeStatus(String node) {
    return connected && nodeId.equals(node) ? Status.SUCCESS : new Status(NOT_CONNECTED);
  }

  @Override
  public void addListener(String packageName, IWearableListener listener) {
    this.listener = listener;
  }

  @Override
  public NodeParcelable getNode(String packageName) {
    return new NodeParcelable(nodeId, connected ? Status.SUCCESS : new Status(NOT_CONNECTED));
  }

  @Override
  public Status sendMessage(String packageName, int requestId, String node, String path, byte[] data) {
    Status status = nodeStatus(node);
    if (status.isSuccess()) {
      inbox.add(new String[] {node, path, data == null ? "" : new String(data)});
      ack(requestId, Status.SUCCESS);
    }
    return status;
  }

  @Override
  public Status checkInstalled(String packageName, int requestId, String node) {
    Status status = nodeStatus(node);
    if (status.isSuccess()) {
      ack(requestId, watchAppInstalled ? Status.SUCCESS : new Status(NOT_INSTALLED));
    }
    return status;
  }

  @Override
  public Status tryInstall(String packageName, int requestId, String node) {
    return checkInstalled(packageName, requestId, node);
  }

  @Override
  public Status tryOpenUrl(String packageName, int requestId, String node, String url) {
    openedUrls.add(url);
    return checkInstalled(packageName, requestId, node);
  }

  @Override
  public Status tryAwaken(String packageName, int requestId, String node, String action, byte[] data) {
    return checkInstalled(packageName, requestId, node);
  }

  @Override
  public Status getOmsVersion(String packageName, int requestId, String node) {
    Status status = nodeStatus(node);
    if (status.isSuccess()) {
      answer(() -> listener.onGetOmsVersion(requestId, new CapabilityOmsVersionParcelable(omsVersion, nodeOmsVersion)));
    }
    return status;
  }

  @Override
  public Status getPackageInfo(String packageName, int requestId, String node) {
    Status status = nodeStatus(node);
    if (status.isSuccess()) {
      answer(() -> listener.onGetPackageInfo(requestId, watchAppInstalled
          ? new CapabilityPackageInfoParcelable(watchAppVersionCode, watchAppVersionName)
          : new CapabilityPackageInfoParcelable(new Status(NOT_INSTALLED))));
    }
    return status;
  }

  @Override
  public DailyHealthDataListParcelable getDailyHealthData(String packageName, int startTime, int endTime) {
    List<DailyHealthDataParcelable> found = new ArrayList<>();
    for (DailyHealthDataParcelable data : dailyHealth) {
      if (data.getTimestamp() >= startTime && data.getTimestamp() < endTime) {
        found.add(data);
      }
    }
    return new DailyHealthDataListParcelable(found, Status.SUCCESS);
  }

  @Override
  public HeartRateParcelable getRecentlyHeartRate() {
    return recentHeartRate;
  }

  @Override
  public EcgDataParcelable queryEcgData() {
    return ecg;
  }

  @Override
  public SportSleepDataParcelable querySleepData(String packageName, int startTime, int endTime) {
    ByteArrayOutputStream found = new ByteArrayOutputStream();
    for (byte[] record : sleep.subMap(startTime, endTime).values()) {
      found.write(record, 0, record.length);
    }
    return new SportSleepDataParcelable(startTime, found.toByteArray(), Status.SUCCESS);
  }

  /** The watch's app sends a message to the phone. */
  public void sendToPhone(String path, byte[] data) throws RemoteException {
    listener.onMessageReceived(new MessageEventParcelable(++messageId, path, data, nodeId));
  }

  /** The watch connects or disconnects. */
  public void setConnected(boolean connected) throws RemoteException {
    this.connected = connected;
    NodeParcelable node = getNode(PACKAGE);
    if (connected) {
      listener.onPeerConnected(node);
    } else {
      listener.onPeerDisconnected(node);
    }
  }
}
