/*
 * Shows border images from file paths as list tiles. Each bind decodes its file and attaches a
 * StickerClickListener that adds that border to the editor. The editor is reached through the
 * listener field, which the click handler casts to BlurPickerHolder.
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

public final class BorderAdapter extends RecyclerView.Adapter {


    public final List<String> paths;


    /**
     * Must be set before any tap, since StickerClickListener casts it to BlurPickerHolder to reach
     * the activity.
     */
    public BorderListener listener;

    /**
     * Declares no methods; it only types the listener field.
     */
    public interface BorderListener {
    }

    public BorderAdapter(ArrayList<String> paths) {
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View inflatedView = ViewInflater.inflate(recyclerView, R.layout.adapter_border_item, recyclerView, false);
        return new BorderViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Decodes the whole file on the main thread at every bind. A missing or unreadable file
        // gives null, which leaves the tile empty.
        Bitmap myBitmap = BitmapFactory.decodeFile(paths.get(position));
        ((BorderViewHolder) holder).image.setImageBitmap(myBitmap);
        ((BorderViewHolder) holder).itemView.setOnClickListener(new StickerClickListener(this,position));

    }

    public final class BorderViewHolder extends RecyclerView.ViewHolder {

        public final ImageView image;

        public BorderViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.imgBorder);
        }
    }
}
