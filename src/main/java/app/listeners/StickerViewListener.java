package app.listeners;

import android.view.MotionEvent;

import com.evronia.textonphoto.textart.activity.EditTextActivity;
import com.xiaopo.flying.sticker.StickerView;

import app.sticker.EditTextIconEvent;
import app.sticker.Sticker;
import app.sticker.StickerIcon;
import app.sticker.TextSticker;

import java.util.Arrays;
import java.util.List;

/**
 * Keeps the editor activity and the four sticker control icons for sticker view callbacks.
 */
public final class StickerViewListener implements StickerView.a_2 {
    public final StickerIcon deleteIcon;
    public final EditTextActivity activity;
    public final StickerIcon zoomIcon;
    public final StickerIcon centerIcon;
    public final StickerIcon editIcon;

    /**
     * The icons come in the order delete, edit, zoom, then centre.
     */
    public StickerViewListener(EditTextActivity editTextActivity, StickerIcon deleteIcon, StickerIcon editIcon, StickerIcon zoomIcon, StickerIcon centerIcon) {
        this.activity = editTextActivity;
        this.deleteIcon = deleteIcon;
        this.editIcon = editIcon;
        this.zoomIcon = zoomIcon;
        this.centerIcon = centerIcon;
    }

    @Override
    public List<StickerIcon> getIcons() {
        return Arrays.asList(deleteIcon, editIcon, zoomIcon, centerIcon);
    }

    /**
     * A double tap on a text sticker opens its text for editing, as the edit icon does.
     */
    @Override
    public void onDoubleTap(StickerView stickerView, Sticker sticker, MotionEvent event) {
        if (sticker instanceof TextSticker) {
            new EditTextIconEvent().onActionUp(stickerView, event);
        }
    }
}
