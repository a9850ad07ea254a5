/*
 * Retrofit callback that loads the main screen's ad list. An HTTP 200 reply whose status string is
 * "1" makes the ad layout visible, stores the list in the static AdStore.adList, and binds at most
 * four entries to the activity's recycler view. Failures are only logged. Any exception while
 * handling a reply is caught and printed, so a malformed body leaves the layout unchanged.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.evronia.textonphoto.textart.activity.MainActivity;

import app.ads.AdAdapter;
import app.model.AdsResponse;
import app.store.AdStore;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AdLoadCallback implements Callback<AdsResponse> {
    public final MainActivity activity;

    @Override
    public final void onFailure(Call<AdsResponse> call, Throwable throwable) {
        Log.e("TAG", throwable.toString());
    }

    @Override
    public final void onResponse(Call<AdsResponse> call, Response<AdsResponse> response) {
        try {
            Log.e("Response", "" + response);
            if (response.code() == 200 && response.body() != null) {
                String status = response.body().getStatus();
                if (status.equals("1")) {
                    this.activity.adLayout.setVisibility(View.VISIBLE);
                    // AdStore.adList is static, so MarketingClickListener later reads this same
                    // list to decide whether its click does anything.
                    AdStore.adList = response.body().getData();
                    int size = AdStore.adList.size();
                    // For example, eight entries give subList(0, 4), a view of indexes 0 to 3,
                    // while three entries are passed whole.
                    MainActivity mainActivity = this.activity.mainActivity;
                    // show at most the first four entries
                    AdAdapter adAdapter = size >= 4 ? new AdAdapter(mainActivity, AdStore.adList.subList(0, 4)) : new AdAdapter(mainActivity, AdStore.adList);
                    MainActivity mainActivity2 = this.activity;
                    mainActivity2.getClass();
                    mainActivity2.adRecyclerView.setAdapter(adAdapter);
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public AdLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
