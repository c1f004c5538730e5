package com.vivo.health.deviceRpcSdk.client;

import com.vivo.health.deviceRpcSdk.data.Response;

/**
 * A sent request waiting on its lock for the response with its seqId.
 */
public class PendingRequest {
    public long seqId;
    public volatile Response response;
    public final Object lock = new Object();
}
