/*
 * Keeps one binding per process to the wearable service and turns its callbacks into results for
 * pending requests and into node and message notifications. connect starts a bind with an intent
 * aimed at the watch service or the health app package, then waits up to five seconds for
 * ConnectionListener to attach the binder and register the listener. Pending requests sit in
 * pendingCallbacks by id, and the first of a listener reply or a handler message with that id to
 * remove the entry completes it. Failed or lost bindings are retried through a single delayed
 * handler message spaced by RetryBackoff.
 */
package com.heytap.wearable.oms.internal

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Message
import android.os.RemoteException
import com.heytap.wearable.oms.aidl.IWearableListener
import com.heytap.wearable.oms.aidl.IWearableService
import com.heytap.wearable.oms.common.CommonStatusCodes
import com.heytap.wearable.oms.common.Result
import com.heytap.wearable.oms.common.Status
import com.heytap.wearable.oms.core.ContextHolder
import com.heytap.wearable.oms.core.OmsLog
import com.heytap.wearable.oms.core.RetryBackoff
import com.heytap.wearable.oms.core.SimpleResult
import com.heytap.wearable.oms.core.TaskExecutor
import com.heytap.wearable.oms.core.WearableRequest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * Process-wide binding to the wearable service. The lock guards service and connecting, and
 * condition wakes callers waiting in connect.
 */
