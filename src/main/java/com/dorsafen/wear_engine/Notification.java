package com.dorsafen.wear_engine;

import java.util.List;

/** One reminder: its tip, its time (ms) and its weekdays (0 for Sunday). */
public class Notification {
    private String tips;
    private long time;
    private List<Integer> days;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setDays(List<Integer> days) {
        this.days = days;
    }
}
