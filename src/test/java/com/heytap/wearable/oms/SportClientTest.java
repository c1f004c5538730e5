/*
 * Exercises the OMS SDK clients on the watch side, with OmsHost installing the service package and
 * reporting the watch feature. Sensor tests set SimulatedWatch statics and trigger
 * McuSensorManager sampling. Query tests fill fields of the returned HealthService, call a client
 * method and collect the result callback into an array that waitFor polls. The last two tests
 * cover timing: a request left unacknowledged and a lost service binding, both driven by advancing
 * the main looper's clock.
 */
package com.heytap.wearable.oms;

import static com.dorsafen.drinkwater.JsPromise.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.wear.SimulatedWatch;
import android.app.wear.sensor.McuSensorManager;
import android.os.Looper;

import com.heytap.health.HealthService;
import com.heytap.wearable.oms.common.Status;
import com.heytap.wearable.oms.internal.DailyHealthDataParcelable;
import com.heytap.wearable.oms.internal.EcgDataParcelable;
import com.heytap.wearable.oms.internal.HeartRateParcelable;
import com.heytap.wearable.oms.internal.WearableApiManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SportClientTest {

    private Application app;
    private HealthService health;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        health = OmsHost.install(app, true);
    }

    @Test
    public void heartRateListeningDeliversTheWatchsRateUntilRemoved() throws Exception {
        List<SportHearRateEvent> events = new ArrayList<>();
        SportClient.OnHeartRateChangedListener2 listener = event -> events.add(event);
        SportClient sport = Wearable.getSportClient(app);
        // The interval 5 passed here must come back from the event's getInterval.
        sport.addHeartRateListener(listener, 5);
        SimulatedWatch.heartRate = 88f;
        // Each sample pushes one reading, so the listener gets 88 with interval 5.
        McuSensorManager.getInstance().sample();
        assertTrue(waitFor(() -> !events.isEmpty()));
        assertEquals(88f, events.get(0).getValue(), 0f);
        assertEquals(5, events.get(0).getInterval());

        sport.removeHeartRateListener(listener);
        // After removal, another sample runs and the looper is idled, yet the list still holds
        // only the first event.
        McuSensorManager.getInstance().sample();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
    }

    @Test
    public void dailyActivityDeliversTheTotalsOfTheWatch() throws Exception {
        // The totals are a serialized Proto.HealthTotalResponse; the listener must get the five
        // fields in the order step, distance, calorie, floor, exercise.
        SimulatedWatch.dailyTotals = Proto.HealthTotalResponse.newBuilder().setTotalStep(8000)
                .setTotalDistance(5600).setTotalCalorie(320).setTotalFloor(12).setTotalExercise(45).build().toByteArray();
        List<int[]> totals = new ArrayList<>();
        Wearable.getSportClient(app).addDailyActivityListener(event -> totals.add(new int[] {
                event.getStep(), event.getDistance(), event.getCalorie(), event.getFloor(), event.getExercise()}));
        assertTrue(waitFor(() -> !totals.isEmpty()));
        assertArrayEquals(new int[] {8000, 5600, 320, 12, 45}, totals.get(0));
    }

    @Test
    public void wristDetectionReportsOnAndOffTheWrist() throws Exception {
        List<Integer> results = new ArrayList<>();
        WristClient wrist = Wearable.getWristClient(app);
        assertTrue(wrist.registerWristDetectionListener(event -> results.add(event.getResult())));
        SimulatedWatch.wristResult = 1;
        // Each request reports the current wristResult, 1 then 0, and both reach the listener in
        // that order.
        assertTrue(wrist.getRequestWristDetectionResult());
        SimulatedWatch.wristResult = 0;
        wrist.getRequestWristDetectionResult();
        assertTrue(waitFor(() -> results.size() == 2));
        assertEquals(List.of(1, 0), results);
    }

    @Test
    public void sleepEcgAndDailyHealthQueriesReturnWhatTheHealthServiceHolds() throws Exception {
        health.recentHeartRate = new HeartRateParcelable(1700000000, 68, Status.SUCCESS);
        health.ecg = new EcgDataParcelable("ecg-1", 1700000000, 1700000030, 30, 0, 0, 66, 1f, null, null, Status.SUCCESS);
        health.sleep.put(12, new byte[] {1, 2, 3});
        // Entries are stored under keys 12 and 25; querySleepData(10, 20) must return only the
        // bytes stored under 12.
        health.sleep.put(25, new byte[] {4});
        health.dailyHealth.add(new DailyHealthDataParcelable(100, 3000, 120, 2100));
        // Of the two records, only the one with 3000 steps must come back from the query over 0 to
        // 200.
        health.dailyHealth.add(new DailyHealthDataParcelable(500, 9000, 360, 6300));
        SportClient sport = Wearable.getSportClient(app);
        Object[] results = new Object[4];
        // All four queries run at once; each callback fills its own slot, and waitFor ends when
        // none of them is null.
        sport.getRecentlyHeartRate().setResultCallback(r -> results[0] = r);
        sport.queryEcgData().setResultCallback(r -> results[1] = r);
        sport.querySleepData(10, 20).setResultCallback(r -> results[2] = r);
        sport.getDailyActivityDetailData(0, 200).setResultCallback(r -> results[3] = r);
        assertTrue(waitFor(() -> results[0] != null && results[1] != null && results[2] != null && results[3] != null));

        assertEquals(68, ((HeartRateData) results[0]).getHeartRate());
        assertEquals("ecg-1", ((ElectorData) results[1]).getEcgId());
        assertArrayEquals(new byte[] {1, 2, 3}, ((SportSleepData) results[2]).getSleepData());
        List<DailyHealthDataParcelable> days = ((DailyHealthDataList) results[3]).getDataList();
        assertEquals(1, days.size());
        assertEquals(3000, days.get(0).getStep());
    }

    @Test
    public void omsVersionPackageInfoAndOpenedUrlsAnswerWhatTheWatchHolds() throws Exception {
        health.nodeOmsVersion = 3;
        health.watchAppVersionCode = 7;
        health.watchAppVersionName = "1.7";
        CapabilityClient capability = Wearable.getCapabilityClient(app);
        Object[] results = new Object[3];
        capability.getOmsVersion(health.nodeId).setResultCallback(r -> results[0] = r);
        capability.getPackageInfo(health.nodeId).setResultCallback(r -> results[1] = r);
        // The URL has an upper-case scheme and a mixed-case rest; the service must record it with
        // only the scheme lowered.
        capability.tryOpenUrl(health.nodeId, "HTTPS://example.com/Drink?Cup=A").setResultCallback(r -> results[2] = r);
        assertTrue(waitFor(() -> results[0] != null && results[1] != null && results[2] != null));
        assertEquals("only the scheme is lowered", List.of("https://example.com/Drink?Cup=A"), health.openedUrls);
        assertEquals(3, ((CapabilityOmsVersion) results[0]).getNodeVersion());
        assertEquals(7, ((CapabilityPackageInfo) results[1]).getVersionCode());
        assertEquals("1.7", ((CapabilityPackageInfo) results[1]).getVersionName());
    }

    @Test
    public void aRequestTheServiceNeverAcknowledgesEndsAtItsTimeOut() throws Exception {
        health.acknowledging = false;
        Status[] status = new Status[1];
        Wearable.getCapabilityClient(app).checkInstalled(health.nodeId).setResultCallback(s -> status[0] = s);
        // Waiting for a pending callback makes sure the request is registered before 16 s of
        // looper time runs, so its timeout can end it with the code 3015.
        assertTrue(waitFor(() -> !WearableApiManager.getInstance(app).getPendingCallbacks().isEmpty()));
        ShadowLooper.idleMainLooper(16, TimeUnit.SECONDS);
        assertTrue(waitFor(() -> status[0] != null));
        assertEquals(3015, status[0].getStatusCode());
    }

    @Test
    public void whenTheServiceGoesAwayNodesAreToldAndItReconnects() throws Exception {
        List<Boolean> connected = new ArrayList<>();
        Wearable.getNodeClient(app).addListener(new NodeClient.OnNodeChangedListener() {
            @Override public void onPeerConnected(Node node) { connected.add(true); }
            @Override public void onPeerDisconnected(Node node) { connected.add(false); }
        });
        assertTrue(waitFor(() -> connected.size() == 1));
        // The host's part: the health app's process dies.
        shadowOf(app).getBoundServiceConnections().get(0)
                .onServiceDisconnected(new android.content.ComponentName("com.heytap.wearable.oms.service", "HealthService"));
        assertTrue(waitFor(() -> connected.size() == 2));
        // Listeners see connected, then disconnected, then connected again once 10 s of looper
        // time lets the reconnect run; only the new binding remains recorded.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(waitFor(() -> connected.size() == 3));
        assertEquals(List.of(true, false, true), connected);
        assertEquals("the lost binding is dropped", 1, shadowOf(app).getBoundServiceConnections().size());
    }
}
