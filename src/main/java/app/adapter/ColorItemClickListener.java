/*
 * Click handler for one colour row. It passes that position's swatch colour to the adapter's
 * listener, which must be set before the row is tapped.
 */
package app.adapter;

import android.view.View;

public final class ColorItemClickListener implements View.OnClickListener {
   public final ColorBackgroundAdapter adapter;
   public final int position;

   public ColorItemClickListener(ColorBackgroundAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View view) {
      (this.adapter.listener).onColorSelected((this.adapter.colors.get(position)).color);
   }
}
