/*
 * Runs the React Native headless JS task "WidgetTask" for a widget through the New Architecture
 * ReactHost, and reports back to a WorkManager future when it ends. startTask(Bundle) turns the
 * widget request into a task map. startTask(HeadlessJsTaskConfig) then takes the shared wake lock
 * and either starts the task on the current React context or starts the host and waits for it to
 * initialize. invokeStartTask registers this object for task events and records the task id. When
 * finish events empty activeTasks, destroy unregisters, releases the wake lock and completes the
 * completer, so setCompleter has to be called before the last task finishes.
 */
package com.dorsafen.drinkwater.widget.bridge

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactNativeHost
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableMap
import com.facebook.react.common.annotations.UnstableReactNativeAPI
import com.facebook.react.jstasks.HeadlessJsTaskConfig
import com.facebook.react.jstasks.HeadlessJsTaskContext
import com.facebook.react.jstasks.HeadlessJsTaskEventListener
import java.util.concurrent.CopyOnWriteArraySet

@SuppressLint("RestrictedApi")
class HeadlessJsTaskLocalNew(private val mainContext: Context) : HeadlessJsTaskEventListener {
    /**
     * Ids of tasks started by this instance. The copy-on-write set lets the start and finish
     * callbacks change it while the emptiness check still sees a consistent snapshot.
     */
    private val activeTasks: MutableSet<Int?> = CopyOnWriteArraySet<Int?>()
    /**
     * This is completed at most once: destroy sets it and then clears it.
     */
    private var completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>? = null

    /**
     * Only the "add" type copies key, amount and drinkingSound, so other types reach JS with just
     * "type". Missing ints read as 0, so a bundle with type "add" and no amount sends amount 0 and
     * drinkingSound 0.
     */
    fun startTask(data: Bundle) {
        Log.d("Widget", "start task")
        val taskData: WritableMap =
            Arguments.createMap()
        taskData.putString("type", data.getString("type"))
        if (data.getString("type") == "add") {
            taskData.putString("key", data.getString("key"))
            taskData.putInt("amount", data.getInt("amount"))
            taskData.putInt("drinkingSound", data.getInt("drinkingSound", 0))
        }
        Log.d(
            "Widget",
            "task parameters ready, type=" + data.getString("type")
        )
        // Arguments are the registered JS task name, a 15000 ms timeout, and true for allowing the
        // task while the app is in the foreground.
        startTask(
            HeadlessJsTaskConfig(
                "WidgetTask",
                taskData,
                15000L,
                true
            )
        )
    }

    /**
     * Returns this so that creation, setCompleter and startTask can be chained in one expression.
     */
    fun setCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): HeadlessJsTaskLocalNew {
        this.completer = completer
        return this
    }

    fun startTask(taskConfig: HeadlessJsTaskConfig) {
        // Fails fast unless called on the main thread.
        UiThreadUtil.assertOnUiThread()
        // The lock is taken before a possibly slow host start so the device cannot sleep
        // meanwhile. Every call adds one count, which destroy takes back.
        acquireWakeLockNow(mainContext)
        // This throws if the application has no ReactHost. A null result only means the host has
        // not built a context yet.
        val reactContext = getReactContext()
        if (reactContext == null) {
            createReactContextAndScheduleTask(taskConfig)
        } else {
            invokeStartTask(reactContext, taskConfig)
        }
    }

    private fun invokeStartTask(
        reactContext: ReactContext,
        taskConfig: HeadlessJsTaskConfig
    ) {
        Log.d("Widget", "React context ready, starting WidgetTask")
        val headlessJsTaskContext =
            HeadlessJsTaskContext.getInstance(reactContext)
        // Registering before startTask ensures this instance receives the finish event for the new
        // task.
        headlessJsTaskContext.addTaskEventListener(this)
        UiThreadUtil.runOnUiThread(Runnable {
            val taskId =
                headlessJsTaskContext.startTask(taskConfig)
            // Recording the id lets onHeadlessJsTaskFinish tell when this instance's last task is
            // done.
            activeTasks.add(taskId)
        })
    }

    /**
     * Releases this instance's hold on the wake lock shared by all instances and reports success
     * whatever the task outcome.
     */
    fun destroy() {
        // If no context exists any more, listener removal is skipped, but the lock and completer
        // are still handled.
        val reactContext = getReactContext()
        if (reactContext != null) {
            val headlessJsTaskContext =
                HeadlessJsTaskContext.getInstance(reactContext)
            headlessJsTaskContext.removeTaskEventListener(this)
        }

        // This removes one count from the reference-counted lock, which is only truly released
        // once every acquire has been matched.
        if (wakeLock != null) {
            wakeLock!!.release()
        }

        // Clearing it keeps a later destroy call from setting a second result.
        if (completer != null) {
            completer!!.set(ListenableWorker.Result.success())
            completer = null
        }
    }

    /**
     * With tasks 1 and 2 active, finishing 1 leaves {2} and nothing happens. Finishing 2 empties
     * the set and destroy runs.
     */
    override fun onHeadlessJsTaskFinish(taskId: Int) {
        activeTasks.remove(taskId)
        if (activeTasks.isEmpty()) {
            destroy()
        }
    }

    /**
     * Start events are not needed, because ids come from startTask's return value.
     */
    override fun onHeadlessJsTaskStart(taskId: Int) {
    }

    @OptIn(UnstableReactNativeAPI::class)
    protected fun getReactNativeHost(): ReactNativeHost {
        // Throws ClassCastException if the application does not implement ReactApplication.
        return (mainContext.getApplicationContext() as ReactApplication)
            .reactNativeHost
    }

    @OptIn(UnstableReactNativeAPI::class)
    protected fun getReactHost(): ReactHost? {
        return (mainContext.getApplicationContext() as ReactApplication)
            .reactHost
    }

    protected fun getReactContext(): ReactContext? {
        // 新架构
        val reactHost = getReactHost()
        if (reactHost == null) {
            throw IllegalStateException("ReactHost is not initialized in New Architecture")
        }
        return reactHost.currentReactContext
    }

    /**
     * The listener removes itself after the first initialization, so later context reloads do not
     * start the task again.
     */
    private fun createReactContextAndScheduleTask(taskConfig: HeadlessJsTaskConfig) {
        val reactHost = getReactHost()
        checkNotNull(reactHost)
        reactHost.addReactInstanceEventListener(object : ReactInstanceEventListener {
            override fun onReactContextInitialized(context: ReactContext) {
                invokeStartTask(context, taskConfig)
                reactHost.removeReactInstanceEventListener(this)
            }
        })

        // Starting the host only begins loading; the task itself starts from the initialization
        // callback.
        reactHost.start()
    }

    companion object {
        /**
         * Shared by every instance in the process, so counts from all of them add up on one lock.
         */
        private var wakeLock: PowerManager.WakeLock? = null

        @JvmStatic
        fun acquireWakeLockNow(context: Context) {
            // One lock for all instances, counted: each start acquires it and each destroy releases
            // it once, so it is held while any task runs.
            if (wakeLock == null) {
                // Created lazily on the first acquire, tagged with this class's canonical name.
                val powerManager =
                    context.getSystemService(Context.POWER_SERVICE) as PowerManager?
                wakeLock = powerManager!!.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    HeadlessJsTaskLocalNew::class.java.getCanonicalName()
                )
                wakeLock!!.setReferenceCounted(true)
            }
            wakeLock!!.acquire()
        }
    }
}
