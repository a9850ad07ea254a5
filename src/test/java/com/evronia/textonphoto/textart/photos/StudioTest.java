/*
 * Puts two one-colour JPEGs in Downloads/Text Art with modification times a day apart, opens the
 * studio from the main screen and checks its list, share, edit and delete. setUp reuses
 * SaveTest.mountStorage so the FileProvider URIs point at this test's storage; openStudio lets the
 * list load, and row reaches a view inside a laid-out row by adapter position. Delete goes through
 * the adapter's confirmation dialog, and the empty state shows once the last file is gone.
 */
package com.evronia.textonphoto.textart.photos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evronia.textonphoto.textart.R;
import com.evronia.textonphoto.textart.Screens;
import com.evronia.textonphoto.textart.activity.EditTextActivity;
import com.evronia.textonphoto.textart.activity.MainActivity;
import com.evronia.textonphoto.textart.activity.StudioActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The studio from the main screen: the photos the editor saved, with edit, share and delete.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioTest {
    /**
     * The red photo with the earlier time; the list shows it second.
     */
    File older;
    /**
     * The blue photo with the later time; the list shows it first.
     */
    File newer;

    @Before
    public void setUp() throws Exception {
        SaveTest.mountStorage();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Text Art");
        folder.mkdirs();
        // The two times differ by 1_704_196_800_000 - 1_704_110_400_000 = 86,400,000 ms, one day.
        older = savedPhoto(new File(folder, "img_20240101_120000.jpg"), Color.RED, 1_704_110_400_000L);
        newer = savedPhoto(new File(folder, "img_20240102_120000.jpg"), Color.BLUE, 1_704_196_800_000L);
    }

    /** A JPEG as the editor saves it, of one colour. */
    static File savedPhoto(File file, int color, long time) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Written as a plain file at quality 90, outside the media store.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Set after the write is closed, since writing the file would update its modification
        // time.
        file.setLastModified(time);
        return file;
    }

    /** The app's start to its studio, as a user taps it. */
    static StudioActivity openStudio() throws Exception {
        MainActivity main = PhotoPickerTest.openMain();
        main.findViewById(R.id.btnStudio).performClick();
        StudioActivity studio = Screens.next(main, StudioActivity.class);
        PhotoPickerTest.settle();
        return studio;
    }

    static View row(StudioActivity studio, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the row
        // must be on screen; the settle in openStudio lays it out.
        return studio.savedPhotosList.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listsTheSavedPhotosNewestFirstAndEditsOrSharesOne() throws Exception {
        StudioActivity studio = openStudio();
        Screens.capture(studio, "photos-7-studio");
        assertEquals(2, studio.savedPhotosList.getAdapter().getItemCount());
        assertEquals(newer.getPath(), studio.savedPhotos.get(0).path);
        // Row 0's date label starts with the newer file's day, as day, short month and year.
        assertTrue(((TextView) row(studio, 0, R.id.txtDate)).getText().toString().startsWith("02 Jan 2024"));
        // from API 30 the code hides delete
        assertEquals(View.GONE, row(studio, 0, R.id.imgDelete).getVisibility());

        row(studio, 0, R.id.imgShare).performClick();
        Intent chooser = shadowOf(studio).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the read-grant bit is checked, masked out of the flags.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The same content URI form as the save screen: authority, external_files,
        // Download/Text%20Art, then the file name.
        assertEquals(Uri.parse("content://com.evronia.textonphoto.textart.provider/external_files/Download/Text%20Art/" + newer.getName()), share.getParcelableExtra(Intent.EXTRA_STREAM));

        Screens.reportOpenGlEs2();
        // Editing row 1 opens the editor on the older, red file; red through shownColor reads
        // 0xFFFF0F0F.
        row(studio, 1, R.id.imgEdit).performClick();
        EditTextActivity editor = Screens.next(studio, EditTextActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.capture(editor, "photos-8-studio-editor");
        assertEquals(older.getPath(), editor.imagePath);
        assertEquals(0xFFFF0F0F, PhotoPickerTest.shownColor(editor));
    }

    /** Taps a row's delete (hidden from API 30, so through its click handler) and answers. */
    static void delete(StudioActivity studio, int position, int answer) throws Exception {
        row(studio, position, R.id.imgDelete).performClick();
        // The dialog belongs to the adapter and must be showing before any answer.
        assertTrue(studio.savedPhotoAdapter.dialog.isShowing());
        // The answer button is looked up in the dialog by the id passed in, btnDeny or btnAllow.
        studio.savedPhotoAdapter.dialog.findViewById(answer).performClick();
        assertFalse(studio.savedPhotoAdapter.dialog.isShowing());
        PhotoPickerTest.settle();
    }

    @Test
    public void deleteAsksFirstAndTheLastDeleteShowsTheEmptyState() throws Exception {
        StudioActivity studio = openStudio();
        // Deny leaves the file in place and both rows in the list.
        delete(studio, 0, R.id.btnDeny);
        assertTrue(newer.exists());
        assertEquals(2, studio.savedPhotosList.getAdapter().getItemCount());

        delete(studio, 0, R.id.btnAllow);
        Screens.capture(studio, "photos-9-studio-one");
        assertFalse(newer.exists());
        assertEquals(1, studio.savedPhotosList.getAdapter().getItemCount());
        assertEquals(older.getPath(), studio.savedPhotos.get(0).path);
        // With one row left the empty layout stays gone.
        assertEquals(View.GONE, studio.emptyLayout.getVisibility());

        delete(studio, 0, R.id.btnAllow);
        Screens.capture(studio, "photos-10-studio-empty");
        assertFalse(older.exists());
        // After the last delete the empty layout shows and the list is hidden.
        assertEquals(View.VISIBLE, studio.emptyLayout.getVisibility());
        assertEquals(View.GONE, studio.savedPhotosList.getVisibility());
    }
}
