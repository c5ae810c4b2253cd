/*
 * Binds each execution record to its creation and meal times, three optional text sections and a
 * nested four-column grid of its images. Each section row is hidden when its text is null or
 * empty. On every bind the image grid gets a fresh PictureFeedAdapter, filled with one LocalMedia
 * per image URL.
 */
package com.weltero.mime.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.mime.R
import com.weltero.network.model.ExecRecordListBean

class ExecutionRecordAdapter :
    BaseAdapter<ExecRecordListBean.Record>(R.layout.item_execution_record) {

    override fun convert(holder: BaseViewHolder, recordItem: ExecRecordListBean.Record) {
        holder.setText(R.id.tv_create_time, recordItem.createTime)
            .setText(R.id.tv_meal_time, recordItem.mealTime)
        // The same show-or-hide pattern is used for the meal, sleep and sport text.
        if (recordItem.mealExplain.isNullOrEmpty()) {
            holder.setGone(R.id.ll_ycsm, true)
        } else {
            holder.setGone(R.id.ll_ycsm, false)
            holder.setText(R.id.tv_ycsm, recordItem.mealExplain)
        }
        if (recordItem.sleepExec.isNullOrEmpty()) {
            holder.setGone(R.id.ll_smzx, true)
        } else {
            holder.setGone(R.id.ll_smzx, false)
            holder.setText(R.id.tv_smzx, recordItem.sleepExec)
        }
        if (recordItem.sportExec.isNullOrEmpty()) {
            holder.setGone(R.id.ll_ydzx, true)
        } else {
            holder.setGone(R.id.ll_ydzx, false)
            holder.setText(R.id.tv_ydzx, recordItem.sportExec)
        }

        //记录图片列表
        val rvPic = holder.getView<RecyclerView>(R.id.rv_pic)
        // a recycled holder already carries the spacing decoration
        if (rvPic.itemDecorationCount == 0) {
            val recycleItem = RecycleItem(context, 40, 1)
            recycleItem.setSpace(40, 40)
            rvPic.addItemDecoration(recycleItem)
        }
        // A new layout manager and adapter replace whatever a recycled holder had, so no images
        // from an earlier record remain.
        rvPic.layoutManager = GridLayoutManager(context, 4)
        val mAdapter = PictureFeedAdapter(true)
        rvPic.adapter = mAdapter
        val selectList = ArrayList<LocalMedia>()
        // Each URL is stored as compressPath on a LocalMedia with size 20.
        recordItem.imgList.forEach {
            selectList.add(LocalMedia().apply {
                this.size = 20L
                compressPath = it.url
            })
        }
        mAdapter.setNewInstance(selectList)
        // The whole picture block hides when imgList is empty, though the grid is still bound.
        holder.setGone(R.id.ll_rv_pic, recordItem.imgList.isEmpty())

    }
}
