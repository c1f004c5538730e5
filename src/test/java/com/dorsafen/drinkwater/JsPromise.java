package com.dorsafen.drinkwater;

import com.facebook.react.bridge.Promise;

/** What JS receives from a native method: the value resolved, or the rejection's message. */
public class JsPromise implements Promise {
    public Object value;
    public String error;
    public boolean settled;

    @Override
    public void resolve(Object value) {
        this.value = value;
        settled = true;
    }

    @Override
    public void reject(String code, String message) {
        error = message;
        settled = true;
    }

    @Override
    public void reject(Throwable throwable) {
        reject(null, throwable.getMessage());
    }

    @Override
    public void reject(String code, Throwable throwable) {
        reject(code, throwable.toString());
    }
}
