/*
 * Shows each ColorSwatch as a filled RoundedImageView in a RecyclerView. Each bound row gets a
 * fresh ColorItemClickListener, which reads the swatch colour from colors by position at tap time.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ColorSwatch;
import app.util.ViewInflater;

import com.evronia.textonphoto.textart.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Background color list. A tap reports the tapped swatch's colour through listener, which
 * must be set before any click.
 */
public final class ColorBackgroundAdapter extends RecyclerView.Adapter {
   /**
    * ColorItemClickListener reads this list at click time, so it must still hold the bound
    * position when a row is tapped.
    */
   public final List<ColorSwatch> colors;
   public ColorBackgroundListener listener;

   /**
    * The caller's list is kept by reference. Later changes to it show up here, but only after this
    * adapter is notified and rows are rebound.
    */
   public ColorBackgroundAdapter(ArrayList colors) {
      this.colors = colors;
   }

   @Override
   public int getItemCount() {
      return this.colors.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ColorBackgroundViewHolder colorHolder = (ColorBackgroundViewHolder) holder;
      // The same colour is drawn here and reported by the click listener.
      int color = (this.colors.get(position)).color;
      colorHolder.colorImage.setBackgroundColor(color);
      // A new listener is made on every bind so that the captured position matches the row
      // currently shown in this holder.
      ColorItemClickListener listener = new ColorItemClickListener(this, position);
      colorHolder.itemView.setOnClickListener(listener);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewInflater.inflate(parent, R.layout.list_color_background, parent, false);
      return new ColorBackgroundViewHolder(view);
   }

   public interface ColorBackgroundListener {
      void onColorSelected(int color);
   }

   public final class ColorBackgroundViewHolder extends RecyclerView.ViewHolder {
      public final RoundedImageView colorImage;

      public ColorBackgroundViewHolder(View view) {
         super(view);
         this.colorImage = view.findViewById(R.id.ivColor);
      }
   }
}
