package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

/**
 * One item on the sticker view: its content is drawn in its own width x height box, placed on the
 * view by its matrix.
 */
public abstract class Sticker {
    /**
     * Final, and it is the object getMatrix returns, so a change to the returned matrix moves the
     * sticker.
     */
    public final Matrix matrix = new Matrix();

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Copies the given matrix, so the caller may go on changing its own.
     */
    public void setMatrix(Matrix newMatrix) {
        matrix.set(newMatrix);
    }

    /**
     * Sets point to the centre of the sticker's own box, before the matrix.
     */
    public void getCenter(PointF point) {
        point.set(getWidth() / 2.0F, getHeight() / 2.0F);
    }

    /**
     * Maps point through the matrix in place; src and dst are scratch arrays of two floats.
     */
    public void mapPoint(PointF point, float[] dst, float[] src) {
        src[0] = point.x;
        src[1] = point.y;
        // mapPoints reads src and writes dst; passing both in lets a caller reuse them across
        // calls.
        matrix.mapPoints(dst, src);
        point.set(dst[0], dst[1]);
    }

    /**
     * Writes the four corners of the box on the view into dst: top left, top right, bottom left,
     * bottom right, as x, y pairs.
     */
    public void getCorners(float[] dst) {
        float width = getWidth();
        float height = getHeight();
        // dst needs at least eight floats. A 100x50 box under the identity matrix gives 0,0 100,0
        // 0,50 100,50.
        matrix.mapPoints(dst, new float[]{0.0F, 0.0F, width, 0.0F, 0.0F, height, width, height});
    }

    /**
     * Whether the view point x, y falls inside the sticker's box.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        // If the matrix cannot be inverted, invert returns false and inverse stays the identity,
        // so the raw point is tested instead.
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        // Points on the edges count as inside.
        return point[0] >= 0.0F && point[0] <= getWidth() && point[1] >= 0.0F && point[1] <= getHeight();
    }
}
