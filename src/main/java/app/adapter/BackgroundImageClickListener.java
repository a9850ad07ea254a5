/*
 * Opens BackgroundImageActivity for one category: it refills that activity's static image list
 * with the category's resources, then sends the category name and base value as intent extras.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.evronia.textonphoto.textart.activity.BackgroundImageActivity;

import java.util.ArrayList;

import app.model.ResourceItem;

public final class BackgroundImageClickListener implements View.OnClickListener {
    public final BackgroundCategoryAdapter adapter;
    public final int position;

    public BackgroundImageClickListener(BackgroundCategoryAdapter backgroundCategoryAdapter, int position) {
        this.adapter = backgroundCategoryAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.context, BackgroundImageActivity.class);
        ArrayList<ResourceItem> imageList = BackgroundImageActivity.imageList;
        // Clearing first keeps resources from an earlier tap out of the list; the list is static
        // and filled before the activity starts, instead of travelling in the intent.
        imageList.clear();
        imageList.addAll(adapter.categories.getCategories().get(position).getResources());
        intent.putExtra("Name", adapter.categories.getCategories().get(position).getCategory());
        intent.putExtra("Base_url", adapter.categories.getBase());
        adapter.context.startActivity(intent);
    }
}
