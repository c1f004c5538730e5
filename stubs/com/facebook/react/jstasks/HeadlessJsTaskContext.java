// Stand-in for React Native's HeadlessJsTaskContext: a started task is kept in JsSide.tasks and
// runs until JS finishes it (finishTask) or its time-out passes.
package com.facebook.react.jstasks;

import android.os.Handler;
import android.os.Looper;

import com.facebook.react.JsSide;
import com.facebook.react.bridge.ReactContext;

import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Unlike React Native, startTask runs no JS and checks no foreground state; it only appends {task
 * key, data} to JsSide.tasks.
 */
public class HeadlessJsTaskContext {
  private static final Map<ReactContext, HeadlessJsTaskContext> INSTANCES = new WeakHashMap<>();

  private final Set<HeadlessJsTaskEventListener> mHeadlessJsTaskEventListeners = new CopyOnWriteArraySet<>();
  private final Set<Integer> mActiveTasks = new CopyOnWriteArraySet<>();
  private final Handler mHandler = new Handler(Looper.getMainLooper());
  private int mLastTaskId;

  public static synchronized HeadlessJsTaskContext getInstance(ReactContext context) {
    HeadlessJsTaskContext instance = INSTANCES.get(context);
    if (instance == null) {
      instance = new HeadlessJsTaskContext();
      INSTANCES.put(context, instance);
    }
    return instance;
  }

  public void addTaskEventListener(HeadlessJsTaskEventListener listener) {
    mHeadlessJsTaskEventListeners.add(listener);
  }

  public void removeTaskEventListener(HeadlessJsTaskEventListener listener) {
    mHeadlessJsTaskEventListeners.remove(listener);
  }

  public synchronized int startTask(HeadlessJsTaskConfig taskConfig) {
    final int taskId = ++mLastTaskId;
    mActiveTasks.add(taskId);
    JsSide.tasks.add(new Object[] {taskConfig.getTaskKey(), taskConfig.getData()});
    for (HeadlessJsTaskEventListener listener : mHeadlessJsTaskEventListeners) {
      listener.onHeadlessJsTaskStart(taskId);
    }
    if (taskConfig.getTimeout() > 0) {
      mHandler.postDelayed(() -> finishTask(taskId), taskConfig.getTimeout());
    }
    return taskId;
  }

  public void finishTask(final int taskId) {
    if (!mActiveTasks.remove(taskId)) {
      return;
    }
    mHandler.post(() -> {
      for (HeadlessJsTaskEventListener listener : mHeadlessJsTaskEventListeners) {
        listener.onHeadlessJsTaskFinish(taskId);
      }
    });
  }
}
