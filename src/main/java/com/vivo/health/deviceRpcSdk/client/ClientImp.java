/*
 * Turns a Request into a blocking call. callSync stamps a sequence id and origin package, checks
 * permission, then submits a worker to a cached thread pool. The worker registers a PendingRequest
 * under the sequence id, sends the data through ChannelCore and waits on the request's lock.
 * ChannelCore passes replies to onReceiveData, because the constructor registers this object as
 * its response callback, and onReceiveData stores the response and wakes the worker. The calling
 * thread stays blocked on the future until the worker returns.
 */
package com.vivo.health.deviceRpcSdk.client;

import android.os.RemoteException;
import android.text.TextUtils;

import com.vivo.health.deviceRpcSdk.ChannelCore;
import com.vivo.health.deviceRpcSdk.DeviceRpcManager;
import com.vivo.health.deviceRpcSdk.ErrorCode;
import com.vivo.health.deviceRpcSdk.RpcLogger;
import com.vivo.health.deviceRpcSdk.SequenceGenerator;
import com.vivo.health.deviceRpcSdk.data.Request;
import com.vivo.health.deviceRpcSdk.data.Response;
import com.vivo.health.deviceRpcSdk.service.ResponseCallback;
import com.vivo.health.deviceRpcSdk.util.Util;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ClientImp implements ResponseCallback {
    /**
     * RpcClient also submits its async and notify tasks to this executor.
     */
    public ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Keyed by sequence id; an entry exists from just before the send until the worker finishes.
     */
    public ConcurrentHashMap<Long, PendingRequest> pendingRequests;
    
    public ClientImp() {
        pendingRequests = new ConcurrentHashMap<Long, PendingRequest>();
        ChannelCore.getInstance().setResponseCallback(this);
    }


    public void onReceiveData(Response response) {
        long seqId = response.getSeqId();
        RpcLogger.i("ClientImp onReceiveData seqId:" + seqId);
        // A null result means no worker is waiting under this id, for example because its wait
        // already timed out and removed the entry, so the reply is logged and dropped.
        PendingRequest wrapRequest = pendingRequests.get(seqId);

        if (wrapRequest == null) {
            RpcLogger.w("ClientImp onReceiveData wrapRequest = null");
        } else {
            wrapRequest.response = response;
            synchronized (wrapRequest.lock) {
                RpcLogger.d("ClientImp cancel lock:" + wrapRequest.lock);
                wrapRequest.lock.notifyAll();
            }
        }
    }

    public Response callSync(final Request request) {
        Response response;
        request.setSeqId(SequenceGenerator.getInstance().nextSequence());
        if (TextUtils.isEmpty(request.getOriginPkgName())) {
            request.setOriginPkgName(DeviceRpcManager.getInstance().getOriginPkgName());
        }
        // When permission is denied, only the ACTION_THIRD_REGIST action still goes through; every
        // other action gets NO_PERMISSTION without sending.
        if (!DeviceRpcManager.getInstance().getPermissionStatus() &&
            !TextUtils.equals(request.getAction(), "ACTION_THIRD_REGIST")) {
            RpcLogger.e("ClientImp callSync permission reject");
            response =  Util.responseError(request, ErrorCode.NO_PERMISSTION);
        } else {
            RpcLogger.i("ClientImp callSync:" + request);

            Future<Response> future = this.executor.submit(new Callable<Response>() {
                @Override
                public Response call() throws RemoteException, InterruptedException {
                    RpcLogger.i("ClientImp callSync call");
                    PendingRequest wrapRequest = new PendingRequest();
                    wrapRequest.seqId = request.getSeqId();
                    String functionId = request.getAction();
                    // Registered before the send so that a fast reply can find the entry.
                    pendingRequests.put(wrapRequest.seqId, wrapRequest);
                    byte[] data = request.getData() != null ? request.getData().getBytes() : null;
                    // The lock is held from the send until wait releases it, so onReceiveData's
                    // notifyAll cannot run before the worker is waiting and a quick reply still
                    // wakes it.
                    synchronized (wrapRequest.lock) {
                        int sendCode;
                        try {
                            sendCode = ChannelCore.InstanceHolder.INSTANCE.sendData(request.getPkgName(), Util.transferToProcessData(request));
                        } catch (RemoteException e) {
                            // A failed send leaves no pending entry behind.
                            pendingRequests.remove(wrapRequest.seqId);
                            throw e;
                        }
                        RpcLogger.d("ClientImp callSync code :" + sendCode);
                        // A code of 0 means the data was handed off; any other code becomes an
                        // error response through ErrorCode.getErrorCode and there is no wait.
                        if (sendCode == 0) {
                            // Released by onReceiveData or after the request timeout
                            wrapRequest.lock.wait(request.getTimeout());
                        } else {
                            wrapRequest.response = Util.responseError(request, ErrorCode.getErrorCode(sendCode));
                        }
                    }
                    pendingRequests.remove(wrapRequest.seqId);
                    return wrapRequest.response;
                }
            });
            Response result;
            synchronized (Thread.currentThread()) {
                try {
                    // get has no timeout of its own and returns once the worker returns; a
                    // rethrown RemoteException arrives wrapped in ExecutionException and, like an
                    // interrupt, becomes REQUEST_TIMEOUT.
                    result = future.get();
                } catch (Exception e) {
                    e.printStackTrace();
                    result = Util.responseError(request, ErrorCode.REQUEST_TIMEOUT);
                }
            }
            // A wait that timed out leaves the worker's response null, so a call with no reply
            // ends here as UNKNOWN.
            if (result == null) {
                RpcLogger.e("ClientImp callSync response == null");
                response = Util.responseError(request, ErrorCode.UNKNOWN);
            } else {
                response = result;
            }
        }
        return response;
    }

}
