/*
 * Requests a downloadable font matching the tapped row's label, with a FontLoadCallback for that
 * row receiving the result. The request runs through a background handler that the adapter keeps.
 */
package app.adapter;

import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import com.evronia.textonphoto.textart.R;

public final class FontClickListener implements View.OnClickListener {
    public final FontAdapter adapter;

    public final int position;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String name = adapter.fonts.get(this.position).label;
        // Example: a label "Abel" gives the query "name=Abel&besteffort=true".
        String query = "name=" + name + "&besteffort=true";

        FontRequest fontRequest = new FontRequest("com.google.android.gms.fonts", "com.google.android.gms", query, R.array.com_google_android_gms_fonts_certs);

        FontLoadCallback callback = new FontLoadCallback(adapter, this.position);

        // The first click creates and starts the handler thread; later requests reuse it through
        // the adapter's handler field.
        if (adapter.handler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            adapter.handler = new Handler(handlerThread.getLooper());
        }


        FontsContractCompat.requestFont(adapter.context.getApplicationContext(), fontRequest, callback, adapter.handler);

        // The row is marked selected and redrawn right away, before the callback runs, so a failed
        // request still leaves it selected.
        adapter.selected = this.position;
        adapter.notifyDataSetChanged();
    }

    public FontClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
