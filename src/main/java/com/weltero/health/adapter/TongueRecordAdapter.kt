/*
 * Lists record entries, each with a horizontal strip of up to two images (front URL, then back
 * URL) and a status badge. The badge's text, color, padding and background depend on item.status.
 * fromType decides whether the row shows tv_choose or the badge. Status 1 rows show a purchase
 * time and a fixed badge, and hide the images and tips. Every other status shows the upload time,
 * the images, and a badge styled by getStatusText, getStatusColor and a per-status background.
 */
package com.weltero.health.adapter

import android.graphics.Color
import android.os.Handler
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.noober.background.drawable.DrawableCreator
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.common.recycleUtils.SpaceItemDecoration
import com.weltero.health.R
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.utils.LogUtils

class TongueRecordAdapter : BaseAdapter<CancerGoodsBean>(R.layout.item_tongue_record) {

    /**
     * The caller sets this before binding: 1 shows tv_choose and hides the badge, and any other
     * value shows the badge.
     */
    var fromType = 0

    override fun convert(holder: BaseViewHolder, item: CancerGoodsBean) {

        val rxRecyclerview = holder.getView<RecyclerView>(R.id.rvRecyclerview)
        // A new layout manager and image adapter are attached on every bind, so the nested list
        // never carries images from a previous item.
        rxRecyclerview.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL, false
        )
        // The spacing decoration is added only on the first bind of this RecyclerView, because a
        // recycled holder keeps its decorations.
        if (rxRecyclerview.itemDecorationCount == 0) {
            rxRecyclerview.addItemDecoration(
                SpaceItemDecoration(
                    SizeUtil.dp2px(
                        context, 12f
                    ), RecyclerView.HORIZONTAL, false
                )
            )
        }
        val imgAdapter = TongueImgShowAdapter()
        rxRecyclerview.adapter = imgAdapter
        val imgList = mutableListOf<String>()
        if (fromType == 1) {
            holder.setVisible(R.id.tv_choose, true)
            holder.setGone(R.id.tvEstimateStatus, true)
        } else {
            holder.setGone(R.id.tv_choose, true)
            holder.setVisible(R.id.tvEstimateStatus, true)
        }

        // Null URLs are skipped, so the strip holds zero, one or two images, in front-then-back
        // order.
        item.imageUrl?.let { imgList.add(it) }
        item.backImageUrl?.let { imgList.add(it) }
        // The image list is posted to run after the current bind instead of being set at once.
        // While the RecyclerView is computing layout, no images are set during this bind.
        if (!rxRecyclerview.isComputingLayout) {
            Handler().post {
                imgAdapter.setNewInstance(imgList)
            }
        }


