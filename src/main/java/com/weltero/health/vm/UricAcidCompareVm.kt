/*
 * Loads uric-acid comparison data and watch settings over HTTP for a screen that compares two
 * periods. getUricAcidData turns the caller's period strings into start and end values, then runs
 * the suspend getFindNow inside startHttp. getFindNow builds a JSON body from those values and
 * hands the response, with dataLive and nowData, to getCodeStatus. getSetting follows the same
 * pattern for the setting LiveData.
 */
package com.weltero.health.vm

import androidx.lifecycle.MutableLiveData
import com.weltero.base.vm.BaseVm
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.RespBody
import com.weltero.network.model.UricAcidBean
import com.weltero.network.model.XlBean
import org.json.JSONObject

class UricAcidCompareVm : BaseVm() {
    /**
     * 两个比较数据
     */
    val dataLive: MutableLiveData<RespBody<UricAcidBean>> by lazy {
        MutableLiveData()
    }

    /**
     * 设置
     */
    val setting: MutableLiveData<RespBody<List<InfoSetting>>> by lazy {
        MutableLiveData()
    }

    /**
     * 最新一次数据
     */
    val lastData: MutableLiveData<RespBody<XlBean.Model>> by lazy {
        MutableLiveData()
    }

    /**
     *  @param type 查询类型，为 2 时 time 与 comTime 是以“至”分隔的时间区间
     * @param time  前一环比查询 开始时间
     * @param comTime 后一环比查询 开始时间
     * @param id 用户ID
     */
     fun getUricAcidData(
        type: Int,
        time: String?,
        comTime: String?,
        id: String
    ) {
        // For any type other than 2, the strings are sent unchanged as start dates and both end
        // values stay empty strings.
        var timeStart = time
        var timeEnd: String? = ""
        var comTimeStart = comTime
        var comTimeEnd: String? = ""

        // Type 2 means each argument holds a range: "A 至 B" splits into start "A" and end "B"
        // after trimming, and comTime is split the same way.
        if (type == 2) {
            val list = time?.split("至")
            timeStart = list?.get(0)?.trim()
            timeEnd = list?.get(1)?.trim()

            val comList = comTime?.split("至")
            comTimeStart = comList?.get(0)?.trim()
            comTimeEnd = comList?.get(1)?.trim()
        }
        // getFindNow is a private suspend function, so it is only reached through this startHttp
        // block.
        startHttp {
            getFindNow(
                type.toString(),
                timeStart,
                timeEnd,
                comTimeStart,
                comTimeEnd,
                id
            )
        }
    }

    /**
     * 获取设置
     */
    fun getSetting(
        type: Int
    ) {
        startHttp {
            // The watch-setting response for this type is passed to getCodeStatus together with
            // setting and nowData.
            apiInterface().getWatchSetting(type).getCodeStatus(setting, nowData)
        }
    }

    /**
     * 设置Map内容
     */
    fun <T> setMapValue(
        map: MutableMap<Int, T>?, data: T?, type: Int
    ): MutableMap<Int, T>? {
        // Null data returns null instead of the map, even when a map was passed in.
        if (data == null)
            return null
        // With no map, a new one is created: type 3 and data x give {3=x}.
        if (map == null) {
            val newMap = mutableMapOf<Int, T>()
            newMap[type] = data
            return newMap
        }
        // An existing map is changed in place, replacing any earlier value under type, and the
        // same instance is returned.
        map[type] = data
        return map
    }

    /**
     * 查询指定的尿酸数据
     */
    private suspend fun getFindNow(
        type: String,
        time: String?,
        endTime: String?,
        comTime: String?,
        comEndTime: String?,
        id: String
    ) {
        // The time fields may be null here when the caller passed null or type 2 splitting
        // produced null.
        val json = JSONObject()
        json.put(
            "type",
            type
        )
        json.put(
            "date",
            time
        )
        json.put(
            "endDate",
            endTime
        )
        json.put(
            "compareDate",
            comTime
        )
        json.put(
            "compareEndDate",
            comEndTime
        )
        json.put(
            "id",
            id
        )

        // Exceptions here are printed and then passed on to startHttp.
        try {
            apiInterface().findComparDataUricAcid(
              retrofits .getRequestBody(json.toString())).getCodeStatus(dataLive,nowData)
        }catch (e:Exception){
            e.printStackTrace()
            throw e
        }
    }
}
