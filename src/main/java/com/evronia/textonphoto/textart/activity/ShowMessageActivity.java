/*
 * Reads the messages asset with Gson into MessageItem objects, lists them through MessageAdapter,
 * and returns the tapped sentence to the caller. If opening or reading the asset throws an
 * IOException, the list keeps its initial empty value, so the screen opens with no rows instead of
 * failing.
 */
package com.evronia.textonphoto.textart.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evronia.textonphoto.textart.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.adapter.MessageAdapter;
import app.model.MessageItem;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Ready-made messages from the messages asset; a tapped message goes back to the caller as
 * "Sentence".
 */
public class ShowMessageActivity extends AppCompatActivity implements View.OnClickListener, MessageAdapter.MessageListener {

    public ImageView backImage;
    public RecyclerView messageList;
    public MessageAdapter messageAdapter;
    /**
     * Starts as an empty list so the adapter still gets a list when the asset read throws; a
     * successful parse replaces this instance.
     */
    public ArrayList<MessageItem> messages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_message);

        backImage = findViewById(R.id.imgBack);
        messageList = findViewById(R.id.rvMessage);

        // messages.json is a list of {message, category, name}.
        try {
            InputStream is = getAssets().open("messages.json");
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // MessageItem entries; the stream is decoded as UTF-8.
            messages = new Gson().fromJson(new InputStreamReader(is, "UTF-8"), new TypeToken<ArrayList<MessageItem>>() {
            }.getType());
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        messageAdapter = new MessageAdapter(messages);
        // Taps reach onMessageSelected only through this field.
        messageAdapter.listener = this;
        messageList.setAdapter(messageAdapter);
        backImage.setOnClickListener(this);
    }

    @Override
    public void onMessageSelected(String sentence) {
        Intent intent = new Intent();
        intent.putExtra("Sentence", sentence);
        // The caller gets RESULT_OK with the sentence; the back control finishes without a result,
        // which the caller sees as a cancel.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgBack) {
            finish();
        }
    }
}
