package com.evronia.textonphoto.textart.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;

import app.adapter.FontAdapter;
import app.editor.FontStore;

/**
 * The full font list. A pick goes through the same FontClickListener as the editor's list, so the
 * static FontAdapter.fontListener puts the font on the editor's text sticker; then this closes.
 */
public class OpenFontListActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set by the editor that opens this screen; it points at the most recent editor.
     */
    public static FontCallback listener;

    public ImageView backImage;
    public RecyclerView fontList;
    public FontAdapter fontAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_font_list);

        backImage = findViewById(R.id.imgBack);
        fontList = findViewById(R.id.rvFonts);

        fontAdapter = new FontAdapter(this, FontStore.fonts);
        // The editor passes its own selection, so the same font is marked here.
        fontAdapter.selected = getIntent().getIntExtra("Font_position", 0);
        fontList.setAdapter(fontAdapter);
        // Brings the marked row into view; with no "Font_position" extra that is row 0.
        fontList.scrollToPosition(fontAdapter.selected);
        // FontClickListener refreshes the adapter as soon as a row is tapped; the font itself
        // arrives later through the static listener, so the screen can close at once.
        fontAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // onChanged() fires for notifyDataSetChanged() and not for item-range notices, so
                // any full refresh of this adapter closes the screen.
                finish();
            }
        });
        backImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            // Back sends no font, so the editor's text keeps its current one.
            finish();
        }
    }

    /**
     * Marker interface only; it declares no methods.
     */
    public interface FontCallback {

    }
}
