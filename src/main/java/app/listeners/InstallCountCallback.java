/*
 * Retrofit callback for the main screen's install report. An HTTP 200 reply with status "1" logs
 * the returned data and stores the string "installed" under "installCount" in the private
 * "MyAppPrfs" preferences. Failures and other statuses leave that preference unchanged.
 */
package app.listeners;

import android.content.Context;
import android.util.Log;

import com.evronia.textonphoto.textart.activity.MainActivity;

import app.model.InstallResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InstallCountCallback implements Callback<InstallResponse> {
    public final MainActivity activity;

    @Override
    public final void onFailure(Call<InstallResponse> call, Throwable throwable) {
    }

    @Override
    public final void onResponse(Call<InstallResponse> call, Response<InstallResponse> response) {
        if (response.code() == 200 && response.body() != null) {
            String status = response.body().getStatus();
            if (status.equals("1")) {
                Log.d("Response", "App Install  : " + response.body().getData());
                // remember that the install has been reported
                MainActivity mainActivity = this.activity;
                // The preferences and editor are written to the activity's own fields, so they are
                // replaced each time this branch runs; commit writes synchronously before
                // returning.
                mainActivity.sharedPreferences = mainActivity.getSharedPreferences("MyAppPrfs", Context.MODE_PRIVATE);
                mainActivity.editor = mainActivity.sharedPreferences.edit();
                mainActivity.editor.putString("installCount", "installed");
                mainActivity.editor.commit();
            }
        }
    }

    public InstallCountCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
