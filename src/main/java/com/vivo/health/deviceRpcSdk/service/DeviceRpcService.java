/*
 * Exposes a binder through which other processes hand ProcessData to the shared ChannelCore. Each
 * incoming item is either queued on the core's executor as a ProcessDataTask or appended to its
 * cacheData list. Which path it takes depends on the sender package, the action, whether a host is
 * set, and the manager's permission status.
 */
package com.vivo.health.deviceRpcSdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.vivo.health.deviceRpcSdk.ChannelCore;
import com.vivo.health.deviceRpcSdk.DeviceRpcManager;
import com.vivo.health.deviceRpcSdk.ProcessData;
import com.vivo.health.deviceRpcSdk.ProcessDataTask;
import com.vivo.health.deviceRpcSdk.ProcessToServer;
import com.vivo.health.deviceRpcSdk.RpcLogger;

public class DeviceRpcService extends Service {

    /**
     * Binder stub returned on every bind; it only routes data and leaves the processing to the
     * core's executor.
     */
    public ProcessToServer.Stub rpcStub = new ProcessToServer.Stub() {
        @Override
        public void handleProcessData(ProcessData data) {
            RpcLogger.i("ProcessToServer receive data:" + data);
            ChannelCore channelCore = ChannelCore.InstanceHolder.INSTANCE;
            RpcLogger.w("ChannelManager onReceiveData data:" + data);
            if (data == null) {
                RpcLogger.e("ChannelManager onReceiveData data null return!!!");
                return;
            }
            // A third-party registration that arrives before the host is connected is cached
            if (!TextUtils.equals(data.pkgName, DeviceRpcManager.getHealthPackageName())
                    && TextUtils.equals(data.action, "ACTION_THIRD_REGIST") && channelCore.host == null) {
                channelCore.cacheData.add(data);
                RpcLogger.w("ChannelManager onReceiveData data host and cache size:" + channelCore.cacheData.size());
                return;
            }
            // This check runs after the host check, so a third-party registration with no host is
            // cached even though its action would pass here. A registration from the health
            // package itself skips the cache and is submitted even without a host.
            if (DeviceRpcManager.getInstance().getPermissionStatus()
                    || TextUtils.equals(data.action, "ACTION_THIRD_REGIST")) {
                channelCore.executor.submit(new ProcessDataTask(channelCore, data));
                return;
            }
            // Anything else that arrives while permission is not granted is kept in cacheData
            // rather than dropped.
            channelCore.cacheData.add(data);
            RpcLogger.w("ChannelCore onReceiveData permission reject cache size:" + channelCore.cacheData.size());
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        RpcLogger.d("DeviceRpcService,onBind");
        return rpcStub;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        RpcLogger.i("DeviceRpcService onCreate");
    }
}
