/*
 * Exposes Huawei Wear Engine phone-to-watch operations to React Native JavaScript as
 * promise-returning methods, and pushes watch messages, connection changes and service changes
 * back as events. getBondedDevices must succeed first, because it fills the bondedDevices cache;
 * every device-targeted method looks up its "uuid" argument in that cache through
 * getDeviceFromInfo and rejects with "device not exist" when it finds nothing. Message receivers
 * and connection listeners are kept per uuid, so registering again replaces the old one and
 * unregistering can find it. Most promises settle from Task success or failure listeners or from
 * SDK callbacks, not when the method returns; the two unregister-per-device methods and
 * unregisterServiceMonitor settle at once.
 */
package com.dorsafen.huawei_watch;

import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.common.StandardCharsets;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.wearengine.HiWear;
import com.huawei.wearengine.auth.AuthCallback;
import com.huawei.wearengine.auth.AuthClient;
import com.huawei.wearengine.auth.Permission;
import com.huawei.wearengine.client.ServiceConnectionListener;
import com.huawei.wearengine.client.WearEngineClient;
import com.huawei.wearengine.device.Device;
import com.huawei.wearengine.device.DeviceClient;
import com.huawei.wearengine.monitor.MonitorClient;
import com.huawei.wearengine.monitor.MonitorData;
import com.huawei.wearengine.monitor.MonitorItem;
import com.huawei.wearengine.monitor.MonitorListener;
import com.huawei.wearengine.p2p.Message;
import com.huawei.wearengine.p2p.P2pClient;
import com.huawei.wearengine.p2p.PingCallback;
import com.huawei.wearengine.p2p.Receiver;
import com.huawei.wearengine.p2p.SendCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instance fields hold state across calls from JavaScript: the device cache plus the receiver,
 * monitor and service listeners that the register and unregister methods pair up.
 */
public class WearEngine extends ReactContextBaseJavaModule {
    /**
     * Kept to build each HiWear client and to reach the JavaScript event emitter in sendEvent.
     */
    private final ReactContext reactContext;
    private static final String RNC_PREFS = "REACT_NATIVE_HUAWEI_WEAR_ENGINE";

    /**
     * Replaced on each successful getBondedDevices with a non-null result, and the only source
     * getDeviceFromInfo searches.
     */
    private final List<Device> bondedDevices = new ArrayList<>();
    /**
     * An entry is added only after the SDK confirms the registration, and removed only after
     * unregister returns without throwing.
     */
    private final Map<String, MonitorListener> connectMonitorListeners = new HashMap<>();

    /**
     * Null means no listener is registered; it is set only in the success listener of
     * registerServiceMonitor.
     */
    private ServiceConnectionListener serviceListener = null;

    /**
     * Follows the same rules as connectMonitorListeners, but for message receivers.
     */
    private final Map<String, Receiver> msgReceivers = new HashMap<>();

    public WearEngine(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        // JavaScript reaches this module under this name.
        return "WearEngine";
    }

