/*
 * Implements PendingResult as a one-shot container. A producer calls setResult or setErrorStatus,
 * which stores the result, opens a CountDownLatch and hands the result to whichever consumer is
 * waiting. Consumers are await, which blocks off the main thread, or a ResultCallback, which
 * always runs on the handler's looper. Taking the result marks it consumed, so any later await or
 * callback registration fails. Timeouts become an error result built by the subclass's
 * createResult, and a real result arriving after that is ignored.
 */
package com.heytap.wearable.oms.core

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.heytap.wearable.oms.common.CommonStatusCodes
import com.heytap.wearable.oms.common.PendingResult
import com.heytap.wearable.oms.common.Result
import com.heytap.wearable.oms.common.ResultCallback
import com.heytap.wearable.oms.common.Status
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

abstract class BasePendingResult<R : Result>(looper: Looper) : PendingResult<R>() {

    companion object {
        /**
         * Shared by every instance, so each pending result gets a distinct number in its log tag.
         */
        private val idCounter = AtomicInteger()
    }

    private val logTag = "PendingResult #${idCounter.incrementAndGet()}"

    /**
     * Stays null until a result is applied. setResult checks it to drop every result after the
     * first.
     */
    private var status: Status? = null
    private lateinit var handler: ResultHandler
    /**
     * Starts at a count of one. Reaching zero is the readiness signal that isResultReady and both
     * await overloads rely on.
     */
    private val latch = CountDownLatch(1)
    private var result: R? = null
    private var resultCallback: ResultCallback<R>? = null
    private val statusListeners = CopyOnWriteArrayList<PendingResult.StatusListener>()

    @Volatile
    private var consumed = false

    init {
        handler = ResultHandler(looper)
    }

    /**
     * Hands the result out exactly once. It clears the stored result and callback and sets
     * consumed, so a second call fails the first checkState.
     */
    private fun consumeResult(): R = synchronized(this) {
        Preconditions.checkState(!consumed, "Result has already been consumed")
        Preconditions.checkState(isResultReady(), "Result is not ready")
        val result = result!!
        this.result = null
        resultCallback = null
        consumed = true
        result
    }

    private fun isResultReady(): Boolean = latch.count == 0L

    /**
     * When the result is already complete, the listener runs immediately on the caller's thread
     * while this lock is held. Otherwise it waits for applyResult.
     */
    override fun addStatusListener(statusListener: PendingResult.StatusListener): Unit = synchronized(this) {
        if (isResultReady()) {
            statusListener.onComplete(status!!)
        } else {
            statusListeners.add(statusListener)
        }
    }

