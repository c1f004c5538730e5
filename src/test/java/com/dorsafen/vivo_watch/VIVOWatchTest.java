/*
 * Checks the VIVOWatch module against the vivo device RPC SDK, with a HealthApp object bound as
 * the health app's service and the app's own DeviceRpcService bound back, so requests cross both
 * ways in one process. setUp resets the SDK's static singletons and request cache, installs a
 * health package with version metadata, registers both bind targets and connects, then builds the
 * React context. The SDK's permission check refuses here. Tests that need a working channel
 * therefore call initBehindTheGate, which uses reflection to set the manager's private permission
 * flag and run the stored init callback.
 */
package com.dorsafen.vivo_watch;

import static com.dorsafen.drinkwater.JsPromise.onJsThread;
import static com.dorsafen.drinkwater.JsPromise.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.dorsafen.drinkwater.JsPromise;
import com.facebook.react.JsSide;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReadableMap;
import com.vivo.health.HealthApp;
import com.vivo.health.deviceRpcSdk.ChannelCore;
import com.vivo.health.deviceRpcSdk.DeviceRpcManager;
import com.vivo.health.deviceRpcSdk.ErrorCode;
import com.vivo.health.deviceRpcSdk.client.RpcClient;
import com.vivo.health.deviceRpcSdk.data.Request;
import com.vivo.health.deviceRpcSdk.data.Response;
import com.vivo.health.deviceRpcSdk.service.DeviceRpcService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
@RunWith(RobolectricTestRunner.class)
public class VIVOWatchTest {

    private Application app;
    private HealthApp health;
    private VIVOWatch module;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        JsSide.events.clear();
        // The SDK's singletons outlive a test; each test is a fresh process.
        DeviceRpcManager.deviceRpcManager = null;
        // The last test counts cacheData entries, so the cache must start empty; without this a
        // message cached by an earlier test would be counted.
        ChannelCore.getInstance().client = null;
        ChannelCore.getInstance().cacheData.clear();

        PackageInfo healthPackage = new PackageInfo();
        healthPackage.packageName = HealthApp.PACKAGE;
        healthPackage.applicationInfo = new ApplicationInfo();
        healthPackage.applicationInfo.packageName = HealthApp.PACKAGE;
        // A bare ApplicationInfo has null metaData, so a Bundle is created before the version
        // entry is put in it.
        healthPackage.applicationInfo.metaData = new Bundle();
        healthPackage.applicationInfo.metaData.putInt("health.device.manager.version", 2);
        shadowOf(app.getPackageManager()).installPackage(healthPackage);

