/*
 * Maps a JSON object of one Long and two Float values through Gson key names, with accessors that
 * do no validation or conversion.
 */
package com.dorsafen.drinkwater.widget.data;

import com.google.gson.annotations.SerializedName;

public class Status {
    /**
     * Kept as a Long, so values beyond the int range are held without truncation; null if the key
     * is missing.
     */
    @SerializedName("dateTime")
    private Long dateTime;

    @SerializedName("target")
    private Float target;

    @SerializedName("totalAmount")
    private Float totalAmount;

    public Long getDateTime() {
        return dateTime;
    }

    public void setDateTime(Long dateTime) {
        this.dateTime = dateTime;
    }

    public Float getTarget() {
        return target;
    }

    public void setTarget(Float target) {
        this.target = target;
    }

    public Float getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Float totalAmount) {
        this.totalAmount = totalAmount;
    }
}
