/*
 * Binds a FamilyBean row. It loads the avatar with the sex passed as a string, shortens fCall
 * through adjustStringLengthAppendChar with a limit of 10, and prints the device number after a
 * fixed label.
 */
package com.weltero.health.adapter

import android.widget.ImageView
import android.text.TextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.adjustStringLengthAppendChar
import com.weltero.common.setImageUser
import com.weltero.health.R
import com.weltero.network.model.FamilyBean

class FamilyAdapter : BaseAdapter<FamilyBean>(R.layout.item_family) {
    override fun convert(holder: BaseViewHolder, item: FamilyBean) {
        holder.getView<ImageView>(R.id.mImage).setImageUser(context, item.avatarUrl ,item.sex.toString())
        holder.setText(R.id.mNickName, item.fCall.adjustStringLengthAppendChar(10))
        // TextUtils.isEmpty is true for both null and "", so either case shows the label with
        // nothing after it.
        if (!TextUtils.isEmpty(item.deviceId)) {
            holder.setText(R.id.mCode, "设备号：" + item.deviceId)
        } else {
            holder.setText(R.id.mCode, "设备号：")
        }
    }
}
