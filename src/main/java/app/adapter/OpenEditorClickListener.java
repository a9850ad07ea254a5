/*
 * Opens the text editor for a saved photo. The photo at the bound position has its path passed
 * under the extra key Crop_path, using the adapter's context to start the activity.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.evronia.textonphoto.textart.activity.EditTextActivity;

public final class OpenEditorClickListener implements View.OnClickListener {

    public final SavedPhotoAdapter adapter;

    /**
     * Fixed when the row is bound; it indexes adapter.photos at tap time.
     */
    public final int position;

    // Pass the position when creating the instance
    public OpenEditorClickListener(SavedPhotoAdapter adapter, int position) {
        this.adapter=adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, EditTextActivity.class);
        intent.putExtra("Crop_path", adapter.photos.get(position).path);
        adapter.context.startActivity(intent);
    }
}
