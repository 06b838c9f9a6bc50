/*
 * Retrofit interface with a single multipart POST to the admin API path, where each map entry is
 * sent as one form part.
 */
package com.evrovex.retrofit;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface PostDataService {

    @Multipart
    @POST("admin/api.php")
    Call<ResponseBody> api(
            @PartMap Map<String, RequestBody> postData
    );
}
