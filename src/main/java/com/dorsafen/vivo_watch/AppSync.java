/*
 * Keeps the connection state and message traffic between the phone and a paired watch through the
 * device RPC SDK, as a singleton shared by the React Native module. init registers a data receiver
 * for requests and notifications, then asks synchronously for device info to set the initial
 * status. Messages go out as blocking business-data requests and come in through the receiver,
 * which also turns device-dynamic notifications into Connected or BreakDown. onRemoteStatusChange
 * reports a status only when it differs from the stored one. The install check and the pull-up
 * call are blocking requests whose outcome is posted to a caller-supplied handler as message 1 or
 * 0.
 */
package com.dorsafen.vivo_watch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.facebook.react.bridge.ReactContext;
import com.google.gson.Gson;
import com.vivo.health.deviceRpcSdk.DeviceRpcManager;
import com.vivo.health.deviceRpcSdk.client.RpcClient;
import com.vivo.health.deviceRpcSdk.data.Notification;
import com.vivo.health.deviceRpcSdk.data.Request;
import com.vivo.health.deviceRpcSdk.data.Response;
import com.vivo.health.deviceRpcSdk.service.IDataReceiver;
import com.vivo.health.deviceRpcSdk.util.Util;

import org.json.JSONObject;

public class AppSync {
    public static AppSync inst = new AppSync();

    public static AppSync getInstance(){
        return inst;
    }

    public enum RemoteStatus{
        WaitingCheck(0),
        Connected(1),
        BreakDown(2);

        private int value = 0;
        RemoteStatus(int value){
            this.value = value;
        }

        public int getValue(){
            return this.value;
        }
    }

    public interface OnConnectListener{
        void onConnectChange(RemoteStatus status);
    }

    private Context context;
    private RemoteStatus remoteStatus = RemoteStatus.WaitingCheck;
    private boolean inited = false;

    /**
     * The module calls this only from the SDK's successful init callback. Listeners are stored
     * before regMsgListener and checkRemoteNode run, since either can report a status or a message
     * right away.
     */
    public void init(ReactContext context, OnConnectListener connectListener, OnReceiveMessageListener msgListener){
        this.context = context;
        remoteStatus = RemoteStatus.WaitingCheck;
        inited = true;

        this.connectListener = connectListener;
        this.msgListener = msgListener;
        this.regMsgListener();
        this.checkRemoteNode();
    }

    /**
     * Only fields are reset; once msgListener is null, onReceiveMsg still logs incoming data but
     * passes it to no one.
     */
    public void destroy(){
        inited = false;
        remoteStatus = RemoteStatus.WaitingCheck;
        this.connectListener = null;
        this.msgListener = null;
        this.context = null;
    }

    public interface OnReceiveMessageListener{
        void onReceiveMessage(String msg);
    }

    private OnConnectListener connectListener;
    private OnReceiveMessageListener msgListener;

    private AppSync(){
    }

    private void onReceiveMsg(String msg){
        Log.i("VIVOWatch onReceiveMsg",msg);

        if(this.msgListener != null){
            this.msgListener.onReceiveMessage(msg);
        }
    }

    /**
     * Empty or null text is sent as "null". callSync blocks the calling thread, and its response
     * is not examined.
     */
    public void sendMsg(String msg){
        if(msg == null || msg.length() == 0)
            msg = "null";
        Log.i("VIVOWatch sendMsg",msg);
        Request req = new Request.Builder()
                .action("ACTION_DEVICE_BUSINESS_DATA")
                .pkgName("com.vivo.health")
                .data(msg)
                .build();
        RpcClient.getInstance().callSync(req);
    }

    /**
     * Gson target for the version reply; a reply without a version field leaves 0, which counts as
     * not installed.
     */
    public static class RemoteVersion
    {
        public int version;
    }

    /**
     * Posts 1 when the reported version is above 0 and 0 otherwise; for example {"version":3}
     * gives 1 and {"version":0} gives 0. A null response or null data returns without posting
     * anything, and malformed JSON throws to the caller.
     */
    public void checkAppInstalled(Handler handler) throws Exception{
        JSONObject sendInfo = new JSONObject();
        sendInfo.put("appId", "com.dorsafen.drinkvivowatch");

        Request req = new Request.Builder()
                .action("ACTION_DEVICE_BUSINESS_VERSION")
                .pkgName("com.vivo.health")
                .data(sendInfo.toString())
                .build();
        Response resp = RpcClient.getInstance().callSync(req);
        if(resp == null || resp.getData() == null)
            return;
        String data = resp.getData();
        Log.i("VIVOWatch checkApp",data);
        RemoteVersion info = new Gson().fromJson(data, RemoteVersion.class);
        if(info != null && info.version > 0){
            handler.sendEmptyMessage(1);
            return;
        }

        handler.sendEmptyMessage(0);
    }

