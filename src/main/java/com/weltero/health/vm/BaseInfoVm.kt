/*
 * Runs three profile-related requests, each inside startHttp: the nation list, a user-info update
 * and the area list. Every request hands its response, one of the three LiveData fields and
 * nowData to getCodeStatus, so each field carries only its own request's result. saveInfo builds
 * its request body by hand as JSON.
 */
package com.weltero.health.vm

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.AddressListBean
import com.weltero.network.model.Nation
import com.weltero.network.model.RespBody
import com.weltero.network.model.SettingBean
import org.json.JSONObject

class BaseInfoVm : BaseVm() {

	/**
	 * Each LiveData is created lazily on first access and keeps that single instance afterwards.
	 */
	val nationData by lazy { MutableLiveData<RespBody<List<Nation>>>() }
	val updateSuccess by lazy { MutableLiveData<RespBody<SettingBean.User>>() }
	val addressListLiveData by lazy { MutableLiveData<RespBody<List<AddressListBean>>>() }

	fun getNation() {
		startHttp {
			val apiRespBody = apiInterface().getNations()
			apiRespBody.getCodeStatus(nationData, nowData)
		}
	}


	fun saveInfo(id: String, name: String, sex: Int, birthdayType: Int, birthday: String, nation: String, height: String,
				 weight: String, waistline: String, city: String?, province: String?, district: String?, cityCode: String?,
				 provinceCode: String?, districtCode: String?, area: String, hobby: String, religion: String) {
		startHttp {
			val jsonObject = JSONObject()
			jsonObject.put("id", id)
			jsonObject.put("name", name)
			jsonObject.put("sex", sex)
			jsonObject.put("birthdayType", birthdayType)
			jsonObject.put("birthday", birthday)
			jsonObject.put("nation", nation)
			jsonObject.put("height", height)
			jsonObject.put("weight", weight)
			jsonObject.put("waistline", waistline)
			// Android's JSONObject.put drops the key when the value is null, so a null name is
			// left out, while an empty string is sent as "".
			jsonObject.put("province", province)
			jsonObject.put("city", city)
			jsonObject.put("district", district)
			// TextUtils.isEmpty is true for both null and "", so a cityCode of "" adds no
			// "cityCode" key at all.
			if (!TextUtils.isEmpty(provinceCode)) jsonObject.put("provinceCode", provinceCode)
			if (!TextUtils.isEmpty(cityCode)) jsonObject.put("cityCode", cityCode)
			if (!TextUtils.isEmpty(districtCode)) jsonObject.put("districtCode", districtCode)
			jsonObject.put("area", area)
			jsonObject.put("hobby", hobby)
			jsonObject.put("religion", religion)

			// The whole object is turned into one JSON string before getRequestBody wraps it, and
			// the update's result goes to updateSuccess.
			val apiRespBody = apiInterface().updateUserInfo(retrofits.getRequestBody(jsonObject.toString()))
			apiRespBody.getCodeStatus(updateSuccess, nowData)
		}
	}

	fun areaList() {
		startHttp {
			val apiRespBody = apiInterface().areaList()
			apiRespBody.getCodeStatus(addressListLiveData, nowData)
		}
	}
}
