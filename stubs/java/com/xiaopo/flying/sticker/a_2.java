package com.xiaopo.flying.sticker;

import android.graphics.PointF;
import android.view.MotionEvent;

import app.sticker.Sticker;
import app.sticker.StickerIconEvent;

/**
 * Stand-in for the zoom icon event of the library com.xiaopo.flying:sticker (not served): while
 * its icon is dragged, the current sticker is scaled by how far the finger is from the sticker's
 * centre, and turned by the finger's angle around it, both against where the drag began.
 */
public class a_2 implements StickerIconEvent {
    public final PointF center = new PointF();
    public double startDistance;
    public double startAngle;

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.M;
        sticker.getCenter(center);
        sticker.mapPoint(center, new float[2], new float[2]);
        startDistance = Math.hypot(event.getX() - center.x, event.getY() - center.y);
        startAngle = Math.toDegrees(Math.atan2(event.getY() - center.y, event.getX() - center.x));
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        float scale = (float) (Math.hypot(event.getX() - center.x, event.getY() - center.y) / startDistance);
        float angle = (float) (Math.toDegrees(Math.atan2(event.getY() - center.y, event.getX() - center.x)) - startAngle);
        stickerView.v.set(stickerView.u);
        stickerView.v.postScale(scale, scale, center.x, center.y);
        stickerView.v.postRotate(angle, center.x, center.y);
        stickerView.M.setMatrix(stickerView.v);
        stickerView.invalidate();
    }

    /**
     * Empty here; the library's zoom event tells the operation listener on up that the zoom has
     * finished.
     */
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
    }
}
