/*
 * Keeps a home-screen widget refreshed. onCreate pushes fresh views at once and posts a delayed
 * message, so updateWidget runs again about every hour. Each start command also arms a wakeup
 * alarm that starts the service again ten minutes later. Static helpers check the running-service
 * list and start or stop the service.
 */
package com.dorsafen.drinkwater.widget;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DrinkWaterWidgetService extends Service {
    private static final int ALARM_DURATION = 1000 * 60 * 10;  // 10 min
    private static final int UPDATE_MESSAGE_ID = 1000;

    /**
     * Created in onCreate on the main thread, so the no-argument Handler delivers its messages on
     * the main looper. updateWidget needs it set before it posts.
     */
    private UpdateHandler mUpdateHandler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A one-shot alarm that starts this service again, which calls onStartCommand again and so
        // re-arms the alarm every ten minutes.
        AlarmManager am = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        Intent i = new Intent(getBaseContext(), DrinkWaterWidgetService.class);
        // The same request code and intent each time yield the same PendingIntent, so set replaces
        // the previous alarm instead of adding another.
        PendingIntent pi = PendingIntent.getService(getBaseContext(), 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + ALARM_DURATION, pi);
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createUpdateHandler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending hourly message so updateWidget is not called after the service is
        // gone.
        mUpdateHandler.removeCallbacksAndMessages(null);
    }

    private void createUpdateHandler() {
        mUpdateHandler = new UpdateHandler();
        updateWidget();
    }


    private void updateWidget() {
        Context context = getApplicationContext();
        DrinkWaterWidgetView views = new DrinkWaterWidgetView(context, false);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Updating by ComponentName applies the same views to every placed instance of the widget.
        appWidgetManager.updateAppWidget(new ComponentName(context, DrinkWaterWidget.class), views.getViews());

        Date date = new Date();
        // Example: at 10:45:30 this is 31000 + 15 * 60000 = 931000 ms, so the next run lands at
        // 11:01:01.
        long updateTime = (61 - date.getSeconds()) * 1000 + (60 - date.getMinutes()) * 60 * 1000;

        // Schedule the next refresh shortly after the start of the next hour
        Message msg = mUpdateHandler.obtainMessage();
        msg.what = UPDATE_MESSAGE_ID;
        mUpdateHandler.sendMessageDelayed(msg, updateTime);
    }

    @SuppressLint("HandlerLeak")
    protected final class UpdateHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_MESSAGE_ID) {
                updateWidget();
            }
        }
    }

    public static Set<String> services(Context context) {
        // At most 40 running services are returned, so a service beyond that count is not seen.
        List<ActivityManager.RunningServiceInfo> list =
                ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(40);

        Set<String> res = new HashSet<String>();
        for (ActivityManager.RunningServiceInfo info: list) {
            res.add(info.service.getClassName());
        }

        return res;
    }

    public static boolean isRunning(Context context) {
        return services(context).contains("com.dorsafen.drinkwater.widget.DrinkWaterWidgetService");
    }

    public static void startService(Context context) {
        try {
            // Starts the service only when its class name is absent from the list, and swallows
            // any exception from the lookup or the start.
            if (!isRunning(context)) {
                context.startService(new Intent(context, DrinkWaterWidgetService.class));
            }
        } catch (Exception e) {
            // ignore
        }
    }

    public static void stopService(Context context) {
        try {
            context.stopService(new Intent(context, DrinkWaterWidgetService.class));
        } catch (Exception e) {
            // ignore
        }
    }
}
