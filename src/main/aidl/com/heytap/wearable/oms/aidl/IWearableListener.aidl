package com.heytap.wearable.oms.aidl;

import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.internal.CapabilityOmsVersionParcelable;
import com.heytap.wearable.oms.internal.CapabilityPackageInfoParcelable;
import com.heytap.wearable.oms.internal.MessageEventParcelable;
import com.heytap.wearable.oms.internal.NodeParcelable;

/** What the health app's wearable service tells a client app. */
interface IWearableListener {
    void onAck(int syn, in Status status);
    void onGetOmsVersion(int syn, in CapabilityOmsVersionParcelable omsVersion);
    void onGetPackageInfo(int syn, in CapabilityPackageInfoParcelable packageInfo);
    void onPeerConnected(in NodeParcelable node);
    void onPeerDisconnected(in NodeParcelable node);
    void onMessageReceived(in MessageEventParcelable message);
    int onMessageReceived2(in MessageEventParcelable message);
}
