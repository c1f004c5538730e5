package com.dorsafen.drinkwater.widget.data;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the vessel: its image and liquid-area image by resource name, the liquid colour,
 * the liquid's top and bottom rows and the image height in pixels, and drinkMode (1 counts down).
 */
public class Vessel {
    @SerializedName("source")
    private String source;

    @SerializedName("liquidSource")
    private String liquidSource;

    @SerializedName("liquid")
    private String liquid;

    @SerializedName("top")
    private Integer top;

    @SerializedName("bottom")
    private Integer bottom;

    @SerializedName("height")
    private Integer height;

    @SerializedName("drinkMode")
    private Integer drinkMode;

    public String getSource() {
        return source;
    }

    public String getLiquidSource() {
        return liquidSource;
    }

    public String getLiquid() {
        return liquid;
    }

    public Integer getTop() {
        return top;
    }

    public Integer getBottom() {
        return bottom;
    }

    public Integer getHeight() {
        return height;
    }

    public Integer getDrinkMode() {
        return drinkMode;
    }
}
