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
        FilterAdapter adapter = this.adapter;
        FilterAdapter.FilterListener filterlistener = adapter.filterListener;
        ArrayList filterItemList = adapter.filterItems;
        int i = this.position;
        // Position 0 is the "none" entry; every other position names a lookup asset through its
        // filterMain.
        FilterItem filterItem = (FilterItem) filterItemList.get(i);
        EditTextActivity editActivity = ((ExtraPickerHolder) filterlistener).activity;
        Bitmap bitmap2 = null;
        Bitmap lutBitmap;
        // A failed asset open returns before any GL state is touched, so the preview keeps its
        // previous filter.
        if (i != 0) {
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
        GPUImageFilter texture;
        if (i == 0) {
            texture = new GPUImageFilter();
            editActivity.toolHelper.setFilter(texture);
        } else {
            // The seven names listed here are passed index 0 and no lookup bitmap, so any
            // lutBitmap decoded for them goes unused.
            if (!filterItem.name.equals("Tropic") && !filterItem.name.equals("Valencia") && !filterItem.name.equals("Nashville") && !filterItem.name.equals("BW")
                    && !filterItem.name.equals("Lomo") && !filterItem.name.equals("Autumn") && !filterItem.name.equals("Fresh")) {
                texture = FilterFactory.createFilter(editActivity, i, lutBitmap, filterItem.name);
            } else {
                // These filters are built without a lookup bitmap
                texture = FilterFactory.createFilter(editActivity, 0, null, filterItem.name);
            }
            editActivity.toolHelper.setFilter(texture);
        }

        ImageView imageView = editActivity.editImage;
        GPUImage glHolder = editActivity.toolHelper;
        Bitmap bitmap = editActivity.baseBitmap;
        // The offscreen renderer shares the filter texture just installed, so it yields the same
        // look as the preview.
        GPUImageRenderer offscreenRenderer = new GPUImageRenderer(texture);
        GPUImageRenderer renderer = glHolder.getRenderer();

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
        // on any thread but the one that created it, and bitmap2 then stays null.
        pixelBuffer.setRenderer(offscreenRenderer);
        offscreenRenderer.setImageBitmap(bitmap, false);
        // getBitmap draws the frames that run the queued image task, then reads the pixels back.
        bitmap2 = pixelBuffer.getBitmap();
        // The filter program is deleted here, on the offscreen context, before the live renderer
        // is given the same filter again.
        texture.destroy();
        offscreenRenderer.deleteImage();
        // destroy lets the queued image release run before the EGL objects are torn down.
        pixelBuffer.destroy();
        glHolder.setFilter(texture);
        // If the render failed, bitmap2 is null and the image view is cleared.
        imageView.setImageBitmap(bitmap2);
    }

    public FilterClickListener(FilterAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }
}
