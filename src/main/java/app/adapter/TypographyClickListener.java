/*
 * Adds the tapped typography image to the editing activity's sticker view, then swaps visibility
 * between the typography list and the color list.
 */
package app.adapter;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.listeners.AlignPickerHolder;
import app.sticker.DrawableSticker;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

public final class TypographyClickListener implements View.OnClickListener {
    public final TypographyAdapter adapter;
    public final int position;

    public TypographyClickListener(TypographyAdapter typographyAdapter, int position) {
        this.adapter = typographyAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TypographyAdapter typographyAdapter = this.adapter;
        TypographyAdapter.TypographyListener typographicListener = typographyAdapter.listener;
        String path = typographyAdapter.paths.get(position);
        // The adapter's listener must be an AlignPickerHolder, whose activity field gives the
        // sticker view and panels.
        EditTextActivity activity = ((AlignPickerHolder) typographicListener).activity;
        // 3 marks the sticker as a typography image
        activity.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(BitmapFactory.decodeFile(path)), 3));
        View hiddenView;
        // If the typography list was hidden it is shown and the color list hidden; otherwise the
        // color list is shown and the typography list hidden, leaving exactly one of them visible.
        if (activity.typographyList.getVisibility() != View.VISIBLE) {
            activity.typographyList.setVisibility(View.VISIBLE);
            hiddenView = activity.colorList;
        } else {
            activity.colorList.setVisibility(View.VISIBLE);
            hiddenView = activity.typographyList;
        }
        hiddenView.setVisibility(View.GONE);
    }
}
