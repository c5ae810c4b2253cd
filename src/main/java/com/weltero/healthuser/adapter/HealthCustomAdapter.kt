/*
 * Binds the health home screen list. Each ReportMultiItemEntity's itemType picks one of seven
 * registered layouts, and convert fills types 0 to 3 from the entity's ReportBean. Type 0 shows
 * the overall health icon, a five-star rating and a time window. Type 1 shows the body figure and
 * the per-organ VisceraView states, and types 2 and 3 render two analysis lists as HTML text. The
 * adapter keeps the RecyclerView it is attached to so that, after layout, the item at position 3
 * can be stretched to that view's height, and status codes from the report are shifted up by one
 * before they index the UserInfoDefin arrays.
 */
package com.weltero.healthuser.adapter

import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.utils.UserInfoDefin
import com.weltero.common.MyImageGetter
import com.weltero.common.weight.CenterImageSpan
import com.weltero.common.weight.VisceraView
import com.weltero.health.model.ReportMultiItemEntity
import com.weltero.healthuser.R
import com.weltero.network.model.ReportBean

class HealthCustomAdapter<T : MultiItemEntity> : BaseMultiItemQuickAdapter<T, BaseViewHolder>(null) {

    /**
     * Each entity's itemType must be one of these keys, because the library picks the layout by
     * that value; convert below binds only types 0 to 3.
     */
    init {
        addItemType(0, R.layout.item_home_report24_0)
        addItemType(1, R.layout.item_home_banner_1)
        addItemType(2, R.layout.item_home_watch_2)
        addItemType(3, R.layout.item_home_guide_3)
        addItemType(4, R.layout.item_home_warning_4)
        addItemType(5, R.layout.item_home_iot_5)
        addItemType(6, R.layout.item_home_eachother_6)
    }


