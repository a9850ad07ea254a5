/*
 * Shows line images decoded from file paths, one per row, and attaches a LineClickListener with
 * the row position. That listener reaches the editing activity through listener and adds the
 * picked line as a sticker.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;

import java.util.ArrayList;
import java.util.List;

import app.util.ViewInflater;

public final class LineAdapter extends RecyclerView.Adapter {
    public final List<String> paths;
    /**
     * Set by the owner; LineClickListener casts it to FontPickerHolder to reach the activity.
     */
    public LineListener listener;

    public LineAdapter(ArrayList<String> paths) {
        this.paths = paths;
    }

    @Override
    public final int getItemCount() {
        return this.paths.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.list_line, parent, false);
        return new LineHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LineHolder lineHolder = (LineHolder) holder;
        // Decoded synchronously on every bind, with no cache; decodeFile returns null for an
        // unreadable file, which leaves the image empty.
        Bitmap bm = BitmapFactory.decodeFile(paths.get(position));
        lineHolder.image.setImageBitmap(bm);
        LineClickListener lineClickListener = new LineClickListener(this, position);
        lineHolder.itemView.setOnClickListener(lineClickListener);
    }

    public interface LineListener {
    }

    public final class LineHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public LineHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.imgLine);
        }
    }
}
