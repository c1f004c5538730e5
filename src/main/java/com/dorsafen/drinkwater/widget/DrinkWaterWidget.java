/*
 * An AppWidgetProvider that redraws the drink widget and handles its broadcasts. onReceive turns
 * ACTION_AUTO_UPDATE into onUpdate for every widget of this provider. It passes ACTION_TASK extras
 * to HeadlessJsTaskLocalNew and then plays the selected drinking sound. onUpdate renders on a
 * background thread, first with a full update and then with a partial update after doDelayRender,
 * and schedules the daily refresh again. onEnabled creates the pending work and onDisabled cancels
 * it.
 */
package com.dorsafen.drinkwater.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;

import com.dorsafen.drinkwater.R;
import com.dorsafen.drinkwater.widget.bridge.HeadlessJsTaskLocalNew;

public class DrinkWaterWidget extends AppWidgetProvider {

    /**
     * WidgetJsTaskWorker's queue is kept alive by the pending work. The daily refresh and the
     * pending work of onEnabled/onDisabled are all kept under WIDGET_KEY.
     */
    public static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                       int[] appWidgetIds) {

        //创建新线程处理Widget
        new Thread(){
            @Override
            public void run(){
                // One views object serves both passes: the full update goes out first, and then
                // the result of doDelayRender is merged into each widget with
                // partiallyUpdateAppWidget.
                DrinkWaterWidgetView views = new DrinkWaterWidgetView(context, true);
                for (int appWidgetId : appWidgetIds) {
                    appWidgetManager.updateAppWidget(appWidgetId, views.getViews());
                }
                views.doDelayRender();
                for (int appWidgetId : appWidgetIds) {
                    appWidgetManager.partiallyUpdateAppWidget(appWidgetId, views.getViews());
                }

                // This runs on every update, so the next-midnight refresh is re-timed from the
                // current moment each time.
                DrinkWaterHelper.startDailyRefreshWork(context, DrinkWaterHelper.WIDGET_KEY);
            }
        }.start();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super.onReceive runs first, so the framework's update, enable and disable callbacks fire
        // before the custom actions below are checked.
        super.onReceive(context, intent);
        RemoteLogReporter.loadUUID(context);
        try {
            String action = intent.getAction();
            Log.d("Widget", "on " + action);

            if (DrinkWaterHelper.ACTION_AUTO_UPDATE.equals(action)) {
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, DrinkWaterWidget.class));
                // Gets the ids of every placed instance of this provider, so one broadcast
                // refreshes all of them.
                this.onUpdate(context, manager, appWidgetIds);
            }

            if(DrinkWaterHelper.ACTION_TASK.equals(action)){
                Bundle data = intent.getExtras();
                // A task broadcast without extras is ignored. Any exception in this method is
                // logged.
                if(data == null) return;
                HeadlessJsTaskLocalNew task = new HeadlessJsTaskLocalNew(context);
                task.startTask(data);
                // The sound plays after the task has started, using the drinkingSound value from
                // the same extras.
                playSoundEffect(context, data);
            }
        } catch (Exception e){
            Log.e("Widget", "onReceive error", e);
        }
    }

    @Override
    public void onUpdate(Context context, final AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        try {
            updateAppWidget(context, appWidgetManager, appWidgetIds);
        } catch (Exception e){
            Log.e("Widget", "onUpdate error", e);
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        DrinkWaterHelper.checkAndStartPendingWork(context, DrinkWaterHelper.WIDGET_KEY);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        DrinkWaterHelper.cancelPendingWork(context, DrinkWaterHelper.WIDGET_KEY);
    }

    /**
     * A drinkingSound of 1 to 9 picks water_1 to water_9; 0, a missing key or any other value
     * plays nothing. Errors, including a null from create, are swallowed.
     */
    public static void playSoundEffect(Context ctx, Bundle data){
        try {
            int drinkingSound = data.getInt("drinkingSound", 0);
            MediaPlayer mp = null;
            switch (drinkingSound){
                case 1:
                    mp = MediaPlayer.create(ctx, R.raw.water_1);
                    break;
                case 2:
                    mp = MediaPlayer.create(ctx, R.raw.water_2);
                    break;
                case 3:
                    mp = MediaPlayer.create(ctx, R.raw.water_3);
                    break;
                case 4:
                    mp = MediaPlayer.create(ctx, R.raw.water_4);
                    break;
                case 5:
                    mp = MediaPlayer.create(ctx, R.raw.water_5);
                    break;
                case 6:
                    mp = MediaPlayer.create(ctx, R.raw.water_6);
                    break;
                case 7:
                    mp = MediaPlayer.create(ctx, R.raw.water_7);
                    break;
                case 8:
                    mp = MediaPlayer.create(ctx, R.raw.water_8);
                    break;
                case 9:
                    mp = MediaPlayer.create(ctx, R.raw.water_9);
                    break;
            }
            if(mp != null) {
                // The player releases itself when playback ends, because no reference to it is
                // kept after this method returns.
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.reset();
                        mp.release();
                    }
                });
                mp.start();
            }
        } catch (Exception e){
        }
    }
}
