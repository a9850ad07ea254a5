/*
 * Lists shadow colours in a RecyclerView, with the first row reserved for a "none" icon and every
 * other row showing its swatch colour. selectedPosition decides which row's card is painted white;
 * the others are painted transparent. A ShadowColorClickListener holding the row's position is
 * bound on each bind.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ColorSwatch;
import app.util.ViewInflater;

import com.evronia.textonphoto.textart.R;

import java.util.ArrayList;

public final class ShadowColorPanel extends RecyclerView.Adapter {
   public final Context context;
   public final ArrayList<ColorSwatch> colors;
   public ColorChangeListener listener;
   /**
    * -1 means no row is selected, so every card starts transparent. Whoever changes this value
    * must rebind the old and new rows for the highlight to move.
    */
   public int selectedPosition = -1;

   public ShadowColorPanel(Context context, ArrayList colors) {
      this.context = context;
      this.colors = colors;
   }

   @Override
   public int getItemCount() {
      return colors.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ColorViewHolder colorHolder = (ColorViewHolder) holder;
      ImageView ivNone = colorHolder.noneImageView;
      View ivColor = colorHolder.colorView;
      // Position 0 is the "none" entry.
      if (position == 0) {
         // The swatch stored at index 0 is never drawn; only the none icon shows for that row.
         ivNone.setVisibility(View.VISIBLE);
         ivColor.setVisibility(View.GONE);
      } else {
         ivNone.setVisibility(View.GONE);
         ivColor.setVisibility(View.VISIBLE);
         // Both views' visibility is set in each branch because holders are recycled: a holder
         // that showed the none entry may come back as a colour row.
         ivColor.setBackgroundColor((colors.get(position)).color);
      }
      ShadowColorClickListener listener = new ShadowColorClickListener(this, position);
      colorHolder.itemView.setOnClickListener(listener);
      // The highlight is decided only at bind time, so a change to selectedPosition appears only
      // after the affected rows are rebound.
      int bgColor = (selectedPosition == position) ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.transparent);
      colorHolder.cardView.setCardBackgroundColor(bgColor);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewInflater.inflate(parent, R.layout.adapter_color_item, parent, false);
      return new ColorViewHolder(view);
   }

   public interface ColorChangeListener {

   }

   public final class ColorViewHolder extends RecyclerView.ViewHolder {
      public final ImageFilterView colorView;
      public final CardView cardView;
      public final ImageView noneImageView;

      public ColorViewHolder(View view) {
         super(view);
         colorView = view.findViewById(R.id.imgColor);
         cardView = view.findViewById(R.id.card_view);
         noneImageView = view.findViewById(R.id.ivNone);
      }
   }
}
