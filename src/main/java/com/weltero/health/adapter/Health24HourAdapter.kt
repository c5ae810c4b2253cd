/*
 * Renders report items of four types, each a ReportMultiItemEntity carrying a ReportBean. Type 0
 * shows the health icon, a five-star rating and a time range; type 1 shows a body image chosen by
 * sex and twelve organ views; types 2 and 3 build analysis text and render it as HTML. The adapter
 * keeps the RecyclerView it is attached to. After layout, the row at position 3 uses that
 * reference to grow to the list's height. Health results are shifted by one before they index the
 * UserInfoDefin tables.
 */
package com.weltero.health.adapter

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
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
import com.weltero.health.R
import com.weltero.health.model.ReportMultiItemEntity
import com.weltero.network.model.ReportBean

class Health24HourAdapter<T : MultiItemEntity> : BaseMultiItemQuickAdapter<T, BaseViewHolder>(null) {

    var recycle: RecyclerView? = null

    /**
     * Types 2 and 3 share one layout; convert tells them apart only by the title and by which
     * analysis list it reads.
     */
    init {
        addItemType(0, R.layout.item_status_0)
        addItemType(1, R.layout.item_status_1)
        addItemType(2, R.layout.item_status_2)
        addItemType(3, R.layout.item_status_2)
    }

