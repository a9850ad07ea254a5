/*
 * Spinner adapter over a list of Album folders. The closed spinner and its drop-down both go
 * through getFolderView, so they share one row layout and show the album name.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evronia.textonphoto.textart.R;
import com.evronia.textonphoto.textart.activity.SelectionActivity;

import app.model.Album;

import java.util.ArrayList;

public final class FolderSpinnerAdapter extends ArrayAdapter {
   public final ArrayList<Album> folders;

   /**
    * Reuses convertView when one is given and inflates the row layout otherwise. A null album
    * leaves whatever text the reused view already showed.
    */
   public View getFolderView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
         convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_image_spinner, parent, false);
      }
      TextView folderName = convertView.findViewById(R.id.txtFolderName);
      TextView folderSize = convertView.findViewById(R.id.txtFolderSize);
      Album album = folders.get(position);
      if (album != null) {
         // String concatenation turns a null name into the word null instead of throwing.
         folderName.setText("" + album.name);
      }
      return convertView;
   }

   @Override
   public int getCount() {
      return folders.size();
   }

   @Override
   public View getDropDownView(int position, View convertView, ViewGroup parent) {
      return getFolderView(position, convertView, parent);
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      return getFolderView(position, convertView, parent);
   }

   public FolderSpinnerAdapter(SelectionActivity activity, ArrayList folders) {
      // Passes 0 as the layout resource because both view methods are overridden. The item count
      // comes from folders, not from the base adapter's own list.
      super(activity, 0);
      this.folders = folders;
   }
}
