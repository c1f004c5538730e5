package com.dorsafen.drinkwater.widget.data;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one drink button: its drink key, the amount shown, the amount sent on a tap and
 * its icon's resource name.
 */
public class Drinking {
    @SerializedName("key")
    private String key;

    @SerializedName("amount")
    private Float amount;

    @SerializedName("realAmount")
    private Integer realAmount;

    @SerializedName("icon")
    private String icon;

    public String getKey() {
        return key;
    }

    public Float getAmount() {
        return amount;
    }

    public Integer getRealAmount() {
        return realAmount;
    }

    public String getIcon() {
        return icon;
    }
}
