/*
 * Retrofit callback that puts the server's background categories into the background screen's list
 * and installs a file-ready listener on BackgroundAdapter. When a file is ready, the listener
 * either returns its path as a result to the screen that started this one, or opens the editor
 * with it. Failed calls do nothing.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.evronia.textonphoto.textart.activity.BackgroundActivity;
import com.evronia.textonphoto.textart.activity.EditTextActivity;

import app.adapter.BackgroundAdapter;
import app.adapter.BackgroundCategoryAdapter;

import app.model.BackgroundListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BackgroundResponseCallback implements Callback<BackgroundListResponse> {
    public final BackgroundActivity activity;

    @Override
    public final void onFailure(Call<BackgroundListResponse> call, Throwable throwable) {
    }

    @Override
    public final void onResponse(Call<BackgroundListResponse> call, Response<BackgroundListResponse> response) {
        BackgroundListResponse backgroundListResponse = response.body();
        BackgroundActivity backgroundActivity = this.activity;
        backgroundActivity.backgroundList.setAdapter(new BackgroundCategoryAdapter(backgroundActivity, backgroundListResponse));
        // BackgroundAdapter.listener is static, so each reply replaces any earlier listener, and
        // the new one keeps a reference to this callback's activity.
        BackgroundAdapter.listener = new BackgroundAdapter.OnFileReadyListener() {
            @Override
            public final void onFileReady(String path) {
                // checkValue 1: hand the chosen file back to the caller, otherwise open it in the editor
                if (BackgroundResponseCallback.this.activity.checkValue.intValue() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("Date_1", path);
                    intent.putExtra("Is_path", true);
                    // The caller reads the path from "Date_1", and "Is_path" marks it as a file path.
                    BackgroundResponseCallback.this.activity.setResult(Activity.RESULT_OK, intent);
                    BackgroundResponseCallback.this.activity.finish();
                    return;
                }
                // Any other checkValue starts EditTextActivity with the path under "Crop_path" and
                // leaves this screen on the back stack, unlike the result branch, which finishes
                // it.
                Intent editorIntent = new Intent(BackgroundResponseCallback.this.activity, EditTextActivity.class);
                editorIntent.putExtra("Crop_path", path);
                BackgroundResponseCallback.this.activity.startActivity(editorIntent);
            }
        };
    }

    public BackgroundResponseCallback(BackgroundActivity backgroundActivity) {
        this.activity = backgroundActivity;
    }
}
