/*
 * Chooses a GPUImage filter by the entry's name. A name that matches one of the cases gets a
 * filter with fixed settings. Any other name falls through to a lookup filter whose colours come
 * from the given LUT bitmap.
 */
package app.filters;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * Builds the GPUImage filter for one entry of the filter list. The seven named looks are built in
 * code; every other entry is a lookup filter over its LUT image.
 */
public final class FilterFactory {
    private FilterFactory() {
    }

    public static GPUImageFilter createFilter(Context context, int index, Bitmap lutBitmap, String name) {
        // A switch on a String throws NullPointerException when name is null.
        switch (name) {
            case "Tropic":
                // 1.6 is above the neutral saturation of 1.0, so colours come out stronger.
                return new GPUImageSaturationFilter(1.6f);
            case "Valencia":
                // Multipliers for red, green and blue: red is raised by a tenth and blue is cut to
                // 0.85.
                return new GPUImageRGBFilter(1.1f, 1.0f, 0.85f);
            case "Nashville":
                return new GPUImageRGBFilter(1.1f, 0.95f, 1.05f);
            case "BW":
                return new GPUImageGrayscaleFilter();
            case "Lomo":
                return new GPUImageVignetteFilter();
            case "Autumn":
                return new GPUImageSepiaToneFilter(0.7f);
            case "Fresh":
                // Temperature 4500 is below the filter's neutral 5000, and tint 0 leaves the tint
                // unchanged.
                return new GPUImageWhiteBalanceFilter(4500.0f, 0.0f);
            default:
                break;
        }
        GPUImageLookupFilter lookupFilter = new GPUImageLookupFilter();
        // For every unnamed entry, this bitmap is the whole colour mapping.
        lookupFilter.setBitmap(lutBitmap);
        return lookupFilter;
    }
}
