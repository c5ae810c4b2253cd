/*
 * Binds each medical meal record to a list row that shows the upload time, the meal time and type,
 * a meal note, an upload-source badge and up to four image thumbnails. convert turns upType into a
 * style index that picks matching entries from the textColor and bg arrays, and it maps number
 * codes to labels through getEatType and getDataType. Selection relies on two flags: the
 * adapter-wide isSelect mode and each record's isSelectd flag. convert shows the checkbox from
 * these flags, getSelectData collects the flagged records, and reset clears them. Tapping a
 * thumbnail opens a detail screen and passes the whole record as JSON.
 */
package com.weltero.health.act.datamanage

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.adapter.PictureShowAdapter
import com.weltero.network.model.MedicalDataBean

class YShiDataManageListAdapter :
    BaseAdapter<MedicalDataBean>(R.layout.item_yshi_data_manage_list) {

    /**
     * The style index from convert is used on both this array and bg, so the two arrays must keep
     * the same order and three entries each.
     */
    private val textColor: Array<Int> by lazy {
        arrayOf(R.color.col_9BD, R.color.col_9Bd, R.color.col_FDA481)
    }
    private val bg: Array<Int> by lazy {
        arrayOf(
            R.drawable.shape_xya_status_yellow,
            R.drawable.shape_xya_status,
            R.drawable.shape_xya_status_orange
        )
    }

    /**
     * Selection mode, read by convert on every bind, so a change shows only after the rows are
     * rebound.
     */
    var isSelect = false
    override fun convert(holder: BaseViewHolder, item: MedicalDataBean) {
        // Style index: upType 1 gives 0, 3 or 4 gives 2, and anything else, including 2, keeps 1.
        // For example, upType 4 picks the third text color and the third drawable.
        var color = 1
        when (item.upType) {
            1 -> {
                color = 0
            }
            3, 4 -> {
                color = 2
            }
        }
        val uploadTime = holder.getView<TextView>(R.id.uploadTime)
        val uploadStatus = holder.getView<TextView>(R.id.uploadStatus)
        val eatTime = holder.getView<TextView>(R.id.eatTime)
        val eatExplain = holder.getView<TextView>(R.id.eatExplain)
        val ll = holder.getView<LinearLayout>(R.id.llImgList)
        val rv = holder.getView<RecyclerView>(R.id.rvImgList)
        val iv = holder.getView<ImageView>(R.id.ivSelected)

        uploadTime.text = "上传时间：${item.createTime}"
        // Falls back to code 0 when mealType is null or empty, and getEatType labels code 0 as
        // other.
        var type = "0"
        item.mealType?.let {
            if (!TextUtils.isEmpty(it)) {
                type = it
            }
        }
        var _eatTime = ""
        // A time such as "12:30:45" loses its last three characters and becomes "12:30". A null or
        // empty time leaves the meal-time part blank.
        item.time?.let {
            if (!TextUtils.isEmpty(it)) {
                // 去掉末尾的秒
                _eatTime = it.substring(0, it.length - 3)
            }
        }
        eatTime.text = "用餐时间：${_eatTime} | ${getEatType(type.toInt())}"
        var explain = item.mealExplain
        if (TextUtils.isEmpty(item.mealExplain)) {
            explain = "无"
        }

        eatExplain.text = "用餐说明：$explain"
        uploadStatus.setBackgroundResource(bg[color])
        uploadStatus.setTextColor(uploadStatus.resources.getColor(textColor[color]))
        // Padding is set after the background so that padding from the background drawable does
        // not replace it.
        uploadStatus.setPadding(
            SizeUtil.dp2px(uploadStatus.context, 10f),
            SizeUtil.dp2px(uploadStatus.context, 5f),
            SizeUtil.dp2px(uploadStatus.context, 10f),
            SizeUtil.dp2px(uploadStatus.context, 5f)
        )
        uploadStatus.text = getDataType(item.upType!!)
        // 物联网上传的数据不能选择
        if (item.upType == 3) {
            iv.visibility = View.GONE
        } else {
            iv.visibility = if (isSelect) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }


        // The checkbox mirrors the record's own flag, which getSelectData reads and reset clears.
        iv.isSelected = item.isSelectd
        val mealList = item.mealList
        if (mealList != null && mealList.size > 0) {
            ll.visibility = View.VISIBLE
            val mList = ArrayList<String>()
            val imageAdapter = PictureShowAdapter()
            // A new adapter and a four-column grid are attached on every bind, so a recycled row
            // never keeps the previous record's images.
            rv.layoutManager = GridLayoutManager(context, 4)
            rv.adapter = imageAdapter
            // Only the first four image URLs are kept, which fills exactly one row of the grid.
            var _count = 0
            mealList.forEachIndexed { index, mealListDataBean ->
                if (_count < 4) {
                    mList.add("${mealListDataBean.imageUrl}")
                }
                _count++
            }
            imageAdapter.setNewInstance(mList)
            // Every thumbnail opens the same detail screen and ignores the position. The full
            // record is serialized with Gson under the "data" key.
            imageAdapter.setOnItemClickListener { adapter, view, position ->
                RouteManager.goAct(
                    "/health/com/weltero/health/act/datamanage/YShiDataManageDetailsAct",
                    Bundle().apply {
                        putString(
                            "data",
                            GsonUtils.toJson(item)
                        )
                    })
            }
        } else {
            // Hides the image block when the meal list is null or empty.
            ll.visibility = View.GONE
        }

    }

    /**
     * Codes 1 to 6 map to breakfast, lunch, dinner and the extra-meal variant of each. Any other
     * code, including the default 0, gives the other label.
     */
    private fun getEatType(type: Int): String {
        return when (type) {
            1 -> "早餐"
            2 -> "午餐"
            3 -> "晚餐"
            4 -> "早餐加餐"
        5 -> "午餐加餐"
        6 -> "晚餐加餐"
        else -> "其它"
        }
    }

    /**
     * 1用户上传 2管家上传 3物联网上传 4管理员上传 其它家人上传
     */
    private fun getDataType(type: Int): String {
        return when (type) {
            1 -> "用户上传"
            2 -> "管家上传"
            3 -> "物联网上传"
            4 -> "管理员上传"
            else -> "家人上传"
        }
    }

    /**
     * Returns a new list of the isSelectd records in list order, which is empty when none are
     * selected.
     */
    fun getSelectData(): List<MedicalDataBean> {
        val mList = ArrayList<MedicalDataBean>()
        data.forEach {
            if (it.isSelectd) {
                mList.add(it)
            }
        }
        return mList
    }

    /**
     * Clears every record's flag, then rebinds all rows so the checkboxes update.
     */
    fun reset() {
        data.forEach {
            it.isSelectd = false
        }
        notifyDataSetChanged()
    }
}
