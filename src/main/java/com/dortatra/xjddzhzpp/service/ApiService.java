/*
 * Retrofit interface that posts a request body to a URL given by the caller and returns a call
 * yielding ApiResponse.
 */
package com.dortatra.xjddzhzpp.service;

import com.dortatra.xjddzhzpp.client.ApiResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {
    @POST
    Call<ApiResponse> feedback(@Url String url,@Body RequestBody body);
}
