/*
 * Shared widget helpers for calendar arithmetic, number formatting for display units, and
 * WorkManager scheduling of WidgetJsTaskWorker. startWork and startDailyRefreshWork both first
 * call checkAndStartPendingWork, which makes sure a work item with a long delay exists under
 * widgetType + "_pending_work", and only then enqueue their own request. The daily refresh is
 * unique under widgetType + "_daily_work" and is replaced on each call. cancelPendingWork removes
 * only the pending work.
 */
package com.dorsafen.drinkwater.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.common.util.concurrent.ListenableFuture;
import com.dorsafen.drinkwater.widget.bridge.WidgetJsTaskWorker;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class DrinkWaterHelper {
    public static final String ACTION_TASK = "com.dorsafen.drinkwater.widget.task";
    public static final String ACTION_AUTO_UPDATE = "DRINK_AUTO_UPDATE";

    public static final String LOG_TAG = "DrinkWaterWidget";
    public static final String SHARED_PREFERENCES_NAME = "group.com.dorsafen.DrinkWater";
    public static final String UUID_KEY = "widget_log_uuid";
    public static final String WIDGET_KEY = "widget";

    /**
     * Compares year and day of year in the default time zone, so 31 Dec and 1 Jan of the next year
     * count as different days.
     */
    public static boolean isSameDay(Date date1, Date date2){
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        return cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)
                && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
    }

    /**
     * Clears the hour, minute, second and millisecond in the default time zone, so 14:35 on a day
     * becomes 00:00:00.000 of that same day.
     */
    public static Date toDayBegin(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Adds one calendar day and keeps the time of day, so toDayBegin(toNextDay(now)) is the coming
     * midnight.
     */
    public static Date toNextDay(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, 1);
        return calendar.getTime();
    }

    /**
     * A null unit or "ml" rounds to a whole number, so 249.6 gives "250"; any other unit keeps one
     * decimal, so 8.46 gives "8.5". A null value throws when it is unboxed.
     */
    public static String formatUnitValue(String unit, Float value){
        if(unit == null || unit.equals("ml")){
            return String.valueOf(Math.round(value));
        }
        return String.valueOf(Math.round(value * 10) / 10f);
    }

    public static void startWork(Context ctx, String widgetType, Bundle data){
        Data.Builder builder = new Data.Builder();
        // Only String, Integer, Long and Boolean extras are copied; keys of any other type, and
        // keys with null values, are dropped without notice.
        for (String key : data.keySet()) {
            Object value = data.get(key);
            if (value instanceof String) {
                builder.putString(key, (String) value);
            } else if (value instanceof Integer) {
                builder.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                builder.putLong(key, (Long) value);
            } else if (value instanceof Boolean) {
                builder.putBoolean(key, (Boolean) value);
            }
        }

        // Makes sure the pending work exists before this request is enqueued; the request itself
        // is not unique, so each call adds another run.
        DrinkWaterHelper.checkAndStartPendingWork(ctx, widgetType);

        OneTimeWorkRequest updateRequest = new OneTimeWorkRequest.Builder(WidgetJsTaskWorker.class)
                .setInputData(builder.build())
                .build();
        WorkManager.getInstance(ctx).enqueue(updateRequest);
    }

    public static void startDailyRefreshWork(Context ctx, String widgetType) {
        try {
            String workName = widgetType + "_daily_work";
            Data data = new Data.Builder()
                    .putString("type", "refresh")
                    .build();

            Date now = new Date();
            // Milliseconds until the next local midnight. At 23:00 this is 3,600,000, and adding
            // 1000 gives 3,601,000, so the refresh runs just after the date changes.
            long nextRefreshDelayMs = DrinkWaterHelper.toDayBegin(DrinkWaterHelper.toNextDay(now)).getTime() -  now.getTime();
            nextRefreshDelayMs += 1000; //delay 1s

            DrinkWaterHelper.checkAndStartPendingWork(ctx, widgetType);

            OneTimeWorkRequest updateRequest = new OneTimeWorkRequest.Builder(WidgetJsTaskWorker.class)
                    .setInitialDelay(nextRefreshDelayMs, TimeUnit.MILLISECONDS)
                    .setInputData(data)
                    .build();
            // REPLACE cancels any earlier daily request with this name, so repeated calls leave
            // only one request, timed from the latest call.
            WorkManager.getInstance(ctx)
                    .enqueueUniqueWork(workName, ExistingWorkPolicy.REPLACE, updateRequest);

            Log.d(DrinkWaterHelper.LOG_TAG, "startDailyRefreshWork " + workName + " " + nextRefreshDelayMs);
        } catch (Exception e) {
            Log.e(DrinkWaterHelper.LOG_TAG, "startDayRefreshWork error", e);
        }
    }

    public static void checkAndStartPendingWork(Context ctx, String widgetType) {
        try{
            String workName = widgetType + "_pending_work";
            ListenableFuture<List<WorkInfo>> workInfos = WorkManager.getInstance(ctx)
                    .getWorkInfosForUniqueWork(workName);

            // get() blocks until WorkManager answers; an empty list counts as nothing pending.
            List<WorkInfo> list = workInfos.get();
            // Only enqueued when no unfinished work exists under this name. KEEP leaves an
            // existing one untouched.
            boolean pending = false;
            for (WorkInfo info : list) {
                pending |= !info.getState().isFinished();
            }
            if (!pending) {
                Data data = new Data.Builder()
                        .putString("type", "refresh")
                        .build();

                // placeholder work far in the future that keeps the widget's work queue alive
                long nextRefreshDelayDays = 5000;

                OneTimeWorkRequest updateRequest = new OneTimeWorkRequest.Builder(WidgetJsTaskWorker.class)
                        .setInitialDelay(nextRefreshDelayDays, TimeUnit.DAYS)
                        .setInputData(data)
                        .build();

                WorkManager.getInstance(ctx)
                        .enqueueUniqueWork(workName, ExistingWorkPolicy.KEEP, updateRequest);
            }
        } catch (Exception e){
            Log.e(DrinkWaterHelper.LOG_TAG, "checkAndStartPendingWork error", e);
        }
    }

    /**
     * Cancels only the pending work for widgetType; a daily refresh under widgetType +
     * "_daily_work" stays enqueued.
     */
    public static void cancelPendingWork(Context ctx, String widgetType) {
        try{
            String workName = widgetType + "_pending_work";
            WorkManager.getInstance(ctx).cancelUniqueWork(workName);
        } catch (Exception e){
            Log.e(DrinkWaterHelper.LOG_TAG, "cancelPendingWork error", e);
        }
    }
}
