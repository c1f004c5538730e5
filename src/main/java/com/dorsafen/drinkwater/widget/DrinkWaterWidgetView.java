package com.dorsafen.drinkwater.widget;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.facebook.react.views.imagehelper.ResourceDrawableIdHelper;
import com.google.gson.Gson;
import com.dorsafen.common_module.CommonUtil;
import com.dorsafen.drinkwater.MainActivity;
import com.dorsafen.drinkwater.R;
import com.dorsafen.drinkwater.widget.data.Drinking;
import com.dorsafen.drinkwater.widget.data.PlantingStatus;
import com.dorsafen.drinkwater.widget.data.Status;
import com.dorsafen.drinkwater.widget.data.Vessel;
import com.dorsafen.drinkwater.widget.data.WidgetData;
import com.dorsafen.drinkwater.widget.data.WidgetStyle;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DrinkWaterWidgetView {

    private final Context mContext;
    private RemoteViews mViews;
    private WidgetData mWidgetData;
    /**
     * When true, buildViews skips the per-pixel liquid tint; doDelayRender adds it to mViews
     * afterwards.
     */
    private final boolean delayRender;

    public RemoteViews getViews() {
        return mViews;
    }

    /**
     * The order matters: buildViews reads mWidgetData, so the data is loaded first; if loading
     * fails, the views are built with defaults only.
     */
    public DrinkWaterWidgetView(Context context, boolean delayRender) {
        this.mContext = context;
        this.delayRender = delayRender;
        loadWidgetData();
        buildViews();
    }

    /**
     * Resets mWidgetData, then parses the stored JSON into it; a missing entry gives null data,
     * which Gson turns into null. Any exception is only logged, so callers never see a load
     * failure.
     */
    private void loadWidgetData() {
        mWidgetData = null;
        try {
            //加载sharePreferences
            SharedPreferences sharedPreferences = mContext.getSharedPreferences(DrinkWaterHelper.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
            if (sharedPreferences != null) {
                //获取数据
                String data = sharedPreferences.getString(DrinkWaterHelper.WIDGET_KEY, null);
                //解析数据
                mWidgetData = new Gson().fromJson(data, WidgetData.class);
                if (mWidgetData != null) {
                    // The day is taken to start dayStartMinutes after midnight: with 240, both now
                    // and the stored status time are moved back four hours before isSameDay
                    // compares them, so 02:00 still counts as the previous day.
                    int minutes = mWidgetData.getDayStartMinutes() == null ? 0 : mWidgetData.getDayStartMinutes();
                    long millis = minutes * 60 * 1000L;
                    // On a new day only the drunk total and the planting flag are cleared in
                    // memory; nothing is written back to preferences here.
                    if (!DrinkWaterHelper.isSameDay(new Date(new Date().getTime() - millis), new Date(mWidgetData.getStatus().getDateTime() - millis))) {
                        //刷新数据时，日期不一样，目前只修改了饮水量和浇水的数据
                        mWidgetData.getStatus().setTotalAmount(0F);
                        mWidgetData.getPlantingStatus().setHas(false);
                    }
                    //18点之前且饮水未达到目标的70%时，不显示打卡徽章
                    if (mWidgetData.getBadges().getDaka() && new Date().getHours() < 18) {
                        // For example, 1200 of a 2000 target is 0.6, so at 15:00 the badge is
                        // hidden, while at 19:00 it stays.
                        if (mWidgetData.getStatus().getTotalAmount() * 1F / mWidgetData.getStatus().getTarget() < 0.7F) {
                            mWidgetData.getBadges().setDaka(false);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.d("Widget", "load data error: ", e);
        }
    }

    private void buildViews() {
        if (mViews == null) {
            mViews = new RemoteViews(mContext.getPackageName(), R.layout.drink_water_widget);
        }
        // One timestamp is shared by every URI built in this pass.
        long now = new Date().getTime();
        //设置单位数据
        String unit = "ml";
        String unitSign = "ml";
        WidgetStyle style = null;
        //如果有数据
        if (mWidgetData != null) {
            style = mWidgetData.getStyle();
            unit = mWidgetData.getUnit() == null ? "ml" : mWidgetData.getUnit();
            unitSign = mWidgetData.getUnitSign() == null ? "ml" : mWidgetData.getUnitSign();
        }
        //设置主要背景色
        if (style != null) {
            mViews.setInt(R.id.main, "setBackgroundResource", loadResource(style.getBackground()));
        }
        //设置分割线颜色
        if (style != null) {
            // Unlike foreground and remainder below, the separator colour has a fallback when the
            // style does not name one.
            String separatorColorString = style.getColors().get("separator");
            if (separatorColorString == null) {
                separatorColorString = "#7797AA";
            }
            mViews.setInt(R.id.separator, "setBackgroundColor", Color.parseColor(separatorColorString));
        }
        //如果开启设置静默喝水
        int silentMode = 0;
        // A null silent flag counts as off, so buttons then open the app instead of broadcasting.
        if (mWidgetData != null) {
            Boolean isSilentMode = mWidgetData.getSilentFunction();
            if (isSilentMode != null && isSilentMode) {
                silentMode = 1;
            }
        }
        //设置字体颜色
        if (style != null) {
            // The style's colours map must hold foreground and remainder entries, because these
            // two get no default before Color.parseColor.
            int foreground = Color.parseColor(style.getColors().get("foreground"));
            mViews.setTextColor(R.id.total_amount, foreground);
            mViews.setTextColor(R.id.total_amount_label, foreground);
            mViews.setTextColor(R.id.undo_text, foreground);
            mViews.setTextColor(R.id.daka_text, foreground);
            mViews.setTextColor(R.id.plant_text, foreground);
            mViews.setTextColor(R.id.drinking_0_amount, foreground);
            mViews.setTextColor(R.id.drinking_1_amount, foreground);
            mViews.setTextColor(R.id.drinking_2_amount, foreground);
            mViews.setTextColor(R.id.drinking_3_amount, foreground);
            mViews.setTextColor(R.id.more_text, foreground);
            mViews.setTextColor(R.id.setting_text, foreground);
            int remainder = Color.parseColor(style.getColors().get("remainder"));
            mViews.setTextColor(R.id.remainder_left_label, remainder);
            mViews.setTextColor(R.id.remainder, remainder);
            mViews.setTextColor(R.id.remainder_right_label, remainder);
        }
        //设置多语言
        String lang = mWidgetData != null ? mWidgetData.getLang() : null;
        Resources rs = mContext.getResources();
        // An empty language or "system" keeps the context's own resources; any other code loads
        // resources for that locale, and the labels below are read from them.
        if (lang != null && !lang.isEmpty() && !lang.equals("system")) {
            rs = CommonUtil.getLocalizedResources(mContext, lang);
        }
        mViews.setTextViewText(R.id.undo_text, rs.getText(R.string.undo));
        mViews.setTextViewText(R.id.daka_text, rs.getText(R.string.daka));
        mViews.setTextViewText(R.id.plant_text, rs.getText(R.string.plant));
        mViews.setTextViewText(R.id.more_text, rs.getText(R.string.more));
        mViews.setTextViewText(R.id.setting_text, rs.getText(R.string.setting));
        mViews.setTextViewText(R.id.remainder_left_label, rs.getText(R.string.remain));
        //设置数据
        if (mWidgetData != null) {
            //数据
            Vessel vessel = mWidgetData.getVessel();
            Status status = mWidgetData.getStatus();
            // Both values are clamped: a total of 2300 against a 2000 target gives remainder 0 and
            // rate 1.
            float remainder = Math.max(0F, status.getTarget() - status.getTotalAmount());
            float rate = Math.max(0F, Math.min(1F, status.getTotalAmount() * 1F / status.getTarget()));
            // Worked example with top 20, bottom 120, vessel height 140 and 1500 of 2000 drunk:
            // rate 0.75 gives a liquid height of 75 and a new rate of (120 - 75) / 140 ≈ 0.32; in
            // countdown mode the height is 25 and the rate ≈ 0.68. That rate is the share of the
            // liquid image, from the top, that tintLiquid clears.
            int height = vessel.getBottom() - vessel.getTop();
            if (vessel.getDrinkMode() == 1) {
                //杯子为倒计模式
                height = (int) (height * (1 - rate));
            } else {
                height = (int) (height * rate);
            }
            //修改液体高度
            rate = (vessel.getBottom() - height) * 1F / vessel.getHeight();
            //徽章
            mViews.setViewVisibility(R.id.vessel_badge, View.INVISIBLE);
            // A nonzero vessel badge count is shown as text; zero leaves the badge hidden.
            if (mWidgetData.getBadges().getVessel() != 0) {
                mViews.setViewVisibility(R.id.vessel_badge, View.VISIBLE);
                mViews.setCharSequence(R.id.vessel_badge_value, "setText", mWidgetData.getBadges().getVessel() + "");
            }
            //水杯液体
            if (vessel.getLiquidSource() != null && !delayRender) {
                Bitmap bitmap = tintLiquid(vessel.getLiquidSource(), vessel.getLiquid(), rate);
                mViews.setImageViewBitmap(R.id.vessel_progress, bitmap);
            }
            //水杯主体
            mViews.setImageViewResource(R.id.vessel, loadResource(mWidgetData.getVessel().getSource()));
            //已经饮水
            mViews.setCharSequence(R.id.total_amount, "setText", DrinkWaterHelper.formatUnitValue(unit, status.getTotalAmount()));
            //剩余饮水
            mViews.setCharSequence(R.id.remainder, "setText", DrinkWaterHelper.formatUnitValue(unit, remainder));
            //单位
            mViews.setCharSequence(R.id.total_amount_label, "setText", unitSign);
            //单位
            mViews.setCharSequence(R.id.remainder_right_label, "setText", unitSign);
        }
        //图层点击事件
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(String.format("widget://vessel?time=%d", now)));
        // Every PendingIntent uses request code 0, but each Intent carries a different data URI
        // (host, index and time), so Android treats them as distinct and buttons do not overwrite
        // each other's action.
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        mViews.setOnClickPendingIntent(R.id.vessel, pendingIntent);
        //撤销按钮
        if (style != null) {
            mViews.setImageViewResource(R.id.undo_icon, loadResource(style.getUndo()));
        }
        //静默喝水
        if (silentMode != 0) {
            Intent undoIntent = new Intent(mContext, DrinkWaterWidget.class);
            undoIntent.setAction(DrinkWaterHelper.ACTION_TASK);
            Uri data = Uri.parse(String.format("widget://undo?time=%d", now));
            undoIntent.setData(data);
            Bundle bundle = new Bundle();
            bundle.putString("type", "undo");
            undoIntent.putExtras(bundle);
            pendingIntent = PendingIntent.getBroadcast(mContext, 0, undoIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
            mViews.setOnClickPendingIntent(R.id.undo, pendingIntent);
        } else {
            Intent undoIntent = new Intent(mContext, MainActivity.class);
            undoIntent.setAction(Intent.ACTION_VIEW);
            undoIntent.setData(Uri.parse(String.format("widget://undo?time=%d", now)));
            pendingIntent = PendingIntent.getActivity(mContext, 0, undoIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
            mViews.setOnClickPendingIntent(R.id.undo, pendingIntent);
        }
        //打卡
        if (style != null) {
            mViews.setImageViewResource(R.id.daka_icon, loadResource(style.getDaka()));
        }
        mViews.setViewVisibility(R.id.daka_badge, View.INVISIBLE);
        // The check-in badge appears only when data exists and its flag survived the before-18:00
        // check in loadWidgetData.
        if (mWidgetData != null && mWidgetData.getBadges().getDaka()) {
            mViews.setViewVisibility(R.id.daka_badge, View.VISIBLE);
        }
        Intent dakaIntent = new Intent(mContext, MainActivity.class);
        dakaIntent.setAction(Intent.ACTION_VIEW);
        dakaIntent.setData(Uri.parse(String.format("widget://daka?time=%d", now)));
        pendingIntent = PendingIntent.getActivity(mContext, 0, dakaIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        mViews.setOnClickPendingIntent(R.id.daka, pendingIntent);
        //植物
        mViews.setViewVisibility(R.id.plant_badge, View.INVISIBLE);
        mViews.setViewVisibility(R.id.plant_progress, View.GONE);
        mViews.setImageViewResource(R.id.plant_icon, style != null ? loadResource(style.getPlant()) : R.drawable.icon_plant_index);
        if (mWidgetData != null) {
            if (mWidgetData.getBadges().getPlanting()) {
                mViews.setViewVisibility(R.id.plant_badge, View.VISIBLE);
            }
            PlantingStatus plantingStatus = mWidgetData.getPlantingStatus();
            if (plantingStatus.getHas()) {
                mViews.setImageViewResource(R.id.plant_icon, style != null ? loadResource(style.getPlantUndergoing()) : R.drawable.icon_plant_undergoing_index);
                mViews.setViewVisibility(R.id.plant_progress, View.VISIBLE);
                mViews.setInt(R.id.plant_progress_inner, "setBackgroundColor", Color.parseColor(plantingStatus.getColor()));
                // The mask bar shows the part still to grow: a planting rate of 0.3 gives progress
                // round(100 - 30) = 70 out of 100.
                mViews.setProgressBar(R.id.plant_progress_mask, 100, Math.round(100F - plantingStatus.getRate() * 100F), false);
            }
        }
        Intent plantIntent = new Intent(mContext, MainActivity.class);
        plantIntent.setAction(Intent.ACTION_VIEW);
        plantIntent.setData(Uri.parse(String.format("widget://plant?time=%d", now)));
        pendingIntent = PendingIntent.getActivity(mContext, 0, plantIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        mViews.setOnClickPendingIntent(R.id.plant, pendingIntent);
        //饮水按钮
        List<Drinking> drinkings = null;
        if (mWidgetData != null) {
            drinkings = mWidgetData.getDrinkings();
        }
        // Each inner list holds, in order, the clickable root, icon, amount text, background and
        // button image of one drink slot; the loop reads them by these positions.
        List<List<Integer>> drinkingIds = Arrays.asList(
                Arrays.asList(R.id.drinking_0, R.id.drinking_0_icon, R.id.drinking_0_amount, R.id.drinking_0_background, R.id.drinking_0_button),
                Arrays.asList(R.id.drinking_1, R.id.drinking_1_icon, R.id.drinking_1_amount, R.id.drinking_1_background, R.id.drinking_1_button),
                Arrays.asList(R.id.drinking_2, R.id.drinking_2_icon, R.id.drinking_2_amount, R.id.drinking_2_background, R.id.drinking_2_button),
                Arrays.asList(R.id.drinking_3, R.id.drinking_3_icon, R.id.drinking_3_amount, R.id.drinking_3_background, R.id.drinking_3_button)
        );
        for (int i = 0; i < drinkingIds.size(); i++) {
            List<Integer> ids = drinkingIds.get(i);
            // Defaults apply when there is no list entry for the slot: key "plainWater" and 100,
            // 200, 300 or 400 for slots 0 to 3.
            Float amount = (i + 1) * 100F;
            int realAmount = (i + 1) * 100;
            String key = "plainWater";
            if (drinkings != null && i < drinkings.size()) {
                Drinking drinking = drinkings.get(i);
                key = drinking.getKey();
                amount = drinking.getAmount();
                // The displayed amount comes from amount, while the click sends realAmount, which
                // falls back to the rounded amount, e.g. 250.6 gives 251.
                realAmount = drinking.getRealAmount() == null ? Math.round(amount) : drinking.getRealAmount();
                //饮料类型
                mViews.setImageViewResource(ids.get(1), loadResource(drinking.getIcon()));
            }
            //饮水按钮背景
            if (style != null) {
                mViews.setImageViewResource(ids.get(3), loadResource(style.getButtonBackground()));
                //饮水按钮
                mViews.setImageViewResource(ids.get(4), loadResource(style.getButton()));
            }
            //饮水量
            mViews.setCharSequence(ids.get(2), "setText", DrinkWaterHelper.formatUnitValue(unit, amount));
            String drinkUrl = String.format("widget://add?key=%s&amount=%d&time=%d&index=%d", key, realAmount, now, i);
            //静默喝水
            if (silentMode != 0) {
                Intent addIntent = new Intent(mContext, DrinkWaterWidget.class);
                addIntent.setAction(DrinkWaterHelper.ACTION_TASK);
                addIntent.setData(Uri.parse(drinkUrl));
                //传参
                Bundle bundle = new Bundle();
                bundle.putString("type", "add");
                bundle.putString("key", key);
                bundle.putInt("amount", realAmount);
                // The sound setting defaults to 0 when data or the value is missing.
                bundle.putInt("drinkingSound", mWidgetData != null && mWidgetData.getDrinkingSound() != null ? mWidgetData.getDrinkingSound() : 0);
                addIntent.putExtras(bundle);
                pendingIntent = PendingIntent.getBroadcast(mContext, 0, addIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
                mViews.setOnClickPendingIntent(ids.get(0), pendingIntent);
            } else {
                Intent addIntent = new Intent(mContext, MainActivity.class);
                addIntent.setAction(Intent.ACTION_VIEW);
                addIntent.setData(Uri.parse(drinkUrl));
                pendingIntent = PendingIntent.getActivity(mContext, 0, addIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
                mViews.setOnClickPendingIntent(ids.get(0), pendingIntent);
            }
        }
        //更多
        if (style != null) {
            mViews.setImageViewResource(R.id.more_background, loadResource(style.getButtonBackground()));
        }
        Intent moreIntent = new Intent(mContext, MainActivity.class);
        moreIntent.setAction(Intent.ACTION_VIEW);
        moreIntent.setData(Uri.parse(String.format("widget://more?time=%d", now)));
        pendingIntent = PendingIntent.getActivity(mContext, 0, moreIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        mViews.setOnClickPendingIntent(R.id.more, pendingIntent);
        //设置
        if (style != null) {
            mViews.setImageViewResource(R.id.setting_background, loadResource(style.getButtonBackground()));
        }
        mViews.setViewVisibility(R.id.setting_badge, View.INVISIBLE);
        if (mWidgetData != null) {
            Boolean settingBadge = mWidgetData.getBadges().getSetting();
            // A missing setting flag counts as true, so the badge shows unless it is explicitly
            // false.
            if (settingBadge == null || settingBadge) {
                mViews.setViewVisibility(R.id.setting_badge, View.VISIBLE);
            }
        }
        Intent settingIntent = new Intent(mContext, MainActivity.class);
        settingIntent.setAction(Intent.ACTION_VIEW);
        settingIntent.setData(Uri.parse(String.format("widget://setting?time=%d", now)));
        pendingIntent = PendingIntent.getActivity(mContext, 0, settingIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        mViews.setOnClickPendingIntent(R.id.setting, pendingIntent);
    }

    /**
     * Repeats the liquid-level calculation from buildViews and sets only the tinted bitmap on the
     * existing mViews; without data it does nothing.
     */
    public void doDelayRender() {
        //数据
        if (mWidgetData != null) {
            Vessel vessel = mWidgetData.getVessel();
            Status status = mWidgetData.getStatus();
            float rate = Math.max(0F, Math.min(1F, status.getTotalAmount() * 1F / status.getTarget()));
            int height = vessel.getBottom() - vessel.getTop();
            if (vessel.getDrinkMode() == 1) {
                //杯子为倒计模式
                height = (int) (height * (1 - rate));
            } else {
                height = (int) (height * rate);
            }
            //修改液体高度
            rate = (vessel.getBottom() - height) * 1F / vessel.getHeight();
            //水杯液体
            if (vessel.getLiquidSource() != null) {
                Bitmap bitmap = tintLiquid(vessel.getLiquidSource(), vessel.getLiquid(), rate);
                mViews.setImageViewBitmap(R.id.vessel_progress, bitmap);
            }
        }
    }

    /**
     * Resolves a drawable name from the JSON to a resource id through React Native's resource
     * helper.
     */
    private int loadResource(String resourceName) {
        return ResourceDrawableIdHelper.getInstance().getResourceDrawableId(mContext, resourceName);
    }

    /**
     * Decodes the drawable, makes a mutable ARGB_8888 copy, and paints it in the liquid colour
     * while keeping each pixel's alpha, so the image's shape becomes the liquid's outline. It
     * returns null if the drawable cannot be decoded or any step throws, such as an unparsable
     * colour.
     */
    private Bitmap tintLiquid(String source, String liquid, float rate) {
        try {
            Resources resource = mContext.getResources();
            int id = loadResource(source);
            Bitmap bitmap = BitmapFactory.decodeResource(resource, id);
            if (bitmap == null) {
                return null;
            }

            Bitmap tinted = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            int color = Color.parseColor(liquid);
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            // Rows above this offset are the empty part of the vessel: with a 200-pixel image and
            // rate 0.32, the top 64 rows become transparent.
            int offset = (int) (height * rate);

            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    if (i < offset) {
                        tinted.setPixel(j, i, Color.TRANSPARENT);
                        continue;
                    }
                    // Alpha is read from the untouched source bitmap, not from the copy being
                    // written.
                    int oldAlpha = Color.alpha(bitmap.getPixel(j, i));
                    tinted.setPixel(j, i, Color.argb(oldAlpha, r, g, b));
                }
            }
            return tinted;
        } catch (Exception e) {
            return null;
        }
    }
}
