/*
 * Shows color swatches and highlights the chosen one. A swatch draws as a left-to-right gradient
 * when its endColor is non-zero, and as a flat color otherwise. A tap goes to
 * ColorSwatchClickListener, which recolors the editor's current sticker, sets selectedPosition to
 * the tapped row and rebinds the list. After that only that row's card turns white.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;

import app.model.ColorSwatch;
import app.util.ViewInflater;

import java.util.ArrayList;

public final class ColorSwatchAdapter extends RecyclerView.Adapter {


    public final Context context;
    public final ArrayList<ColorSwatch> colors;
    /**
     * Must be a ShadowPickerHolder before any tap, because the click handler casts it to reach the
     * editor activity.
     */
    public ColorSwatchListener listener;


    /**
     * -1 highlights no row. The click handler sets it to the tapped position.
     */
    public int selectedPosition=-1;

    public ColorSwatchAdapter(Context context, ArrayList<ColorSwatch> colors) {
        this.colors = colors;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View inflatedView = ViewInflater.inflate(recyclerView, R.layout.adapter_color_item, recyclerView, false);
        return new ColorSwatchViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Apply gradient if endColor exists
        if (colors.get(position).endColor != 0) {
            // A zero endColor means a flat swatch. In the flat branch the drawable is cleared, so
            // a gradient from a recycled row doesn't hide the background color.
            int[] colorsList = {colors.get(position).color, colors.get(position).endColor};
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colorsList
            );
            gradient.setColors(colorsList);
            ((ColorSwatchViewHolder) holder).colorImage.setImageDrawable(gradient);
        } else {
            ((ColorSwatchViewHolder) holder).colorImage.setImageDrawable(null);
            ((ColorSwatchViewHolder) holder).colorImage.setBackgroundColor(colors.get(position).color);
        }
        ((ColorSwatchViewHolder) holder).itemView.setOnClickListener(new ColorSwatchClickListener(this,position));

        // Recomputed on every bind, so rebinding after a tap moves the white card to the new row
        // and turns every other card transparent.
        int color = this.selectedPosition == position ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.transparent);
        ((ColorSwatchViewHolder) holder).card.setCardBackgroundColor(color);
    }

    public final class ColorSwatchViewHolder extends RecyclerView.ViewHolder {

        public final ImageFilterView colorImage;

        public final CardView card;

        public ColorSwatchViewHolder(View view) {
            super(view);
            colorImage = view.findViewById(R.id.imgColor);
            card = view.findViewById(R.id.card_view);
        }
    }

    /**
     * Declares no methods; it only types the listener field.
     */
    public interface ColorSwatchListener {
    }
}
