/*
 * Builds the saved-photo list once, in onCreate, from the app's folder under Downloads. Files are
 * sorted by modified time, descending. Subfolders are skipped, and each file is paired with its
 * modified time as text and handed to SavedPhotoAdapter. A static action listener gives the
 * adapter's delete handler a way back to this activity. The empty layout replaces the list here
 * only when nothing was found.
 */
package com.evronia.textonphoto.textart.activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;

import app.adapter.SavedPhotoAdapter;
import app.model.SavedPhoto;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * The photos the editor saved in Downloads/<app_name>, newest first, each with edit, share and
 * delete; with none, the empty state.
 */
public class StudioActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backImage;
    public RecyclerView savedPhotosList;
    public LinearLayout emptyLayout;
    public SavedPhotoAdapter savedPhotoAdapter;
    public final ArrayList<SavedPhoto> savedPhotos = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studio);

        backImage = findViewById(R.id.imgBack);
        savedPhotosList = findViewById(R.id.rvSavedPhotos);
        emptyLayout = findViewById(R.id.llEmpty);

        // The same folder EditTextActivity.SaveBitmapTask writes to.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getString(R.string.app_name));
        // listFiles returns null when the folder does not exist or cannot be read; that leaves the
        // list empty, and the empty state shows.
        File[] files = folder.listFiles();
        if (files != null) {
            // newest first
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            // Formats as day, short month name, four-digit year and 24-hour time, using the
            // default locale.
            SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy, HH:mm");
            for (File file : files) {
                // Entries that are folders are left out, so each row is a file.
                if (file.isFile()) {
                    savedPhotos.add(new SavedPhoto(file.getAbsolutePath(), format.format(new Date(file.lastModified()))));
                }
            }
        }

        savedPhotoAdapter = new SavedPhotoAdapter(this, savedPhotos);
        // DeleteClickListener reaches this activity through the static listener to show the
        // empty state after the last delete.
        SavedPhotoAdapter.actionListener = new PhotoActionListener(this);
        savedPhotosList.setAdapter(savedPhotoAdapter);
        // Checked only at creation; after that the delete handler switches to the empty state.
        if (savedPhotos.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            savedPhotosList.setVisibility(View.GONE);
        }
        backImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

    /**
     * Carries this activity to the saved photos' delete handler.
     */
    public static final class PhotoActionListener implements SavedPhotoAdapter.ItemActionListener {
        public final StudioActivity activity;

        public PhotoActionListener(StudioActivity activity) {
            this.activity = activity;
        }
    }
}
