/*
 * Builds a Retrofit client for apis.map.qq.com that decodes responses with Gson, then hands out
 * one lazily created API proxy and turns any object into a JSON request body.
 */
package com.weltero.common.weight.areaselector;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口管理类
 */

public class RetrofitUtil {

    private API api;
    private Retrofit retrofit;
    private Gson gson;

    RetrofitUtil() {
        gson = new Gson();
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl("https://apis.map.qq.com")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
    }

    API getApiInstance() {
        // The proxy is created on the first call, and later calls return the cached instance.
        if (null == api) {
            synchronized (RetrofitUtil.class) {
                if (null == api) {
                    api = retrofit.create(API.class);
                }
            }
        }
        return api;
    }

    /**
     * post请求时可能需要以json格式发送相关信息，调用此方法获得所需的RequestBody参数
     *
     * @param object 待发送的参数对象
     */
    public RequestBody getRequestBody(Object object) {
        // Gson writes a null argument as the text "null".
        String json = gson.toJson(object);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
    }


}
