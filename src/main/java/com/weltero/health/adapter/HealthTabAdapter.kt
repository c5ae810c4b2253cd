/*
 * Binds health-report items of four view types into a RecyclerView. Type 0 shows an overall status
 * and a time window, type 1 shows per-organ status icons, and types 2 and 3 render analysis
 * entries as HTML text. convert switches on itemType and casts the item to StatusBean or
 * ReportBean. Status values are shifted by one before indexing the five-entry icon, string and
 * color arrays. After binding, the item at position 3 is stretched to the height of the
 * RecyclerView captured on attach, and its earlier height is kept in baseHeights so it can be
 * restored when that view is rebound elsewhere.
 */
package com.weltero.health.adapter

import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.common.MyImageGetter
import com.weltero.common.weight.VisceraView
import com.weltero.health.R
import com.weltero.health.model.StatusBean
import com.weltero.network.model.ReportBean
import java.text.SimpleDateFormat

class HealthTabAdapter<T : MultiItemEntity> :
    BaseMultiItemQuickAdapter<T, BaseViewHolder>() {
    /**
     * Five drawable ids handed to VisceraView.setInfo together with the index from
     * getHealthStatus; entries 0 and 1 are the same image, and every organ array below follows
     * this layout.
     */
    val heartIcon by lazy {
        arrayOf(
            R.mipmap.ic_heart_4,
            R.mipmap.ic_heart_4,
            R.mipmap.ic_heart_1,
            R.mipmap.ic_heart_2,
            R.mipmap.ic_heart_3
        )
    }
    val liverIcon by lazy {
        arrayOf(
            R.mipmap.ic_liver_4,
            R.mipmap.ic_liver_4,
            R.mipmap.ic_liver_1,
            R.mipmap.ic_liver_2,
            R.mipmap.ic_liver_3
        )
    }
    val spleenIcon by lazy {
        arrayOf(
            R.mipmap.ic_spleen_4,
            R.mipmap.ic_spleen_4,
            R.mipmap.ic_spleen_1,
            R.mipmap.ic_spleen_2,
            R.mipmap.ic_spleen_3
        )
    }
    val lungIcon by lazy {
        arrayOf(
            R.mipmap.ic_lung_4,
            R.mipmap.ic_lung_4,
            R.mipmap.ic_lung_1,
            R.mipmap.ic_lung_2,
            R.mipmap.ic_lung_3
        )
    }
    val kidneyIcon by lazy {
        arrayOf(
            R.mipmap.ic_kidney_4,
            R.mipmap.ic_kidney_4,
            R.mipmap.ic_kidney_1,
            R.mipmap.ic_kidney_2,
            R.mipmap.ic_kidney_3
        )
    }
    val largeIcon by lazy {
        arrayOf(
            R.mipmap.ic_large_intestine_4,
            R.mipmap.ic_large_intestine_4,
            R.mipmap.ic_large_intestine_1,
            R.mipmap.ic_large_intestine_2,
            R.mipmap.ic_large_intestine_3
        )
    }
    val smallIcon by lazy {
        arrayOf(
            R.mipmap.ic_small_intestine_4,
            R.mipmap.ic_small_intestine_4,
            R.mipmap.ic_small_intestine_1,
            R.mipmap.ic_small_intestine_2,
            R.mipmap.ic_small_intestine_3
        )
    }
    val stomachIcon by lazy {
        arrayOf(
            R.mipmap.ic_stomach_4,
            R.mipmap.ic_stomach_4,
            R.mipmap.ic_stomach_1,
            R.mipmap.ic_stomach_2,
            R.mipmap.ic_stomach_3
        )
    }
    val lymphIcon by lazy {
        arrayOf(
            R.mipmap.ic_lymph_4,
            R.mipmap.ic_lymph_4,
            R.mipmap.ic_lymph_1,
            R.mipmap.ic_lymph_2,
            R.mipmap.ic_lymph_3
        )
    }
    val gallIcon by lazy {
        arrayOf(
            R.mipmap.ic_gallbladder_4,
            R.mipmap.ic_gallbladder_4,
            R.mipmap.ic_gallbladder_1,
            R.mipmap.ic_gallbladder_2,
            R.mipmap.ic_gallbladder_3
        )
    }
    val bladderIcon by lazy {
        arrayOf(
            R.mipmap.ic_bladder_4,
            R.mipmap.ic_bladder_4,
            R.mipmap.ic_bladder_1,
            R.mipmap.ic_bladder_2,
            R.mipmap.ic_bladder_3
        )
    }
    val pericardiumIcon by lazy {
        arrayOf(
            R.mipmap.ic_pericardium_4,
            R.mipmap.ic_pericardium_4,
            R.mipmap.ic_pericardium_1,
            R.mipmap.ic_pericardium_2,
            R.mipmap.ic_pericardium_3
        )
    }

    /**
     * Indexed by status.result + 1 in type 0, so a result of -1 reads entry 0 and a result of 3
     * reads entry 4.
     */
    val healthStr by lazy { context.resources.getStringArray(R.array.status_array) }
    /**
     * Parallel to healthStr, with the same result + 1 index; with five entries, a result outside
     * -1..3 throws.
     */
    val healthCol by lazy {
        arrayOf(
            R.color.col_c3d,
            R.color.col_c3d,
            R.color.col_009,
            R.color.col_e0b,
            R.color.col_ea7
        )
    }

    /**
     * Null until onAttachedToRecyclerView runs; while null, the stretch step reads a height of 0
     * and leaves the item unchanged.
     */
    var recycle: RecyclerView? = null
    // Layout height each stretched item view had before it was stretched.
    private val baseHeights = HashMap<View, Int>()
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recycle = recyclerView
    }

    /**
     * Types 2 and 3 share one layout and differ only in how convert fills mTitle and mContent.
     */
    init {
        addItemType(0, R.layout.item_status_0)
        addItemType(1, R.layout.item_status_1)
        addItemType(2, R.layout.item_status_2)
        addItemType(3, R.layout.item_status_2)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        when (item.itemType) {
            0 -> {
                // The non-null assertion throws if a type 0 StatusBean carries no bean.
                val mbean = (item as StatusBean).bean!!
                holder.setText(
                    R.id.mTvStatus,
                    healthStr[mbean.status.result + 1]
                ).setTextColorRes(R.id.mTvStatus, healthCol[mbean.status.result + 1])
                // createTime must start with a ten-character yyyy-MM-dd date, or the substrings
                // below throw.
                val createTime = mbean.status.createTime
                val startDate = createTime.substring(0, 10)
                // Parses that date at midnight and subtracts 86,400,000 ms, giving the previous
                // day as MM-dd, so day D is shown as the window from the day before D at 11:00 to
                // D at 11:00.
                val startTime = RxTimeTool.milliseconds2String(
                    RxTimeTool.string2Milliseconds("$startDate 00:00:00") - 24 * 60 * 60 * 1000L,
                    SimpleDateFormat("MM-dd")
                )
                // Characters 5 to 9 are the MM-dd part of the same date.
                val endTime = createTime.substring(5, 10)
                val str = "时间：${startTime} 11:00 - $endTime 11:00"
                holder.setText(R.id.mTvTime, str)
            }
            1 -> {
                val mbean = (item as ReportBean).organ
                // Type 1 passes only the organ data on; all per-view work happens in setStatus.
                setStatus(holder, mbean)
            }
            2 -> {
                val mbean = (item as StatusBean).bean!!
                val sb = StringBuilder()
                // A null or empty list shows a fixed placeholder instead of entries.
                if (mbean.analysis.TcmAnalysis.isNullOrEmpty()) {
                    sb.append("暂无数据")
                } else {
                    mbean.analysis.TcmAnalysis?.let {
                        // Each entry adds its dictName and its content on separate lines.
                        for (i in it) {
                            sb.append(i.dictName).append("\n")
                                .append(i.content).append("\n")
                        }
                    }

                }
                holder.setText(R.id.mTitle, "中医分析")
                val contentView = holder.getView<TextView>(R.id.mContent)
                val imgGetter = MyImageGetter(context, contentView)
                // Trimming first drops the trailing newline before newlines become br tags;
                // MyImageGetter is given for any img tags in the content.
                contentView.text = Html.fromHtml(sb.toString().trim().replace("\n", "<br>"), imgGetter, null)
            }
            3 -> {
                val mbean = (item as StatusBean).bean!!
                val sb = StringBuilder()
                // A null or empty list shows a fixed message; otherwise entries are written in two
                // passes.
                if (mbean.analysis.WmAnalysis.isNullOrEmpty()) {
                    sb.append("身体健康，请继续保持")
                } else {
                    mbean.analysis.WmAnalysis?.let {
                        for (i in it) {
                            // The first pass writes every entry whose dictName differs from this
                            // literal, in list order.
                            if (i.dictName != "考虑症状") {
                                // Each entry gets a heading from analysis_desc (dictName and
                                // name), a line from analysis_name (name), then its content.
                                sb.append(
                                    String.format(
                                        context.getString(R.string.analysis_desc),
                                        i.dictName, i.name
                                    )
                                ).append("\n")
                                    .append(String.format(context.getString(R.string.analysis_name), i.name))
                                    .append("\n").append(i.content).append("\n")
                            }
                        }
                    }

                    // The second pass appends only the entries matching that literal, so they
                    // always end up after all the others, whatever their place in the list.
                    mbean.analysis.WmAnalysis?.let {
                        for (i in it) {
                            if (i.dictName == "考虑症状")
                                // analysis_agree receives dictName, name and a trailing full-width
                                // question mark joined into one argument.
                                sb.append(
                                    String.format(
                                        context.getString(R.string.analysis_agree),
                                        i.dictName + i.name + "？"
                                    )
                                ).append("\n").append(i.content).append("\n")
                        }
                    }
                }

                holder.setText(R.id.mTitle, "西医分析")
                val contentView = holder.getView<TextView>(R.id.mContent)
                val imgGetter = MyImageGetter(context, contentView)
                contentView.text = Html.fromHtml(sb.toString().trim().replace("\n", "<br>"), imgGetter, null)
            }
        }
        // Stretch the item at position 3 to at least the list's height
        if (holder.layoutPosition == 3) {
            // Posting waits until layout has run, so both the item height and the list height are
            // measured rather than 0.
            holder.itemView.post {
                val h = recycle?.height ?: 0
                // Only grows the item; an item already at least as tall as the list keeps its own
                // height.
                if (holder.itemView.height < h) {
                    val lp = holder.itemView.layoutParams
                    // getOrPut keeps the first saved value, so stretching the same view again does
                    // not overwrite the original height with the stretched one.
                    baseHeights.getOrPut(holder.itemView) { lp.height }
                    lp.height = h
                    holder.itemView.layoutParams = lp
                }
            }
        } else {
            // A recycled view bound at any other position gets its saved height back and loses its
            // map entry; views that were never stretched are left alone.
            baseHeights.remove(holder.itemView)?.let {
                val lp = holder.itemView.layoutParams
                lp.height = it
                holder.itemView.layoutParams = lp
            }
        }
    }

    /**
     * Fills each of the twelve VisceraViews with its organ's status index and that organ's icon
     * array.
     */
    private fun setStatus(helper: BaseViewHolder, bean: ReportBean.Organ) {
        helper.getView<VisceraView>(R.id.mHeart)
            .setInfo(getHealthStatus(bean.heart.model), heartIcon)
        helper.getView<VisceraView>(R.id.mStomach)
            .setInfo(getHealthStatus(bean.stomach.model), stomachIcon)
        helper.getView<VisceraView>(R.id.mLung)
            .setInfo(getHealthStatus(bean.lungs.model), lungIcon)
        helper.getView<VisceraView>(R.id.mKidney)
            .setInfo(getHealthStatus(bean.kidney.model), kidneyIcon)
        helper.getView<VisceraView>(R.id.mLiver)
            .setInfo(getHealthStatus(bean.liver.model), liverIcon)
        helper.getView<VisceraView>(R.id.mSpleen)
            .setInfo(getHealthStatus(bean.spleen.model), spleenIcon)
        helper.getView<VisceraView>(R.id.mLarge)
            .setInfo(getHealthStatus(bean.largeIntestine.model), largeIcon)
        helper.getView<VisceraView>(R.id.mSmall)
            .setInfo(getHealthStatus(bean.smallIntestine.model), smallIcon)
        helper.getView<VisceraView>(R.id.mLymph)
            .setInfo(getHealthStatus(bean.lymph.model), lymphIcon)
        helper.getView<VisceraView>(R.id.mGallbladder)
            .setInfo(getHealthStatus(bean.cholecyst.model), gallIcon)
        helper.getView<VisceraView>(R.id.mBladder)
            .setInfo(getHealthStatus(bean.bladder.model), bladderIcon)
        helper.getView<VisceraView>(R.id.mPericardium)
            .setInfo(getHealthStatus(bean.pericardium.model), pericardiumIcon)
    }

    /**
     * Returns 0 for a null child or a sumNoEnough of -1, otherwise idHealth + 1; for example,
     * idHealth 2 gives index 3, and idHealth -1 gives 1, which shows the same icon as 0.
     */
    private fun getHealthStatus(bean: ReportBean.ChildStatus?): Int {
        return if (bean == null || bean.sumNoEnough == -1) {
            0
        } else {
            bean.idHealth + 1
        }
    }
}
