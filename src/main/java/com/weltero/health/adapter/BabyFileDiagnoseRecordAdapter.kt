/*
 * Binds one diagnosis-record row: a numbered sex-and-age summary, a colored status, upload and
 * diagnosis times, and a four-column grid of thumbnails. The thumbnail grid gets a fresh
 * PictureShowAdapter on every bind and passes its touches to the row root, so the whole row still
 * reacts to taps.
 */
package com.weltero.health.adapter

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.network.model.BabyFileRecordListBean

class BabyFileDiagnoseRecordAdapter : BaseAdapter<BabyFileRecordListBean>(R.layout.item_baby_file_diagnose_record) {
    override fun convert(holder: BaseViewHolder, item: BabyFileRecordListBean) {
        // The number is the item's position in the adapter data plus one, so the third record
        // reads "3.".
        holder.getView<TextView>(R.id.tvItemRecordUserData)?.text = "${getItemPosition(item) + 1}." +
                "${item.name} | ${if (item.sex == "1") "男" else "女"} | ${item.age}岁"
        holder.getView<TextView>(R.id.tvItemRecordStatus)?.let {
            // Status 0 and 1 each have their own text and color; any other value, negative or
            // above 1, shows the failed text in red_ff.
            if (item.status == 0) {
                it.text = "待诊断"
                it.setTextColor(it.context.resources.getColor(R.color.yellow_fc8))
            } else if (item.status == 1) {
                it.text = "诊断完成"
                it.setTextColor(it.context.resources.getColor(R.color.col_9BDd))
            } else {
                it.text = "诊断失败"
                it.setTextColor(it.context.resources.getColor(R.color.red_ff))
            }
        }
        // An empty or null createTime still shows the line, with "--" in place of the time.
        holder.getView<TextView>(R.id.tvItemRecordUploadTime)?.text = if (TextUtils.isEmpty(item.createTime)) {
            "上传时间：--"
        } else {
            "上传时间：${item.createTime}"
        }
        holder.getView<TextView>(R.id.tvItemRecordDiagnoseTime)?.let {
            // Without a diagnosis time the line is hidden; the other branch sets it VISIBLE again
            // because a recycled holder may still be GONE from an earlier record.
            if (TextUtils.isEmpty(item.diagnosisTime)) {
                it.visibility = View.GONE
            } else {
                it.text = "诊断时间：${item.diagnosisTime}"
                it.visibility = View.VISIBLE
            }
        }
        val pictureList = ArrayList<String>()
        holder.getView<RecyclerView>(R.id.rvItemRecordPicture)?.let {
            // Forward touches to the item root so the picture grid doesn't swallow item clicks
            it.setOnTouchListener { _, event ->
                holder.getView<LinearLayout>(R.id.root).onTouchEvent(event)
            }
            if (TextUtils.isEmpty(item.babyImages)) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                val babyFiles = item.babyImages
                // Comma lists keep only non-empty parts at indices 0 to 3, counted before
                // filtering: "a,,b,c,d" yields a, b and c, and d at index 4 is dropped. A value
                // with no comma is added whole.
                if (babyFiles.contains(",")) {
                    babyFiles.split(",").forEachIndexed { index, s ->
                        if (index < 4 && !TextUtils.isEmpty(s)) {
                            pictureList.add(s)
                        }
                    }
                } else {
                    pictureList.add(babyFiles)
                }
                val adapter = PictureShowAdapter()
                it.layoutManager = GridLayoutManager(context, 4)
                it.adapter = adapter
                adapter.setNewInstance(pictureList)
            }
        }
    }
}
