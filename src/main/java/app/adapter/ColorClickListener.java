/*
 * Handles a tap on a color swatch by sending its color to the adapter's listener as the glow
 * color.
 */
package app.adapter;

import android.view.View;

import app.listeners.TextGlowListener;

public final class ColorClickListener implements View.OnClickListener {
    public final ColorAdapter adapter;
    public final int position;

    public ColorClickListener(ColorAdapter colorAdapter, int position) {
        this.adapter = colorAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ColorAdapter colorAdapter = this.adapter;
        // Position 0 sends 0 as the glow color and leaves selected and the highlight unchanged.
        if (position == 0) {
            ((TextGlowListener) colorAdapter.listener).applyGlowColor(0);
        } else {
            int glowColor = colorAdapter.colors.get(position).color;
            ((TextGlowListener) colorAdapter.listener).applyGlowColor(glowColor);
            colorAdapter.selected = position;
            // Every row is rebound so the previously highlighted row loses its white card.
            colorAdapter.notifyDataSetChanged();
        }
    }
}
