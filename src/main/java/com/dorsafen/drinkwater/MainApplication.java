/*
 * Process entry point: builds the React Native host with the app's native packages, runs the
 * package-signature check, and gives the splash-ad event store its context at process start. It
 * also supplies WorkManager's configuration. getReactHost wraps the same ReactNativeHost instance
 * that getReactNativeHost returns.
 */
package com.dorsafen.drinkwater;

import android.app.Application;

import androidx.work.Configuration;

import com.dorsafen.drinkwater.splash.SplashAdEventManager;
import com.dorsafen.drinkwater.utils.PkgSignChecker;
import com.dorsafen.drinkwater.widget.bridge.RNWidgetCenterPackage;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactHost;

import java.util.ArrayList;
import java.util.List;

public class MainApplication extends Application implements ReactApplication, Configuration.Provider {

    /**
     * Created with the application instance; the two packages listed in getPackages supply the
     * app's own native modules.
     */
    private final ReactNativeHost mReactNativeHost = new ReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
            List<ReactPackage> packages = new ArrayList<>();
            packages.add(new RNWidgetCenterPackage());
            packages.add(new WatchPackage());
            return packages;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        PkgSignChecker.checkSign(this);
        // Must run before any recordEvent call, because without a context SplashAdEventManager
        // drops events without error.
        SplashAdEventManager.getInstance().init(this);
    }

    /** WorkManager starts on demand with this configuration. */
    @Override
    public Configuration getWorkManagerConfiguration() {
        // A default builder, with no custom executor or worker factory.
        return new Configuration.Builder().build();
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return mReactNativeHost;
    }

    @Override
    public ReactHost getReactHost() {
        return DefaultReactHost.getDefaultReactHost(getApplicationContext(), mReactNativeHost);
    }
}
