/*
 * Readies the OMS SDK to reach a HealthService object under Robolectric. It clears the SDK's
 * static API manager and the node notifier's held value, installs an enabled package, and maps a
 * bind of HealthService.ACTION to that package onto the new service. onWatch chooses both the
 * package name and whether the watch feature is reported. The returned service lets tests steer
 * what the SDK sees.
 */
package com.heytap.wearable.oms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.heytap.health.HealthService;
import com.heytap.wearable.oms.core.ValueNotifier;
import com.heytap.wearable.oms.internal.NodeChangeHandler;
import com.heytap.wearable.oms.internal.WearableApiManager;

import java.lang.reflect.Field;

/** Installs the health app's service stand-in the way Android would find and bind it. */
public final class OmsHost {
    private OmsHost() {}

    public static HealthService install(Application app, boolean onWatch) throws Exception {
        // The SDK's process-wide state belongs to the previous test's process.
        Field manager = WearableApiManager.class.getDeclaredField("instance");
        manager.setAccessible(true);
        // Both fields are static, so null is passed as the target; clearing them keeps an earlier
        // test's manager from being reused.
        manager.set(null, null);
        Field sticky = ValueNotifier.class.getDeclaredField("value");
        sticky.setAccessible(true);
        // The held value of NodeChangeHandler.instance is cleared so a node kept from an earlier
        // test is not seen by new listeners.
        sticky.set(NodeChangeHandler.instance, null);

        String pkg = onWatch ? "com.heytap.wearable.oms.service" : HealthService.PACKAGE;
        // The watch feature and the package name both follow onWatch, so the device looks
        // consistently like a watch or like a phone.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_WATCH, onWatch);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(info);
        HealthService service = new HealthService();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(HealthService.ACTION).setPackage(pkg), new ComponentName(pkg, "HealthService"), service);
        return service;
    }
}
