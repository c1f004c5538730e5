package com.vivo.health.deviceRpcSdk.client;

import com.vivo.health.deviceRpcSdk.data.Response;

/**
 * The answer to RpcClient.callAsync.
 */
public interface Callback {
    void onResponse(Response response);
}
