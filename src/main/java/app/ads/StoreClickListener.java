/*
 * Turns a package name into a store view intent when a row is tapped. It tries the market scheme
 * first and falls back to the web page.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens one app's store page: the market app when there is one, otherwise the web page.
 */
public final class StoreClickListener implements View.OnClickListener {
    public final Context context;
    public final String packageName;

    public StoreClickListener(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public void onClick(View view) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
