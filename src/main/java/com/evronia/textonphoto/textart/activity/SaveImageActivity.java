package com.evronia.textonphoto.textart.activity;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;

import app.adapter.ShareAdapter;
import app.model.ShareItem;
import app.share.ShareTargetResolver;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the photo the editor has just saved ("Photo" is its file path) and shares it; the share
 * targets read imageUri and imageUriString through ShareListener.
 */
public class SaveImageActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView backImage;
    public ImageView savedImage;
    public RecyclerView shareList;
    public ShareAdapter shareAdapter;
    public final ArrayList<ShareItem> shareItems = new ArrayList<>();
    public String photoPath;
    /**
     * The file provider's content URI of the photo, which other apps may read.
     */
    public Uri imageUri;
    public String imageUriString;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_image);

        backImage = findViewById(R.id.imgBack);
        savedImage = findViewById(R.id.imgSavedPhoto);
        shareList = findViewById(R.id.rvShare);

        // The "Photo" extra is required: without it photoPath is null and new File(null) throws.
        photoPath = getIntent().getStringExtra("Photo");
        File file = new File(photoPath);
        // decodeFile gives null for a file it cannot read, which leaves the preview empty without
        // throwing.
        savedImage.setImageBitmap(BitmapFactory.decodeFile(photoPath));
        // The authority must match the provider declared in the manifest.
        imageUri = FileProvider.getUriForFile(this, "com.evronia.textonphoto.textart.provider", file);
        // Both fields are set together here and name the same content URI; changing imageUri alone
        // would leave them apart.
        imageUriString = imageUri.toString();

        // Rows show in the order added; each carries the ShareTargetResolver constant its tap
        // shares to.
        shareItems.add(new ShareItem(R.drawable.ic_share_instagram, "Instagram", ShareTargetResolver.INSTAGRAM));
        shareItems.add(new ShareItem(R.drawable.ic_share_facebook, "Facebook", ShareTargetResolver.FACEBOOK));
        shareItems.add(new ShareItem(R.drawable.ic_share_messenger, "Messenger", ShareTargetResolver.MESSENGER));
        shareItems.add(new ShareItem(R.drawable.ic_share_whatsapp, "WhatsApp", ShareTargetResolver.WHATSAPP));
        shareItems.add(new ShareItem(R.drawable.ic_share_more, "More", ShareTargetResolver.MORE));
        shareAdapter = new ShareAdapter(this, shareItems);
        // ShareTargetClickListener casts the listener to ShareListener to reach this activity.
        shareAdapter.listener = new ShareListener(this);
        shareList.setAdapter(shareAdapter);
        backImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }

    /**
     * Carries this activity to the share targets' click handler.
     */
    public static final class ShareListener implements ShareAdapter.ShareAdapterListener {
        /**
         * The share handlers reach imageUri and imageUriString through this field.
         */
        public final SaveImageActivity activity;

        public ShareListener(SaveImageActivity activity) {
            this.activity = activity;
        }
    }
}
