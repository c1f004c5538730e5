/*
 * Wraps the wearable SDK behind one shared instance that the React bridge calls into. init stores
 * a context and three listeners and registers a service-connection listener; destroy unregisters
 * it and clears them, and every SDK call here uses the stored context, so init must run first.
 * Request-style calls (nodes, install check, launch, permissions) answer by posting a Message to
 * the caller's Handler, with what set to 1 for success, 0 for failure or denial, and -1 when a
 * permission call itself fails. Monitoring calls subscribe per node to connection changes and
 * incoming messages and forward them through the stored listeners.
 */
package com.dorsafen.mi_watch;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.facebook.react.bridge.ReactContext;
import com.google.gson.Gson;
import com.xiaomi.xms.wearable.Wearable;
import com.xiaomi.xms.wearable.auth.Permission;
import com.xiaomi.xms.wearable.message.OnMessageReceivedListener;
import com.xiaomi.xms.wearable.node.DataItem;
import com.xiaomi.xms.wearable.node.DataSubscribeResult;
import com.xiaomi.xms.wearable.node.Node;
import com.xiaomi.xms.wearable.node.NodeApi;
import com.xiaomi.xms.wearable.node.OnDataChangedListener;
import com.xiaomi.xms.wearable.service.OnServiceConnectionListener;
import com.xiaomi.xms.wearable.tasks.OnFailureListener;
import com.xiaomi.xms.wearable.tasks.OnSuccessListener;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class AppSync {
    /**
     * Package name of the companion app on the watch; pullUpRemote builds the launch URI from it.
     */
    private static final String REMOTE_PACKAGE_NAME = "com.dorsafen.drinkwater";

    private Context context;
    private boolean inited = false;

    /**
     * Kept so unRegServiceListener can pass the same instance that was registered; it stays null
     * until regServiceListener runs.
     */
    private OnServiceConnectionListener serviceConnListener = null;
    private OnServiceListener serviceListener ;
    private OnConnectListener connectListener ;
    private OnReceiveMessageListener msgListener ;
    private RemoteStatus remoteStatus = RemoteStatus.WaitingCheck;

    /**
     * Single shared instance, created eagerly; the private constructor means callers go through
     * getInstance.
     */
    public static AppSync inst = new AppSync();
    private AppSync() {

    }

    public static AppSync getInstance() {
        return inst;
    }

    /**
     * It stores the context used by every SDK call and the listeners for connection, message and
     * service events, then registers for service connection changes. Calling it again replaces the
     * listeners and registers another service listener, overwriting the stored reference to the
     * earlier one.
     */
    public void init(ReactContext context, OnServiceListener sl, OnConnectListener cl, OnReceiveMessageListener ml ) {
        this.context = context;
        this.remoteStatus = RemoteStatus.WaitingCheck;
        this.inited = true;
        this.serviceListener = sl;
        this.connectListener = cl;
        this.msgListener = ml;

        regServiceListener();
    }

    /**
     * Unregistering happens before context is cleared because it needs the context. Callbacks that
     * arrive afterwards find null listeners and emit nothing, since each one checks for null.
     */
    public void destroy() {
        unRegServiceListener();
        inited = false;
        connectListener = null;
        msgListener = null;
        serviceListener = null;
        this.serviceConnListener = null;
        context = null;
    }

    //获取已连接的远程设备
    public void getConnectedNodes(Handler h) {
        // On success, the node list is posted as what=1 with its JSON under the key nodes. On
        // failure an empty what=0 message is posted, which MiWatch turns into a null result.
        Wearable.getNodeApi(context)
                .getConnectedNodes()
                .addOnSuccessListener(new OnSuccessListener<List<Node>>() {
                    @Override
                    public void onSuccess(List<Node> nodes) {
                        //通知JS
                        Message msg = new Message();
                        msg.what = 1;

                        Bundle bundle = new Bundle();
                        // Gson serializes the Node objects' fields as they are; an empty list
                        // becomes the string [].
                        String json = new Gson().toJson(nodes);
                        bundle.putString("nodes", json);
                        msg.setData(bundle);
                        h.sendMessage(msg);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        h.sendEmptyMessage(0);
                    }
                });
    }

    public void sendMsg(String nid, String msg) {
        // Null or empty text is replaced with the literal string null, so a payload is always
        // sent; for example sendMsg(id, "") sends the four bytes of null.
        if(msg==null || msg.length()==0)
            msg = "null";
        Log.i("MiWatch sendMsg",nid + ":" + msg);
        // The outcome is only logged, so callers such as MiWatch.sendMessage finish before
        // delivery is known.
        Wearable.getMessageApi(context)
                .sendMessage(
                        nid,
                        msg.getBytes(StandardCharsets.UTF_8)
                )
                .addOnSuccessListener(uid -> Log.i("MiWatch sendMsg success", String.valueOf(uid)))
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e("MiWatch sendMsg failed",e.getMessage());
                    }
                });
    }

    //检测远程软件已安装
    public void checkAppInstalled(String nodeId, Handler h) throws Exception {
        // Posts what=1 only when the SDK reports the app installed. A false result and a failed
        // call both post 0, so the caller cannot tell them apart.
        Wearable.getNodeApi(context).isWearAppInstalled(nodeId)
                .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isInstall) {
                        h.sendEmptyMessage(isInstall ? 1 : 0);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        h.sendEmptyMessage(0);
                    }
                });
    }

    //拉起远程软件
    public void pullUpRemote(String nodeId, Handler h) throws Exception {
        String uri = String.format("hap://app/%s/", REMOTE_PACKAGE_NAME);
        Wearable.getNodeApi(context).launchWearApp(nodeId, uri)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void x) {
                        h.sendEmptyMessage(1);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e("MiWatch pullRemote err",e.getMessage());
                        h.sendEmptyMessage(0);
                    }
                });
    }

    /**
     * Subscribes to connection changes for one node, then queries the current state once after 500
     * ms, so the connect listener also gets a starting status.
     */
    public void regConnListener(String nodeId) {
        final NodeApi nodeApi = Wearable.getNodeApi(context);
        OnDataChangedListener listener = new OnDataChangedListener() {
            @Override
            public void onDataChanged(String remoteName, DataItem item, DataSubscribeResult subscribeResult) {
                // Only connection items are handled. A connected status of 1 maps to Connected and
                // any other value maps to BreakDown; for example, 0 gives BreakDown.
                if (item.getType() == DataItem.ITEM_CONNECTION.getType()) {
                    if (subscribeResult.getConnectedStatus() == 1) {
                        if (connectListener != null)
                            connectListener.onConnectChange(remoteName,RemoteStatus.Connected);
                    } else {
                        if (connectListener != null) {
                            connectListener.onConnectChange(remoteName,RemoteStatus.BreakDown);
                        }
                    }
                }
            }
        };
        //添加手表连接监听
        nodeApi.subscribe(nodeId, DataItem.ITEM_CONNECTION, listener).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void x) {
                Log.e("MiWatch regConn success",nodeId);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Log.e("MiWatch regConn err",e.getMessage());
            }
        });

        //延迟查询一次当前连接状态
        new Handler().postDelayed(() -> {
            nodeApi.query(nodeId, DataItem.ITEM_CONNECTION)
                    .addOnSuccessListener(result -> {
                        RemoteStatus status = result.isConnected ? RemoteStatus.Connected : RemoteStatus.BreakDown;
                        Log.i("MiWatch query", String.valueOf(result.isConnected));
                        if (connectListener != null) {
                            connectListener.onConnectChange(nodeId,status);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            Log.e("MiWatch query err",e.getMessage());
                        }
                    });
        }, 500);
    }

    /**
     * Removes the connection subscription for the node; the result of the call is not observed.
     */
    public void unRegConnListener(String nodeId) {
        Wearable.getNodeApi(context).unsubscribe(nodeId, DataItem.ITEM_CONNECTION);
    }

    /**
     * Each incoming byte array is decoded as UTF-8, matching sendMsg's encoding, and handed to
     * onReceiveMsg, which forwards it to msgListener.
     */
    public void regMsgListener(String nodeId) {
        OnMessageReceivedListener listener = new OnMessageReceivedListener() {
            @Override
            public void onMessageReceived(String id, byte[] bytes) {
                String msg = new String(bytes, StandardCharsets.UTF_8);
                Log.i("MiWatch Receive msg", id + ":" + msg);
                onReceiveMsg(id, msg);
            }
        };

        // Success and failure are only logged, so registration problems do not reach the caller.
        Wearable.getMessageApi(context).addListener(nodeId, listener)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void x) {
                        Log.e("MiWatch regMsg success",nodeId);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        Log.e("MiWatch regMsg failed",nodeId);
                    }
                });
    }

    public void unRegMsgListener(String nodeId) {
        Wearable.getMessageApi(context).removeListener(nodeId);
    }

    /**
     * Posts 1 if DEVICE_MANAGER is granted, 0 if it is not, and -1 when the check itself fails.
     */
    public void checkPermission(String nodeId,Handler h) {
        //检查权限
        Wearable.getAuthApi(context).checkPermission(nodeId, Permission.DEVICE_MANAGER)
            .addOnSuccessListener(new OnSuccessListener<Boolean>() {
                @Override
                public void onSuccess(Boolean isGrant) {
                    h.sendEmptyMessage(isGrant ? 1 : 0);
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    h.sendEmptyMessage( -1);
                    Log.e("MiWatch permission err",e.getMessage());
                }
            });
    }

    //请求权限
    public void requestPermission(String nodeId, Handler h) {
        Wearable.getAuthApi(context).requestPermission(nodeId, Permission.DEVICE_MANAGER)
            .addOnSuccessListener(new OnSuccessListener<Permission[]>() {
                @Override
                public void onSuccess(Permission[] result) {
                    // The grant is decided by whether DEVICE_MANAGER appears in the returned
                    // array; an empty array posts 0.
                    List<Permission> permissionList = Arrays.asList(result);
                    if(permissionList.contains(Permission.DEVICE_MANAGER))
                        h.sendEmptyMessage(1);
                    else
                        h.sendEmptyMessage(0);
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Log.e("MiWatch permission err2",e.getMessage());
                    // -1 marks the request failing outright, as distinct from a denial, which
                    // posts 0.
                    h.sendEmptyMessage( -1);
                }
            });
    }

    private void regServiceListener() {
        // The assignment keeps this instance in serviceConnListener so unRegServiceListener can
        // remove exactly it. Each callback is dropped if serviceListener has been cleared.
        Wearable.getServiceApi(context).registerServiceConnectionListener(serviceConnListener = new OnServiceConnectionListener() {
            @Override
            public void onServiceConnected() {
                if(serviceListener!=null)
                    serviceListener.onServiceChange(true);
            }
            @Override
            public void onServiceDisconnected() {
                if(serviceListener!=null)
                    serviceListener.onServiceChange(false);
            }
        });
    }

    private void unRegServiceListener() {
        // Does nothing when no listener was registered, for example when destroy runs before init.
        if(serviceConnListener==null)
            return;
        Wearable.getServiceApi(context).unregisterServiceConnectionListener(serviceConnListener);
    }

    /**
     * Common step for incoming messages; they are dropped when no listener is set, such as after
     * destroy.
     */
    private void onReceiveMsg(String id, String data) {
        Log.i("MiWatch onReceiveMsg",id+":"+data);
        if(msgListener!=null) {
            msgListener.onReceiveMessage(id, data);
        }
    }

    /**
     * getValue gives the codes 0, 1 and 2, but MiWatch sends JS the constant name, such as
     * Connected, not the number.
     */
    public enum RemoteStatus
    {
        WaitingCheck(0), Connected(1), BreakDown(2);

        private int value;
        RemoteStatus(int v){ value = v;}
        public int getValue(){return value;}
    }

    //外部监听
    public interface OnConnectListener {
        void onConnectChange(String nodeId,RemoteStatus status);
    }
    public interface OnServiceListener {
        void onServiceChange(Boolean isConnected);
    }
    public interface OnReceiveMessageListener {
        void onReceiveMessage(String id, String message);
    }
}
