// Stand-in for the Xiaomi wearable SDK's NodeApi: the simulated watch is the only node.
package com.xiaomi.xms.wearable.node;

import com.xiaomi.xms.wearable.SimulatedWatch;
import com.xiaomi.xms.wearable.tasks.Task;

import java.util.Collections;
import java.util.List;

/**
 * Every call answers from the simulated watch at once; subscribe keeps one connection listener per
 * node, ignoring the item, and a later subscribe replaces it.
 */
public class NodeApi {
  private final SimulatedWatch mWatch;

  public NodeApi(SimulatedWatch watch) {
    mWatch = watch;
  }

  private <T> Task<T> unknown(String nodeId) {
    return Task.failure(new IllegalArgumentException("unknown node " + nodeId));
  }

  public Task<List<Node>> getConnectedNodes() {
    return Task.success(mWatch.connected ? Collections.singletonList(mWatch.node) : Collections.emptyList());
  }

  public Task<Boolean> isWearAppInstalled(String nodeId) {
    return mWatch.isNode(nodeId) ? Task.success(mWatch.appInstalled) : unknown(nodeId);
  }

  public Task<Void> launchWearApp(String nodeId, String uri) {
    if (!mWatch.isNode(nodeId)) {
      return unknown(nodeId);
    }
    if (!mWatch.connected || !mWatch.appInstalled) {
      return Task.failure(new IllegalStateException("watch app not available"));
    }
    mWatch.launched.add(uri);
    return Task.success(null);
  }

  public Task<Void> subscribe(String nodeId, DataItem item, OnDataChangedListener listener) {
    if (!mWatch.isNode(nodeId)) {
      return unknown(nodeId);
    }
    mWatch.connectionListeners.put(nodeId, listener);
    return Task.success(null);
  }

  public Task<Void> unsubscribe(String nodeId, DataItem item) {
    mWatch.connectionListeners.remove(nodeId);
    return Task.success(null);
  }

  public Task<DataQueryResult> query(String nodeId, DataItem item) {
    return mWatch.isNode(nodeId) ? Task.success(new DataQueryResult(mWatch.connected)) : unknown(nodeId);
  }
}
