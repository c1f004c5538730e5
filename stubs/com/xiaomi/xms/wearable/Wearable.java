// Stand-in for the Xiaomi wearable SDK's entry: every API talks to Wearable.watch, the simulated watch.
package com.xiaomi.xms.wearable;

import android.content.Context;

import com.xiaomi.xms.wearable.auth.AuthApi;
import com.xiaomi.xms.wearable.message.MessageApi;
import com.xiaomi.xms.wearable.node.NodeApi;
import com.xiaomi.xms.wearable.service.ServiceApi;

/**
 * Each getter ignores its context; all returned APIs share the one static watch.
 */
public final class Wearable {
  public static SimulatedWatch watch = new SimulatedWatch();

  private Wearable() {}

  public static NodeApi getNodeApi(Context context) {
    return new NodeApi(watch);
  }

  public static MessageApi getMessageApi(Context context) {
    return new MessageApi(watch);
  }

  public static AuthApi getAuthApi(Context context) {
    return new AuthApi(watch);
  }

  public static ServiceApi getServiceApi(Context context) {
    return new ServiceApi(watch);
  }
}
