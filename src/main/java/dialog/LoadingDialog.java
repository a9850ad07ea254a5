package dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Spinner shown over the editor for the moment before the save interstitial; it cannot be
 * cancelled by the user.
 */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        // Neither back nor a touch outside closes it; its owner must dismiss it.
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }
}
