/*
 * Entry point an app calls to join the RPC channel. init reads an app id from manifest meta-data,
 * hands the context to ChannelCore, listens for the health app's bind broadcast and then checks
 * permission. Permission passes at once when the app's signature hash is in
 * PackageSignatureUtil.knownSignatureHashes, except for one excluded package name. Otherwise an
 * ACTION_THIRD_REGIST request with the app id, package name and encryStr goes asynchronously to
 * the health package, and response code 0 means pass. On pass the channel's cached data is
 * dispatched and the bind listener is removed; until then a bind broadcast reruns init with the
 * stored arguments.
 */
package com.vivo.health.deviceRpcSdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;

import com.vivo.health.deviceRpcSdk.client.Callback;
import com.vivo.health.deviceRpcSdk.client.RpcClient;
import com.vivo.health.deviceRpcSdk.data.Message;
import com.vivo.health.deviceRpcSdk.data.Request;
import com.vivo.health.deviceRpcSdk.data.Response;
import com.vivo.health.deviceRpcSdk.service.IDataReceiver;
import com.vivo.health.deviceRpcSdk.util.AppSignUtil;
import com.vivo.health.deviceRpcSdk.util.PackageSignatureUtil;
import com.vivo.health.deviceRpcSdk.util.Util;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceRpcManager {
    // health sign
    private static final String HEALTH_SIGN = "bcc35d4d3606f154f0402ab7634e8490c0b244c2675c3c6238986987024f0c02";
    private static final String HEALTH_SIGN_EX = "f34fe9ba92c23c6967d0b8b222e598604b0d389888d50f67e30130dcd0b85061";
    private static final String ACTION_HEALTH_DEVICE_BOND = "com.health.device.startBind";
    /**
     * Created lazily by getInstance.
     */
    public static DeviceRpcManager deviceRpcManager;
    // 健康包名，会根据注册时传入的包名来设置
    public static String HEALTH_PACKAGE_NAME = "com.vivo.health";
    private InitCallBack initCallBack;
    private Context context;
    /**
     * Kept together with initCallBack so that a bind broadcast can rerun init with the same
     * arguments.
     */
    private String encryStr;
    // 是否拥有健康权限
    private boolean permissionPass = false;
    // 是否已注册健康绑定广播
    private boolean registed = false;
    // The context the bind receiver was registered on, which alone can unregister it.
    private Context bondContext;
    // 是否被健康启动bind
    private boolean start_bind = false;
    /**
     * Acts only while permission has not passed. It marks start_bind so isStartBind reports a
     * broadcast-triggered init, and it passes onReceive's Context, which replaces the stored
     * context. onPermissionPassSure and onPermissionPassFailed reset the flag.
     */
    public BroadcastReceiver mDeviceBondBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            RpcLogger.i("DeviceRpcManager onReceive intent: " + intent.getAction());
            if (TextUtils.equals(intent.getAction(), ACTION_HEALTH_DEVICE_BOND)) {
                RpcLogger.i("DeviceRpcManager onReceive permissionPass: " + permissionPass);
                if (!permissionPass) {
                    start_bind = true;
                    init(context, encryStr, initCallBack);
                }
            }
        }
    };
    private DeviceRpcManager() {
    }

    public static String getHealthPackageName() {
        return HEALTH_PACKAGE_NAME;
    }

    public static DeviceRpcManager getInstance() {
        if (deviceRpcManager == null) {
            deviceRpcManager = new DeviceRpcManager();
        }
        return deviceRpcManager;
    }

    /**
     * 健康初始化
     */
    public void healthInit(Context context) {
        // Lighter setup: it stores the context and hands it to ChannelCore, with no permission
        // check and no bind listener, so permission state is left unchanged.
        RpcLogger.i("DeviceRpcManager init:" + context);
        this.context = context;
        SdkVersion.logVersion();
        // 初始化 ChannelManager
        ChannelCore channelCore = ChannelCore.getInstance();
        RpcLogger.i("ChannelManager init:" + context);
        channelCore.context = context;
    }

    /**
     * 初始化
     */
    public void init(Context context, String encryStr, InitCallBack callBack) {
        RpcLogger.i("init");
        SdkVersion.logVersion();
        // Stays 0 if the lookup throws, for example when the app has no meta-data bundle.
        int metaId = 0;
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The namespaced key takes priority over "appid"; Bundle.getInt yields 0 when the key
            // is absent.
            if (appInfo.metaData.containsKey("vivo.health.rpc.appid")) {
                metaId = appInfo.metaData.getInt("vivo.health.rpc.appid");
            } else {
                metaId = appInfo.metaData.getInt("appid");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only logged; the raw encryStr is what goes into the registration request.
        boolean isEncryStrNull = TextUtils.isEmpty(encryStr);
        RpcLogger.i("DeviceRpcManager init:" + context + ", metaId : " + metaId + ", isEncryStrNull : " + isEncryStrNull);
        // Stored before the listener is registered and the check runs, because both read
        // this.context, and the bind receiver reuses encryStr and the callback.
        this.context = context;
        this.encryStr = encryStr;
        this.initCallBack = callBack;
        // 初始化 ChannelManager
        ChannelCore channelCore = ChannelCore.getInstance();
        RpcLogger.i("ChannelManager init:" + context);
        // The later steps depend on this order: registerDeviceBondEvent registers on the stored
        // context, and checkThirdPermission reads its package name. metaId is sent as a decimal
        // string, so 1024 becomes "1024".
        channelCore.context = context;
        // 初始化 RpcClient
        RpcClient.getInstance();
        // 注册健康if广播
        registerDeviceBondEvent();
        // 权限校验
        checkThirdPermission(Integer.toString(metaId), encryStr, callBack);
    }

    /**
     * 设备端回调：设备端更新数据
     *
     * @param response 响应response
     */
    public void onResponse(Response response) {
        // Converts the response to ProcessData and sends it to the package named in the response.
        // Failures are printed or logged, not rethrown.
        RpcLogger.e("DeviceRpcManager onResponse:" + response);
        try {
            ChannelCore.getInstance()
                    .sendData(response.getPkgName(), Util.transferToProcessData(response));
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (Exception e) {
            RpcLogger.e("DeviceRpcManager onResponse error:" + e);
        }
    }

    public void dispatchMessage(Message message) {

    }

    public void registerDataReceiver(IDataReceiver receiver) {
        // Passing null clears the receiver and skips registration and dispatch.
        ChannelCore channelCore = ChannelCore.getInstance();
        channelCore.dataReceiver = receiver;
        if (receiver != null) {
            // 广播注册
            RpcLogger.i("ChannelCore startReceiver");
            IntentFilter filter = new IntentFilter();
            filter.addAction("action_rpc_to_notify");
            // From API 33 a runtime receiver needs an explicit export flag; it is exported so
            // broadcasts from other apps arrive, limited by the permission.
            if (Build.VERSION.SDK_INT >= 33) {
                // ChannelCore.context must already be set by init or healthInit before this call.
                channelCore.context.registerReceiver(channelCore.notifyReceiver,
                        filter, "com.vivo.devicerpc.notify", null, Context.RECEIVER_EXPORTED);
            } else {
                channelCore.context.registerReceiver(channelCore.notifyReceiver, filter, "com.vivo.devicerpc.notify",
                        null);
            }
            // 校验权限，分发数据
            if (getInstance().getPermissionStatus()) {
                channelCore.dispatchCacheData();
            }
        }
    }

    public Context getContext() {
        return this.context;
    }

    public int getDeviceVersion(String packageName) {
        RpcLogger.i("getDeviceVersion:" + packageName);
        int deviceVersion = -1;
        try {
            // Returns -1 if the package is missing or has no meta-data (the resulting exception is
            // caught); returns 0 if meta-data exists but lacks the key.
            deviceVersion = getContext().getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA).metaData.getInt("health.device.manager.version");
            RpcLogger.i(" getDeviceVersion = " + deviceVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceVersion;
    }

    public int getHealthDeviceVersion() {
        RpcLogger.i("getHealthDeviceVersion");
        int deviceVersion = -1;
        try {
            // Same lookup as getDeviceVersion, applied to the configured health package name.
            deviceVersion = getContext().getPackageManager().getApplicationInfo(DeviceRpcManager.getHealthPackageName(),
                    PackageManager.GET_META_DATA).metaData.getInt("health.device.manager.version");
            RpcLogger.i(" getHealthDeviceVersion = " + deviceVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceVersion;
    }

    public int getHealthDeviceVersion(String packageName) {
        RpcLogger.i("getHealthDeviceVersion");
        int deviceVersion = -1;
        try {
            // Identical to getDeviceVersion(packageName).
            deviceVersion = getContext().getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA).metaData.getInt("health.device.manager.version");
            RpcLogger.i(" getHealthDeviceVersion = " + deviceVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceVersion;
    }

    public String getOriginPkgName() {
        // Guards callers that run before any init has stored a context.
        if (context == null) {
            throw new IllegalStateException(
                    "DeviceRpcManager do not init before,please call DeviceRpcManager init method!");
        }
        return context.getPackageName();
    }

    /**
     * 检查健康权限
     */
    private void checkThirdPermission(String appId, String encryStr, InitCallBack callBack) {

        String packageName = context.getPackageName();
        boolean isVivoSystemApp = false;
        // for application include passport
        try {
            if (TextUtils.isEmpty(packageName)) {
                RpcLogger.w("SignatureUtil isIncludePassport package name is empty");
            } else {
                // Any exception here leaves the flag false, so the check falls through to the
                // remote registration.
                String signatureHash = PackageSignatureUtil.getSignatureHash(packageName, getInstance().getContext());
                if (PackageSignatureUtil.knownSignatureHashes.contains(signatureHash)) {
                    isVivoSystemApp = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // vivo系统应用直接通过
        if (isVivoSystemApp && !TextUtils.equals("com.vivo.test.trialfeedback", context.getPackageName())) {
            RpcLogger.i("DeviceRpcManager isVivoSystemApp true");
            permissionPass = true;
            onPermissionPassSure();
            if (callBack != null) {
                // The callback is invoked synchronously on this path, before init returns.
                callBack.initResult(true, "success");
            }
            return;
        }
        // 向健康请求权限
        String data = "";
        try {
            JSONObject jsonObject = new JSONObject().put("appid", appId).put("appname",
                    context.getPackageName()).put("encryVersion", 0).put("encryStr", encryStr);
            data = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Request request = new Request.Builder().action("ACTION_THIRD_REGIST")
                .pkgName(DeviceRpcManager.getHealthPackageName())
                .data(data)
                .build();

        // The outcome arrives later in this callback. Code 0 passes and any other code fails, and
        // the callback's reason is the response data.
        RpcClient.getInstance().callAsync(request, new Callback() {
            @Override
            public void onResponse(Response response) {
                RpcLogger.i("test test_send_async init response:" + response.getData());
                if (response.getCode() == 0) {
                    permissionPass = true;
                    onPermissionPassSure();
                } else {
                    permissionPass = false;
                    onPermissionPassFailed();
                }
                if (callBack != null) {
                    callBack.initResult(permissionPass, response.getData());
                }
            }
        });
    }

    /**
     * 前提条件： 1. 初始化成功 2. 属于vivo系统应用 or 健康通过
     */
    private void onPermissionPassSure() {
        RpcLogger.i("DeviceRpcManager onPermissionPassSure");
        // Flushes queued channel data once permission is confirmed, then stops listening for bind
        // broadcasts because a rerun is no longer needed.
        ChannelCore.getInstance().dispatchCacheData();
        start_bind = false;
        // 解除健康广播注册，不再监听健康启动bind
        unRegisterDeviceBondEvent();
    }

    private void onPermissionPassFailed() {
        RpcLogger.i("DeviceRpcManager onPermissionPassFailed");
        // The bind listener stays registered, so a later bind broadcast can retry init.
        start_bind = false;
    }

    /*
     * 注册健康if广播
     * */
    private void registerDeviceBondEvent() {
        RpcLogger.i("registerDeviceBondEvent registed:" + registed + ", Build.VERSION.SDK_INT:" + Build.VERSION.SDK_INT);
        // Makes repeated init calls, including the rerun from the bind broadcast, register the
        // receiver only once.
        if (registed) {
            return;
        }
        // Unregistering must use the same Context the receiver was registered on, and a later init
        // may replace this.context.
        bondContext = context;
        if (Build.VERSION.SDK_INT >= 26) {
            IntentFilter mFilter = new IntentFilter(ACTION_HEALTH_DEVICE_BOND);
            // API 26 and above uses the overload that also takes a flags argument.
            context.registerReceiver(mDeviceBondBroadcastReceiver, mFilter, "com.vivo.devicerpc.notify", null, 2);
        } else {
            context.registerReceiver(mDeviceBondBroadcastReceiver, new IntentFilter(ACTION_HEALTH_DEVICE_BOND),
                    "com.vivo.devicerpc.notify", null);
        }
        registed = true;
    }

    private void unRegisterDeviceBondEvent() {
        RpcLogger.i("unRegisterDeviceBondEvent registed:" + registed);
        // Does nothing when not registered, so a second pass does not throw.
        if (registed) {
            bondContext.unregisterReceiver(mDeviceBondBroadcastReceiver);
            registed = false;
        }
    }

    /**
     * Returns true only when the package holds PACKAGE_USAGE_STATS, its name has the checked
     * prefix, and one of its signatures equals one of the "android" package's signatures; any
     * exception yields false.
     */
    private boolean isVivoSystemApp() {
        boolean isVivoSystemApp = false;
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            int checkPermission = pm.checkPermission("android.permission.PACKAGE_USAGE_STATS", packageName);
            if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                RpcLogger.w("DeviceRpcManager isVivoSystemApp PACKAGE_USAGE_STATS permission false");
                return false;
            }
            if (!packageName.startsWith("com.vivo")) {
                RpcLogger.w("DeviceRpcManager isVivoSystemApp not vivo app");
                return false;
            }
            Signature[] vivoPMS = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            Signature[] systemPMS = context.getPackageManager().getPackageInfo("android", PackageManager.GET_SIGNATURES).signatures;
            for (Signature vivoSignature : vivoPMS) {
                for (Signature systemSignature : systemPMS) {
                    if (vivoSignature.equals(systemSignature)) {
                        isVivoSystemApp = true;
                        break;
                    }
                }
                if (isVivoSystemApp) {
                    break;
                }
            }
        } catch (Exception e) {
            RpcLogger.i("DeviceRpcManager onPermissionPassSure");
        }
        RpcLogger.i("DeviceRpcManager isVivoSystemApp:" + isVivoSystemApp);
        return isVivoSystemApp;
    }

    public boolean checkHealthPermission() {
        // Compares the first SHA256 signature entry with the two constants. A match sets the pass
        // and flushes the cache; otherwise, including an empty list, the existing state is
        // returned.
        List<String> singInfo = AppSignUtil.getSingInfo(context, context.getPackageName(), "SHA256");
        if (singInfo.size() > 0) {
            String vivoSign = singInfo.get(0);
            RpcLogger.i("DeviceRpcManager checkHealthPermission sha256: " + vivoSign);
            if (TextUtils.equals(vivoSign, HEALTH_SIGN) ||
                TextUtils.equals(vivoSign, HEALTH_SIGN_EX))  {
                permissionPass = true;
                onPermissionPassSure();
            }
        }
        return permissionPass;
    }

    public void init(Context context, String packageName, String encryStr, InitCallBack callBack) {
        //设置用户传入的健康包名
        HEALTH_PACKAGE_NAME = packageName;
        init(context, encryStr, callBack);
    }


    public boolean getPermissionStatus() {
        return permissionPass;
    }

    public boolean isStartBind() {
        return start_bind;
    }

    /**
     * deviceRpc 初始化结果回调
     */
    public interface InitCallBack {
        /**
         * @param initResult true=成功
         */
        void initResult(boolean initResult, String reason);
    }
}
