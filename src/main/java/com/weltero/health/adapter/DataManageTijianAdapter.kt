/*
 * Binds rows for a list of medical records, each showing a title, a time line, an institution
 * line, an upload-source badge, up to four thumbnails and at most one PDF entry. For each row,
 * convert picks one set of labels for dataType 9 and another for every other type. It then styles
 * the badge from upType through the parallel bg and textColor arrays. Finally it splits the
 * record's attachment lists into images and PDFs and hands them to nested PictureShowAdapter and
 * SelectFileAdapter lists. Selection lives on each item's isSelectd flag: isSelect only decides
 * whether the selection icon shows, while getSelectData reads the flags and reset clears them.
 */
package com.weltero.health.adapter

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
import com.weltero.network.model.MedicalDataBean
import com.weltero.network.model.SelectFilesBean

class DataManageTijianAdapter : BaseAdapter<MedicalDataBean>(R.layout.item_datamantge_tijian) {
    /**
     * When false, every row hides its selection icon; the per-item flags are kept either way.
     */
    var isSelect = false
    val bundle: Bundle by lazy {
        Bundle()
    }

    /**
     * Read together with bg through the slot computed from upType, so the entries at index 0, 1
     * and 2 must stay in matching order in both arrays.
     */
    val textColor: Array<Int> by lazy {
        arrayOf(R.color.col_9BD, R.color.col_9Bd, R.color.col_FDA481)
    }
    val bg: Array<Int> by lazy {
        arrayOf(
            R.drawable.shape_xya_status_yellow,
            R.drawable.shape_xya_status,
            R.drawable.shape_xya_status_orange
        )
    }

