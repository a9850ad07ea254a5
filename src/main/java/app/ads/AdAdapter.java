/*
 * Supplies RecyclerView rows for a list of promoted apps. The view asks for the count and creates
 * holders, which look up the icon and name views once. Each bind then sets the name at that
 * position, loads the icon through Glide and attaches a listener that opens the store page for
 * that package.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evronia.textonphoto.textart.R;

import java.util.List;

import app.model.AdItem;
import app.util.ViewInflater;

/**
 * The main screen's cross-promotion strip: every app it is given, icon and name; a tap opens
 * that app's store page.
 */
public final class AdAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<AdItem> apps;

    public AdAdapter(Context context, List<AdItem> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here, because RecyclerView adds it to parent itself.
        return new AdHolder(ViewInflater.inflate(parent, R.layout.list_ad_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AdHolder adHolder = (AdHolder) holder;
        AdItem item = apps.get(position);
        adHolder.name.setText(item.getName());
        Glide.with(context).load(item.getIcon()).into(adHolder.icon);
        // The listener is replaced on every bind, so a recycled holder never opens the page of the
        // app it showed before.
        adHolder.itemView.setOnClickListener(new StoreClickListener(context, item.getPackageName()));
    }

    public final class AdHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public AdHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.imgAdIcon);
            this.name = view.findViewById(R.id.txtAdName);
        }
    }
}
