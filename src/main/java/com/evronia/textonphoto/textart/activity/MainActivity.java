package com.evronia.textonphoto.textart.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;
import com.velbemex.lib.utils.ApiInterface;

import app.listeners.AdLoadCallback;
import app.listeners.InstallCountCallback;
import app.listeners.MarketingClickListener;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Main screen: opens the photo picker, the backgrounds and the studio, and shows the
 * cross-promotion strip of the promotion server's apps with a "more apps" control.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The promotion server; a hosts setting points it at the stand-in for tests and the start.
     */
    public static final String BASE_URL = "https://apps.example/";
    /**
     * This app's id on the promotion server; its list holds the apps promoted here.
     */
    public static final int APP_ID = 1;

    public MainActivity mainActivity;
    public Button photoButton, backgroundButton, studioButton;
    public TextView moreAppsText;
    public LinearLayout adLayout;
    public RecyclerView adRecyclerView;
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mainActivity = this;

        photoButton = findViewById(R.id.btnPhoto);
        backgroundButton = findViewById(R.id.btnBackground);
        studioButton = findViewById(R.id.btnStudio);
        moreAppsText = findViewById(R.id.txtMoreApps);
        // The strip stays hidden until AdLoadCallback has a list to show.
        adLayout = findViewById(R.id.llAdLayout);
        adRecyclerView = findViewById(R.id.rvAds);

        photoButton.setOnClickListener(this);
        backgroundButton.setOnClickListener(this);
        studioButton.setOnClickListener(this);
        // The "more apps" control has its own listener and never reaches onClick below.
        moreAppsText.setOnClickListener(new MarketingClickListener(this));

        // A new client is built on every onCreate, so each activity instance sends its own
        // requests.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                // replies are handed to the main thread, where the strip is filled
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .build();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        // The request runs in the background; AdLoadCallback gets this activity and is called on
        // the main thread through the executor above.
        apiInterface.getAppListByAppId(APP_ID).enqueue(new AdLoadCallback(this));

        // The install is reported until the server has counted it once; InstallCountCallback
        // stores "installed" then.
        sharedPreferences = getSharedPreferences("MyAppPrfs", MODE_PRIVATE);
        // A first run reads the empty default. The report is sent again on every onCreate,
        // rotation included, until the stored value is "installed".
        if (!"installed".equals(sharedPreferences.getString("installCount", ""))) {
            // The install is reported by this app's package name, not by APP_ID.
            apiInterface.postApplicationCount(getPackageName()).enqueue(new InstallCountCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the three buttons are handled here; any other view id starts nothing.
        if (v.getId() == R.id.btnPhoto) {
            startActivity(new Intent(this, SelectionActivity.class));
        }
        if (v.getId() == R.id.btnBackground) {
            startActivity(new Intent(this, BackgroundActivity.class));
        }
        if (v.getId() == R.id.btnStudio) {
            startActivity(new Intent(this, StudioActivity.class));
        }
    }
}
