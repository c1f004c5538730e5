/*
 * Bridges a React Native module to a paired wearable through the wearable OMS library, keeping one
 * shared connection state in a singleton. init stores the listeners, registers a node-change
 * listener and then asks for the currently paired node. Either path ends in onConnected, which
 * records the node id, marks the state Connected and only then registers the message listener.
 * Incoming messages are decoded to strings and passed to the message listener, and a disconnect
 * removes the message listener and reports BreakDown. destroy unregisters both listeners before
 * dropping the context they were looked up with.
 */
package com.dorsafen.oppo_watch;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.facebook.react.bridge.ReactContext;
import com.heytap.wearable.oms.MessageClient;
import com.heytap.wearable.oms.MessageEvent;
import com.heytap.wearable.oms.Node;
import com.heytap.wearable.oms.NodeClient;
import com.heytap.wearable.oms.Wearable;

public class AppSync {
    /**
     * The single shared instance; the constructor is private, so every caller works on this
     * object's connection state.
     */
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
        void onConnectChange(RemoteStatus status,String node);
    }

    private Context context;
    private String remoteNodeId = null;
    /**
     * Starts at WaitingCheck and stays there until a node is found; checkAppInstalled answers 0
     * unless this is Connected.
     */
    private RemoteStatus remoteStatus = RemoteStatus.WaitingCheck;
    private boolean inited = false;

    /**
     * Listeners are stored before the node listener and node query start, because either can call
     * onConnected, which notifies connectListener at once. Calling init again replaces the earlier
     * node listener instead of adding a second one.
     */
    public void init(ReactContext context, OnConnectListener connectListener, OnReceiveMessageListener msgListener){
        this.context = context;
        remoteNodeId = null;
        remoteStatus = RemoteStatus.WaitingCheck;
        inited = true;

        this.connectListener = connectListener;
        this.msgListener = msgListener;
        this.regNodeListener();
        this.checkRemoteNode();
    }

    /**
     * Listener removal runs first because it fetches the clients with this.context; nulling the
     * context before it would pass null to the library.
     */
    public void destroy(){
        this.removeNodeListener();
        this.removeMsgListener();
        inited = false;
        remoteNodeId = null;
        remoteStatus = RemoteStatus.WaitingCheck;
        this.connectListener = null;
        this.msgListener = null;
        this.context = null;
    }

    public interface OnReceiveMessageListener{
        void onReceiveMessage(String node,String path,String msg);
    }

    private OnConnectListener connectListener;
    private OnReceiveMessageListener msgListener;
    private NodeClient.OnNodeChangedListener nodeChangedListener;
    private MessageClient.OnMessageReceivedListener msgReceiveListener;

    private AppSync(){
    }

    private void onReceiveMsg(MessageEvent event){
        String node = event.getSourceNodeId();
        String path = event.getPath();
        byte[] bytes = event.getData();
        // A null or empty payload becomes the bytes of "null", so the listener always gets a
        // non-empty string, matching what sendMsg sends for empty input.
        if(bytes == null || bytes.length == 0){
            bytes = "null".getBytes();
        }
        // Decoded with the platform default charset, the same one sendMsg encodes with.
        String msg = new String(bytes);

        Log.i("AppSync onReceiveMsg",node+":"+path+":"+msg);

        if(this.msgListener != null){
            this.msgListener.onReceiveMessage(node,path,msg);
        }
    }

    /**
     * Empty or null text is sent as "null". The send does not wait for a result, so the log line
     * records only the attempt; init must have set the context first.
     */
    public void sendMsg(String node,String path, String msg){
        if(msg == null || msg.length() == 0)
            msg = "null";
        byte[] bytes = msg.getBytes();
        Wearable.getMessageClient(this.context).sendMessage(node,path,bytes);
        Log.i("AppSync sendMsg",node+":"+path+":"+msg);
    }

    /**
     * Answers through the handler, not a return value: message 1 when the remote node reports the
     * app installed, 0 otherwise. Without a Connected node it answers 0 at once on the calling
     * thread; otherwise the answer comes from the capability check callback.
     */
    public void checkAppInstalled(Handler handler){
        if(remoteStatus != RemoteStatus.Connected || remoteNodeId == null){
            handler.sendEmptyMessage(0);
            return;
        }
        Wearable.getCapabilityClient(this.context).checkInstalled(this.remoteNodeId).setResultCallback(result->{
            if(result.getStatus().isSuccess()){
                handler.sendEmptyMessage(1);
            }else{
                handler.sendEmptyMessage(0);
            }
        });
    }

    private void checkRemoteNode(){
        // A failed query or no node leaves the state at WaitingCheck; a later peer-connected event
        // can still set it.
        Wearable.getNodeClient(this.context).getNode().setResultCallback(result->{
            if(result.getStatus().isSuccess() && result.getNode() != null){
                this.onConnected(result.getNode().getId());
            }
        });
    }

    private void regNodeListener(){
        NodeClient nodeClient = Wearable.getNodeClient(this.context);
        if(this.nodeChangedListener != null){
            nodeClient.removeListener(this.nodeChangedListener);
        }
        this.nodeChangedListener = new NodeClient.OnNodeChangedListener() {
            @Override
            public void onPeerConnected(Node node) {
                onConnected(node.getId());
            }

            @Override
            public void onPeerDisconnected(Node node) {
                // remoteNodeId keeps the last id; the status alone marks the link as down.
                remoteStatus = RemoteStatus.BreakDown;
                removeMsgListener();
                if(connectListener != null)
                    connectListener.onConnectChange(remoteStatus,node.getId());
            }
        };
        nodeClient.addListener(this.nodeChangedListener);
    }

    private void removeNodeListener(){
        if(this.nodeChangedListener == null){
            return;
        }
        NodeClient nodeClient = Wearable.getNodeClient(this.context);
        nodeClient.removeListener(this.nodeChangedListener);
        this.nodeChangedListener = null;
    }

    /**
     * Can run twice for the same node, from the initial query and from a peer-connected event.
     * Each run replaces the message listener, so only one stays registered, and the connect
     * listener is notified each time.
     */
    private void onConnected(String nodeId){
        if(nodeId == null || nodeId.isEmpty()){
            return;
        }
        Log.i("AppSync.onConnected",nodeId);
        this.remoteNodeId = nodeId;
        this.remoteStatus = RemoteStatus.Connected;
        this.regMsgListener();
        if(this.connectListener != null){
            this.connectListener.onConnectChange(this.remoteStatus,this.remoteNodeId);
        }
    }

    private void regMsgListener(){
        MessageClient messageClient = Wearable.getMessageClient(this.context);
        if(this.msgReceiveListener != null){
            messageClient.removeListener(this.msgReceiveListener);
        }
        this.msgReceiveListener = new MessageClient.OnMessageReceivedListener() {
            @Override
            public void onMessageReceived(MessageEvent event) {
                // Errors from decoding or from the listener are logged here so they do not
                // propagate into the library's callback.
                try{
                    onReceiveMsg(event);
                }catch (Exception e){
                    Log.e("AppSync ","onReceiveMsg error", e);
                }
            }
        };
        messageClient.addListener(this.msgReceiveListener);
    }

    private void removeMsgListener(){
        if(this.msgReceiveListener == null){
            return;
        }
        MessageClient messageClient = Wearable.getMessageClient(this.context);
        messageClient.removeListener(this.msgReceiveListener);
        this.msgReceiveListener = null;
    }
}