        val tvEstimateStatus = holder.getView<TextView>(R.id.tvEstimateStatus)
        // Status 1 shows the purchase time and a fixed label on its own drawable background, at
        // text size 13 with larger padding. The divider, the images and the tips are hidden.
        if (item.status == 1) {

            holder.setText(R.id.tvTime, "购买时间：${item.payTime}")
            tvEstimateStatus.setBackgroundResource(R.drawable.shape_r22_20a_25c)
            tvEstimateStatus.text = "上传"
            tvEstimateStatus.textSize = 13f
            tvEstimateStatus.setPadding(
                SizeUtil.dp2px(context, 16f),
                SizeUtil.dp2px(context, 4f),
                SizeUtil.dp2px(context, 16f),
                SizeUtil.dp2px(context, 4f)
            )
            tvEstimateStatus.setTextColor(context.resources.getColor(R.color.white))
            holder.setGone(R.id.line, true)
            holder.setGone(R.id.rvRecyclerview, true)
            holder.setGone(R.id.tv_tips, true)
        } else {
            // Every other status, including null, shows the upload time, the images and the
            // divider, with badge text and color taken from the helper functions below.
            holder.setText(R.id.tvTime, item.uploadTime)
            holder.setVisible(R.id.rvRecyclerview, true)
            holder.setVisible(R.id.line, true)

            holder.setText(R.id.tvEstimateStatus, getStatusText(item.status))
                .setTextColor(R.id.tvEstimateStatus, getStatusColor(item.status))

            LogUtils.e("dddddddddddddd", "status:${item.status}")
            // Each case resets text size, padding, tips visibility and background, so nothing left
            // over from a status 1 bind remains on a recycled view. For statuses outside 2 to 6,
            // such as 0 or null, no case matches and those properties are left as they are.
            when (item.status) {
                // Statuses 2 and 6 are the only ones that show tv_tips.
                2, 6 -> {
                    tvEstimateStatus.textSize = 12f
                    tvEstimateStatus.setPadding(
                        SizeUtil.dp2px(context, 12f),
                        SizeUtil.dp2px(context, 2f),
                        SizeUtil.dp2px(context, 12f),
                        SizeUtil.dp2px(context, 2f)
                    )
                    holder.setVisible(R.id.tv_tips, true)
                    val bg = DrawableCreator.Builder()
                        .setCornersRadius(SizeUtil.dp2px(context, 45f))
                        .setSolidColor(
                            Color.parseColor(
                                "#1aED1C24"
                            )
                        )
                        .build()
                    tvEstimateStatus.background = bg
                }

                3, 5 -> {
                    tvEstimateStatus.textSize = 12f
                    holder.setGone(R.id.tv_tips, true)
                    tvEstimateStatus.setPadding(
                        SizeUtil.dp2px(context, 12f),
                        SizeUtil.dp2px(context, 2f),
                        SizeUtil.dp2px(context, 12f),
                        SizeUtil.dp2px(context, 2f)
                    )
                    val bg = DrawableCreator.Builder()
                        .setCornersRadius(SizeUtil.dp2px(context, 45f))
                        .setStrokeColor(Color.parseColor("#22B6C2"))
                        .setStrokeWidth(SizeUtil.dp2px(context, 0.5f))
                        .setSolidColor(Color.parseColor("#FFFFFF"))
                        .build()
                    tvEstimateStatus.background = bg
                }

                4 -> {
                    tvEstimateStatus.textSize = 12f
                    tvEstimateStatus.setPadding(
                        SizeUtil.dp2px(context, 12f),
                        SizeUtil.dp2px(context, 2f),
                        SizeUtil.dp2px(context, 12f),
                        SizeUtil.dp2px(context, 2f)
                    )
                    holder.setGone(R.id.tv_tips, true)
                    val bg = DrawableCreator.Builder()
                        .setCornersRadius(SizeUtil.dp2px(context, 45f))
                        .setSolidColor(Color.parseColor("#1aEA7D04")).build()
                    tvEstimateStatus.background = bg
                }


            }
        }


    }

    /**
     * Maps a status code to badge text. Null and any code outside 0 to 6 fall through to the else
     * label.
     */
    private fun getStatusText(paystatus: Int?): String {
        return when (paystatus) {
            0 -> "未支付"
            1 -> "已支付"
            2 -> "审核失败"
            3 -> "去问诊"
            4 -> "预判中"
            5 -> "查看报告"
            6 -> "失败"
            else -> "识别中"
        }
    }

    /**
     * Returns a resolved color for codes 0 to 6, grouped in the same pairs as the when cases above
     * (2 with 6, 3 with 5). Any other code, including null, returns 0, which as a color int is
     * fully transparent.
     */
    private fun getStatusColor(status: Int?): Int {
        return when (status) {
            0 -> context.resources.getColor(R.color.col_96D)
            1 -> context.resources.getColor(R.color.col_96D)
            2 -> context.resources.getColor(R.color.col_ed1c)
            3 -> context.resources.getColor(R.color.col_22b)
            4 -> context.resources.getColor(R.color.col_ea7d)
            5 -> context.resources.getColor(R.color.col_22b)
            6 -> context.resources.getColor(R.color.col_ed1c)
            else -> 0
        }
    }

}
