// Stand-in for Huawei WearEngine's P2pClient: ping, send and receive with the simulated watch's app.
// Ping answers 202 (reachable) or 201 (not installed or not running); a send answers 207 when
// the watch's app got it and 206 when it did not.
package com.huawei.wearengine.p2p;

import com.huawei.hmf.tasks.Task;
import com.huawei.wearengine.SimulatedWatch;
import com.huawei.wearengine.device.Device;

import java.nio.charset.StandardCharsets;

/**
 * Every call answers at once through the shared simulated watch, with callbacks run before the
 * task is returned.
 */
public class P2pClient {
  public static final int PING_NOT_RUNNING = 201;
  public static final int PING_REACHABLE = 202;
  public static final int SEND_FAILED = 206;
  public static final int SEND_OK = 207;

  private final SimulatedWatch mWatch;
  private String mPeerPkgName;

  public P2pClient(SimulatedWatch watch) {
    mWatch = watch;
  }

  public P2pClient setPeerPkgName(String peerPkgName) {
    mPeerPkgName = peerPkgName;
    return this;
  }

  /**
   * The fingerprint is ignored in this stub, though WearEngine uses it to identify the peer app.
   */
  public P2pClient setPeerFingerPrint(String fingerPrint) {
    return this;
  }

  private boolean reachable() {
    return mWatch.device.isConnected() && mWatch.peerInstalled && mWatch.peerRunning;
  }

  public Task<Void> ping(Device device, PingCallback callback) {
    if (!mWatch.hasDevice(device)) {
      return Task.failure(new IllegalArgumentException("device not bonded"));
    }
    callback.onPingResult(reachable() ? PING_REACHABLE : PING_NOT_RUNNING);
    return Task.success(null);
  }

  public Task<Void> send(Device device, Message message, SendCallback callback) {
    if (!mWatch.hasDevice(device)) {
      return Task.failure(new IllegalArgumentException("device not bonded"));
    }
    if (reachable()) {
      mWatch.inbox.add(new String(message.getData(), StandardCharsets.UTF_8));
      mWatch.inboxPackages.add(mPeerPkgName);
      callback.onSendProgress(message.getData().length);
      callback.onSendResult(SEND_OK);
    } else {
      callback.onSendResult(SEND_FAILED);
    }
    return Task.success(null);
  }

  public Task<Void> registerReceiver(Device device, Receiver receiver) {
    if (!mWatch.hasDevice(device)) {
      return Task.failure(new IllegalArgumentException("device not bonded"));
    }
    mWatch.receivers.add(receiver);
    return Task.success(null);
  }

  public Task<Void> unregisterReceiver(Receiver receiver) {
    mWatch.receivers.remove(receiver);
    return Task.success(null);
  }
}
