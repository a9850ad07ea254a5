/*
 * Feeds a RecyclerView with filter entries, flattened from a list of filter groups in group order.
 * For position 0, a bound row shows the "none" image. For every other position it shows a
 * thumbnail decoded from the app assets. Each row then gets the entry's name on a background
 * colored by its category. Each row's click goes to a FilterClickListener, which reads
 * filterListener and filterItems from this adapter to apply the chosen filter.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

import app.model.FilterGroup;
import app.model.FilterItem;
import app.util.ViewInflater;

public final class FilterAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Assigned from outside after construction. FilterClickListener casts it to ExtraPickerHolder,
     * so it must be set before any row is tapped.
     */
    public FilterListener filterListener;

    /**
     * A flat copy of every group's items; a row's position indexes straight into this list.
     */
    public final ArrayList<FilterItem> filterItems = new ArrayList<>();

    /**
     * Caches the three views that onBindViewHolder fills, so it does not look them up on each
     * bind.
     */
    public final class FilterViewHolder extends RecyclerView.ViewHolder {

        public final ImageView filterImage;

        public final TextView filterName;

        public final ImageView noneImage;

        public FilterViewHolder(View viewHolder) {
            super(viewHolder);

            this.filterImage = (ImageView) viewHolder.findViewById(R.id.imgFilter);
            this.filterName = (TextView) viewHolder.findViewById(R.id.txtFilterName);
            this.noneImage = (ImageView) viewHolder.findViewById(R.id.ivNone);

        }
    }

    public interface FilterListener {
    }

    public FilterAdapter(Context context, ArrayList<FilterGroup> filterGroups) {
        this.context = context;

        // Example: groups holding 1, 5 and 3 items give 9 entries, with the second group's first
        // item at position 1.
        Iterator<FilterGroup> it = filterGroups.iterator();
        while (it.hasNext()) {
            FilterGroup filterGroup = it.next();
            filterItems.addAll(filterGroup.filterItems);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {

        return filterItems.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        FilterViewHolder viewHolder = (FilterViewHolder) holder;

        TextView nameText = viewHolder.filterName;
        ArrayList<FilterItem> filterItemList = this.filterItems;
        ImageView filterImage = viewHolder.filterImage;
        ImageView noneImage = viewHolder.noneImage;

        try {
            // Position 0 shows noneImage and never opens an asset, so that entry's filterThumb is
            // not read.
            if (index == 0) {
                noneImage.setVisibility(View.VISIBLE);
                filterImage.setVisibility(View.GONE);
            } else {
                noneImage.setVisibility(View.GONE);
                filterImage.setVisibility(View.VISIBLE);

                String assetPath = (filterItemList.get(index)).filterThumb;

                // If open throws IOException, the name and color updates below are skipped for
                // this row, but the click listener is still attached.
                InputStream thumbStream = context.getAssets().open(assetPath);

                // decodeStream returns null for data it cannot decode, which leaves the image view
                // empty.
                Bitmap bm = BitmapFactory.decodeStream(thumbStream);
                thumbStream.close();

                filterImage.setImageBitmap(bm);
            }

            nameText.setText((filterItemList.get(index)).name);
            // filterCategory must give a string that Color.parseColor accepts, or it throws
            // IllegalArgumentException, which this catch block does not handle.
            nameText.setBackgroundColor(Color.parseColor(filterItemList.get(index).filterCategory.getColor()));

        } catch (IOException e) {
            e.printStackTrace();
        }

        // A new listener on each bind ties the row to the index it is bound to now.
        viewHolder.itemView.setOnClickListener(new FilterClickListener(this, index));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout, whatever the viewType.
        return new FilterViewHolder(ViewInflater.inflate(viewGroup, R.layout.adapter_filter_item, viewGroup, false));
    }
}
