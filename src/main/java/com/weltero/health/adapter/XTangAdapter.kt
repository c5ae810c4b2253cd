/*
 * Fills a header row whose text cells depend only on the constructor type, never on the item. Type
 * 1 shows four cells, a status column and three grades; type 2 shows two cells and hides mTv3 and
 * mTv4.
 */
package com.weltero.health.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R

class XTangAdapter(var type:Int) : BaseAdapter<MultiItemEntity>(R.layout.child_xtang_layout) {



    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        // Any other type sets nothing, so a recycled holder keeps whatever an earlier binding left
        // in its cells.
        when(type){
            1->{
                holder.setVisible(R.id.mTv1,true)
                holder.setVisible(R.id.mTv2,true)
                holder.setVisible(R.id.mTv3,true)
                holder.setVisible(R.id.mTv4,true)
                holder.setText(R.id.mTv1,"状态")
                holder.setText(R.id.mTv2,"理想")
                holder.setText(R.id.mTv3,"尚可")
                holder.setText(R.id.mTv4,"差")
            }
            2->{
                holder.setVisible(R.id.mTv1,true)
                holder.setVisible(R.id.mTv2,true)
                holder.setVisible(R.id.mTv3,false)
                holder.setVisible(R.id.mTv4,false)
                holder.setText(R.id.mTv1,"HbA1c范围")
                holder.setText(R.id.mTv2,"血糖控制情况")
            }

        }

    }
}
