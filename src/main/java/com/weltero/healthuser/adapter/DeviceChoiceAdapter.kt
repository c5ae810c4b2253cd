/*
 * Builds each device row's display name from the watch type name and device type, then loads the
 * device icon from imageUrl. The name is formatted differently when deviceType is "Q2".
 */
package com.weltero.healthuser.adapter

import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setImage
import com.weltero.healthuser.R
import com.weltero.network.model.DeviceTypeListBean

/**
 * 设备选择Adapter
 */
class DeviceChoiceAdapter :
    BaseAdapter<DeviceTypeListBean>(R.layout.item_device_choice) {

    override fun convert(holder: BaseViewHolder, item: DeviceTypeListBean) {
        val watchTypeName = item.watchTypeName
        val deviceType = item.deviceType

        // TextUtils.equals accepts nulls, so a null deviceType takes the else branch. For "Q2", no
        // "手表" suffix is added: name "X" with type "Q2" gives "X(Q2)", while type "A1" gives
        // "X手表(A1)".
        val stringBuilder: StringBuilder = if (TextUtils.equals(deviceType, "Q2")) {
            if (!TextUtils.isEmpty(watchTypeName) && !TextUtils.isEmpty(deviceType)) {
                StringBuilder().append(watchTypeName).append("(").append(deviceType).append(")")
            } else if (!TextUtils.isEmpty(watchTypeName)) {
                StringBuilder().append(watchTypeName)
            } else {
                // Because deviceType is "Q2" on this branch, it can't be empty here; only the
                // append of deviceType is reachable.
                if (TextUtils.isEmpty(deviceType)) {
                    StringBuilder()
                } else {
                    StringBuilder().append(deviceType)
                }
            }
        } else {
            // Name "X" with an empty type gives "X手表". An empty name with type "A1" gives just
            // "A1", and both empty give an empty label.
            if (!TextUtils.isEmpty(watchTypeName) && !TextUtils.isEmpty(deviceType)) {
                StringBuilder().append(watchTypeName).append("手表(").append(deviceType).append(")")
            } else if (!TextUtils.isEmpty(watchTypeName)) {
                StringBuilder().append(watchTypeName).append("手表")
            } else if (TextUtils.isEmpty(deviceType)) {
                StringBuilder()
            } else {
                StringBuilder().append(deviceType)
            }
        }

        holder.setText(R.id.tv_device_name, stringBuilder.toString())
        // 设备图标
        val ivDeviceIcon: ImageView = holder.getView(R.id.iv_device_icon)
        // The image view's own context is used for loading, independent of the adapter.
        ivDeviceIcon.setImage(ivDeviceIcon.context, item.imageUrl)
    }
}
