/*
 * Retrofit endpoint that GETs data.json, relative to the base URL, parsed as a
 * BackgroundListResponse.
 */
package com.evronia.textonphoto.textart.net;

import app.model.BackgroundListResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ApiInterface {
    @GET("app/TextOnPhoto/Backgrounds/data.json")
    Call<BackgroundListResponse> getImageData();
}
