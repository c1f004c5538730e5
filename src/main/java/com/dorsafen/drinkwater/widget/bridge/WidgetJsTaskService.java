package com.dorsafen.drinkwater.widget.bridge;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.jstasks.HeadlessJsTaskConfig;
import com.dorsafen.drinkwater.R;

import java.util.Date;

import javax.annotation.Nullable;

public class WidgetJsTaskService extends LightHeadlessJsTaskService {
  /**
   * On Android O and later, creates a notification channel and moves the service to the foreground
   * with a notification.
   */
  @Override
  public void onCreate() {
    // Every exception here is swallowed without logging. A failure leaves the service running in
    // the background with no notification.
    try {
      Log.d("Widget", "service onCreate");
      super.onCreate();
      // Notification channels exist only from API 26 (O), so on older versions no channel is
      // created and no foreground notification is shown.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;

      NotificationChannel channel = new NotificationChannel("widget_channel", "Widget task", NotificationManager.IMPORTANCE_DEFAULT);
      NotificationManager manager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
      manager.createNotificationChannel(channel);

      Notification notification = new NotificationCompat.Builder(this,"widget_channel")
              .setContentTitle("柠檬喝水小组件")
              .setContentText("任务执行中")
              .build();

      // startForeground requires a nonzero notification id; the same id is used on every creation.
      startForeground(1119, notification);
    } catch(Exception e) {
    }
  }

  /**
   * drinkingSound values 1 to 9 each pick one bundled clip. 0, which is the default when the key
   * is absent, or any other value plays nothing. MediaPlayer.create returns null on failure, which
   * the null check covers. Any exception, such as from a null bundle, is swallowed.
   */
  protected void playSoundEffect(Bundle bundle) {
    try {
      MediaPlayer mediaPlayer = null;
      switch (bundle.getInt("drinkingSound", 0)) {
        case 1:
          mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.water_1);
          break;
        case 2:
          mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.water_2);
          break;
        case 3:
          mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.water_3);
          break;
        case 4:
          mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.water_4);
          break;
        case 5:
          mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.water_5);
          break;
        case 6:
          mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.water_6);
          break;
        case 7:
          mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.water_7);
          break;
        case 8:
          mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.water_8);
          break;
        case 9:
          mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.water_9);
          break;
      }
      if (mediaPlayer != null) {
        // Each player releases itself when playback completes, so no reference needs to be kept.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
          @Override
          public void onCompletion(MediaPlayer player) {
            player.reset();
            player.release();
          }
        });
        mediaPlayer.start();
      }
    } catch (Exception e) { }
  }

  @Override
  @Nullable
  protected HeadlessJsTaskConfig getTaskConfig(Intent intent) {
    try {
      Log.d("Widget", "service getTaskConfig " + intent);
      Bundle extras = intent.getExtras();
      if (extras != null) {
        // The extras are changed in place, so the JS arguments carry "time" as milliseconds since
        // the epoch. The sound plays before the task is even scheduled.
        extras.putLong("time", new Date().getTime());
        playSoundEffect(extras);
        return new HeadlessJsTaskConfig(
            "WidgetTask",
            Arguments.fromBundle(extras),
            15000,
            true
        );
      }
    } catch(Exception e) {
    }
    return null;
  }
}
