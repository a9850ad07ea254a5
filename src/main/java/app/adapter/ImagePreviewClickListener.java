package app.adapter;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import app.event.ImageSelectedEvent;
import app.listeners.SpacingPickerHolder;

/**
 * On tap, decodes the image at that position in paths and posts it on the activity's event bus.
 * listener must be a SpacingPickerHolder.
 */
public final class ImagePreviewClickListener implements View.OnClickListener {
   public final StickerAdapter owner;
   public final int position;

   public ImagePreviewClickListener(StickerAdapter owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      StickerAdapter.StickerListener listener = this.owner.listener;
      String filePath = this.owner.paths.get(position);
      SpacingPickerHolder pickerHolder = (SpacingPickerHolder)listener;
      // Decoding runs on the click thread. A file that cannot be decoded yields a drawable with a
      // null bitmap.
      pickerHolder.activity.eventBus.post(new ImageSelectedEvent(new BitmapDrawable(BitmapFactory.decodeFile(filePath)), 1));
   }
}
