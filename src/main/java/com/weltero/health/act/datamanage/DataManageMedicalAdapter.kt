/*
 * Renders each medical record as a list row: when it was created, the medicine name, an
 * upload-source badge, a grid of up to four images and at most one PDF entry. For each row,
 * `convert` picks the badge style from `upType`, sorts the record's `examinationList` and
 * `medicationList` attachments by file suffix, and builds a new nested adapter for each attachment
 * list. Touches on both nested lists are passed to the row's `root` view. The `isSelectd` flag on
 * each bean is the shared selection state: the fragment toggles it, `getSelectData` reads it and
 * `reset` clears it. `isSelect` controls whether rows show the checkbox.
 */
package com.weltero.health.act.datamanage

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.health.R
import com.weltero.health.adapter.PictureShowAdapter
import com.weltero.health.adapter.SelectFileAdapter
import com.weltero.network.model.MedicalDataBean
import com.weltero.network.model.SelectFilesBean

class DataManageMedicalAdapter :
    BaseAdapter<MedicalDataBean>(R.layout.item_datamantge_medical) {

    /**
     * Shows or hides the `ivSelected` checkbox on every row; the fragment sets it when entering or
     * leaving manage mode and then calls `notifyDataSetChanged` to redraw.
     */
    var isSelect = false

    val bundle by lazy {
        Bundle()
    }

    /**
     * Indexed by the same 0..2 style index as `bg`, so both arrays must keep the same length and
     * order.
     */
    val textColor by lazy {
        arrayOf(R.color.col_9BD, R.color.col_9Bd, R.color.col_FDA481)
    }

    val bg by lazy {
        arrayOf(
            R.drawable.shape_xya_status_yellow,
            R.drawable.shape_xya_status,
            R.drawable.shape_xya_status_orange
        )
    }

    override fun convert(holder: BaseViewHolder, item: MedicalDataBean) {
        holder.getView<ImageView>(R.id.ivSelected).isSelected = item.isSelectd
            holder.setGone(R.id.ivSelected, !isSelect)
            holder.setText(R.id.tvTime, item.createTime)
            holder.setText(R.id.tv_medical_name, "药品名称: ${item.medicineName ?: ""}")
            // `upType!!` throws if a record has no upload type, so every bean reaching this
            // adapter needs one.
            holder.setText(R.id.uploadStatus, getDataType(item.upType!!))
            // Maps the upload type to a style index: 1 gives 0, 2 or 5 gives 1, and any other
            // value gives 2. For example, `upType` 5 gets style 1, but its label comes from the
            // else branch of `getDataType`.
            val num = when (item.upType) {
                1 -> 0
                2,5 -> 1
                else -> 2
            }
            holder.setBackgroundResource(R.id.uploadStatus, bg[num])
            holder.getView<TextView>(R.id.uploadStatus).also {
                it.setTextColor(it.resources.getColor(textColor[num]))

                // The 10dp horizontal and 5dp vertical padding is applied after the background, so
                // it is the last padding set on the badge.
                it.setPadding(
                    SizeUtil.dp2px(it.context, 10f),
                    SizeUtil.dp2px(it.context, 5f),
                    SizeUtil.dp2px(it.context, 10f),
                    SizeUtil.dp2px(it.context, 5f)
                )
            }
            val urlList = mutableListOf<String>()
            val pdfList = mutableListOf<String>()
            val selectList = mutableListOf<SelectFilesBean>()
            val examList = item.examinationList
            val medicationList = item.medicationList

            // Only exam attachments ending in the exact lowercase ".pdf" become the file entry, so
            // "a.PDF" is treated as an image. Empty names or remarks show the placeholder "无".
            examList?.forEach {
                it.imageUrl?.apply {
                    val endWish = takeLast(4)
                    if (endWish == ".pdf") {
                        // The size check spans both loops, so only the first PDF found is kept.
                        // Exam attachments are scanned first, so an exam PDF wins over a
                        // medication PDF.
                        if (selectList.size < 1) {
                            selectList.add(
                                SelectFilesBean(
                                    filesName = if (TextUtils.isEmpty(it.name)) "无" else it.name!!,
                                    filesSize = if (TextUtils.isEmpty(it.remark)) "无" else it.remark!!,
                                    filesPath = this
                                )
                            )
                        }
                    } else {
                        urlList.add(this)
                    }
                }
            }

            medicationList?.forEach {
                it.imageUrl?.apply {
                    val endWish = takeLast(4)
                    if (endWish == ".pdf") {
                        if (selectList.size < 1) {
                            selectList.add(
                                SelectFilesBean(
                                    filesName = if (TextUtils.isEmpty(it.name)) "无" else it.name!!,
                                    filesSize = if (TextUtils.isEmpty(it.remark)) "无" else it.remark!!,
                                    filesPath = this
                                )
                            )
                        }

                    } else {
                        // Non-PDF medication images go into `pdfList`, which is the list that
                        // feeds the picture grid below.
                        pdfList.add(this)
                    }
                }
            }

            // A new adapter is created on every bind, so a recycled row never shows another
            // record's images.
            val addAdapter = PictureShowAdapter()
            holder.getView<RecyclerView>(R.id.rvMedicalList).also {
                it.layoutManager = GridLayoutManager(context, 4)
                it.adapter = addAdapter
                // Passes the touch to the row's `root` LinearLayout, so tapping inside the grid
                // goes through root's click handling (the fragment's child click on `R.id.root`).
                // The return value of root's `onTouchEvent` decides whether the touch is consumed.
                it.setOnTouchListener { v, event ->
                    return@setOnTouchListener holder.getView<LinearLayout>(R.id.root)
                        .onTouchEvent(event)
                }
            }

            // Shows at most one row of the 4-column grid; six images display only the first four.
            addAdapter.setNewInstance(if (pdfList.size > 4) pdfList.subList(0, 4) else pdfList)

            holder.getView<RecyclerView>(R.id.rvPdfList).also {
                it.setOnTouchListener { v, event ->
                    return@setOnTouchListener holder.getView<LinearLayout>(R.id.root)
                        .onTouchEvent(event)
                }
                // The file list appears only when a PDF was found; otherwise it is hidden so
                // recycled rows don't keep a stale entry.
                if (selectList.size > 0) {
                    it.visibility = View.VISIBLE
                    val adapter = SelectFileAdapter(true)
                    it.layoutManager = LinearLayoutManager(context)
                    it.adapter = adapter
                    adapter.setNewInstance(selectList)
                } else {
                    it.visibility = View.GONE
                }
            }
    }

    /**
     * Returns the beans whose `isSelectd` flag is set, in adapter order; the list is empty when
     * nothing is ticked.
     */
    fun getSelectData(): List<MedicalDataBean> {
        val data = mutableListOf<MedicalDataBean>()
        this.data.forEach {
            if (it.isSelectd) {
                data.add(it)
            }
        }
        return data
    }

    /**
     * Clears every selection flag and redraws all rows so the checkboxes match the data again.
     */
    fun reset(){
        data.forEach {
            it.isSelectd = false
        }
        notifyDataSetChanged()
    }

    /**
     * Only types 1 to 4 have their own label; 5 and any other value fall through to the else
     * label.
     */
    private fun getDataType(dataType: Int) = when (dataType) {
        1 -> {
            "用户上传"
        }
        2 -> {
            "管家上传"
        }
        3 -> {
            "物联网上传"
        }
        4 -> {
            "管理员上传"
        }
        else -> {
            "家人上传"
        }
    }

}
