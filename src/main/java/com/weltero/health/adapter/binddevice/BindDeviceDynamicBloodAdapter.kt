/*
 * Shows one bound device per row of item_bind_device_dynamic_blood, with its sn and bindTime as
 * text and the same dynamic blood glucose icon on every row, whatever the item holds.
 */
package com.weltero.health.adapter.binddevice

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.BindDeviceListBean

class BindDeviceDynamicBloodAdapter :
    BaseAdapter<BindDeviceListBean>(R.layout.item_bind_device_dynamic_blood) {
    override fun convert(holder: BaseViewHolder, item: BindDeviceListBean) {
        holder.setText(R.id.tvSnNum, item.sn).setText(R.id.tvCreateDate, item.bindTime)
        holder.setImageResource(R.id.ivBindIcon,R.mipmap.ic_dynamic_blood_glucose)
    }
}
