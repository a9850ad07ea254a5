package app.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An image sticker. type says where the image came from: 1 sticker, 2 line, 3 typography,
 * 4 border; colorIndex is the colour list position it was last tinted with.
 */
public class DrawableSticker extends Sticker {
    public Drawable drawable;
    public int type;
    public int colorIndex;

    public DrawableSticker(Drawable drawable, int type) {
        this.drawable = drawable;
        this.type = type;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        // The box is the drawable's intrinsic size. A drawable with none reports -1, which leaves
        // an empty box.
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        // Drawn at its own size in the sticker's box; the matrix does all scaling and placing.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }
}
