/*
 * Applies a tapped swatch to the sticker currently selected in the editor. A text sticker gets the
 * swatch's color and endColor as its text colors. A drawable sticker is turned into a bitmap and
 * tinted with the swatch's start color. It is then swapped for a new DrawableSticker of the same
 * type, which records the position as colorIndex. In every case the adapter's selectedPosition
 * moves to this row and all rows rebind; with no sticker selected, only the highlight moves.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import app.listeners.ShadowPickerHolder;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.model.ColorSwatch;

import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import app.sticker.TextSticker;

public final class ColorSwatchClickListener implements View.OnClickListener {

    public final ColorSwatchAdapter adapter;

    /**
     * Fixed at bind time, so it indexes adapter.colors as the list stood when the row was bound.
     */
    public final int position;

    // Pass the position when creating the instance
    public ColorSwatchClickListener(ColorSwatchAdapter adapter, int position) {
        this.adapter=adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Log.d("TAG", "onBindViewHolder: "+position);
        ColorSwatchAdapter.ColorSwatchListener listener = adapter.listener;
        ColorSwatch swatch = adapter.colors.get(this.position);
        // The adapter's listener must be a ShadowPickerHolder: any other type throws
        // ClassCastException, and null fails with NullPointerException on the field access.
        EditTextActivity activity = ((ShadowPickerHolder) listener).activity;
        Sticker currentSticker = activity.stickerView.getCurrentSticker();
        if (currentSticker instanceof TextSticker) {
            ((TextSticker) currentSticker).setTextColors(swatch.color, swatch.endColor);
            activity.stickerView.replaceSticker(currentSticker);
            activity.stickerView.invalidate();
        } else if (currentSticker instanceof DrawableSticker) {
            Drawable drawable = ((DrawableSticker) currentSticker).getDrawable();
            BitmapDrawable bitmapDrawable;
            Bitmap bitmap;
            // Turn the sticker's drawable into a bitmap
            if (drawable instanceof BitmapDrawable && (bitmapDrawable = (BitmapDrawable) drawable).getBitmap() != null) {
                bitmap = bitmapDrawable.getBitmap();
            } else {
                // A drawable with no intrinsic size is drawn into a 1x1 bitmap, so the tinted
                // sticker becomes a single pixel.
                if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);
                } else {
                    bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
                }
                Canvas canvas = new Canvas(bitmap);
                // Bounds match the bitmap, so the drawable fills it exactly.
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            int color = swatch.color;
            // A mutable copy of the whole image: a decoded bitmap is immutable, and a Canvas needs
            // a mutable one.
            Bitmap tinted = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Paint paint = new Paint();
            // SRC_IN keeps each pixel's alpha and replaces its color, so a half-transparent red
            // pixel tinted blue becomes half-transparent blue. Only the start color is used;
            // endColor has no effect on drawable stickers.
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            new Canvas(tinted).drawBitmap(tinted, 0.0F, 0.0F, paint);
            // The new sticker takes the old one's type, which is read as an argument before the
            // swap happens.
            activity.stickerView.replaceSticker(new DrawableSticker(new BitmapDrawable(tinted), ((DrawableSticker) activity.stickerView.getCurrentSticker()).type));
            ((DrawableSticker) activity.stickerView.getCurrentSticker()).colorIndex = position;
        }
        adapter.selectedPosition = position;
        // Rebinds every row, so the old highlight clears and the new one shows.
        adapter.notifyDataSetChanged();
    }
}
