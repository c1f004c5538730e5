/*
 * Wraps one call to the wearable service together with how to build a failure result and where to
 * deliver the outcome. execute runs the call with a lazily assigned, process-wide request id. It
 * turns any Exception into a failure result with INTERNAL_ERROR and stores the result so complete
 * can deliver it once a status arrives. deliver, deliverStatus and complete all feed the single
 * BasePendingResult created on the given Looper. Equality and hashing use only the request id.
 */
package com.heytap.wearable.oms.core

import com.heytap.wearable.oms.common.CommonStatusCodes
import android.content.Context
import android.os.Looper
import com.heytap.wearable.oms.aidl.IWearableService
import com.heytap.wearable.oms.common.Result
import com.heytap.wearable.oms.common.Status
import java.util.concurrent.atomic.AtomicInteger
import kotlin.properties.Delegates

class WearableRequest<R : Result>(looper: Looper, execute: (context: Context, requestId: Int, service: IWearableService) -> R,  fail: (requestId: Int, status: Status) -> R, retryable: Boolean) {

    companion object {
        val idCounter = AtomicInteger(0)
    }

    private val executeFunction: (context: Context, requestId: Int, service: IWearableService) -> R = execute
    private val failFunction: (requestId: Int, status: Status) -> R = fail
    /**
     * Delegates.notNull throws if complete is called with a success status before execute has
     * stored a result.
     */
    private var resultDelegate: R by Delegates.notNull()
    @get:JvmName("lazyRequestId")
    private val requestId: Int by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        idCounter.incrementAndGet()
    }

    private val pendingResult = object : BasePendingResult<R>(looper) {
        override fun createResult(status: Status): R {
            // Error paths build a full R through the caller's fail function, tagged with this
            // request's id.
            return failFunction.invoke(requestId, status)
        }
    }

    fun deliver(result: R) {
        pendingResult.setResult(result)
    }

    fun complete(status: Status) {
        if (status.isSuccess) {
            deliver(resultDelegate)
        } else {
            pendingResult.setErrorStatus(status)
        }
    }

    fun deliverStatus(status: Status) {
        pendingResult.setErrorStatus(status)
    }

    fun getPendingResult(): BasePendingResult<R> {
        return pendingResult
    }

    fun getRequestId(): Int {
        return requestId
    }

    fun execute(context: Context, service: IWearableService): R {
        val r = try {
            executeFunction.invoke(context, requestId, service)
        } catch (e: Exception) {
            OmsLog.logError("WearableRequest", "------------" + e.message)
            failFunction.invoke(requestId, Status(CommonStatusCodes.INTERNAL_ERROR, e.message))
        }
        resultDelegate = r
        return resultDelegate
    }


    private val retryable:Boolean = retryable

    fun isRetryable(): Boolean {
        return retryable
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (WearableRequest::class.java != other?.javaClass) {
            false
        } else requestId == (other as WearableRequest<*>).requestId
    }

    override fun hashCode(): Int {
        return requestId.hashCode()
    }
}
