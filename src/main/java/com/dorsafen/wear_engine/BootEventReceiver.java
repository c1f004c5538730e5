/*
 * Rebuilds the water-reminder alarms from the notification setting that NotifyService stored. On
 * any broadcast it reads the setting JSON from NotificationStorage and turns each stored timestamp
 * into a Notification with a fixed tip text. It hands the list to NotifyService.scheduleNotifies.
 * A missing or empty setting, or an empty timestamp list, schedules nothing.
 */
package com.dorsafen.wear_engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;

import java.util.LinkedList;
import java.util.List;

public class BootEventReceiver extends BroadcastReceiver {
    // 通知配置存储
    private final static String NOTIFY_SETTING_KEY = "WearEngineNotifySettings";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotifySetting oldSettings = null;
        String oldSettingsJson;
        oldSettingsJson = NotificationStorage.fromContext(context)
                .getByKey(NOTIFY_SETTING_KEY);
        if (oldSettingsJson != null && !oldSettingsJson.isEmpty()) {
            oldSettings = new Gson().fromJson(oldSettingsJson, NotifySetting.class);
        } else {
            Log.i("NotifyService", "get old NotifySetting empty");
        }
        if (oldSettings != null) {
            // Timestamps are epoch milliseconds. A time already in the past fires at once;
            // NotifyService.onReceive then rearms it for tomorrow and drops it as stale.
            List<Long> ts = oldSettings.getTs();
            if (ts != null && !ts.isEmpty()) {
                List<Notification> list = new LinkedList<>();
                for (int i=0; i<ts.size();i++) {
                    Notification notify = new Notification();
                    // Every rebuilt notification gets this same fixed tip text.
                    notify.setTips("该喝水啦～");
                    notify.setTime(ts.get(i));
                    list.add(notify);
                }
                try {
                    // scheduleNotifies already skips failing items one by one, so this catch only
                    // sees failures outside its loop.
                    NotifyService.scheduleNotifies(context, list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
