/*
 * Binder connection callback that ClientChannelImp.connectRemote creates for one package. On
 * connect it stores a ProcessToServer in the channel's processMap, sets the shared flag and counts
 * down the latch that connectRemote waits on. On disconnect it removes the entry, clears the flag
 * and counts the latch down too. After either event, if the channel has a bridge, it broadcasts an
 * ACTION_DEVICE_DYNAMIC notification whose data is the package name followed by ":true" or
 * ":false".
 */
package com.vivo.health.deviceRpcSdk.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.vivo.health.deviceRpcSdk.ChannelCore;
import com.vivo.health.deviceRpcSdk.DeviceRpcManager;
import com.vivo.health.deviceRpcSdk.ProcessToServer;
import com.vivo.health.deviceRpcSdk.RpcLogger;
import com.vivo.health.deviceRpcSdk.SequenceGenerator;
import com.vivo.health.deviceRpcSdk.data.Notification;
import com.vivo.health.deviceRpcSdk.service.ChannelBridge;

import java.util.concurrent.CountDownLatch;

public class RpcServiceConnection implements ServiceConnection {
    public final ClientChannelImp channel;
    public final String pkgName;
    /**
     * A one-element array owned by connectRemote, which reads it after the wait to decide whether
     * to unbind.
     */
    public final boolean[] connectedFlags;
    /**
     * CountDownLatch.countDown on a latch already at zero does nothing, so later connect or
     * disconnect events are harmless.
     */
    public final CountDownLatch countDownLatch;

    public RpcServiceConnection(ClientChannelImp channel, String pkgName, boolean[] connectedFlags, CountDownLatch countDownLatch) {
        this.channel = channel;
        this.pkgName = pkgName;
        this.connectedFlags = connectedFlags;
        this.countDownLatch = countDownLatch;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        RpcLogger.i("ServiceConnection onServiceConnected:" + service);
        ProcessToServer processToServer;
        if (service == null) {
            processToServer = null;
        } else {
            // Use the local implementation in the same process, otherwise a proxy
            IInterface localInterface = service.queryLocalInterface(ProcessToServer.DESCRIPTOR);
            processToServer = localInterface != null && localInterface instanceof ProcessToServer
                    ? (ProcessToServer) localInterface
                    : new ProcessToServer.Stub.Proxy(service);
        }
        // Stored under the package passed in; disconnect removes by the component's package name,
        // which matches because connectRemote built the component from that same package.
        channel.processMap.put(pkgName, processToServer);
        connectedFlags[0] = true;
        if (countDownLatch != null) {
            try {
                countDownLatch.countDown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ChannelBridge bridge = channel.serviceCallback;
        if (bridge != null) {
            // For a package "com.example.app" this gives "com.example.app:true".
            String data = name.getPackageName() + ":true";
            Notification notification = new Notification.Builder().action("ACTION_DEVICE_DYNAMIC").data(data).build();
            notification.setSeqId(SequenceGenerator.getInstance().nextSequence());
            notification.setOriginPkgName(DeviceRpcManager.getInstance().getOriginPkgName());
            ((ChannelCore) bridge).sendToAllApp(notification);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        RpcLogger.e("ServiceConnection onServiceDisconnected:" + name.getPackageName());
        // With the entry gone, isConnected returns false and the next sendData binds again.
        channel.processMap.remove(name.getPackageName());
        connectedFlags[0] = false;
        if (countDownLatch != null) {
            try {
                countDownLatch.countDown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ChannelBridge bridge = channel.serviceCallback;
        if (bridge != null) {
            String data = name.getPackageName() + ":false";
            Notification notification = new Notification.Builder().action("ACTION_DEVICE_DYNAMIC").data(data).build();
            notification.setSeqId(SequenceGenerator.getInstance().nextSequence());
            notification.setOriginPkgName(DeviceRpcManager.getInstance().getOriginPkgName());
            ((ChannelCore) bridge).sendToAllApp(notification);
        }
    }
    
}
