package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import app.model.SavedPhoto;

public final class ShareClickListener implements View.OnClickListener {
    public final SavedPhotoAdapter adapter;

    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SavedPhotoAdapter adapter = this.adapter;

        Context context = adapter.context;
        ArrayList<SavedPhoto> photos = adapter.photos;

        String path = photos.get(position).path;

        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");

        File photoFile = new File(path);
        // getUriForFile throws IllegalArgumentException for a file outside the paths the provider
        // is configured to share.
        Uri sharedImageUri = FileProvider.getUriForFile(context, "com.evronia.textonphoto.textart.provider", photoFile);

        // The receiving app may open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The URI goes in the stream extra, which is where receiving apps read the shared content
        // from.
        intent.putExtra("android.intent.extra.STREAM", sharedImageUri);

        try {
            // A chooser lets the user pick the target app on each share.
            context.startActivity(Intent.createChooser(intent, "Share Video..."));
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(context, "No app found for perform task!", Toast.LENGTH_LONG).show();
        }
    }

    public ShareClickListener(SavedPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
