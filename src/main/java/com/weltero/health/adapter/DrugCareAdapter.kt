/*
 * Renders health-care entries by itemType: type 0 as plain text, and types 1 and 2 as a title over
 * a nested list of the entry's items. Type 1 shows the items as a single grid row, one column per
 * item, through DrugImgNameAdapter. Type 2 stacks them vertically through DrugImgDescAdapter.
 * Every bind installs a fresh layout manager and nested adapter, so a recycled holder never keeps
 * the previous entry's list.
 */
package com.weltero.health.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.health.R
import com.weltero.network.model.DrugHealthCare
import com.weltero.network.model.ItemDrugHealthCare

class DrugCareAdapter : BaseMultiItemQuickAdapter<DrugHealthCare, BaseViewHolder>(null) {


    /**
     * Types 1 and 2 share one layout, and only the nested adapter chosen in convert tells them
     * apart.
     */
    init {
        addItemType(0, R.layout.view_type_text)
        addItemType(1, R.layout.view_type_more_img)
        addItemType(2, R.layout.view_type_more_img)
    }


    override fun convert(holder: BaseViewHolder, item: DrugHealthCare) {
        // An itemType outside 0 to 2 matches no branch, so nothing is bound.
        when (item.itemType) {
            0 -> {
                holder.setText(R.id.tvContent, item.message)
            }
            (1) -> {
                holder.setText(R.id.tvTitle, item.message)
                val recyclerView = holder.getView<RecyclerView>(R.id.recycler)
                // The span count equals the item count, so 3 items give 3 columns in one row.
                // coerceAtLeast(1) keeps an empty list from giving a span count of 0, which
                // GridLayoutManager rejects.
                recyclerView.layoutManager = GridLayoutManager(context, item.items.size.coerceAtLeast(1))
                val adapter = DrugImgNameAdapter()
                recyclerView.adapter = adapter
                adapter.setNewInstance(item.items as MutableList<ItemDrugHealthCare>)

            }
            (2) -> {
                holder.setText(R.id.tvTitle, item.message)
                val recyclerView = holder.getView<RecyclerView>(R.id.recycler)
                recyclerView.layoutManager = LinearLayoutManager(context)
                val adapter = DrugImgDescAdapter()
                recyclerView.adapter = adapter
                adapter.setNewInstance(item.items as MutableList<ItemDrugHealthCare>)
            }
        }
    }
}
