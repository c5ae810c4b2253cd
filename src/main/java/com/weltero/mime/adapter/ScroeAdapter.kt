/*
 * Shows score records grouped one list per row, with the first record's date and a nested
 * ScoreChildAdapter that lists every record in the group.
 */
package com.weltero.mime.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.mime.R
import com.weltero.network.model.ScoreBean

class ScroeAdapter : BaseAdapter<MutableList<ScoreBean.Records>>(R.layout.item_score) {
    override fun convert(holder: BaseViewHolder, item: MutableList<ScoreBean.Records>) {
        // Needs a non-empty group whose first createTime has at least ten characters, and the
        // first ten are shown as the date.
        holder.setText(R.id.mTime, item[0].createTime.substring(0, 10))
        initAdapter(holder.getView(R.id.mRecycle), item)
    }

    private fun initAdapter(recycle: RecyclerView, value: MutableList<ScoreBean.Records>) {
        val childAdapter = ScoreChildAdapter()
        recycle.adapter = childAdapter
        recycle.layoutManager = LinearLayoutManager(context)
        childAdapter.setNewInstance(value)
    }
}
