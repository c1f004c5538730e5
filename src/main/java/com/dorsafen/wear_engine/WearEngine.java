/*
 * A React Native module that lets JavaScript check for paired wearables, request and check the
 * device-manager permission, ping and send UTF-8 text to a companion app on a device, and watch
 * connection and service state. Each bridge method gets a fresh client from HiWear with the React
 * context. It settles its Promise from a task listener, or from the SDK callback that carries the
 * real result. Devices cross the bridge as plain maps, and getDeviceFromInfo turns them back into
 * SDK Device objects by uuid, using a cache that only getBondedDevices fills. So getBondedDevices
 * must succeed before ping, send or any per-device register call, or those reject with "device not
 * exist". Message receivers and connection listeners are kept per device uuid and reach JavaScript
 * as events through sendEvent.
 */
package com.dorsafen.wear_engine;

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
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class WearEngine extends ReactContextBaseJavaModule {
    private final ReactContext reactContext;
    private final static String RNC_PREFS = "REACT_NATIVE_HUAWEI_WEAR_ENGINE";

    /**
     * Event names emitted to JavaScript through sendEvent; getName returns the exact string
     * listeners subscribe to.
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
     * Cache of SDK Device objects from the last non-null getBondedDevices result;
     * getDeviceFromInfo searches only this list.
     */
    private final List<Device> bondedDevices = new ArrayList<>();
    /**
     * Active connection listener per device uuid, kept so a later register can replace it and
     * unRegisterConnectMonitor can find it.
     */
    private final Map<String, MonitorListener> connectMonitorListeners = new HashMap<>();
    /**
     * Active message receiver per device uuid; registering again for the same uuid unregisters the
     * old one first, so at most one is stored per device.
     */
    private final Map<String, Receiver> msgReceivers = new HashMap<>();
    /**
     * The service listener last registered with success, or null when none is active.
     */
    private ServiceConnectionListener serviceListener = null;

    public WearEngine(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        // Name under which JavaScript reaches this module among React Native's native modules.
        return "WearEngine";
    }

    @ReactMethod
    public void hasAvailableDevices(final Promise promise) {
        try {
            DeviceClient deviceClient = HiWear.getDeviceClient(reactContext);
            // Resolves with the Boolean from the device client's task; both a failed task and a
            // synchronous throw reject the same promise.
            deviceClient.hasAvailableDevices().addOnSuccessListener(new OnSuccessListener<Boolean>() {
                @Override
                public void onSuccess(Boolean isAvailable) {
                    Log.i("WearEngine", "hasAvailableDevices:" + isAvailable.toString());
                    promise.resolve(isAvailable);
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Log.i("WearEngine", "hasAvailableDevices fail");
                    e.printStackTrace();
                    promise.reject(e);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    @ReactMethod
    public void requestPermission(final Promise promise) {
        // Filled only inside onOk; onCancel resolves with it still empty, so JavaScript gets an
        // empty array rather than a rejection when the user cancels.
        final WritableNativeArray permissionList = new WritableNativeArray();
        AuthCallback listener = new AuthCallback() {
            @Override
            public void onOk(Permission[] permissions) {
                for (int i = 0; i < permissions.length; i++) {
                    // Null entries are skipped, so the array can be shorter than the permissions
                    // array, e.g. three returned with one null gives two names.
                    if (permissions[i] != null) {
                        permissionList.pushString(permissions[i].getName());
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
            AuthClient authClient = HiWear.getAuthClient(reactContext);
            // The permission result comes through the AuthCallback above, not this task, so the
            // success listener does nothing; only a failed request rejects here.
            authClient.requestPermission(listener, Permission.DEVICE_MANAGER)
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

    @ReactMethod
    public void checkPermission(final Promise promise) {
        try {
            AuthClient authClient = HiWear.getAuthClient(reactContext);
            // Checks only DEVICE_MANAGER, the one permission requestPermission asks for.
            authClient.checkPermission(Permission.DEVICE_MANAGER).addOnSuccessListener(new OnSuccessListener<Boolean>() {
                @Override
                public void onSuccess(Boolean isOK) {
                    promise.resolve(isOK);
                }
            }).addOnFailureListener(new OnFailureListener() {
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

    @ReactMethod
    public void getBondedDevices(final Promise promise) {
        try {
            DeviceClient deviceClient = HiWear.getDeviceClient(this.reactContext);
            deviceClient.getBondedDevices().addOnSuccessListener(new OnSuccessListener<List<Device>>() {
                @Override
                public void onSuccess(List<Device> devices) {
                    WritableNativeArray deviceArray = new WritableNativeArray();
                    // A null device list leaves the cached bondedDevices untouched and resolves an
                    // empty array.
                    if (devices != null) {
                        // The cache is rebuilt from scratch on each non-null result, so a device
                        // that is no longer bonded stops matching in getDeviceFromInfo.
                        WearEngine.this.bondedDevices.clear();
                        for (int i = 0; i < devices.size(); i++) {
                            Device device = devices.get(i);
                            // Null devices are dropped from both the returned array and the cache,
                            // keeping the two lists in the same order.
                            if (device != null) {
                                WritableNativeMap map = new WritableNativeMap();
                                map.putString("name", device.getName());
                                map.putString("model", device.getModel());
                                map.putString("uuid", device.getUuid());
                                map.putInt("productType", device.getProductType());
                                map.putBoolean("isConnected", device.isConnected());
                                map.putString("reservedness", device.getReservedness());
                                // The SDK's toString output is passed through unparsed as a
                                // free-text field.
                                map.putString("description", device.toString());
                                deviceArray.pushMap(map);
                                WearEngine.this.bondedDevices.add(device);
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
        } catch (Exception e) {
            e.printStackTrace();
            promise.reject(e);
        }
    }

    /**
     * Pings the peer app on the device; resolves with the ping result code.
     */
    @ReactMethod
    public void pingDevice(ReadableMap device, String pkg, final Promise promise) {
        // Returns null when the map is null or its uuid is not in the cache, for example if
        // getBondedDevices was never called.
        Device realDevice = getDeviceFromInfo(device);
        if (realDevice == null) {
            promise.reject(new Exception("device not exist"));
        } else {
            try {
                P2pClient p2pClient = HiWear.getP2pClient(reactContext);
                // The peer package name is set on the client before ping so the ping targets that
                // app on the device.
                p2pClient.setPeerPkgName(pkg);
                p2pClient.ping(realDevice, new PingCallback() {
                    @Override
                    public void onPingResult(int errorCode) {
                        // The promise resolves with the SDK's integer result code, not a Boolean,
                        // so JavaScript must interpret the code itself.
                        promise.resolve(errorCode);
                    }
                }).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }
                }).addOnFailureListener(new OnFailureListener() {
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
    }

    /**
     * Sends a UTF-8 text message to the peer app; resolves with the send result code.
     */
    @ReactMethod
    public void sendMsg(ReadableMap device, String msg, String pkg, String print, final Promise promise) {
        Device realDevice = getDeviceFromInfo(device);
        if (realDevice == null) {
            promise.reject(new Exception("device not exist"));
        } else {
            // Resolves from onSendResult with the SDK's integer result code; the send task's
            // success listener below is left empty for that reason.
            SendCallback callback = new SendCallback() {
                @Override
                public void onSendResult(int errorCode) {
                    promise.resolve(errorCode);
                }

                // Progress reports are ignored; nothing is emitted while a message is in flight.
                @Override
                public void onSendProgress(long size) {
                }
            };
            try {
                P2pClient p2pClient = HiWear.getP2pClient(reactContext);
                p2pClient.setPeerPkgName(pkg);
                // Package name and fingerprint must both be set on the client before send, since
                // they identify the peer app that receives the message.
                p2pClient.setPeerFingerPrint(print);
                Message.Builder builder = new Message.Builder();
                // The JavaScript string is encoded as UTF-8 bytes; registerMsgReceiver decodes
                // incoming data with the same charset.
                builder.setPayload(msg.getBytes(StandardCharsets.UTF_8));

                p2pClient.send(realDevice,builder.build(), callback).addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }
                }).addOnFailureListener(new OnFailureListener() {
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
    }

    @ReactMethod
    public void registerMsgReceiver(ReadableMap device, String pkg, String print, final Promise promise) {
        final Device realDevice = getDeviceFromInfo(device);
        if (realDevice == null) {
            promise.reject(new Exception("device not exist"));
        } else {
            // Captures realDevice, so every DeviceMsg event from this receiver carries the uuid it
            // was registered for.
            final Receiver receiver = new Receiver() {
                @Override
                public void onReceiveMessage(Message message) {
                    try {
                        // Any exception while decoding or building the map is logged and
                        // swallowed, so one bad message neither stops the receiver nor reaches
                        // JavaScript.
                        String msg = new String(message.getData(), StandardCharsets.UTF_8);
                        WritableNativeMap map = new WritableNativeMap();
                        map.putString("uuid", realDevice.getUuid());
                        map.putInt("type", message.getType());
                        map.putString("msg", msg);
                        map.putString("description", message.getDescription());
                        // Payload fields are uuid, the message type code, the decoded text and the
                        // SDK description.
                        WearEngine.this.sendEvent(Event.DeviceMsg, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            try {
                P2pClient p2pClient = HiWear.getP2pClient(reactContext);
                p2pClient.setPeerPkgName(pkg);
                p2pClient.setPeerFingerPrint(print);
                // An existing receiver for this uuid is unregistered before the new one is
                // registered. If unregister throws, the error is only logged, the old map entry
                // stays, and registration goes ahead.
                if (this.msgReceivers.containsKey(realDevice.getUuid())) {
                    try {
                        p2pClient.unregisterReceiver(this.msgReceivers.get(realDevice.getUuid()));
                        this.msgReceivers.remove(realDevice.getUuid());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The new receiver enters msgReceivers only on success; if registration fails
                // after the old one was removed, the device has no receiver stored.
                p2pClient.registerReceiver(realDevice, receiver)
                        .addOnFailureListener(new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                promise.reject(e);
                            }
                        })
                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void result) {
                                WearEngine.this.msgReceivers.put(realDevice.getUuid(), receiver);
                                promise.resolve(true);
                            }
                        });

            } catch (Exception e) {
                e.printStackTrace();
                promise.reject(e);
            }
        }
    }

    @ReactMethod
    public void unregisterMsgReceiver(ReadableMap device, final Promise promise) {
        final Device realDevice = getDeviceFromInfo(device);
        if (realDevice == null) {
            promise.reject(new Exception("device not exist"));
        } else {
            // Looks up by the cached device's uuid, which equals the uuid in the incoming map
            // because getDeviceFromInfo matched on it.
            Receiver receiver = msgReceivers.get(realDevice.getUuid());
            if (receiver != null) {
                try {
                    P2pClient p2pClient = HiWear.getP2pClient(reactContext);
                    p2pClient.unregisterReceiver(receiver);
                    msgReceivers.remove(realDevice.getUuid());
                } catch (Exception e) {
                    e.printStackTrace();
                    promise.reject(e);
                    return;
                }
            }
            // Resolves true whether or not a receiver was registered; only an exception from
            // unregister rejects, and then the map entry is kept.
            promise.resolve(true);
        }
    }

    @ReactMethod
    public void registerConnectMonitor(ReadableMap device, final Promise promise) {
        // The monitor client is obtained before the device lookup, so a lookup that fails still
        // creates one.
        MonitorClient monitorClient = HiWear.getMonitorClient(reactContext);
        final Device realDevice = getDeviceFromInfo(device);
        if (realDevice == null) {
            promise.reject(new Exception("device not exist"));
        } else {
            // Same replace pattern as registerMsgReceiver: the old listener for this uuid is
            // unregistered first, and a failure there is only logged.
            if (this.connectMonitorListeners.containsKey(realDevice.getUuid())) {
                try {
                    monitorClient.unregister(this.connectMonitorListeners.get(realDevice.getUuid()));
                    this.connectMonitorListeners.remove(realDevice.getUuid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            try {
                final MonitorListener listener = new MonitorListener() {
                    @Override
                    public void onChanged(int resultCode, MonitorItem monitorItem, MonitorData monitorData) {
                        Log.i("WearEngine", "connect changed: " + (monitorData != null ? monitorData.asBool() : null));
                        // Events are sent only when resultCode is 0 and data is present, so error
                        // results never reach JavaScript; the state is data.asBool().
                        if (resultCode == 0 && monitorData != null) {
                            Boolean state = monitorData.asBool();
                            try {
                                WritableNativeMap map = new WritableNativeMap();
                                map.putString("uuid", realDevice.getUuid());
                                map.putBoolean("state", state);
                                WearEngine.this.sendEvent(Event.ConnectChange, map);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                };
                // Registers for the connection item only, so this listener receives no other
                // monitor data.
                monitorClient.register(realDevice, MonitorItem.MONITOR_ITEM_CONNECTION, listener)
                        .addOnFailureListener(
                            new OnFailureListener() {
                                public void onFailure(Exception e) {
                                    e.printStackTrace();
                                    promise.reject(e);
                                }
                            }
                        )
                        .addOnSuccessListener(
                            new OnSuccessListener<Void>() {
                                public void onSuccess(Void aVoid) {
                                    // Stored only once registration succeeds, so
                                    // unRegisterConnectMonitor cannot find a listener whose
                                    // registration failed.
                                    WearEngine.this.connectMonitorListeners.put(realDevice.getUuid(), listener);
                                    promise.resolve(true);
                                    Log.i("WearEngine", "registerConnectMonitor success");
                                }
                            }
                        );

            } catch (Exception e) {
                e.printStackTrace();
                promise.reject(e);
            }
        }
    }

    @ReactMethod
    public void unRegisterConnectMonitor(ReadableMap device, final Promise promise) {
        Device realDevice = getDeviceFromInfo(device);
        if (realDevice == null) {
            promise.reject(new Exception("device not exist"));
        } else {
            // A missing listener is not an error: the method falls through and resolves true.
            MonitorListener listener = this.connectMonitorListeners.get(realDevice.getUuid());
            if (listener != null) {
                try {
                    MonitorClient monitorClient = HiWear.getMonitorClient(reactContext);
                    monitorClient.unregister(listener);
                    this.connectMonitorListeners.remove(realDevice.getUuid());
                } catch (Exception e) {
                    promise.reject(e);
                    return;
                }
            }
            promise.resolve(true);
        }
    }

    @ReactMethod
    public void registerServiceMonitor(final Promise promise) {
        // A previously stored listener is unregistered through a client built with that same
        // listener before a new one is made; a failure here is logged and ignored.
        if (this.serviceListener != null) {
            try {
                WearEngineClient client = HiWear.getWearEngineClient(this.reactContext, this.serviceListener);
                client.unregisterServiceConnectionListener();
                this.serviceListener = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Emits a bare Boolean as the ServiceChange payload, unlike the map payloads of DeviceMsg
        // and ConnectChange.
        final ServiceConnectionListener listener = new ServiceConnectionListener() {
            @Override
            public void onServiceConnect() {
                WearEngine.this.sendEvent(WearEngine.Event.ServiceChange, true);
            }

            @Override
            public void onServiceDisconnect() {
                WearEngine.this.sendEvent(WearEngine.Event.ServiceChange, false);
            }
        };
        try {
            WearEngineClient client = HiWear.getWearEngineClient(this.reactContext, listener); 
            client.registerServiceConnectionListener()
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        promise.resolve(true);
                        // The field is set only on success, so after a failed registration
                        // serviceListener stays null even if a previous listener was just cleared.
                        WearEngine.this.serviceListener = listener;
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

    @ReactMethod
    public void unregisterServiceMonitor(final Promise promise) {
        // Resolves true when no listener is stored, so calling this twice is not an error.
        if (this.serviceListener == null) {
            promise.resolve(true);
        } else {
            try {
                // The client is built with the stored listener, the same one
                // registerServiceMonitor registered, before unregistering.
                WearEngineClient client = HiWear.getWearEngineClient(reactContext, this.serviceListener);
                client.unregisterServiceConnectionListener();
                serviceListener =null;
                promise.resolve(true);
            } catch (Exception e) {
                e.printStackTrace();
                promise.reject(e);
            }
        }
    }
    /**
     * Converts JavaScript reminder maps into Notification objects plus shared time and weekday
     * lists, then hands them to NotifyService with the device, package and fingerprint settings.
     */
    @ReactMethod
    public void resetNotifies(ReadableArray data, String uuid, String pkg, String print, final Promise promise) {
        // notifies and ts are filled in the same order, so ts[i] is the time of the i-th non-null
        // item.
        List<Notification> notifies = new LinkedList<>();
        List<Long> ts = new ArrayList<>();
        List<Integer> ds = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ReadableMap item = data.getMap(i);
            // Null array entries are skipped, so the counts of notifies and ts can be lower than
            // data.size().
            if (item != null) {
                Notification notification = new Notification();
                notification.setTips(item.getString("alertBody"));
                // fireDate arrives as a JavaScript number read as double and is cast to long,
                // which drops any fractional part, e.g. 1234.9 becomes 1234.
                notification.setTime((long)item.getDouble("fireDate"));
                ReadableArray days = item.getArray("weekDays");
                List<Integer> weekDays = new ArrayList<>();
                // An item without weekDays keeps an empty list in its Notification and never
                // changes ds.
                if (days != null) {
                    for (int j = 0; j < days.size(); j++) {
                        weekDays.add(days.getInt(j));
                    }
                    // keep the longest list of week days for the shared setting
                    if (weekDays.size() > ds.size()) {
                        // Because the test is strictly greater, ties keep the earlier list: with
                        // [1,2], [1,3,5] and [2,4,6] in that order, ds ends as [1,3,5].
                        ds = weekDays;
                    }
                }
                notification.setDays(weekDays);
                notifies.add(notification);
                ts.add(notification.getTime());
            }
        }
        try {
            NotifySetting setting = new NotifySetting();
            setting.setPkg(pkg);
            setting.setPrint(print);
            // The uuid is passed straight through, with no lookup in bondedDevices, so this method
            // does not need getBondedDevices to run first.
            setting.setUuid(uuid);
            setting.setTs(ts);
            setting.setDs(ds);
            // The promise resolves with the number of reminders scheduled, 0 included; only a
            // thrown exception rejects.
            int scheduled = NotifyService.resetNotify(this.reactContext, notifies, setting);
            promise.resolve(scheduled);
        } catch (Exception ex) {
            promise.reject(ex);
        }
    }

    //从缓存中获取设备
    private Device getDeviceFromInfo(ReadableMap device) {
        // A null map yields null, which every caller turns into a "device not exist" rejection.
        if (device == null) {
            return null;
        }
        for (int i = 0; i < this.bondedDevices.size(); i++) {
            Device item = this.bondedDevices.get(i);
            // Linear scan comparing each cached device's non-null uuid with the map's "uuid"
            // string; the first match wins.
            if (item != null && item.getUuid() != null && item.getUuid().equals(device.getString("uuid"))) {
                return item;
            }
        }
        return null;
    }

    private void sendEvent(Event eventName, Object params) {
        try {
            // Emits through React Native's device event emitter under the enum's name string; any
            // exception is logged and swallowed so SDK callback threads never see it.
            this.reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName.getName(), params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