    /**
     * Set on attach and read only by the deferred height adjustment at the end of convert; while
     * it is null that adjustment does nothing.
     */
    var recycle: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recycle = recyclerView
    }


    override fun convert(holder: BaseViewHolder, item: T) {
        // The unchecked cast means every item must be a ReportMultiItemEntity whatever T is, and
        // anything else throws ClassCastException. bean may be null, in which case each branch
        // skips its report-based parts.
        val entity = item as ReportMultiItemEntity
        val report = entity.bean
        when (entity.itemType) {
            0 -> {
                if (null != report) {
                    setHealthStatuAndStarInfo(holder, report)
                }
                // Rounds the current minute down to a ten-minute mark and zero-pads it, so 47
                // gives "40" and 5 gives "00". The label then runs from yesterday at that hour and
                // mark to the same time today, joined by "至".
                val minute = RxTimeTool.getCurrentDateTime("mm").toInt() / 10 * 10
                val m = String.format("%02d", minute)
                val date = RxTimeTool.getCurrentDateTime("MM-dd HH") + ":" + m
                val yestory = RxTimeTool.getYestoryDate("MM-dd HH") + ":" + m + " 至 " + date
                holder.setText(R.id.mTvTime, yestory)
            }
            1 -> {
                if (null != report) {
                    val result = report.healthy?.result
                    val sex = report.user?.sex
                    // The body figure is updated only when both the health result and the user's
                    // sex are present, while the organ grid is filled whenever a report exists.
                    if (result != null && sex != null) {
                        setBody(holder, result, sex)
                    }
                    val organ = report.organ
                    setStatus(holder, organ)
                }
            }
            2 -> { //中医
                val builder = StringBuilder()
                if (report != null) {
                    val list = report.analysis.TcmAnalysis
                    // A null or empty list shows a placeholder text, and each entry otherwise adds
                    // its dictName and its content on separate lines; with no report at all the
                    // builder stays empty and the view is cleared.
                    if (list.isNullOrEmpty()) {
                        builder.append("暂无数据")
                    } else {
                        for (item in list) {
                            builder.append(item.dictName).append("\n")
                            builder.append(item.content).append("\n")
                        }
                    }
                }
                holder.setText(R.id.mTitle, "中医分析")
                val content = holder.getView<TextView>(R.id.mContent)
                val imageGetter: Html.ImageGetter = MyImageGetter(this.context, content)
                val sourceString = builder.toString()
                // trim drops the trailing newline left by the last append, and the ImageGetter
                // supplies drawables for any img tags in the text.
                content.text = Html.fromHtml(sourceString.trim(), imageGetter, null)
            }
            3 -> { //西医
                val builder = StringBuilder()
                if (report != null) {
                    val list = report.analysis.WmAnalysis
                    if (list.isNullOrEmpty()) {
                        // Here an empty list yields a default message in place of a placeholder.
                        builder.append("身体健康，请继续保持")
                    } else {
                        for (item in list) {
                            // Two passes over the list. Ordinary entries come first, each as a
                            // description line, a name line and its content. Entries whose
                            // dictName is "考虑症状" are written afterwards with a question-style
                            // line, so they always end the text whatever their position in the
                            // list.
                            if (item.dictName != "考虑症状") {
                                builder.append(
                                    String.format(
                                        this.context.getString(R.string.analysis_desc),
                                        item.dictName, item.name
                                    )
                                ).append("\n")
                                builder.append(
                                    String.format(
                                        this.context.getString(R.string.analysis_name),
                                        item.name
                                    )
                                ).append("\n")
                                builder.append(item.content).append("\n")
                            }
                        }

                        for (item in list) {
                            if (item.dictName == "考虑症状") {
                                builder.append(
                                    String.format(
                                        this.context.getString(R.string.analysis_agree),
                                        item.dictName + item.name + "？"
                                    )
                                ).append("\n")
                                builder.append(item.content).append("\n")
                            }
                        }
                    }
                }
                holder.setText(R.id.mTitle, "西医分析")
                val content = holder.getView<TextView>(R.id.mContent)
                val imageGetter: Html.ImageGetter = MyImageGetter(this.context, content)
                val sourceString = builder.toString()
                content.text = Html.fromHtml(sourceString.trim(), imageGetter, null)
            }
        }
        // Runs inside post so that heights are read after layout. The view at layout position 3 is
        // grown to the RecyclerView's height when it is shorter and is never shrunk.
        if (holder.layoutPosition == 3) {
            holder.itemView.post {
                recycle?.let {
                    val recycleHeight = it.height
                    if (holder.itemView.height < recycleHeight) {
                        val params = holder.itemView.layoutParams
                        params.height = recycleHeight
                        holder.itemView.layoutParams = params
                    }
                }
            }
        }
    }


    /**
     * Fills the type-0 header: a status icon, then the status text followed by five star images,
     * then a description line coloured by status.
     */
    private fun setHealthStatuAndStarInfo(holder: BaseViewHolder, reportBean: ReportBean) {
        //健康状态
        val resultInt = reportBean.healthy?.result ?: 0
        val mHealstatus = holder.getView<ImageView>(R.id.mHealthStatus)
        // A missing result counts as 0, and the +1 offset makes result r read index r+1, so the
        // array needs one more entry than the highest result.
        mHealstatus.setImageResource(UserInfoDefin.healthIcon[resultInt + 1])

        //星星和星星描述
        val statuTv = holder.getView<TextView>(R.id.mTvStatus)
        // The plain tag holds the result code for getStarImage below. The keyed tag R.id.mTvStatus
        // caches the TextView's original text on first bind, and resetting to that cache before
        // appending keeps stars from piling up when the holder is rebound.
        statuTv.tag = reportBean.healthy?.result ?: 0
        // A null or empty star string counts as 0, and a non-numeric one makes toInt throw
        // NumberFormatException.
        val starInt = if (reportBean.star.isNullOrEmpty()) {
            0
        } else {
            reportBean.star.toInt()
        }
        val baseText = statuTv.getTag(R.id.mTvStatus) as? CharSequence
            ?: SpannableString(statuTv.text).also { statuTv.setTag(R.id.mTvStatus, it) }
        statuTv.text = baseText
        statuTv.append("\t")
        val star = UserInfoDefin.getStarImage(statuTv.context, statuTv.tag as Int)
        star.setBounds(0, 0, star.minimumWidth, star.minimumHeight)

        val greyStar = statuTv.context.getDrawable(R.mipmap.icon_insufficient)
        greyStar?.setBounds(0, 0, greyStar.minimumWidth, greyStar.minimumHeight)

        // Appends five image spans, each covering a placeholder word. Positions up to starInt use
        // the status star and the rest use the grey one, so starInt 3 shows three coloured and two
        // grey stars, and any value above 5 shows five coloured stars.
        for (i in 1..5) {
            val ss = SpannableString("custom$i")
            val cis = if (starInt >= i) star else greyStar
            ss.setSpan(
                cis?.let { CenterImageSpan(it) },
                0, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            statuTv.append(ss)
        }

        //星星描述
        val desTv = holder.getView<TextView>(R.id.mDesc)
        desTv.tag = reportBean.healthy?.result ?: 0
        val starInt2 = if (reportBean.star.isNullOrEmpty()) {
            0
        } else {
            reportBean.star.toInt()
        }
        val desArray = UserInfoDefin.getHealthArray(desTv.context)
        // Text and colour both index by result + 1, the same offset used for the icon above.
        desTv.text = desArray[(desTv.tag as Int)+1]
        desTv.setTextColor(ContextCompat.getColor(desTv.context, UserInfoDefin.healthCol[(desTv.tag as Int)+1]))
    }

    /**
     * Status 0, 2 and 3 pick the no-data, warning and disease figures, and any other value, 1
     * included, picks the healthy one. Sex "1" selects the male image and every other string
     * selects the female image.
     */
    private fun setBody(holder: BaseViewHolder, statusInt: Int, sex: String) {
        val body = holder.getView<ImageView>(R.id.mBody)
        val bodyId = when (statusInt) {
            0 -> if (sex=="1") R.mipmap.ic_male_body_none_data else R.mipmap.ic_female_body_none_data
            2 -> if (sex=="1") R.mipmap.ic_male_body_warning else R.mipmap.ic_female_body_warning
            3 -> if (sex=="1") R.mipmap.ic_male_body_disease else R.mipmap.ic_female_body_disease
            else -> if (sex=="1") R.mipmap.ic_male_body_health else R.mipmap.ic_female_body_health
        }
        body.setImageResource(bodyId)
    }

    /**
     * Each of the twelve organ views receives a status level from getHealthStatus together with
     * its own icon set from UserInfoDefin.
     */
    private fun setStatus(holder: BaseViewHolder, organ: ReportBean.Organ) {
        holder.getView<VisceraView>(R.id.mHeart).setInfo(getHealthStatus(organ.heart.model), UserInfoDefin.heartIcon)
        holder.getView<VisceraView>(R.id.mStomach)
            .setInfo(getHealthStatus(organ.stomach.model), UserInfoDefin.stomachIcon)
        holder.getView<VisceraView>(R.id.mLung).setInfo(getHealthStatus(organ.lungs.model), UserInfoDefin.lungIcon)
        holder.getView<VisceraView>(R.id.mKidney).setInfo(getHealthStatus(organ.kidney.model), UserInfoDefin.kidneyIcon)
        holder.getView<VisceraView>(R.id.mLiver).setInfo(getHealthStatus(organ.liver.model), UserInfoDefin.liverIcon)
        holder.getView<VisceraView>(R.id.mSpleen).setInfo(getHealthStatus(organ.spleen.model), UserInfoDefin.spleenIcon)
        holder.getView<VisceraView>(R.id.mLarge)
            .setInfo(getHealthStatus(organ.largeIntestine.model), UserInfoDefin.largeIcon)
        holder.getView<VisceraView>(R.id.mSmall)
            .setInfo(getHealthStatus(organ.smallIntestine.model), UserInfoDefin.smallIcon)
        holder.getView<VisceraView>(R.id.mLymph).setInfo(getHealthStatus(organ.lymph.model), UserInfoDefin.lymphIcon)
        holder.getView<VisceraView>(R.id.mGallbladder)
            .setInfo(getHealthStatus(organ.cholecyst.model), UserInfoDefin.gallIcon)
        holder.getView<VisceraView>(R.id.mBladder).setInfo(getHealthStatus(organ.bladder.model), UserInfoDefin.bladderIcon)
        holder.getView<VisceraView>(R.id.mPericardium)
            .setInfo(getHealthStatus(organ.pericardium.model), UserInfoDefin.pericardiumIcon)
    }

    /**
     * Returns 0 for a missing entry or when sumNoEnough is -1, and otherwise idHealth shifted up
     * by one, so idHealth 2 gives 3; this keeps 0 for the no-data case.
     */
    private fun getHealthStatus(bean: ReportBean.ChildStatus?): Int {
        return if (bean != null && bean.sumNoEnough != -1) {
            bean.idHealth + 1
        } else {
            0
        }
    }
}
