/*
 * Lists saved photos in a RecyclerView, one row per entry of the list the caller passes in. The
 * adapter keeps that same list object, and DeleteClickListener removes entries from it. Each bound
 * row loads its image with Glide from the entry's path and shows the entry's date. It also gets
 * new edit, share and delete listeners built with this adapter and the row index. On API level 30
 * and later the delete icon is hidden.
 */
package app.adapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.model.SavedPhoto;
import app.util.ViewInflater;

public final class SavedPhotoAdapter extends RecyclerView.Adapter {

    /**
     * The caller's own list object; removals made by DeleteClickListener show up here, so
     * getItemCount reflects them.
     */
    public final ArrayList<SavedPhoto> photos;

    public final Context context;

    /**
     * Holds the confirmation dialog that a DeleteClickListener built most recently; that dialog's
     * buttons dismiss whatever this field holds when they are tapped.
     */
    public Dialog dialog;

    /**
     * Static, so one listener is shared by every adapter instance. When the list empties,
     * DeleteClickListener casts it to StudioActivity.PhotoActionListener.
     */
    public static ItemActionListener actionListener;

    public interface ItemActionListener {
    }

    public final class SavedPhotoViewHolder extends RecyclerView.ViewHolder {

        public final ImageView photoImage;

        public final TextView dateText;

        public final ImageView editImage;

        public final ImageView shareImage;

        public final ImageView deleteImage;

        public SavedPhotoViewHolder(View viewHolder) {
            super(viewHolder);

            this.photoImage = (ImageView) viewHolder.findViewById(R.id.imgSave);
            this.dateText = (TextView) viewHolder.findViewById(R.id.txtDate);
            this.editImage = (ImageView) viewHolder.findViewById(R.id.imgEdit);
            this.shareImage = (ImageView) viewHolder.findViewById(R.id.imgShare);
            this.deleteImage = (ImageView) viewHolder.findViewById(R.id.imgDelete);

            TextView textView = (TextView) viewHolder.findViewById(R.id.txtEmptyImg);
        }
    }

    public SavedPhotoAdapter(Context context, ArrayList<SavedPhoto> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.photos.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        SavedPhotoViewHolder viewHolder = (SavedPhotoViewHolder) holder;

        Glide.with(this.context).load(this.photos.get(index).path).into(viewHolder.photoImage);

        // Build.VERSION_CODES.R is API level 30. The test gives the same answer for every row, so
        // a recycled row never needs the icon set back to VISIBLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            viewHolder.deleteImage.setVisibility(View.GONE);
        }

        String str = this.photos.get(index).date;
        viewHolder.dateText.setText(str);

        viewHolder.itemView.setOnClickListener(new NoOpClickListener());
        // Each listener captures the index at bind time and reads the photo at that index when
        // tapped.
        viewHolder.editImage.setOnClickListener(new OpenEditorClickListener(this, index));
        viewHolder.shareImage.setOnClickListener(new ShareClickListener(this, index));
        viewHolder.deleteImage.setOnClickListener(new DeleteClickListener(this, index));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SavedPhotoViewHolder(ViewInflater.inflate(viewGroup, R.layout.list_save_photo, viewGroup, false));
    }
}
