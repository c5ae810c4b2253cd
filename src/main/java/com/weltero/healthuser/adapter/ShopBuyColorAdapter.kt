/*
 * Lists scanned devices in item_dev rows and tracks one chosen position with a click flag, both
 * written together by setmPosition.
 */
package com.weltero.healthuser.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.healthuser.R
import com.yucheng.ycbtsdk.bean.ScanDeviceBean

class ShopBuyColorAdapter(
    var macAddress: String = ""
) : BaseAdapter<ScanDeviceBean>(R.layout.item_dev) {

    /**
     * Only setmPosition can change this, which updates it alongside mPosition.
     */
    var isClick : Boolean = false
        private set
    /**
     * Stays -1 until setmPosition is first called.
     */
    private var mPosition : Int = -1

    fun getmPosition(): Int {
        return mPosition
    }

    fun setmPosition(position: Int, clickIt: Boolean) {
        mPosition = position
        isClick = clickIt
    }

    override fun convert(holder: BaseViewHolder, item: ScanDeviceBean) {
    }


}
