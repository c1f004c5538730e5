/*
 * Tests the WearEngine module against a SimulatedWatch placed in HiWear.watch. It covers device
 * listing and permission, ping and send, forwarding watch events to JS, and reminder alarms that
 * send tips to the watch. Module methods are called directly with a JsPromise whose value is read
 * right after the call. The reminder tests control time through SystemClock, which the
 * instrumented module reads, and fire alarms through ShadowAlarmManager. They then check what
 * reaches watch.inbox and when each alarm is rearmed.
 */
package com.dorsafen.wear_engine;

import static com.dorsafen.drinkwater.JsPromise.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.dorsafen.drinkwater.JsPromise;
import com.facebook.react.JsSide;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.huawei.wearengine.HiWear;
import com.huawei.wearengine.SimulatedWatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/** The module's classes are instrumented: System.currentTimeMillis there reads SystemClock. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dorsafen.wear_engine")
public class WearEngineTest {

    private Application app;
    private SimulatedWatch watch;
    private WearEngine module;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // SystemClock starts at the JVM's wall time, so the module's clock and the test's now
        // agree until a test moves SystemClock.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // A new watch for each test is placed where the module finds it and kept here so the test
        // can read its inbox and set its flags.
        watch = HiWear.watch = new SimulatedWatch();
        JsSide.events.clear();
        ReactInstanceManager instance = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();
        instance.createReactContextInBackground();
        shadowOf(Looper.getMainLooper()).idle();
        module = (WearEngine) instance.getNativeModule("WearEngine");
    }

    /**
     * Queries the bonded devices on every call and returns the first; the returned map identifies
     * the watch to the module by its uuid.
     */
    private ReadableMap bondedWatch() {
        JsPromise devices = new JsPromise();
        module.getBondedDevices(devices);
        return ((ReadableArray) devices.value).getMap(0);
    }

    /**
     * Builds a device map holding only a uuid; a uuid the watch does not have makes sendMsg reject
     * with device not exist.
     */
    private static ReadableMap device(String uuid) {
        WritableNativeMap map = new WritableNativeMap();
        map.putString("uuid", uuid);
        return map;
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void devicesAndPermission() {
        JsPromise available = new JsPromise();
        module.hasAvailableDevices(available);
        assertEquals(true, available.value);
        assertEquals("watch-uuid-1", bondedWatch().getString("uuid"));
        assertTrue(bondedWatch().getBoolean("isConnected"));

        // The check is false until requestPermission, whose result lists device_manager first;
        // after that the check is true.
        JsPromise check = new JsPromise();
        module.checkPermission(check);
        assertEquals(false, check.value);
        JsPromise request = new JsPromise();
        module.requestPermission(request);
        assertEquals("device_manager", ((ReadableArray) request.value).getString(0));
        check = new JsPromise();
        module.checkPermission(check);
        assertEquals(true, check.value);
    }

    @Test
    public void pingAndSendAnswerFromTheWatchAndAnUnknownDeviceRejects() {
        ReadableMap device = bondedWatch();
        JsPromise ping = new JsPromise();
        module.pingDevice(device, "com.watch.app", ping);
        // The ping answers 202 while peerRunning is true and 201 when it is false; the reminder
        // tests rely on the 201 case.
        assertEquals(202, ping.value);
        watch.peerRunning = false;
        ping = new JsPromise();
        module.pingDevice(device, "com.watch.app", ping);
        assertEquals(201, ping.value);

        watch.peerRunning = true;
        JsPromise send = new JsPromise();
        // sendMsg resolves 207 and the text arrives unchanged in the watch's inbox.
        module.sendMsg(device, "喝水了", "com.watch.app", "print", send);
        assertEquals(207, send.value);
        assertEquals("喝水了", watch.inbox.get(0));

        JsPromise unknown = new JsPromise();
        module.sendMsg(device("other"), "x", "com.watch.app", "print", unknown);
        assertEquals("device not exist", unknown.error);
    }

    @Test
    public void messagesConnectionAndServiceChangesReachJs() {
        ReadableMap device = bondedWatch();
        // All three listeners are registered before any change, so the events arrive in the order
        // message, connection, service.
        module.registerMsgReceiver(device, "com.watch.app", "print", new JsPromise());
        module.registerConnectMonitor(device, new JsPromise());
        module.registerServiceMonitor(new JsPromise());
        watch.sendToPhone("hello");
        watch.setConnected(false);
        watch.setServiceConnected(false);

        assertEquals("DeviceMsg", JsSide.events.get(0)[0]);
        ReadableMap msg = (ReadableMap) JsSide.events.get(0)[1];
        assertEquals("watch-uuid-1", msg.getString("uuid"));
        assertEquals("hello", msg.getString("msg"));
        assertEquals("ConnectChange", JsSide.events.get(1)[0]);
        assertFalse(((ReadableMap) JsSide.events.get(1)[1]).getBoolean("state"));
        assertEquals("ServiceChange", JsSide.events.get(2)[0]);
        // The service change event carries a bare boolean, not a map.
        assertEquals(false, JsSide.events.get(2)[1]);

        module.unregisterMsgReceiver(device, new JsPromise());
        module.unRegisterConnectMonitor(device, new JsPromise());
        module.unregisterServiceMonitor(new JsPromise());
        watch.sendToPhone("again");
        watch.setConnected(true);
        watch.setServiceConnected(true);
        // After the three unregister calls the same changes add nothing, so the count stays at
        // three.
        assertEquals(3, JsSide.events.size());
    }

    @Test
    public void theUnregisteredHuaweiModuleDropsAConnectionChangeWithoutData() {
        // The huawei_watch WearEngine is built directly on the current React context rather than
        // fetched from the instance manager.
        com.dorsafen.huawei_watch.WearEngine older = new com.dorsafen.huawei_watch.WearEngine(
                (com.facebook.react.bridge.ReactApplicationContext) ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().getCurrentReactContext());
        older.getBondedDevices(new JsPromise());
        older.registerConnectMonitor(bondedWatch(), new JsPromise());
        // A connection change with null data goes to the first registered monitor. It must produce
        // no event, so the only ConnectChange comes from setConnected(false).
        watch.monitors.get(0).onChanged(0, com.huawei.wearengine.monitor.MonitorItem.MONITOR_ITEM_CONNECTION, null);
        watch.setConnected(false);
        assertEquals(1, JsSide.events.size());
        assertEquals("ConnectChange", JsSide.events.get(0)[0]);
    }

    private static ReadableMap reminder(long time, int... days) {
        WritableNativeMap item = new WritableNativeMap();
        item.putString("alertBody", "该喝水了");
        // fireDate is put as a double because the map has no long setter; the weekday numbers are
        // pushed as given.
        item.putDouble("fireDate", time);
        WritableNativeArray weekDays = new WritableNativeArray();
        for (int day : days) {
            weekDays.pushInt(day);
        }
        item.putArray("weekDays", weekDays);
        return item;
    }

    /** Schedules reminders at the given times for the given weekdays, for the bonded watch. */
    private Object resetNotifies(long[] times, int... days) {
        WritableNativeArray data = new WritableNativeArray();
        for (long time : times) {
            data.pushMap(reminder(time, days));
        }
        JsPromise reset = new JsPromise();
        module.resetNotifies(data, bondedWatch().getString("uuid"), "com.watch.app", "print", reset);
        return reset.value;
    }

    @Test
    public void resetNotifiesSchedulesEachTimeAndStoresTheSetting() {
        long now = System.currentTimeMillis();
        // Two times, one and two hours ahead, give two alarms. The stored JSON keeps the uuid and
        // weekdays [1,2] under WearEngineNotifySettings, and getAll returns the same string.
        assertEquals(2, resetNotifies(new long[] {now + 3_600_000L, now + 7_200_000L}, 1, 2));
        assertEquals(2, alarms().getScheduledAlarms().size());
        String stored = NotificationStorage.fromContext(app).getByKey("WearEngineNotifySettings");
        assertTrue(stored, stored.contains("\"uuid\":\"watch-uuid-1\"") && stored.contains("\"ds\":[1,2]"));
        assertEquals(stored, NotificationStorage.fromContext(app).getAll().get("WearEngineNotifySettings"));

        // If earlier alarms survived there would be three; the count of one shows the reset
        // replaced them.
        assertEquals("a reset cancels the earlier alarms", 1, resetNotifies(new long[] {now + 1_800_000L}, 3));
        assertEquals(1, alarms().getScheduledAlarms().size());
    }

    private int today() {
        // Maps Calendar's DAY_OF_WEEK, Sunday 1 to Saturday 7, onto 0 to 6, the numbering the
        // weekDays arrays use here; Wednesday 4 becomes 3.
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
    }

    private void fire() throws Exception {
        // getNextScheduledAlarm removes the alarm from the shadow's list, unlike
        // peekNextScheduledAlarm. Idling runs the receiver that the sent PendingIntent reaches.
        alarms().getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertRearmedForTomorrow(long time) {
        // The expected trigger is the given time with seconds and milliseconds zeroed and one day
        // added; 10:15:42.500 today becomes 10:15:00.000 tomorrow.
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(time);
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        next.add(Calendar.DATE, 1);
        assertEquals(next.getTimeInMillis(), alarms().peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void aReminderOnAnAllowedDaySendsTheTipAndEveryReminderRearms() throws Exception {
        long now = System.currentTimeMillis();
        // (today() + 1) % 7 is tomorrow's number, wrapping Saturday 6 to Sunday 0, so this firing
        // falls on a day that is not allowed.
        resetNotifies(new long[] {now}, (today() + 1) % 7);
        fire();
        assertTrue("another weekday sends nothing", watch.inbox.isEmpty());
        assertRearmedForTomorrow(now);

        resetNotifies(new long[] {now}, today());
        fire();
        assertEquals("{\"type\":\"notify\",\"data\":{\"tips\":\"该喝水了\"}}", watch.inbox.get(0));
        assertEquals("com.watch.app", watch.inboxPackages.get(0));
        assertRearmedForTomorrow(now);
        // The weekday is read from the JVM's clock, which stays on today.
        SystemClock.setCurrentTimeMillis(alarms().peekNextScheduledAlarm().triggerAtTime);
        fire();
        assertEquals("the next day's firing sends again", 2, watch.inbox.size());
    }

    @Test
    public void staleFiringsAndAnAppNotRunningFollowTheRules() throws Exception {
        long now = System.currentTimeMillis();
        // Six minutes back is 360,000 ms, past the five-minute limit, so the firing is dropped.
        resetNotifies(new long[] {now - 6 * 60_000L}, today());
        fire();
        assertTrue("a firing over five minutes late sends nothing", watch.inbox.isEmpty());

        // With the peer not running the firing sends nothing at first; after peerRunning becomes
        // true, the delayed retry delivers one tip without another alarm firing.
        watch.peerRunning = false;
        resetNotifies(new long[] {now}, today());
        fire();
        assertTrue(watch.inbox.isEmpty());
        watch.peerRunning = true;
        waitFor(() -> !watch.inbox.isEmpty());
        assertEquals("201 is pinged again after 2 s", 1, watch.inbox.size());
    }

    @Test
    public void bootRearmsTheStoredTimesAndTheNextDayReachesTheWatch() throws Exception {
        NotifySetting setting = new NotifySetting();
        // The setting has the shape resetNotifies stores: one time a day back (86,400,000 ms), all
        // weekdays 0 to 6, the bonded uuid and the package.
        setting.setTs(java.util.Arrays.asList(System.currentTimeMillis() - 86_400_000L));
        setting.setDs(java.util.Arrays.asList(0, 1, 2, 3, 4, 5, 6));
        setting.setUuid(bondedWatch().getString("uuid"));
        setting.setPkg("com.watch.app");
        NotificationStorage.fromContext(app).store("WearEngineNotifySettings", new com.google.gson.Gson().toJson(setting));
        // Nothing is scheduled before the boot broadcast, so any alarm fired next comes from
        // handling the boot.
        assertNull(alarms().getNextScheduledAlarm());
        // setPackage limits the broadcast to this app; idling the main looper runs its receiver.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        fire();
        assertTrue("yesterday's time fires at once and is dropped", watch.inbox.isEmpty());
        // The clock is moved to the rearmed trigger, so that firing is on time and exactly one tip
        // arrives.
        SystemClock.setCurrentTimeMillis(alarms().peekNextScheduledAlarm().triggerAtTime);
        fire();
        assertEquals(1, watch.inbox.size());
    }
}
