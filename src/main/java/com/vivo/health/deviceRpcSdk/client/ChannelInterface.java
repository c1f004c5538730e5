/*
 * Contract for a channel that reports whether a package is reachable and forwards process data to
 * it.
 */
package com.vivo.health.deviceRpcSdk.client;

import android.os.RemoteException;

import com.vivo.health.deviceRpcSdk.ProcessData;

public interface ChannelInterface {
    boolean isConnected(String pkgName);
    int sendData(String pkgName, ProcessData processData) throws RemoteException;
}