    /**
     * Stores the RecyclerView so the deferred height check in convert can read its measured
     * height; until this runs, recycle is null and that check does nothing.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recycle = recyclerView
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        // Unchecked cast: any item that is not a ReportMultiItemEntity throws ClassCastException
        // here.
        val data = item as ReportMultiItemEntity
        val bean = data.bean
        when (data.itemType) {
            0 -> {
                if (bean != null) {
                    setHealthStatuAndStarInfo(holder, bean)
                }
                // Minutes are rounded down to a multiple of ten. Example: at 14:37 the minute is
                // 37, which becomes 30 and is formatted as "30". Both ends of the range then read
                // "... 14:30": yesterday's value from RxTimeTool.getYestoryDate, then today's.
                var min = RxTimeTool.getCurrentDateTime("mm").toInt()
                min = (min / 10 * 10)
                val minute = String.format("%02d", min)
                val today = RxTimeTool.getCurrentDateTime("MM-dd HH") + ":" + minute
                val yesterday = RxTimeTool.getYestoryDate("MM-dd HH") + ":" + minute + " 至 " + today
                holder.setText(R.id.mTvTime, yesterday)
            }
            1 -> {
                if (bean != null) {
                    if (bean.healthy != null) {
                        val result = bean.healthy!!.result
                        if (bean.user != null && bean.user!!.sex != null) {
                            // The body image is set only when healthy, user and sex are all
                            // present, while the organ views are set whenever the bean exists.
                            setBody(holder, result, bean.user!!.sex!!)
                        }
                    }
                    setStatus(holder, bean.organ)
                }
            }
            2 -> {
                val stringBuilder = StringBuilder()
                if (bean != null) {
                    // A null or empty TCM list gives a placeholder text instead of an empty card.
                    if (bean.analysis.TcmAnalysis.isNullOrEmpty()) {
                        stringBuilder.append("暂无数据")
                    } else {
                        for (tcm in bean.analysis.TcmAnalysis!!) {
                            stringBuilder.append(tcm.dictName)
                                    .append("\n")
                                    .append(tcm.content)
                                    .append("\n")
                        }
                    }
                }
                holder.setText(R.id.mTitle, "中医分析")
                val textView = holder.getView<TextView>(R.id.mContent)
                val getter = MyImageGetter(context, textView)
                // Html.fromHtml treats raw newlines as whitespace, so they become <br> to keep
                // line breaks; MyImageGetter is passed to load any <img> tags in the content.
                val t = Html.fromHtml(stringBuilder.toString().trim().replace("\n", "<br>"), getter, null)
                textView.text = t
            }
            3 -> {
                val stringBuilder = StringBuilder()
                if (bean != null) {
                    if (bean.analysis.WmAnalysis.isNullOrEmpty()) {
                        stringBuilder.append("身体健康，请继续保持")
                    } else {
                        // Two passes over the same list: entries whose dictName is not "考虑症状" are
                        // written first, and entries whose dictName is "考虑症状" are appended after
                        // them, whatever their order in the list.
                        bean.analysis.WmAnalysis?.forEach { wm ->
                            if (wm.dictName != "考虑症状") {
                                val description = String.format(context.getString(R.string.analysis_desc), wm.dictName, wm.name)
                                stringBuilder.append(description)
                                        .append("\n")
                                val name = String.format(context.getString(R.string.analysis_name), wm.name)
                                stringBuilder.append(name)
                                        .append("\n")
                                stringBuilder.append(wm.content)
                                        .append("\n")
                            }
                        }
                        bean.analysis.WmAnalysis?.forEach { wm ->
                            if (wm.dictName == "考虑症状") {
                                val agree = String.format(context.getString(R.string.analysis_agree), wm.dictName + wm.name + "？")
                                stringBuilder.append(agree)
                                        .append("\n")
                                stringBuilder.append(wm.content)
                                        .append("\n")
                            }
                        }
                    }
                }
                holder.setText(R.id.mTitle, "西医分析")
                val textView = holder.getView<TextView>(R.id.mContent)
                val getter = MyImageGetter(context, textView)
                val t = Html.fromHtml(stringBuilder.toString().trim().replace("\n", "<br>"), getter, null)
                textView.text = t
            }
            else -> {
            }
        }
        // 第四项高度不足时撑满列表高度
        if (holder.layoutPosition == 3) {
            // Deferred with post so both heights are measured. If the row is shorter than the
            // RecyclerView, its height is set to the list's height.
            holder.itemView.post {
                recycle?.let {
                    val recyclerHeight = it.height
                    val itemHeight = holder.itemView.height
                    if (itemHeight < recyclerHeight) {
                        val layoutParams = holder.itemView.layoutParams
                        layoutParams.height = recyclerHeight
                        holder.itemView.layoutParams = layoutParams
                    }
                }
            }
        }
    }

    /**
     * Fills the type-0 header: health icon, status text followed by five star images, and the
     * description text and colour, all keyed by healthy.result.
     */
    private fun setHealthStatuAndStarInfo(helper: BaseViewHolder, reportBean: ReportBean) {
        // 健康状态
        val mHealthStatus = helper.getView<ImageView>(R.id.mHealthStatus)
        // Index is result + 1. A missing result counts as 0 and reads index 1, and a result of -1
        // would read index 0. The same offset is used for the description text and its colour
        // below.
        mHealthStatus.setImageResource(UserInfoDefin.healthIcon.get((reportBean.healthy?.result?:0) + 1))
        // 状态
        val mTvStatus = helper.getView<TextView>(R.id.mTvStatus)
        val health = reportBean.healthy?.result?:0
        mTvStatus.tag = (reportBean.healthy?.result?:0)
        // star is a string; Integer.valueOf throws NumberFormatException if it holds non-numeric
        // text.
        val star: Int = if (reportBean.star.isNullOrEmpty()) 0 else Integer.valueOf(reportBean.star)
        // The view may be recycled, so anything after the first tab (previous stars) is cut before
        // new ones are appended. Example: "text\t" plus five images becomes "text", then gets "\t"
        // and five fresh images.
        val oldText = mTvStatus.text
        val tabIndex = oldText.indexOf('\t')
        if (tabIndex >= 0) {
            mTvStatus.text = oldText.subSequence(0, tabIndex)
        }
        mTvStatus.append("\t")
        val starDrawable = UserInfoDefin.getStarImage(mTvStatus.context, health)
        starDrawable.setBounds(0, 0, starDrawable.minimumWidth, starDrawable.minimumHeight)
        val noStarDrawable = mTvStatus.context.getDrawable(R.mipmap.icon_insufficient)
        noStarDrawable?.setBounds(0, 0, noStarDrawable.minimumWidth, noStarDrawable.minimumHeight)
        // Runs for i = 1 to 5. With star = 3, positions 1–3 get starDrawable and 4–5 get
        // noStarDrawable; a star above 5 still shows only five. Each span uses the same Drawable
        // instance.
        for (i in 1 until 6) {
            val spannableString = SpannableString("custom$i")
            val drawable = if (star >= i) {
                starDrawable
            } else {
                noStarDrawable
            }
            // The placeholder text "custom$i" is drawn as the image, since the span covers its
            // whole length.
            spannableString.setSpan(drawable?.let { CenterImageSpan(it) }, 0, spannableString.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            mTvStatus.append(spannableString)
        }
        // 健康状态描述
        val mDesc = helper.getView<TextView>(R.id.mDesc)
        mDesc.tag = (reportBean.healthy?.result?:0)
        val starInfo: Int = if (reportBean.star.isNullOrEmpty()) 0 else Integer.valueOf(reportBean.star)
        val healthStr = UserInfoDefin.getHealthArray(mDesc.context)
        mDesc.text = healthStr[((reportBean.healthy?.result?:0)+1)]
        mDesc.setTextColor(ContextCompat.getColor(mDesc.context, UserInfoDefin.healthCol.get((reportBean.healthy?.result?:0) + 1)))
    }

    /**
     * Chooses the body image from the health result and sex. Sex "1" selects the male images and
     * any other value the female ones. Results 0, 2 and 3 have their own images; every other
     * value, 1 included, shows the healthy image.
     */
    private fun setBody(helper: BaseViewHolder, statusInt: Int, sex: String) {
        val mBody = helper.getView<ImageView>(R.id.mBody)
        val imageSource = when (statusInt) {
            // 无数据
            0 -> {
                if (sex == "1") {
                    R.mipmap.ic_male_body_none_data
                } else {
                    R.mipmap.ic_female_body_none_data
                }
            }
            2 -> {
                if (sex == "1") {
                    R.mipmap.ic_male_body_warning
                } else {
                    R.mipmap.ic_female_body_warning
                }
            }
            // 患病
            3 -> {
                if (sex == "1") {
                    R.mipmap.ic_male_body_disease
                } else {
                    R.mipmap.ic_female_body_disease
                }
            }
            else -> {
                if (sex == "1") {
                    R.mipmap.ic_male_body_health
                } else {
                    R.mipmap.ic_female_body_health
                }
            }
        }
        mBody.setImageResource(imageSource)
    }

    /**
     * Sets each of the twelve organ views from its ChildStatus through getHealthStatus, paired
     * with that organ's icon set from UserInfoDefin.
     */
    private fun setStatus(helper: BaseViewHolder, bean: ReportBean.Organ) {
        val mHeart = helper.getView<VisceraView>(R.id.mHeart)
        mHeart.setInfo(getHealthStatus(bean.heart.model), UserInfoDefin.heartIcon)

        val mStomach = helper.getView<VisceraView>(R.id.mStomach)
        mStomach.setInfo(getHealthStatus(bean.stomach.model), UserInfoDefin.stomachIcon)

        val mLung = helper.getView<VisceraView>(R.id.mLung)
        mLung.setInfo(getHealthStatus(bean.lungs.model), UserInfoDefin.lungIcon)

        val mKidney = helper.getView<VisceraView>(R.id.mKidney)
        mKidney.setInfo(getHealthStatus(bean.kidney.model), UserInfoDefin.kidneyIcon)

        val mLiver = helper.getView<VisceraView>(R.id.mLiver)
        mLiver.setInfo(getHealthStatus(bean.liver.model), UserInfoDefin.liverIcon)

        val mSpleen = helper.getView<VisceraView>(R.id.mSpleen)
        mSpleen.setInfo(getHealthStatus(bean.spleen.model), UserInfoDefin.spleenIcon)

        val mLarge = helper.getView<VisceraView>(R.id.mLarge)
        mLarge.setInfo(getHealthStatus(bean.largeIntestine.model), UserInfoDefin.largeIcon)

        val mSmall = helper.getView<VisceraView>(R.id.mSmall)
        mSmall.setInfo(getHealthStatus(bean.smallIntestine.model), UserInfoDefin.smallIcon)

        val mLymph = helper.getView<VisceraView>(R.id.mLymph)
        mLymph.setInfo(getHealthStatus(bean.lymph.model), UserInfoDefin.lymphIcon)

        val mGallbladder = helper.getView<VisceraView>(R.id.mGallbladder)
        mGallbladder.setInfo(getHealthStatus(bean.cholecyst.model), UserInfoDefin.gallIcon)

        val mBladder = helper.getView<VisceraView>(R.id.mBladder)
        mBladder.setInfo(getHealthStatus(bean.bladder.model), UserInfoDefin.bladderIcon)

        val mPericardium = helper.getView<VisceraView>(R.id.mPericardium)
        mPericardium.setInfo(getHealthStatus(bean.pericardium.model), UserInfoDefin.pericardiumIcon)
    }

    /**
     * Returns 0 when the status is null or sumNoEnough is -1; otherwise it returns idHealth + 1
     * (for example, idHealth 0 gives 1). This is the same one-step shift used for the header
     * icons.
     */
    private fun getHealthStatus(bean: ReportBean.ChildStatus?): Int {
        var status = 0
        if (bean != null) {
            if (bean.sumNoEnough != -1)
                status = bean.idHealth + 1
        }
        return status
    }
}
