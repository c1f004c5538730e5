/*
 * Checks under Robolectric that the signature check ends the app's own process 100 ms after it
 * runs when the certificates do not match. signWith puts the given certificates into the installed
 * PackageInfo of the app's own package, as both the current signatures and the signing history.
 * The certificate tests first let the start's check fire and clear its kill record. They then run
 * PkgSignChecker.checkSign again and advance the clock.
 */
package com.dorsafen.drinkwater.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PkgSignCheckerTest {

    private static void signWith(Application app, Signature... certificates) {
        // SigningInfo is created by reflection and filled through its shadow.
        SigningInfo signingInfo = ReflectionHelpers.callConstructor(SigningInfo.class);
        shadowOf(signingInfo).setSignatures(certificates);
        shadowOf(signingInfo).setPastSigningCertificates(certificates);
        // This is the mutable record that Robolectric keeps for the package, so setting
        // signingInfo changes what later lookups of this package report.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signingInfo = signingInfo;
    }

    /** MainApplication.onCreate runs the check; the test build carries no matching certificate. */
    @Test
    public void theAppsStartEndsTheProcess100msLater() {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        // The process is still alive at 50 ms and killed by 100 ms, so the delay lies between
        // those two points.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /** Lets the start's own check end the process, and clears that record. */
    private static Application afterTheStartsCheck() {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ShadowProcess.clearKilledProcesses();
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void aCertificateWithAnotherDigestEndsTheProcess() {
        Application app = afterTheStartsCheck();
        // Three arbitrary bytes make a certificate whose digest is expected not to match.
        signWith(app, new Signature(new byte[] {1, 2, 3}));
        PkgSignChecker.checkSign(app);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void noCertificateAtAllEndsTheProcessToo() {
        Application app = afterTheStartsCheck();
        signWith(app, new Signature(new byte[0]));
        PkgSignChecker.checkSign(app);
        // Only the state after the full 100 ms is checked here.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
