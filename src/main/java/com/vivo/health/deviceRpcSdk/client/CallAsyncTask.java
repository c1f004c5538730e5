/*
 * Runs one request. It registers the request in the client's pending map under its seqId, sends it
 * through ChannelCore, and waits on its lock up to the request's timeout. It then unregisters the
 * request and hands the callback either the stored response or an error.
 */
package com.vivo.health.deviceRpcSdk.client;

import com.vivo.health.deviceRpcSdk.ChannelCore;
import com.vivo.health.deviceRpcSdk.ErrorCode;
import com.vivo.health.deviceRpcSdk.RpcLogger;
import com.vivo.health.deviceRpcSdk.data.Request;
import com.vivo.health.deviceRpcSdk.data.Response;
import com.vivo.health.deviceRpcSdk.util.Util;

/**
 * Sends an asynchronous call and hands its response, or REQUEST_TIMEOUT when none comes within
 * the request's timeout, to the callback.
 */
public class CallAsyncTask implements Runnable {
    public final ClientImp clientImp;
    public final Request request;
    public final Callback callback;

    public CallAsyncTask(ClientImp clientImp, Request request, Callback callback) {
        this.clientImp = clientImp;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        PendingRequest wrapRequest = new PendingRequest();
        wrapRequest.seqId = request.getSeqId();
        // Registered before sending so that a reply arriving right after sendData can find its
        // entry.
        clientImp.pendingRequests.put(wrapRequest.seqId, wrapRequest);
        try {
            // sendData runs while the lock is held, and wait releases it; a notifier synchronizing
            // on the same lock therefore cannot notify before this thread is waiting.
            synchronized (wrapRequest.lock) {
                int sendCode = ChannelCore.InstanceHolder.INSTANCE.sendData(request.getPkgName(), Util.transferToProcessData(request));
                if (sendCode == 0) {
                    // Returns on notify or after getTimeout() ms; a timeout of 0 waits until
                    // notified. A response still null is reported as a timeout below.
                    wrapRequest.lock.wait(request.getTimeout());
                } else {
                    // A nonzero send code maps to its ErrorCode: 4 gives REQUEST_TIMEOUT and any
                    // unlisted number gives UNKNOWN.
                    wrapRequest.response = Util.responseError(request, ErrorCode.getErrorCode(sendCode));
                }
            }
        } catch (Exception e) {
            RpcLogger.e("CallAsyncTask error:" + e);
        }
        // Reached even after an exception, since the catch swallows it, so the entry is always
        // removed.
        clientImp.pendingRequests.remove(wrapRequest.seqId);
        Response response = wrapRequest.response;
        if (callback != null) {
            // A null response becomes a REQUEST_TIMEOUT error, so the callback receives an error
            // response rather than null.
            callback.onResponse(response != null ? response : Util.responseError(request, ErrorCode.REQUEST_TIMEOUT));
        }
    }
}