    @ReactMethod
    public void hasAvailableDevices(final Promise promise) {
        try {
            DeviceClient deviceClient = HiWear.getDeviceClient(this.reactContext);
            Task<Boolean> task = deviceClient.hasAvailableDevices();
            task.addOnSuccessListener(new OnSuccessListener<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    Log.i("WearEngine", "hasAvailableDevices:" + result.toString());
                    promise.resolve(result);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Log.i("WearEngine", "hasAvailableDevices fail");
                    e.printStackTrace();
                    promise.reject(e);
                }
            });
        } catch (Exception err) {
            err.printStackTrace();
            promise.reject(err);
        }
    }

    @ReactMethod
    public void requestPermission(final Promise promise) {

        AuthCallback authCallback = new AuthCallback() {
            // Created once per call and shared by both callback methods, so onCancel returns
            // whatever onOk had pushed.
            final WritableNativeArray permissionList = new WritableNativeArray();

            @Override
            public void onOk(Permission[] permissions) {
                for (int i = 0; i < permissions.length; i++) {
                    final Permission permission = permissions[i];
                    if (permission != null) {
                        permissionList.pushString(permission.getName());
                    }
                }
                promise.resolve(permissionList);
            }

            @Override
            public void onCancel() {
                promise.resolve(permissionList);
            }
        };

        try {
            AuthClient authClient = HiWear.getAuthClient(this.reactContext);
            Task requestTask = authClient.requestPermission(authCallback, Permission.DEVICE_MANAGER);
            // Success is empty on purpose: the outcome arrives through authCallback, and only a
            // failed request rejects here.
            requestTask.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void result) {
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    promise.reject(e);
                }
            });
        } catch (Exception err) {
            err.printStackTrace();
            promise.reject(err);
        }
    }

    @ReactMethod
    public void checkPermission(final Promise promise) {
        try {
            AuthClient authClient = HiWear.getAuthClient(this.reactContext);
            Task checkTask = authClient.checkPermission(Permission.DEVICE_MANAGER);
            checkTask.addOnSuccessListener(new OnSuccessListener<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    promise.resolve(result);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    promise.reject(e);
                }
            });
        } catch (Exception err) {

            err.printStackTrace();
            promise.reject(err);
        }
    }

    @ReactMethod
    public void getBondedDevices(final Promise promise) {
        try {
            DeviceClient deviceClient = HiWear.getDeviceClient(this.reactContext);
            Task<List<Device>> task = deviceClient.getBondedDevices();
            task.addOnSuccessListener(new OnSuccessListener<List<Device>>() {
                @Override
                public void onSuccess(List<Device> result) {
                    final WritableNativeArray deviceArray = new WritableNativeArray();
                    if (result != null) {
                        // Cleared before refilling so a device that is no longer bonded can't be
                        // matched by a later uuid lookup.
                        bondedDevices.clear();
                        for (int i = 0; i < result.size(); i++) {
                            Device currentDevice = result.get(i);
                            if (currentDevice != null) {

                                WritableNativeMap deviceMap = new WritableNativeMap();
                                deviceMap.putString("name", currentDevice.getName());
                                deviceMap.putString("model", currentDevice.getModel());
                                deviceMap.putString("uuid", currentDevice.getUuid());
                                deviceMap.putInt("productType", currentDevice.getProductType());
                                deviceMap.putBoolean("isConnected", currentDevice.isConnected());
                                deviceMap.putString("reservedness", currentDevice.getReservedness());
                                // Carries the SDK's toString text of the device.
                                deviceMap.putString("description", currentDevice.toString());

                                deviceArray.pushMap(deviceMap);

                                // The cached object, not the JavaScript map, is what later calls
                                // hand to the SDK, so the map's fields only serve to carry the
                                // uuid back.
                                bondedDevices.add(currentDevice);
                            }
                        }
                    }
                    Log.i("WearEngine", "getBondedDevices count:" + deviceArray.size());
                    promise.resolve(deviceArray);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();
                    promise.reject(e);
                }
            });
        } catch (Exception err) {
            err.printStackTrace();
            promise.reject(err);
        }
    }

    @ReactMethod
    public void pingDevice(final ReadableMap deviceInfo, String peerpkg, final Promise promise) {
        final Device device = getDeviceFromInfo(deviceInfo);
        if (device == null) {
            promise.reject(new Exception("device not exist"));
            return;
        }

        try {
            P2pClient p2pClient = HiWear.getP2pClient(this.reactContext);
            p2pClient.setPeerPkgName(peerpkg);
            PingCallback pingCallback = new PingCallback() {
                @Override
                public void onPingResult(int errorCode) {
                    promise.resolve(errorCode);
                }
            };

            Task<Void> task = p2pClient.ping(device, pingCallback);
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void result) {

                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception error) {
                    promise.reject(error);
                }
            });
        } catch (Exception err) {
            err.printStackTrace();
            promise.reject(err);
        }
    }

    @ReactMethod
    public void sendMsg(final ReadableMap deviceInfo, String msg, String peerpkg, String peerfp,
            final Promise promise) {
        final Device device = getDeviceFromInfo(deviceInfo);
        if (device == null) {
            promise.reject(new Exception("device not exist"));
            return;
        }

        final SendCallback sendCallback = new SendCallback() {
            @Override
            public void onSendResult(int resultCode) {
                promise.resolve(resultCode);
            }

            @Override
            public void onSendProgress(long progress) {
            }
        };

        try {
            P2pClient p2pClient = HiWear.getP2pClient(this.reactContext);
            p2pClient.setPeerPkgName(peerpkg);
            p2pClient.setPeerFingerPrint(peerfp);
            Message.Builder builder = new Message.Builder();
            // UTF-8 matches the decoding in registerMsgReceiver; for example "hé" becomes three
            // bytes, since é takes two.
            byte[] payload = msg.getBytes(StandardCharsets.UTF_8);
            builder.setPayload(payload);

            Task<Void> sendTask = p2pClient.send(device, builder.build(), sendCallback);
            sendTask.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void result) {

                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception error) {
                    promise.reject(error);
                }
            });

        } catch (Exception err) {
            err.printStackTrace();
            promise.reject(err);
        }
    }

    @ReactMethod
    public void registerMsgReceiver(final ReadableMap deviceInfo, String peerpkg, String peerfp,
            final Promise promise) {
        final Device device = getDeviceFromInfo(deviceInfo);
        if (device == null) {
            promise.reject(new Exception("device not exist"));
            return;
        }

        final Receiver receiver = new Receiver() {
            @Override
            public void onReceiveMessage(Message message) {
                try {
                    // Decodes the payload as UTF-8, the same encoding sendMsg uses.
                    String msg = new String(message.getData(), StandardCharsets.UTF_8);
                    WritableNativeMap jsMsg = new WritableNativeMap();
                    // Uses the device captured at registration, letting JavaScript tell which
                    // watch sent the message.
                    jsMsg.putString("uuid", device.getUuid());
                    jsMsg.putInt("type", message.getType());
                    jsMsg.putString("msg", msg);
                    jsMsg.putString("description", message.getDescription());
                    sendEvent(Event.DeviceMsg, jsMsg);
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
        };

        try {
            P2pClient p2pClient = HiWear.getP2pClient(this.reactContext);
            p2pClient.setPeerPkgName(peerpkg);
            p2pClient.setPeerFingerPrint(peerfp);

            // Drop any receiver already registered for this device
            if (msgReceivers.containsKey(device.getUuid())) {
                try {
                    p2pClient.unregisterReceiver(msgReceivers.get(device.getUuid()));
                    msgReceivers.remove(device.getUuid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Task<Void> registerTask = p2pClient.registerReceiver(device, receiver);
            registerTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception error) {
                    promise.reject(error);
                }
            }).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void result) {
                    // Stored only on success, so after a failed registration no receiver is kept
                    // for this uuid.
                    msgReceivers.put(device.getUuid(), receiver);
                    promise.resolve(true);
                }
            });
        } catch (Exception err) {
            err.printStackTrace();
            promise.reject(err);
        }
    }

    @ReactMethod
    public void unregisterMsgReceiver(final ReadableMap deviceInfo, final Promise promise) {
        final Device device = getDeviceFromInfo(deviceInfo);
        if (device == null) {
            promise.reject(new Exception("device not exist"));
            return;
        }

        Receiver receiver = msgReceivers.get(device.getUuid());
        if (receiver != null) {
            try {
                P2pClient p2pClient = HiWear.getP2pClient(this.reactContext);
                p2pClient.unregisterReceiver(receiver);
                msgReceivers.remove(device.getUuid());
            } catch (Exception err) {
                err.printStackTrace();
                promise.reject(err);
                return;
            }
        }
        promise.resolve(true);
    }

    @ReactMethod
    public void registerConnectMonitor(final ReadableMap deviceInfo, final Promise promise) {
        // Obtained before the device check because the replacement step below needs it too.
        final MonitorClient monitorClient = HiWear.getMonitorClient(this.reactContext);

        final Device device = getDeviceFromInfo(deviceInfo);
        if (device == null) {
            promise.reject(new Exception("device not exist"));
            return;
        }

        if (connectMonitorListeners.containsKey(device.getUuid())) {
            try {
                monitorClient.unregister(connectMonitorListeners.get(device.getUuid()));
                connectMonitorListeners.remove(device.getUuid());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            final MonitorListener monitorListener = new MonitorListener() {
                @Override
                public void onChanged(int resultCode, MonitorItem monitorItem, MonitorData monitorData) {
                    Log.i("WearEngine", "connect changed: " + (monitorData != null ? monitorData.asBool() : null));
                    // Only result code 0 with non-null data produces an event; any other code or
                    // missing data is logged and ignored.
                    if (resultCode == 0) {
                        if (monitorData != null) {
                            Boolean connectState = monitorData.asBool();
                            try {
                                WritableNativeMap jsMsg = new WritableNativeMap();
                                jsMsg.putString("uuid", device.getUuid());
                                jsMsg.putBoolean("state", connectState);
                                sendEvent(Event.ConnectChange, jsMsg);
                            } catch (Exception err) {
                                err.printStackTrace();
                            }
                        }
                    }
                }
            };

            Task<Void> task = monitorClient.register(device, MonitorItem.MONITOR_ITEM_CONNECTION, monitorListener);
            task.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();
                    promise.reject(e);
                }
            }).addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void result) {
                    // Saved only after the SDK confirms, so unRegisterConnectMonitor finds nothing
                    // to remove for a failed registration.
                    connectMonitorListeners.put(device.getUuid(), monitorListener);
                    promise.resolve(true);
                    Log.i("WearEngine", "registerConnectMonitor success");
                }
            });
        } catch (Exception err) {
            err.printStackTrace();
            promise.reject(err);
        }
    }

    @ReactMethod
    public void unRegisterConnectMonitor(final ReadableMap deviceInfo, final Promise promise) {
        final Device device = getDeviceFromInfo(deviceInfo);
        if (device == null) {
            promise.reject(new Exception("device not exist"));
            return;
        }

        MonitorListener monitorListener = connectMonitorListeners.get(device.getUuid());
        if (monitorListener != null) {
            try {
                MonitorClient monitorClient = HiWear.getMonitorClient(this.reactContext);
                monitorClient.unregister(monitorListener);
                connectMonitorListeners.remove(device.getUuid());
            } catch (Exception err) {
                promise.reject(err);
                return;
            }
        }
        promise.resolve(true);
    }

    @ReactMethod
    public void registerServiceMonitor(final Promise promise) {
        if (serviceListener != null) {
            try {
                WearEngineClient client = HiWear.getWearEngineClient(this.reactContext, serviceListener);
                client.unregisterServiceConnectionListener();
                this.serviceListener = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        final ServiceConnectionListener serviceConnectionListener = new ServiceConnectionListener() {
            @Override
            public void onServiceConnect() {
                sendEvent(Event.ServiceChange, true);
            }

            @Override
            public void onServiceDisconnect() {
                sendEvent(Event.ServiceChange, false);
            }
        };

        try {
            WearEngineClient client = HiWear.getWearEngineClient(this.reactContext, serviceConnectionListener);
            Task<Void> task = client.registerServiceConnectionListener();
            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void result) {
                    promise.resolve(true);

                    // Assigned only on success, so a failed registration leaves serviceListener
                    // null and unregisterServiceMonitor then resolves without calling the SDK.
                    serviceListener = serviceConnectionListener;
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    promise.reject(e);
                }
            });
        } catch (Exception err) {
            err.printStackTrace();
            promise.reject(err);
        }
    }

    @ReactMethod
    public void unregisterServiceMonitor(final Promise promise) {
        if (serviceListener == null) {
            promise.resolve(true);
            return;
        }

        try {
            WearEngineClient client = HiWear.getWearEngineClient(this.reactContext, serviceListener);
            client.unregisterServiceConnectionListener();
            this.serviceListener = null;
            promise.resolve(true);
        } catch (Exception err) {
            err.printStackTrace();
            promise.reject(err);
        }
    }

    @ReactMethod
    public void resetNotifies(final ReadableArray ids, String peerpkg, String peerfp, String message,
            final Promise promise) {
        promise.resolve(1);
    }

    @ReactMethod
    public void addListener(String eventName) {
    }

    @ReactMethod
    public void removeListeners(Integer count) {
    }

    /**
     * The string names are the event names JavaScript subscribes to.
     */
    public enum Event {
        DeviceMsg("DeviceMsg"),
        ConnectChange("ConnectChange"),
        ServiceChange("ServiceChange"),
        TestEvent("TestEvent");

        private String name;

        Event(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Params is either a WritableNativeMap or a Boolean, whichever the caller built. Every event
     * is logged at error level before emitting, and an emit failure is logged and dropped.
     */
    private void sendEvent(Event event, Object params) {
        try {
            Log.e("wearEngine sendEvent", event.getName());
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(event.getName(), params);
        } catch (Exception err) {
            Log.e("wearEngine sendEvent", err.getMessage());
            err.printStackTrace();
        }
    }

    private Device getDeviceFromInfo(ReadableMap deviceInfo) {
        // Searches the cache in order and returns the first device whose uuid equals the map's
        // "uuid" value. A null map, an empty cache or no match gives null. For example, with
        // cached uuids A and B and a map holding "B", the second device is returned.
        if (deviceInfo == null) {
            return null;
        }

        for (int i = 0; i < bondedDevices.size(); i++) {
            Device currentDevice = bondedDevices.get(i);
            if (currentDevice != null) {
                // The uuid null check comes first so equals is never called on a null uuid.
                if (currentDevice.getUuid() != null && currentDevice.getUuid().equals(deviceInfo.getString("uuid"))) {
                    return currentDevice;
                }
            }
        }
        return null;
    }
}
