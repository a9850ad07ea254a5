/*
 * Feeds a grid of promoted apps to an AdapterView. The grid asks for the count, then for a row at
 * each position. Each row is reused when one is offered, filled with that item's name and its icon
 * loaded through Glide, and given a listener that opens the store page for that item's package.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evronia.textonphoto.textart.R;

import java.util.List;

import app.ads.StoreClickListener;
import app.model.AdItem;

/**
 * The "more apps" grid: icon and name of each app; a tap opens that app's store page.
 */
public final class AppGridAdapter extends BaseAdapter {
    public final Context context;
    /**
     * Held as given, not copied, so a position passed in must lie below its current size.
     */
    public final List<AdItem> apps;

    public AppGridAdapter(Context context, List<AdItem> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to an app only while the list keeps
        // its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still carries the previous item's text, icon and listener, so each of
        // them is set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_app_grid, parent, false);
        }
        AdItem item = apps.get(position);
        TextView name = convertView.findViewById(R.id.txtAppName);
        ImageView icon = convertView.findViewById(R.id.imgAppIcon);
        name.setText(item.getName());
        Glide.with(context).load(item.getIcon()).into(icon);
        convertView.setOnClickListener(new StoreClickListener(context, item.getPackageName()));
        return convertView;
    }
}
