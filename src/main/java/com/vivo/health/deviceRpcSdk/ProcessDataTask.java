/*
 * Runnable that delivers one ProcessData to ChannelCore's receivers. A request or notification
 * goes to dataReceiver and a response goes to responseCallback, using the same routing as
 * dispatchCacheData but as a separate task.
 */
package com.vivo.health.deviceRpcSdk;

import com.vivo.health.deviceRpcSdk.data.Notification;
import com.vivo.health.deviceRpcSdk.data.Request;
import com.vivo.health.deviceRpcSdk.data.Response;
import com.vivo.health.deviceRpcSdk.util.Util;

public class ProcessDataTask implements Runnable {
    public final ProcessData processData;
    public final ChannelCore channel;

    public ProcessDataTask(ChannelCore channelCore, ProcessData processData) {
        this.channel = channelCore;
        this.processData = processData;
    }

    @Override
    public void run() {
        // Receivers are read when run() executes, not at construction. A null receiver means the
        // item is logged and dropped, and an unknown type is ignored.
        switch (processData.type) {
            case ProcessData.TYPE_REQUEST:
                if (channel.dataReceiver != null) {
                    Request request = Util.transferToRequest(processData);
                    channel.dataReceiver.onReceiveRequest(request);
                } else {
                    RpcLogger.w("ChannelCore dataReceiver receiver = null");
                }
                break;
            case ProcessData.TYPE_RESPONSE:
                if (channel.responseCallback != null) {
                    Response response = Util.transferToResponse(processData);
                    channel.responseCallback.onReceiveData(response);
                } else {
                    RpcLogger.w("ChannelCore responseReceiver receiver = null");
                }
                break;
            case ProcessData.TYPE_NOTIFICATION:
                if (channel.dataReceiver != null) {
                    Notification notification =
                            Util.transferToNotification(processData);
                    channel.dataReceiver.onReceiveNotification(notification);
                } else {
                    RpcLogger.w("ChannelCore responseReceiver receiver = null");
                }
                break;
        }
    }
}
