package com.dorsafen.wear_engine;

import java.util.Map;

/** Gson model of a message to the watch: {"type":..., "data":{...}}. */
public class NotifyMessage {
    private String type;
    private Map<String, Object> data;

    public void setType(String type) {
        this.type = type;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }
}
