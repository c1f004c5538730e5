/*
 * Android Service base that runs React Native headless JS tasks, one per start command, and stops
 * itself when they have finished. onStartCommand asks the subclass for a config. startTask posts a
 * delayed runnable that finds or creates the React context. invokeStartTask then waits for the
 * timing module's listener, registers the service as task listener and starts the task on the UI
 * thread. Task ids stay in mActiveTasks until their finish callbacks arrive, and an empty set
 * calls stopSelf; onDestroy unregisters the listener. The base getTaskConfig returns null, so a
 * subclass must override it for any task to run.
 */
package com.dorsafen.drinkwater.widget.bridge;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.jstasks.HeadlessJsTaskConfig;
import com.facebook.react.jstasks.HeadlessJsTaskContext;
import com.facebook.react.jstasks.HeadlessJsTaskEventListener;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class LightHeadlessJsTaskService extends Service implements HeadlessJsTaskEventListener {

  /**
   * Ids of started tasks not yet finished. It is a concurrent set because ids are added from a
   * UI-thread runnable while finish callbacks remove them.
   */
  private final Set<Integer> mActiveTasks = new CopyOnWriteArraySet<>();

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    // With a config, START_REDELIVER_INTENT asks the system to redeliver this intent if the
    // process dies before the service stops. Without one, START_NOT_STICKY lets the system drop
    // it.
    final HeadlessJsTaskConfig taskConfig = getTaskConfig(intent);
    if (taskConfig != null) {
      startTask(taskConfig);
      return START_REDELIVER_INTENT;
    }
    return START_NOT_STICKY;
  }

  protected void startTask(final HeadlessJsTaskConfig taskConfig) {
    // new Handler() uses the looper of the calling thread, which is the main thread for
    // onStartCommand. That is why the assertOnUiThread check inside holds. The runnable runs 100
    // ms after posting.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        UiThreadUtil.assertOnUiThread();
        ReactInstanceManager reactInstanceManager = getReactNativeHost().getReactInstanceManager();
        ReactContext reactContext = reactInstanceManager.getCurrentReactContext();
        // The one-shot listener starts the task once the background context creation finishes,
        // then removes itself so context reloads don't repeat the start.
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
    }, 100);
  }

  /**
   * Reads the private listener set by reflection, polling up to 100 times with 10 ms sleeps, about
   * one second in all. Any exception, a missing field or running out of rounds ends the wait, and
   * the task starts regardless. When called from the posted runnable, the sleeps block the main
   * thread.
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
    // Adding the listener before the start is posted ensures the finish callback for the new id
    // reaches this service.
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

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Only the listener registration is undone; running tasks are left to the task context.
    if (getReactNativeHost().hasInstance()) {
      ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
      if (reactContext != null) {
        final HeadlessJsTaskContext headlessJsTaskContext = HeadlessJsTaskContext.getInstance(reactContext);
        headlessJsTaskContext.removeTaskEventListener(this);
      }
    }
  }

  @Override
  public void onHeadlessJsTaskStart(int taskId) {
  }

  @Override
  public void onHeadlessJsTaskFinish(int taskId) {
    mActiveTasks.remove(taskId);
    // stopSelf() without a start id stops the service even if newer start commands have arrived.
    if (mActiveTasks.size() == 0) {
      stopSelf();
    }
  }

  protected ReactNativeHost getReactNativeHost() {
    return ((ReactApplication) getApplication()).getReactNativeHost();
  }

  @UiThread
  @Nullable
  protected HeadlessJsTaskConfig getTaskConfig(Intent intent) {
    return null;
  }
}
