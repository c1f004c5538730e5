/*
 * A compound LinearLayout that inflates drinking_btn into itself, so callers can set its label
 * text and image resource after it is built.
 */
package com.dorsafen.drinkwater.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorsafen.drinkwater.R;

public class DrinkingBtn extends LinearLayout {
    private TextView text;
    private ImageView image;

    public DrinkingBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.drinking_btn, this);
    }

    /**
     * Looks the child view up again on each call, so it works as long as the inflated layout holds
     * a TextView with id name.
     */
    public void setName(String name){
        this.text = findViewById(R.id.name);
        this.text.setText(name);
    }

    public void setImage(int resId){
        this.image = findViewById(R.id.image);
        this.image.setImageResource(resId);
    }
}
