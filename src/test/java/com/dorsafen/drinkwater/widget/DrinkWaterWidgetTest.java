/*
 * Tests the drink-water home-screen widget under Robolectric, with the zh-rCN locale and native
 * graphics so bitmaps hold real pixels. Widget data is JSON stored under the key "widget" in the
 * group.com.dorsafen.DrinkWater preferences, written either by render() or through the
 * RNWidgetCenter native module. render() places a widget or broadcasts DRINK_AUTO_UPDATE to the
 * provider, waits for the rendering thread, and returns the view the shadow AppWidgetManager
 * built. Tests read texts, visibilities and drawable resource ids, lay the view out at the
 * provider's minimum size, and sample pixels of the liquid bitmap.
 */
package com.dorsafen.drinkwater.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsafen.drinkwater.JsPromise;
import com.dorsafen.drinkwater.MainActivity;
import com.dorsafen.drinkwater.R;
import com.dorsafen.drinkwater.widget.bridge.RNWidgetCenterModule;
import com.facebook.react.JsSide;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrinkWaterWidgetTest {

    private Application app;
    private AppWidgetManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        manager = AppWidgetManager.getInstance(app);
        // JsSide.tasks is static, so entries left by another test would shift the indexes the
        // silent-mode test reads.
        JsSide.tasks.clear();
    }

    /** The liquid as the widget paints it once the delayed render has run. */
    private Bitmap liquid() {
        // Builds a new view set and applies it standalone. vessel_progress then holds the painted
        // liquid, which must be a BitmapDrawable or the cast fails.
        DrinkWaterWidgetView views = new DrinkWaterWidgetView(app, false);
        View applied = views.getViews().apply(app, null);
        return ((BitmapDrawable) ((ImageView) applied.findViewById(R.id.vessel_progress)).getDrawable()).getBitmap();
    }

    /**
     * extra is spliced in just before the closing brace, so it must start with a comma. target and
     * total are in the widget's unit, and dateTime is in epoch milliseconds. The milkTea drink
     * carries realAmount 360 beside amount 350.
     */
    static String json(float target, float total, long dateTime, String extra) {
        return "{\"vessel\":{\"source\":\"resources_vessels_babybottlewidgetfg\",\"liquidSource\":\"resources_vessels_babybottlewidgetwaterarea\","
                + "\"liquid\":\"#2196F3\",\"top\":0,\"bottom\":60,\"height\":60,\"drinkMode\":0},"
                + "\"status\":{\"dateTime\":" + dateTime + ",\"target\":" + target + ",\"totalAmount\":" + total + "},"
                + "\"drinkings\":[{\"key\":\"plainWater\",\"amount\":150,\"icon\":\"resources_drinkings_plainwater\"},"
                + "{\"key\":\"coffee\",\"amount\":250,\"icon\":\"resources_drinkings_coffee\"},"
                + "{\"key\":\"milkTea\",\"amount\":350,\"realAmount\":360,\"icon\":\"resources_drinkings_milkytea\"},"
                + "{\"key\":\"milk\",\"amount\":450,\"icon\":\"resources_drinkings_milk\"}],"
                + "\"plantingStatus\":{\"has\":true,\"color\":\"#43A047\",\"rate\":0.3},"
                + "\"badges\":{\"vessel\":3,\"daka\":true,\"planting\":true,\"setting\":false},"
                + "\"style\":{\"background\":\"resources_widget_blue_widgetbground\",\"daka\":\"resources_widget_blue_widgeticondaka48x48\","
                + "\"undo\":\"resources_widget_blue_widgeticonundo48x48\",\"plant\":\"resources_widget_blue_widgeticonplant48x48\","
                + "\"plantUndergoing\":\"resources_widget_blue_widgeticonplantundergoing48x48\","
                + "\"button\":\"resources_widget_blue_widgeticondrinkbutton48x48\",\"buttonBackground\":\"resources_widget_blue_widgeticondrinkbg48x48\","
                + "\"colors\":{\"foreground\":\"#0D47A1\",\"remainder\":\"#5C6BC0\"}},"
                + "\"unit\":\"ml\",\"unitSign\":\"ml\"" + extra + "}";
    }

    /** Places a widget, or renders the placed one again, and waits for the render thread. */
    private View render(int widgetId, String data) throws Exception {
        // A null data leaves whatever is already stored, so a re-render shows the earlier data, or
        // the defaults if nothing is stored.
        if (data != null) {
            app.getSharedPreferences("group.com.dorsafen.DrinkWater", Context.MODE_PRIVATE)
                    .edit().putString("widget", data).commit();
        }
        // widgetId 0 places a new widget; any other id re-renders that placed widget through the
        // provider's update broadcast.
        if (widgetId == 0) {
            widgetId = shadowOf(manager).createWidget(DrinkWaterWidget.class, R.layout.drink_water_widget);
        } else {
            app.sendBroadcast(new Intent("DRINK_AUTO_UPDATE").setClass(app, DrinkWaterWidget.class));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Threads still carrying Java's default "Thread-N" name are taken to be the render work.
        // After 300 ms for them to start, each is joined for up to 5 s, and the main looper is
        // idled again to apply what they posted.
        Thread.sleep(300);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("Thread-")) {
                thread.join(5000);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(manager).getViewFor(widgetId);
    }

    static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    static int visibility(View widget, int id) {
        return widget.findViewById(id).getVisibility();
    }

    static int drawable(View widget, int id) {
        return shadowOf(((ImageView) widget.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Lays the widget out at the provider's minimum size: every row lies inside it. */
    private void everyRowShowsAtTheMinimumSize(View widget) throws Exception {
        XmlResourceParser info = app.getResources().getXml(R.xml.drink_water_widget_info);
        // Advances the parser to the first start tag, the root of the provider info, whose
        // attributes include minWidth and minHeight.
        while (info.next() != XmlResourceParser.START_TAG) {
        }
        // Values come back in the order of the array, 0 for minWidth and 1 for minHeight.
        // getDimensionPixelSize converts them to pixels, with 0 as the fallback.
        TypedArray size = app.obtainStyledAttributes(Xml.asAttributeSet(info),
                new int[] {android.R.attr.minWidth, android.R.attr.minHeight});
        widget.measure(View.MeasureSpec.makeMeasureSpec(size.getDimensionPixelSize(0, 0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.getDimensionPixelSize(1, 0), View.MeasureSpec.EXACTLY));
        widget.layout(0, 0, widget.getMeasuredWidth(), widget.getMeasuredHeight());
        size.recycle();
        Rect inside = new Rect(0, 0, widget.getWidth(), widget.getHeight());
        for (int id : new int[] {R.id.total_amount, R.id.remainder, R.id.drinking_0, R.id.drinking_1, R.id.drinking_2,
                R.id.drinking_3, R.id.undo, R.id.daka, R.id.plant, R.id.more, R.id.setting}) {
            Rect bounds = new Rect();
            // getDrawingRect gives a view's bounds in its own coordinates, and
            // offsetDescendantRectToMyCoords moves them into the widget's, so each row can be
            // compared with the whole area. A row fails if it has no size or reaches past an edge;
            // the message names its id and bounds.
            widget.findViewById(id).getDrawingRect(bounds);
            ((ViewGroup) widget).offsetDescendantRectToMyCoords(widget.findViewById(id), bounds);
            assertTrue(app.getResources().getResourceEntryName(id) + " " + bounds, !bounds.isEmpty() && inside.contains(bounds));
        }
    }

    @Test
    public void withoutDataShowsTheDefaults() throws Exception {
        // With nothing stored, the widget is expected to use the blue style icons, amounts of 100
        // for the first drink and 400 for the fourth, and no badges.
        View widget = render(0, null);
        everyRowShowsAtTheMinimumSize(widget);
        assertEquals(R.drawable.resources_widget_blue_widgeticonundo48x48, drawable(widget, R.id.undo_icon));
        assertEquals(R.drawable.resources_widget_blue_widgeticondaka48x48, drawable(widget, R.id.daka_icon));
        assertEquals(R.drawable.resources_widget_blue_widgeticondrinkbg48x48, drawable(widget, R.id.drinking_2_background));
        assertEquals(R.drawable.resources_widget_blue_widgeticondrinkbutton48x48, drawable(widget, R.id.drinking_2_button));
        assertEquals("100", text(widget, R.id.drinking_0_amount));
        assertEquals("400", text(widget, R.id.drinking_3_amount));
        assertEquals(View.INVISIBLE, visibility(widget, R.id.daka_badge));
        assertEquals(View.INVISIBLE, visibility(widget, R.id.setting_badge));
        assertEquals(View.INVISIBLE, visibility(widget, R.id.vessel_badge));
        assertEquals("撤销", text(widget, R.id.undo_text));
    }

    @Test
    public void dataFromJsShowsAmountsLiquidIconsAndBadges() throws Exception {
        View widget = render(0, null);
        ReactInstanceManager instance = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();
        // Creating the React context in the background and idling the main looper makes the native
        // module available from the instance.
        instance.createReactContextInBackground();
        shadowOf(Looper.getMainLooper()).idle();
        RNWidgetCenterModule module = (RNWidgetCenterModule) instance.getNativeModule("RNWidgetCenter");
        module.setWidgetData(json(2000, 500, System.currentTimeMillis(), ""), new JsPromise());
        widget = render(placedWidgetId(), null);
        everyRowShowsAtTheMinimumSize(widget);

        // A target of 2000 with 500 drunk gives 500 shown and 2000 - 500 = 1500 remaining.
        assertEquals("500", text(widget, R.id.total_amount));
        assertEquals("1500", text(widget, R.id.remainder));
        assertEquals("ml", text(widget, R.id.remainder_right_label));
        assertEquals(R.drawable.resources_drinkings_coffee, drawable(widget, R.id.drinking_1_icon));
        assertEquals(R.drawable.resources_widget_blue_widgeticonplantundergoing48x48, drawable(widget, R.id.plant_icon));
        assertEquals("150", text(widget, R.id.drinking_0_amount));
        assertEquals(View.VISIBLE, visibility(widget, R.id.vessel_badge));
        assertEquals("3", text(widget, R.id.vessel_badge_value));
        assertEquals(View.VISIBLE, visibility(widget, R.id.plant_badge));
        assertEquals(View.INVISIBLE, visibility(widget, R.id.setting_badge));
        Bitmap liquid = liquid();
        // A quarter filled, 500 / 2000, puts the liquid's top edge at 60 - 15 = 45 in a vessel 60
        // high, so row 44 must be transparent and row 46 the liquid colour.
        assertEquals(Color.TRANSPARENT, liquid.getPixel(10, 44));
        assertEquals(Color.parseColor("#2196F3"), liquid.getPixel(10, 46));
    }

    private int placedWidgetId() {
        return manager.getAppWidgetIds(new android.content.ComponentName(app, DrinkWaterWidget.class))[0];
    }

    @Test
    public void dataFromAnEarlierDayShowsZeroAndEnglishLabelsShow() throws Exception {
        // Exactly 24 hours back lands on yesterday, so today's total reads 0 and the whole target
        // of 2000 remains.
        long yesterday = System.currentTimeMillis() - 24 * 3600 * 1000L;
        // lang en must switch the labels to English even though the resources are zh-rCN.
        View widget = render(0, json(2000, 500, yesterday, ",\"lang\":\"en\""));
        assertEquals("0", text(widget, R.id.total_amount));
        assertEquals("2000", text(widget, R.id.remainder));
        // With yesterday's data the plain plant icon is expected, not the plantUndergoing one
        // shown for today's data.
        assertEquals(R.drawable.resources_widget_blue_widgeticonplant48x48, drawable(widget, R.id.plant_icon));
        assertEquals("Undo", text(widget, R.id.undo_text));
        assertEquals("Remaining", text(widget, R.id.remainder_left_label));
    }

    @Test
    public void normalModeButtonsOpenMainWithTheirLink() throws Exception {
        View widget = render(0, json(2000, 500, System.currentTimeMillis(), ""));
        widget.findViewById(R.id.drinking_2).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // drinking_2 is milkTea. Its link must carry realAmount 360 rather than amount 350,
        // followed by further parameters after the final &.
        assertTrue(opened.getDataString().startsWith("widget://add?key=milkTea&amount=360&"));
    }

    @Test
    public void silentModeButtonsStartTheWidgetTaskAndPlayTheSound() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every media source reports a duration of 100 s and no preparation delay, so playback can
        // start; each new player's shadow is collected so players can be counted.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100_000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        // With silentFunction true, the buttons are expected to hand tasks to JS instead of
        // opening MainActivity; drinkingSound 3 travels with the add task.
        View widget = render(0, json(2000, 500, System.currentTimeMillis(), ",\"silentFunction\":true,\"drinkingSound\":3"));
        widget.findViewById(R.id.drinking_1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the add plays its sound", 1, players.size());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        widget.findViewById(R.id.undo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the undo carries no sound", 1, players.size());

        // The add and the undo make two tasks, in that order; each entry holds the task name first
        // and its parameters second.
        assertEquals(2, JsSide.tasks.size());
        assertEquals("WidgetTask", JsSide.tasks.get(0)[0]);
        ReadableMap add = (ReadableMap) JsSide.tasks.get(0)[1];
        assertEquals("add", add.getString("type"));
        assertEquals("coffee", add.getString("key"));
        assertEquals(250, add.getInt("amount"));
        assertEquals(3, add.getInt("drinkingSound"));
        assertEquals("undo", ((ReadableMap) JsSide.tasks.get(1)[1]).getString("type"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void rulesDayStartBadgeUnitsAndClamping() throws Exception {
        // The widget reads the real clock: a drink at 23:59 yesterday still counts today when the
        // day starts later than the minutes gone since midnight.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        // Minutes since local midnight: at 08:30 this is 510. A day start at 512 minutes has not
        // come yet, so the drink at 23:59 must count and show 500.
        long sinceMidnight = (System.currentTimeMillis() - midnight.getTimeInMillis()) / 60000;
        View widget = render(0, json(2000, 500, midnight.getTimeInMillis() - 60000,
                ",\"dayStartMinutes\":" + (sinceMidnight + 2)));
        assertEquals("500", text(widget, R.id.total_amount));

        // The clock reads 12:xx: the zone is set so that the local hour is 12.
        TimeZone zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // (36 - utcHour) % 24 is the offset that brings the UTC hour to 12. At 09 UTC it is 27 %
        // 24 = 3, and 9 + 3 = 12. At 20 UTC it is 16, and 20 + 16 = 36, which is 12 on the next
        // day.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+" + (36 - utcHour) % 24));
        try {
            widget = render(placedWidgetId(), json(2000, 1300, System.currentTimeMillis(), ""));
            // 1300 of 2000 is 65%, below 70%. 1400 is exactly 70%, which shows the badge at 12:00.
            assertEquals("below 70% the badge waits for 18:00", View.INVISIBLE, visibility(widget, R.id.daka_badge));
            widget = render(placedWidgetId(), json(2000, 1400, System.currentTimeMillis(), ""));
            assertEquals(View.VISIBLE, visibility(widget, R.id.daka_badge));
        } finally {
            // The default zone is process-wide, so it is restored even when an assertion fails.
            TimeZone.setDefault(zone);
        }

        // The replace drops the ml pair that the template writes, so the JSON holds only the oz
        // unit from extra. 70.26 drunk is past the target of 64.
        widget = render(placedWidgetId(), json(64, 70.26f, System.currentTimeMillis(), ",\"unit\":\"oz\",\"unitSign\":\"oz\"").replace("\"unit\":\"ml\",\"unitSign\":\"ml\",", ""));
        assertEquals("70.3", text(widget, R.id.total_amount));
        // oz amounts show one decimal: 70.26 becomes 70.3, and the remainder stays at 0.0 instead
        // of 64 - 70.26 = -6.26.
        assertEquals("0.0", text(widget, R.id.remainder));
        assertEquals("oz", text(widget, R.id.total_amount_label));
        Bitmap liquid = liquid();
        assertEquals("over the target the vessel is full", Color.parseColor("#2196F3"), liquid.getPixel(10, 0));
    }
}
