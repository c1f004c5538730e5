/*
 * Downloads an image off the main thread and puts it into one view of a RemoteViews.
 * doInBackground reads the URL given as the first parameter and decodes it. onPostExecute then
 * runs on the main thread and sets the bitmap on the target view id.
 */
package com.dorsafen.drinkwater.widget;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.RemoteViews;

import java.io.InputStream;
import java.net.URL;

public class MagicImageTask extends AsyncTask<String, Void, Bitmap> {

    @SuppressLint("StaticFieldLeak")
    private RemoteViews mRemoteViews;
    private int mTarget;

    public MagicImageTask(RemoteViews remoteViews, int target) {
        mRemoteViews = remoteViews;
        mTarget = target;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(params[0]);
            try (InputStream stream = url.openStream()) {
                bitmap = BitmapFactory.decodeStream(stream);
            }
        } catch (Exception e) {
            Log.e("Error", e.getMessage());
            e.printStackTrace();
        }
        // This is null when the URL is malformed, the stream fails or the data does not decode.
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        mRemoteViews.setImageViewBitmap(mTarget, result);
    }
}
