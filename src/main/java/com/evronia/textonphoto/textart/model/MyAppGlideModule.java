/*
 * Glide module whose registerComponents swaps the loader for GlideUrl models. Those URLs are then
 * fetched as an InputStream through one OkHttpClient built here with default settings, and Glide
 * calls this while building its registry.
 */
package com.evronia.textonphoto.textart.model;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class MyAppGlideModule extends AppGlideModule {


    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // default certificate and hostname checks
        OkHttpClient client = new OkHttpClient.Builder().build();

        // replace drops the loaders already registered for this model and data pair, so network
        // loads go through OkHttp instead of alongside them.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