    /**
     * Gson target for the pull-up reply; code 0 counts as success.
     */
    public static class RemoteResponse
    {
        public int code;
    }
    
    /**
     * Same flow as checkAppInstalled but judged by code: {"code":0} posts 1 and {"code":5} posts
     * 0. A reply without a code field also reads as 0 and posts 1.
     */
    public void pullUpRemote(Handler handler) throws Exception{
        JSONObject sendInfo = new JSONObject();
        sendInfo.put("appId", "com.dorsafen.drinkvivowatch");
        Request req = new Request.Builder()
                .action("action_pull_up_watch")
                .pkgName("com.vivo.health")
                .data(sendInfo.toString())
                .build();
        Response resp = RpcClient.getInstance().callSync(req);
        if(resp == null || resp.getData() == null)
            return;
        String data = resp.getData();
        Log.i("VIVOWatch pullUpRemote",data);
        RemoteResponse info = new Gson().fromJson(data, RemoteResponse.class);
        if(info != null && info.code == 0){
            handler.sendEmptyMessage(1);
            return;
        }

        handler.sendEmptyMessage(0);
    }

    /**
     * Fields mirror the device JSON for Gson; only connected is read here.
     */
    public static class DeviceInfo
    {
        public int batteryState;
        public String deviceName;
        public String mac;
        public boolean connected;
        public int battery;
        public int productId;
        public long totalStorage;
        public long freeStorage;
    }

    /**
     * Wraps the device object, so the expected shape is {"device":{...,"connected":true}}.
     */
    public static class DeviceResponse
    {
        public DeviceInfo device;
    }

    private void checkRemoteNode(){
        // When the health-device version is below 2 the query is skipped, and the status waits for
        // a device-dynamic notification.
        if(DeviceRpcManager.getInstance().getHealthDeviceVersion() < 2)
            return;

        Request req = new Request.Builder()
                .action("ACTION_DEVICE_INFO")
                .pkgName("com.vivo.health")
                .build();
        Response resp = RpcClient.getInstance().callSync(req);
        String data = resp.getData();
        if(data != null && data.length() > 0){
            Log.i("VIVOWatch CheckRemote",data);
            try{
                DeviceResponse info = new Gson().fromJson(data, DeviceResponse.class);
                // A reply with connected false changes nothing here, so the status stays
                // WaitingCheck rather than BreakDown.
                if(info != null && info.device != null && info.device.connected){
                    this.onRemoteStatusChange(RemoteStatus.Connected);
                }
            }catch (Exception e){
                Log.e("checkRemoteNode error", e.getMessage());
            }
        }
    }

    /**
     * Notifies only on a real transition: two Connected reports in a row reach the listener once.
     * destroy's reset to WaitingCheck lets the next Connected fire again.
     */
    private void onRemoteStatusChange(RemoteStatus status){
        Log.i("VIVOWatch.onConnected","connected");
        if(this.remoteStatus == status){
            return;
        }
        this.remoteStatus = status;
        if(this.connectListener != null){
            this.connectListener.onConnectChange(this.remoteStatus);
        }
    }

    private void regMsgListener(){
        DeviceRpcManager.getInstance().registerDataReceiver(new IDataReceiver(){
            @Override
            public void onReceiveRequest(Request req)
            {
                Log.i("VIVOWatch Receive Req",req.getData());
                String action = req.getAction();
                switch(action)
                {
                    case "ACTION_DEVICE_BUSINESS_DATA":
                    {
                        String data = req.getData();
                        onReceiveMsg(data);
                        // Requests, unlike notifications, are answered with "success" after the
                        // data is forwarded; requests with any other action get no response.
                        Response response = Util.responseData(req, "success");
                        DeviceRpcManager.getInstance().onResponse(response);
                        break;
                    }
                }
            }

            @Override
            public void onReceiveNotification(Notification notification)
            {
                // Parse and listener errors from notifications are printed here instead of
                // reaching the SDK.
                try{
                    Log.i("VIVOWatch Receive Nty",notification.toString());
                    switch(notification.getAction())
                    {
                        case "ACTION_DEVICE_BUSINESS_DATA":
                        {
                            String data = notification.getData();
                            onReceiveMsg(data);
                            break;
                        }
                        case "ACTION_DEVICE_DYNAMIC":{
                            String data = notification.getData();
                            if(data != null && data.length() > 0){
                                DeviceResponse info = new Gson().fromJson(data, DeviceResponse.class);
                                if(info != null && info.device != null){
                                    // A device-dynamic notification is the only path here that can
                                    // set BreakDown; connected false maps to it.
                                    onRemoteStatusChange(info.device.connected ? RemoteStatus.Connected : RemoteStatus.BreakDown);
                                }
                            }
                            break;
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
