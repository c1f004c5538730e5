// Stand-in for the Xiaomi wearable SDK's MessageApi: messages each way with the simulated watch.
package com.xiaomi.xms.wearable.message;

import com.xiaomi.xms.wearable.SimulatedWatch;
import com.xiaomi.xms.wearable.tasks.Task;

import java.nio.charset.StandardCharsets;

/**
 * sendMessage answers with the inbox's size, and fails unless the watch is connected with its app
 * installed.
 */
public class MessageApi {
  private final SimulatedWatch mWatch;

  public MessageApi(SimulatedWatch watch) {
    mWatch = watch;
  }

  public Task<Integer> sendMessage(String nodeId, byte[] message) {
    if (!mWatch.isNode(nodeId) || !mWatch.connected || !mWatch.appInstalled) {
      return Task.failure(new IllegalStateException("node " + nodeId + " not reachable"));
    }
    mWatch.inbox.add(new String(message, StandardCharsets.UTF_8));
    return Task.success(mWatch.inbox.size());
  }

  public Task<Void> addListener(String nodeId, OnMessageReceivedListener listener) {
    mWatch.messageListeners.put(nodeId, listener);
    return Task.success(null);
  }

  public Task<Void> removeListener(String nodeId) {
    mWatch.messageListeners.remove(nodeId);
    return Task.success(null);
  }
}
