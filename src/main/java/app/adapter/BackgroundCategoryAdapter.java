/*
 * Shows one row per background category from the response, each row holding the category name, a
 * nested list of that category's resources and a view-image label. Every bind builds a fresh
 * BackgroundAdapter for the row's resources and attaches a BackgroundImageClickListener that
 * carries this adapter and the row position. That listener reads the same response through the
 * public categories field when the label is tapped.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;
import com.evronia.textonphoto.textart.activity.BackgroundActivity;

import app.model.BackgroundListResponse;
import app.util.ViewInflater;

public final class BackgroundCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Public so BackgroundImageClickListener can start an activity from it.
     */
    public final Context context;
    /**
     * Shared with BackgroundImageClickListener, which reads the category name, resources and base
     * from it on tap.
     */
    public final BackgroundListResponse categories;

    public BackgroundCategoryAdapter(BackgroundActivity backgroundActivity, BackgroundListResponse backgroundListResponse) {
        this.context = backgroundActivity;
        this.categories = backgroundListResponse;
    }

    @Override
    public final int getItemCount() {
        // The row count follows the category list, so the response must be set before the list is
        // laid out.
        return this.categories.getCategories().size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new CategoryHolder(ViewInflater.inflate(viewGroup, R.layout.list_img_background, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        CategoryHolder categoryHolder = (CategoryHolder) holder;
        categoryHolder.categoryName.setText(categories.getCategories().get(position).getCategory());
        // A new nested adapter on each bind means a recycled row never keeps the previous
        // category's resources; false and the response's base value are passed through unchanged.
        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(this.context, categories.getCategories().get(position).getResources(), false, categories.getBase());
        categoryHolder.resourceList.setAdapter(backgroundAdapter);
        // The listener captures the position at bind time; the row is bound again whenever its
        // position changes.
        categoryHolder.viewImage.setOnClickListener(new BackgroundImageClickListener(this, position));
    }

    public final class CategoryHolder extends RecyclerView.ViewHolder {
        public final TextView categoryName;
        public final TextView viewImage;
        public final RecyclerView resourceList;

        public CategoryHolder(View view) {
            super(view);
            this.categoryName = (TextView) view.findViewById(R.id.txtCategory);
            this.viewImage = (TextView) view.findViewById(R.id.txtViewImage);
            this.resourceList = (RecyclerView) view.findViewById(R.id.rvResource);
        }
    }
}
