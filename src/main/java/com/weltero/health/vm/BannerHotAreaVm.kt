/*
 * Fetches banner data for a given id inside startHttp, then passes the response, bannerImgLiveData
 * and nowData to getCodeStatus.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.BannerHot
import com.weltero.network.model.RespBody

class BannerHotAreaVm : BaseVm() {

	val bannerImgLiveData by lazy { MutableLiveData<RespBody<BannerHot>>() }

	fun getBannerImgData(id: String) {
		startHttp {
			val apiRespBody = apiInterface().getBannerImgData(id)
			apiRespBody.getCodeStatus(bannerImgLiveData, nowData)
		}
	}
}
