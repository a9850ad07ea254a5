package app.adapter;

import android.view.View;

import app.listeners.ShadowColorListener;

/**
 * Applies the picked shadow colour; position 0 is the "none" entry and sends colour 0.
 */
public final class ShadowColorClickListener implements View.OnClickListener {
    public final ShadowColorPanel panel;
    public final int position;

    public ShadowColorClickListener(ShadowColorPanel panel, int position) {
        this.panel = panel;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ShadowColorPanel shadowColorPanel = this.panel;
        // Position 0 does not move the selection, as in the glow list.
        if (position == 0) {
            ((ShadowColorListener) shadowColorPanel.listener).applyShadowColor(0);
        } else {
            ((ShadowColorListener) shadowColorPanel.listener).applyShadowColor(shadowColorPanel.colors.get(position).color);
            // Only a real colour moves the highlight, so after "none" the last colour picked stays
            // marked; the redraw shows the new mark.
            shadowColorPanel.selectedPosition = position;
            shadowColorPanel.notifyDataSetChanged();
        }
    }
}
