// Stand-in for React Native's ReactHost (new architecture).
package com.facebook.react;

import com.facebook.react.bridge.ReactContext;

public interface ReactHost {
  ReactContext getCurrentReactContext();

  void start();

  void addReactInstanceEventListener(ReactInstanceEventListener listener);

  void removeReactInstanceEventListener(ReactInstanceEventListener listener);
}
