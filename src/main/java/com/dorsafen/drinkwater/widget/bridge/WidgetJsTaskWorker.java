/*
 * WorkManager worker that turns the input Data key-value pairs into the arguments of a
 * "WidgetTask" headless JS task with a 15 s timeout that may run in the foreground. Unlike
 * WidgetJsTaskService, it adds no time stamp and plays no sound.
 */
package com.dorsafen.drinkwater.widget.bridge;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.jstasks.HeadlessJsTaskConfig;

import javax.annotation.Nullable;

public class WidgetJsTaskWorker extends HeadlessJsTaskWorkerNew {
  public WidgetJsTaskWorker(@NonNull Context context, @NonNull WorkerParameters params) {
    super(context, params);
  }

  @Override
  @UiThread
  @Nullable
  protected HeadlessJsTaskConfig getTaskConfig(Data data) {
    // Null data gives a null config, which the base worker turns into a failure result.
    if (data != null) {
      return new HeadlessJsTaskConfig(
          "WidgetTask",
          Arguments.makeNativeMap(data.getKeyValueMap()),
          15000,
          true
      );
    }
      return null;
  }
}
