/*
 * Handles a tap on a background thumbnail. It records the tapped position as the adapter's
 * selection and checks for a connected network. It then either passes a file already saved under
 * the app's files directory to the adapter's static listener, or starts the adapter's download
 * task for the item. Without a connection it only shows a toast.
 */
package app.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import com.evronia.textonphoto.textart.R;

import java.io.File;

public final class BackgroundDownloadClickListener implements View.OnClickListener {
   public final BackgroundAdapter owner;
   public final int position;
   public final BackgroundAdapter.BackgroundViewHolder holder;

   public BackgroundDownloadClickListener(BackgroundAdapter owner, int position, BackgroundAdapter.BackgroundViewHolder holder) {
      this.owner = owner;
      this.position = position;
      this.holder = holder;
   }

   @Override
   public void onClick(View view) {
      // The selection is recorded before the connectivity check, so it changes even when the tap
      // loads nothing.
      owner.selectedIndex = position;
      Context context = owner.context;
      NetworkInfo activeNetwork = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
      boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable();
      if (!isConnected) {
         Toast.makeText(this.owner.context, this.owner.context.getResources().getString(R.string.strNoInternetConnection), Toast.LENGTH_LONG).show();
      }

      if (isConnected) {
         // The same path is used twice: its last segment names the local file, and the whole path
         // appended to baseUrl forms the download address. For example, bg/sky.jpg maps to
         // backgrounds/sky.jpg.
         String filePath = (owner.items.get(position)).getMain();
         String filename = new File(filePath).getName();
         File fileDownload = new File((owner.context.getFilesDir() + "/backgrounds"), filename);
         // Use the cached file if it was downloaded before, otherwise download it.
         if (fileDownload.exists()) {
            this.holder.downloadIcon.setVisibility(View.GONE);
            BackgroundAdapter.listener.onFileReady(fileDownload.getAbsolutePath());
         } else {
            BackgroundAdapter.BackgroundDownloadTask downloader = owner.new BackgroundDownloadTask();
            String[] urls = new String[1];
            urls[0] = owner.baseUrl + (owner.items.get(position)).getMain();
            downloader.execute(urls);

            // The download icon is hidden as soon as the task is started, not when the download
            // finishes.
            holder.downloadIcon.setVisibility(View.GONE);
         }
      }
   }
}
