/*
 * Carries a Gson-mapped JSON object of a Boolean, a String and a Float, with getters and setters
 * that store and return values unchanged.
 */
package com.dorsafen.drinkwater.widget.data;

import com.google.gson.annotations.SerializedName;

public class PlantingStatus {
    @SerializedName("has")
    private Boolean has;

    @SerializedName("color")
    private String color;

    @SerializedName("rate")
    private Float rate;

    public Boolean getHas() {
        return has;
    }

    public void setHas(Boolean has) {
        this.has = has;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Null when rate is absent from the JSON; unboxing it to a float would throw.
     */
    public Float getRate() {
        return rate;
    }

    public void setRate(Float rate) {
        this.rate = rate;
    }
}
