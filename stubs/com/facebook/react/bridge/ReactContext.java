// Stand-in for React Native's ReactContext: events emitted to JS are kept in JsSide.events.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.JsSide;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class ReactContext extends ContextWrapper {
  private final DeviceEventManagerModule.RCTDeviceEventEmitter mEmitter =
      (eventName, data) -> JsSide.events.add(new Object[] {eventName, data});

  public ReactContext(Context base) {
    super(base);
  }

  public <T> T getJSModule(Class<T> jsInterface) {
    return jsInterface.cast(mEmitter);
  }
}
