/*
 * Exposes the wearable link to JavaScript as the native module OPPOWatch. init wires AppSync's
 * connection and message callbacks to device events emitted through the React Native event
 * emitter. The other methods forward to the shared AppSync instance, turning its results or
 * exceptions into promise outcomes. Connection changes and incoming messages reach JavaScript only
 * as events, never as promise results.
 */
package com.dorsafen.oppo_watch;

import android.os.Handler;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class OPPOWatch extends ReactContextBaseJavaModule {
    private static final String RNC_PREFS = "REACT_NATIVE_OPPO_WATCH_ENGINE";
    private final ReactContext reactContext;

    public OPPOWatch(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    // In JS, this is what OPPOWatch will be called as
    @Override
    public String getName() {
        return "OPPOWatch";
    }

    /**
     * Names of the events JavaScript subscribes to; only ConnectChange and DeviceMsg are emitted
     * in this file.
     */
    public enum Event{
        DeviceMsg("OPPOWatchDeviceMsg"),
        ConnectChange("OPPOWatchConnectChange"),
        ServiceChange("OPPOWatchServiceChange"),
        TestEvent("OPPOWatchTestEvent");

        private String name;

        Event(String name){
            this.name = name;
        }

        public String getName(){
            return this.name;
        }
    }

    @ReactMethod
    public void init(Promise promise){
        AppSync.OnConnectListener connectListener = new AppSync.OnConnectListener() {
            @Override
            public void onConnectChange(AppSync.RemoteStatus status, String node) {
                WritableNativeMap map = new WritableNativeMap();
                // status.toString() gives the enum constant name, such as "Connected", not its
                // numeric value.
                map.putString("status",status.toString());
                map.putString("nodeId",node);
                sendEvent(Event.ConnectChange,map);
            }
        };

        AppSync.OnReceiveMessageListener msgListener = new AppSync.OnReceiveMessageListener() {
            @Override
            public void onReceiveMessage(String node, String path, String msg) {
                WritableNativeMap map = new WritableNativeMap();
                map.putString("nodeId",node);
                map.putString("path", path);
                map.putString("data", msg);
                sendEvent(Event.DeviceMsg,map);
            }
        };

        try {
            AppSync.getInstance().init(reactContext,connectListener,msgListener);
            // Resolves once the listeners are registered; whether a node is actually connected
            // arrives later as a ConnectChange event.
            promise.resolve(true);
        }catch (Exception e){
            promise.reject("-1",e.toString());
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void destroy(Promise promise){
        try {
            AppSync.getInstance().destroy();
            promise.resolve(true);
        }catch (Exception e){
            promise.reject("-1",e.toString());
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void isRemoteInstalled(Promise promise){
        try {
            // The handler runs its callback on the looper of the thread calling this method;
            // message 1 resolves true and any other value false, and returning true marks the
            // message handled.
            AppSync.getInstance().checkAppInstalled(new Handler(message -> {
                if(message.what == 1){
                    promise.resolve(true);
                }else{
                    promise.resolve(false);
                }
                return true;
            }));
        }catch (Exception e){
            promise.reject("-1", e.toString());
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void sendMessage(String node,String path, String data, Promise promise){
        try {
            AppSync.getInstance().sendMsg(node,path,data);
            // true means the message was handed to the library, not that the watch received it.
            promise.resolve(true);
        }catch (Exception e){
            promise.reject("-1",e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Any failure while emitting is printed and dropped, so the AppSync callbacks that call this
     * never throw.
     */
    private void sendEvent(Event event,Object data){
        try {
            this.reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event.getName(), data);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    // Event emitter hooks for JS; nothing to do here
    @ReactMethod
    public void addListener(String eventName){

    }

    @ReactMethod
    public void removeListeners(Integer count){

    }
}
