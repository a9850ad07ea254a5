package app.sticker;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Removes the current sticker when its icon is released.
 */
public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        // Acts only on release; press and drag keep the interface's empty defaults.
        stickerView.removeCurrentSticker();
    }
}
