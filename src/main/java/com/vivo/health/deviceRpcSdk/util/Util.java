/*
 * Static helpers for a cached device-brand check, a cached reflective probe of the OS name, and
 * conversion between the wire-level ProcessData and the Request, Response and Notification models.
 * The transferToProcessData overloads turn a model into a byte payload with a type tag for
 * sending. transferToRequest, transferToResponse and transferToNotification rebuild models from
 * received data. responseData and responseError build replies that echo a request's action and
 * seqId and address them to the request's origin package.
 */
package com.vivo.health.deviceRpcSdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.FtBuild;
import android.text.TextUtils;

import com.vivo.health.deviceRpcSdk.DeviceRpcManager;
import com.vivo.health.deviceRpcSdk.ErrorCode;
import com.vivo.health.deviceRpcSdk.RpcLogger;
import com.vivo.health.deviceRpcSdk.ProcessData;
import com.vivo.health.deviceRpcSdk.data.Notification;
import com.vivo.health.deviceRpcSdk.data.Request;
import com.vivo.health.deviceRpcSdk.data.Response;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Util {

    /**
     * Both caches start null, meaning not yet computed; after the first call the stored result is
     * returned without checking again.
     */
    private static Boolean sIsVivoPhone = null;
    private static Boolean isVOS = null;

    /**
     * Treats any lookup failure as not installed; a null or empty name returns false without
     * asking the package manager.
     */
    private boolean checkAppInstalled(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty())
            return false;

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    public static boolean isVivoPhone() {
        if (sIsVivoPhone != null)
            return sIsVivoPhone.booleanValue();

        // The brand is lowercased first, so values such as "IQOO" or "Vivo" still match the
        // lowercase literals.
        String brand = getBrand().toLowerCase();
        sIsVivoPhone = ("vivo".equals(brand) || "VIVO".equals(brand) ||
                "iqoo".equals(brand) || "IQOO".equals(brand) || "iQOO".equals(brand));

        RpcLogger.i("isVivoPhone: " + sIsVivoPhone);
        return sIsVivoPhone;
    }

    /**
     * Finds only methods declared on clazz itself, not inherited ones, and lifts access checks so
     * private statics can be called. Because invoke gets a null receiver, the target must be a
     * static method.
     */
    public static Object callStaticObjectMethod(Class<?> clazz, String methodName, Class<?>[] paramTypes, Object... paramValues) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Method method = clazz.getDeclaredMethod(methodName, paramTypes);
        method.setAccessible(true);
        return method.invoke(null, paramValues);
    }

    public static boolean isVos() {
        String osName = null;
        if (isVOS == null) {
            try {
                // A null parameter-type array selects the no-argument getOsName; any reflective
                // failure leaves osName null, which is then cached as false.
                osName = (String)callStaticObjectMethod(FtBuild.class, "getOsName", null);
            } catch (Exception ignored) {
            }

            if (TextUtils.equals(osName, "vos")) {
                isVOS = true;
            } else {
                isVOS = false;
            }
            return isVOS;
        } else {
            return isVOS;
        }
    }

    /**
     * The reply's pkgName is the request's origin so it routes back to the caller, while
     * originPkgName is the manager's own origin package; modelVersion is fixed at 1.
     */
    public static Response responseData(Request request, String data) {
        return new Response.Builder()
                .build(request.getAction())
                .code(ErrorCode.SUCCESS.getErrorCode())
                .pkgName(request.getOriginPkgName())
                .originPkgName(DeviceRpcManager.getInstance().getOriginPkgName())
                .seqId(request.getSeqId())
                .data(data)
                .modelVersion(1)
                .build();
    }

    /**
     * Uses the same addressing as responseData, but carries the given error code and sets no data.
     */
    public static Response responseError(Request request, ErrorCode errorCode) {
        return new Response.Builder()
                .build(request.getAction())
                .code(errorCode.getErrorCode())
                .pkgName(request.getOriginPkgName())
                .originPkgName(DeviceRpcManager.getInstance().getOriginPkgName())
                .seqId(request.getSeqId())
                .modelVersion(1)
                .build();
    }

    /**
     * Decodes the payload with the platform default charset, and null bytes become an empty
     * string. pkgName is left empty while the sender goes into originPkgName.
     */
    public static Request transferToRequest(ProcessData data) {
        return new Request.Builder()
                .action(data.action)
                .data(data.data==null?"":new String(data.data))
                .pkgName("")
                .modelVersion(data.modelVersion)
                .seqId(data.messageId)
                .originPkgName(data.pkgName)
                .build();
    }

    /**
     * Unlike transferToRequest, both pkgName and originPkgName take the sender's package, and the
     * received code is kept.
     */
    public static Response transferToResponse(ProcessData data) {
        return new Response.Builder()
                .build(data.action)
                .data(data.data==null?"":new String(data.data))
                .pkgName(data.pkgName)
                .modelVersion(data.modelVersion)
                .seqId(data.messageId)
                .originPkgName(data.pkgName)
                .code(data.code)
                .build();
    }

    /**
     * Notifications carry no code; payload decoding is the same as in the other converters.
     */
    public static Notification transferToNotification(ProcessData data) {
        return new Notification.Builder()
                .action(data.action)
                .data(data.data==null?"":new String(data.data))
                .pkgName(data.pkgName)
                .modelVersion(data.modelVersion)
                .seqId(data.messageId)
                .originPkgName(data.pkgName)
                .build();
    }

    /**
     * pkgName is taken from the response's originPkgName, not its pkgName. A null payload leaves
     * data unset rather than empty.
     */
    public static ProcessData transferToProcessData(Response response) {
        ProcessData processData = new ProcessData();
        processData.action = response.getAction();
        processData.code = response.getCode();
        processData.pkgName = response.getOriginPkgName();
        processData.type = ProcessData.TYPE_RESPONSE;//应答
        processData.modelVersion = response.getModelVersion();
        if (response.getData()!=null) {
            processData.data = response.getData().getBytes();
        }
        processData.messageId = response.getSeqId();

        return processData;
    }

    /**
     * Requests and notifications always go out with code 0; only the type tag differs between this
     * overload and the notification one.
     */
    public static ProcessData transferToProcessData(Request request) {
        ProcessData processData = new ProcessData();
        processData.action = request.getAction();
        processData.code = 0;
        processData.pkgName = request.getOriginPkgName();
        processData.type = ProcessData.TYPE_REQUEST;//请求
        processData.modelVersion = request.getModelVersion();
        if (request.getData()!=null) {
            processData.data = request.getData().getBytes();
        }
        processData.messageId = request.getSeqId();

        return processData;
    }

    public static ProcessData transferToProcessData(Notification notification) {
        ProcessData processData = new ProcessData();
        processData.action = notification.getAction();
        processData.code = 0;
        processData.pkgName = notification.getOriginPkgName();
        processData.type = ProcessData.TYPE_NOTIFICATION;//通知
        processData.modelVersion = notification.getModelVersion();
        if (notification.getData()!=null) {
            processData.data = notification.getData().getBytes();
        }
        processData.messageId = notification.getSeqId();

        return processData;
    }

}
