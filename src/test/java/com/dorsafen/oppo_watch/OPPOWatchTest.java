/*
 * Runs the OPPOWatch React Native module under Robolectric against the HealthService that OmsHost
 * binds, and checks the promise values and JS events the module produces. setUp builds the React
 * context and takes the module from it. Each test then calls the module through onJsThread and
 * polls with waitFor, because connection changes and incoming messages arrive asynchronously.
 * Events are read back from the static JsSide.events list.
 */
package com.dorsafen.oppo_watch;

import static com.dorsafen.drinkwater.JsPromise.onJsThread;
import static com.dorsafen.drinkwater.JsPromise.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.facebook.react.JsSide;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReadableMap;
import com.heytap.health.HealthService;
import com.heytap.wearable.oms.OmsHost;
import com.heytap.wearable.oms.Wearable;
import com.heytap.wearable.oms.common.Status;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OPPOWatchTest {

    private Application app;
    private OPPOWatch module;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // JsSide.events is static, so it is emptied before each test; otherwise an earlier test's
        // Connected event could satisfy this test's waitFor.
        JsSide.events.clear();
        ReactInstanceManager instance = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();
        instance.createReactContextInBackground();
        // Idling the main looper runs the work queued by createReactContextInBackground before the
        // module is looked up by name.
        shadowOf(Looper.getMainLooper()).idle();
        module = (OPPOWatch) instance.getNativeModule("OPPOWatch");
    }

    /**
     * Scans from the newest entry back, so repeated events with one name yield the latest. For
     * example, after Connected, BreakDown, Connected it returns the second Connected. It returns
     * null when the name never occurred.
     */
    private ReadableMap lastEvent(String name) {
        for (int i = JsSide.events.size() - 1; i >= 0; i--) {
            if (name.equals(JsSide.events.get(i)[0])) {
                return (ReadableMap) JsSide.events.get(i)[1];
            }
        }
        return null;
    }

    @Test
    public void initConnectsAndTheWatchAnswersSendsAndDisconnectsUntilDestroyed() throws Exception {
        // onWatch false installs the service under HealthService.PACKAGE and reports no watch
        // feature, so the module reaches it from the phone side.
        HealthService health = OmsHost.install(app, false);
        assertEquals(true, onJsThread(module::init).value);
        assertTrue(waitFor(() -> lastEvent("OPPOWatchConnectChange") != null));
        assertEquals("Connected", lastEvent("OPPOWatchConnectChange").getString("status"));
        assertEquals(health.nodeId, lastEvent("OPPOWatchConnectChange").getString("nodeId"));

        assertEquals(true, onJsThread(module::isRemoteInstalled).value);
        health.watchAppInstalled = false;
        assertEquals(false, onJsThread(module::isRemoteInstalled).value);

        // The promise of sendMessage is not checked; instead the test waits until the service's
        // inbox records node id, path and payload.
        onJsThread(p -> module.sendMessage(health.nodeId, "/drink", "200", p));
        assertTrue(waitFor(() -> !health.inbox.isEmpty()));
        assertArrayEquals(new String[] {health.nodeId, "/drink", "200"}, health.inbox.get(0));

        // The payload is sent as bytes and must come back in the event as the string hello.
        health.sendToPhone("/tip", "hello".getBytes());
        assertTrue(waitFor(() -> lastEvent("OPPOWatchDeviceMsg") != null));
        ReadableMap msg = lastEvent("OPPOWatchDeviceMsg");
        assertEquals(health.nodeId, msg.getString("nodeId"));
        assertEquals("/tip", msg.getString("path"));
        assertEquals("hello", msg.getString("data"));

        health.setConnected(false);
        assertTrue(waitFor(() -> "BreakDown".equals(lastEvent("OPPOWatchConnectChange").getString("status"))));

        health.setConnected(true);
        assertTrue(waitFor(() -> "Connected".equals(lastEvent("OPPOWatchConnectChange").getString("status"))));
        // The event count taken after destroy is the baseline; a later message and disconnect must
        // leave it unchanged.
        onJsThread(module::destroy);
        int events = JsSide.events.size();
        health.sendToPhone("/tip", "after".getBytes());
        health.setConnected(false);
        // There is no event to wait for, so 30 rounds of idling and 10 ms sleeps, about 300 ms,
        // give any late delivery a chance to show up before the count is compared.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(events, JsSide.events.size());
    }

    @Test
    public void withoutTheHealthAppTheCallsFailAsTheSdkReportsIt() throws Exception {
        OmsHost.install(app, false);
        // The package is deleted after install, so the SDK's own node call must fail with the code
        // the assert labels service missing, and isRemoteInstalled resolves false rather than
        // rejecting.
        shadowOf(app.getPackageManager()).deletePackage(HealthService.PACKAGE);
        // A one-element array lets the callback lambda store the status, since captured locals
        // must be effectively final.
        Status[] status = new Status[1];
        Wearable.getNodeClient(app).getNode().setResultCallback(result -> status[0] = result.getStatus());
        assertTrue(waitFor(() -> status[0] != null));
        assertEquals("service missing", 4, status[0].getStatusCode());
        assertEquals(false, onJsThread(module::isRemoteInstalled).value);
    }
}
