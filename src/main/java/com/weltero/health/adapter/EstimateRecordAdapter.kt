/*
 * Binds one CancerGoodsBean record. It splits the record's images by file suffix into PDF entries
 * and picture URLs, shows at most the first PDF in a vertical list, and shows the pictures in a
 * four-column grid. It then picks between the upload layout and the purchased layout from the
 * status. The two helpers at the end map the status to a label and a color.
 */
package com.weltero.health.adapter

import android.os.Handler
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.model.SelectFilesBean

class EstimateRecordAdapter : BaseAdapter<CancerGoodsBean>(R.layout.item_estimate_record) {
    override fun convert(holder: BaseViewHolder, item: CancerGoodsBean) {
        val mRvImageShow = holder.getView<RecyclerView>(R.id.rvRecyclerview)
        val mRvPdfShow = holder.getView<RecyclerView>(R.id.rvRecyclerViewPdf)
        // Touches on either nested list are handed to the llUploadSuccess container, whose
        // onTouchEvent result decides whether the list consumes them.
        mRvPdfShow.setOnTouchListener { v, e ->
            holder.getView<LinearLayout>(R.id.llUploadSuccess)
                .onTouchEvent(e)
        }
        mRvImageShow.setOnTouchListener { v, e ->
            holder.getView<LinearLayout>(R.id.llUploadSuccess)
                .onTouchEvent(e)
        }
        mRvImageShow.layoutManager = GridLayoutManager(context, 4)
        val pictureAdapter =
            PictureShowAdapter()
        mRvImageShow.adapter = pictureAdapter

        /*显示选中pdf*/
        val mSelectFileAdapter =
            SelectFileAdapter(true)
        mRvPdfShow.layoutManager = LinearLayoutManager(context)
        mRvPdfShow.adapter = mSelectFileAdapter
        val mPictureList = ArrayList<String>()
        val mPdfList = ArrayList<SelectFilesBean>()
        item.images?.let {
            for (data in it) {
                // The suffix keeps the dot and is compared ignoring case, so "scan/report.PDF"
                // yields ".PDF" and counts as a PDF.
                var suffix =
                    data.imageUrl?.substring(data.imageUrl?.lastIndexOf(".") ?: 0)

                if (suffix.equals(".pdf", true)) {
                    // A PDF gets its name and size only when both are present; otherwise it is
                    // listed with blank name and size and just its URL.
                    if (!data.name.isNullOrEmpty() && !data.fileSize.isNullOrEmpty()) {
                        mPdfList.add(
                            SelectFilesBean(
                                data.name!!,
                                data.fileSize,
                                data.imageUrl!!
                            )
                        )
                    } else {
                        mPdfList.add(
                            SelectFilesBean("", "",
                                data.imageUrl!!)
                        )
                    }
                } else {
                    // Any entry that is not a PDF is treated as a picture, including one whose URL
                    // is null, because its null suffix fails the PDF test; null URLs are then
                    // dropped here.
                    data.imageUrl?.let { imageUrl -> mPictureList.add(imageUrl) }
                }
            }
        }
        // 更新显示pdf
        mSelectFileAdapter.setNewInstance(
            if (mPdfList.size > 1) mPdfList.subList(0, 1) else mPdfList
        )
        /*显示图片*/
        if (!mRvImageShow.isComputingLayout) {
            // The picture update is posted to run after the current main-thread message rather
            // than during bind, and it is queued only when the grid is not already computing
            // layout at bind time.
            Handler().post { pictureAdapter.setNewInstance(mPictureList) }
        }
        // A null status, or any value except 1, takes the unpaid path. It shows the upload time,
        // llUploadSuccess and the status label and color, and hides llUpload. For example, status
        // 4 shows "识别失败" in col_2628. Status 1 swaps the two containers and shows payTime instead.
        if (item.status == null || item.status != 1) {
            holder.setText(R.id.tvTime, item.uploadTime)
            holder.setGone(R.id.llUploadSuccess, false)
            holder.setGone(R.id.llUpload, true)
            holder.setText(R.id.tvEstimateStatus, getStatusText(item.status))
                .setTextColor(R.id.tvEstimateStatus, getStatusColor(item.status))
        } else {
            holder.setGone(R.id.llUploadSuccess, true)
            holder.setGone(R.id.llUpload, false)
            holder.setText(R.id.tvPurchase, item.payTime)
        }
        // The hint is hidden only when the status is exactly 5; null and every other value keep it
        // visible.
        holder.setVisible(R.id.tvHint, !(item.status != null && item.status == 5))
    }

    /**
     * A null status or an unknown one falls to the else branch and gets the same label as 2.
     */
    private fun getStatusText(paystatus: Int?): String {
        return when (paystatus) {
            0 -> "未支付"
            1 -> {
                "已支付"
            }
            2 -> {
                "识别中"
            }
            3 -> {
                "识别成功"
            }
            4 -> {
                "识别失败"
            }
            5 -> "已完成"
            else -> "识别中"
        }
    }

    /**
     * A null or unlisted status returns 0, which as an ARGB color int is fully transparent.
     */
    private fun getStatusColor(status: Int?): Int {
        return when (status) {
            0, 1, 2 -> {
                context.resources.getColor(R.color.col_96D)
            }
            4 -> {
                context.resources.getColor(R.color.col_2628)
            }
            3, 5 -> {
                context.resources.getColor(R.color.col_9BDd)
            }
            else -> 0
        }
    }
}
