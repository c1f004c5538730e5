package com.vivo.health.deviceRpcSdk.service;

import com.vivo.health.deviceRpcSdk.data.Notification;
import com.vivo.health.deviceRpcSdk.data.Request;

/**
 * Receives the requests and notifications that other apps send to this one.
 */
public interface IDataReceiver {
    void onReceiveRequest(Request request);

    void onReceiveNotification(Notification notification);
}
