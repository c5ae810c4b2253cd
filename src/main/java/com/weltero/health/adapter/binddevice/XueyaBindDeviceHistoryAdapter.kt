/*
 * Binds a blood pressure history row: after the base binding, the high and low values from the
 * row's JSON info are shown joined as "high/low" under a mmHg title.
 */
package com.weltero.health.adapter.binddevice

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.health.R
import com.weltero.network.model.BindDevHistoryBean
import org.json.JSONObject

class XueyaBindDeviceHistoryAdapter : BindDeviceHistoryAdapter() {

    /**
     * Example: {"highDbp":120,"lowDbp":80} gives "120/80"; only highDbp gives "120/", only lowDbp
     * gives "80", and neither gives an empty string.
     */
    fun parseJson(data: String): String {
        val sb = StringBuilder()
        val jsonObject = JSONObject(data)
        if (jsonObject.has("highDbp")) {
            sb.append(jsonObject["highDbp"])
            sb.append("/")
        }
        if (jsonObject.has("lowDbp")) {
            sb.append(jsonObject["lowDbp"])
        }
        return sb.toString()
    }

    override fun convert(holder: BaseViewHolder, item: BindDevHistoryBean) {
        super.convert(holder, item)
        holder.setText(R.id.tvNumInfo, parseJson(item.info))
            .setText(R.id.tvNumInfoTitle, "数值（mmHg）")

    }

}
