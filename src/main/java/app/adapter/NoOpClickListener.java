/*
 * A click listener whose tap does nothing.
 */
package app.adapter;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {

    }
}
