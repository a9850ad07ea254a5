package app.sticker;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;

import com.evronia.textonphoto.textart.activity.AddTextActivity;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Opens AddTextActivity on the current text sticker's text when its icon is released; the
 * editor takes the new text back under request 100.
 */
public class EditTextIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        Sticker sticker = stickerView.getCurrentSticker();
        // Only a text sticker is edited; with any other sticker the icon does nothing.
        if (sticker instanceof TextSticker) {
            // The sticker view's context must be the Activity itself; any other context throws
            // ClassCastException here.
            Activity activity = (Activity) stickerView.getContext();
            Intent intent = new Intent(activity, AddTextActivity.class);
            intent.putExtra("Message", ((TextSticker) sticker).text);
            // 100 must match the request code the editor checks for the returned text.
            activity.startActivityForResult(intent, 100);
        }
    }
}
