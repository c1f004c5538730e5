/*
 * Holds one ProcessToServer per package name in processMap and sends process data through it. When
 * sendData finds no entry, connectRemote binds to that package's DeviceRpcService and waits up to
 * 10 seconds on a latch; RpcServiceConnection stores the binder in processMap and counts the latch
 * down, and sendData then reads the map again. When Util.isVivoPhone() is true and Util.isVos() is
 * false, the bind is skipped unless the bound-watch count setting is positive or DeviceRpcManager
 * reports that binding has started.
 */
package com.vivo.health.deviceRpcSdk.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.provider.Settings;

import com.vivo.health.deviceRpcSdk.DeviceRpcManager;
import com.vivo.health.deviceRpcSdk.ErrorCode;
import com.vivo.health.deviceRpcSdk.ProcessData;
import com.vivo.health.deviceRpcSdk.ProcessToServer;
import com.vivo.health.deviceRpcSdk.RpcLogger;
import com.vivo.health.deviceRpcSdk.service.ChannelBridge;
import com.vivo.health.deviceRpcSdk.util.Util;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ClientChannelImp implements ChannelInterface {

    public Context context;
    /**
     * Keyed by package name; RpcServiceConnection adds an entry on connect and removes it on
     * disconnect, while sendData and isConnected read it.
     */
    public ConcurrentHashMap<String,ProcessToServer> processMap;
    /**
     * Handed to each RpcServiceConnection, which uses it to broadcast connect and disconnect
     * notifications.
     */
    public ChannelBridge serviceCallback;


    public ClientChannelImp(Context context, ChannelBridge serviceCallback) {
        super();
        this.context = context;
        this.serviceCallback = serviceCallback;
        processMap = new ConcurrentHashMap<String, ProcessToServer>();
    }

    @Override
    public boolean isConnected(String pkgName) {
        // Only looks up the map and never starts a bind, so a package reads as not connected until
        // a sendData has bound it.
        return processMap.get(pkgName) != null;
    }

    @Override
    public int sendData(final String pkgName, ProcessData processData) throws RemoteException {
        int ret = ErrorCode.SUCCESS.getErrorCode();
        ProcessToServer processToServer = processMap.get(pkgName);

        if (processToServer == null) {
            RpcLogger.i("ClientChannelImp processToServer == null");
            // Blocks the calling thread for up to 10 seconds; the map gains an entry only if the
            // service connected in that time.
            connectRemote(pkgName);
            processToServer = processMap.get(pkgName); 
        }
        if (processToServer == null) {
            RpcLogger.i("create ClientChannelImp processToServer == null");
            // Reached when the bind was skipped, refused or timed out.
            ret = ErrorCode.NO_BUSINESS.getErrorCode();
        } else {
            RpcLogger.i("ClientChannelImp sendData");
            processToServer.handleProcessData(processData);
            ret = ErrorCode.SUCCESS.getErrorCode();
        }
        return ret;
    }

    private void connectRemote(final String pkgName) {
        RpcLogger.d("connectRemote,host:" + pkgName);
        // A one-element array lets RpcServiceConnection set a flag that this method reads after
        // the wait.
        boolean[] connectedFlags = {false};
        if (Util.isVivoPhone() && !Util.isVos()) {
            boolean isHealthHasWatch = false;
            try {
                // A missing setting reads as 0 and counts as no watch, and an exception also
                // leaves isHealthHasWatch false.
                int sizeInSettings = Settings.Global.getInt(this.context.getContentResolver(), "com.vivo.health.watch.boundWatchDeviceCount", 0);
                isHealthHasWatch =  sizeInSettings > 0;
                RpcLogger.i("isHealthHasWatch sizeInSettings = " + sizeInSettings);
            } catch (Exception e) {
                RpcLogger.e("isHealthHasWatch e = " + e);
            }
            if (!isHealthHasWatch && !DeviceRpcManager.getInstance().isStartBind()) {
                RpcLogger.e("connectRemote return because has no watch and isVivoPhone!");
                return;
            }
        }
        // A count of one means the first connect or disconnect callback ends the wait.
        CountDownLatch countDownLatch = new CountDownLatch(1);

        Intent intent = new Intent("com.vivo.health.device.rpc.channel");
        ComponentName componentName = new ComponentName(pkgName, "com.vivo.health.deviceRpcSdk.service.DeviceRpcService");
        intent.setComponent(componentName);


        RpcServiceConnection connection = new RpcServiceConnection(this, pkgName, connectedFlags, countDownLatch);
        // A refused bind is dropped at once instead of being waited for.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            context.unbindService(connection);
            return;
        }

        try {
            // On timeout await returns false without throwing, and an interrupt is printed and
            // ignored, so the flag below decides whether the bind is kept.
            countDownLatch.await(10000L, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A bind that timed out stays unused, so it is dropped.
        if (!connectedFlags[0]) {
            context.unbindService(connection);
        }
    }

}
