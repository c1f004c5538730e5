/*
 * Exposes the five watch-vendor native modules to React Native, each built with the same React
 * application context, and contributes no view managers.
 */
package com.dorsafen.drinkwater;

import com.dorsafen.honor_watch.LemonWearKit;
import com.dorsafen.mi_watch.MiWatch;
import com.dorsafen.oppo_watch.OPPOWatch;
import com.dorsafen.vivo_watch.VIVOWatch;
import com.dorsafen.wear_engine.WearEngine;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers the watch modules.
 */
public class WatchPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Arrays.asList gives a fixed-size list, and each call creates a fresh instance of every
    // module.
    return Arrays.<NativeModule>asList(
        new WearEngine(reactContext),
        new LemonWearKit(reactContext),
        new MiWatch(reactContext),
        new VIVOWatch(reactContext),
        new OPPOWatch(reactContext)
    );
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }
}
