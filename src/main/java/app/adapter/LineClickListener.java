/*
 * Adds the tapped line image to the editing activity's sticker view as a new sticker, then swaps
 * visibility between the line list and the color list.
 */
package app.adapter;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.listeners.FontPickerHolder;
import app.sticker.DrawableSticker;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

public final class LineClickListener implements View.OnClickListener {
    public final LineAdapter adapter;
    public final int position;

    public LineClickListener(LineAdapter lineAdapter, int position) {
        this.adapter = lineAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        LineAdapter lineAdapter = this.adapter;
        LineAdapter.LineListener lineListener = lineAdapter.listener;
        String path = lineAdapter.paths.get(position);
        // The adapter's listener must be a FontPickerHolder, whose activity field gives access to
        // the sticker view and the panels.
        EditTextActivity activity = ((FontPickerHolder) lineListener).activity;
        // 2 marks the sticker as a line image
        activity.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(BitmapFactory.decodeFile(path)), 2));
        View hiddenView;
        // If the line list was hidden it is shown and the color list hidden; otherwise the color
        // list is shown and the line list hidden, so exactly one of the two ends up visible.
        if (activity.lineList.getVisibility() != View.VISIBLE) {
            activity.lineList.setVisibility(View.VISIBLE);
            hiddenView = activity.colorList;
        } else {
            activity.colorList.setVisibility(View.VISIBLE);
            hiddenView = activity.lineList;
        }
        hiddenView.setVisibility(View.GONE);
    }
}
