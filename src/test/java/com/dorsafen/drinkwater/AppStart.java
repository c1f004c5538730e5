/*
 * Starts the app through LaunchActivityTest.launch(), then composes one picture. The activity's
 * decor view is drawn first, then a half-transparent black veil, then the latest dialog, centred
 * on top, if it is still showing. The recursive printTexts prints the texts of both view trees in
 * depth-first order. The last line reads the kill record in ShadowProcess to report how the
 * start's signature check ended.
 */
package com.dorsafen.drinkwater;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.FileOutputStream;

/**
 * The app's start under Robolectric (README): the manifest's Application, then the launcher
 * activity; prints the texts on screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = LaunchActivityTest.launch().get();
        System.out.println("Application: " + activity.getApplication().getClass().getName());
        System.out.println("Screen: " + activity.getClass().getName());
        View screen = activity.getWindow().getDecorView();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed or absent dialog leaves over null, so the picture holds the activity alone.
        View over = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        printTexts(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        if (over != null) {
            printTexts(over);
            canvas.drawARGB(0x80, 0, 0, 0);
            // Centres the dialog: on a screen 1080 px wide, a dialog 900 px wide shifts right by
            // (1080 - 900) / 2 = 90 px.
            canvas.translate((screen.getWidth() - over.getWidth()) / 2f, (screen.getHeight() - over.getHeight()) / 2f);
            over.draw(canvas);
        }
        // FileOutputStream needs the target directory to exist already; otherwise it throws and
        // the test fails.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/start.png");
        System.out.println("Signature check: " + (ShadowProcess.wasKilled(android.os.Process.myPid())
                ? "no matching certificate, the process was ended 100 ms after the start" : "passed"));
    }

    private static void printTexts(View view) {
        // isShown also requires every ancestor to be visible, so texts inside hidden containers
        // are skipped, as are empty ones.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
