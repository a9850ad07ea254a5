package app.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;

import java.util.ArrayList;
import java.util.List;

import app.model.EditOption;
import app.util.ViewInflater;

/**
 * Lists ornament options with an icon and name, tinting the selected entry accent and the others
 * white. Each bind attaches an OrnamentClickListener with the row position. That listener switches
 * the activity's panels and then calls setSelectedPosition, which stores the index and rebinds all
 * rows.
 */
public final class OrnamentAdapter extends RecyclerView.Adapter {
    public final List<EditOption> items;
    public final Context context;
    /**
     * Set to -1 in the constructor, so no ornament is highlighted at first.
     */
    public int selected;
    /**
     * OrnamentClickListener casts this to GradientPickerHolder, so the assigned object must be of
     * that type.
     */
    public OrnamentListener listener;

    public OrnamentAdapter(Context context, ArrayList<EditOption> items) {
        this.selected = -1;
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.list_ornament_item, parent, false);
        return new OrnamentHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrnamentHolder ornamentHolder = (OrnamentHolder) holder;
        // icon is a drawable resource id resolved on each bind.
        Drawable drawable = this.context.getResources().getDrawable((items.get(position)).icon);
        ornamentHolder.image.setImageDrawable(drawable);
        String name = (items.get(position)).name;
        ornamentHolder.name.setText(name);
        OrnamentClickListener ornamentClickListener = new OrnamentClickListener(this, position);
        ornamentHolder.itemView.setOnClickListener(ornamentClickListener);

        // Example: with selected 2, row 2 gets the accent label and tint while rows 0, 1 and 3
        // stay white.
        int colorResource = selected == position ? R.color.colorAccent : R.color.white;
        PorterDuffColorFilter porterDuffColorFilter = selected == position ? new PorterDuffColorFilter(this.context.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN) : new PorterDuffColorFilter(this.context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);

        ornamentHolder.image.setColorFilter(porterDuffColorFilter);
        ornamentHolder.name.setTextColor(context.getResources().getColor(colorResource));
    }

    public final void setSelectedPosition(int position) {
        this.selected = position;
        // Rebinds every row so the previous highlight is cleared as well.
        notifyDataSetChanged();
    }

    public interface OrnamentListener {
    }

    public final class OrnamentHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public OrnamentHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.imgOrnament);
            this.name = view.findViewById(R.id.txtOrnamentName);
        }
    }
}
