/*
 * Holds the state for listing, comparing, adding, editing and deleting body measurement records.
 * Each request method builds its parameters and runs the call inside startHttp. It then passes the
 * response, together with one of the four LiveData fields and nowData, to getCodeStatus. orderSort
 * is shared state that every list request reads, so it must be set before bodyInfoList runs for
 * the new order to apply. The label lists and the unit list are kept here for the screens to use.
 */
package com.weltero.health.vm

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.model.ChildInfo
import com.weltero.health.model.MyCompareBean
import com.weltero.network.model.BodyInfo
import com.weltero.network.model.CompareBean
import com.weltero.network.model.PaingBean
import com.weltero.network.model.RespBody
import org.json.JSONObject

class BodyManagerVm : BaseVm() {

	val bodyListLive = MutableLiveData<RespBody<PaingBean<BodyInfo>>>()
	val compareLiveData = MutableLiveData<RespBody<CompareBean>>()
	val deleteLive = MutableLiveData<RespBody<String>>()
	val addLive = MutableLiveData<RespBody<String>>()

	/**
	 * Holds 11 entries, the same count as compareInfo, so keep the two lists the same length when
	 * adding or removing a row.
	 */
	var infoUnit = listOf("cm", "kg", "%", "%", "", "%", "", "", "", "kg", "")

	var compareInfo = mutableListOf(
		MyCompareBean("身高"), MyCompareBean("体重"),
		MyCompareBean("身体水分"), MyCompareBean("体脂肪"),
		MyCompareBean("身体质量"), MyCompareBean("腰臀脂肪"),
		MyCompareBean("基础代谢"), MyCompareBean("脂肪控制", "-", "-"),
		MyCompareBean("肌肉控制", "-", "-"), MyCompareBean("目标体重"),
		MyCompareBean("评分", "-", "-")
	)

	/**
	 * Has 12 entries: the 11 compareInfo labels plus a final entry built with two empty strings.
	 */
	val infoList = mutableListOf(
		ChildInfo("身高"),
		ChildInfo("体重"),
		ChildInfo("身体水分"),
		ChildInfo("体脂肪"),
		ChildInfo("身体质量"),
		ChildInfo("腰臀脂肪"),
		ChildInfo("基础代谢"),
		ChildInfo("脂肪控制"),
		ChildInfo("肌肉控制"),
		ChildInfo("目标体重"),
		ChildInfo("评分"),
		ChildInfo("", "")
	)

	//排序
	var orderSort = 1

	fun bodyInfoList(page: Int, year: String, month: String, userId: String?) {
		startHttp {
			val json = JSONObject()
			json.put("userId", userId)
			json.put("year", year)
			json.put("month", month)
			json.put("orderSort", orderSort)
			json.put("pageNum", page)
			// The page size is fixed at 20, so page numbers count blocks of 20 records.
			json.put("pageSize", 20)
			val body = apiInterface().bodyInfoList(retrofits.getRequestBody(json.toString()))
			body.getCodeStatus(bodyListLive, nowData)
		}
	}

	fun findComparData(data: String, compareData: String, userId: String?) {
		startHttp {
			val json = JSONObject()
			// The user id is sent under the key id here, not userId as in the other requests.
			json.put("id", userId)
			json.put("date", data)
			json.put("compareDate", compareData)
			val body = apiInterface().findComparData(retrofits.getRequestBody(json.toString()))
			body.getCodeStatus(compareLiveData, nowData)
		}
	}

	/**
	 * 添加或编辑体型信息
	 */
	fun addBodyInfo(
		id: Int?,
		time: String,
		height: String,
		weight: String,
		bmi: String,
		whf: String,
		mc: String,
		bm: String,
		bf: String,
		basicM: String,
		fatC: String,
		tweight: String,
		scoreS: String,
		context: Context,
		userId: String?
	) {
		// The checks run in parameter order, and the first empty field shows its own hint and
		// stops before any request is made.
		if (TextUtils.isEmpty(time)) {
			CommonToastUtils.showToast(R.string.hint_body_1)
			return
		}
		if (TextUtils.isEmpty(height)) {
			CommonToastUtils.showToast(R.string.hint_body_2)
			return
		}
		if (TextUtils.isEmpty(weight)) {
			CommonToastUtils.showToast(R.string.hint_body_3)
			return
		}
		if (TextUtils.isEmpty(bmi)) {
			CommonToastUtils.showToast(R.string.hint_body_4)
			return
		}
		if (TextUtils.isEmpty(whf)) {
			CommonToastUtils.showToast(R.string.hint_body_5)
			return
		}
		if (TextUtils.isEmpty(mc)) {
			CommonToastUtils.showToast(R.string.hint_body_6)
			return
		}
		if (TextUtils.isEmpty(bm)) {
			CommonToastUtils.showToast(R.string.hint_body_7)
			return
		}
		if (TextUtils.isEmpty(bf)) {
			CommonToastUtils.showToast(R.string.hint_body_8)
			return
		}
		if (TextUtils.isEmpty(basicM)) {
			CommonToastUtils.showToast(R.string.hint_body_9)
			return
		}
		if (TextUtils.isEmpty(fatC)) {
			CommonToastUtils.showToast(R.string.hint_body_10)
			return
		}
		if (TextUtils.isEmpty(tweight)) {
			CommonToastUtils.showToast(R.string.hint_body_11)
			return
		}
		if (TextUtils.isEmpty(scoreS)) {
			CommonToastUtils.showToast(R.string.hint_body_12)
			return
		}
		startHttp {
			val json = JSONObject()
			if (id != null) {
				json.put("id", id)
			}
			json.put("time", time)
			json.put("height", height)
			json.put("weight", weight)
			// 参数与接口字段并非一一同名对应
			json.put("bm", bmi)
			json.put("bf", whf)
			json.put("bmi", mc)
			json.put("whf", bm)
			json.put("basicM", bf)
			json.put("fatC", basicM)
			json.put("mc", fatC)
			json.put("tweight", tweight)
			json.put("scoreS", scoreS)
			json.put("userId", userId)
			// A null id creates a record and adds upType, while any other id edits that record and
			// sends no upType.
			val body = if (id == null) {
				//本人还是家人？
				// 本人或未指定用户为1，其他用户为5
				val upType = if (!TextUtils.equals(CommonUtils.getMyUserId(), userId)) {
					// With the own id "10", a userId of "22" gives "5", and a null or empty userId
					// gives "1".
					if (userId.isNullOrEmpty()) "1" else "5"
				} else "1"
				json.put("upType", upType)
				apiInterface().addBodyInfo(retrofits.getRequestBody(json.toString()))
			} else {
				apiInterface().editBodyInfo(retrofits.getRequestBody(json.toString()))
			}
			body.getCodeStatus(addLive, nowData)
		}
	}

	/**
	 * 删除体型管理
	 */
	fun deleteBodyInfo(id: String) {
		startHttp {
			// The id goes straight to the API call rather than inside a JSON body.
			val body = apiInterface().deleteBodyInfo(id)
			body.getCodeStatus(deleteLive, nowData)
		}
	}

}
