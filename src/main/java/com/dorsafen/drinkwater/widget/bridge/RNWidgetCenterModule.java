package com.dorsafen.drinkwater.widget.bridge;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.dorsafen.drinkwater.widget.DrinkWaterHelper;
import com.dorsafen.drinkwater.widget.DrinkWaterWidget;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * The JS side hands the widget its data here: the JSON is stored under "widget" in the shared
 * preferences the widget reads, and every placed widget is rendered again from it.
 */
public class RNWidgetCenterModule extends ReactContextBaseJavaModule {

  public RNWidgetCenterModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return "RNWidgetCenter";
  }

  @ReactMethod
  public void setWidgetData(String data, Promise promise) {
    Context context = getReactApplicationContext();
    context.getSharedPreferences(DrinkWaterHelper.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        .edit().putString(DrinkWaterHelper.WIDGET_KEY, data).apply();
    AppWidgetManager manager = AppWidgetManager.getInstance(context);
    int[] appWidgetIds = manager.getAppWidgetIds(new ComponentName(context, DrinkWaterWidget.class));
    DrinkWaterWidget.updateAppWidget(context, manager, appWidgetIds);
    promise.resolve(true);
  }
}
