package com.dorsafen.common_module;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class CommonUtil {

    /** The app's resources in the given language, such as "en" or "zh-Hans". */
    public static Resources getLocalizedResources(Context context, String lang) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(lang));
        return context.createConfigurationContext(configuration).getResources();
    }
}
