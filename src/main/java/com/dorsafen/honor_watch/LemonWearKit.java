/*
 * Exposes the WearKit wearable SDK to React Native JavaScript as a native module. Each exported
 * method starts an SDK task and settles its JS promise from the task's listeners or from an SDK
 * callback. getBondedDevices fills a cached list of Device objects, and every device-specific
 * method looks up its deviceMap argument in that cache by uuid, so it must run first or those
 * methods reject with "device not exist". Message receivers and connection monitors are kept in
 * maps keyed by device uuid, so a repeated registration replaces the old one and unregistration
 * can find it. Incoming messages, connection changes and service connect/disconnect events are
 * pushed to JS through sendEvent.
 */
package com.dorsafen.honor_watch;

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
import com.hihonor.mcs.fitness.wear.WearKit;
import com.hihonor.mcs.fitness.wear.api.auth.AuthCallback;
import com.hihonor.mcs.fitness.wear.api.auth.Permission;
import com.hihonor.mcs.fitness.wear.api.connect.ServiceConnectionListener;
import com.hihonor.mcs.fitness.wear.api.device.Device;
import com.hihonor.mcs.fitness.wear.api.monitor.MonitorClient;
import com.hihonor.mcs.fitness.wear.api.monitor.MonitorData;
import com.hihonor.mcs.fitness.wear.api.monitor.MonitorItem;
import com.hihonor.mcs.fitness.wear.api.monitor.MonitorListener;
import com.hihonor.mcs.fitness.wear.api.p2p.Message;
import com.hihonor.mcs.fitness.wear.api.p2p.P2pClient;
import com.hihonor.mcs.fitness.wear.api.p2p.PingCallback;
import com.hihonor.mcs.fitness.wear.api.p2p.Receiver;
import com.hihonor.mcs.fitness.wear.api.p2p.SendCallback;
import com.hihonor.mcs.fitness.wear.task.OnFailureListener;
import com.hihonor.mcs.fitness.wear.task.OnSuccessListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LemonWearKit extends ReactContextBaseJavaModule  {

    /**
     * Kept so each call can fetch SDK clients and emit device events to JS.
     */
    private final ReactContext reactContext;

    public LemonWearKit(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    /**
     * Rebuilt on each successful getBondedDevices, and the only list getDeviceFromInfo searches,
     * so the Device objects passed to the SDK are ones the SDK itself returned.
     */
    private final List<Device> bondedDevices = new ArrayList<>();
    /**
     * Keyed by device uuid; an entry is added only after the SDK reports a successful register, so
     * a failed registration leaves nothing to unregister.
     */
    private final Map<String, MonitorListener> connectMonitorListeners = new HashMap<>();
    /**
     * Keyed by device uuid and filled only on a successful registerReceiver, the same way as
     * connectMonitorListeners.
     */
    private final Map<String, Receiver> msgReceivers = new HashMap<>();
    /**
     * Set only by a successful registerServiceMonitor; it is needed again later to build the
     * client used for unregistering.
     */
    private ServiceConnectionListener serviceListener = null;
    private static final String RNC_PREFS = "REACT_NATIVE_HONOR_WEAR_KIT";

    @Override
    public String getName() {
        // JS reaches this module as NativeModules.WearKit through the name returned here.
        return "WearKit";
    }

/// 检查可用链路
    @ReactMethod
    public void hasAvailableDevices(final Promise promise) {
        try {
            // The boolean from the SDK task is passed to JS unchanged.
            WearKit.getDeviceClient(reactContext).hasAvailableDevices()
                    .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            Log.i("WearKit", "hasAvailableDevices:"+result.toString());
                            promise.resolve(result);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.i("WearKit", "hasAvailableDevices fail");
                            e.printStackTrace();
                            promise.reject(e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    /// 授权
    @ReactMethod
    public void requestPermission(final Promise promise) {
        // Filled only in onOk, so a cancelled request resolves with an empty array instead of
        // rejecting; JS tells the two apart by the array's length.
        final WritableNativeArray result = new WritableNativeArray();

        AuthCallback authCallback = new AuthCallback() {
            @Override
            public void onOk(Permission[] permissions) {
                // Null entries are skipped, so the resolved array holds only the names of
                // permissions the SDK returned.
                for (int i = 0; i < permissions.length; i++) {
                    Permission permission = permissions[i];
                    if (permission != null) {
                        result.pushString(permission.getName());
                    }
                }
                promise.resolve(result);
            }
            @Override
            public void onCancel() {
                promise.resolve(result);
            }
        };

        try {
            // Only DEVICE_MANAGER is requested. The task's success listener is empty because
            // authCallback settles the promise; only a task failure rejects here.
            WearKit.getAuthClient(reactContext).requestPermissions(authCallback, Permission.DEVICE_MANAGER)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {

                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            promise.reject(e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    /// 检查授权
    @ReactMethod
    public void checkPermission(final Promise promise) {
        try {
            // Resolves with the SDK's boolean for whether DEVICE_MANAGER is already granted,
            // without prompting.
            WearKit.getAuthClient(reactContext).checkPermission(Permission.DEVICE_MANAGER)
                    .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            promise.resolve(result);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            promise.reject(e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    /// 查询手表是否绑定到手机
    @ReactMethod
    public void getBondedDevices(final Promise promise) {
        try {
            WearKit.getDeviceClient(reactContext).getBondedDevices()
                    .addOnSuccessListener(new OnSuccessListener<List<Device>>() {
                        @Override
                        public void onSuccess(List<Device> result) {
                            WritableNativeArray deviceArray = new WritableNativeArray();
                            // If the SDK returns null, the cache is left as it was and an empty
                            // array is resolved. Otherwise the cache is cleared before refilling,
                            // so devices that are no longer bonded can't be found afterwards.
                            if (result != null) {
                                bondedDevices.clear();
                                for (int i = 0; i < result.size(); i++) {
                                    Device device = result.get(i);
                                    // Null devices are left out of both the JS array and the
                                    // cache.
                                    if (device != null) {
                                        WritableNativeMap item = new WritableNativeMap();
                                        item.putString("name", device.getName());
                                        item.putString("model", device.getModel());
                                        item.putString("uuid", device.getUuid());
                                        item.putInt("productType", device.getProductType());
                                        item.putBoolean("isConnected", device.isConnected());
                                        // description carries the device's toString text for
                                        // display or logging in JS.
                                        item.putString("description", device.toString());
                                        deviceArray.pushMap(item);
                                        // The SDK's own Device instance is cached, and later calls
                                        // pass it back to the SDK.
                                        bondedDevices.add(device);
                                    }
                                }
                            }
                            Log.i("WearKit", "getBondedDevices count:"+deviceArray.size());
                            promise.resolve(deviceArray);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                            promise.reject(e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    /// 测试P2pClient
    @ReactMethod
    public void pingDevice(ReadableMap deviceMap, String peerPkgName, final Promise promise) {
        // Only the "uuid" entry of deviceMap is used, matched against the cache from
        // getBondedDevices.
        Device device = getDeviceFromInfo(deviceMap);
        if (device == null) {
            promise.reject(new Exception("device not exist"));
            return;
        }
        try {
            P2pClient p2pClient = WearKit.getP2pClient(reactContext);

            // The peer package must be set on the client before ping so the SDK knows which app on
            // the watch to reach.
            p2pClient.setPeerPkgName(peerPkgName);

            // The promise resolves with the int code from onPingResult. The task's success
            // listener is empty because the callback settles the promise; a task failure rejects
            // it.
            p2pClient.ping(device, new PingCallback() {
                        @Override
        public void onPingResult(int result) {
            promise.resolve(result);
        }
    })
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {

                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            promise.reject(e);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e);
        }

    }

    /// 发送消息
    @ReactMethod
    public void sendMsg(ReadableMap deviceMap, String msg, String peerPkgName, String peerFingerPrint, final Promise promise) {
        Device device = getDeviceFromInfo(deviceMap);
        if (device == null) {
            promise.reject(new Exception("device not exist"));
            return;
        }
        // Progress reports are ignored; only the final result code from onSendResult resolves the
        // promise.
        SendCallback callback = new SendCallback() {
            @Override
            public void onSendProgress(long progress) {

            }

            @Override
            public void onSendResult(int result) {
                promise.resolve(result);
            }
        };
        try {
            P2pClient p2pClient = WearKit.getP2pClient(reactContext);
            p2pClient.setPeerPkgName(peerPkgName);
            // Both peer package and fingerprint are set before sending, as in registerMsgReceiver.
            p2pClient.setPeerFingerPrint(peerFingerPrint);

            final Message.Builder builder = new Message.Builder();
            builder.setMessageType(Message.TYPE_DATA);
            // The text is sent as UTF-8 bytes, and registerMsgReceiver decodes with UTF-8, so
            // strings round-trip. A null msg throws here and is caught below, rejecting the
            // promise.
            builder.setPayload(msg.getBytes(StandardCharsets.UTF_8));
            p2pClient.send(device, builder.build(), callback)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {

                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            promise.reject(e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e);
        }

    }

    /// 注册消息接收
    @ReactMethod
    public void registerMsgReceiver(final ReadableMap deviceMap, String peerPkgName, String peerFingerPrint, final Promise promise) {
        final Device device = getDeviceFromInfo(deviceMap);
        if (device == null) {
            promise.reject(new Exception("device not exist"));
            return;
        }

        // The receiver captures the device, so every DeviceMsg event it emits carries the uuid of
        // the device it was registered for.
        final Receiver receiver = new Receiver() {
            @Override
            public void onReceiveMessage(Message message) {
                try {
                    String msg = new String(message.getData(), StandardCharsets.UTF_8);

                    WritableNativeMap jsMsg = new WritableNativeMap();
                    jsMsg.putString("uuid", device.getUuid());
                    jsMsg.putInt("type", message.getType());
                    jsMsg.putString("msg", msg);
                    jsMsg.putString("description", message.getDescription());

                    // Any exception while decoding or building the event is printed and that
                    // message is dropped; nothing reaches JS for it.
                    sendEvent(Event.DeviceMsg, jsMsg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        try {
            P2pClient p2pClient = WearKit.getP2pClient(reactContext);
            p2pClient.setPeerPkgName(peerPkgName);
            p2pClient.setPeerFingerPrint(peerFingerPrint);

            // An existing receiver for this uuid is unregistered first. A failure there is only
            // printed, so the new registration still goes ahead, and the old map entry stays until
            // a successful register overwrites it.
            if (msgReceivers.containsKey(device.getUuid())) {
                try {
                    p2pClient.unregisterReceiver(msgReceivers.get(device.getUuid()));
                    msgReceivers.remove(device.getUuid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            p2pClient.registerReceiver(device, receiver)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            promise.reject(e);
                        }
                    })
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            // The map is updated only here, on success, so a rejected registration
                            // leaves the previous state in the map.
                            msgReceivers.put(device.getUuid(), receiver);
                            promise.resolve(true);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    /// 取消注册消息接收
    @ReactMethod
    public void unregisterMsgReceiver(ReadableMap deviceMap, final Promise promise) {
        final Device device = getDeviceFromInfo(deviceMap);
        if (device == null) {
            promise.reject(new Exception("device not exist"));
            return;
        }

        // If no receiver is stored for this uuid, the promise still resolves true, so repeated or
        // needless unregistration is harmless.
        Receiver receiver = msgReceivers.get(device.getUuid());
        if (receiver != null) {
            try {
                P2pClient p2pClient = WearKit.getP2pClient(reactContext);
                // The map entry is removed only if unregisterReceiver returns normally; if it
                // throws, the entry stays and the promise rejects.
                p2pClient.unregisterReceiver(receiver);
                msgReceivers.remove(device.getUuid());
            } catch (Exception e) {
                e.printStackTrace();
                promise.reject(e);
                return;
            }
        }
        promise.resolve(true);
    }

    /// 连接状态监听
    @ReactMethod
    public void registerConnectMonitor(ReadableMap deviceMap, final Promise promise) {
        // The client is fetched before the device check, so it is created even when the lookup
        // then fails.
        MonitorClient monitorClient = WearKit.getMonitorClient(reactContext);
        final Device device = getDeviceFromInfo(deviceMap);
        if (device == null) {
            promise.reject(new Exception("device not exist"));
            return;
        }

        // Replaces any monitor already registered for this uuid. Failures are printed and ignored,
        // as in registerMsgReceiver.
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
                public void onChanged(int status, MonitorItem monitorItem, MonitorData data) {
                    Log.i("WearKit", "connect changed: " + (data != null ? data.asBool() : null));
                    // Only a status of 0 with non-null data produces an event; other statuses are
                    // logged above and dropped.
                    if (status == 0 && data != null) {
                        Boolean isConnect = data.asBool();
                        try {
                            WritableNativeMap jsMsg = new WritableNativeMap();
                            jsMsg.putString("uuid", device.getUuid());
                            // Unboxing a null result from asBool throws, and the catch below
                            // swallows it, so no event is sent.
                            jsMsg.putBoolean("state", isConnect.booleanValue());

                            sendEvent(Event.ConnectChange, jsMsg);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            // Only the connection item is monitored. The listener goes into the map only in the
            // success handler.
            monitorClient.register(device, MonitorItem.MONITOR_ITEM_CONNECTION, monitorListener)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                            promise.reject(e);
                        }
                    })
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            connectMonitorListeners.put(device.getUuid(), monitorListener);
                            promise.resolve(true);
                            Log.i("WearKit", "registerConnectMonitor success");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    /// 取消连接监听
    @ReactMethod
    public void unRegisterConnectMonitor(ReadableMap deviceMap, Promise promise) {
        Device device = getDeviceFromInfo(deviceMap);
        if (device == null) {
            promise.reject(new Exception("device not exist"));
            return;
        }

        // Same pattern as unregisterMsgReceiver: an unknown uuid resolves true, and the map entry
        // is removed only when unregister does not throw.
        MonitorListener monitorListener = connectMonitorListeners.get(device.getUuid());
        if (monitorListener != null) {
            try {
                MonitorClient monitorClient = WearKit.getMonitorClient(reactContext);
                monitorClient.unregister(monitorListener);
                connectMonitorListeners.remove(device.getUuid());
            } catch (Exception e) {
                promise.reject(e);
                return;
            }

        }
        promise.resolve(true);
    }

    /// 注册 Service 事件监听
    @ReactMethod
    public void registerServiceMonitor(Promise promise) {
        // A previously registered listener is removed first by building a client around it. If
        // that throws, the failure is only printed and the field keeps the old listener until a
        // new registration succeeds.
        if (serviceListener != null) {
            try {
                WearKit.getWearKitClient(reactContext, serviceListener)
                        .unregisterServiceConnectionListener();
                serviceListener = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // ServiceChange events carry a bare boolean, true on connect and false on disconnect, not
        // a map.
        final ServiceConnectionListener listener = new ServiceConnectionListener() {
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
            WearKit.getWearKitClient(reactContext, listener)
                    .registerServiceConnectionListener()
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            promise.resolve(true);
                            // The field is assigned only on success, so after a failed
                            // registration it holds null or the old listener.
                            serviceListener = listener;
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            promise.reject(e);
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    /// 取消注册 Service 事件监听
    @ReactMethod
    public void unregisterServiceMonitor(final Promise promise) {
        // With nothing registered there is nothing to remove, so the call simply resolves true.
        if (serviceListener == null) {
            promise.resolve(true);
            return;
        }
        try {
            // The client is built around the stored listener, the same pairing used when it was
            // registered.
            WearKit.getWearKitClient(reactContext, serviceListener)
                    .unregisterServiceConnectionListener();
            serviceListener = null;
            promise.resolve(true);
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void addListener(String eventName) {
        // Keep: Required for RN built in Event Emitter Calls.
    }

    @ReactMethod
    public void removeListeners(Integer count) {
        // Keep: Required for RN built in Event Emitter Calls.
    }

    // 向 JS 发送事件
    private void sendEvent(Event event, Object params) {
        // Emits through React Native's RCTDeviceEventEmitter under the enum's JS name. Any
        // exception is printed and the event is dropped, so callers never see a failure.
        try {
            reactContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(event.getName(), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps each event to the string JS subscribes to. DeviceMsg sends a map with uuid, type, msg
     * and description. ConnectChange sends a map with uuid and state. ServiceChange sends a
     * boolean.
     */
    public enum Event {
        DeviceMsg("HonorDeviceMsg"),
        ConnectChange("HonorConnectChange"),
        ServiceChange("HonorServiceChange"),
        TestEvent("HonorTestEvent");

        private String name;

        Event(String name) {
            this.name = name;
        }

        public String getName() {
            return this.name;
        }
    }

    /**
     * Looks up a device by its "uuid" string alone in the bondedDevices cache and returns null for
     * a null map or an unknown uuid. Example: with cached devices A (uuid "x") and B (uuid "y"),
     * {uuid: "y"} returns B, and {uuid: "z"} returns null.
     */
    private Device getDeviceFromInfo(ReadableMap deviceMap) {
        if (deviceMap == null) return null;
        for (int i = 0; i < bondedDevices.size(); i++) {
            Device device = bondedDevices.get(i);
            // Cached devices whose uuid is null can never match, so they are skipped.
            if (device != null
                    && device.getUuid() != null
                    && device.getUuid().equals(deviceMap.getString("uuid"))) {
                return device;
            }
        }
        return null;
    }

    @ReactMethod
    public void resetNotifies(ReadableArray mapArray, String path,
                              String uuidService, String uuidCharacteristic, Promise promise) {
        promise.resolve(0);
    }
}
