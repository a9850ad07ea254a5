package app.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.model.ShareItem;
import app.share.ShareTargetResolver;

import com.evronia.textonphoto.textart.activity.SaveImageActivity;

public final class ShareTargetClickListener implements View.OnClickListener {
   public final ShareAdapter owner;
   public final int position;

   public ShareTargetClickListener(ShareAdapter owner, int position) {
      this.owner = owner;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      ShareAdapter.ShareAdapterListener listener = this.owner.listener;
      ShareItem item = this.owner.items.get(position);
      // The cast throws ClassCastException unless the adapter's listener is a
      // SaveImageActivity.ShareListener.
      SaveImageActivity.ShareListener shareListener = (SaveImageActivity.ShareListener)listener;
      Intent intent;
      switch(ShareTargetResolver.targetType(item.target)) {
         case 1:
            intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/*");
            intent.setPackage("com.instagram.android");
            break;
         case 2:
            intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/*");
            intent.setPackage("com.facebook.katana");
            break;
         case 3:
            intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.setType("image/*");
            intent.setPackage("com.facebook.orca");
            break;
         case 4:
            // This case parses the activity's string form of the image address, while the other
            // cases attach imageUri as it is.
            Uri uri = Uri.parse(shareListener.activity.imageUriString);
            Intent whatsappIntent = new Intent();
            whatsappIntent.setAction("android.intent.action.SEND");
            whatsappIntent.setPackage("com.whatsapp");
            whatsappIntent.putExtra("android.intent.extra.TEXT", "My sample image text");
            whatsappIntent.putExtra("android.intent.extra.STREAM", uri);
            whatsappIntent.setType("image/*");
            // The read grant lets the receiving app open the content URI passed as the stream
            // extra.
            whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // If no activity handles the intent, the tap shows a toast, as the studio's share does.
            try {
               shareListener.activity.startActivity(whatsappIntent);
            } catch (ActivityNotFoundException e) {
               Toast.makeText(shareListener.activity, "No app found for perform task!", Toast.LENGTH_LONG).show();
            }

            // Returns so that the chooser code after the switch does not run for this case.
            return;
         case 0:
            // With no package set, the chooser offers every app that accepts an image SEND intent.
            intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            break;
         default:
            return;
      }

      // Reached only by cases 0 to 3. Each of them leaves intent assigned, so the stream extra is
      // always set here.
      intent.putExtra("android.intent.extra.STREAM", shareListener.activity.imageUri);
      shareListener.activity.startActivity(Intent.createChooser(intent, "Share"));
   }
}