internal class WearableApiManager private constructor(val context: Context) {
    companion object {
        @Volatile
        private var instance: WearableApiManager? = null

        @JvmStatic
        fun getInstance(context: Context): WearableApiManager {
            // Double-checked locking: the volatile read skips the lock once an instance exists,
            // and the second check inside stops two threads from each building one. The singleton
            // keeps the application context rather than the caller's context.
            return instance ?: synchronized(WearableApiManager::class.java) {
                instance ?: WearableApiManager(context.applicationContext).also {
                    instance = it
                }
            }
        }

        /**
         * Picks the package by device type: the dedicated service package on a device reporting
         * FEATURE_WATCH, otherwise the health app. Returns SERVICE_DISABLED when that app is
         * disabled, and SERVICE_MISSING when the lookup throws, as getApplicationInfo does for a
         * package that is not installed.
         */
        private fun createServiceIntent(context: Context): SimpleResult<Intent> {
            val packageManager = context.packageManager
            return try {
                val applicationInfo: ApplicationInfo
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
                    applicationInfo =
                        packageManager.getApplicationInfo("com.heytap.wearable.oms.service", 0)
                } else {
                    applicationInfo = packageManager.getApplicationInfo("com.heytap.health", 0)
                }
                if (applicationInfo!!.enabled) SimpleResult(Intent("com.heytap.wearable.oms.SERVICE").apply {
                    setPackage(applicationInfo.packageName)
                }) else {
                    SimpleResult(Status(CommonStatusCodes.SERVICE_DISABLED))
                }
            } catch (e: Exception) {
                OmsLog.logError("WearableApiManager", "Service missing when getting application info")
                SimpleResult(Status(CommonStatusCodes.SERVICE_MISSING))
            }
        }
    }

    /**
     * Kotlin runs init blocks and property initialisers in declaration order, so this runs before
     * the fields below exist and uses only the constructor's context.
     */
    init {
        ContextHolder.context = context
        OmsLog.logInit()
    }

    private val lock = ReentrantLock()
    private val condition = lock.newCondition()
    /**
     * Single thread, so binder attach and detach work posted by ConnectionListener runs one task
     * at a time, in arrival order.
     */
    private val executor = Executors.newSingleThreadExecutor()
    var service: IWearableService? = null
    private var connecting = false
    private var connection: ServiceConnection? = null
    /**
     * Requests awaiting a reply, keyed by the same id that listener callbacks and handler timeout
     * messages carry.
     */
    val pendingCallbacks = ConcurrentHashMap<Int, WearableRequest<*>>()
    /**
     * Runs on its own started HandlerThread, so reconnect and timeout messages are not handled on
     * the main thread.
     */
    val handler: Handler = object : Handler(HandlerThread("WearableApiManager").apply { start() }.looper) {
        // what == 0 triggers a reconnect; any other value is the id of a pending request that is failed
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    OmsLog.logDebug("WearableApiManager", "start reconnect")
                    // connect can wait up to five seconds, so it is handed to TaskExecutor instead
                    // of blocking the handler thread.
                    TaskExecutor.execute { connect() }
                }

                else -> {
                    // Fails the request with OMS_TIMEOUT only if no reply has removed it first,
                    // then registers the listener again with the current service. A request stored
                    // under id 0 never reaches here, because 0 means reconnect.
                    pendingCallbacks.remove(msg.what)?.complete(Status(CommonStatusCodes.OMS_TIMEOUT))
                    service?.let {
                        try {
                            it.addListener(context.packageName, listener)
                        } catch (e: RemoteException) {
                            OmsLog.logError("WearableApiManager", "handleMessage e:$e")
                        }
                    }
                }
            }
        }
    }
    /**
     * Supplies reconnect delays; it is reset when a connection succeeds.
     */
    private val backoffPolicy = RetryBackoff()

    /**
     * Returns SUCCESS at once if already bound. Otherwise the first caller starts the bind, while
     * later callers, seeing connecting set, skip binding and wait on the same condition. The wait
     * releases the lock, which lets attachService take it, set service and signal.
     */
    fun connect(): Status {
        lock.withLock {
            if (service != null) {
                return Status.SUCCESS
            }
            var result = Status.SUCCESS
            if (!connecting) {
                connecting = true
                val intentResult = createServiceIntent(context)
                result = if (intentResult.status.isSuccess) {
                    // The binding of an earlier attempt is dropped, so only one stays bound.
                    connection?.let { runCatching { context.unbindService(it) } }
                    val connection = ConnectionListener().also { this.connection = it }
                    try {
                        // A true result only means the bind has started; the binder arrives later
                        // through onServiceConnected.
                        if (context.bindService(intentResult.getValue(), connection, Context.BIND_AUTO_CREATE)) {
                            Status.SUCCESS
                        } else {
                            Status(CommonStatusCodes.INTERNAL_ERROR)
                        }
                    } catch (e: Exception) {
                        Status(CommonStatusCodes.INTERNAL_ERROR)
                    }
                } else {
                    intentResult.status
                }
            }
            OmsLog.logDebug("WearableApiManager", "connect() result = ${result.statusMessage}")
            // Waits only when a bind is under way; await returns false after five seconds without
            // a signal, which gives OMS_TIMEOUT.
            if (result.isSuccess) {
                try {
                    if (!condition.await(5, TimeUnit.SECONDS)) {
                        result = Status(CommonStatusCodes.OMS_TIMEOUT)
                    }
                } catch (e: InterruptedException) {
                    result = Status(CommonStatusCodes.OMS_INTERRUPTED)
                }
            }
            // Example: the bind starts but no callback comes within five seconds, so the result is
            // OMS_TIMEOUT and a reconnect is scheduled. A disabled app returns SERVICE_DISABLED
            // without waiting and is also retried, while a missing package is not. Only a caller
            // that still sees connecting set schedules the retry, because the first waiter to
            // finish clears the flag.
            if (service == null) {
                if (result.isSuccess) {
                    result = Status(CommonStatusCodes.OMS_DISCONNECTED)
                }
                if (connecting && result.statusCode != CommonStatusCodes.SERVICE_MISSING) {
                    scheduleReconnect()
                }
            }
            OmsLog.logDebug("WearableApiManager", "iWearableService result = ${result.statusMessage}")
            // Cleared on every path while the lock is held, so the next connect call can start a
            // new bind.
            connecting = false
            return result
        }
    }

    /**
     * At most one reconnect message is queued; a request made while one is waiting is dropped, so
     * delays do not stack.
     */
    private fun scheduleReconnect() {
        if (handler.hasMessages(0)) {
            return
        }
        val delay = backoffPolicy.nextDelay()
        OmsLog.logDebug("WearableApiManager", "reConnect(), delay = $delay")
        handler.sendEmptyMessageDelayed(0, delay)
    }

    /**
     * connect creates a new instance for each bind it starts and unbinds the previous instance
     * first.
     */
    private inner class ConnectionListener : ServiceConnection {
        private fun onBinderReady(binder: IBinder?) {
            executor.execute {
                attachService(this@WearableApiManager, binder)
            }
        }
        /**
         * A binder has arrived, so any queued reconnect is cancelled and the backoff restarts.
         * Attaching runs later on the executor, not inside this callback.
         */
        override fun onServiceConnected(name: ComponentName, binder: IBinder?) {
            OmsLog.logDebug("WearableApiManager", "onServiceConnected()")
            onBinderReady(binder)
            handler.removeMessages(0)
            backoffPolicy.reset()
        }

        /**
         * Treated as a null binder: service is cleared, and a reconnect is scheduled when no
         * connect is waiting.
         */
        override fun onServiceDisconnected(name: ComponentName) {
            OmsLog.logDebug("WearableApiManager", "onServiceDisconnected()")
            onBinderReady(null)
        }

        /**
         * A failure to register the listener counts as not connected and clears service. If a
         * connect is waiting it is only signalled and decides on retrying; otherwise a reconnect
         * is scheduled here.
         */
        private fun attachService(manager: WearableApiManager, binder: IBinder?) {
            var needConnect: Boolean
            OmsLog.logDebug("WearableApiManager", "signalAll()---" + manager.context.packageName)
            manager.lock.withLock {
                if (binder != null) {
                    try {
                        manager.service = IWearableService.Stub.asInterface(binder)
                        manager.service!!.addListener(manager.context.packageName, manager.listener)
                        needConnect = false
                    } catch (e: Exception) {
                        OmsLog.logError("WearableApiManager", "signalAll e:$e")
                        manager.service = null
                        needConnect = true
                    }
                } else {
                    manager.service = null
                    needConnect = true
                }
                OmsLog.logDebug("WearableApiManager", "signalAll isConnecting = ${manager.connecting}")
                if (manager.connecting) {
                    manager.condition.signalAll()
                } else if (needConnect) {
                    manager.scheduleReconnect()
                }
            }
            OmsLog.logDebug("WearableApiManager", "signalAll isConnecting = ${manager.connecting}  needConnect = $needConnect")
            // Node state is published after the lock is released. It is reported as connected only
            // when listener registration succeeded, which then fetches the node from the service.
            manager.notifyNodeReceived(!needConnect, null)
        }
    }


    /**
     * When connected and no node is given, registers the listener again and asks the service for
     * the current node. A throw there, including a null service, yields NODE_NOT_CONNECTED with
     * the exception message. When not connected, a missing node becomes a plain
     * NODE_NOT_CONNECTED. The result always goes to NodeChangeHandler.
     */
    private fun notifyNodeReceived(isConnected: Boolean, parcelable: NodeParcelable?) {
        val node: NodeParcelable
        if (isConnected) {
            node = parcelable ?: try {
                OmsLog.logDebug("WearableApiManager", "node is $isConnected, nodeParcelable is null ")
                service!!.addListener(context.packageName, listener)//重新建立联接
                service!!.getNode(context.packageName)
            } catch (e: Exception) {
                NodeParcelable(Status(CommonStatusCodes.NODE_NOT_CONNECTED, e.message))
            }
        } else {
            node = parcelable ?: NodeParcelable(Status(CommonStatusCodes.NODE_NOT_CONNECTED))
        }
        NodeChangeHandler.instance.setValue(node, true)
    }

    /**
     * The timeout message is removed first, and removing the entry from the concurrent map is
     * atomic, so a reply and a timeout cannot both complete one request; whichever removes it
     * first wins.
     */
    private fun completeWithStatus(syn: Int, status: Status) {
        handler.removeMessages(syn)
        pendingCallbacks.remove(syn)?.complete(status)
    }

    /**
     * The cast checks only that the entry is a WearableRequest; its type argument is not checked
     * at run time.
     */
    private fun completeWithResult(syn: Int, result: Result) {
        handler.removeMessages(syn)
        (pendingCallbacks.remove(syn) as? WearableRequest<Result>)?.deliver(result)
    }

    /**
     * Binder callbacks from the service. Replies carrying a syn complete the matching pending
     * request, peer changes update node state, and messages go to MessageEventDispatcher.
     */
    private val listener: IWearableListener.Stub = object : IWearableListener.Stub() {
            override fun onAck(syn: Int, status: Status) {
                OmsLog.logDebug(
                    "WearableApiManager",
                    "onAck(), syn = " + syn + ", result = " + status.statusMessage
                )
                completeWithStatus(syn, status)
            }

            override fun onGetOmsVersion(syn: Int, omsVersion: CapabilityOmsVersionParcelable) {
                OmsLog.logDebug(
                    "WearableApiManager",
                    "onGetOmsVersion(), syn = " + syn + ", result = " + omsVersion.status.statusMessage
                )
                completeWithResult(syn, omsVersion)
            }

            override fun onGetPackageInfo(syn: Int, packageInfo: CapabilityPackageInfoParcelable) {
                OmsLog.logDebug(
                    "WearableApiManager",
                    "onGetPackageInfo(), syn = " + syn + ", result = " + packageInfo.status.statusMessage
                )
                completeWithResult(syn, packageInfo)
            }

            // A null node makes notifyNodeReceived fetch the current node from the service.
            override fun onPeerConnected(node: NodeParcelable?) {
                OmsLog.logDebug("WearableApiManager", "onPeerConnected()")
                notifyNodeReceived(true, node)
            }

            override fun onPeerDisconnected(node: NodeParcelable?) {
                OmsLog.logDebug("WearableApiManager", "onPeerDisconnected()")
                notifyNodeReceived(true, node)
            }

            override fun onMessageReceived(message: MessageEventParcelable) {
                OmsLog.logDebug(
                    "WearableApiManager",
                    "onMessageReceived(), syn = " + message.requestId + ", path = " + message.path + ", length = " + (message.data?.size
                        ?: 0)
                )
                MessageEventDispatcher.instance.setValue(message, false)
            }

            override fun onMessageReceived2(message: MessageEventParcelable): Int {
                OmsLog.logDebug(
                    "WearableApiManager",
                    "onMessageReceived2(), syn = " + message.requestId + ", path = " + message.path + ", length = " + (message.data?.size
                        ?: 0)
                )
                // Tells the service whether the dispatcher took the message: 1 when setValue
                // returns true, otherwise -1.
                return if (MessageEventDispatcher.instance.setValue(message, false)) 1 else -1
            }
        }
}
