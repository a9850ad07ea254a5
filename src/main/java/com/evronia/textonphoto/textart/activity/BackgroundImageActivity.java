/*
 * Shows the images of one background category, using the "Base_url" and "Name" extras for the
 * adapter and the title. The image list is a static list, and the BackgroundAdapter listener is a
 * static field that is replaced each time this screen is created. When a file is ready the
 * listener acts on the BackgroundActivity held in sourceActivity. With checkValue 1 it sets that
 * activity's result (path in "Date_1", "Is_path" true) and finishes both screens. Otherwise it
 * starts EditTextActivity from that activity with "Crop_path" and finishes only this one.
 */
package com.evronia.textonphoto.textart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BackgroundAdapter;

import com.evronia.textonphoto.textart.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class BackgroundImageActivity extends AppCompatActivity implements View.OnClickListener {

    public RecyclerView imageRecycler;
    public ImageView backImage;
    public TextView photoName;
    public String baseUrl;
    /**
     * Static and final: the same list object lasts for the whole process and is handed to each new
     * adapter.
     */
    public static final ArrayList imageList = new ArrayList<>();
    public static BackgroundImageListener sourceActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_image_view);

        imageRecycler = findViewById(R.id.rvimgShow);
        backImage = findViewById(R.id.imgBack);
        photoName = findViewById(R.id.txtPhotoName);

        baseUrl = getIntent().getStringExtra("Base_url");
        String categoryName = getIntent().getStringExtra("Name");
        photoName.setText(categoryName);

        BackgroundAdapter adapter = new BackgroundAdapter(this, imageList, true, baseUrl);
        imageRecycler.setAdapter(adapter);
        BackgroundAdapter.listener = new BackgroundAdapter.OnFileReadyListener() {
            @Override
            public void onFileReady(String path) {
                // sourceActivity is set in BackgroundActivity.onCreate; the cast assumes it holds
                // that class.
                BackgroundActivity backgroundActivity = (BackgroundActivity) BackgroundImageActivity.sourceActivity;
                if (backgroundActivity.checkValue == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("Date_1", path);
                    intent.putExtra("Is_path", true);
                    backgroundActivity.setResult(Activity.RESULT_OK, intent);
                    backgroundActivity.finish();
                    finish();
                } else {
                    Intent intent = new Intent(backgroundActivity, EditTextActivity.class);
                    intent.putExtra("Crop_path", path);
                    backgroundActivity.startActivity(intent);
                    finish();
                }
            }
        };
        backImage.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

    /**
     * Marker interface with no methods, implemented by BackgroundActivity and used as the type of
     * sourceActivity.
     */
    public interface BackgroundImageListener {

    }
}
