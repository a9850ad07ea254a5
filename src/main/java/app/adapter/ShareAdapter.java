/*
 * Lists share targets, each ShareItem supplying an icon resource and a label. Each row gets a
 * ShareTargetClickListener holding its position. That listener reads items and listener from this
 * adapter when the row is tapped, so both fields are state shared between the two classes.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ShareItem;
import app.util.ViewInflater;

import com.evronia.textonphoto.textart.R;

import java.util.ArrayList;

public final class ShareAdapter extends RecyclerView.Adapter {
   public final Context context;
   /**
    * The empty initial list is replaced in the constructor by the caller's list, which is kept by
    * reference.
    */
   public ArrayList<ShareItem> items = new ArrayList<>();
   /**
    * ShareAdapterListener declares no methods. ShareTargetClickListener casts this field to
    * SaveImageActivity.ShareListener, so it must be of that type and set before any tap.
    */
   public ShareAdapterListener listener;

   public ShareAdapter(Context context, ArrayList<ShareItem> items) {
      this.context = context;
      this.items = items;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ShareViewHolder shareHolder = (ShareViewHolder) holder;
      // iconRes must be a valid drawable resource id, or getDrawable throws
      // Resources.NotFoundException during binding.
      Drawable imageDrawable = context.getResources().getDrawable((items.get(position)).iconRes);
      shareHolder.iconView.setImageDrawable(imageDrawable);

      String shareName = (items.get(position)).label;
      shareHolder.nameText.setText(shareName);
      ShareTargetClickListener listener = new ShareTargetClickListener(this, position);
      shareHolder.itemView.setOnClickListener(listener);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewInflater.inflate(parent, R.layout.list_share_item, parent, false);
      return new ShareViewHolder(view);
   }

   public interface ShareAdapterListener {
   }

   public final class ShareViewHolder extends RecyclerView.ViewHolder {
      public final TextView nameText;
      public final ImageView iconView;

      public ShareViewHolder(View view) {
         super(view);
         nameText = view.findViewById(R.id.txtShareImgName);
         iconView = view.findViewById(R.id.imgShare);
      }
   }
}
