package com.evronia.textonphoto.textart.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;

import app.adapter.FolderSpinnerAdapter;
import app.adapter.PhotoSelectionAdapter;
import app.model.Album;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Photo picker: the device's photos grouped into albums, "All Photos" first; a picked photo opens
 * the editor, or goes back as "Path" when the editor asked for it (request 500).
 */
public class SelectionActivity extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener, PhotoSelectionAdapter.SelectionListener {

    public ImageView backImage;
    public Spinner folderSpinner;
    public RecyclerView photoList;
    public FolderSpinnerAdapter folderAdapter;
    public PhotoSelectionAdapter photoAdapter;
    public final ArrayList<Album> albums = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);

        backImage = findViewById(R.id.imgBack);
        folderSpinner = findViewById(R.id.spFolder);
        photoList = findViewById(R.id.rvPhotos);

        loadAlbums();
        // The listener is static on the adapter, so the latest picker receives the taps.
        PhotoSelectionAdapter.listener = this;
        folderAdapter = new FolderSpinnerAdapter(this, albums);
        folderSpinner.setAdapter(folderAdapter);
        folderSpinner.setOnItemSelectedListener(this);
        backImage.setOnClickListener(this);
    }

    /**
     * Reads every image of the media store, newest first, into "All Photos" and one album per
     * folder (the file's parent folder), in the order the folders first appear.
     */
    public final void loadAlbums() {
        // This appends to albums, so it must run once per activity or the albums repeat.
        Album allPhotos = new Album(0);
        allPhotos.paths = new ArrayList<>();
        // "All Photos" is always first, even when the query gives no cursor; then it is the only
        // album and it is empty.
        albums.add(allPhotos);
        // Keyed by the full folder path, so two folders with the same name stay separate albums;
        // the insertion order keeps albums in the order their newest photo appears.
        LinkedHashMap<String, Album> folders = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA};
        // With DATE_ADDED descending, every album, not only "All Photos", lists its photos newest
        // first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // The resolver answers null when no media provider is there.
        if (cursor == null) {
            return;
        }
        int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        while (cursor.moveToNext()) {
            String path = cursor.getString(pathColumn);
            File folder = new File(path).getParentFile();
            Album album = folders.get(folder.getPath());
            if (album == null) {
                album = new Album();
                album.name = folder.getName();
                album.paths = new ArrayList<>();
                folders.put(folder.getPath(), album);
            }
            album.paths.add(path);
            allPhotos.paths.add(path);
        }
        cursor.close();
        albums.addAll(folders.values());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The spinner reports its first selection, position 0, after layout, so the "All Photos"
        // grid shows without a tap. Each pick gets a new adapter.
        photoAdapter = new PhotoSelectionAdapter(this, albums.get(position).paths);
        photoList.setAdapter(photoAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onPhotoSelected(String path) {
        // Started for a result only by the editor's "library" control.
        if (getCallingActivity() != null) {
            Intent intent = new Intent();
            intent.putExtra("Path", path);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            // Otherwise the picker opens the editor with the path as "Crop_path" and stays in the
            // back stack.
            Intent intent = new Intent(this, EditTextActivity.class);
            intent.putExtra("Crop_path", path);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }
}
