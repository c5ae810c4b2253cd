/*
 * Writes each XyaChildBean's sbp, dbp and desc into the three text cells mV1 to mV3, with no
 * formatting or checks.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.health.model.XyaChildBean

class XyaAdapter : BaseAdapter<XyaChildBean>(R.layout.item_xya_info){

    override fun convert(holder: BaseViewHolder, item: XyaChildBean) {
        holder.setText(R.id.mV1,item.sbp)
        holder.setText(R.id.mV2,item.dbp)
        holder.setText(R.id.mV3,item.desc)

    }
}
