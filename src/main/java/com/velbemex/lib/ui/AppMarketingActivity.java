/*
 * Shows the entries of AdStore.adList in a grid through AppGridAdapter, with an Up button in the
 * action bar. After attaching the adapter, onCreate sets the grid's height by hand. It counts rows
 * of three, measures one item view per row, and adds the padding and the gaps between rows, so the
 * grid's height covers all its rows. onOptionsItemSelected maps the Up button to onBackPressed.
 */
package com.velbemex.lib.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.GridView;

import com.evronia.textonphoto.textart.R;

import adapter.AppGridAdapter;

import androidx.appcompat.app.AppCompatActivity;

import app.store.AdStore;

public class AppMarketingActivity extends AppCompatActivity {
    public GridView moreAppGrid;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appads);

        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        moreAppGrid = findViewById(R.id.moreAppGrid);

        moreAppGrid.setAdapter(new AppGridAdapter(this, AdStore.adList));

        // size the grid to its rows of three items
        GridView gridView = moreAppGrid;
        Adapter listAdapter = gridView.getAdapter();
        if (listAdapter != null) {
            int totalHeight = 0;
            int divider = 10;
            // Rows round up: 7 items give 7 / 3 = 2, plus 1 for the remainder, so 3 rows, while 6
            // items give exactly 2. An empty adapter gives 0 rows, and the height is then padding
            // only.
            int rows = (listAdapter.getCount() / 3) + (listAdapter.getCount() % 3 > 0 ? 1 : 0);
            for (int i = 0; i < rows; i++) {
                // The item view at position i supplies the height for row i. measure(0, 0) passes
                // UNSPECIFIED specs, so each view reports its natural height.
                View listItem = listAdapter.getView(i, null, gridView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            int paddingToAdd = gridView.getPaddingBottom() + gridView.getPaddingTop();
            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            // The 10px gaps fall only between rows. For example, 3 rows add 20px, and no rows add
            // none.
            params.height = totalHeight + divider * Math.max(rows - 1, 0) + paddingToAdd;
            gridView.setLayoutParams(params);
            gridView.requestLayout();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        // Other items return false without calling super, so they are left unhandled here.
        return false;
    }
}
