package app.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.filters.FilterFactory;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.PixelBuffer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.Rotation;
import app.listeners.ExtraPickerHolder;
import app.model.FilterItem;

/**
 * Applies the filter at one adapter position to the live preview and also renders the base bitmap
 * through that filter offscreen, then shows the result in the edit image.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;

    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterAdapter.FilterListener filterListener = adapter.filterListener;
        ArrayList filterItemList = adapter.filterItems;
        // Position 0 is the "none" entry; every other position names a lookup asset through its
        // filterMain.
        FilterItem filterItem = (FilterItem) filterItemList.get(position);
        EditTextActivity editActivity = ((ExtraPickerHolder) filterListener).activity;
        Bitmap filteredBitmap = null;
        Bitmap lutBitmap;
        // A failed asset open returns before any GL state is touched, so the preview keeps its
        // previous filter.
        if (position != 0) {
            try (InputStream lutStream = editActivity.getAssets().open(filterItem.filterMain)) {
                lutBitmap = BitmapFactory.decodeStream(lutStream);
            } catch (IOException e) {
                return;
            }
        } else {
            lutBitmap = null;
        }
        // The "none" entry installs a plain GPUImageFilter, which takes the filter off the live
        // renderer.
        GPUImageFilter filter;
        if (position == 0) {
            filter = new GPUImageFilter();
            editActivity.gpuImage.setFilter(filter);
        } else {
            // The seven names listed here are passed index 0 and no lookup bitmap, so any
            // lutBitmap decoded for them goes unused.
            if (!filterItem.name.equals("Tropic") && !filterItem.name.equals("Valencia") && !filterItem.name.equals("Nashville") && !filterItem.name.equals("BW")
                    && !filterItem.name.equals("Lomo") && !filterItem.name.equals("Autumn") && !filterItem.name.equals("Fresh")) {
                filter = FilterFactory.createFilter(editActivity, position, lutBitmap, filterItem.name);
            } else {
                // These filters are built without a lookup bitmap
                filter = FilterFactory.createFilter(editActivity, 0, null, filterItem.name);
            }
            editActivity.gpuImage.setFilter(filter);
        }

        ImageView imageView = editActivity.editImage;
        GPUImage gpuImage = editActivity.gpuImage;
        Bitmap bitmap = editActivity.baseBitmap;
        // The offscreen renderer shares the filter just installed, so it yields the same
        // look as the preview.
        GPUImageRenderer offscreenRenderer = new GPUImageRenderer(filter);
        GPUImageRenderer renderer = gpuImage.getRenderer();

        // Copying the flip flags keeps the saved bitmap oriented the same way as the on-screen
        // preview.
        boolean flipHorizontal = renderer.isFlippedHorizontally();
        boolean flipVertical = renderer.isFlippedVertically();
        offscreenRenderer.setRotation(Rotation.NORMAL, flipHorizontal, flipVertical);
        offscreenRenderer.setScaleType(GPUImage.ScaleType.CENTER_INSIDE);

        int height;
        int width;
        PixelBuffer pixelBuffer = new PixelBuffer(width = bitmap.getWidth(), height = bitmap.getHeight());
        // The pixel buffer owns its own GL context; setRenderer and getBitmap log and draw nothing
        // on any thread but the one that created it, and filteredBitmap then stays null.
        pixelBuffer.setRenderer(offscreenRenderer);
        offscreenRenderer.setImageBitmap(bitmap, false);
        // getBitmap draws the frames that run the queued image task, then reads the pixels back.
        filteredBitmap = pixelBuffer.getBitmap();
        // The filter program is deleted here, on the offscreen context, before the live renderer
        // is given the same filter again.
        filter.destroy();
        offscreenRenderer.deleteImage();
        // destroy lets the queued image release run before the EGL objects are torn down.
        pixelBuffer.destroy();
        gpuImage.setFilter(filter);
        // If the render failed, filteredBitmap is null and the image view is cleared.
        imageView.setImageBitmap(filteredBitmap);
    }

    public FilterClickListener(FilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
