/*
 * Checks the filter strip against the JSON asset it is built from. The test reads
 * filter_category.json itself, rebuilds each entry's name, thumbnail path, lookup path and group
 * colour, and compares that list with the adapter's items. A second test calls FilterFactory
 * without an activity. It pairs a lookup image with a LUT name, and null with each name that has a
 * filter class of its own.
 */
package com.evronia.textonphoto.textart.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.evronia.textonphoto.textart.R;
import com.evronia.textonphoto.textart.Screens;
import com.evronia.textonphoto.textart.activity.EditTextActivity;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import app.filters.FilterFactory;
import app.model.FilterItem;
import app.util.AssetHelper;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/**
 * The editor's filter list from assets/filter/filter_category.json, and the filter each entry
 * builds. A tap renders through GPUImage's PixelBuffer, which needs EGL (Robolectric has no EGL
 * library), so no filter is tapped here.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorFilterTest {

    @Test
    public void theFilterListHoldsTheJsonFiltersInOrderNoneFirstWithTheirAssetPaths() throws Exception {
        // Copied into app storage before the editor opens, as the splash would.
        for (String folder : new String[] {"sticker", "line", "typhography", "border"}) {
            AssetHelper.copyAssetFolder(RuntimeEnvironment.getApplication(), folder);
        }
        Screens.reportOpenGlEs2();
        // A colour intent opens the editor without a photo file to prepare.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditTextActivity.class).putExtra("Color", Color.rgb(40, 120, 200));
        ActivityController<EditTextActivity> editor = Robolectric.buildActivity(EditTextActivity.class, intent).setup();
        EditTextActivity activity = editor.get();
        // Lets the editor's posted set-up run before the filter option is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.llFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping llFilter and running the looper shows the filter strip.
        assertEquals(View.VISIBLE, activity.filterList.getVisibility());
        Screens.capture(activity, "filter-list");

        List<String> expected = new ArrayList<>();
        try (InputStream json = activity.getAssets().open("filter/filter_category.json")) {
            // The top level is an array of groups, each with data_url, color and a filter_name
            // array.
            JSONArray groups = new JSONArray(new String(json.readAllBytes(), StandardCharsets.UTF_8));
            for (int g = 0; g < groups.length(); g++) {
                JSONObject group = groups.getJSONObject(g);
                JSONArray names = group.getJSONArray("filter_name");
                for (int n = 0; n < names.length(); n++) {
                    // Name N in group folder D gives filter/D/N, with thumbnail
                    // filter/D/N_f_thumb.webp and lookup image filter/D/N_filter.jpg. For example,
                    // Amber in warm gives filter/warm/Amber_filter.jpg, which the second test
                    // loads.
                    String path = "filter/" + group.getString("data_url") + "/" + names.getString(n);
                    expected.add(names.getString(n) + " " + path + "_f_thumb.webp " + path + "_filter.jpg " + group.getString("color"));
                }
            }
        }
        // Built in the same "name, paths, colour" form, so a failure shows which entry differs.
        List<String> shown = new ArrayList<>();
        for (FilterItem item : activity.filterAdapter.filterItems) {
            shown.add(item.name + " " + item.filterThumb + " " + item.filterMain + " " + item.filterCategory.getColor());
        }
        assertEquals(expected, shown);
        // The lists match and None comes first, so the JSON's first group lists None first and the
        // adapter adds no entry of its own.
        assertEquals("None", activity.filterAdapter.filterItems.get(0).name);
        // Every entry after "none" has its thumbnail and its lookup image in the assets.
        for (FilterItem item : activity.filterAdapter.filterItems.subList(1, shown.size())) {
            // open throws if the asset is absent, so opening and closing it at once proves the
            // file exists.
            activity.getAssets().open(item.filterThumb).close();
            activity.getAssets().open(item.filterMain).close();
        }
        // The "none" row shows the none icon in place of a thumbnail; the others their thumbnail.
        View none = activity.filterList.getChildAt(0);
        assertEquals(View.VISIBLE, none.findViewById(R.id.ivNone).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.imgFilter).getVisibility());
        assertEquals(View.VISIBLE, activity.filterList.getChildAt(1).findViewById(R.id.imgFilter).getVisibility());
        // Tears the editor down before the test ends so no live activity carries over.
        editor.pause().stop().destroy();
    }

    @Test
    public void filterFactoryGivesALookupFilterForALutNameAndItsOwnFilterForEachNamedOne() throws Exception {
        // The real Amber lookup image from the warm group.
        Bitmap lut = BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open("filter/warm/Amber_filter.jpg"));
        // Given a lookup image and a LUT name, the factory returns a lookup filter that holds that
        // same bitmap object.
        GPUImageFilter amber = FilterFactory.createFilter(RuntimeEnvironment.getApplication(), 4, lut, "Amber");
        assertSame(lut, ((GPUImageLookupFilter) amber).getBitmap());

        String[] named = {"Tropic", "Valencia", "Nashville", "BW", "Lomo", "Autumn", "Fresh"};
        // kinds[i] is the filter class expected for named[i]; for example, BW builds a grayscale
        // filter and Fresh a white-balance one.
        Class<?>[] kinds = {GPUImageSaturationFilter.class, GPUImageRGBFilter.class, GPUImageRGBFilter.class,
                GPUImageGrayscaleFilter.class, GPUImageVignetteFilter.class, GPUImageSepiaToneFilter.class,
                GPUImageWhiteBalanceFilter.class};
        for (int i = 0; i < named.length; i++) {
            // FilterClickListener passes these names no lookup image.
            assertEquals(named[i], kinds[i], FilterFactory.createFilter(RuntimeEnvironment.getApplication(), 0, null, named[i]).getClass());
        }
    }
}
