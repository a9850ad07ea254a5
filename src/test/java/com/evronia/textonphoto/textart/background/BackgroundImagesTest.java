/*
 * Exercises background images served by StubServer. Each test opens the backgrounds screen and
 * waits for the two category rows, which arrive off the main thread. It then taps thumbnails and
 * checks the file written under files/backgrounds, the intent that follows and the editor's first
 * pixel. setUp starts the server and reports GLES2 before every test. The static helpers
 * openFromMain, waitForCategories and strip reach a category's image strip. The cases cover a
 * first download, a repeat tap, a reply to the editor, a base URL with nothing behind it, and no
 * network.
 */
package com.evronia.textonphoto.textart.background;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AssetHelper;

import com.evronia.textonphoto.textart.R;
import com.evronia.textonphoto.textart.Screens;
import com.evronia.textonphoto.textart.activity.BackgroundActivity;
import com.evronia.textonphoto.textart.activity.BackgroundImageActivity;
import com.evronia.textonphoto.textart.activity.EditTextActivity;
import com.evronia.textonphoto.textart.activity.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Background images from the assets server's stand-in: its categories fill the screen, a tapped
 * image downloads once into files/backgrounds and opens the editor, or goes back to the editor
 * that asked; offline a tap only shows a toast. Screens are drawn to target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundImagesTest {

    @Before
    public void setUp() throws Exception {
        // Started before every test because every screen here loads its categories and images from
        // this server.
        StubServer.start();
        Screens.reportOpenGlEs2();
    }

    /** Opens the backgrounds from the main screen and waits for the server's two categories. */
    static BackgroundActivity openFromMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnBackground).performClick();
        return waitForCategories(Screens.next(main, BackgroundActivity.class));
    }

    static BackgroundActivity waitForCategories(BackgroundActivity backgrounds) throws Exception {
        // Two children means both categories have arrived and been bound. waitFor keeps idling the
        // main looper until the reply posted from the loading thread has run.
        Screens.waitFor(() -> backgrounds.backgroundList.getChildCount() == 2);
        return backgrounds;
    }

    /** The image strip of a category's row. */
    static RecyclerView strip(BackgroundActivity backgrounds, int category) {
        // Only rows already laid out are children of the list, so category must be one of the rows
        // on screen.
        return backgrounds.backgroundList.getChildAt(category).findViewById(R.id.rvResource);
    }

    @Test
    public void categoriesFromTheServerAndATapDownloadsOnceIntoTheEditor() throws Exception {
        BackgroundActivity backgrounds = openFromMain();
        RecyclerView categories = backgrounds.backgroundList;
        assertEquals("Bright", ((TextView) categories.getChildAt(0).findViewById(R.id.txtCategory)).getText().toString());
        assertEquals("Deep", ((TextView) categories.getChildAt(1).findViewById(R.id.txtCategory)).getText().toString());
        // Bright's strip holds six images and Deep's four.
        assertEquals(6, strip(backgrounds, 0).getAdapter().getItemCount());
        assertEquals(4, strip(backgrounds, 1).getAdapter().getItemCount());
        // Waits for a Deep thumbnail to load so the capture shows drawn images rather than empty
        // slots.
        Screens.waitFor(() -> ((ImageView) strip(backgrounds, 1).getChildAt(2).findViewById(R.id.ivThumb)).getDrawable() != null);
        Screens.capture(backgrounds, "backgrounds");

        // The first Deep image is 9.jpg on the server, so the tap should save backgrounds/9.jpg.
        strip(backgrounds, 1).getChildAt(0).performClick();
        // The download runs off the main thread and the editor is started once it ends. By then
        // the progress dialog has been closed.
        Screens.waitFor(() -> shadowOf(backgrounds).peekNextStartedActivity() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String path = shadowOf(backgrounds).peekNextStartedActivity().getStringExtra("Crop_path");
        File file = new File(backgrounds.getFilesDir(), "backgrounds/9.jpg");
        assertEquals(file.getAbsolutePath(), path);
        // The saved bytes must equal the server's file exactly, so nothing is re-encoded on the
        // way.
        assertArrayEquals(Files.readAllBytes(StubServer.www.resolve("ARM/app/TextOnPhoto/Backgrounds/main/9.jpg")), Files.readAllBytes(file.toPath()));

        // The editor that opens next needs the ornament folders, which the splash would have
        // copied.
        for (String folder : new String[] {"line", "border", "sticker", "typhography"}) {
            AssetHelper.copyAssetFolder(backgrounds, folder);
        }
        EditTextActivity editor = Screens.next(backgrounds, EditTextActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The editor paints its base from the downloaded file, so the top-left pixels match.
        assertEquals(BitmapFactory.decodeFile(path).getPixel(0, 0), editor.baseBitmap.getPixel(0, 0));
        Screens.capture(editor, "backgrounds-editor-image");

        // A second tap uses the file: the editor opens at once, with no download.
        file.setLastModified(1000);
        // The timestamp set just before this tap is a marker: rewriting the file would change it,
        // so an unchanged 1000 proves the existing file was reused.
        strip(backgrounds, 1).getChildAt(0).performClick();
        // Read without waitFor: the editor is started within the click itself.
        assertEquals(path, shadowOf(backgrounds).getNextStartedActivity().getStringExtra("Crop_path"));
        assertEquals(1000, file.lastModified());
    }

    @Test
    public void fromTheEditorViewAllSendsTheDownloadedImageBackToIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (String folder : new String[] {"line", "border", "sticker", "typhography"}) {
            AssetHelper.copyAssetFolder(context, folder);
        }
        // Opens the editor directly on opaque black, the way the backgrounds screen opens it for a
        // colour.
        EditTextActivity editor = Robolectric.buildActivity(EditTextActivity.class,
                new Intent(context, EditTextActivity.class).putExtra("Color", 0xFF000000)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        editor.findViewById(R.id.llBackground).performClick();
        editor.findViewById(R.id.imgCollection).performClick();
        // Kept so the backgrounds screen's result can be handed back as the reply to this request.
        Intent asked = shadowOf(editor).peekNextStartedActivity();
        BackgroundActivity backgrounds = waitForCategories(Screens.next(editor, BackgroundActivity.class));

        // txtViewImage on the first row opens all of Bright's images in their own screen.
        backgrounds.backgroundList.getChildAt(0).findViewById(R.id.txtViewImage).performClick();
        BackgroundImageActivity all = Screens.next(backgrounds, BackgroundImageActivity.class);
        assertEquals("Bright", all.photoName.getText().toString());
        // The full Bright list shows eight images, two more than its strip on the backgrounds
        // screen.
        assertEquals(8, all.imageRecycler.getChildCount());
        Screens.waitFor(() -> ((ImageView) all.imageRecycler.getChildAt(7).findViewById(R.id.ivThumb)).getDrawable() != null);
        Screens.capture(all, "backgrounds-view-all");

        // The eighth image is saved as backgrounds/8.jpg. The full list finishes and the
        // backgrounds screen then finishes too, replying with the path rather than opening an
        // editor, because an editor asked for it.
        all.imageRecycler.getChildAt(7).performClick();
        Screens.waitFor(backgrounds::isFinishing);
        assertTrue(all.isFinishing());
        Intent result = shadowOf(backgrounds).getResultIntent();
        String path = new File(backgrounds.getFilesDir(), "backgrounds/8.jpg").getAbsolutePath();
        // Date_1 carries the file path, and Is_path set to true marks the reply as an image rather
        // than a colour.
        assertEquals(path, result.getStringExtra("Date_1"));
        assertTrue(result.getBooleanExtra("Is_path", false));

        shadowOf(editor).receiveResult(asked, shadowOf(backgrounds).getResultCode(), result);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The editor keeps the path it was given and repaints its base from that file.
        assertEquals(path, editor.imagePath);
        assertEquals(BitmapFactory.decodeFile(path).getPixel(0, 0), editor.baseBitmap.getPixel(0, 0));
        Screens.capture(editor, "backgrounds-editor-image-back");
    }

    @Test
    public void anImageTheServerLacksOpensNothingAndLeavesNoFile() throws Exception {
        BackgroundActivity backgrounds = openFromMain();
        backgrounds.backgroundList.getChildAt(0).findViewById(R.id.txtViewImage).performClick();
        // Taken off the queue and built by hand so Base_url can point at a folder the server does
        // not serve, before the screen starts.
        Intent viewAll = shadowOf(backgrounds).getNextStartedActivity();
        viewAll.putExtra("Base_url", "https://assets.example/ARM/missing/");
        BackgroundImageActivity all = Robolectric.buildActivity(BackgroundImageActivity.class, viewAll).setup().get();

        all.imageRecycler.getChildAt(0).performClick();
        // The dialog closing marks the end of the failed download, so the checks after it see the
        // final state.
        Screens.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(backgrounds).getNextStartedActivity());
        assertFalse(all.isFinishing());
        // No partial file may be left: as the first test shows, a file already at this path would
        // be reused on the next tap.
        assertFalse(new File(backgrounds.getFilesDir(), "backgrounds/1.jpg").exists());
    }

    @Test
    public void offlineATapShowsTheToastAndDownloadsNothing() throws Exception {
        BackgroundActivity backgrounds = openFromMain();
        ConnectivityManager connectivity = (ConnectivityManager) backgrounds.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        strip(backgrounds, 0).getChildAt(0).performClick();
        // One idle is enough because the offline case is decided before any work leaves the main
        // thread.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(backgrounds.getString(R.string.strNoInternetConnection), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(backgrounds).getNextStartedActivity());
        assertFalse(new File(backgrounds.getFilesDir(), "backgrounds/1.jpg").exists());
    }
}
