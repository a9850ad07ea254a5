package app.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A control drawn at one corner of the current sticker. position is the corner: 0 top left,
 * 1 top right, 2 bottom left, 3 bottom right. x and y are its centre on the view, set by the view.
 */
public class StickerIcon {
    public final Drawable drawable;
    public final int position;
    public StickerIconEvent iconEvent;
    public float x;
    public float y;

    public StickerIcon(Drawable drawable, int position) {
        this.drawable = drawable;
        this.position = position;
    }

    public void draw(Canvas canvas, float radius) {
        // radius is half the side: an icon at 50,50 with radius 20 covers 30,30 to 70,70, and the
        // int casts drop the fractions.
        drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        drawable.draw(canvas);
    }
}
