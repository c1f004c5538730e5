/*
 * Process-wide entry point around a single ClientImp. Synchronous calls go straight to
 * ClientImp.callSync. Async calls and notifications get a sequence id and origin package here and
 * are then queued on ClientImp's executor as CallAsyncTask, NotifyTask or NotifyAllTask.
 * isConnected creates ChannelCore's client channel on first use and asks it.
 */
package com.vivo.health.deviceRpcSdk.client;

import android.text.TextUtils;

import com.vivo.health.deviceRpcSdk.ChannelCore;
import com.vivo.health.deviceRpcSdk.DeviceRpcManager;
import com.vivo.health.deviceRpcSdk.RpcLogger;
import com.vivo.health.deviceRpcSdk.SequenceGenerator;
import com.vivo.health.deviceRpcSdk.data.Notification;
import com.vivo.health.deviceRpcSdk.data.Request;
import com.vivo.health.deviceRpcSdk.data.Response;

public class RpcClient {
    /**
     * Built eagerly, so the ClientImp constructor, and with it the registration as ChannelCore's
     * response callback, runs when this class is initialised.
     */
    private static RpcClient client = new RpcClient();
    private ClientImp clientImp;

    private RpcClient() {
        this.clientImp = new ClientImp();
    }
    
    public static RpcClient getInstance() {
        return client;
    }

    public Response callSync(Request request) {
        return clientImp.callSync(request);
    }

    /**
     * Returns as soon as the task is queued; the callback is handed to CallAsyncTask along with
     * the request.
     */
    public void callAsync(Request request, Callback callback) {
        request.setSeqId(SequenceGenerator.getInstance().nextSequence());
        if (TextUtils.isEmpty(request.getOriginPkgName())) {
            request.setOriginPkgName(DeviceRpcManager.getInstance().getOriginPkgName());
        }
        RpcLogger.i("ClientImp callAsync:" + request);
        clientImp.executor.submit(new CallAsyncTask(clientImp, request, callback));
    }

    public void notify(Notification notification) {
        notification.setSeqId(SequenceGenerator.getInstance().nextSequence());
        if (TextUtils.isEmpty(notification.getOriginPkgName())) {
            notification.setOriginPkgName(DeviceRpcManager.getInstance().getOriginPkgName());
        }
        // A denied notification is only logged; since the method returns nothing, the caller is
        // not told.
        if (!DeviceRpcManager.getInstance().getPermissionStatus()
                && !TextUtils.equals(notification.getAction(), "ACTION_THIRD_REGIST")) {
            RpcLogger.e("ClientImp notify permission reject");
        } else {
            RpcLogger.i("ClientImp notify:" + notification);
            clientImp.executor.submit(new NotifyTask(clientImp, notification));
        }
    }

    public void notifyAllApp(Notification notification) {
        notification.setSeqId(SequenceGenerator.getInstance().nextSequence());
        // Unlike notify, this always overwrites the origin package, even when the caller set one.
        notification.setOriginPkgName(DeviceRpcManager.getInstance().getOriginPkgName());
        if (!DeviceRpcManager.getInstance().getPermissionStatus()
                && !TextUtils.equals(notification.getAction(), "ACTION_THIRD_REGIST")) {
            RpcLogger.e("ClientImp notifyAllApp permission reject");
        } else {
            RpcLogger.i("ClientImp notifyAllApp:" + notification);
            clientImp.executor.submit(new NotifyAllTask(clientImp, notification));
        }
    }

    public boolean isConnected(String pkgName) {
        ChannelCore channelCore = ChannelCore.InstanceHolder.INSTANCE;
        // The client channel is created lazily on first use
        if (channelCore.client == null) {
            channelCore.client = new ClientChannelImp(DeviceRpcManager.getInstance().getContext(), channelCore);
        }
        return channelCore.client.isConnected(pkgName);
    }

}
