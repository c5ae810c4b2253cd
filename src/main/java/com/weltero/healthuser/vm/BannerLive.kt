/*
 * Lazily created, process-wide LiveData carrying a response that wraps a BannerBean list.
 */
package com.weltero.healthuser.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.network.model.BannerBean
import com.weltero.network.model.RespBody

val bannerLive by lazy { MutableLiveData<RespBody<List<BannerBean>>>() }
