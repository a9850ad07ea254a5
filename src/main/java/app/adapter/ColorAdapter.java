/*
 * Lists color swatches for the glow color, with position 0 as a "none" entry that shows an icon
 * instead of a color. Each bind attaches a ColorClickListener with the row position, and that
 * listener reports the chosen color to listener and updates selected. All rows are then rebound,
 * so the selected row's card turns white and the rest stay transparent.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;

import java.util.ArrayList;

import app.model.ColorSwatch;
import app.util.ViewInflater;

public final class ColorAdapter extends RecyclerView.Adapter {
    public final ArrayList<ColorSwatch> colors;
    public final Context context;
    /**
     * Set by the owner; ColorClickListener casts it to TextGlowListener, so the object assigned
     * here must implement that type.
     */
    public ColorListener listener;
    /**
     * -1 means no swatch is highlighted, since no row has a negative position.
     */
    public int selected;

    public ColorAdapter(Context context, ArrayList<ColorSwatch> colors) {
        this.selected = -1;
        this.context = context;
        this.colors = colors;
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ColorHolder(ViewInflater.inflate(viewGroup, R.layout.adapter_color_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorHolder colorHolder = (ColorHolder) holder;
        // Position 0 is reserved for "no color", so the color of the swatch stored at index 0 is
        // never shown.
        if (position == 0) {
            colorHolder.noneView.setVisibility(View.VISIBLE);
            colorHolder.colorView.setVisibility(View.GONE);
        } else {
            colorHolder.noneView.setVisibility(View.GONE);
            colorHolder.colorView.setVisibility(View.VISIBLE);
            colorHolder.colorView.setBackgroundColor(colors.get(position).color);
        }
        ColorClickListener colorClickListener = new ColorClickListener(this, position);
        colorHolder.itemView.setOnClickListener(colorClickListener);
        Context context = this.context;
        // Example: with selected 3, row 3 gets a white card and every other row a transparent one;
        // with -1, none of them is white.
        int color = selected == position ? context.getResources().getColor(R.color.white) : context.getResources().getColor(R.color.transparent);
        colorHolder.cardView.setCardBackgroundColor(color);
    }

    public interface ColorListener {
    }

    public final class ColorHolder extends RecyclerView.ViewHolder {
        public final ImageView noneView;
        public final ImageFilterView colorView;
        public final CardView cardView;

        public ColorHolder(View view) {
            super(view);
            this.colorView = view.findViewById(R.id.imgColor);
            this.cardView = view.findViewById(R.id.card_view);
            this.noneView = view.findViewById(R.id.ivNone);
        }
    }
}
