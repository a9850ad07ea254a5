/*
 * Shows typography images decoded from file paths and attaches a TypographyClickListener with each
 * row's position. That listener reaches the editing activity through listener and adds the picked
 * image as a sticker.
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

public final class TypographyAdapter extends RecyclerView.Adapter {
    public final List<String> paths;
    /**
     * Set by the owner; TypographyClickListener casts it to AlignPickerHolder to reach the
     * activity.
     */
    public TypographyAdapter.TypographyListener listener;

    public TypographyAdapter(ArrayList<String> paths) {
        this.paths = paths;
    }

    @Override
    public final int getItemCount() {
        return this.paths.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.list_typography, parent, false);
        return new TypographyHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypographyHolder typographyHolder = (TypographyHolder) holder;
        // Decoded again on every bind with no cache; decodeFile returns null for an unreadable
        // file, which leaves the image empty.
        Bitmap bm = BitmapFactory.decodeFile(this.paths.get(position));
        typographyHolder.image.setImageBitmap(bm);
        TypographyClickListener typographyClickListener = new TypographyClickListener(this, position);
        typographyHolder.itemView.setOnClickListener(typographyClickListener);
    }

    public final class TypographyHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public TypographyHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.imgTypography);
        }
    }

    public interface TypographyListener {
    }
}
