/*
 * Tests what the launcher activity shows on first and repeated starts: the consent dialog, its two
 * document links, and its accept and cancel buttons. It also tests that MainActivity hands widget
 * links to JS. The @Before method empties the settings database singleton by reflection, so state
 * stored in one test does not reach the next. launch() is shared with AppStart. Dialogs are read
 * through ShadowDialog, and started activities are read from the shadow of the activity that
 * started them.
 */
package com.dorsafen.drinkwater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dorsafen.drinkwater.utils.SettingStore;
import com.facebook.react.JsSide;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    /** The settings database helper is a process-wide singleton; each test is a fresh install. */
    @Before
    public void freshInstall() throws Exception {
        // The nested class is reached by its binary name with $. Because mInstance is static, set
        // takes null as the target object as well as the new value.
        Field helper = Class.forName(SettingStore.class.getName() + "$DatabaseSupplier").getDeclaredField("mInstance");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    /** Starts the activity that the launcher intent resolves to, as Android does. */
    static ActivityController<? extends Activity> launch() throws Exception {
        // setPackage limits resolution to this app's own activities, so a launcher activity from
        // another installed package cannot be chosen.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0).activityInfo.name;
        ActivityController<? extends Activity> controller = Robolectric
                .buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup();
        // Runs main-looper work due within 200 ms. That includes the signature check's kill at 100
        // ms, so tests that assert on kills clear that record first.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return controller;
    }

    private static TextView consentMessage() {
        // Fails with an exception if no dialog has been shown yet or if the latest one is not an
        // AlertDialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return dialog.findViewById(R.id.message);
    }

    @Test
    public void firstStartShowsConsentWithTwoLinksThatOpenTheirPages() throws Exception {
        Activity launch = launch().get();
        assertTrue(launch instanceof LaunchActivity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Spanned text = (Spanned) consentMessage().getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);

        String[][] pages = {{"file:///android_asset/privacy-policy.html", "隐私政策"},
                {"file:///android_asset/service-contract.html", "服务协议"}};
        for (ClickableSpan link : links) {
            link.onClick(consentMessage());
            Intent opened = shadowOf(launch).getNextStartedActivity();
            // Links are told apart by where each span starts: the span starting at 《隐私政策》 must
            // open the first page, and any other span the second.
            String[] page = text.getSpanStart(link) == text.toString().indexOf("《隐私政策》") ? pages[0] : pages[1];
            assertEquals(page[0], opened.getStringExtra("uri"));
            // The web activity is built by hand from the captured intent, so its title and loaded
            // URL can be checked against the same page entry.
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, opened).setup().get();
            assertEquals(page[1], ((TextView) web.findViewById(R.id.title)).getText().toString());
            assertEquals(page[0], shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
            web.findViewById(R.id.back_btn).performClick();
            assertTrue(web.isFinishing());
        }
    }

    @Test
    public void acceptOpensMainAndIsRememberedForTheNextStart() throws Exception {
        Activity first = launch().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // Forgetting the first start's dialog makes the assertNull below mean that the second
        // start showed none.
        ShadowDialog.reset();
        // The database singleton is not reset between these two starts, so the second start must
        // read the acceptance stored by the first.
        Activity second = launch().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelEndsTheProcess() throws Exception {
        Activity launch = launch().get();
        ShadowProcess.clearKilledProcesses(); // the start's signature check ended the process too
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void widgetLinkThatOpensOrReachesMainActivityIsHandedToJs() {
        // JsSide.urls is static and outlives other tests, so it is emptied before it is compared.
        JsSide.urls.clear();
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("widget://add?key=plainWater&amount=200"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, open).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // newIntent delivers a second link to the running activity; both links must reach JS in
        // arrival order, and the activity must stay open.
        main.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("widget://daka?time=1")));
        assertEquals(java.util.Arrays.asList("widget://add?key=plainWater&amount=200", "widget://daka?time=1"),
                JsSide.urls);
        assertFalse(main.get().isFinishing());
    }
}
