package com.evronia.textonphoto.textart.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evronia.textonphoto.textart.R;

import app.listeners.SplashCountdownTimer;
import app.util.AssetHelper;

/**
 * Launcher screen: copies the ornament asset folders into the files folder, where the editor
 * lists them, then waits out a short countdown that opens MainActivity.
 */
public class SplashActivity extends AppCompatActivity {

    public SplashCountdownTimer countdownTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The editor reads these four folders from getFilesDir(), so they are copied on every start.
        AssetHelper.copyAssetFolder(this, "line");
        // A file that cannot be written is skipped; the rest of that folder and the later folders
        // are still copied, as AppStartTest checks.
        AssetHelper.copyAssetFolder(this, "border");
        AssetHelper.copyAssetFolder(this, "sticker");
        AssetHelper.copyAssetFolder(this, "typhography");

        // Three seconds; the timer shows the app-open ad when one is loaded and then opens MainActivity.
        countdownTimer = new SplashCountdownTimer(this, 3000);
        countdownTimer.start();
    }
}
