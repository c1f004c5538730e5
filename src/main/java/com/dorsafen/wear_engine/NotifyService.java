/*
 * Drives daily exact alarms that push a "notify" message to a paired wearable through WearEngine
 * P2P. resetNotify cancels the alarms for the previously stored setting, stores the new setting as
 * JSON, then schedules one alarm per Notification. Each alarm's request code is its time in
 * seconds cast to int, so scheduling, rearming and cancelling a given time all address the same
 * PendingIntent. On each firing, onReceive first rearms the alarm for the next day. It then drops
 * the firing if it is more than five minutes off its due time or on a weekday missing from the
 * setting. Otherwise it finds the connected bonded device by uuid, pings the app and sends. Those
 * steps run through the private Callback interface as asynchronous results arrive.
 */
package com.dorsafen.wear_engine;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.facebook.react.common.StandardCharsets;
import com.google.gson.Gson;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.wearengine.HiWear;
import com.huawei.wearengine.device.Device;
import com.huawei.wearengine.p2p.Message;
import com.huawei.wearengine.p2p.P2pClient;
import com.huawei.wearengine.p2p.PingCallback;
import com.huawei.wearengine.p2p.SendCallback;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class NotifyService extends BroadcastReceiver {

    /**
     * 86,400,000 ms; onReceive divides it by 24 and by 12 to get the 300,000 ms (five-minute)
     * tolerance.
     */
    private static int MS_ONE_DAY = 1000 * 60 * 60 * 24;

    // 通知配置存储
    private final static String NOTIFY_SETTING_KEY = "WearEngineNotifySettings";

    /**
     * Returns how many alarms scheduleNotifies set. The old setting is read and cancelled before
     * the new one is stored, because cancelling needs the old timestamps. If cancelling or storing
     * throws, the exception is printed and rethrown, and nothing new is scheduled.
     */
    public static int resetNotify(Context context, List<Notification> nList, NotifySetting setting) throws Exception {
        NotifySetting oldSettings = null;
        String oldSettingsJson;

        NotificationStorage nStorage = NotificationStorage.fromContext(context);

        oldSettingsJson = nStorage.getByKey(NOTIFY_SETTING_KEY);
        if (oldSettingsJson != null && !oldSettingsJson.isEmpty()) {
            oldSettings = new Gson().fromJson(oldSettingsJson, NotifySetting.class);
        } else {
            Log.i("NotifyService", "get old NotifySetting empty");
        }

        try {
            if (oldSettings != null) {
                cancelNotifies(context, oldSettings);
            }
            // The setting is stored before scheduling, so onReceive and BootEventReceiver see the
            // new weekdays and times even when some alarms fail to set.
            nStorage.store(NOTIFY_SETTING_KEY, new Gson().toJson(setting));
            return scheduleNotifies(context, nList);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    public static void cancelNotifies(Context context, NotifySetting setting) throws Exception {
        // Get the alarm service.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A null or empty timestamp list cancels nothing.
        List<Long> timers = setting.getTs();
        if (timers != null && !timers.isEmpty()) {
            for (Long msTime : timers) {
                try {
                    // Cancel the alarm for notification
                    Intent intent = new Intent(context, NotifyService.class);

                    // Same seconds-based request code as scheduleNotifies: 1,700,000,000,500 ms
                    // gives 1,700,000,000. Extras do not take part in PendingIntent matching, so
                    // the tips and time extras need not be repeated.
                    int id = (int) (msTime / 1000);
                    alarmManager.cancel(PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT));
                    Log.i("NotifyService", "cancelNotify time=" + id);
                } catch (Exception e) {
                    // Prints the log.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sets one exact wakeup alarm per notification and returns how many were set. A failing item
     * is printed and skipped. An empty list returns 0, and a null list throws NullPointerException
     * from the loop.
     */
    public static int scheduleNotifies(Context context, List<Notification> nList) throws Exception {
        // Get the alarm service.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int total = 0;
        for (Notification note : nList) {
            try {
                // Set the alarm for notification
                Intent intent = new Intent(context, NotifyService.class);
                intent.putExtra("tips", note.getTips());
                intent.putExtra("time", note.getTime());

                // Two times within the same second share an id, so the later one replaces the
                // earlier PendingIntent.
                int id = (int) (note.getTime() / 1000);
                // FLAG_UPDATE_CURRENT keeps an existing PendingIntent for this id and overwrites
                // its extras, so rescheduling a time updates its tips.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Allowed to fire during idle from API 23 so the reminder is not deferred;
                    // older versions use setExact.
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, note.getTime(), pendingIntent);
                } else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, note.getTime(), pendingIntent);
                }
                Log.i("NotifyService", "scheduleNotify time=" + id);
                total++;
            } catch (Exception e) {
                // Prints the log.
                e.printStackTrace();
            }
        }
        return total;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // get the intent param
        // 获取传递过来的参数
        String tips = intent.getStringExtra("tips");
        // An intent without a "time" extra yields 0, so its rearm uses the midnight hour and
        // minute of the epoch in the local zone.
        long time = intent.getLongExtra("time", 0);
        // A rearmed alarm carries the time it is due; a first firing is due at its original time.
        long due = intent.getLongExtra("due", time);
        // The rearm on the next line happens before every early return below, so a stale,
        // unconfigured or off-day firing still keeps the daily chain going.
        Log.i("NotifyService", "receiveNotify time=" + time/1000);
        // 重置下次时间
        rescheduleNotify(context, tips, time);
        // 判断是否超过5分钟，超过 5 分钟认为无效
        if (Math.abs(System.currentTimeMillis() - due) > (MS_ONE_DAY / 24 / 12)) {
            // Tolerance is 300,000 ms. A 08:30 alarm delivered at 08:36 is skipped. A past time
            // scheduled at boot fires immediately with due equal to its old time, so it is skipped
            // too.
            Log.w("NotifyService", "receive old notification");
            return;
        }

        NotifySetting notifySetting = null;
        String settingsJson;

        NotificationStorage nStorage = NotificationStorage.fromContext(context);

        // The setting is read fresh on each firing, so a resetNotify after scheduling changes the
        // weekday filter at once.
        settingsJson = nStorage.getByKey(NOTIFY_SETTING_KEY);
        if (settingsJson != null && !settingsJson.isEmpty()) {
            notifySetting = new Gson().fromJson(settingsJson, NotifySetting.class);
        } else {
            Log.w("NotifyService", "getNotifySetting empty");
            return;
        }
        List<Integer> days = notifySetting.getDs();
        if (days == null || days.isEmpty()) {
            Log.w("NotifyService", "getNotifySetting days is empty");
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so curDay is 0 to 6 with Sunday as
        // 0; on Tuesday 3 - 1 = 2, which ds must contain.
        int curDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        if (!days.contains(curDay)) {
            return;
        }
        sendNotify(context, notifySetting, tips);
    }

    /**
     * The next firing is tomorrow at the hour and minute of the original time, in the local zone.
     * For an original time of 08:30 firing on a Tuesday, it becomes Wednesday 08:30, carried as
     * the "due" extra that the five-minute check compares with. The request code and the "time"
     * extra stay the original time, so cancelNotifies still matches it.
     */
    private void rescheduleNotify(Context context, String tips, long time) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());

            Calendar timeCalendar = Calendar.getInstance();
            timeCalendar.setTime(new Date(time));

            // Only hour and minute come from the original time and seconds are zeroed, so an
            // original 08:30:45 rearms at 08:30:00.
            calendar.set(Calendar.HOUR_OF_DAY, timeCalendar.get(Calendar.HOUR_OF_DAY));
            calendar.set(Calendar.MINUTE, timeCalendar.get(Calendar.MINUTE));
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            // One day is always added to today, even when the original time of day is still ahead,
            // because this runs from the firing itself.
            calendar.add(Calendar.DATE, 1);

            // Get the alarm service.
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            Intent intent = new Intent(context, NotifyService.class);
            intent.putExtra("tips", tips);
            intent.putExtra("time", time);
            intent.putExtra("due", calendar.getTimeInMillis());
            // Same request code and "time" extra as the first scheduling, so the rearm replaces
            // that PendingIntent, and FLAG_UPDATE_CURRENT adds the "due" extra.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, (int) (time / 1000), intent, PendingIntent.FLAG_UPDATE_CURRENT);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            }
            Log.i("NotifyService", "reschedule next notify time=" + calendar.getTimeInMillis());
        } catch (Exception e) {
            // Prints the log.
            Log.w("NotifyService", "reSchedule notify error", e);
        }
    }

    /**
     * Serialises a NotifyMessage of type "notify" with the tips in its data map, then chains
     * lookup, ping and send. On ping result 201 it waits 2000 ms and pings once more; that second
     * ping sends only on 202 and never retries. Any other code, including -1, ends the chain
     * without sending.
     */
    private void sendNotify(Context context, NotifySetting setting, String tips) {
        try {
            NotifyMessage nMsg = new NotifyMessage();
            nMsg.setType("notify");
            Map<String, Object> data = new HashMap<>();
            data.put("tips", tips);
            nMsg.setData(data);
            String msgStr = new Gson().toJson(nMsg);

            Callback<Device> deviceCallback = new Callback<Device>() {
                @Override
                public void callback(Device device) {
                    Callback<Integer> pingAgainResult = new Callback<Integer>() {
                        @Override
                        public void callback(Integer errCode) {
                            // Guards against unboxing a null in the comparisons below.
                            if (errCode == null) {
                                return;
                            }
                            if (errCode == 202) { // 可达
                                // 发送信息
                                sendMsg(context, device, setting, msgStr);
                            }
                        }
                    };

                    Callback<Integer> pingCallback = new Callback<Integer>() {
                        @Override
                        public void callback(Integer errCode) {
                            if (errCode == null) {
                                return;
                            }
                            if (errCode == 201) { // 应用未安装或未启动
                                // A Timer runs its task on its own thread; cancelling from inside
                                // run makes this single task its last, so the thread ends.
                                final Timer timer = new Timer();
                                timer.schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        timer.cancel();
                                        pingDevice(context, device, setting, pingAgainResult);
                                    }
                                }, 2000);
                            } else if (errCode == 202) { // 可达
                                // 发送信息
                                sendMsg(context, device, setting, msgStr);
                            }
                        }
                    };
                    // 检测设备上应用是否在运行
                    pingDevice(context, device, setting, pingCallback);
                }
            };
            getBondedDevices(context, setting.getUuid(), deviceCallback);
        } catch (Exception e) {
            // Prints the log.
            e.printStackTrace();
        }
    }

    /**
     * Sends without tracking delivery: the result code is only logged and a failed send task only
     * prints. Peer package and fingerprint come from the stored setting, and the payload is the
     * JSON in UTF-8 bytes.
     */
    private void sendMsg(Context context, Device device, NotifySetting settings, String msgStr) {
        // 发送通知，不关心是否送达
        SendCallback msgSendCallback = new SendCallback() {
            // Sending progress.
            @Override
            public void onSendProgress(long progress) {

            }

            // Sending status.
            @Override
            public void onSendResult(int resultCode) {
                Log.i("NotifyService", "sendMsg resultCode:" + resultCode);
            }
        };

        try {
            P2pClient p2pClient = HiWear.getP2pClient(context);
            p2pClient.setPeerPkgName(settings.getPkg());
            p2pClient.setPeerFingerPrint(settings.getPrint());
            Message.Builder builder = new Message.Builder();
            builder.setPayload(msgStr.getBytes(StandardCharsets.UTF_8));
            p2pClient.send(device, builder.build(), msgSendCallback)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        e.printStackTrace();
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the ping result code through cb. A failed ping call or an exception is reported as
     * -1, which neither callback in sendNotify acts on.
     */
    private void pingDevice(Context context, Device device, NotifySetting setting, Callback<Integer> cb) {
        try {
            P2pClient p2pClient = HiWear.getP2pClient(context);
            p2pClient.setPeerPkgName(setting.getPkg());
            PingCallback pingCallback = new PingCallback() {
                //  Ping the application installation status of the device.
                @Override
                public void onPingResult(int errCode) {
                    // 返回结果：
                    // 200：应用已安装且已启动
                    // 201：应用未安装或未启动
                    // 202：应用已安装且可达
                    // 其他：内部错误
                    Log.i("NotifyService", "pingDevice errCode:" + errCode);
                    cb.callback(errCode);
                }
            };
            p2pClient.ping(device, pingCallback)
                    //  When the ping function is successfully invoked, the onSuccess method is called.
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                        }
                    })
                    // When the ping function fails to be invoked, the onFailure method is called.
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            cb.callback(-1);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            cb.callback(-1);
        }
    }

    /**
     * Passes cb the first bonded device that is connected and whose uuid equals the given one. A
     * null list, no match, a failed query or an exception all pass null.
     */
    private void getBondedDevices(Context context, String uuid, Callback<Device> cb) {
        try {
            HiWear.getDeviceClient(context).getBondedDevices()
                    .addOnSuccessListener(new OnSuccessListener<List<Device>>() {
                        @Override
                        public void onSuccess(List<Device> devices) {
                            if (devices != null) {
                                for (int i=0; i<devices.size(); i++) {
                                    Device device = devices.get(i);
                                    if (device != null && device.isConnected() && device.getUuid() != null && device.getUuid().equals(uuid)) {
                                        cb.callback(device);
                                        return;
                                    }
                                }
                            }
                            cb.callback(null);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            e.printStackTrace();
                            cb.callback(null);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            cb.callback(null);
        }
    }

    /**
     * Single-method result hook used to chain the asynchronous WearEngine steps in sendNotify.
     */
    private interface Callback<T> {
        void callback(T result);
    }

}
