/*
 * Binds a blood glucose history row: the base adapter's binding runs first, then the reading taken
 * from the row's JSON info is shown under a mmol/L title.
 */
package com.weltero.health.adapter.binddevice

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.health.R
import com.weltero.network.model.BindDevHistoryBean
import org.json.JSONObject

class XuetangBindDeviceHistoryAdapter : BindDeviceHistoryAdapter() {

    /**
     * Returns the bloodsugar value as text, or an empty string when that key is absent; JSONObject
     * throws JSONException if data is not valid JSON.
     */
    fun parseJson(data: String): String {
        val sb = StringBuilder()
        val jsonObject = JSONObject(data)
        if (jsonObject.has("bloodsugar")) {
            sb.append(jsonObject["bloodsugar"])
        }
        return sb.toString()
    }

    override fun convert(holder: BaseViewHolder, item: BindDevHistoryBean) {
        super.convert(holder, item)
        holder.setText(R.id.tvNumInfo, parseJson(item.info))
            .setText(R.id.tvNumInfoTitle, "数值（mmol/L）")
    }

}
