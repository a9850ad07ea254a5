package app.sticker;

import android.graphics.PointF;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Moves the current sticker so its centre is the centre of the view, when its icon is released.
 */
public class CenterIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.getCurrentSticker();
        PointF center = new PointF();
        sticker.getCenter(center);
        // center is now the box centre on the view. The move closes the gap to the view centre: a
        // centre at 100,300 on a 400x800 view moves by 100,100.
        sticker.mapPoint(center, new float[2], new float[2]);
        sticker.getMatrix().postTranslate(stickerView.getWidth() / 2.0F - center.x, stickerView.getHeight() / 2.0F - center.y);
        stickerView.invalidate();
    }
}
