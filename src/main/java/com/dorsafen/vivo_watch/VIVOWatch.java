/*
 * Exposes the device RPC link to JavaScript as the native module VIVOWatch. init first initializes
 * the SDK and, only in its success callback, starts AppSync with listeners that turn connection
 * changes and incoming messages into device events. The promise is settled from that callback with
 * the device details the SDK reports. The other methods call the shared AppSync instance
 * synchronously and map its handler messages or exceptions to promise results.
 */
package com.dorsafen.vivo_watch;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.gson.Gson;
import com.vivo.health.deviceRpcSdk.DeviceRpcManager;

import java.util.Map;

public class VIVOWatch extends ReactContextBaseJavaModule {
    private static final String RNC_PREFS = "REACT_NATIVE_VIVO_WATCH_ENGINE";
    /**
     * Passed as the key argument to the SDK's init.
     */
    private static final String ENCRY_STR = "YOUR_VIVO_SDK_KEY";
    private final ReactContext reactContext;

    public VIVOWatch(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    // In JS, this is what VIVOWatch will be called as
    @Override
    public String getName() {
        return "VIVOWatch";
    }

    public enum Event{
        DeviceMsg("VIVOWatchDeviceMsg"),
        ConnectChange("VIVOWatchConnectChange"),
        ServiceChange("VIVOWatchServiceChange"),
        TestEvent("VIVOWatchTestEvent");

        private String name;

        Event(String name){
            this.name = name;
        }

        public String getName(){
            return this.name;
        }
    }

    /**
     * Gson target for the SDK's init info; device is a loose map whose values are turned into
     * strings below.
     */
    public static class InitResult
    {
        public String result;
        public Map<String,Object> device;
    }

    @ReactMethod
    public void init(Promise promise){
        // Only the status name is sent, such as "BreakDown"; this link reports no node id.
        AppSync.OnConnectListener connectListener = new AppSync.OnConnectListener() {
            @Override
            public void onConnectChange(AppSync.RemoteStatus status) {
                WritableNativeMap map = new WritableNativeMap();
                map.putString("status",status.toString());
                sendEvent(Event.ConnectChange,map);
            }
        };

        AppSync.OnReceiveMessageListener msgListener = new AppSync.OnReceiveMessageListener() {
            @Override
            public void onReceiveMessage(String msg) {
                WritableNativeMap map = new WritableNativeMap();
                map.putString("data", msg);
                sendEvent(Event.DeviceMsg,map);
            }
        };

        try {
            DeviceRpcManager.getInstance().init(this.reactContext, ENCRY_STR,
                    new DeviceRpcManager.InitCallBack()
                    {
                        @Override
                        public void initResult(boolean success,String initInfo)
                        {
                            Log.i("VIVOWatch init",String.format("%s,%s",success,initInfo));
                            // On failure AppSync is never started, so no connection or message
                            // events will be emitted.
                            if(!success){
                                promise.reject("-1", initInfo);
                                return;
                            }

                            // AppSync starts before the init info is parsed, so a parse failure
                            // below rejects the promise while the link stays active.
                            AppSync.getInstance().init(reactContext, connectListener, msgListener);

                            // Empty init info and info without a device both resolve null, not an
                            // empty map.
                            if(TextUtils.isEmpty(initInfo)){
                                promise.resolve(null);
                                return;
                            }
                            try {
                                InitResult initResult = new Gson().fromJson(initInfo, InitResult.class);
                                if(initResult == null || initResult.device == null){
                                    promise.resolve(null);
                                    return;
                                }
                                WritableNativeMap map = new WritableNativeMap();
                                for (String key:initResult.device.keySet()
                                ) {
                                    // Gson reads untyped JSON numbers as Double, so {"battery":80}
                                    // arrives in JavaScript as "80.0"; nested objects become their
                                    // map text.
                                    map.putString(key,String.valueOf(initResult.device.get(key)));
                                }
                                promise.resolve(map);
                            }catch(Exception e){
                                promise.reject("-1", e.toString());
                            }
                        }
                    });
        }catch (Exception e){
            // Catches only errors thrown while starting the SDK init; errors in the callback are
            // handled inside it.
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
            // checkAppInstalled blocks this thread on its request; the handler, bound to this
            // thread's looper, settles the promise afterwards with true for 1 and false for any
            // other value. Exceptions from the request or parsing reject instead.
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
    public void pullUpRemote(Promise promise){
        try {
            // Resolves true when the pull-up reply has code 0, as decided in AppSync.pullUpRemote.
            AppSync.getInstance().pullUpRemote(new Handler(message -> {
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
    public void sendMessage(String data, Promise promise){
        try {
            AppSync.getInstance().sendMsg(data);
            // Resolves after the blocking send returns; the reply is not inspected, so true means
            // only that the call did not throw.
            promise.resolve(true);
        }catch (Exception e){
            promise.reject("-1",e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Emit errors are printed and dropped, so the SDK callbacks that call this never throw.
     */
    private void sendEvent(VIVOWatch.Event event, Object data){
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
