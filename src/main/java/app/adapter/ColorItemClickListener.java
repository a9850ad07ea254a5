package app.adapter;

import android.view.View;

public final class ColorItemClickListener implements View.OnClickListener {
   public final ColorBackgroundAdapter holder;
   public final int position;

   public ColorItemClickListener(ColorBackgroundAdapter holder, int position) {
      this.holder = holder;
      this.position = position;
   }

   @Override
   public void onClick(View it) {
      (this.holder.listener).onColorSelected((this.holder.colors.get(position)).width);
   }
}
