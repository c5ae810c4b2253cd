package com.weltero.health.act

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.github.mikephil.charting.data.BarEntry
import com.weltero.base.act.BaseVmAct
import com.weltero.base.utils.UserInfoDefin
import com.weltero.common.arouter.RouteManager
import com.weltero.common.weight.CenterImageSpan
import com.weltero.health.R
import com.weltero.health.model.MyReportBean
import com.weltero.health.model.SignDataBean
import com.weltero.health.vm.ReportVm
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.ReportBean
import com.weltero.network.model.RespBody
import org.json.JSONArray
import org.json.JSONObject

class HealthWeekMonthHourReportAct :
    BaseVmAct<ReportVm>() {
    private var isDemonstrate = false

    var index = ReportVm.ReportInfoType.Week
    private val healthTimeTvArray = ArrayList<TextView>()
    private var user: ReportBean.User? = null
    private var list: List<BarEntry> = ArrayList()
    private var functionList = ArrayList<DeviceFuncListBean>()
    private val signDataGriddingList = mutableListOf<SignDataBean>()
    private val signDataList = mutableListOf<String>()

    private fun initProgress(
        list: List<ReportBean.ChildStatus>,
        totals: List<ReportBean.totalBean>
    ) {
        var alert = 0 // 警醒
        var normal = 0 // 正常
        var attention = 0 // 关注
        var predisease = 0 // 前期
        var disease = 0 // 疾病
        // Year reports use 7 and all other report types use 10; the same value goes to the day
        // status view and to the trend time labels.
        val ednIndex = if (index == ReportVm.ReportInfoType.Year) 7 else 10
        // Result codes 0..3 and -1 fill the five counters; other codes are ignored, a missing code
        // stays 0, and a repeated code keeps only the last count.
        totals.forEach {
            when (it.result) {
                0 -> {
                    alert = it.count
                }
                1 -> {
                    normal = it.count
                }
                2 -> {
                    attention = it.count
                }
                3 -> {
                    predisease = it.count
                }
                -1 -> {
                    disease = it.count
                }
            }
        }
        setnum(binding.numTv0, alert)
        setnum(binding.numTv1, normal)
        setnum(binding.numTv2, attention)
        setnum(binding.numTv3, predisease)
        setnum(binding.numTv4, disease)
        binding.mDayStatus.setData(list as MutableList<ReportBean.ChildStatus>, ednIndex)
        // In demonstrate mode the time row keeps its current visibility whatever the list holds.
        if (!isDemonstrate) {
            binding.mLinTime.isVisible = list.isNotEmpty()
        }
        showHealthTrendTime(ednIndex, list, healthTimeTvArray)
    }

    private fun setnum(textView: TextView, num: Int) {
        textView.text = num.toString()
    }

    /**
     * 创建 SpannableString 并设置可点击的文本样式和点击事件
     *
     * @param textView 显示文本的 TextView
     */
    private fun addClickableText(textView: TextView) {
        // The original text gets two trailing spaces, so text.length is where "点击查看" starts and
        // the spans cover only that link text.
        val text = "${textView.text}  "
        val linkTextColor = ContextCompat.getColor(this, R.color.col_25C)
        val spannableString = SpannableString(text + "点击查看")
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // In demonstrate mode the link opens the bind dialog instead of the medical
                // history page.
                if (isDemonstrate) {
                    dialogBind.show()
                    return
                }
                // Without a user the click does nothing.
                user?.let {
                    val diseaseList = it.diseaseList
                    // Each disease becomes a name/type/time object, and the whole array goes into
                    // the bundle as a JSON string under "arrays".
                    val jsonArray = JSONArray()
                    val list = diseaseList
                    list.forEach {
                        val item = JSONObject()
                        item.put("name", it.name) // 疾病名称
                        item.put("type", it.type) // 疾病类型
                        item.put("time", it.time) // 疾病时间
                        jsonArray.put(item)
                    }
                    val operation = jsonArray.toString()
                    // The shared bundle is cleared first so keys left by an earlier navigation are
                    // not passed along.
                    bundle.clear() // 清空bundle
                    bundle.putString("ids", it.historyId) // 既往史
                    bundle.putString("other", it.other) // 家族病
                    bundle.putString("tumour", it.tumour) // 肿瘤
                    bundle.putString("arrays", operation) // 手术史
                    bundle.putString("historyName", it.historyName)
                    RouteManager.goAct("/health/com/weltero/health/act/MedicalHistoryAct", bundle)
                }
            }
        }, text.length, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置链接文本颜色
        spannableString.setSpan(
            ForegroundColorSpan(linkTextColor),
            text.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置下划线
        spannableString.setSpan(
            UnderlineSpan(),
            text.length,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置 TextView 的文本
        textView.text = spannableString
        // 设置 LinkMovementMethod 以使 ClickableSpan 生效
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 设置健康状态以及星级信息
     */
    @SuppressLint("SetTextI18n")
    private fun setHealthStatuAndStarInfo(it: RespBody<ReportBean>) {
        val mTvcValue: TextView = binding.mTvcValue
        val status = it.data.analyse.status.toInt()
        // An empty star string counts as zero stars; any other value must parse as an integer or
        // toInt throws.
        val starInt = if (it.data.star.isEmpty()) 0 else it.data.star.toInt()
        // Status -1 maps to index 0, so the health label array and healthCol need one more entry
        // than the highest status; a status beyond them throws.
        mTvcValue.text = UserInfoDefin.getHealthArray(mTvcValue.context)[status + 1]
        mTvcValue.setTextColor(
            ContextCompat.getColor(
                mTvcValue.context,
                UserInfoDefin.healthCol[status + 1]
            )
        )
        mTvcValue.append("\t\t")
        // The filled star drawable is picked by health status, not by star count.
        val starImage: Drawable = UserInfoDefin.getStarImage(mTvcValue.context, status)
        // An ImageSpan drawable needs bounds to be given a size, so each one is sized to its own
        // minimum width and height.
        starImage.setBounds(0, 0, starImage.minimumWidth, starImage.minimumHeight)
        val starIcon = mTvcValue.context.getDrawable(R.mipmap.icon_insufficient)
        if (starIcon != null) {
            starIcon.setBounds(0, 0, starIcon.minimumWidth, starIcon.minimumHeight);
        }
        // 循环插入五个 ImageSpan
        for (i in 1..5) {
            // The span covers "customN" but not the trailing space, so the placeholder text is
            // drawn as the image and the space separates the icons.
            val spannableString = SpannableString("custom$i ")
            // 根据条件设置不同的样式
            spannableString.setSpan(
                when {
                    // Slots 1..starInt take the status-based star image and the rest take
                    // icon_insufficient; with starInt = 3 that is three filled and two
                    // insufficient icons.
                    starInt >= i -> starImage
                    else -> starIcon
                }?.let { CenterImageSpan(it) }, 0, spannableString.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mTvcValue.append(spannableString)
        }
        mTvcValue.setOnClickListener {
            tipDialog.show()
        }
        binding.mTvStatus.setOnClickListener {
            tipDialog.show()
        }
    }

    /**
     * 设置分析详情信息
     */
    @SuppressLint("SetTextI18n")
    private fun setAnalysisInfo(it: RespBody<ReportBean>) {
        val analyse = it.data.analyse
        if (analyse != null) {
            val mutableList: MutableList<SignDataBean> = mutableListOf()
            // Rows follow the order of functionList; unknown function types add no row.
            functionList.forEach { func ->
                when (func.type) {
                    "bloodFat" -> {
                        mutableList.add(SignDataBean("平均总胆固醇：", "${analyse.tc}", "mmol/L", 1))
                        mutableList.add(SignDataBean("平均甘油三酯：", "${analyse.tg}", "mmol/L", 1))
                        mutableList.add(SignDataBean("平均高密度脂蛋白：", "${analyse.hdl}", "mmol/L", 1))
                        mutableList.add(SignDataBean("平均低密度脂蛋白：", "${analyse.ldl}", "mmol/L", 1))
                    }
                    "hr" -> {
                        mutableList.add(SignDataBean("平均心率：", "${analyse.hr}", "次/分", 1))
                    }
                    "so" -> {
                        mutableList.add(SignDataBean("平均血氧：", "${analyse.so}", "%", 1))
                    }
                    "dbp" -> {
                        mutableList.add(SignDataBean("平均血压：", "$ ${analyse.dbp}", "mmHg", 1))
                    }
                    "resp" -> {
                        mutableList.add(SignDataBean("平均呼吸率：", "${analyse.respiratory}", "次/分", 1))
                    }
                    "step" -> {
                        mutableList.add(SignDataBean("平均步数：", " ${analyse.exerciseStep}", "步", 1))
                    }
                    "temp" -> {
                        // A body temperature of zero or below is shown as "--".
                        val bodyTemperature = it.data.signData.temp.avg.toFloat()
                        mutableList.add(
                            SignDataBean(
                                "平均体温：", if (bodyTemperature > 0) "${bodyTemperature}" else "--", "°C", 1
                            )
                        )
                    }
                    "uric" -> {
                        mutableList.add(SignDataBean("平均尿酸：", "${analyse.uricAcid}", "μmol/L", 1))
                    }
                    "sleep" -> {
                        val sleep = analyse.sleep
                        mutableList.add(SignDataBean("平均睡眠时间：", "${sleep}", "小时", 1))
                    }
                    "sugar" -> {
                        mutableList.add(SignDataBean("平均血糖：", "${analyse.bloodsugar}", "mmol/L", 1))
                    }
                }
            }
            signDataList.clear()
            signDataGriddingList.clear()
            // With no matching functions the grid is hidden instead of showing an empty list.
            if (mutableList.isNotEmpty()) {
                mutableList.forEach { bean ->
                    signDataGriddingList.add(bean)
                }
                binding.recyclerViewGridding.visibility = View.VISIBLE
                healthSignDataGriddingAdapter.setNewInstance(signDataGriddingList)
                healthSignDataGriddingAdapter.notifyDataSetChanged()
            } else {
                binding.recyclerViewGridding.visibility = View.GONE
            }

            binding.state.apply {
                val status = analyse.status.toInt()
                val starInt = if (it.data.star.isEmpty()) 0 else it.data.star.toInt()
                //设置健康状态
                text = UserInfoDefin.getHealthArray(context)[status + 1]
                setTextColor(ContextCompat.getColor(context, UserInfoDefin.healthCol[status + 1]))

                //插入星级信息
                append("\t")
                val starImage: Drawable = UserInfoDefin.getStarImage(context, status)
                starImage.setBounds(0, 0, starImage.minimumWidth, starImage.minimumHeight)
                val starIcon = context.getDrawable(R.mipmap.icon_insufficient)
                if (starIcon != null) {
                    starIcon.setBounds(0, 0, starIcon.minimumWidth, starIcon.minimumHeight);
                }
                // 循环插入五个 ImageSpan
                for (i in 1..5) {
                    val spannableString = SpannableString("custom$i ")
                    // 根据条件设置不同的样式
                    spannableString.setSpan(
                        when {
                            // Same star rule as the header: starInt filled icons, the rest
                            // insufficient.
                            starInt >= i -> starImage
                            else -> starIcon
                        }?.let { CenterImageSpan(it) }, 0, spannableString.length - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append(spannableString)
                }
                setOnClickListener {
                    tipDialog.show()
                }
            }

            binding.tipsIcon.setOnClickListener {
                tipDialog.show()
            }
        }
    }

    /**
     * 返回分析内容
     */
    private fun setAnaList(
        data: List<ReportBean.Content>,
        name: String
    ): MyReportBean {
        val bean = MyReportBean()
        val stringBuffer = StringBuffer()
        bean.setName(name)
        // Empty data gets the default text for every section name, without the name-specific
        // formatting.
        if (data.isEmpty()) {
            bean.setContent("身体健康，请继续保持")
            return bean
        }
        when (bean.name) {
            "中医分析" -> {
                for (content in data) {
                    stringBuffer.append(content.dictName).append("\n")
                    stringBuffer.append(content.content).append("\n")
                }
                // Unlike the other branches this content is not trimmed, so it keeps its trailing
                // newline.
                bean.setContent(stringBuffer.toString())
            }
            "中医养生指导" -> {
                for (content in data) {
                    // Fields within one item are joined by "</br>" and items are separated by
                    // newlines.
                    stringBuffer.append(content.name).append("</br>")
                    stringBuffer.append(content.dictName).append("</br>")
                    stringBuffer.append(content.content).append("\n")
                }
                bean.setContent(stringBuffer.toString().trim())
            }
            "西医分析" -> {
                // 设置相关定义
                for (content in data) {
                    // This pass skips "考虑症状" items; they are written only by the next loop.
                    if ("考虑症状" != content.dictName) {
                        val description = String.format(
                            getString(R.string.analysis_desc),
                            content.dictName, content.name
                        )
                        stringBuffer.append(description).append("\n")
                        val name_ = String.format(getString(R.string.analysis_name), content.name)
                        stringBuffer.append(name_).append("\n")
                        stringBuffer.append(content.content).append("\n")
                    }
                }
                // A second pass puts every "考虑症状" item after all other items, whatever their order
                // in data.
                for (content in data) {
                    // 设置是否考虑
                    if ("考虑症状" == content.dictName) {
                        val agree = String.format(
                            getString(R.string.analysis_agree),
                            content.dictName + content.name + "？"
                        )
                        stringBuffer.append(agree).append("\n")
                        stringBuffer.append(content.content).append("\n")
                    }
                }
                bean.setContent(stringBuffer.toString().trim())
            }
            else -> {
                for (content in data) {
                    stringBuffer.append(content.name).append("\n")
                    stringBuffer.append(content.content).append("\n")
                }
                bean.setContent(stringBuffer.toString().trim())
            }
        }
        return bean
    }
}
