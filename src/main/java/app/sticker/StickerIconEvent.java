package app.sticker;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * What a sticker icon does while it is pressed, dragged and released; an icon that acts only on
 * release keeps the empty press and drag.
 */
public interface StickerIconEvent {
    default void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    default void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    /**
     * The one method every icon must supply; press and drag stay optional.
     */
    void onActionUp(StickerView stickerView, MotionEvent event);
}
