// Stand-in for the vivo Health app (com.vivo.health) and the watch paired through it. It serves
// the device RPC channel that apps bind to, answers from one simulated watch whose state a run sets
// and reads, and reaches the app through the app's own DeviceRpcService. Its registration of a
// third-party app (ACTION_THIRD_REGIST) is a licence check and is always refused.
package com.vivo.health;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.vivo.health.deviceRpcSdk.ProcessData;
import com.vivo.health.deviceRpcSdk.ProcessToServer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class HealthApp extends ProcessToServer.Stub {
  public static final String PACKAGE = "com.vivo.health";
  public static final String CHANNEL = "com.vivo.health.device.rpc.channel";

  // The simulated watch.
  public String deviceName = "vivo WATCH";
  public String mac = "AA:BB:CC:DD:EE:FF";
  public boolean connected = true;
  /** Version of the app's watch app; 0 when it is not installed. */
  public int watchAppVersion = 1;
  /** Code the watch answers a pull-up with; 0 when the watch app came up. */
  public int pullUpCode = 0;
  /** Whether the health app answers requests at all. */
  public boolean answering = true;
  /** What the watch's app received from the phone: messages and notifications. */
  public final List<String> inbox = new ArrayList<>();
  /** The app's answers to the watch's requests. */
  public final List<String> answers = new ArrayList<>();

  private ProcessToServer appChannel;
  private long seqId = 1000;

  /** Binds the app's channel service, as the health app does. */
  public void connect(Context context) {
    Intent intent = new Intent(CHANNEL).setComponent(new ComponentName(context.getPackageName(),
        "com.vivo.health.deviceRpcSdk.service.DeviceRpcService"));
    context.bindService(intent, new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder service) {
        appChannel = new ProcessToServer.Stub.Proxy(service);
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
        appChannel = null;
      }
    }, Context.BIND_AUTO_CREATE);
  }

  private String deviceJson() {
    return "{\"device\":{\"deviceName\":\"" + deviceName + "\",\"mac\":\"" + mac + "\",\"connected\":" + connected + "}}";
  }

  @Override
  public void handleProcessData(ProcessData data) throws RemoteException {
    String body = data.data == null ? "" : new String(data.data, StandardCharsets.UTF_8);
    if (data.type == ProcessData.TYPE_RESPONSE) {
      answers.add(body);
      return;
    }
    if (data.type == ProcessData.TYPE_NOTIFICATION && connected) {
      inbox.add(body);
    }
    if (data.type != ProcessData.TYPE_REQUEST || !answering) {
      return;
    }
    if (!connected && !"ACTION_THIRD_REGIST".equals(data.action) && !"ACTION_DEVICE_INFO".equals(data.action)) {
      // Nothing reaches a disconnected watch; the health app answers with a failure.
      send(ProcessData.TYPE_RESPONSE, 1, data.action, data.messageId, "{\"code\":1,\"msg\":\"watch disconnected\"}");
      return;
    }
    int code = 0;
    String answer;
    switch (data.action) {
      case "ACTION_THIRD_REGIST":
        code = 3;
        answer = "{\"msg\":\"third-party app not registered\"}";
        break;
      case "ACTION_DEVICE_INFO":
        answer = deviceJson();
        break;
      case "ACTION_DEVICE_BUSINESS_VERSION":
        answer = "{\"version\":" + watchAppVersion + "}";
        break;
      case "action_pull_up_watch":
        answer = "{\"code\":" + pullUpCode + "}";
        break;
      case "ACTION_DEVICE_BUSINESS_DATA":
        inbox.add(body);
        answer = "success";
        break;
      default:
        code = 2;
        answer = "";
    }
    send(ProcessData.TYPE_RESPONSE, code, data.action, data.messageId, answer);
  }

  /** The watch's app sends business data to the phone's app, as a request or a notification. */
  public void sendToApp(String text, boolean asRequest) throws RemoteException {
    send(asRequest ? ProcessData.TYPE_REQUEST : ProcessData.TYPE_NOTIFICATION, 0, "ACTION_DEVICE_BUSINESS_DATA", ++seqId, text);
  }

  /** The watch connects or disconnects. */
  public void setConnected(boolean connected) throws RemoteException {
    this.connected = connected;
    send(ProcessData.TYPE_NOTIFICATION, 0, "ACTION_DEVICE_DYNAMIC", ++seqId, deviceJson());
  }

  private void send(int type, int code, String action, long messageId, String body) throws RemoteException {
    ProcessData out = new ProcessData();
    out.type = type;
    out.code = code;
    out.pkgName = PACKAGE;
    out.action = action;
    out.messageId = messageId;
    out.modelVersion = 1;
    out.data = body.getBytes(StandardCharsets.UTF_8);
    appChannel.handleProcessData(out);
  }
}
