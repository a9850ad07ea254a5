/*
 * Applies a tapped swatch to the stroke paint of the selected text sticker. An endColor of 0 gives
 * a flat color; any other value gives a vertical gradient from the sticker's top down to its
 * height. For other sticker types, or with nothing selected, the stroke is untouched, but the
 * adapter's highlight still moves to the tapped row.
 */
package app.adapter;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

import app.listeners.ColorPickerHolder;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.model.ColorSwatch;

import app.sticker.Sticker;
import app.sticker.TextSticker;

import java.util.ArrayList;

public final class GradientClickListener implements View.OnClickListener {

    public final ColorPickerAdapter adapter;

    public final int position;

    // Pass the position when creating the instance
    public GradientClickListener(ColorPickerAdapter adapter, int position) {
        this.adapter=adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        ColorPickerAdapter.ColorPickerListener listener = adapter.listener;
        ArrayList<ColorSwatch> colors = adapter.colors;
        ColorSwatch swatch = colors.get(position);
        // The adapter's listener must be a ColorPickerHolder, because that is the only route to
        // the editor activity.
        EditTextActivity activity = ((ColorPickerHolder) listener).activity;
        Sticker currentSticker = activity.stickerView.getCurrentSticker();
        if (currentSticker instanceof TextSticker) {
            TextSticker textSticker = (TextSticker) currentSticker;
            int startColor = swatch.color;
            int endColor = swatch.endColor;
            Paint paint = textSticker.strokePaint;
            // A zero end color means a plain color instead of a gradient
            if (endColor == 0) {
                paint.setColor(startColor);
                // The shader must be cleared, because a paint with a shader ignores its plain
                // color and an earlier gradient would stay visible.
                paint.setShader(null);
            } else {
                // The gradient spans y 0 to the sticker's height at tap time; REPEAT restarts it
                // if the paint draws below that height.
                paint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, textSticker.getHeight(), startColor, endColor, Shader.TileMode.REPEAT));
            }
            activity.stickerView.replaceSticker(currentSticker);
            activity.stickerView.invalidate();
        }
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }
}
