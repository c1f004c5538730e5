/*
 * Checks that WXEntryActivity and WXPayEntryActivity each finish as soon as they are created and
 * pass the intent's errCode on to JS as a WeChat_Resp event.
 */
package com.dorsafen.drinkwater.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.facebook.react.JsSide;
import com.facebook.react.bridge.ReadableMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void entryScreensHandTheirIntentOnAndFinish() {
        // Cleared so that event i is the one sent by screen i.
        JsSide.events.clear();
        Class<?>[] screens = {WXEntryActivity.class, WXPayEntryActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // errCode is set to the loop index, so the two forwarded events can be told apart.
            Intent intent = new Intent().putExtra("errCode", i);
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).create().get();
            assertTrue(screen.isFinishing());
            Object[] event = JsSide.events.get(i);
            assertEquals("WeChat_Resp", event[0]);
            assertEquals(i, ((ReadableMap) event[1]).getInt("errCode"));
        }
    }
}
