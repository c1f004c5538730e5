/*
 * Tests the WearKit native module against a SimulatedWatch placed in WearKit.watch, with the
 * module taken from a React instance started in setUp. Each call is given a JsPromise, and its
 * value or error is read back, while events sent to JS are read from JsSide.events in order.
 */
package com.dorsafen.honor_watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorsafen.drinkwater.JsPromise;
import com.facebook.react.JsSide;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.hihonor.mcs.fitness.wear.SimulatedWatch;
import com.hihonor.mcs.fitness.wear.WearKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LemonWearKitTest {

    private SimulatedWatch watch;
    private LemonWearKit module;

    @Before
    public void setUp() {
        // A fresh simulated watch is installed before the module is fetched, so no state carries
        // over from an earlier test.
        watch = WearKit.watch = new SimulatedWatch();
        JsSide.events.clear();
        ReactInstanceManager instance = ((ReactApplication) RuntimeEnvironment.getApplication())
                .getReactNativeHost().getReactInstanceManager();
        // Building the context in the background and then idling the main looper finishes setup,
        // so getNativeModule can return the module registered as WearKit.
        instance.createReactContextInBackground();
        shadowOf(Looper.getMainLooper()).idle();
        module = (LemonWearKit) instance.getNativeModule("WearKit");
    }

    private ReadableMap bondedWatch() {
        JsPromise devices = new JsPromise();
        module.getBondedDevices(devices);
        // The first bonded device map is passed back as the device argument in later calls.
        return ((ReadableArray) devices.value).getMap(0);
    }

    @Test
    public void devicesPermissionPingAndSendAnswerFromTheWatch() {
        JsPromise available = new JsPromise();
        module.hasAvailableDevices(available);
        assertEquals(true, available.value);
        ReadableMap device = bondedWatch();
        assertEquals("honor-uuid-1", device.getString("uuid"));

        JsPromise check = new JsPromise();
        module.checkPermission(check);
        // Permission is false until requestPermission runs, which resolves with an array whose
        // first entry is device_manager.
        assertEquals(false, check.value);
        JsPromise request = new JsPromise();
        module.requestPermission(request);
        assertEquals("device_manager", ((ReadableArray) request.value).getString(0));
        check = new JsPromise();
        module.checkPermission(check);
        assertEquals(true, check.value);

        JsPromise ping = new JsPromise();
        module.pingDevice(device, "com.watch.app", ping);
        // Ping answers 202 while the peer app is installed and 201 once it is not, and the flag is
        // restored for the send below.
        assertEquals(202, ping.value);
        watch.peerInstalled = false;
        ping = new JsPromise();
        module.pingDevice(device, "com.watch.app", ping);
        assertEquals(201, ping.value);
        watch.peerInstalled = true;

        JsPromise send = new JsPromise();
        // The message text reaches the watch's inbox.
        module.sendMsg(device, "drink", "com.watch.app", "print", send);
        assertEquals("drink", watch.inbox.get(0));

        WritableNativeMap unknown = new WritableNativeMap();
        unknown.putString("uuid", "nope");
        JsPromise rejected = new JsPromise();
        // An uuid that matches no bonded device rejects the promise with this message.
        module.pingDevice(unknown, "com.watch.app", rejected);
        assertEquals("device not exist", rejected.error);
    }

    @Test
    public void messagesConnectionAndServiceChangesReachJsUntilUnregistered() {
        ReadableMap device = bondedWatch();
        // Registration promises are fresh and their results are not checked, because only the
        // events count.
        module.registerMsgReceiver(device, "com.watch.app", "print", new JsPromise());
        module.registerConnectMonitor(device, new JsPromise());
        module.registerServiceMonitor(new JsPromise());
        watch.sendToPhone("hi");
        watch.setConnected(false);
        watch.setServiceConnected(true);

        // The events arrive in the same order as the three triggers above.
        assertEquals("HonorDeviceMsg", JsSide.events.get(0)[0]);
        assertEquals("hi", ((ReadableMap) JsSide.events.get(0)[1]).getString("msg"));
        assertEquals("HonorConnectChange", JsSide.events.get(1)[0]);
        assertFalse(((ReadableMap) JsSide.events.get(1)[1]).getBoolean("state"));
        assertEquals("HonorServiceChange", JsSide.events.get(2)[0]);
        assertEquals(true, JsSide.events.get(2)[1]);

        module.unregisterMsgReceiver(device, new JsPromise());
        module.unRegisterConnectMonitor(device, new JsPromise());
        module.unregisterServiceMonitor(new JsPromise());
        watch.sendToPhone("again");
        watch.setConnected(true);
        watch.setServiceConnected(false);
        // After unregistering, the three triggers add no events, so the count stays at 3.
        assertEquals(3, JsSide.events.size());
    }
}
