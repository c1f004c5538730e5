package com.heytap.wearable.oms.aidl;

import com.heytap.wearable.oms.aidl.IWearableListener;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.internal.DailyHealthDataListParcelable;
import com.heytap.wearable.oms.internal.EcgDataParcelable;
import com.heytap.wearable.oms.internal.HeartRateParcelable;
import com.heytap.wearable.oms.internal.NodeParcelable;
import com.heytap.wearable.oms.internal.SportSleepDataParcelable;

/**
 * The health app's wearable service (action com.heytap.wearable.oms.SERVICE). Calls that take a
 * request id answer at once with a Status and later through the listener's onAck or onGet*.
 */
interface IWearableService {
    void addListener(String packageName, IWearableListener listener);
    NodeParcelable getNode(String packageName);
    Status sendMessage(String packageName, int requestId, String nodeId, String path, in byte[] data);
    Status checkInstalled(String packageName, int requestId, String nodeId);
    Status tryInstall(String packageName, int requestId, String nodeId);
    Status tryOpenUrl(String packageName, int requestId, String nodeId, String url);
    Status tryAwaken(String packageName, int requestId, String nodeId, String action, in byte[] data);
    Status getOmsVersion(String packageName, int requestId, String nodeId);
    Status getPackageInfo(String packageName, int requestId, String nodeId);
    DailyHealthDataListParcelable getDailyHealthData(String packageName, int startTime, int endTime);
    HeartRateParcelable getRecentlyHeartRate();
    EcgDataParcelable queryEcgData();
    SportSleepDataParcelable querySleepData(String packageName, int startTime, int endTime);
}
