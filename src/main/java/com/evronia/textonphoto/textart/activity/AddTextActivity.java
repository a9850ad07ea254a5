/*
 * Screen for typing or editing a message. It pre-fills the input from the "Message" extra unless
 * that is the placeholder prompt. On Done it returns the current text in "Message" with RESULT_OK;
 * Cancel only finishes. Tapping the image opens ShowMessageActivity for a result, and its
 * "Sentence" extra replaces the input. A banner AdView is built once the container is laid out,
 * and its methods are called from onResume, onPause and onDestroy once it exists.
 */
package com.evronia.textonphoto.textart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evronia.textonphoto.textart.R;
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

public class AddTextActivity extends AppCompatActivity implements View.OnClickListener {

    public TextView cancelText;
    public Button doneButton;
    public EditText messageInput;
    public ImageView messageImage;

    public AdView adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);

        cancelText = findViewById(R.id.txtCancel);
        doneButton = findViewById(R.id.btnDone);
        messageInput = findViewById(R.id.etAddText);
        messageImage = findViewById(R.id.imgShowMsg);

        String message = getIntent().getStringExtra("Message");
        // Compared character for character, double space included; only that exact string leaves
        // the input as laid out, and any other value is copied in.
        if (!message.equals("Quick Double  taps to edit !")) {
            messageInput.setText(message);
        }

        cancelText.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        messageInput.setOnClickListener(this);
        messageImage.setOnClickListener(this);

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
        // Posted to the container so the code runs after the view is attached, when getWidth can
        // report a measured width; a width of 0 is still handled below.
        adContainer.post(new Runnable() {
            @Override
            public void run() {
                adView = new AdView(AddTextActivity.this);
                adView.setAdUnitId(getString(R.string.addtext_screen_banner_placement));
                adContainer.removeAllViews();
                adContainer.addView(adView);

                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                float density = metrics.density;
                float adWidthPixels = adContainer.getWidth();
                // A container not yet measured reports 0, so the full display width in pixels is
                // used instead.
                if (adWidthPixels == 0) {
                    adWidthPixels = metrics.widthPixels;
                }

                // Converts pixels to dp. Example: a 1080-pixel container at density 2.75 gives
                // 392.7, which is truncated to 392.
                int adWidth = (int) (adWidthPixels / density);


                f_2 adSize = f_2.a(AddTextActivity.this, adWidth);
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
        // data is assumed present and carrying "Sentence".
        if (resultCode == RESULT_OK) {
            String text = data.getStringExtra("Sentence");
            messageInput.setText(text);
        }
    }

    @Override
    public void onClick(View v) {
        // The ids are tested one after another, not as else-if; a view matches at most one branch.
        if (v.getId() == R.id.txtCancel) {
            finish();
        }

        if (v.getId() == R.id.btnDone) {
            String msg = messageInput.getText().toString();
            Intent intent = new Intent();
            intent.putExtra("Message", msg);
            // The result is set before finish so that the caller receives it with the text.
            setResult(RESULT_OK, intent);
            finish();
        }
        if (v.getId() == R.id.imgShowMsg) {
            // Request code 100 is passed, but onActivityResult does not test it.
            startActivityForResult(new Intent(this, ShowMessageActivity.class), 100);
        }
    }
}
