/*
 * Shows sticker images from file paths as list tiles. Each bind decodes the file for its row and
 * attaches an ImagePreviewClickListener built from this adapter and the row's position.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;

import app.util.ViewInflater;

import java.util.ArrayList;
import java.util.List;

public final class StickerAdapter extends RecyclerView.Adapter {

    public final List<String> paths;

    /**
     * Declares no methods; it only types the listener field.
     */
    public interface StickerListener {
    }


    public StickerListener listener;

    public StickerAdapter(ArrayList<String> paths) {
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View inflatedView = ViewInflater.inflate(recyclerView, R.layout.list_sticker, recyclerView, false);
        return new StickerAdapter.StickerViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Decodes the whole file on the main thread at every bind. A missing or unreadable file
        // gives null, which leaves the tile blank.
        Bitmap myBitmap = BitmapFactory.decodeFile(paths.get(position));
        ((StickerViewHolder) holder).image.setImageBitmap(myBitmap);
        ((StickerViewHolder) holder).itemView.setOnClickListener(new ImagePreviewClickListener(this,position));

    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;

        public StickerViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.imgSticker);
        }
    }
}
