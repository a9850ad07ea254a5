package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import app.sticker.Sticker;
import app.sticker.StickerIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the sticker view of the library com.xiaopo.flying:sticker (not served), with the
 * members this app calls, by the names it calls them. It draws its stickers over its children,
 * each with its matrix, and a border and the listener's icons on the current sticker. A touch
 * picks the sticker or icon under the finger: a sticker is dragged, an icon runs its event, and a
 * second tap on the same sticker within the double tap time is reported to the listener.
 */
public class StickerView extends FrameLayout {

    /**
     * The listener: it gives the icons drawn on the current sticker and hears of double taps.
     */
    public interface a_2 {
        List<StickerIcon> getIcons();

        void onDoubleTap(StickerView stickerView, Sticker sticker, MotionEvent event);
    }

    /** Set while the view is saved: no border and no icons are drawn. */
    public boolean N;
    /** Whether touches select, move and work the stickers. */
    public boolean O;
    public a_2 P;
    /** The sticker being handled: the current sticker. */
    public Sticker M;
    /** The handled sticker's matrix when the touch went down. */
    public final Matrix u = new Matrix();
    /** The working matrix of a move. */
    public final Matrix v = new Matrix();

    public final ArrayList<Sticker> stickers = new ArrayList<>();
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final float iconRadius;
    /** The icon being pressed, or null when a sticker is being dragged. */
    public StickerIcon touchedIcon;
    public float downX;
    public float downY;
    /** Time and sticker of the last tap on a sticker, to tell a double tap. */
    public long lastTapTime;
    public Sticker lastTapSticker;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = 14.0F * density;
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
    }

    /**
     * Adds the sticker centred on the view, shrunk to fit the view when it is larger, and makes
     * it the current sticker.
     */
    public void addSticker(Sticker sticker) {
        Matrix matrix = new Matrix();
        matrix.postTranslate((getWidth() - sticker.getWidth()) / 2.0F, (getHeight() - sticker.getHeight()) / 2.0F);
        // A view not laid out yet has no size to fit to.
        if (getWidth() > 0 && getHeight() > 0) {
            float scale = Math.min(1.0F, Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()));
            matrix.postScale(scale, scale, getWidth() / 2.0F, getHeight() / 2.0F);
        }
        sticker.setMatrix(matrix);
        stickers.add(sticker);
        M = sticker;
        u.set(sticker.getMatrix());
        invalidate();
    }

    /**
     * Puts the sticker in the current sticker's place, with its matrix; the same sticker is just
     * redrawn.
     */
    public void replaceSticker(Sticker sticker) {
        if (sticker != M) {
            sticker.setMatrix(M.getMatrix());
            stickers.set(stickers.indexOf(M), sticker);
            M = sticker;
        }
        invalidate();
    }

    public Sticker getCurrentSticker() {
        return M;
    }

    public void removeCurrentSticker() {
        stickers.remove(M);
        M = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (M != null && !N) {
            float[] corners = new float[8];
            M.getCorners(corners);
            canvas.drawLine(corners[0], corners[1], corners[2], corners[3], borderPaint);
            canvas.drawLine(corners[2], corners[3], corners[6], corners[7], borderPaint);
            canvas.drawLine(corners[6], corners[7], corners[4], corners[5], borderPaint);
            canvas.drawLine(corners[4], corners[5], corners[0], corners[1], borderPaint);
            for (StickerIcon icon : placeIcons()) {
                icon.draw(canvas, iconRadius);
            }
        }
    }

    /**
     * Puts each of the listener's icons on its corner of the current sticker.
     */
    public List<StickerIcon> placeIcons() {
        float[] corners = new float[8];
        M.getCorners(corners);
        List<StickerIcon> icons = P.getIcons();
        for (StickerIcon icon : icons) {
            icon.x = corners[icon.position * 2];
            icon.y = corners[icon.position * 2 + 1];
        }
        return icons;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!O) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                touchedIcon = null;
                if (M != null) {
                    for (StickerIcon icon : placeIcons()) {
                        if (Math.hypot(x - icon.x, y - icon.y) <= iconRadius) {
                            touchedIcon = icon;
                        }
                    }
                }
                if (touchedIcon != null) {
                    u.set(M.getMatrix());
                    touchedIcon.iconEvent.onActionDown(this, event);
                    return true;
                }
                M = null;
                for (int i = stickers.size() - 1; i >= 0; i--) {
                    if (stickers.get(i).contains(x, y)) {
                        M = stickers.get(i);
                        break;
                    }
                }
                if (M != null) {
                    u.set(M.getMatrix());
                    if (M == lastTapSticker && event.getEventTime() - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
                        lastTapSticker = null;
                        P.onDoubleTap(this, M, event);
                    } else {
                        lastTapSticker = M;
                        lastTapTime = event.getEventTime();
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null) {
                    touchedIcon.iconEvent.onActionMove(this, event);
                } else if (M != null) {
                    v.set(u);
                    v.postTranslate(x - downX, y - downY);
                    M.setMatrix(v);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null) {
                    touchedIcon.iconEvent.onActionUp(this, event);
                    touchedIcon = null;
                }
                invalidate();
                return true;
            // Second fingers are ignored here, so there is no pinch zoom or rotate as in the
            // library's view.
            default:
                return true;
        }
    }
}
