/*
 * Exposes the watch sync layer to React Native JavaScript as a module named MiWatch. init must be
 * called first: it builds three listeners that turn service, connection and message callbacks into
 * device events and passes them to the shared AppSync instance. Request methods give AppSync a
 * Handler whose callback resolves the JS promise from the Message's what code, so the promise
 * settles when the SDK answers, not when the method returns. monitorNode and unMonitorNode pair up
 * the connection and message subscriptions for a node.
 */
package com.dorsafen.mi_watch;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.Map;

public class MiWatch extends ReactContextBaseJavaModule {
  private final ReactContext reactContext;

  /**
   * Maps each kind of callback to the event name JS subscribes to.
   */
  public enum Event {
    DeviceMsg("MiWatchDeviceMsg"),
    ConnectChange("MiWatchConnectChange"),
    ServiceChange("MiWatchServiceChange"),
    TestEvent("MiWatchTestEvent");

    private String name;
    Event(String name){this.name = name;}
    public String getName(){return name;}
  }

  public MiWatch(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

  @Override
  public String getName() {
    return "MiWatch";
  }

  public static class InitResult{
    public Map<String,Object> device;
    public String result;
  }

  /**
   * Resolves true as soon as the listeners are handed over. It does not wait for the service to
   * connect; that arrives later as a ServiceChange event.
   */
  @ReactMethod
  public void init(Promise p) {
    //准备好了,回调连接和消息监听
    AppSync.OnServiceListener sl = new AppSync.OnServiceListener() {
      @Override
      public void onServiceChange(Boolean isConnected) {
        WritableNativeMap params = new WritableNativeMap();
        params.putBoolean("connected", isConnected);
        sendEvent(Event.ServiceChange, params);
      }
    };
    AppSync.OnConnectListener cl = new AppSync.OnConnectListener() {
      @Override
      public void onConnectChange(String nodeId, AppSync.RemoteStatus status) {
        WritableNativeMap params = new WritableNativeMap();
        // status is the enum constant name, for example Connected or BreakDown.
        params.putString("status", status.toString());
        params.putString("nodeId", nodeId);
        sendEvent(Event.ConnectChange, params);
      }
    };
    AppSync.OnReceiveMessageListener ml = new AppSync.OnReceiveMessageListener() {
      @Override
      public void onReceiveMessage(String id, String message) {
        WritableNativeMap params = new WritableNativeMap();
        params.putString("data", message);
        params.putString("nodeId", id);
        sendEvent(Event.DeviceMsg, params);
      }
    };

    AppSync.getInstance().init(reactContext, sl, cl,ml);

    Log.i("MiWatch init", "");
    p.resolve(true);
  }

  @ReactMethod
  public void destroy(Promise p) {
    try {
      AppSync.getInstance().destroy();
      p.resolve(true);
    } catch (Exception e){
      p.reject("-1",e.toString());
      e.printStackTrace();
    }
  }

  //检测权限
  @ReactMethod
  public void checkPermission(String nodeId,Promise p){
    // Only exceptions thrown synchronously reach the catch and reject with code -1. Failures the
    // SDK reports later come through the Handler instead.
    try {
      AppSync.getInstance().checkPermission(nodeId,new Handler(msg -> {
        // Only what==1 resolves true. 0 (denied) and -1 (check failed) both resolve false, so an
        // SDK failure never rejects the promise.
        if(msg.what==1)
          p.resolve(true);
        else
          p.resolve(false);
        return true;
      }));
    } catch (Exception e){
      p.reject("-1",e.toString());
      e.printStackTrace();
    }
  }

  //请求权限
  @ReactMethod
  public void requestPermission(String nodeId,Promise p){
    try {
      AppSync.getInstance().requestPermission(nodeId,new Handler(msg -> {
        if(msg.what==1)
          p.resolve(true);
        else
          p.resolve(false);
        return true;
      }));
    } catch (Exception e){
      p.reject("-1",e.toString());
      e.printStackTrace();
    }
  }

  //测试手表和本软件是否已安装
  @ReactMethod
  public void isRemoteInstalled(String nodeId, Promise p){
    try {
      // Resolves false both when the app is missing and when the check fails.
      AppSync.getInstance().checkAppInstalled(nodeId,new Handler(msg -> {
        if(msg.what==1)
          p.resolve(true);
        else
          p.resolve(false);
        return true;
      }));
    } catch (Exception e){
      p.reject("-1",e.toString());
      e.printStackTrace();
    }
  }

  //远程拉起本软
  @ReactMethod
  public void pullUpRemote(String nodeId,Promise p){
    try {
      AppSync.getInstance().pullUpRemote(nodeId,new Handler(msg -> {
        if(msg.what==1)
          p.resolve(true);
        else
          p.resolve(false);
        return true;
      }));
    } catch (Exception e){
      p.reject("-1",e.toString());
      e.printStackTrace();
    }
  }

  //获取连接的远端
  @ReactMethod
  public void getConnectedNodes(Promise p){
    try {
      // Resolves the node list as a JSON string that JS must parse. It resolves null when the SDK
      // call fails or the bundle lacks nodes.
      AppSync.getInstance().getConnectedNodes(new Handler(msg -> {
        if(msg.what==1) {
          Bundle b = msg.getData();
          if(b!=null){
            String json = b.getString("nodes");
            if(json!=null) {
              p.resolve(json );
              // Returning here keeps the fallback null resolve below from running on the same
              // promise.
              return true;
            }
          }
        }
        p.resolve(null);
        return true;
      }));
    } catch (Exception e){
      p.reject("-1",e.toString());
      e.printStackTrace();
    }
  }

  //监听远端设备
  @ReactMethod
  public void monitorNode(String nodeId,Promise p){
    try {
      // Connection monitoring is set up before message monitoring. The promise resolves true
      // without waiting for either subscription to be confirmed.
      AppSync.getInstance().regConnListener(nodeId);
      AppSync.getInstance().regMsgListener(nodeId);
      p.resolve(true);
    } catch (Exception e){
      p.reject("-1",e.toString());
      e.printStackTrace();
    }
  }

  @ReactMethod
  public void unMonitorNode(String nodeId,Promise p){
    try {
      AppSync.getInstance().unRegMsgListener(nodeId);
      AppSync.getInstance().unRegConnListener(nodeId);
      p.resolve(true);
    } catch (Exception e){
      p.reject("-1",e.toString());
      e.printStackTrace();
    }
  }

  @ReactMethod
  public void sendMessage(String nodeId,String msg,Promise p){
    try {
      // Resolves true once the send is issued; delivery failures are only logged by AppSync.
      AppSync.getInstance().sendMsg(nodeId, msg);
      p.resolve(true);
    } catch (Exception e){
      p.reject("-1",e.toString());
      e.printStackTrace();
    }
  }

  /**
   * Emits through the JS device event emitter. Exceptions are printed, not rethrown, so a failed
   * emit does not propagate out of the listener callbacks that call this.
   */
  private void sendEvent(Event event, Object params)
  {
    try {
      reactContext
              .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
              .emit(event.getName(), params);
    } catch (Exception e){
      e.printStackTrace();
    }
  }

  /**
   * NativeEventEmitter on the JS side calls this and removeListeners on subscribe and unsubscribe.
   * They do nothing here because sendEvent emits regardless of subscriber count.
   */
  @ReactMethod
  public void addListener(String eventName) {
  }

  @ReactMethod
  public void removeListeners(Integer count) {
  }
}
