/*
 * Starts a React Native headless JS task named "WidgetTask" from a Bundle without running a
 * Service. startTask(Bundle) builds the config, and startTask(config) gets the
 * ReactInstanceManager from the application's ReactNativeHost, creating the React context first if
 * none exists. invokeStartTask waits for the timing module's listener, registers this object as
 * task listener and starts the task on the UI thread, keeping its id in mActiveTasks. When a
 * finish callback empties that set, destroy unregisters the listener. The context passed in must
 * belong to an application that implements ReactApplication, or the cast in getReactNativeHost
 * fails.
 */
package com.dorsafen.drinkwater.widget.bridge;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.jstasks.HeadlessJsTaskConfig;
import com.facebook.react.jstasks.HeadlessJsTaskContext;
import com.facebook.react.jstasks.HeadlessJsTaskEventListener;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class HeadlessJsTaskLocal implements HeadlessJsTaskEventListener {
  private final Context mContext;
  /**
   * Ids of tasks started here and not yet reported finished. It is a concurrent set because ids
   * are added from a UI-thread runnable while finish callbacks remove them.
   */
  private final Set<Integer> mActiveTasks = new CopyOnWriteArraySet<>();

  public HeadlessJsTaskLocal(Context context) {
    mContext = context;
  }

  /**
   * A null bundle is ignored: no task is started and nothing is logged.
   */
  public void startTask(Bundle bundle) {
    if (bundle != null) {
      Log.d("Widget", "start task");

      // Create a config with a 15 second timeout that may run in the foreground
      HeadlessJsTaskConfig config = new HeadlessJsTaskConfig("WidgetTask", Arguments.fromBundle(bundle), 15000, true);
      startTask(config);
    }
  }

  /**
   * If no React context exists yet, a listener is added before createReactContextInBackground so
   * the task starts once the context is ready. That listener removes itself after its first
   * callback, so a later context reload doesn't start the same task again.
   */
  protected void startTask(final HeadlessJsTaskConfig taskConfig) {
    ReactInstanceManager reactInstanceManager = getReactNativeHost().getReactInstanceManager();
    ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
    if (reactContext == null) {
      reactInstanceManager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
        @Override
        public void onReactContextInitialized(ReactContext context) {
          invokeStartTask(context, taskConfig);
          reactInstanceManager.removeReactInstanceEventListener(this);
        }
      });
      reactInstanceManager.createReactContextInBackground();
    } else {
      invokeStartTask(reactContext, taskConfig);
    }
  }

  /**
   * Synchronized so that concurrent starts on one instance poll and register one at a time. The
   * private listener set is read by reflection for up to 100 rounds with a 10 ms sleep each, about
   * one second in all. If the field can't be read, any exception occurs or the rounds run out,
   * waiting stops and the task is started anyway.
   */
  private synchronized void invokeStartTask(ReactContext reactContext, final HeadlessJsTaskConfig taskConfig) {
    final HeadlessJsTaskContext headlessJsTaskContext = HeadlessJsTaskContext.getInstance(reactContext);
    // Wait until the TimingModule has registered itself as a task listener
    int count = 100;
    while(count-- > 0) {
      try {
        Field field = headlessJsTaskContext.getClass().getDeclaredField("mHeadlessJsTaskEventListeners");
        field.setAccessible(true);
        Set<HeadlessJsTaskEventListener> listeners =  (Set<HeadlessJsTaskEventListener>) field.get(headlessJsTaskContext);
        boolean timingModuleRegistered = false;
        for (HeadlessJsTaskEventListener listener : listeners) {
          if ("com.facebook.react.modules.core.TimingModule".equals(listener.getClass().getName())) {
            timingModuleRegistered = true;
            break;
          }
        }
        if (timingModuleRegistered) {
          break;
        }
        Log.d("Widget", "invokeStartTask " + count);
        Thread.sleep(10);
      } catch (Exception e) {
        e.printStackTrace();
        break;
      }
    }

    // Registering before the start is posted ensures the start and finish callbacks for the new id
    // reach this object.
    headlessJsTaskContext.addTaskEventListener(this);
    UiThreadUtil.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            int taskId = headlessJsTaskContext.startTask(taskConfig);
            mActiveTasks.add(taskId);
          }
        });
  }

  protected ReactNativeHost getReactNativeHost() {
    return ((ReactApplication) mContext.getApplicationContext()).getReactNativeHost();
  }

  /**
   * Only removes this listener. It does nothing when the host has no instance or no current React
   * context.
   */
  public void destroy() {
    if (getReactNativeHost().hasInstance()) {
      ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
      if (reactContext != null) {
        HeadlessJsTaskContext headlessJsTaskContext = HeadlessJsTaskContext.getInstance(reactContext);
        headlessJsTaskContext.removeTaskEventListener(this);
      }
    }
  }

  @Override
  public void onHeadlessJsTaskStart(int taskId) {
    Log.d("Widget", "onHeadlessJsTaskStart " + taskId);
  }

  @Override
  public void onHeadlessJsTaskFinish(int taskId) {
    Log.d("Widget", "onHeadlessJsTaskFinish " + taskId);
    mActiveTasks.remove(taskId);
    // Once the last tracked task finishes, this object stops listening; a later startTask
    // registers it again.
    if (mActiveTasks.size() == 0) {
      destroy();
    }
  }
}
