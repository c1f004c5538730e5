package com.vivo.health.deviceRpcSdk.service;

import com.vivo.health.deviceRpcSdk.data.Response;

/**
 * Receives the responses to this app's requests.
 */
public interface ResponseCallback {
    void onReceiveData(Response response);
}
