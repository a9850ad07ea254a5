/*
 * Retrofit interface with two form-encoded POSTs relative to the base URL: one sends a package
 * name and returns an InstallResponse, the other sends an app id and returns an AdsResponse.
 */
package com.velbemex.lib.utils;

import app.model.AdsResponse;
import app.model.InstallResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterface {
    @FormUrlEncoded
    @POST("admin/api/Appdownload.php")
    Call<InstallResponse> postApplicationCount(@Field("app_detail_package_name") String packageName);

    @FormUrlEncoded
    @POST("admin/api/Appbyaccount.php")
    Call<AdsResponse> getAppListByAppId(@Field("app_detail_id") int appId);
}
