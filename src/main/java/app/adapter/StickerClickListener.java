/*
 * Adds the tapped border image to the editor as a DrawableSticker of type 4, then swaps which of
 * the border and color panels is visible. The adapter's listener must be a BlurPickerHolder, since
 * that is how the handler reaches the editor activity.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.listeners.BlurPickerHolder;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.sticker.DrawableSticker;

public final class StickerClickListener implements View.OnClickListener {

    public final BorderAdapter adapter;

    public final int position;

    // Pass the position when creating the instance
    public StickerClickListener(BorderAdapter adapter, int position) {
        this.adapter=adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        BorderAdapter.BorderListener listener = adapter.listener;
        String path = adapter.paths.get(this.position);
        BlurPickerHolder holder = (BlurPickerHolder) listener;
        // If the file fails to decode, the bitmap is null and a sticker is still added around it.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        EditTextActivity activity = holder.activity;
        activity.stickerView.addSticker(new DrawableSticker(new BitmapDrawable(bitmap), 4));
        // Show one of the two panels and hide the other
        View hiddenView;
        // If the border list is hidden, it is shown and the color list hidden; otherwise the color
        // list is shown and the border list hidden.
        if (activity.borderList.getVisibility() != View.VISIBLE) {
            activity.borderList.setVisibility(View.VISIBLE);
            hiddenView = activity.colorList;
        } else {
            activity.colorList.setVisibility(View.VISIBLE);
            hiddenView = activity.borderList;
        }
        hiddenView.setVisibility(View.GONE);
    }
}
