/*
 * Tests the MiWatch native module against a SimulatedWatch placed in Wearable.watch, with the
 * module taken from a React instance and initialised in setUp. Init sends the first event,
 * MiWatchServiceChange, so later events start at index 1. answer runs a call with a fresh
 * JsPromise, idles the main looper and returns the promise's value, while event checks the name
 * and data at one index of JsSide.events.
 */
package com.dorsafen.mi_watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorsafen.drinkwater.JsPromise;
import com.facebook.react.JsSide;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReadableMap;
import com.xiaomi.xms.wearable.SimulatedWatch;
import com.xiaomi.xms.wearable.Wearable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MiWatchTest {

    private SimulatedWatch watch;
    private MiWatch module;

    @Before
    public void setUp() {
        // A fresh simulated watch is installed before init, so init connects to it.
        watch = Wearable.watch = new SimulatedWatch();
        JsSide.events.clear();
        ReactInstanceManager instance = ((ReactApplication) RuntimeEnvironment.getApplication())
                .getReactNativeHost().getReactInstanceManager();
        instance.createReactContextInBackground();
        shadowOf(Looper.getMainLooper()).idle();
        module = (MiWatch) instance.getNativeModule("MiWatch");
        module.init(new JsPromise());
    }

    private static Object answer(java.util.function.Consumer<JsPromise> call) {
        JsPromise promise = new JsPromise();
        call.accept(promise);
        // Idling lets results that arrive on the main thread be in place before the value is read.
        shadowOf(Looper.getMainLooper()).idle();
        return promise.value;
    }

    private ReadableMap event(int index, String name) {
        assertEquals(name, JsSide.events.get(index)[0]);
        return (ReadableMap) JsSide.events.get(index)[1];
    }

    @Test
    public void initNodesPermissionAndTheWatchApp() {
        assertTrue(event(0, "MiWatchServiceChange").getBoolean("connected"));
        assertTrue(((String) answer(module::getConnectedNodes)).contains("\"id\":\"mi-node-1\""));

        assertEquals(false, answer(p -> module.checkPermission("mi-node-1", p)));
        assertEquals(true, answer(p -> module.requestPermission("mi-node-1", p)));
        assertEquals(true, answer(p -> module.checkPermission("mi-node-1", p)));

        assertEquals(true, answer(p -> module.isRemoteInstalled("mi-node-1", p)));
        assertEquals(true, answer(p -> module.pullUpRemote("mi-node-1", p)));
        // pullUpRemote asks the watch to launch this app URL.
        assertEquals("hap://app/com.dorsafen.drinkwater/", watch.launched.get(0));
        watch.appInstalled = false;
        assertEquals(false, answer(p -> module.isRemoteInstalled("mi-node-1", p)));
        // With the app gone, both the check and the launch answer false.
        assertEquals(false, answer(p -> module.pullUpRemote("mi-node-1", p)));
    }

    @Test
    public void monitoredNodeMessagesAndConnectionReachJsUntilDestroyed() {
        answer(p -> module.monitorNode("mi-node-1", p));
        // 500 ms of main-looper time lets the monitor's connection status reach JS.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("Connected", event(1, "MiWatchConnectChange").getString("status"));

        answer(p -> module.sendMessage("mi-node-1", "{\"type\":\"add\"}", p));
        assertEquals("{\"type\":\"add\"}", watch.inbox.get(0));
        watch.sendToPhone("hello");
        ReadableMap msg = event(2, "MiWatchDeviceMsg");
        assertEquals("hello", msg.getString("data"));
        assertEquals("mi-node-1", msg.getString("nodeId"));
        watch.setConnected(false);
        assertEquals("BreakDown", event(3, "MiWatchConnectChange").getString("status"));

        answer(p -> module.unMonitorNode("mi-node-1", p));
        watch.sendToPhone("ignored");
        watch.setConnected(true);
        // unMonitorNode stops message and connection events, so the count stays at 4.
        assertEquals(4, JsSide.events.size());

        answer(p -> module.monitorNode("mi-node-1", p));
        answer(module::destroy);
        watch.sendToPhone("after destroy");
        watch.setServiceConnected(false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // destroy also stops message and service-change events from a node that is monitored
        // again, so the count is still 4.
        assertEquals(4, JsSide.events.size());
    }
}