        // The host's part: each side's bind reaches the other side's channel.
        health = new HealthApp();
        ComponentName healthService = new ComponentName(HealthApp.PACKAGE, DeviceRpcService.class.getName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(HealthApp.CHANNEL).setComponent(healthService), healthService, health);
        ComponentName appService = new ComponentName(app.getPackageName(), DeviceRpcService.class.getName());
        Intent appIntent = new Intent(HealthApp.CHANNEL).setComponent(appService);
        // The app side's binder comes from a DeviceRpcService that Robolectric builds and creates,
        // so the health side's bind lands on the SDK's own service code.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(appIntent, appService,
                Robolectric.buildService(DeviceRpcService.class, appIntent).create().get().onBind(appIntent));
        // connect runs only after both bind targets are registered, so a bind from either side
        // resolves.
        health.connect(app);

        ReactInstanceManager instance = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();
        instance.createReactContextInBackground();
        shadowOf(Looper.getMainLooper()).idle();
        module = (VIVOWatch) instance.getNativeModule("VIVOWatch");
    }

    /** The licence check refuses; test code alone grants the permission and finishes the init. */
    private void initBehindTheGate() throws Exception {
        onJsThread(module::init);
        DeviceRpcManager manager = DeviceRpcManager.getInstance();
        Field pass = DeviceRpcManager.class.getDeclaredField("permissionPass");
        pass.setAccessible(true);
        pass.set(manager, true);
        // The callback field is read after init has run, so it holds the callback that this init
        // stored.
        Field callback = DeviceRpcManager.class.getDeclaredField("initCallBack");
        callback.setAccessible(true);
        DeviceRpcManager.InitCallBack init = (DeviceRpcManager.InitCallBack) callback.get(manager);
        onJsThread(p -> {
            // permissionPass is already true when initResult(true) runs, so the manager proceeds
            // as if the check had passed. Resolving p lets onJsThread return.
            init.initResult(true, "");
            p.resolve(true);
        });
    }

    /**
     * Asserts the name at the index before returning the map, so event order is checked as well as
     * content.
     */
    private ReadableMap event(int index, String name) {
        assertEquals(name, JsSide.events.get(index)[0]);
        return (ReadableMap) JsSide.events.get(index)[1];
    }

    @Test
    public void initRejectsWithTheHealthAppsRefusal() throws Exception {
        // Without the gate the refusal reaches JS: the error mentions not registered and the
        // permission status stays false.
        JsPromise init = onJsThread(module::init);
        assertTrue(init.error, init.error.contains("not registered"));
        assertFalse(DeviceRpcManager.getInstance().getPermissionStatus());
    }

    @Test
    public void behindTheGateTheWatchAnswersAndMessagesGoBothWays() throws Exception {
        initBehindTheGate();
        assertEquals("Connected", event(0, "VIVOWatchConnectChange").getString("status"));

        assertEquals(true, onJsThread(module::isRemoteInstalled).value);
        assertEquals(true, onJsThread(module::pullUpRemote).value);
        // watchAppVersion 0 and pullUpCode 5 make both queries answer false. Later, 1 and 0 are
        // restored while disconnected, and the queries still answer false.
        health.watchAppVersion = 0;
        health.pullUpCode = 5;
        assertEquals(false, onJsThread(module::isRemoteInstalled).value);
        assertEquals(false, onJsThread(module::pullUpRemote).value);

        onJsThread(p -> module.sendMessage("{\"drink\":200}", p));
        // The inbox is read with no waitFor, so delivery must have happened before sendMessage's
        // promise settled.
        assertEquals("{\"drink\":200}", health.inbox.get(0));

        // With true the test also waits for a reply, which health.answers records as success; with
        // false it waits only for the event.
        health.sendToApp("from watch", true);
        // waitFor's result is not asserted here; the assertions that follow fail instead if the
        // condition never held.
        waitFor(() -> JsSide.events.size() == 2 && !health.answers.isEmpty());
        assertEquals("from watch", event(1, "VIVOWatchDeviceMsg").getString("data"));
        assertEquals("success", health.answers.get(0));
        health.sendToApp("note", false);
        waitFor(() -> JsSide.events.size() == 3);
        assertEquals("note", event(2, "VIVOWatchDeviceMsg").getString("data"));
        // A notify with the business-data action sent from the app's RpcClient must reach the
        // health side as its data string, second in the inbox.
        RpcClient.getInstance().notify(new com.vivo.health.deviceRpcSdk.data.Notification.Builder()
                .action("ACTION_DEVICE_BUSINESS_DATA").pkgName(HealthApp.PACKAGE).data("tip").build());
        waitFor(() -> health.inbox.size() == 2);
        assertEquals("tip", health.inbox.get(1));
        health.setConnected(false);
        waitFor(() -> JsSide.events.size() == 4);
        assertEquals("BreakDown", event(3, "VIVOWatchConnectChange").getString("status"));
        health.watchAppVersion = 1;
        health.pullUpCode = 0;
        assertEquals(false, onJsThread(module::isRemoteInstalled).value);
        assertEquals(false, onJsThread(module::pullUpRemote).value);
        onJsThread(p -> module.sendMessage("{\"drink\":300}", p));
        // Once disconnected, the queries answer false even with values that otherwise give true,
        // and a send leaves the inbox at two.
        assertEquals("a disconnected watch receives nothing", 2, health.inbox.size());
    }

    @Test
    public void aSynchronousCallWithNoAnswerEndsAtItsTimeout() throws Exception {
        initBehindTheGate();
        // With answering off, callSync blocks until Request.DEFAULT_TIMEOUT passes. The elapsed
        // nanoseconds are divided by 1,000,000 to compare in milliseconds.
        health.answering = false;
        long start = System.nanoTime();
        Response[] response = new Response[1];
        // The response is stored and also resolves p, so onJsThread returns only after callSync
        // does.
        onJsThread(p -> p.resolve(response[0] = RpcClient.getInstance().callSync(
                new Request.Builder().action("ACTION_DEVICE_INFO").pkgName(HealthApp.PACKAGE).build())));
        assertTrue((System.nanoTime() - start) / 1_000_000 >= Request.DEFAULT_TIMEOUT);
        // A timed-out call returns a Response carrying ErrorCode.UNKNOWN's code rather than null.
        assertEquals("no answer in time leaves no response", ErrorCode.UNKNOWN.getErrorCode(), response[0].getCode());
    }

    @Test
    public void sdkRulesSequenceNumbersCacheBeforePermissionAndErrorCodes() throws Exception {
        // init is left refused here, so callSync answers NO_PERMISSTION. The next call's seqId is
        // one higher, which shows that refused calls still use up a sequence number.
        onJsThread(module::init);
        Response refused = RpcClient.getInstance().callSync(
                new Request.Builder().action("ACTION_DEVICE_INFO").pkgName(HealthApp.PACKAGE).build());
        assertEquals(ErrorCode.NO_PERMISSTION.getErrorCode(), refused.getCode());
        Response next = RpcClient.getInstance().callSync(
                new Request.Builder().action("ACTION_DEVICE_INFO").pkgName(HealthApp.PACKAGE).build());
        assertEquals(refused.getSeqId() + 1, next.getSeqId());

        health.sendToApp("early", true);
        // A request from the health side before permission is held in cacheData, one entry here.
        // After initBehindTheGate the cache must be empty.
        waitFor(() -> !ChannelCore.getInstance().cacheData.isEmpty());
        assertEquals("a request before the permission is kept", 1, ChannelCore.getInstance().cacheData.size());
        initBehindTheGate();
        assertTrue(ChannelCore.getInstance().cacheData.isEmpty());
        boolean delivered = false;
        // The gated init also emits a connect event, so every event is scanned for the message
        // with data early instead of using a fixed index.
        for (Object[] event : JsSide.events) {
            delivered |= "VIVOWatchDeviceMsg".equals(event[0]) && "early".equals(((ReadableMap) event[1]).getString("data"));
        }
        assertTrue(delivered);
    }
}
