/*
 * Lists medical history entries, each with a time text and a nested five-column grid of image URLs
 * taken from durg. Every bind builds a fresh image adapter for the row's inner RecyclerView.
 * Tapping an image opens a preview of that row's whole list, starting at the tapped position.
 */
package com.weltero.health.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.picture.PictureUtils
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.health.R
import com.weltero.network.model.MedicalBean

class MedicalHistoryAdapter : BaseAdapter<MedicalBean>(R.layout.item_medical_history) {
    override fun convert(holder: BaseViewHolder, item: MedicalBean) {
        holder.setText(R.id.mTime, if (item.time.isNullOrEmpty()) "" else item.time)
        initAdapter(holder.getView(R.id.mRecycle), item.durg)
    }

    private fun initAdapter(recycle: RecyclerView, list: List<String>) {
        val adapter = ImageAdapter(true)
        val item = RecycleItem(context, 5, RecyclerView.VERTICAL)
        item.setSpace(10, 10)
        recycle.adapter = adapter
        // Row views are recycled, so the spacing decoration is added only when the inner list has
        // none; this keeps spacing from stacking on each rebind.
        if (recycle.itemDecorationCount == 0) recycle.addItemDecoration(item)
        recycle.layoutManager = GridLayoutManager(context, 5)
        // The inner adapter is also kept in the view's tag.
        recycle.tag = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            PictureUtils.httpPreviewImage(context, position, adapter.data as MutableList<String>, "https://api.vendor.example/api/")
        }
        adapter.setNewInstance(list as MutableList<Any>)
    }
}
