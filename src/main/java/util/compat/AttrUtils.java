/*
 * Singleton ValueSupplier with static helpers: constant attribute-id arrays, shared empty arrays,
 * conversion between a RectF and its four corners as eight floats, and binary searches over the
 * leading part of a sorted int or long array. For a sorted rectangle, floatsToRect turns
 * rectToFloats' corners back into the same rectangle, rounded to one decimal place. Both searches
 * return the match index, or the bitwise complement of the insertion point.
 */
package util.compat;

import android.graphics.RectF;

import java.util.List;

import supplier.ValueSupplier;

public final class AttrUtils implements ValueSupplier {
    public static final AttrUtils INSTANCE = new AttrUtils();
    public static final int[] drawableAttrs = {android.R.attr.dither, android.R.attr.visible,
            android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration,
            android.R.attr.exitFadeDuration};
    /**
     * Having no slots, one shared instance can be handed to every caller.
     */
    public static final int[] emptyIntArray = new int[0];
    public static final Object[] emptyObjectArray = new Object[0];
    public static final int[] idDrawableAttrs = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] transitionAttrs = {android.R.attr.drawable, android.R.attr.toId,
            android.R.attr.fromId, android.R.attr.reversible};

    // corner points: left-top, right-top, right-bottom, left-bottom
    public static float[] rectToFloats(RectF rect) {
        float[] points = new float[8];
        points[0] = rect.left;
        points[1] = rect.top;
        points[2] = rect.right;
        points[3] = rect.top;
        points[4] = rect.right;
        points[5] = rect.bottom;
        points[6] = rect.left;
        points[7] = rect.bottom;
        return points;
    }

    public static RectF floatsToRect(float[] pts) {
        // The inverted infinite start lets the first point set all four edges. With no points,
        // sort() swaps the infinities, giving negative infinity for left and top and positive
        // infinity for right and bottom.
        RectF rectF = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // Reads pairs (pts[index - 1], pts[index]); an odd final value has no partner and is
        // skipped.
        for (int index = 1; index < pts.length; index += 2) {
            // Rounds to one decimal: 3.14159 becomes round(31.4159) = 31, then 3.1.
            float x = ((float) Math.round(pts[index - 1] * 10.0f)) / 10.0f;
            float y = ((float) Math.round(pts[index] * 10.0f)) / 10.0f;
            float left = rectF.left;
            if (x < left) {
                left = x;
            }
            rectF.left = left;
            float top = rectF.top;
            if (y < top) {
                top = y;
            }
            rectF.top = top;
            float right = rectF.right;
            if (!(x > right)) {
                x = right;
            }
            rectF.right = x;
            float bottom = rectF.bottom;
            if (!(y > bottom)) {
                y = bottom;
            }
            rectF.bottom = y;
        }
        rectF.sort();
        return rectF;
    }

    /**
     * Searches array[0..size-1], which must be ascending. For [2, 5, 9] and value 6: 5 < 6 moves
     * low to 2, 9 > 6 moves high to 1, and the result is ~2 = -3, meaning insertion at index 2.
     * Size 0 returns -1.
     */
    public static int binarySearchInt(int size, int value, int[] array) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves low + high correctly even if the sum overflows int.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }

    /**
     * Same search over longs, but here the array is the first argument.
     */
    public static int binarySearchLong(long[] array, int size, long value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue <= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return ~low;
    }
}
