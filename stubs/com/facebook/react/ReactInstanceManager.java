// Stand-in for React Native's ReactInstanceManager: creates the React context on the main thread,
// with the native modules of its packages, and tells its listeners.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.UiThreadUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This class implements ReactHost so that one object serves both APIs; React Native's
 * ReactInstanceManager does not implement ReactHost.
 */
public class ReactInstanceManager implements ReactHost {
  public interface ReactInstanceEventListener extends com.facebook.react.ReactInstanceEventListener {}

  private final Context mContext;
  private final List<ReactPackage> mPackages;
  private final List<com.facebook.react.ReactInstanceEventListener> mListeners = new CopyOnWriteArrayList<>();
  private final Map<String, NativeModule> mModules = new LinkedHashMap<>();
  private volatile ReactApplicationContext mCurrentContext;
  private boolean mCreating;

  public ReactInstanceManager(Context context, List<ReactPackage> packages) {
    mContext = context;
    mPackages = new ArrayList<>(packages);
  }

  @Override
  public ReactContext getCurrentReactContext() {
    return mCurrentContext;
  }

  public void addReactInstanceEventListener(com.facebook.react.ReactInstanceEventListener listener) {
    mListeners.add(listener);
  }

  public void removeReactInstanceEventListener(com.facebook.react.ReactInstanceEventListener listener) {
    mListeners.remove(listener);
  }

  @Override
  public void start() {
    createReactContextInBackground();
  }

  /**
   * This builds the context in a task posted to the main thread, unlike React Native, which builds
   * it on a background thread.
   */
  public synchronized void createReactContextInBackground() {
    if (mCreating || mCurrentContext != null) {
      return;
    }
    mCreating = true;
    UiThreadUtil.runOnUiThread(() -> {
      ReactApplicationContext context = new ReactApplicationContext(mContext);
      for (ReactPackage reactPackage : mPackages) {
        for (NativeModule module : reactPackage.createNativeModules(context)) {
          mModules.put(module.getName(), module);
        }
      }
      mCurrentContext = context;
      for (com.facebook.react.ReactInstanceEventListener listener : mListeners) {
        listener.onReactContextInitialized(context);
      }
    });
  }

  /** The native module JS reaches under this name, once the context exists. */
  public NativeModule getNativeModule(String name) {
    return mModules.get(name);
  }
}
