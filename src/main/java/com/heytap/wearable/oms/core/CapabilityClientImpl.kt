/*
 * Exposes the capability API by turning each call into an executor plus failure-factory pair and
 * handing both to the one ApiClient, which returns the PendingResult. The executor runs against
 * the wearable service when the request goes through, and the failure factory builds a result of
 * the same type when it does not. Listener registration skips ApiClient requests: it wraps the
 * listener with the ApiClient's looper and adds it to or removes it from the shared
 * BluetoothNetProxyState. Several calls first check the watch system feature and throw on other
 * devices, while checkInstalled, getOmsVersion and getPackageInfo pass through on any device.
 */
package com.heytap.wearable.oms.core

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import com.heytap.wearable.oms.CapabilityClient
import com.heytap.wearable.oms.CapabilityLinkage
import com.heytap.wearable.oms.CapabilityOmsVersion
import com.heytap.wearable.oms.CapabilityPackageInfo
import com.heytap.wearable.oms.common.PendingResult
import com.heytap.wearable.oms.common.Status

/**
 * Each request pairs an executor, which runs against the service, with a failure factory, which
 * builds the result when the request fails. Both go to apiClient.sendRequest.
 */
internal class CapabilityClientImpl(
    context: Context, settings: ApiClient.ClientSettings
) : CapabilityClient() {

    /**
     * Every method goes through this one ApiClient: its name tags each log line, its context
     * supplies the PackageManager for the watch checks, and its looper goes into each listener
     * proxy.
     */
    private val apiClient = ApiClient(context, settings, this)

    override fun addBluetoothNetProxyChangedListener(
        onBluetoothNetProxyChangedListener: CapabilityClient.OnBluetoothNetProxyChangedListener
    ) {
        logDebug(apiClient.name, "addBluetoothNetProxyChangedListener()")
        // On a device without FEATURE_WATCH this throws before any listener is wrapped or
        // registered, so a phone caller gets a RuntimeException instead of a silent no-op.
        if (!apiClient.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw RuntimeException("CapabilityClient addBluetoothNetProxyChangedListener only support wear!")
        }
        val looper = apiClient.looper
        // The caller's listener is wrapped together with the apiClient's looper before it is handed
        // to the shared state.
        BluetoothNetProxyState.addListener(
            AnyListenerProxy(
                looper, BluetoothProxyListenerWrapper(onBluetoothNetProxyChangedListener)
            )
        )
    }

    override fun checkInstalled(nodeId: String): PendingResult<Status> {
        logDebug(apiClient.name, "checkInstalled(), nodeId = ${nodeId.maskAddress()}")
        // The per-node requests (checkInstalled, getOmsVersion, getPackageInfo, tryAwaken,
        // tryInstall, tryOpenUrl) pass true here, while getLinkage and isBluetoothNetProxy, which
        // read local settings, pass false.
        return apiClient.sendRequest(
            CheckInstalledExecutor(nodeId), CheckInstalledFailure.INSTANCE, true
        )
    }

    override fun getLinkage(): PendingResult<CapabilityLinkage> {
        logDebug(apiClient.name, "getLinkage()")
        // getLinkage, isBluetoothNetProxy, tryInstall and tryOpenUrl all repeat this watch check,
        // so each throws before sendRequest is reached and no PendingResult is created.
        if (!apiClient.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw RuntimeException("CapabilityClient getLinkage only support wear!")
        }
        return apiClient.sendRequest(
            GetLinkageExecutor.INSTANCE, GetLinkageFailure.INSTANCE, false
        )
    }

    override fun getOmsVersion(nodeId: String): PendingResult<CapabilityOmsVersion> {
        logDebug(apiClient.name, "getOmsVersion(), nodeId = ${nodeId.maskAddress()}")
        return apiClient.sendRequest(
            GetOmsVersionExecutor(nodeId), GetOmsVersionFailure.INSTANCE, true
        )
    }

    override fun getPackageInfo(nodeId: String): PendingResult<CapabilityPackageInfo> {
        logDebug(apiClient.name, "getPackageInfo(), nodeId = ${nodeId.maskAddress()}")
        return apiClient.sendRequest(
            GetPackageInfoExecutor(nodeId), GetPackageInfoFailure.INSTANCE, true
        )
    }

    override fun isBluetoothNetProxy(): PendingResult<CapabilityClient.BluetoothNetProxyResult> {
        logDebug(apiClient.name, "isBluetoothNetProxy()")
        if (!apiClient.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw RuntimeException("CapabilityClient isBluetoothNetProxy only support wear!")
        }
        return apiClient.sendRequest(
            IsBluetoothNetProxyExecutor.INSTANCE, IsBluetoothNetProxyFailure.INSTANCE, false
        )
    }

    override fun removeBluetoothNetProxyChangedListener(
        onBluetoothNetProxyChangedListener: CapabilityClient.OnBluetoothNetProxyChangedListener
    ) {
        logDebug(apiClient.name, "removeBluetoothNetProxyChangedListener()")
        if (!apiClient.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw RuntimeException("CapabilityClient removeBluetoothNetProxyChangedListener only support wear!")
        }
        val looper = apiClient.looper
        // A new proxy around the same listener and looper is built for removal, so finding the
        // registered entry depends on how BluetoothNetProxyState and AnyListenerProxy compare
        // proxies, not on object identity.
        BluetoothNetProxyState.removeListener(
            AnyListenerProxy(
                looper, BluetoothProxyListenerWrapper(onBluetoothNetProxyChangedListener)
            )
        )
    }

    override fun tryAwaken(
        nodeId: String, action: String, data: ByteArray?
    ): PendingResult<Status> {
        // The payload is logged only by size, with 0 for null, and nodeId is masked, so neither
        // the raw bytes nor the full node id reach the log.
        logDebug(
            apiClient.name,
            "tryAwaken, nodeId = ${nodeId.maskAddress()} action = $action, data = ${data?.size ?: 0}"
        )
        return apiClient.sendRequest(
            TryAwakenExecutor(nodeId, action, data), TryAwakenFailure.INSTANCE, true
        )
    }

    override fun tryInstall(nodeId: String): PendingResult<Status> {
        logDebug(apiClient.name, "tryInstall(), nodeId = ${nodeId.maskAddress()}")
        if (!apiClient.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw RuntimeException("CapabilityClient tryInstall only support wear!")
        }
        return apiClient.sendRequest(
            TryInstallExecutor(nodeId), TryInstallFailure.INSTANCE, true
        )
    }

    override fun tryOpenUrl(nodeId: String, url: String): PendingResult<Status> {
        val normalizedUrl = if (url.startsWith("http", true)) {
            Uri.parse(url).normalizeScheme().toString()
        } else {
            url
        }
        logDebug(apiClient.name, "tryOpenUrl(), nodeId = ${nodeId.maskAddress()}, url = $normalizedUrl")
        // Normalization and logging run before this check, so on a non-watch device the normalized
        // URL is still logged before the exception is thrown.
        if (!apiClient.context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw RuntimeException("CapabilityClient tryOpenUrl only support wear!")
        }
        return apiClient.sendRequest(
            TryOpenUrlExecutor(nodeId, normalizedUrl), TryOpenUrlFailure.INSTANCE, true
        )
    }

    /**
     * Result of isBluetoothNetProxy: IsBluetoothNetProxyExecutor fills enabled from the global
     * setting with SUCCESS, and IsBluetoothNetProxyFailure uses false with the failing status.
     */
    internal class BluetoothNetProxyResultImpl(
        private val enabled: Boolean, override val status: Status
    ) : CapabilityClient.BluetoothNetProxyResult {

        override fun enable(): Boolean = enabled
    }
}
