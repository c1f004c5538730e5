/*
 * Runs a headless JS task as WorkManager work and reports the outcome through a future. startWork
 * asks the subclass for a config built from the input data and hands it, together with the
 * future's completer, to HeadlessJsTaskLocalNew. A null config completes the work at once with a
 * failure result.
 */
package com.dorsafen.drinkwater.widget.bridge;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.facebook.react.jstasks.HeadlessJsTaskConfig;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class HeadlessJsTaskWorkerNew extends ListenableWorker {
  private Context context;
  private CallbackToFutureAdapter.Completer<Result> completer;

  public HeadlessJsTaskWorkerNew(@NonNull Context context, @NonNull WorkerParameters params) {
    super(context, params);
    this.context = context;
  }

  @NonNull
  @Override
  public ListenableFuture<Result> startWork() {
    // The resolver's return value is only the tag CallbackToFutureAdapter shows in the future's
    // toString, so the empty string has no effect on the result.
    return CallbackToFutureAdapter.getFuture(completer -> {
      final HeadlessJsTaskConfig taskConfig = getTaskConfig(getInputData());
      this.completer = completer;

      if (taskConfig != null) {
        new HeadlessJsTaskLocalNew(context)
            .setCompleter(completer)
            .startTask(taskConfig);
      } else {
        completer.set(Result.failure());
      }

      return "";
    });
  }

  /**
   * Returning null makes the work fail without starting any task.
   */
  @UiThread
  @Nullable
  protected abstract HeadlessJsTaskConfig getTaskConfig(Data data);
}
