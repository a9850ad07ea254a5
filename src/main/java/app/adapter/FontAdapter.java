/*
 * Lists font labels and marks the row at selected through the root view's selected state. Each
 * bind attaches a FontClickListener with the row position. FontListener takes the picked Typeface
 * together with its position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;

import java.util.ArrayList;

import app.model.FontItem;
import app.util.ViewInflater;

public final class FontAdapter extends RecyclerView.Adapter {
    public Handler handler;
    public ArrayList<FontItem> fonts = new ArrayList<>();

    /**
     * Static, so one listener is shared by every FontAdapter instance.
     */
    public static FontListener fontListener;
    public final Context context;

    /**
     * Starts at 0, so the first font shows as selected before any tap.
     */
    public int selected = 0;

    public FontAdapter(Context context, ArrayList<FontItem> fonts) {
        this.fonts = fonts;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflate(parent, R.layout.list_font, parent, false);
        return new FontHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontHolder fontHolder = (FontHolder) holder;
        String name = (fonts.get(position)).label;
        fontHolder.fontName.setText(name);
        FontClickListener onClickListener = new FontClickListener(this, position);

        fontHolder.itemView.setOnClickListener(onClickListener);
        // Only the row whose position equals selected gets the selected state, which lets
        // state-based drawables in the layout mark the current font.
        fontHolder.root.setSelected(selected == position);
    }

    public final class FontHolder extends RecyclerView.ViewHolder {

        public final TextView fontName;
        public final FrameLayout root;

        public FontHolder(View view) {
            super(view);

            this.fontName = view.findViewById(R.id.txtFont);
            this.root = view.findViewById(R.id.root);

        }
    }

    public interface FontListener {
        void onFontPicked(Typeface typeface, int position);
    }
}