    /**
     * Each view is written in both branches or reset explicitly, because rows are recycled and
     * would otherwise keep the previous item's text, visibility or nested adapter.
     */
    override fun convert(holder: BaseViewHolder, item: MedicalDataBean) {
        holder.getView<ImageView>(R.id.ivSelected).isSelected = item.isSelectd
        holder.setGone(R.id.ivSelected, !isSelect)
        // Type 9 rows show a start-to-end range and hide the upload time; all other types show a
        // single time plus the upload time.
        if (item.dataType == 9) {
            // Only the first ten characters are kept, so a timestamp with a time part shows just
            // its leading date. A value that is null or nine characters or shorter shows the
            // placeholder instead.
            val startTime = if (item.startTime != null && item.startTime.length > 9) {
                item.startTime.subSequence(0, 10)
            } else "无"
            val endTime = if (item.endTime != null && item.endTime.length > 9) {
                item.endTime.subSequence(0, 10)
            } else "无"
            holder.setText(R.id.tv_time, "住院时间：$startTime" + "至" + endTime)
            holder.setText(
                R.id.tv_jigou, "住院医院：" + if (TextUtils.isEmpty(item.hospital)) {
                    "无"
                } else item.hospital
            )
            holder.setText(R.id.tv_title, item.hospitalExplain)
            holder.setGone(R.id.tv_uploading_time, true)
        } else {
            item.time?.let {
                // Removing a midnight time part and trimming leaves just the date, so a timestamp
                // ending in 00:00:00 shows no clock time.
                val time = it.replace("00:00:00", "")
                holder.setText(R.id.tv_time, "体检时间：" + time.trim())
            } ?: holder.setText(R.id.tv_time, "体检时间：无")
            holder.setText(
                R.id.tv_jigou,
                "体检机构：" + if (TextUtils.isEmpty(item.orgName)) "无" else item.orgName
            )
            holder.setText(R.id.tv_title, if (TextUtils.isEmpty(item.name)) "无" else item.name)
            holder.setGone(R.id.tv_uploading_time, false)
            holder.setText(
                R.id.tv_uploading_time,
                "上传时间：" + if (TextUtils.isEmpty(item.createTime)) "无" else item.createTime
            )
        }

        // upType must be non-null here; the !! throws otherwise.
        holder.setText(R.id.uploadStatus, getDataType(item.upType!!))
        // Maps upType to a style slot: 1 gives 0, 2 or 5 give 1, and anything else gives 2. For
        // example, upType 3 uses bg[2] and textColor[2].
        val position = when (item.upType) {
            1 -> 0
            2, 5 -> 1
            else -> 2
        }
        holder.setBackgroundResource(R.id.uploadStatus, bg[position])
        val textView = holder.getView<TextView>(R.id.uploadStatus)
        textView.setTextColor(textView.resources.getColor(textColor[position]))
        // Padding is applied after the background because assigning a background drawable can
        // replace the view's padding.
        textView.setPadding(
            SizeUtil.dp2px(textView.context, 10f),
            SizeUtil.dp2px(textView.context, 5f),
            SizeUtil.dp2px(textView.context, 10f),
            SizeUtil.dp2px(textView.context, 5f)
        )

        // imgList collects images from the examination and hospital lists, and mImgList those from
        // the medication list; PDFs from all three lists compete for a single slot.
        var imgList = mutableListOf<String>()
        var mImgList = mutableListOf<String>()
        val pdfBean = mutableListOf<SelectFilesBean>()
        val tijianImgList = item?.examinationList
        val oumadrugImgList = item?.medicationList
        val hospitalImgList = item?.hospitalList
        // Images go to the picture list; only the first PDF is kept as a file entry
        tijianImgList?.forEach {
            val imageUrl = it.imageUrl
            if (imageUrl != null) {
                // The type test compares the last four characters exactly, so only a lowercase
                // .pdf suffix counts as a PDF.
                val pdfType = imageUrl.substring(
                    imageUrl.length - 4,
                    imageUrl.length
                )
                if (pdfType != ".pdf") {
                    imgList.add(imageUrl)
                } else {
                    // The first PDF found wins, checked in the order examination, medication,
                    // hospital; later PDFs are dropped.
                    if (pdfBean.size < 1) {
                        val name = if (TextUtils.isEmpty(it.name)) "无" else it.name!!
                        val remark = if (TextUtils.isEmpty(it.remark)) "无" else it.remark!!
                        pdfBean.add(SelectFilesBean(name, remark, imageUrl))
                    }
                }
            }
        }
        oumadrugImgList?.forEach {
            val imageUrl = it.imageUrl
            if (imageUrl != null) {
                val pdfType = imageUrl.substring(
                    imageUrl.length - 4,
                    imageUrl.length
                )
                if (pdfType != ".pdf") {
                    mImgList.add(imageUrl)
                } else {
                    if (pdfBean.size < 1) {
                        val name = if (TextUtils.isEmpty(it.name)) "无" else it.name!!
                        val remark = if (TextUtils.isEmpty(it.remark)) "无" else it.remark!!
                        pdfBean.add(SelectFilesBean(name, remark, imageUrl))
                    }
                }
            }
        }
        hospitalImgList?.forEach {
            val imageUrl = it.imageUrl
            if (imageUrl != null) {
                val pdfType = imageUrl.substring(
                    imageUrl.length - 4,
                    imageUrl.length
                )
                if (pdfType != ".pdf") {
                    imgList.add(imageUrl)
                } else {
                    if (pdfBean.size < 1) {
                        val name = if (TextUtils.isEmpty(it.name)) "无" else it.name!!
                        val remark = if (TextUtils.isEmpty(it.remark)) "无" else it.remark!!
                        pdfBean.add(SelectFilesBean(name, remark, imageUrl))
                    }
                }

            }
        }
        // Capped at four so the images fill exactly one row of the four-column grid below.
        if (imgList.size > 4) {
            imgList = imgList.subList(0, 4)
        }
        if (mImgList.size > 4) {
            mImgList = mImgList.subList(0, 4)
        }
        // A fresh adapter and layout manager are created on every bind.
        val pictureShowAdapter = PictureShowAdapter()
        val recyclerView = holder.getView<RecyclerView>(R.id.rvList)
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.adapter = pictureShowAdapter
        // Touches on the nested list are passed to the row's root layout, so pressing over the
        // thumbnails still drives the row's own touch handling.
        recyclerView.setOnTouchListener { _, event ->
            holder.getView<LinearLayout>(R.id.root).onTouchEvent(event)
        }
        pictureShowAdapter.setNewInstance(imgList)

        val RvPdfList = holder.getView<RecyclerView>(R.id.rvPdfList)
        RvPdfList.setOnTouchListener { _, event ->
            holder.getView<LinearLayout>(R.id.root).onTouchEvent(event)
        }
        // Visibility is set in both branches because a recycled row may have shown a PDF before.
        if (pdfBean.size > 0) {
            RvPdfList.visibility = View.VISIBLE
            val adapter =
                SelectFileAdapter(true)
            RvPdfList.layoutManager = LinearLayoutManager(context)
            RvPdfList.adapter = adapter
            adapter.setNewInstance(pdfBean)
        } else {
            RvPdfList.visibility = View.GONE
        }
    }

    /**
     * Returns the flagged items in adapter order, or an empty list when nothing is flagged.
     */
    fun getSelectData(): List<MedicalDataBean> {
        val selcetData = mutableListOf<MedicalDataBean>()
        data.forEach {
            if (it.isSelectd) {
                selcetData.add(it)
            }
        }
        return selcetData
    }

    /**
     * Clears every flag and redraws all rows so the selection icons update.
     */
    fun reset() {
        data.forEach {
            it.isSelectd = false
        }
        notifyDataSetChanged()
    }

    /**
     * Labels the upload source: values 1 to 4 each have their own label, and any other value,
     * including 5, falls to the last one.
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
}
