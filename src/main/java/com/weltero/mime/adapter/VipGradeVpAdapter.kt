/*
 * Shows VIP grade pages in a banner, each page one grade from the list, compared with the user's
 * current grade stored in currentBean. setCurrentGradeBean must run before pages bind, because
 * binding reads currentBean's level and points with !! and throws if it is null. When the current
 * grade's type is 1, points and progress stay hidden and only the text changes with the
 * comparison. Otherwise the point total is shown, and the progress bar appears only on the page
 * matching the current level. Lower grades get a fixed text and higher grades get none.
 */
package com.weltero.mime.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltero.mime.R
import com.weltero.mime.adapter.viewholder.GradeHolder
import com.weltero.network.model.VipGradeListBean
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

/**
 * No data list is passed to the base class here; each page inflates item_vip_grade and is wrapped
 * in a GradeHolder.
 */
class VipGradeVpAdapter(context: Context) :
    BannerAdapter<VipGradeListBean.VipBean, RecyclerView.ViewHolder>(null) {
    var context: Context
    private var currentBean: VipGradeListBean.Current? = null
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = BannerUtils.getView(parent, R.layout.item_vip_grade)
        return GradeHolder(view)
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?, data: VipGradeListBean.VipBean?,
        position: Int, size: Int
    ) {
        // The cast holds because onCreateHolder only ever creates GradeHolder instances.
        val holder = holder as GradeHolder
        if (currentBean?.type == 1) {
            holder.mProgress.visibility = View.INVISIBLE
            holder.tvGradePoint.visibility = View.INVISIBLE
            // Example with current level 3: page 3 shows nextText, page 4 shows signServiceName,
            // and page 2 shows the fixed text.
            if (currentBean?.level == data?.level) {
                holder.tvVipContent.text = currentBean?.nextText
            } else {
                holder.tvVipContent.text = data?.signServiceName
                // For a lower grade this replaces the signServiceName just set.
                if (data?.level!! < currentBean?.level!!) {
                    holder.tvVipContent.text = "当前我已高于该等级"
                }
            }
            holder.tvCurrentGradeTag.visibility =
                if (data?.level != currentBean?.level) View.GONE else View.VISIBLE
        } else {
            holder.tvGradePoint.visibility = View.VISIBLE
            holder.tvGradePoint.text = currentBean?.leiJf.toString() + "分"
            holder.tvVipContentServerPageAge.visibility = View.GONE
            if (data?.level == currentBean?.level) {
                holder.tvCurrentGradeTag.visibility = View.VISIBLE
                holder.tvVipContent.visibility = View.VISIBLE
                holder.mProgress.visibility = View.VISIBLE
                // This is the last page, for example position 7 of size 8, so the bar is hidden
                // again.
                if (position + 1 == size) {
                    holder.mProgress.visibility = View.GONE
                }
                // The bar fills leiJf out of nextJf, so 300 of 500 fills 60%.
                holder.mProgress.max = currentBean?.nextJf!!
                holder.mProgress.progress = currentBean?.leiJf!!
                holder.tvVipContent.text = currentBean?.nextText
            } else {
                if (data?.level!! < currentBean?.level!!) {
                    // 在当前位置前无需加进度条
                    holder.tvVipContent.visibility = View.VISIBLE
                    holder.tvVipContent.text = "当前我已高于该等级"
                } else {
                    // 在当前位置后无需加进度条不显示信息
                    holder.tvVipContent.visibility = View.GONE
                }
                holder.tvCurrentGradeTag.visibility = View.GONE
                holder.mProgress.visibility = View.GONE
            }
        }

        if (data != null) {
            //设置等级名称
            holder.tvVipName.text = data.levelName
            //设置等级图标
            when (data.level) {
                1 -> holder.ivLevel.setImageResource(R.mipmap.ic_mine_lv1)
                2 -> holder.ivLevel.setImageResource(R.mipmap.ic_mine_lv2)
                3 -> holder.ivLevel.setImageResource(R.mipmap.ic_mine_lv3)
                4 -> holder.ivLevel.setImageResource(R.mipmap.ic_mine_lv4)
                5 -> holder.ivLevel.setImageResource(R.mipmap.ic_mine_lv5)
                6 -> holder.ivLevel.setImageResource(R.mipmap.ic_mine_lv6)
                7 -> holder.ivLevel.setImageResource(R.mipmap.ic_mine_lv7)
                8 -> holder.ivLevel.setImageResource(R.mipmap.ic_mine_lv8)
            }
        }
    }

    //将当前等级数据传进来
    fun setCurrentGradeBean(bean: VipGradeListBean.Current) {
        // Only the reference is stored and no refresh is triggered, so pages change only when they
        // are next bound.
        currentBean = bean
    }

    init {
        this.context = context
    }
}
