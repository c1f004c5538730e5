/*
 * Schedules the widget's refresh broadcasts and cancels the repeating one. startAlarm builds one
 * ACTION_AUTO_UPDATE intent aimed at DrinkWaterWidget and wraps it in two broadcast PendingIntents
 * with different request codes. The first drives an hourly repeating alarm that starts at the next
 * top of the hour. The second drives a single exact wakeup alarm at the next local midnight, set
 * only on API 19 and up. stopAlarm rebuilds the hourly PendingIntent with the same action,
 * component and request code and cancels it.
 */
package com.dorsafen.drinkwater.widget;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;

public class DrinkWaterAlarm {
    /**
     * Request code shared by startAlarm and stopAlarm, so both resolve to the same hourly
     * PendingIntent.
     */
    private final static int ALARM_ID = 0;
    /**
     * One hour, 3,600,000 ms, used both as the offset to the first firing and as the repeat
     * period.
     */
    private final static int INTERVAL_MILLIS = 1000 * 60 * 60;

    /**
     * Any exception here is logged and reported rather than thrown, so callers never see a
     * scheduling failure.
     */
    @SuppressLint({"DefaultLocale", "WrongConstant"})
    public static void startAlarm(Context context) {
        try {
            Intent intent = new Intent(context, DrinkWaterWidget.class);
            // deliver to the widget receiver even while the app is in the background
            intent.addFlags(0x01000000);
            intent.setAction(DrinkWaterHelper.ACTION_AUTO_UPDATE);

            AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Calendar calendar = Calendar.getInstance();
            // Zeroing minute, second and millisecond truncates to the start of the current hour,
            // and adding one interval gives the next top of the hour: 14:37:12 becomes 14:00:00,
            // then 15:00:00.
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            calendar.add(Calendar.MILLISECOND, INTERVAL_MILLIS);
            Log.d("Widget", "alarm " + calendar.getTime().toString());
            PendingIntent pending = PendingIntent.getBroadcast(context, ALARM_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            // RTC does not wake the device, so a firing during sleep is delivered when the device
            // next wakes.
            alarm.setRepeating(AlarmManager.RTC, calendar.getTimeInMillis(), INTERVAL_MILLIS, pending);

            Calendar midnight = Calendar.getInstance();
            midnight.set(Calendar.HOUR_OF_DAY, 0);
            midnight.set(Calendar.MINUTE, 0);
            midnight.set(Calendar.SECOND, 0);
            midnight.set(Calendar.MILLISECOND, 0);
            // Next local midnight: any time today is reset to 00:00:00.000 and moved one day
            // forward.
            midnight.add(Calendar.DATE, 1);
            Log.d("Widget", "alarm " + midnight.getTime().toString());
            // The request code differs from ALARM_ID, so this PendingIntent exists alongside the
            // hourly one even though both wrap the identical intent.
            PendingIntent midnightPending = PendingIntent.getBroadcast(context, 221010, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Exact wakeup delivery, allowed while idle from API 23, so the widget refreshes
                // right at the day change.
                alarm.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, midnight.getTimeInMillis(), midnightPending);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarm.setExact(AlarmManager.RTC_WAKEUP, midnight.getTimeInMillis(), midnightPending);
            }
        } catch (Exception e) {
            Log.e("Widget", "startAlarm error", e);
            RemoteLogReporter.log("startAlarmError", e.toString());
        }
    }

    /**
     * Rebuilds the hourly PendingIntent from the same component, action and ALARM_ID, then cancels
     * it; any exception is swallowed silently.
     */
    public static void stopAlarm(Context context) {
        try {
            Intent intent = new Intent(context, DrinkWaterWidget.class);
            intent.setAction(DrinkWaterHelper.ACTION_AUTO_UPDATE);
            PendingIntent pending = PendingIntent.getBroadcast(context, ALARM_ID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.cancel(pending);
        } catch (Exception ignored) {
        }
    }
}
