package com.weltero.common.weight.areaselector;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 腾讯地图行政区划接口
 */
public interface API {
    @GET("/ws/district/v1/list")
    Call<CitySuccess> getCity(@Query("key") String key);
}
