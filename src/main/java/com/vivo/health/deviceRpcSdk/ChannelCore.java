/*
 * Singleton hub between the SDK and its IPC client. Outgoing ProcessData goes to a
 * ClientChannelImp that is created on first use. Notifications go out to other apps as broadcasts
 * guarded by a permission and come back in through notifyReceiver. ProcessData held in cacheData
 * is handed to the registered IDataReceiver or ResponseCallback by type when dispatchCacheData
 * runs. Its fields are public and are filled from outside: DeviceRpcManager sets context and
 * dataReceiver, so broadcasting and delivery depend on that setup having happened first.
 */
package com.vivo.health.deviceRpcSdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.vivo.health.deviceRpcSdk.client.ChannelInterface;
import com.vivo.health.deviceRpcSdk.client.ClientChannelImp;
import com.vivo.health.deviceRpcSdk.data.Notification;
import com.vivo.health.deviceRpcSdk.data.Request;
import com.vivo.health.deviceRpcSdk.data.Response;
import com.vivo.health.deviceRpcSdk.service.ChannelBridge;
import com.vivo.health.deviceRpcSdk.service.IDataReceiver;
import com.vivo.health.deviceRpcSdk.service.ResponseCallback;
import com.vivo.health.deviceRpcSdk.util.Util;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChannelCore implements ChannelInterface, ChannelBridge {
    /**
     * Rebuilds a Notification from the extras written by sendToAllApp, so the extra keys here must
     * stay in step with that method; DeviceRpcManager.registerDataReceiver registers this
     * receiver.
     */
    public BroadcastReceiver notifyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "action_rpc_to_notify":
                    try {
                        Notification notification =
                                new Notification.Builder().action(intent.getStringExtra("action"))
                                        .modelVersion(intent.getIntExtra("modelVersion", 1))
                                        .data(intent.getStringExtra("data"))
                                        .originPkgName(intent.getStringExtra("originPkgName"))
                                        .seqId(intent.getLongExtra("seqId", 1))
                                        .build();
                        if (dataReceiver != null) {
                            dataReceiver.onReceiveNotification(notification);
                        } else {
                            RpcLogger.w("ChannelCore handleBroadcastData receiver = null");
                        }
                    } catch (Exception e) {
                        // Any exception from building the Notification or from the receiver's
                        // callback is swallowed here, so it does not escape onReceive.
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    public Context context;
    public ExecutorService executor = Executors.newCachedThreadPool();
    // 通信核心
    public ChannelInterface client;
    /**
     * Gets requests and notifications; responses go to responseCallback instead.
     */
    public IDataReceiver dataReceiver;
    public ResponseCallback responseCallback;
    /**
     * ProcessData held here until dispatchCacheData delivers it and empties the list.
     */
    public ArrayList<ProcessData> cacheData = new ArrayList<>();
    public String host;

    /**
     * InstanceHolder is initialized on first access, and class initialization guarantees a single
     * INSTANCE.
     */
    public static ChannelCore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public boolean isConnected(String packageName) {
        // The client is built on first use from DeviceRpcManager's context with this object as its
        // bridge, so init or healthInit must have stored a context before the first call.
        if (null == client) {
            client = new ClientChannelImp(DeviceRpcManager.getInstance().getContext(), this);
        }
        return client.isConnected(packageName);
    }

    /**
     * 发送核心（SDK内部使用）
     */
    @Override
    public int sendData(String packageName, ProcessData processData) throws RemoteException {
        if (null == client) {
            client = new ClientChannelImp(DeviceRpcManager.getInstance().getContext(), this);
        }
        // Returns whatever status int the client reports.
        return client.sendData(packageName, processData);
    }

    // 主动上报消息
    public void sendToAllApp(Notification notification) {
        // context is set by DeviceRpcManager.init or healthInit; before that the notification is
        // logged and dropped.
        if (context != null) {
            RpcLogger.i("ChannelCore sendToAllApp");
            Intent intent = new Intent("action_rpc_to_notify");
            intent.putExtra("action", notification.getAction());
            intent.putExtra("modelVersion", notification.getModelVersion());
            intent.putExtra("data", notification.getData());
            intent.putExtra("originPkgName", notification.getOriginPkgName());
            intent.putExtra("seqId", notification.getSeqId());
            // Only receivers holding the named permission get this broadcast; notifyReceiver is
            // registered with the same permission.
            context.sendBroadcast(intent, "com.vivo.devicerpc.notify");
        } else {
            RpcLogger.i("sendToAllApp fall ,not init yet!!!");
        }
    }

    public void setResponseCallback(ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    /**
     * Delivers each cached item on the caller's thread, using the same type routing as
     * ProcessDataTask. An item whose target receiver is null is only logged, and an unknown type
     * is skipped.
     */
    public void dispatchCacheData() {
        RpcLogger.i("ChannelCore onPermissionPassSure now size:" + cacheData.size());
        for (ProcessData data : cacheData) {
            RpcLogger.i("ChannelCore dispatch cache data:" + data);
            switch (data.type) {
                case ProcessData.TYPE_REQUEST:
                    if (dataReceiver != null) {
                        Request request = Util.transferToRequest(data);
                        dataReceiver.onReceiveRequest(request);
                    } else {
                        RpcLogger.e("ChannelCore dataReceiver receiver = null");
                    }
                    break;
                case ProcessData.TYPE_RESPONSE:
                    if (responseCallback != null) {
                        Response response = Util.transferToResponse(data);
                        responseCallback.onReceiveData(response);
                    } else {
                        RpcLogger.e("ChannelCore responseReceiver receiver = null");
                    }
                    break;
                case ProcessData.TYPE_NOTIFICATION:
                    if (dataReceiver != null) {
                        Notification notification = Util.transferToNotification(data);
                        dataReceiver.onReceiveNotification(notification);
                    } else {
                        RpcLogger.e("ChannelCore responseReceiver receiver = null");
                    }
                    break;
            }
        }
        RpcLogger.e("ChannelCore onPermissionPassSure  cacheProcessData clear");
        // Clearing once after the loop keeps the for-each iterator valid; items that were only
        // logged are discarded here too.
        cacheData.clear();
    }


    public static class InstanceHolder {
        public static final ChannelCore INSTANCE = new ChannelCore();
    }
}
