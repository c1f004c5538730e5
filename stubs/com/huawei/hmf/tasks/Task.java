// Stand-in for Huawei's hmf Task: the simulated watch answers at once, so a task is complete when
// it is handed out and a listener added later is called straight away.
package com.huawei.hmf.tasks;

public class Task<T> {
  private final T mResult;
  private final Exception mException;

  private Task(T result, Exception exception) {
    mResult = result;
    mException = exception;
  }

  public static <T> Task<T> success(T result) {
    return new Task<>(result, null);
  }

  public static <T> Task<T> failure(Exception exception) {
    return new Task<>(null, exception);
  }

  public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
    if (mException == null) {
      listener.onSuccess(mResult);
    }
    return this;
  }

  public Task<T> addOnFailureListener(OnFailureListener listener) {
    if (mException != null) {
      listener.onFailure(mException);
    }
    return this;
  }
}
