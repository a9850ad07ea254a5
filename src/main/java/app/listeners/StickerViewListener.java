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
    public final StickerIcon flipIcon;
    public final StickerIcon editIcon;
    public final StickerIcon zoomIcon;

    /**
     * Order matters: delete, zoom, flip, then edit icon.
     */
    public StickerViewListener(EditTextActivity editTextActivity, StickerIcon stickerIcon, StickerIcon stickerIcon2, StickerIcon stickerIcon3, StickerIcon stickerIcon4) {
        this.activity = editTextActivity;
        this.deleteIcon = stickerIcon;
        this.zoomIcon = stickerIcon2;
        this.flipIcon = stickerIcon3;
        this.editIcon = stickerIcon4;
    }

    @Override
    public List<StickerIcon> getIcons() {
        return Arrays.asList(deleteIcon, zoomIcon, flipIcon, editIcon);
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
