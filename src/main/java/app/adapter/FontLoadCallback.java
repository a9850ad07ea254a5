package app.adapter;

import android.graphics.Typeface;
import android.widget.Toast;

import app.fonts.FontResultCallback;

/**
 * Sends a loaded typeface back to the font listener for the row position captured when the request
 * was made.
 */
public final class FontLoadCallback extends FontResultCallback {

    public final FontAdapter adapter;

    public final int position;

    public FontLoadCallback(FontAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override // app.fonts.FontResultCallback
    public final void onError(int i) {
        // The error code is shown to the user as it was received.
        Toast.makeText(this.adapter.context, "Something went wrong :" + i, Toast.LENGTH_LONG).show();
    }

    @Override // app.fonts.FontResultCallback
    public final void onFontLoaded(Typeface typeface) {
        // fontListener is static and must be set before any font finishes loading.
        FontAdapter.fontListener.onFontSet(typeface, this.position);
        FontAdapter adapter = this.adapter;
        adapter.notifyDataSetChanged();
    }
}
