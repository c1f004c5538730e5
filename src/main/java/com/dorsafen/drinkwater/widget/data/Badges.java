/*
 * Holds a JSON object of four flags and one count, with each field bound to its key by Gson
 * @SerializedName and read or written through plain accessors. Every field is a boxed type, so a
 * key missing from the JSON leaves it null.
 */
package com.dorsafen.drinkwater.widget.data;

import com.google.gson.annotations.SerializedName;

public class Badges {
    @SerializedName("vessel")
    private Integer vessel;

    @SerializedName("daka")
    private Boolean daka;

    @SerializedName("planting")
    private Boolean planting;

    @SerializedName("setting")
    private Boolean setting;

    /**
     * Returns the boxed value unchanged; unboxing a null into an int throws NullPointerException.
     */
    public Integer getVessel() {
        return vessel;
    }

    public void setVessel(Integer vessel) {
        this.vessel = vessel;
    }

    public Boolean getDaka() {
        return daka;
    }

    public void setDaka(Boolean daka) {
        this.daka = daka;
    }

    public Boolean getPlanting() {
        return planting;
    }

    public void setPlanting(Boolean planting) {
        this.planting = planting;
    }

    public Boolean getSetting() {
        return setting;
    }

    public void setSetting(Boolean setting) {
        this.setting = setting;
    }
}
