/*
 * Runnable that broadcasts one notification to every app through ChannelCore's sendToAllApp; any
 * exception is printed and swallowed, so it never reaches the executor.
 */
package com.vivo.health.deviceRpcSdk.client;

import com.vivo.health.deviceRpcSdk.ChannelCore;
import com.vivo.health.deviceRpcSdk.RpcLogger;
import com.vivo.health.deviceRpcSdk.data.Notification;

public class NotifyAllTask implements Runnable {

    public final Notification notification;

    public NotifyAllTask(ClientImp clientImp, Notification notification) {
        this.notification = notification;
    }

    @Override
    public void run() {
        RpcLogger.i("ClientImp call");
        try {
            ChannelCore.InstanceHolder.INSTANCE.sendToAllApp(notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
