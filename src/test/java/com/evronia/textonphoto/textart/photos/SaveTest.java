/*
 * Checks that saving from the editor writes the sticker view as a JPEG under Downloads/Text Art,
 * opens SaveImageActivity with a FileProvider content URI, and that each share row builds its send
 * intent. Before each test mountStorage sets up external storage and clears FileProvider's path
 * cache; openEditor reaches the editor through PhotoPickerTest's helpers and sets, with
 * MobileAds.setTestAdAvailable, whether an interstitial is there. A plain file where the folder
 * should be drives the failure toast, and the ad test checks that the save waits for the ad.
 * tearDown turns the test ad off again.
 */
package com.evronia.textonphoto.textart.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;

import com.evronia.textonphoto.textart.R;
import com.evronia.textonphoto.textart.Screens;
import com.evronia.textonphoto.textart.activity.EditTextActivity;
import com.evronia.textonphoto.textart.activity.SaveImageActivity;
import com.evronia.textonphoto.textart.activity.SelectionActivity;
import com.google.android.gms.ads.MobileAds;

import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Saving from the editor, straight or through the interstitial, and the save screen's sharing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveTest {

    @Before
    public void setUp() throws Exception {
        mountStorage();
    }

    /**
     * Mounted storage with Downloads under it, where FileProvider's external-path looks; the
     * provider keeps the first test's folder in a static cache, and each test has its own.
     */
    static void mountStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Public directories such as Downloads now resolve inside the external storage directory.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The field is private, hence setAccessible, and static, hence get(null).
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @After
    public void tearDown() {
        // Turned off after every test, whether or not that test turned it on.
        MobileAds.setTestAdAvailable(false);
    }

    static EditTextActivity openEditor(boolean withAd) throws Exception {
        PhotoPickerTest.addPhoto("DCIM/Camera", "sea.jpg", Color.BLUE);
        Screens.reportOpenGlEs2();
        SelectionActivity picker = PhotoPickerTest.openPicker();
        // Set after the picker opens and before the pick, so it is in effect when the editor
        // opens.
        MobileAds.setTestAdAvailable(withAd);
        PhotoPickerTest.pick(picker, "Camera", 0);
        EditTextActivity editor = Screens.next(picker, EditTextActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return editor;
    }

    /** The save screen the editor opened, once its photo file is written. */
    static SaveImageActivity savedScreen(EditTextActivity editor) throws Exception {
        // settle gives the save's file write and the start of the save screen time to finish.
        PhotoPickerTest.settle();
        return Screens.next(editor, SaveImageActivity.class);
    }

    @Test
    public void saveWritesTheStickerViewAsAJpegAndEachShareTargetBuildsItsIntent() throws Exception {
        EditTextActivity editor = openEditor(false);
        editor.findViewById(R.id.btnSaveImg).performClick();
        SaveImageActivity saved = savedScreen(editor);
        Screens.capture(saved, "photos-6-saved");

        File file = new File(saved.photoPath);
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Text Art"), file.getParentFile());
        Bitmap jpeg = BitmapFactory.decodeFile(saved.photoPath);
        assertEquals(editor.stickerView.getWidth(), jpeg.getWidth());
        assertEquals(editor.stickerView.getHeight(), jpeg.getHeight());
        // the photo is in the capture, under the starter text
        int corner = jpeg.getPixel(4, 4);
        // Pixel (4, 4) must be strongly blue with little red, loose bounds that allow for JPEG
        // error.
        assertTrue(Color.blue(corner) > 200 && Color.red(corner) < 50);
        assertEquals(jpeg.getWidth(), saved.savedImage.getDrawable().getIntrinsicWidth());
        // The URI is the provider authority, then external_files, then Download/Text%20Art, the
        // space in the folder name escaped, then the file name.
        assertEquals("content://com.evronia.textonphoto.textart.provider/external_files/Download/Text%20Art/" + file.getName(), saved.imageUriString);

        // One package per share row, in order; the last, null, is a share with no target package.
        String[] packages = {"com.instagram.android", "com.facebook.katana", "com.facebook.orca", "com.whatsapp", null};
        for (int i = 0; i < packages.length; i++) {
            saved.shareList.getChildAt(i).performClick();
            Intent started = shadowOf(saved).getNextStartedActivity();
            // Row 3 starts its ACTION_SEND directly; the other four wrap it in a chooser whose
            // EXTRA_INTENT holds it.
            Intent share = i == 3 ? started : started.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(i == 3 ? Intent.ACTION_SEND : Intent.ACTION_CHOOSER, started.getAction());
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("image/*", share.getType());
            assertEquals(packages[i], share.getPackage());
            assertEquals(saved.imageUri, share.getParcelableExtra(Intent.EXTRA_STREAM));
        }
    }

    @Test
    public void aSaveThatCannotBeWrittenShowsAToastAndNoSaveScreen() throws Exception {
        EditTextActivity editor = openEditor(false);
        // a file where the app's folder should be, so the JPEG cannot be written
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Text Art");
        folder.getParentFile().mkdirs();
        // createNewFile must succeed, so the path really is a plain file before the save.
        assertTrue(folder.createNewFile());
        editor.findViewById(R.id.btnSaveImg).performClick();
        PhotoPickerTest.settle();
        // No save screen is started, and the latest toast is the generic failure message.
        assertEquals(null, shadowOf(editor).getNextStartedActivity());
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withAnInterstitialTheSaveWaitsForTheAdToBeDismissed() throws Exception {
        EditTextActivity editor = openEditor(true);
        // With a test ad available when the editor opened, the interstitial is loaded.
        assertTrue(editor.interstitialAd != null);
        editor.findViewById(R.id.btnSaveImg).performClick();
        assertTrue(editor.progressDialog.isShowing());
        // While the progress dialog shows, no screen has been started yet.
        assertEquals(null, shadowOf(editor).peekNextStartedActivity());

        // a second on, the dialog goes, the ad shows and is dismissed, and the save runs
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(editor.progressDialog.isShowing());
        // The editor drops its interstitial once the ad has been dismissed.
        assertEquals(null, editor.interstitialAd);
        SaveImageActivity saved = savedScreen(editor);
        assertTrue(new File(saved.photoPath).isFile());
    }
}
