/*
 * Robolectric tests for the drink-water widget: its broadcasts, its WorkManager work, its alarms,
 * its refresh service, its JS task service and its remote logging. Results are checked through
 * Robolectric shadows and through JsSide.tasks, which records each JS task that is started. Before
 * each test, setUp drops the WorkManager singleton and clears the recorded tasks, so earlier tests
 * leave nothing behind. The helpers send a broadcast, poll for named work and place a widget.
 * Timed steps advance the main looper's clock with idleMainLooper, while WorkManager's own threads
 * still need real sleeps between checks.
 */
package com.dorsafen.drinkwater.widget;

import static com.dorsafen.drinkwater.JsPromise.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.dorsafen.drinkwater.R;
import com.dorsafen.drinkwater.widget.bridge.WidgetJsTaskService;
import com.facebook.react.JsSide;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** WorkManager runs on the test's clock, so its delayed work can be reached. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "androidx.work")
public class WidgetRefreshTest {

    private Application app;
    /**
     * The shadow of this manager creates widget instances and returns their rendered views by
     * widget id.
     */
    private AppWidgetManager manager;

    @Before
    public void setUp() throws Exception {
        // WorkManager is a process-wide singleton; each test is a fresh process with its own app.
        for (String field : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            // Both private static fields are nulled, so the instance used here belongs to this
            // test's application and not to an earlier one.
            Field instance = WorkManagerImpl.class.getDeclaredField(field);
            instance.setAccessible(true);
            instance.set(null, null);
        }
        app = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(app);
        // Cleared so that index 0 in the assertions is the first task started by this test.
        JsSide.tasks.clear();
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action).setClass(app, DrinkWaterWidget.class));
        // sendBroadcast only queues the intent, and idling the main looper delivers it to the
        // receiver before this method returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether WorkManager comes to hold work of this name in this state (replaced work stays listed). */
    private boolean reaches(String uniqueName, WorkInfo.State expected) throws Exception {
        // Polls up to 300 times with a 50 ms sleep each pass, about 15 s of real time, and returns
        // true as soon as any listed WorkInfo has the state.
        for (int i = 0; i < 300; i++) {
            // Idling on each pass runs any callbacks WorkManager has posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            // get() blocks until WorkManager's background query of this unique name completes.
            for (WorkInfo info : WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueName).get()) {
                if (info.getState() == expected) {
                    return true;
                }
            }
            Thread.sleep(50);
        }
        return false;
    }

    private int placeWidget() throws Exception {
        // The shadow registers a widget of this provider with the given layout, and the ENABLED
        // broadcast then plays the first widget being added.
        int id = shadowOf(manager).createWidget(DrinkWaterWidget.class, R.layout.drink_water_widget);
        broadcast(AppWidgetManager.ACTION_APPWIDGET_ENABLED);
        return id;
    }

    @Test
    public void placingAWidgetEnqueuesThePendingWorkAndTheDailyRefreshWhichRunsWidgetTask() throws Exception {
        placeWidget();
        assertTrue(reaches("widget_pending_work", WorkInfo.State.ENQUEUED));
        assertTrue(reaches("widget_daily_work", WorkInfo.State.ENQUEUED));

        // WorkManager's threads run in real time while its delays run on the test's clock.
        for (int hours = 0; hours < 60 && JsSide.tasks.isEmpty(); hours++) {
            // One simulated hour per pass, up to 60 hours, lets the daily delay elapse whatever
            // time the test starts at, and the loop ends once any task is recorded.
            ShadowLooper.idleMainLooper(1, TimeUnit.HOURS);
            // The real sleep gives WorkManager's threads time to see the advanced clock and start
            // the work before the next check.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each recorded task is an array that holds the task name and then its data map.
        assertEquals("WidgetTask", JsSide.tasks.get(0)[0]);
        assertEquals("refresh", ((ReadableMap) JsSide.tasks.get(0)[1]).getString("type"));
        // The work stays RUNNING while its JS task is still open.
        assertTrue(reaches("widget_daily_work", WorkInfo.State.RUNNING));
        // The task ends at its 15 s time-out, as when JS does not finish it.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertTrue(reaches("widget_daily_work", WorkInfo.State.SUCCEEDED));
    }

    @Test
    public void removingTheLastWidgetCancelsThePendingWork() throws Exception {
        placeWidget();
        assertTrue(reaches("widget_pending_work", WorkInfo.State.ENQUEUED));
        // DISABLED is the broadcast for the last widget being removed, and the cancelled work
        // stays listed, so reaches can still find it.
        broadcast(AppWidgetManager.ACTION_APPWIDGET_DISABLED);
        assertTrue(reaches("widget_pending_work", WorkInfo.State.CANCELLED));
    }

    @Test
    public void alarmsBroadcastToTheWidgetWhichRendersAgain() throws Exception {
        int id = placeWidget();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        DrinkWaterAlarm.startAlarm(app);
        // startAlarm sets two alarms, and only their order in the list is not relied on.
        assertEquals(2, alarms.getScheduledAlarms().size());
        // The alarm with a positive interval is the repeating one, and the other has interval 0.
        ShadowAlarmManager.ScheduledAlarm hourly = alarms.getScheduledAlarms().get(0).interval > 0
                ? alarms.getScheduledAlarms().get(0) : alarms.getScheduledAlarms().get(1);
        assertEquals(AlarmManager.INTERVAL_HOUR, hourly.interval);
        // A zero remainder means the first run falls on a whole hour of epoch time, such as
        // 10:00:00.000 UTC, and not some minutes past it.
        assertEquals(0, hourly.triggerAtTime % AlarmManager.INTERVAL_HOUR);

        // commit writes synchronously, so the data is stored before the alarm fires and the widget
        // can show its total of 700.
        app.getSharedPreferences("group.com.dorsafen.DrinkWater", Context.MODE_PRIVATE).edit()
                .putString("widget", DrinkWaterWidgetTest.json(2000, 700, System.currentTimeMillis(), "")).commit();
        // Sending the alarm's PendingIntent directly has the same effect as the alarm going off.
        hourly.operation.send();
        assertTrue(waitFor(() -> "700".contentEquals(
                ((TextView) shadowOf(manager).getViewFor(id).findViewById(R.id.total_amount)).getText())));

        // Only the repeating alarm is cancelled, and the one-shot alarm stays scheduled.
        DrinkWaterAlarm.stopAlarm(app);
        assertEquals("the midnight alarm stays", 1, alarms.getScheduledAlarms().size());
        assertEquals(0, alarms.getScheduledAlarms().get(0).interval);
    }

    @Test
    public void serviceRendersAndKeepsItsRefreshAndCanBeStartedAndStopped() {
        ServiceController<DrinkWaterWidgetService> service =
                Robolectric.buildService(DrinkWaterWidgetService.class).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(AlarmManager.ELAPSED_REALTIME_WAKEUP, alarms.getNextScheduledAlarm().type);
        // The private handler is read by reflection to check that its message with code 1000 is
        // queued while the service lives.
        Handler refresh = ReflectionHelpers.getField(service.get(), "mUpdateHandler");
        assertTrue(refresh.hasMessages(1000));
        // Destroying the service must remove the queued message.
        service.destroy();
        assertFalse("no refresh stays queued", refresh.hasMessages(1000));

        // isRunning is false here because the shadow ActivityManager reports no running services
        // yet.
        assertFalse(DrinkWaterWidgetService.isRunning(app));
        DrinkWaterWidgetService.startService(app);
        assertEquals(DrinkWaterWidgetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // The service is registered as running through the shadow, so isRunning sees it and
        // startService skips the second start.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new android.content.ComponentName(app, DrinkWaterWidgetService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        assertTrue(DrinkWaterWidgetService.isRunning(app));
        DrinkWaterWidgetService.startService(app);
        assertNull("a running service is not started again", shadowOf(app).getNextStartedService());
        DrinkWaterWidgetService.stopService(app);
        assertEquals(DrinkWaterWidgetService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void jsTaskServiceRunsWidgetTaskWithTheExtrasPlaysTheSoundAndStopsWhenItEnds() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source gets a 100000 ms duration and no preparation delay, so the player can
        // reach STARTED.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // These extras are what the service hands to the WidgetTask.
        Intent intent = new Intent(app, WidgetJsTaskService.class).putExtra("type", "add").putExtra("key", "milk")
                .putExtra("amount", 250).putExtra("drinkingSound", 2);
        ServiceController<WidgetJsTaskService> service = Robolectric.buildService(WidgetJsTaskService.class, intent).create().startCommand(0, 1);
        // 1.5 s of main-looper time lets the service start both the task and the sound.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        ReadableMap data = (ReadableMap) JsSide.tasks.get(0)[1];
        assertEquals("WidgetTask", JsSide.tasks.get(0)[0]);
        assertEquals("milk", data.getString("key"));
        assertEquals(250, data.getInt("amount"));
        // A time value is added beside the intent's extras.
        assertTrue(data.getDouble("time") > 0);
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        // The service stays alive until the task's 15 s time-out, and then it stops itself.
        assertFalse(shadowOf(service.get()).isStoppedBySelf());
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void logPostsTheActionWithTheInstallsId() throws Exception {
        // The capacity of 1 is enough because each run takes its one body before the next post.
        BlockingQueue<String> bodies = new ArrayBlockingQueue<>(1);
        // Port 0 lets the system pick a free port, and the URL built from it below points the
        // reporter at this server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            // The body is form-encoded, and decoding it lets the contains checks match plain text
            // such as args=boom.
            bodies.add(URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
            // The length of 2 matches the two bytes of "ok".
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
        });
        server.start();
        System.setProperty("remote.log.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/drink/saveUserAction");
        try {
            String[] posted = new String[2];
            for (int run = 0; run < 2; run++) {
                // Clearing the static id makes the reporter act as after a restart, so the second
                // run must read the id back from preferences.
                ReflectionHelpers.setStaticField(RemoteLogReporter.class, "uuid", ""); // a new process
                broadcast("DRINK_AUTO_UPDATE");
                RemoteLogReporter.log("startAlarmError", "boom");
                // poll waits up to 10 s for the server to receive the post.
                posted[run] = bodies.poll(10, TimeUnit.SECONDS);
                assertTrue(posted[run], posted[run].contains("action=startAlarmError"));
                assertTrue(posted[run], posted[run].contains("args=boom"));
            }
            String stored = app.getSharedPreferences("group.com.dorsafen.DrinkWater", Context.MODE_PRIVATE).getString("widget_log_uuid", "");
            String id = new Gson().fromJson(stored, String.class);
            // The stored value is JSON, so decoding removes its quotes, and a decoded id that
            // differs from the stored text proves it was encoded.
            assertTrue(stored, id.length() > 30 && !id.equals(stored));
            // Both posts carry the same id, so the second run reused the stored one.
            assertTrue(posted[0], posted[0].contains("userUUID=" + id));
            assertTrue(posted[1], posted[1].contains("userUUID=" + id));
        } finally {
            // The server is stopped and the property cleared, so later tests never post to a
            // closed port.
            server.stop(0);
            System.clearProperty("remote.log.url");
        }
    }
}
