/*
 * Background picker that combines preset colours, image categories fetched over the network, a
 * link to the full colour picker, and a banner ad. checkValue, read from the "Check" extra with
 * default 0, decides the outcome: 1 means the pick is set as this screen's result and the screen
 * finishes, any other value starts EditTextActivity with the pick. The network reply goes to
 * BackgroundResponseCallback, which is given this activity. onCreate also stores this activity in
 * static listener fields of BackgroundImageActivity and OpenColorActivity.
 */
package com.evronia.textonphoto.textart.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ColorBackgroundAdapter;
import app.listeners.BackgroundResponseCallback;
import app.network.LegacyNetworkInterceptor;
import app.network.NetworkInterceptor;
import app.util.AssetHelper;

import com.evronia.textonphoto.textart.R;
import com.evronia.textonphoto.textart.net.ApiInterface;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;

import e4.e_2;
import e4.f_2;
import e4.n_2;

import j4.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lets the user pick a background colour or image; a colour, preset or from the full picker, is
 * returned to the editor that asked (Check 1), or else opens the editor.
 */
public class BackgroundActivity extends AppCompatActivity implements View.OnClickListener, BackgroundImageActivity.BackgroundImageListener, OpenColorActivity.OnColorPickListener {

    public ImageView backImage;
    public RecyclerView backgroundList, colorList;
    public ColorBackgroundAdapter colorAdapter;
    public TextView viewAllColors;
    public AdView adView;
    public FrameLayout adContainer;
    /**
     * Boxed Integer; the == and != tests against 1 unbox it, so they compare by value.
     * BackgroundImageActivity also reads it.
     */
    public Integer checkValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background);

        backImage = findViewById(R.id.imgBack);
        backgroundList = findViewById(R.id.rvBackground);
        colorList = findViewById(R.id.rvBackgroundColor);
        viewAllColors = findViewById(R.id.tvColorViewAll);
        checkValue = getIntent().getIntExtra("Check", 0);
        backImage.setOnClickListener(this);

        colorAdapter = new ColorBackgroundAdapter(AssetHelper.getColorPresets(""));
        colorList.setAdapter(colorAdapter);
        // onActivityResult calls this listener directly too, so a colour from the full picker
        // takes the same path as a preset.
        colorAdapter.listener = new ColorBackgroundAdapter.ColorBackgroundListener() {
            @Override
            public void onColorSelected(int color) {
                Intent intent = new Intent();
                intent.putExtra("Color", color);
                // Not asked by the editor: the colour opens the editor.
                if (checkValue != 1) {
                    startActivity(intent.setClass(BackgroundActivity.this, EditTextActivity.class));
                    return;
                }
                // The result carries only "Color"; an image picked in BackgroundImageActivity
                // comes back under different keys ("Date_1" and "Is_path").
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        };

        Retrofit.Builder retrofitBuilder;
        // Devices at or below API 21 get LegacyNetworkInterceptor and newer ones get
        // NetworkInterceptor; the two builders are otherwise the same, each with a 10 MB response
        // cache in the app cache dir.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP){
            retrofitBuilder = new Retrofit.Builder()
                    .baseUrl("https://assets.example/ARM/")
                    .client(
                            new OkHttpClient.Builder()
                                    .cache(new Cache(getCacheDir(), 10 * 1024 * 1024)) // 10 MB
                                    .addNetworkInterceptor(new LegacyNetworkInterceptor())
                                    .build()
                    )
                    .addConverterFactory(GsonConverterFactory.create());

        }else {
            retrofitBuilder = new Retrofit.Builder()
                    .baseUrl("https://assets.example/ARM/")
                    .client(
                            new OkHttpClient.Builder()
                                    .cache(new Cache(getCacheDir(), 10 * 1024 * 1024)) // 10 MB
                                    .addNetworkInterceptor(new NetworkInterceptor())
                                    .build()
                    )
                    .addConverterFactory(GsonConverterFactory.create());
        }

        // Replies are handed to the main thread, where the lists are filled (Retrofit's own
        // choice on a device, set here so that it holds on any host).
        retrofitBuilder.callbackExecutor(ContextCompat.getMainExecutor(this));
        Retrofit retrofit = retrofitBuilder.build();
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        // enqueue sends the request asynchronously; onCreate goes on without waiting, and
        // BackgroundResponseCallback handles the reply later.
        apiInterface.getImageData().enqueue(new BackgroundResponseCallback(BackgroundActivity.this));


        viewAllColors.setOnClickListener(this);
        // BackgroundImageActivity casts this field back to BackgroundActivity to read checkValue,
        // set the result and finish this screen.
        BackgroundImageActivity.sourceActivity = this;
        OpenColorActivity.colorPickListener = this;

        MobileAds.a(this, new b_2() {
            @Override
            public void a() {
            }
        });
        List<String> testDeviceIds = Arrays.asList("");
        ArrayList<String> testDeviceIdList = new ArrayList<>();
        testDeviceIdList.clear();
        if (testDeviceIds != null) {
            testDeviceIdList.addAll(testDeviceIds);
        }
        n_2 configuration = new n_2(testDeviceIdList);
        MobileAds.b(configuration);

        //admob setup for banner
        adContainer = findViewById(R.id.ad_view_container);
        // The banner is set up after layout: a container width of 0 falls back to the screen
        // width, and the width is converted to dp. Example: 720 px at density 2.0 gives 360.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(BackgroundActivity.this);
                adView.setAdUnitId(getString(R.string.background_screen_banner_placement));
                adContainer.removeAllViews();
                adContainer.addView(adView);

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                float density = metrics.density;
                float adWidthPixels = adContainer.getWidth();
                if (adWidthPixels == 0) {
                    adWidthPixels = metrics.widthPixels;
                }

                int adWidth = (int) (adWidthPixels / density);


                f_2 adSize = f_2.a(BackgroundActivity.this, adWidth);
                adView.setAdSize(adSize);

                e_2 adRequest = new e_2(new e_2.a_2());
                adView.b(adRequest);
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView stays null until the posted runnable has run, so each lifecycle hook checks it
        // first.
        if (adView != null) {
            adView.d();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.c();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code with RESULT_OK is taken as a colour pick from OpenColorActivity.
        if (resultCode == Activity.RESULT_OK) {
            // Returns from the colour picker with "Color_1", defaulting to transparent, and opens
            // the editor with that colour, unless the editor asked.
            int color = data.getIntExtra("Color_1", Color.TRANSPARENT);
            // Asked by the editor: the colour goes back to it as a preset colour does.
            if (checkValue == 1) {
                colorAdapter.listener.onColorSelected(color);
                return;
            }
            // Without a caller waiting, the editor is started with the colour and this screen
            // stays open.
            Intent intent = new Intent(this, EditTextActivity.class);
            intent.putExtra("Color", color);
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        // Back finishes without setting a result, so a caller waiting on this screen receives
        // RESULT_CANCELED.
        if (v.getId() == R.id.imgBack) {
            finish();
        }
        if (v.getId() == R.id.tvColorViewAll) {
            Intent intent = new Intent(this, OpenColorActivity.class);
            // RESULT_FIRST_USER is 1, so the request code is 121; onActivityResult does not test
            // it.
            startActivityForResult(intent, BackgroundActivity.RESULT_FIRST_USER + 120);
        }
    }
}
