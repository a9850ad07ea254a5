package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates a list row with the inflater of the parent's context.
 */
public final class ViewInflater {
    private ViewInflater() {
    }

    public static View inflate(View parent, int layout, ViewGroup root, boolean attachToRoot) {
        // Uses the parent's context, so the row takes the parent's theme.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }
}
