/*
 * Checks PreviewActivity under Robolectric: the names and images on its four drink buttons, the
 * info dialog for the second drink, and the back button, which opens MainActivity and then
 * finishes the preview. The @Before method pauses the Choreographer for every test, so frames are
 * paced by the shadow clock.
 */
package com.dorsafen.drinkwater.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorsafen.drinkwater.MainActivity;
import com.dorsafen.drinkwater.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    /** The preview resizes its glass before every draw, which asks for the next frame at once. */
    @Before
    public void framesAtDisplayRate() {
        // With the Choreographer paused, frame callbacks wait for the clock to reach the next
        // frame instead of running at once. A frame request made during a draw therefore cannot
        // run again within the same idle.
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void showsFourDrinksAndTheirInfoThenGoesBackToMain() {
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        // The three arrays are parallel: index i holds the button id, the image resource and the
        // name of the same drink.
        int[] buttons = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3};
        int[] images = {R.drawable.plain_water, R.drawable.coffee, R.drawable.milky_tea, R.drawable.milk};
        String[] names = {"白开水", "咖啡", "奶茶", "牛奶"};
        for (int i = 0; i < 4; i++) {
            DrinkingBtn btn = preview.findViewById(buttons[i]);
            assertEquals(names[i], ((TextView) btn.findViewById(R.id.name)).getText().toString());
            // getCreatedFromResId compares the resource the drawable was loaded from, not its
            // pixels.
            assertEquals(images[i], shadowOf(((ImageView) btn.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        }

        preview.findViewById(R.id.btn1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("咖啡", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Coffee's figures are per 100 ml: 80 ml of water and 50 kcal.
        assertEquals("80ml / 100ml", ((TextView) dialog.findViewById(R.id.moisture)).getText().toString());
        assertEquals("50kcal / 100ml", ((TextView) dialog.findViewById(R.id.energy)).getText().toString());
        dialog.findViewById(R.id.btn_accept).performClick();
        assertFalse(dialog.isShowing());

        preview.findViewById(R.id.backLaunch).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        // The start of MainActivity is checked at once, but the preview is only expected to be
        // finishing after 100 ms of main-looper time.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertTrue(preview.isFinishing());
    }
}
