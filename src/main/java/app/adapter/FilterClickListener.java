package app.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

import java.io.IOException;
import java.nio.IntBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

import app.filters.FilterFactory;
import app.gpu.GlHolder;
import app.gpu.GlRenderer;
import app.gpu.PixelBuffer;
import app.gpu.ReleaseTask;
import app.gpu.RenderTask;
import app.gpu.SetBitmapTask;
import app.gpu.TextureHolder;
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
        // lutPath.
        FilterItem filterItem = (FilterItem) filterItemList.get(i);
        EditTextActivity editActivity = ((ExtraPickerHolder) filterlistener).activity;
        Bitmap bitmap2 = null;
        Bitmap lutBitmap;
        // A failed asset open returns before any GL state is touched, so the preview keeps its
        // previous filter.
        if (i != 0) {
            try {
                lutBitmap = BitmapFactory.decodeStream(editActivity.getAssets().open(filterItem.lutPath));
            } catch (IOException e) {
                return;
            }
        } else {
            lutBitmap = null;
        }
        // The "none" entry installs a plain TextureHolder, which takes the filter off the live
        // renderer.
        if (i == 0) {
            GlHolder glHolder = editActivity.toolHelper;
            TextureHolder texture = glHolder.texture = new TextureHolder();
            GlRenderer renderer = glHolder.renderer;
            renderer.enqueue(new RenderTask(renderer, texture));
        } else {
            GlRenderer renderer;
            RenderTask renderTask;
            // The seven names listed here are passed index 0 and no lookup bitmap, so any
            // lutBitmap decoded for them goes unused.
            if (!filterItem.name.equals("Tropic") && !filterItem.name.equals("Valencia") && !filterItem.name.equals("Nashville") && !filterItem.name.equals("BW")
                    && !filterItem.name.equals("Lomo") && !filterItem.name.equals("Autumn") && !filterItem.name.equals("Fresh")) {
                GlHolder glHolder = editActivity.toolHelper;
                TextureHolder texture = glHolder.texture = FilterFactory.createFilter(editActivity, i, lutBitmap, filterItem.name);
                renderer = glHolder.renderer;
                renderTask = new RenderTask(renderer, texture);
            } else {
                // These filters are built without a lookup bitmap
                GlHolder glHolder = editActivity.toolHelper;
                TextureHolder texture = glHolder.texture = FilterFactory.createFilter(editActivity, 0, null, filterItem.name);
                renderer = glHolder.renderer;
                renderTask = new RenderTask(renderer, texture);
            }
            renderer.enqueue(renderTask);
        }

        ImageView imageView = editActivity.editImage;
        GlHolder glHolder = editActivity.toolHelper;
        Bitmap bitmap = editActivity.baseBitmap;
        // The offscreen renderer shares the filter texture just installed, so it yields the same
        // look as the preview.
        GlRenderer offscreenRenderer = new GlRenderer(glHolder.texture);
        GlRenderer renderer = glHolder.renderer;

        // Copying the flip flags keeps the saved bitmap oriented the same way as the on-screen
        // preview.
        boolean flipHorizontal = renderer.flipHorizontal;
        boolean flipVertical = renderer.flipVertical;
        offscreenRenderer.flipHorizontal = flipHorizontal;
        offscreenRenderer.flipVertical = flipVertical;
        offscreenRenderer.mode = 1;

        offscreenRenderer.updateTransform();

        offscreenRenderer.quality = 2;

        int height;
        int width;
        PixelBuffer pixelBuffer = new PixelBuffer(width = bitmap.getWidth(), height = bitmap.getHeight());
        pixelBuffer.renderer = offscreenRenderer;
        String threadName = Thread.currentThread().getName();
        String ownerThread = pixelBuffer.threadName;
        // GL calls only work on the thread that created the pixel buffer's context; on any other
        // thread nothing is drawn and bitmap2 stays null.
        boolean ownsContext = threadName.equals(ownerThread);
        GL10 gl = pixelBuffer.gl;
        if (!ownsContext) {
            Log.e("PixelBuffer", "setRenderer: This thread does not own the OpenGL context.");
        } else {
            pixelBuffer.renderer.onSurfaceCreated(gl, pixelBuffer.eglConfig);
            pixelBuffer.renderer.onSurfaceChanged(gl, width, height);
        }
        offscreenRenderer.enqueue(new SetBitmapTask(offscreenRenderer, bitmap));
        String message;
        if (pixelBuffer.renderer == null) {
            message = "getBitmap: Renderer was not set.";
            Log.e("PixelBuffer", message);
        } else if (Thread.currentThread().getName().equals(ownerThread)) {
            // Two frames are drawn so the queued SetBitmapTask runs before the frame that is read
            // back.
            pixelBuffer.renderer.onDrawFrame(gl);
            pixelBuffer.renderer.onDrawFrame(gl);
            // One int per RGBA pixel; a 1000x800 bitmap needs 800000 ints for both arrays.
            int size = width * height;
            int[] pixels = new int[size];
            IntBuffer buffer = IntBuffer.allocate(size);
            pixelBuffer.gl.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, buffer);
            int[] readPixels = buffer.array();
            // GL rows start at the bottom, bitmap rows at the top
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // For example, with height 800, GL row 0 becomes bitmap row 799.
                    pixels[(height - row - 1) * width + col] = readPixels[row * width + col];
                }
            }
            (pixelBuffer.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))
                    .copyPixelsFromBuffer(IntBuffer.wrap(pixels));
            bitmap2 = pixelBuffer.bitmap;
        } else {
            message = "getBitmap: This thread does not own the OpenGL context.";
            Log.e("PixelBuffer", message);
        }

        // The filter program is deleted here, on the offscreen context, before the live renderer
        // is given the same holder again.
        TextureHolder extractedLocalVar = glHolder.texture;
        extractedLocalVar.initialized = false;
        GLES20.glDeleteProgram(extractedLocalVar.program);
        extractedLocalVar.release();

        offscreenRenderer.enqueue(new ReleaseTask(offscreenRenderer));
        // These frames let the queued ReleaseTask run before the EGL objects are torn down.
        pixelBuffer.renderer.onDrawFrame(gl);
        pixelBuffer.renderer.onDrawFrame(gl);

        EGLSurface noSurface = EGL10.EGL_NO_SURFACE;
        EGLContext noContext = EGL10.EGL_NO_CONTEXT;
        EGL10 egl = pixelBuffer.egl;
        EGLDisplay display = pixelBuffer.eglDisplay;
        // The context is unbound first so that the surface and context can then be destroyed and
        // the display terminated.
        egl.eglMakeCurrent(display, noSurface, noSurface, noContext);
        egl.eglDestroySurface(display, pixelBuffer.eglSurface);
        egl.eglDestroyContext(display, pixelBuffer.eglContext);
        egl.eglTerminate(display);

        TextureHolder currentTexture = glHolder.texture;
        renderer.enqueue(new RenderTask(renderer, currentTexture));

        // If the render failed, bitmap2 is null and the image view is cleared.
        imageView.setImageBitmap(bitmap2);
    }

    public FilterClickListener(FilterAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }
}
