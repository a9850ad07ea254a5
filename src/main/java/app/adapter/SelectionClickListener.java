/*
 * Sends the path at the captured position to the static PhotoSelectionAdapter.listener.
 */
package app.adapter;

import android.view.View;

public final class SelectionClickListener implements View.OnClickListener {
    public final PhotoSelectionAdapter adapter;
    public final int position;

    public SelectionClickListener(PhotoSelectionAdapter photoSelectionAdapter, int position) {
        this.adapter = photoSelectionAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Read from the static field at tap time, so a listener assigned after binding is still
        // used.
        PhotoSelectionAdapter.SelectionListener selectionListener = PhotoSelectionAdapter.listener;
        String path = this.adapter.paths.get(this.position);
        selectionListener.onPhotoSelected(path);
    }
}
