/*
 * Receives the outcome of one font request for a given row. On success it passes the typeface and
 * row position to the adapter's static font listener, then redraws the list. On failure it shows a
 * toast with the reason code.
 */
package app.adapter;

import android.graphics.Typeface;
import android.widget.Toast;

import androidx.core.provider.FontsContractCompat;

public final class FontLoadCallback extends FontsContractCompat.FontRequestCallback {

    public final FontAdapter adapter;

    public final int position;

    public FontLoadCallback(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // androidx.core.provider.FontsContractCompat.FontRequestCallback
    public final void onTypefaceRequestFailed(int reason) {
        Toast.makeText(this.adapter.context, "Something went wrong :" + reason, Toast.LENGTH_LONG).show();
    }

    @Override // androidx.core.provider.FontsContractCompat.FontRequestCallback
    public final void onTypefaceRetrieved(Typeface typeface) {
        // fontListener is static, so it must be set before any request completes.
        FontAdapter.fontListener.onFontPicked(typeface, this.position);
        adapter.notifyDataSetChanged();
    }
}
