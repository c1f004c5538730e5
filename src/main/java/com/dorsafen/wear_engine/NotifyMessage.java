package com.dorsafen.wear_engine;

import java.util.Map;

/** Gson model of a message to the watch: {"type":..., "data":{...}}. */
public class NotifyMessage {
    private String type;
    private Map<String, Object> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
