/*
 * Binds each address entry to a row showing receiver, phone, a default tag and radio state, and
 * the full address.
 */
package com.weltero.shopping.adapter

import android.widget.RadioButton
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.network.model.AddressBean
import com.weltero.shopping.R

/**
 * @Desc ：地址列表适配器
 */
class AddressListAdapter : BaseAdapter<AddressBean>(R.layout.item_address_take_over) {

    override fun convert(holder: BaseViewHolder, item: AddressBean) {
        // The divider is hidden only on the last row: with itemCount 3, the row at position 2 has
        // no line.
        holder.setGone(R.id.line, holder.layoutPosition == itemCount - 1)
        holder.setText(R.id.tv_userName, item.receiver)
        holder.setText(R.id.tv_phone, item.mobile)
        val tvSetDefault = holder.getView<RadioButton>(R.id.tv_set_default)
        // Only the value "0" counts as not default; any other value shows the tag and checks the
        // radio.
        if (item.commonAddr == "0") {
            holder.setGone(R.id.tv_default_tag, true)
            tvSetDefault.isChecked = false
        } else {
            holder.setVisible(R.id.tv_default_tag, true)
            tvSetDefault.isChecked = true
        }
        // The address parts are joined with no separators.
        holder.setText(R.id.tv_address, "${item.province}${item.city}${item.area}${item.addr}")
    }
}
