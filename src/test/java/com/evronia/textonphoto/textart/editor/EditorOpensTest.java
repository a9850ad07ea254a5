/*
 * Opens the editor the two ways a user reaches it: through SelectionActivity with a photo path,
 * and by intent with a Color extra. It then measures the base bitmap and the sticker view against
 * the screen. The photo test writes a JPEG with an EXIF turn so the orientation can be read from
 * pixel colours. A text file under a .jpg name checks that the editor stays open with no bitmap.
 * STARTER, prepare and openOnColour are public static so other editor tests can reuse the same
 * set-up.
 */
package com.evronia.textonphoto.textart.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import com.evronia.textonphoto.textart.Screens;
import com.evronia.textonphoto.textart.activity.EditTextActivity;
import com.evronia.textonphoto.textart.activity.SelectionActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import app.sticker.TextSticker;
import app.util.AssetHelper;

/**
 * The editor opens on a picked photo (turned by its EXIF orientation, fitted to the view) or on a
 * colour (a square as wide as the screen), each with the starter text sticker; "add text" adds
 * another. A portrait phone screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class EditorOpensTest {
    /**
     * The starter sticker's text, with its double space exactly as the editor sets it.
     */
    public static final String STARTER = "Quick Double  taps to edit !";

    /**
     * What the editor needs before it opens: the ornament folders the splash copies, and GLES2.
     */
    @Before
    public void prepareEditor() {
        prepare();
    }

    public static void prepare() {
        for (String folder : new String[] {"line", "border", "sticker", "typhography"}) {
            AssetHelper.copyAssetFolder(RuntimeEnvironment.getApplication(), folder);
        }
        Screens.reportOpenGlEs2();
    }

    @Test
    public void pickedPhotoIsTurnedByItsExifAndFittedToTheView() throws Exception {
        // Stored 400x300 with a blue band on the left, tagged "turn 90° clockwise": shown 300x400,
        // the band on top.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Bitmap stored = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        stored.eraseColor(Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        new Canvas(stored).drawRect(0, 0, 100, 300, blue);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // JPEG at quality 90 shifts colours slightly, so the pixel checks further on use
            // thresholds rather than exact values.
            stored.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();

        SelectionActivity picker = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        // Called directly in place of a real pick, with the path a pick would hand on.
        picker.onPhotoSelected(photo.getAbsolutePath());
        EditTextActivity editor = Screens.next(picker, EditTextActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.capture(editor, "5-editor-photo");

        // The sticker view's parent is the area the photo is fitted into.
        View area = (View) editor.stickerView.getParent();
        Bitmap shown = editor.baseBitmap;
        // Fitted by height: after the turn the image is 300x400, taller than it is wide, so its
        // height fills the portrait area and its width is height * 3/4, within one pixel for
        // rounding. A 600-pixel area, for example, gives 450.
        assertEquals(area.getHeight(), shown.getHeight());
        assertEquals(area.getHeight() * 3 / 4.0, shown.getWidth(), 1.0);
        assertTrue(area.getWidth() >= shown.getWidth());
        assertEquals(shown.getWidth(), editor.stickerView.getWidth());
        assertEquals(shown.getHeight(), editor.stickerView.getHeight());
        // Sampled 5 pixels in from the top and bottom edges at mid-width, away from the band's
        // boundary.
        int top = shown.getPixel(shown.getWidth() / 2, 5);
        int bottom = shown.getPixel(shown.getWidth() / 2, shown.getHeight() - 5);
        assertTrue(Color.blue(top) > 200 && Color.red(top) < 50);
        assertTrue(Color.red(bottom) > 200 && Color.blue(bottom) < 50);
        // On open there is only the starter text sticker.
        assertEquals(1, editor.stickerView.stickers.size());
        assertEquals(STARTER, ((TextSticker) editor.stickerView.getCurrentSticker()).text);
    }

    @Test
    public void aPickedFileThatIsNoImageOpensTheEditorWithoutAPhoto() throws Exception {
        File broken = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            // Plain text under a .jpg name, so decoding it as an image fails.
            out.write("not an image".getBytes());
        }
        SelectionActivity picker = Robolectric.buildActivity(SelectionActivity.class).setup().get();
        picker.onPhotoSelected(broken.getAbsolutePath());
        EditTextActivity editor = Screens.next(picker, EditTextActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With no decodable photo, baseBitmap stays null and the editor does not finish.
        assertNull(editor.baseBitmap);
        assertFalse(editor.isFinishing());
    }

    @Test
    public void colourIsAScreenWideSquareAndAddTextAddsAnotherText() throws Exception {
        EditTextActivity editor = openOnColour(Color.YELLOW);
        // In pixels; with this width qualifier the square's side equals this width.
        int screenWidth = editor.getResources().getDisplayMetrics().widthPixels;
        assertEquals(screenWidth, editor.baseBitmap.getWidth());
        assertEquals(screenWidth, editor.baseBitmap.getHeight());
        assertEquals(Color.YELLOW, editor.baseBitmap.getPixel(1, 1));
        assertEquals(screenWidth, editor.stickerView.getWidth());
        assertEquals(screenWidth, editor.stickerView.getHeight());
        TextSticker starter = (TextSticker) editor.stickerView.getCurrentSticker();
        assertEquals(STARTER, starter.text);

        // Adds a second text sticker with the same starter text and makes it the current one.
        editor.addTextButton.performClick();
        assertEquals(2, editor.stickerView.stickers.size());
        // Shows that a new sticker was added, not the starter selected again.
        assertNotSame(starter, editor.stickerView.getCurrentSticker());
        assertEquals(STARTER, ((TextSticker) editor.stickerView.getCurrentSticker()).text);
        Screens.capture(editor, "5-editor-colour");
    }

    /**
     * Opens the editor on a colour as the backgrounds screen does, and lets its posted set-up run.
     */
    public static EditTextActivity openOnColour(int color) {
        // A Color extra is what the backgrounds screen sends for a colour pick.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTextActivity.class).putExtra("Color", color);
        EditTextActivity editor = Robolectric.buildActivity(EditTextActivity.class, intent).setup().get();
        // A one-second idle runs the posted set-up, including tasks delayed up to that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return editor;
    }
}
