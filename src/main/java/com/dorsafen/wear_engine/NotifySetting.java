package com.dorsafen.wear_engine;

import java.util.List;

/**
 * Gson model of the stored reminder setting: the watch's uuid, the peer app's package and
 * fingerprint, the reminder times (ms) and the allowed weekdays (0 for Sunday to 6 for Saturday).
 */
public class NotifySetting {
    private String pkg;
    private String print;
    private String uuid;
    private List<Long> ts;
    private List<Integer> ds;

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public String getPrint() {
        return print;
    }

    public void setPrint(String print) {
        this.print = print;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<Long> getTs() {
        return ts;
    }

    public void setTs(List<Long> ts) {
        this.ts = ts;
    }

    public List<Integer> getDs() {
        return ds;
    }

    public void setDs(List<Integer> ds) {
        this.ds = ds;
    }
}
