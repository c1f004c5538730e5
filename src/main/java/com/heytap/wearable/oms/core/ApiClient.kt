/*
 * Ties one client object to the shared WearableApiManager. It names the client after the
 * superclass of the object passed in plus a process-wide counter, and it remembers the Looper that
 * results are delivered on. sendRequest builds a WearableRequest, then on a TaskExecutor thread
 * connects the manager, runs the request against its service and routes the outcome. Failed
 * connects and failed results go straight to the pending result. Successful retryable requests are
 * parked in the manager's pendingCallbacks with a delayed timeout message, and other successes are
 * delivered at once. Callers get the PendingResult immediately, before any of the background work
 * finishes.
 */
package com.heytap.wearable.oms.core

import android.content.Context
import android.os.Looper
import com.heytap.wearable.oms.aidl.IWearableService
import com.heytap.wearable.oms.common.PendingResult
import com.heytap.wearable.oms.common.Result
import com.heytap.wearable.oms.common.Status
import com.heytap.wearable.oms.internal.WearableApiManager
import java.util.concurrent.atomic.AtomicInteger

class ApiClient(context: Context, clientSettings: ClientSettings, impl: Any) {

    private val apiManager: WearableApiManager
    val context: Context
    val looper: Looper
    val name: String

    init {
        this.looper = clientSettings.looper
        this.context = context
        // Callers pass themselves, so the name reflects their parent class; WristClientImpl
        // passing this yields "WristClient #3" if two clients were created before it.
        val superclass = impl.javaClass.superclass
        if (superclass != null) {
            this.name = superclass.simpleName + " #" + instanceCounter.incrementAndGet()
            this.apiManager = WearableApiManager.getInstance(context)
            var looperType = "self"
            if (this.looper == Looper.getMainLooper()) {
                looperType = "main"
            }
            OmsLog.logDebug(this.name, "init(), looper = $looperType")
        } else {
            throw RuntimeException("impl has not superclass")
        }
    }

    class ClientSettings(builder: ClientSettingsBuilder) {
        val looper: Looper = builder.getLooper()

        /**
         * The builder defaults to the main looper, so results and callbacks land on the main
         * thread unless setLooper is called.
         */
        class ClientSettingsBuilder {
            private var looper: Looper = Looper.getMainLooper()

            fun getLooper(): Looper {
                return looper
            }

            fun setLooper(looper: Looper): ClientSettingsBuilder {
                this.looper = looper
                return this
            }
        }
    }

    fun connect() {
        this.apiManager.connect()
    }

    fun <R : Result> sendRequest(execute: (context: Context, requestId: Int, service: IWearableService) -> R, fail: (requestId: Int, status: Status) -> R, retryable: Boolean): PendingResult<R> {
        val wearableRequest = WearableRequest(looper, execute, fail, retryable)
        TaskExecutor.execute {
            val status = apiManager.connect()
            if (status.isSuccess) {
                // Exceptions thrown by the caller's execute lambda are already converted into a
                // failure result inside WearableRequest.execute, so they arrive here as a
                // non-success status.
                val result = wearableRequest.execute(apiManager.context, apiManager.service!!)
                OmsLog.logDebug("WearableApiManager", "${result.status.statusCode}-----${wearableRequest.getRequestId()}")
                if (result.status.isSuccess) {
                    // The delayed message uses the request id as its what value, the same key the
                    // request is stored under in pendingCallbacks.
                    if (wearableRequest.isRetryable()) {
                        // keep the request until its response arrives, time out after 15 s
                        apiManager.pendingCallbacks.put(wearableRequest.getRequestId(), wearableRequest)
                        apiManager.handler.sendEmptyMessageDelayed(wearableRequest.getRequestId(), 15000L)
                    } else {
                        wearableRequest.deliver(result)
                    }
                } else {
                    OmsLog.logDebug("WearableApiManager", "${result.status.statusCode}-----${result.status.statusMessage}")
                    wearableRequest.deliverStatus(result.status)
                }
            } else {
                wearableRequest.deliverStatus(status)
            }
        }
        return wearableRequest.getPendingResult()
    }

    companion object {
        private val instanceCounter = AtomicInteger(0)
    }
}
