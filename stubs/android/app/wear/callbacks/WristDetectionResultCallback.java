// Stand-in for the watch framework's WristDetectionResultCallback.
package android.app.wear.callbacks;

public abstract class WristDetectionResultCallback {
  public abstract void onWristDetectionResultResponse(int result);
}
