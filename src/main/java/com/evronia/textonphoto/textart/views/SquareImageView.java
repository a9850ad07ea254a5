/*
 * ImageView that measures itself square by reusing the width measure spec as the height spec.
 */
package com.evronia.textonphoto.textart.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * For example, an EXACTLY 300px width spec gives a 300x300 view, whatever height spec the
     * parent passed.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // height follows the width to keep the view square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);

    }
}
