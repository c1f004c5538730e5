// Stand-in for the Honor wear kit's P2pClient: ping, send and receive with the simulated watch's
// app. Ping answers 202 (reachable) or 201 (not installed or not running); a send answers 207
// when the watch's app got it and 206 when it did not.
package com.hihonor.mcs.fitness.wear.api.p2p;

import com.hihonor.mcs.fitness.wear.SimulatedWatch;
import com.hihonor.mcs.fitness.wear.api.device.Device;
import com.hihonor.mcs.fitness.wear.task.Task;

import java.nio.charset.StandardCharsets;

public class P2pClient {
  private final SimulatedWatch mWatch;

  public P2pClient(SimulatedWatch watch) {
    mWatch = watch;
  }

  public P2pClient setPeerPkgName(String peerPkgName) {
    return this;
  }

  public P2pClient setPeerFingerPrint(String fingerPrint) {
    return this;
  }

  public Task<Void> ping(Device device, PingCallback callback) {
    if (!mWatch.hasDevice(device)) {
      return Task.failure(new IllegalArgumentException("device not bonded"));
    }
    callback.onPingResult(mWatch.reachable() ? 202 : 201);
    return Task.success(null);
  }

  public Task<Void> send(Device device, Message message, SendCallback callback) {
    if (!mWatch.hasDevice(device)) {
      return Task.failure(new IllegalArgumentException("device not bonded"));
    }
    if (mWatch.reachable()) {
      mWatch.inbox.add(new String(message.getData(), StandardCharsets.UTF_8));
      callback.onSendProgress(message.getData().length);
      callback.onSendResult(207);
    } else {
      callback.onSendResult(206);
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
