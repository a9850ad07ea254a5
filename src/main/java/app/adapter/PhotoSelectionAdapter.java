/*
 * Shows a grid of photos loaded with Glide from file paths into square image views. Each bind
 * attaches a SelectionClickListener with the row position, and that listener sends the tapped path
 * to the static listener.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;
import com.evronia.textonphoto.textart.activity.SelectionActivity;
import com.evronia.textonphoto.textart.views.SquareImageView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewInflater;

public final class PhotoSelectionAdapter extends RecyclerView.Adapter {
    /**
     * Static, so the last value assigned serves every instance; it must be set before a photo is
     * tapped.
     */
    public static SelectionListener listener;
    public final Context context;
    public final List<String> paths;

    public PhotoSelectionAdapter(SelectionActivity selectionActivity, ArrayList<String> paths) {
        this.context = selectionActivity;
        this.paths = paths;
    }

    @Override
    public final int getItemCount() {
        return this.paths.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.list_item_photo_selection, parent, false);
        return new PhotoHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoHolder photoHolder = (PhotoHolder) holder;
        String path = this.paths.get(position);
        // Glide loads asynchronously, and a new load into the same view replaces the earlier
        // request, so a recycled holder does not end up showing an older image.
        Glide.with(this.context).load(path).into(photoHolder.image);
        SelectionClickListener selectionClickListener = new SelectionClickListener(this, position);
        photoHolder.itemView.setOnClickListener(selectionClickListener);
    }

    public interface SelectionListener {
        void onPhotoSelected(String path);
    }

    public final class PhotoHolder extends RecyclerView.ViewHolder {
        public final SquareImageView image;

        public PhotoHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.ivImageContainer);
        }
    }
}
