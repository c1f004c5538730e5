package com.dorsafen.drinkwater;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.facebook.react.bridge.Promise;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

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

    /** Calls a native method on a looper thread of its own, as React Native does, while the main thread runs. */
    public static JsPromise onJsThread(Consumer<JsPromise> call) throws InterruptedException {
        JsPromise promise = new JsPromise();
        HandlerThread jsThread = new HandlerThread("js");
        jsThread.start();
        new Handler(jsThread.getLooper()).post(() -> call.accept(promise));
        waitFor(() -> promise.settled);
        jsThread.quitSafely();
        shadowOf(Looper.getMainLooper()).idle();
        return promise;
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }
}
