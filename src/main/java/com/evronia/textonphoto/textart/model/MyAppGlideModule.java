package com.evronia.textonphoto.textart.model;

import android.content.Context;

import com.bumptech.glide.c_2;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.l_2;

import glidemodule.GlideModuleBase;

import okhttp3.OkHttpClient;

public class MyAppGlideModule extends GlideModuleBase {


    @Override
    public final void registerComponents(Context context, c_2 glide, l_2 registry) {
        // default certificate and hostname checks
        OkHttpClient client = new OkHttpClient.Builder().build();

        // Glide's URL loads go through this OkHttp client.
        registry.l(new OkHttpUrlLoader.Factory(client));
    }
}
