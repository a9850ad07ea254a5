/*
 * Fills Robolectric's media store with one-colour JPEGs, starts the app from the splash screen and
 * works the photo picker as a user would. openMain, openPicker and pick chain the screens
 * together, settle pumps the main looper alongside real time so image loads can finish, and
 * shownColor reads the editor's base bitmap to tell which photo it opened. One test picks from a
 * named album and checks the editor's path and colour; the other picks for the editor's library
 * control, building the picker from the editor's request intent and returning its result by hand.
 * SaveTest and StudioTest reuse these helpers.
 */
package com.evronia.textonphoto.textart.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.evronia.textonphoto.textart.R;
import com.evronia.textonphoto.textart.Screens;
import com.evronia.textonphoto.textart.activity.EditTextActivity;
import com.evronia.textonphoto.textart.activity.MainActivity;
import com.evronia.textonphoto.textart.activity.SelectionActivity;
import com.evronia.textonphoto.textart.activity.SplashActivity;

import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * The photo picker from the main screen: the media store's photos in albums, a pick opening the
 * editor, and a pick for the editor's "library" control coming back to it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoPickerTest {

    /** Puts a photo of one colour in the media store under the folder. */
    static void addPhoto(String folder, String name, int color) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        // The relative path sets the folder, whose last part is the album name the picker lists,
        // e.g. "Pictures/Trips" as "Trips".
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A 300 by 200 bitmap of one colour, written as JPEG at quality 100 so its centre pixel
        // stays close to that colour.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    /** The app's start to its main screen. */
    static MainActivity openMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of looper time let any delayed move from the splash screen to the main
        // screen run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return Screens.next(splash, MainActivity.class);
    }

    /** The main screen's photo button, as a user taps it. */
    static SelectionActivity openPicker() {
        MainActivity main = openMain();
        main.findViewById(R.id.btnPhoto).performClick();
        return Screens.next(main, SelectionActivity.class);
    }

    /** Chooses the album by name in the spinner and taps a photo of its grid. */
    static void pick(SelectionActivity picker, String album, int photo) throws InterruptedException {
        // Every name is compared, so with duplicate names the last match is selected, and with no
        // match the spinner keeps its current album.
        for (int i = 0; i < picker.albums.size(); i++) {
            if (album.equals(picker.albums.get(i).name)) {
                picker.folderSpinner.setSelection(i);
            }
        }
        settle();
        // getChildAt indexes the laid-out children of the grid, not adapter positions.
        picker.photoList.getChildAt(photo).performClick();
    }

    /** Lets frames run and Glide's loads arrive. */
    static void settle() throws InterruptedException {
        // Sixty rounds of 50 ms looper time and a 30 ms real sleep: 3 s of looper time and about
        // 1.8 s of real time, the sleeps giving loads on other threads time to post back.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(30);
        }
    }

    static int shownColor(EditTextActivity editor) {
        // ORing 0x0F0F0F sets the low four bits of red, green and blue, so small JPEG errors drop
        // out: pure blue 0xFF0000FF reads 0xFF0F0FFF, and a blue channel of 0xF3 still reads 0xFF.
        return editor.baseBitmap.getPixel(editor.baseBitmap.getWidth() / 2, editor.baseBitmap.getHeight() / 2) | 0x0F0F0F;
    }

    @Test
    public void pickInASecondAlbumOpensTheEditorOnIt() throws Exception {
        addPhoto("Pictures/Trips", "sea.jpg", Color.BLUE);
        addPhoto("DCIM/Camera", "red.jpg", Color.RED);
        addPhoto("DCIM/Camera", "green.jpg", Color.GREEN);
        Screens.reportOpenGlEs2();
        SelectionActivity picker = openPicker();
        settle();
        Screens.capture(picker, "photos-1-picker");
        // Three albums, "All Photos" first, then Trips and Camera; the first album lists all three
        // photos.
        assertEquals(3, picker.albums.size());
        assertEquals("All Photos", picker.albums.get(0).name);
        assertEquals(3, picker.photoList.getAdapter().getItemCount());

        pick(picker, "Trips", 0);
        Screens.capture(picker, "photos-2-picker-album");
        assertEquals(1, picker.photoList.getAdapter().getItemCount());
        EditTextActivity editor = Screens.next(picker, EditTextActivity.class);
        // One second of looper time for the editor to load the picked photo before its bitmap is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.capture(editor, "photos-3-editor");
        assertTrue(editor.imagePath.endsWith(".jpg") && editor.imagePath.contains("/Pictures/Trips/sea"));
        // Blue through shownColor reads 0xFF0F0FFF.
        assertEquals(0xFF0F0FFF, shownColor(editor));
    }

    @Test
    public void pickForTheEditorReturnsThePhotoAndTheEditorShowsIt() throws Exception {
        addPhoto("DCIM/Camera", "red.jpg", Color.RED);
        addPhoto("Pictures/Trips", "sea.jpg", Color.BLUE);
        Screens.reportOpenGlEs2();
        SelectionActivity picker = openPicker();
        pick(picker, "Camera", 0);
        EditTextActivity editor = Screens.next(picker, EditTextActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0xFFFF0F0F, shownColor(editor));

        // The background panel is opened first; its library control then starts the picker for a
        // result.
        editor.findViewById(R.id.llBackground).performClick();
        Screens.capture(editor, "photos-4-editor-background");
        editor.findViewById(R.id.llLibraryOpen).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(500, request.requestCode);
        // Built from the request intent with the editor as calling activity, so it runs as started
        // for a result; the pick then finishes it with RESULT_OK.
        ActivityController<SelectionActivity> controller = Robolectric.buildActivity(SelectionActivity.class, request.intent);
        shadowOf(controller.get()).setCallingActivity(editor.getComponentName());
        SelectionActivity library = controller.setup().get();
        pick(library, "Trips", 0);
        assertTrue(library.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(library).getResultCode());

        // The result is delivered by hand; after a second of looper time the editor shows the blue
        // photo in place of the red one.
        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(library).getResultIntent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.capture(editor, "photos-5-editor-library");
        assertTrue(editor.imagePath.contains("/Pictures/Trips/sea"));
        assertEquals(0xFF0F0FFF, shownColor(editor));
    }
}
