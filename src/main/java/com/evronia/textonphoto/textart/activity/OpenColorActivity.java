/*
 * Shows the colour presets from AssetHelper in ColorBackgroundAdapter, whose listener field points
 * back here, so a tap lands in onColorSelected. That method puts the int colour in the result and
 * closes the screen at once. The back control closes it without calling setResult, so the caller
 * sees a cancel.
 */
package com.evronia.textonphoto.textart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;

import app.adapter.ColorBackgroundAdapter;
import app.util.AssetHelper;

/**
 * Every preset colour in a grid; a tapped colour goes back to the caller as "Color_1".
 */
public class OpenColorActivity extends AppCompatActivity implements View.OnClickListener, ColorBackgroundAdapter.ColorBackgroundListener {

    /**
     * Set by the BackgroundActivity that opens this screen; it stays set after that one finishes.
     */
    public static OnColorPickListener colorPickListener;

    public ImageView backImage;
    public RecyclerView colorList;
    public ColorBackgroundAdapter colorAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_color);

        backImage = findViewById(R.id.imgBack);
        colorList = findViewById(R.id.rvColors);

        colorAdapter = new ColorBackgroundAdapter(AssetHelper.getColorPresets(""));
        // Taps in the grid reach onColorSelected only through this field.
        colorAdapter.listener = this;
        colorList.setAdapter(colorAdapter);
        backImage.setOnClickListener(this);
    }

    @Override
    public void onColorSelected(int color) {
        Intent intent = new Intent();
        intent.putExtra("Color_1", color);
        // The caller reads RESULT_OK together with the extra, and finish() then returns control to
        // it.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

    public interface OnColorPickListener {

    }
}
