/*
 * Lists editing tools, each with an icon and name from EditOption, tinting the selected tool's
 * icon and label with the accent color and the others white. Each bind attaches an
 * OptionClickListener with the row position. setSelectedPosition stores the chosen index and
 * rebinds every row so the colors follow it.
 */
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

public final class OptionAdapter extends RecyclerView.Adapter {
    public final List<EditOption> items;
    public final Context context;
    /**
     * -1 keeps every tool white until one is picked.
     */
    public int selected = -1;
    public ToolListener listener;

    public OptionAdapter(Context context, ArrayList<EditOption> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.adapter_text_tool_item, parent, false);
        return new ToolHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ToolHolder toolHolder = (ToolHolder) holder;
        // icon holds a drawable resource id that is resolved through the context on each bind.
        Drawable drawable = this.context.getResources().getDrawable((items.get(position)).icon);
        toolHolder.image.setImageDrawable(drawable);
        String name = (items.get(position)).name;
        toolHolder.label.setText(name);
        OptionClickListener onClickListener = new OptionClickListener(this, position);

        toolHolder.itemView.setOnClickListener(onClickListener);

        // The same selected test picks both the label color and the icon filter, so the icon and
        // the label of a row always match.
        int colorRes = selected == position ? R.color.colorAccent : R.color.white;
        // SRC_IN keeps the icon's alpha but replaces its colors with the filter color, so the
        // shape stays and only the tint changes.
        PorterDuffColorFilter porterDuffColorFilter = selected == position ? new PorterDuffColorFilter(this.context.getResources().getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN) : new PorterDuffColorFilter(this.context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);

        toolHolder.image.setColorFilter(porterDuffColorFilter);
        toolHolder.label.setTextColor(context.getResources().getColor(colorRes));
    }

    public final void setSelectedPosition(int position) {
        this.selected = position;
        // A full rebind is needed because both the old and the new selected rows change color.
        notifyDataSetChanged();
    }

    public interface ToolListener {
    }

    public final class ToolHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView label;

        public ToolHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.ivThumb);
            this.label = view.findViewById(R.id.tvToolsName);
        }
    }
}