    override fun await(): R {
        OmsLog.logDebug(logTag, "await()")
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IllegalStateException("await must not be called on the UI thread")
        }
        Preconditions.checkState(!consumed, "Result has already been consumed")
        try {
            latch.await()
        } catch (e: InterruptedException) {
            // An interrupt becomes an INTERRUPTED error result, which opens the latch so the
            // following consumeResult succeeds instead of failing.
            setErrorStatus(Status(CommonStatusCodes.INTERRUPTED))
        }
        Preconditions.checkState(isResultReady(), "Result is not ready")
        return consumeResult().apply {
            OmsLog.logDebug(logTag, "await(), result = ${status.statusMessage}")
        }
    }

    override fun setResultCallback(resultCallback: ResultCallback<R>) {
        OmsLog.logDebug(logTag, "setResultCallback()")
        synchronized(this) {
            Preconditions.checkState(!consumed, "Result has already been consumed")
            // If the result is already there, it is consumed now, but the callback still runs
            // later on the handler's looper, not on the calling thread.
            if (isResultReady()) {
                val result = consumeResult()
                OmsLog.logDebug(logTag, "handResultCallback(), result = ${result.status.statusMessage}")
                handler.sendMessage(
                    handler.obtainMessage(
                        ResultHandler.DELIVER_RESULT,
                        ResultDelivery(result, resultCallback)
                    )
                )
            } else {
                this.resultCallback = resultCallback
            }
        }
    }

    fun setResult(result: R): Unit = synchronized(this) {
        // A second result, such as a real one arriving after a timeout error, is silently ignored
        // rather than failing the checks below.
        if (status == null) {
            Preconditions.checkState(!isResultReady(), "Results have already been set")
            Preconditions.checkState(!consumed, "Result has already been consumed")
            applyResult(result)
        }
    }

    /** Stores the result, releases waiters and notifies the pending callback and status listeners. */
    private fun applyResult(result: R) {
        this.result = result
        this.status = result.status
        // The latch opens before any notification, so blocked await calls wake and isResultReady
        // is already true for anything the callback or listeners do.
        latch.countDown()
        val status = result.status
        val callback = resultCallback
        if (callback != null) {
            handler.removeMessages(ResultHandler.ON_RESULT_TIMEOUT)
            OmsLog.logDebug(logTag, "handResultCallback(), result = ${status.statusMessage}")
            handler.sendMessage(
                handler.obtainMessage(
                    ResultHandler.DELIVER_RESULT,
                    ResultDelivery(result, callback)
                )
            )
            // Consuming here makes a later await on this instance fail with the already-consumed
            // error.
            consumeResult()
        }
        // Listeners run synchronously on the thread that supplied the result, still inside the
        // lock, and are then cleared.
        for (listener in statusListeners) {
            listener.onComplete(status)
        }
        statusListeners.clear()
        OmsLog.logDebug(logTag, "onResult(), result = ${status.statusMessage}")
    }

    /**
     * Subclasses wrap an error Status in their own result type. setErrorStatus depends on this for
     * timeouts and interrupts.
     */
    abstract fun createResult(status: Status): R

    /**
     * Does nothing once a result is ready, so a late timeout message cannot overwrite a delivered
     * result.
     */
    fun setErrorStatus(status: Status): Unit = synchronized(this) {
        if (!isResultReady()) {
            Preconditions.checkState(!isResultReady(), "Results have status --" + status.statusMessage)
            setResult(createResult(status))
        }
    }

    override fun setResultCallback(
        resultCallback: ResultCallback<R>,
        timeout: Long,
        unit: TimeUnit
    ) {
        OmsLog.logDebug(logTag, "setResultCallback(), timeout = $timeout, unit = $unit")
        synchronized(this) {
            Preconditions.checkState(!consumed, "Result has already been consumed")
            if (isResultReady()) {
                val result = consumeResult()
                OmsLog.logDebug(logTag, "handResultCallback(), result = ${result.status.statusMessage}")
                handler.sendMessage(
                    handler.obtainMessage(
                        ResultHandler.DELIVER_RESULT,
                        ResultDelivery(result, resultCallback)
                    )
                )
            } else {
                this.resultCallback = resultCallback
                // Arms the timeout, e.g. 5 SECONDS becomes a 5000 ms delay. After the delay, the
                // handler calls setErrorStatus with TIMEOUT on this instance. If nothing arrived
                // first, that delivers an error result to the stored callback.
                handler.sendMessageDelayed(
                    handler.obtainMessage(ResultHandler.ON_RESULT_TIMEOUT, this),
                    unit.toMillis(timeout)
                )
            }
        }
    }

    override fun await(timeout: Long, unit: TimeUnit): R {
        OmsLog.logDebug(logTag, "await(), timeout = $timeout, unit = $unit")
        if (timeout <= 0) {
            throw IllegalArgumentException("timeout must greater than zero")
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IllegalStateException("await must not be called on the UI thread")
        }
        Preconditions.checkState(!consumed, "Result has already been consumed")
        try {
            if (!latch.await(timeout, unit)) {
                setErrorStatus(Status(CommonStatusCodes.TIMEOUT))
            }
        } catch (e: InterruptedException) {
            setErrorStatus(Status(CommonStatusCodes.INTERRUPTED))
        }
        Preconditions.checkState(isResultReady(), "Result is not ready")
        return consumeResult().apply {
            OmsLog.logDebug(logTag, "await(), result = ${status.statusMessage}")
        }
    }

    /**
     * Runs on the given looper. The message's what selects between delivering a result and firing
     * a timeout, and objects of the wrong type are ignored.
     */
    class ResultHandler(looper: Looper) : Handler(looper) {

        companion object {
            const val DELIVER_RESULT: Int = 1
            const val ON_RESULT_TIMEOUT: Int = 2
        }

        override fun handleMessage(msg: Message) {
            val message = msg.obj
            when (msg.what) {
                DELIVER_RESULT -> {
                    if (message is ResultDelivery<*>) {
                        message()
                    }
                }
                ON_RESULT_TIMEOUT -> {
                    if (message is BasePendingResult<*>) {
                        message.setErrorStatus(Status(CommonStatusCodes.TIMEOUT))
                    }
                }
            }
        }
    }

    private class ResultDelivery<R : Result>(
        private val result: R,
        private val callback: ResultCallback<R>
    ) {
        operator fun invoke() {
            callback.onResult(result)
        }
    }
}
