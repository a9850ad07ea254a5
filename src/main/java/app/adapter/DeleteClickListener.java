/*
 * Asks for confirmation before deleting one saved photo. A click builds a dialog that previews the
 * photo at the bound position. Its allow button deletes the file, broadcasts a media-scan request
 * for it and removes the entry from the adapter's list. Both buttons dismiss whatever dialog the
 * adapter's shared field holds at tap time. When the list becomes empty, the studio screen hides
 * the list and shows its empty layout.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.evronia.textonphoto.textart.R;
import com.evronia.textonphoto.textart.activity.StudioActivity;

import java.io.File;
import java.util.ArrayList;

import app.model.SavedPhoto;

public final class DeleteClickListener implements View.OnClickListener {
    public final SavedPhotoAdapter adapter;

    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context;

        SavedPhotoAdapter adapter = this.adapter;
        context = adapter.context;

        // Each click puts a new dialog in the adapter's field, replacing any earlier one.
        adapter.dialog = new Dialog(context);

        adapter.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adapter.dialog.setCancelable(true);
        adapter.dialog.setContentView(R.layout.dialogview);

        Button deny = (Button) adapter.dialog.findViewById(R.id.btnDeny);
        Button allow = (Button) adapter.dialog.findViewById(R.id.btnAllow);

        ImageView imageView = (ImageView) adapter.dialog.findViewById(R.id.ivImage);

        ArrayList<SavedPhoto> photos = adapter.photos;

        // The stored path is parsed as a URI for the preview, while the allow button treats the
        // same string as a file path.
        Uri photoUri = Uri.parse((photos.get(position)).path);
        imageView.setImageURI(photoUri);

        deny.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {

                adapter.dialog.dismiss();
            }
        });

        allow.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                File file = new File((adapter.photos.get(position)).path);

                // If the delete returns false, the list and the screen stay as they are and the
                // dialog just closes.
                if (file.delete()) {
                    Context context = adapter.context;

                    // The scan broadcast on the deleted file lets the media store drop its entry.
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.fromFile(file));
                    context.sendBroadcast(intent);

                    adapter.photos.remove(position);

                    // Example: deleting the only photo leaves size 0, so the else branch runs and
                    // notifyDataSetChanged is not called.
                    if (adapter.photos.size() > 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        // The adapter's static listener must be a
                        // StudioActivity.PhotoActionListener, or this cast throws
                        // ClassCastException.
                        StudioActivity activity = ((StudioActivity.PhotoActionListener) SavedPhotoAdapter.actionListener).activity;
                        activity.emptyLayout.setVisibility(View.VISIBLE);
                        activity.savedPhotosList.setVisibility(View.GONE);
                    }
                }

                adapter.dialog.dismiss();
            }
        });
        adapter.dialog.show();
    }

    public DeleteClickListener(SavedPhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
