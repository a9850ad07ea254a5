/*
 * Click handler that opens AppMarketingActivity from the main screen only when AdStore.adList,
 * filled by AdLoadCallback, holds at least one entry. A click while the list is empty does
 * nothing.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.evronia.textonphoto.textart.activity.MainActivity;
import com.velbemex.lib.ui.AppMarketingActivity;

import app.store.AdStore;

public final class MarketingClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        if (AdStore.adList.size() >= 1) {
            MainActivity mainActivity = this.activity;
            mainActivity.startActivity(new Intent(mainActivity, AppMarketingActivity.class));
        }
    }

    public MarketingClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
