/*
 * Shows four drink buttons around a central glass image and, when a button is tapped, a dialog
 * with that drink's water and energy per 100 ml. onCreate ties each button to one index that is
 * used in both the images list and the list getDrinkings builds, so the button ids and both lists
 * must stay in the same order. A pre-draw listener sizes the glass to half the preview view's
 * measured height. The back button starts MainActivity and finishes this screen shortly after.
 */
package com.dorsafen.drinkwater.preview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorsafen.drinkwater.MainActivity;
import com.dorsafen.drinkwater.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class PreviewActivity extends Activity {

    /**
     * Drawable for each button position; entry i here must describe the same drink as entry i of
     * getDrinkings.
     */
    static final List<Integer> images = Arrays.asList(
        R.drawable.plain_water,
        R.drawable.coffee,
        R.drawable.milky_tea,
        R.drawable.milk
    );

    private List<DrinkingBtn> btns = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_preview);

        View backLaunchBtn = findViewById(R.id.backLaunch);
        if(backLaunchBtn != null){
            backLaunchBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goMainActivity();
                }
            });
        }

        // The loop below indexes images and getDrinkings by position, so there must be no more
        // buttons than either list has entries, which is four here.
        btns.add(findViewById(R.id.btn0));
        btns.add(findViewById(R.id.btn1));
        btns.add(findViewById(R.id.btn2));
        btns.add(findViewById(R.id.btn3));

        for (int i = 0; i < btns.size(); i++) {
            // getDrinkings parses its JSON again on every call, so the list is rebuilt for each
            // button, and only entry i is read.
            Map<String, String> info = getDrinkings().get(i);
            final int index = i;
            DrinkingBtn btn = btns.get(i);
            btn.setName(info.get("name"));
            btn.setImage(images.get(i));

            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showInfoDlg(index);
                }
            });
        }

        try {
            View previewWindow = findViewById(R.id.app_preview);
            // The listener runs before every draw, not just once, so the glass is resized to half
            // the current measured height on each frame; returning true lets the draw go ahead.
            // For a preview 1600 pixels tall, the glass gets 800.
            previewWindow.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            int height = previewWindow.getMeasuredHeight();
                            resizeGlass(height / 2);
                            return true;
                        }
                    });
        } catch (Exception e){
            Log.e("PreviewActivity", "resizeGlass error", e);
        }
    }

    /**
     * A height of 0 or less, as before the first measure, or a missing glass view leaves the
     * layout unchanged; errors are only logged.
     */
    private void resizeGlass(int height){
        Log.i("PreviewActivity", "resizeGlass:"+height);
        try {
            ImageView mainGlass = findViewById(R.id.mainGlass);
            if (height > 0 && mainGlass != null){
                ViewGroup.LayoutParams params = mainGlass.getLayoutParams();
                params.height = height;
                mainGlass.setLayoutParams(params);
                mainGlass.requestLayout();
            }
        } catch (Exception e){
            Log.e("PreviewActivity", "resizeGlass error", e);
        }
    }

    /**
     * Builds a dialog from preview_alert that cannot be cancelled, filled from entry index of
     * getDrinkings; only its accept button closes it.
     */
    private void showInfoDlg(int index){
        Map<String, String> entity = getDrinkings().get(index);

        try {
            // No dialog is shown while the activity is already finishing.
            if(this.isFinishing()){
                return;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            View view = View.inflate(this, R.layout.preview_alert, null);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            dialog.show();

            try{
                View previewWindow = findViewById(R.id.app_preview);
                if(previewWindow != null){
                    // The width is set after show() and cut to a whole number at 80% of the
                    // preview view's width, so 1080 becomes 864; the height follows the content.
                    int width  = (int) (previewWindow.getWidth() * 0.8);
                    dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }catch (Exception e){
                Log.e("PreviewActivity", "setDialog width error", e);
            }

            View btnAccept = view.findViewById(R.id.btn_accept);
            TextView title = view.findViewById(R.id.title);
            TextView moisture = view.findViewById(R.id.moisture);
            TextView energy = view.findViewById(R.id.energy);

            if(title != null) {
                title.setText(entity.get("name"));
            }

            if(moisture != null) {
                // The values are strings from getDrinkings, so for coffee this shows 80ml / 100ml
                // and then 50kcal / 100ml.
                moisture.setText(entity.get("moisture") + "ml / 100ml");
            }

            if(energy != null) {
                energy.setText(entity.get("energy") + "kcal / 100ml");
            }

            if(btnAccept != null){
                btnAccept.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        } catch (Exception e) {
            Log.e("PreviewActivity", "showInfoDlg error", e);
        }
    }

    /**
     * The finish call is posted 100 ms after MainActivity is started without a transition
     * animation, instead of running at once.
     */
    private void goMainActivity(){
        Intent mainIntent = new Intent(PreviewActivity.this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(mainIntent);
        new Handler().postDelayed(()->{
            PreviewActivity.this.finish();
        }, 100);
    }

    private List<Map<String, String>> getDrinkings(){
        // Four entries in button order, each with a localized name from string resources and
        // string values for moisture and energy per 100 ml.
        String drinkingsJson = "[{\"name\":\""+getString(R.string.plainWater)+"\",\"moisture\":\"100\",\"energy\":\"0\"},{\"name\":\""+getString(R.string.coffee)+"\",\"moisture\":\"80\",\"energy\":\"50\"},{\"name\":\""+getString(R.string.milkTea)+"\",\"moisture\":\"80\",\"energy\":\"60\"},{\"name\":\""+getString(R.string.milk)+"\",\"moisture\":\"80\",\"energy\":\"66\"}]";

        // Gson turns the JSON array into a new list of string maps on each call; the TypeToken
        // keeps the generic element type.
        return new Gson().fromJson(drinkingsJson,
                new TypeToken<List<Map<String, String>>>() {}.getType());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
