/*
 * Shows stroke-color swatches and highlights the chosen one. A swatch draws as a left-to-right
 * gradient when its endColor is non-zero, and as a flat color otherwise. A tap goes to
 * GradientClickListener, which applies the swatch to the current text sticker's stroke, stores the
 * position in selectedPosition and rebinds every row. After that only the tapped row's card is
 * tinted white.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;

import app.model.ColorSwatch;
import app.util.ViewInflater;

import java.util.ArrayList;

/**
 * Swatch list for stroke color. selectedPosition of -1 means nothing is highlighted.
 */
public final class ColorPickerAdapter extends RecyclerView.Adapter {

    public final Context context;

    public int selectedPosition = -1;
    /**
     * Must be a ColorPickerHolder before any tap, because the click handler casts it to reach the
     * editor activity.
     */
    public ColorPickerListener listener;
    public final ArrayList<ColorSwatch> colors;

    public ColorPickerAdapter(Context context, ArrayList<ColorSwatch> colors) {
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
        return new ColorPickerViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Apply gradient if endColor exists
        if (colors.get(position).endColor != 0) {
            // An endColor of exactly 0 is read as "no gradient". In the flat branch the image
            // drawable is cleared, so a gradient left on a recycled row doesn't cover the
            // background color.
            int[] colorsList = {colors.get(position).color, colors.get(position).endColor};
            GradientDrawable gradient = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colorsList
            );
            gradient.setColors(colorsList);
            ((ColorPickerViewHolder) holder).colorImage.setImageDrawable(gradient);
        } else {
            ((ColorPickerViewHolder) holder).colorImage.setImageDrawable(null);
            ((ColorPickerViewHolder) holder).colorImage.setBackgroundColor(colors.get(position).color);
        }
        ((ColorPickerViewHolder) holder).itemView.setOnClickListener(new GradientClickListener(this,position));

        // Recomputed on every bind, so a recycled row loses any stale highlight: the selected row
        // gets a white tint and all others transparent.
        int colorRes = selectedPosition == position ? R.color.white : R.color.transparent;
        ((ColorPickerViewHolder) holder).card.setBackgroundTintList(ContextCompat.getColorStateList(context, colorRes));
    }

    public final class ColorPickerViewHolder extends RecyclerView.ViewHolder {

        public final ImageFilterView colorImage;

        public final View card;

        public ColorPickerViewHolder(View view) {
            super(view);
            colorImage = view.findViewById(R.id.imgColor);
            card = view.findViewById(R.id.card_view);
        }
    }

    /**
     * Declares no methods; it only types the listener field.
     */
    public interface ColorPickerListener {
    }
}
