/*
 * Runnable that converts one notification to process data and sends it to the notification's
 * target package through ChannelCore.
 */
package com.vivo.health.deviceRpcSdk.client;

import com.vivo.health.deviceRpcSdk.ChannelCore;
import com.vivo.health.deviceRpcSdk.RpcLogger;
import com.vivo.health.deviceRpcSdk.data.Notification;
import com.vivo.health.deviceRpcSdk.util.Util;

public class NotifyTask implements Runnable {

    public final Notification notification;

    public NotifyTask(ClientImp clientImp, Notification notification) {
        this.notification = notification;
    }

    @Override
    public void run() {
        RpcLogger.i("ClientImp call");
        try {
            // The result code is dropped and exceptions are only printed, so the caller of
            // RpcClient.notify learns nothing about delivery.
            ChannelCore.InstanceHolder.INSTANCE.sendData(notification.getPkgName(), Util.transferToProcessData(notification));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
