package app.event;

import android.graphics.drawable.Drawable;

/**
 * Posted on the editor's event bus when an image is picked from the sticker list; type is the
 * sticker type the editor gives it.
 */
public final class ImageSelectedEvent {
    public final Drawable drawable;
    public final int type;

    /**
     * Both values are stored as passed; null is not rejected.
     */
    public ImageSelectedEvent(Drawable drawable, int type) {
        this.drawable = drawable;
        this.type = type;
    }
}
