/*
 * Shows one day's sleep record: a score with stars and rank, the total sleep time, a segment chart
 * with start and end times, a deep/light/awake breakdown as rows and a pie chart, and a list of
 * rated indicators. initView reads the demonstration flag from HealthMainAct, requests the current
 * date's record from SleepVm, copies the bundled forest.mp3 into the cache folder and sets up the
 * chart and list. observer receives the record through sleepLive. It hides the sections when the
 * record has no segments; otherwise it derives the score, the awake time and a gap-filled segment
 * list for every section. After each layout-changing update, a parent SleepFrag is asked to resize
 * its pager.
 */
package com.weltero.health.fragment

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.manager.MPieChartManager
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.FileUtils
import com.weltero.common.TimeUtils
import com.weltero.common.audioUtils.RecordAudio
import com.weltero.common.util.SpannableUtils
import com.weltero.common.weight.CenterImageSpan
import com.weltero.health.R
import com.weltero.health.act.HealthMainAct
import com.weltero.health.adapter.SleepAdapter
import com.weltero.health.adapter.SleepIntroAdapter
import com.weltero.health.databinding.FragSleepDayStaticsBinding
import com.weltero.health.databinding.SleepScaleInfoBinding
import com.weltero.health.model.SleepIntroBean
import com.weltero.health.vm.SleepVm
import com.weltero.health.weight.HealthDialog
import com.weltero.network.model.InfoSetting
import com.weltero.network.model.SleepBean
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Must be hosted by HealthMainAct, since initView casts the activity to it; a parent set through
 * setParentFragment only has an effect when it is a SleepFrag.
 */
class SleepStaticDayFrag : BaseVmFrag<SleepVm>() {


    var type = 2


    var isAudioPlay = false

    /**
     * Copied from HealthMainAct in initView before the first request and passed to the view model
     * with every getData call.
     */
    var isDemonstrate=false

    /**
     * Inflated on first access; setLayout returns its root, so the whole page comes from this one
     * inflation.
     */
    val binding: FragSleepDayStaticsBinding by lazy {
        FragSleepDayStaticsBinding.inflate(layoutInflater)
    }

    /**
     * Looks up the scale-section views by id under the fragment's root view instead of inflating a
     * separate layout.
     */
    private val scaleInfoBinding: SleepScaleInfoBinding by lazy {
        SleepScaleInfoBinding.bind(binding.root)
    }

    /**
     * Read only by update, which ignores it unless it is a SleepFrag.
     */
    var parentFragmentData: Fragment? = null
    fun setParentFragment(fag: Fragment?) {
        this.parentFragmentData = fag
    }

    /**
     * 饼图
     */
    private val pieChart: MPieChartManager by lazy { MPieChartManager(scaleInfoBinding.mPieChart) }

    /**
     * 数据
     */
    var lineValue = ArrayList<Entry>()

    val fomartStr: Array<String> by lazy { arrayOf("MM-dd", "yyyy-MM") }

    val weekStr: Array<String> by lazy { resources.getStringArray(R.array.week_day) }
    private val mIntroAdapter: SleepIntroAdapter by lazy {
        SleepIntroAdapter()
    }

    val mAdapter: SleepAdapter by lazy { SleepAdapter() }

    override fun initData() {
        super.initData()
        // The record id comes from the "id" argument; it is null when there are no arguments, and
        // it is sent with every request.
        this.id_2 = arguments?.getString("id")
    }

    /**
     * The activity flag must be read before super.initView and getData, because the first request
     * already uses it.
     */
    override fun initView() {
        isDemonstrate=(requireActivity() as HealthMainAct).isDemonstrate
        super.initView()
        getData(TimeUtils.getCurrentTime(),isDemonstrate)
        // Copies the bundled forest.mp3 into an asset folder of the cache on every start,
        // overwriting any earlier copy.
        var inputStream = context?.assets?.open("forest.mp3")
        val filePath = "${context?.let { FileUtils.getCacheFile(it) }}/asset"
        var file = File(filePath)
        // mkdir creates only this last folder, so the cache folder returned by FileUtils must
        // already exist.
        if (!file.exists()) {
            file.mkdir()
        }
        file = File(file, "forest.mp3")
        var fileOutputStream = FileOutputStream(file)
        val bytes = ByteArray(1024)
        // Reads in 1024-byte chunks until read returns -1; write uses the count i, so the last,
        // partly filled chunk adds no stale bytes.
        var i = inputStream!!.read(bytes)
        while (i != -1) {
            fileOutputStream.write(bytes, 0, i)
            i = inputStream.read(bytes)
        }
        fileOutputStream.flush()
        inputStream.close()
        fileOutputStream.close()
        // Only sets up the chart and the list; their contents arrive later through observer.
        setScaleInfo()
    }

    /**
     * Nothing is returned here; the result arrives through the view model's sleepLive, which
     * observer handles.
     */
    fun getData(date: String,isDemonstrate: Boolean) {
        mViewModel.getSleepLastTata(id_2, date,isDemonstrate)
    }

    /**
     * 更新睡眠评分、星级和排名
     * @param score Int
     */
    private fun updateScoreInfo(score: Int) {
        // Rebuilds the whole score line on each call: the text is cleared, then the styled score,
        // tabs and five star images are appended.
        binding.mScoreInfo.apply {
            mScore.text = ""
            val score_s = "$score 分"
            mScore.append(setStrSpan(score_s, 28, getColor(R.color.col_25C), 1, 0, score_s.length - 1))
            mScore.append("\t")
            val drawableOk = mScore.context.getDrawable(R.mipmap.ic_sel_sleep)
            drawableOk?.setBounds(0, 0, drawableOk.minimumWidth, drawableOk.minimumHeight)
            val drawableNo = mScore.context.getDrawable(R.mipmap.ic_unsel_sleep)
            drawableNo?.setBounds(0, 0, drawableNo.minimumWidth, drawableNo.minimumHeight)
            // Always draws five stars; the first calcStarLevel(score) of them use the selected
            // icon, so a score of 72 gives level 3: three selected and two unselected.
            for (i in 1 until 6) {
                // The placeholder text is fully covered by the image span, so only the icon is
                // visible.
                val customDrawable = SpannableString("custom$i")
                val drawable = if (i <= calcStarLevel(score)) drawableOk else drawableNo
                customDrawable.setSpan(
                    drawable?.let { CenterImageSpan(it) }, 0, customDrawable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                mScore.append("\t")
                mScore.append(customDrawable)
            }
            // The rank percentage is the score plus one, so a score of 72 shows as 73%.
            val index = score + 1
            val rankValue = "$index%"
            val rank = String.format(getString(R.string.sleep_rank), rankValue)
            // The styled range ends three characters before the end of the formatted string, so it
            // matches the percent value only when the sleep_rank template has exactly three
            // characters after its placeholder.
            mRank.text = setStrSpan(
                rank, 13, getColor(R.color.col_25C), 1, rank.length - 3 - rankValue.length, rank.length - 3
            )
        }

    }

    /**
     * Called once from initView, before any data exists.
     */
    private fun setScaleInfo() {
        initPieChartView()
        initSleepIntro()
    }

    /**
     * Only styling is set here; the slices are supplied later by setSleepScaleChildInfo.
     */
    private fun initPieChartView() {
        pieChart.initCenter(true, 80f, 61f, getColor(R.color.white), 110)
        pieChart.setCenterText(true, "睡眠\n比例", getColor(R.color.col_828), 18f)
        pieChart.setRotation(false, true)
        pieChart.setDescription(false)
        pieChart.setLegend(false)
        scaleInfoBinding.mPieChart.setDrawEntryLabels(true)
        scaleInfoBinding.mPieChart.setEntryLabelColor(Color.WHITE)
    }

    //深睡 dSleep 1   浅睡 lSleep 2  清醒 sleep 3
    private fun setSleepScaleChildInfo(lightSleepTime: Long, deepSleepTime: Long, sobelSleepTime: Long) {
        // Clears the earlier rows so each new record replaces the three rows instead of adding to
        // them. The observer passes all three durations in the unit of deepSleepTotal, which it
        // subtracts from a minute count.
        scaleInfoBinding.mLinearLayout.removeAllViews()
        // Kept at 1 or more so the percentages never divide by zero; when all durations are zero,
        // deep and light show 0.0% and awake shows 0%.
        val allSleep = (lightSleepTime + deepSleepTime + sobelSleepTime).coerceAtLeast(1)
        // "#.0" drops the leading zero below 1, so 0.4 becomes .4; padStart(3, '0') restores it as
        // 0.4 and leaves values such as 20.0 unchanged.
        val decimalFormat = DecimalFormat("#.0")
        // Three rows in a fixed order: 1 is deep, 2 is light, 3 is awake.
        for (i in 1 until 4) {
            val child = LayoutInflater.from(context)
                .inflate(R.layout.child_sleep_info, null, false)
            // A size of zero with weight 1 makes the three rows split the container's length
            // equally.
            child.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    0,
                    1f
                )
            val image = child.findViewById<ImageView>(R.id.mImage)
            val title = child.findViewById<TextView>(R.id.mTitle)
            val time = child.findViewById<TextView>(R.id.mTvTime)
            val percent = child.findViewById<TextView>(R.id.mPercent)
            when (i) {
                1 -> {
                    image.setBackgroundResource(R.drawable.shape_deep_sleep)
                    title.text = "深睡"
                    time.text = TimeUtils.secToStrHour(deepSleepTime)
                    // With deep 90, light 330 and awake 90 the total is 510, so deep shows
                    // 90/510*100, which is 17.6%.
                    percent.text = "${decimalFormat.format(deepSleepTime.toFloat() / allSleep * 100).toString().padStart(3,'0')}%"
                }
                2 -> {
                    image.setBackgroundResource(R.drawable.shape_light_sleep)
                    title.text = "浅睡"
                    time.text = TimeUtils.secToStrHour(lightSleepTime)
                    percent.text = "${decimalFormat.format(lightSleepTime.toFloat() / allSleep * 100).toString().padStart(3,'0')}%"
                }
                3 -> {
                    image.setBackgroundResource(R.drawable.shape_sober_sleep)
                    title.text = "清醒"
                    time.text = TimeUtils.secToStrHour(sobelSleepTime)
                    // Awake time of zero or less shows a plain 0%. It can be negative when the
                    // stage totals exceed the span from start to end.
                    if (sobelSleepTime <= 0)
                        percent.text = "0%"
                    else
                        percent.text = "${decimalFormat.format(sobelSleepTime.toFloat() / allSleep * 100).toString().padStart(3,'0')}%"
                }
            }
            scaleInfoBinding.mLinearLayout.addView(child)
        }
        val entries = ArrayList<PieEntry>()
        // Only stages with positive time get a slice. The data value 0, 1 or 2 identifies the
        // stage for getSleepStatuColors, and the label is blanked so no stage name is drawn on the
        // slice.
        if (deepSleepTime > 0) {
            val entry = PieEntry(deepSleepTime.toFloat() / allSleep * 100, "深睡", 0)
            entry.label = ""
            entries.add(entry)
        }
        if (lightSleepTime > 0) {
            val entry = PieEntry(lightSleepTime.toFloat() / allSleep * 100, "浅睡", 1)
            entry.label = ""
            entries.add(entry)
        }
        if (sobelSleepTime > 0) {
            val entry = PieEntry(sobelSleepTime.toFloat() / allSleep * 100, "清醒", 2)
            entry.label = ""
            entries.add(entry)
        }
        pieChart.setData(entries, getSleepStatuColors(entries), "pieChartView", 1f, 0f)
        // Rotates the chart by 90f * 3, which is 270 degrees.
        pieChart.setRotationAngle(90f * 3)
        pieChart.setPercent(true)
        pieChart.showLabels(true)
        pieChart.invalidate()
        pieChart.animateX(1000)
    }

    private fun setSleepIntroInfo(lightSleepTime: Long, deepSleepTime: Long, sobelTimes: Int) {
        // A new list replaces the previous one on each call, so the toggle in initSleepIntro
        // always shows the latest record.
        introList = ArrayList()
        //总睡眠时间 tittle

        val allSleep = lightSleepTime + deepSleepTime
        // Total sleep counts only deep and light time and leaves awake time out; deep 90 and light
        // 330 give 420.
        val sleepTimesTittle =
            String.format(getString(R.string.sleep_time_tittle), TimeUtils.secToStrHour(allSleep))
        val sleepTimesIntro = getString(R.string.sleep_time_intro)
        val sleepIntroStatu = getIntroStatu(IntroDefine.Sleep, allSleep)
        introList!!.add(
            SleepIntroBean(
                sleepTimesTittle,
                sleepTimesIntro,
                sleepIntroStatu
            )
        )

        //深睡百分比
        val deepSleepTittle = getString(R.string.sleep_deepPercent_tittle)
        // The percentages use the default locale for display; with a total of 420, deep 90 shows
        // 21.4 and light 330 shows 78.6.
        val deepSleepPercent = String.format("%.1f", deepSleepTime / allSleep.toFloat() * 100)
        val deepSleepTitleString = String.format(deepSleepTittle, deepSleepPercent)
        val deepSleepIntro = getString(R.string.sleep_deepPercent_intro)
        val deepSleepIntroStatu = getIntroStatu(IntroDefine.Deep, allSleep, deepSleepTime = deepSleepTime)
        introList!!.add(
            SleepIntroBean(
                deepSleepTitleString, deepSleepIntro, deepSleepIntroStatu
            )
        )

        //浅睡百分比
        val lightSleepTittle = getString(R.string.sleep_lightPercent_tittle)
        val lightSleepPercent = String.format("%.1f", lightSleepTime / allSleep.toFloat() * 100)
        val lightSleepTitleString = String.format(lightSleepTittle, lightSleepPercent)
        val lightSleepIntro = getString(R.string.sleep_lightPercent_intro)
        val lightSleepIntroStatu = getIntroStatu(IntroDefine.Light, allSleep, lightSleepTime = lightSleepTime)
        introList!!.add(
            SleepIntroBean(
                lightSleepTitleString, lightSleepIntro, lightSleepIntroStatu
            )
        )
        //清醒次数
        val soberSleepTittle = getString(R.string.sleep_soberTime_tittle)
        val soberSleepTittleString = String.format(soberSleepTittle, sobelTimes)
        val soberSleepIntro = getString(R.string.sleep_soberTime_intro)
        // The awake count is rated only against its own threshold, so no durations are passed.
        val soberSleepIntroStatu = getIntroStatu(IntroDefine.Sober, sobelTime = sobelTimes)
        introList!!.add(
            SleepIntroBean(
                soberSleepTittleString, soberSleepIntro, soberSleepIntroStatu
            )
        )

        //氧饱和度
        val ooTittle = getString(R.string.sleep_oo_tittle)
        // Oxygen saturation is not taken from the record: this row is built from the constant 96,
        // which getIntroStatu rates 正常.
        val ooString = String.format(ooTittle, 96)
        val ooIntro = getString(R.string.sleep_oo_intro)
        val ooIntroStatu = getIntroStatu(IntroDefine.Oo, ooValue = 96)
        introList!!.add(
            SleepIntroBean(
                ooString, ooIntro, ooIntroStatu
            )
        )
        showIntroList(introList)
    }

    /**
     * 根据各项睡眠数据返回状态描述（正常/偏低/偏高）
     */
    private fun getIntroStatu(
        intro: IntroDefine,
        allSleepTime: Long = 0,
        lightSleepTime: Long = 0,
        deepSleepTime: Long = 0,
        sobelTime: Int = 0,
        ooValue: Int = 0,
    ): String {
        // Starts as 正常; every branch below overwrites it.
        var statuo = "正常"
        when (intro) {
            IntroDefine.Sleep -> {
                // Integer division gives whole hours. 420 minutes gives 7, so 正常; 359 minutes
                // gives 5, so 偏低; more than 10 hours or a negative total gives 偏高.
                val sleep = allSleepTime / 60
                statuo = if (sleep in 6..10) {
                    "正常"
                } else if (sleep in 0..5) {
                    "偏低"
                } else {
                    "偏高"
                }
            }
            IntroDefine.Light -> {
                // The ratio is rounded to two decimals with Locale.US so that toFloat can parse
                // the dot, then scaled and truncated: 330/420 becomes "0.79", then 79, so 偏高. A
                // zero total gives NaN, which toInt turns into 0.
                val lightStr = String.format(Locale.US, "%.2f", lightSleepTime.toFloat() / allSleepTime)
                val light = (lightStr.toFloat() * 100).toInt()
                statuo = if (light in 0..54) {
                    "正常"
                } else {
                    "偏高"
                }
            }
            IntroDefine.Deep -> {
                val deepStr = String.format(Locale.US, "%.2f", deepSleepTime.toFloat() / allSleepTime)
                val deep = (deepStr.toFloat() * 100).toInt()
                // 20 falls in the first range, so 偏低 covers only 0 to 19 and 偏高 covers anything
                // above 60; 90/420 gives 21, so 正常.
                statuo = if (deep in 20..60) {
                    "正常"
                } else if (deep in 0..20) {
                    "偏低"
                } else {
                    "偏高"
                }
            }
            IntroDefine.Sober -> {
                // Up to two awakenings count as 正常.
                statuo = if (sobelTime > 2) {
                    "偏高"
                } else {
                    "正常"
                }
            }
            IntroDefine.Oo -> {
                // Values above 94 count as 正常.
                statuo = if (ooValue > 94) {
                    "正常"
                } else {
                    "偏低"
                }
            }
        }
        return statuo

    }

    /**
     * Wires the indicator list and its expand/collapse toggle. Nested scrolling is turned off so
     * the list moves with the page instead of scrolling on its own.
     */
    private fun initSleepIntro() {
        val mRecycle=scaleInfoBinding.mRecycle
        mRecycle.apply {
            adapter = mIntroAdapter
            isNestedScrollingEnabled = false
            val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            divider.setDrawable(resources.getDrawable(R.drawable.shape_item_decoration, null))
            addItemDecoration(divider)
            layoutManager = LinearLayoutManager(context)
        }

        scaleInfoBinding.mOper.setOnClickListener {
            // Only the Int 1 counts as collapsed. Any other tag, including none, counts as
            // expanded, so the first tap collapses the list unless the tag already holds 1.
            if (it.tag == 1) {
                scaleInfoBinding.mOper.tag = 0
                scaleInfoBinding.mOper.text = "收起"
                showIntroList(introList)
            } else {
                scaleInfoBinding.mOper.tag = 1
                scaleInfoBinding.mOper.text = "展开"
                hideIntroList()

            }
            // Showing or hiding the list changes this page's height, so the parent pager is
            // resized.
            update()

        }
    }

    /**
     * Does nothing before the view exists or when the parent is not a SleepFrag; otherwise the
     * parent measures this page's view. Every path that changes visibility or content ends with a
     * call here.
     */
    fun update() {
        parentFragmentData?.let {
            if (it is SleepFrag) {
                view?.let { it1 -> it.updatePagerHeightForChild(it1) }
            }
        }
    }


    private fun setRecyclerViewHeight() {
    }

    /**
     * Stays null until the first record reaches setSleepIntroInfo.
     */
    private var introList: MutableList<SleepIntroBean>? = null

    private fun showIntroList(list: MutableList<SleepIntroBean>?) {
        mIntroAdapter.setNewInstance(list)
        binding.scaleInfo.mRecycle.visibility = View.VISIBLE
    }

    private fun hideIntroList() {
        binding.scaleInfo.mRecycle.visibility = View.GONE
    }

    /**
     * Colours follow the sleep stage index stored in each entry's data, so a dropped slice does
     * not shift them. Entries without a stage index fall back to slice position.
     */
    private fun getSleepStatuColors(entries: List<Entry>): List<Int> {
        val colors = ArrayList<Int>()
        for (i in entries.indices) {
            // With no deep sleep the entries carry 1 and 2, so they get the light and awake
            // colours even though they sit at positions 0 and 1; an unknown index gets the light
            // colour.
            when (entries[i].data as? Int ?: i) {
                0 -> colors.add(getColor(R.color.col_72d))
                1 -> colors.add(getColor(R.color.col_d2fbef))
                2 -> colors.add(getColor(R.color.col_ffe095))
                else -> colors.add(getColor(R.color.col_d2fbef))
            }
        }
        return colors
    }

    /**
     * Created on first use; onDestroy calls stopPlay on it, so it is created there if nothing used
     * it earlier.
     */
    val audioUtils by lazy { RecordAudio() }

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Returns an instance built directly with its constructor.
     */
    override fun setViewModel(): SleepVm {
        return SleepVm()
    }

    /**
     * Playback is stopped before the base class tears down.
     */
    override fun onDestroy() {
        audioUtils.stopPlay()
        super.onDestroy()
    }

    override fun observer() {
        mViewModel.sleepLive.observe(this) {
            // A response without data is ignored, and whatever is shown stays.
            if (null == it.data) return@observe
            // An empty segment list hides the sections; setViewShowOrHide calls update itself, so
            // the early return still resizes the pager.
            if (it.data!!.value.isNullOrEmpty()) {
                setViewShowOrHide(false)
                return@observe
            } else {
                setViewShowOrHide(true)
            }
            val model = it.data!!.model
            // A start time of 0 counts as no record: the sections stay visible but nothing is
            // filled in, and only update runs.
            if (model.startTime != 0) {
                updateScoreInfo(calcScore(model))
                binding.apply {
                    //asleep
                    val sleepStartTime = model.endTime - model.startTime
                    val minute = sleepStartTime / 60
                    val tmp1 = minute - (model.deepSleepTotal + model.lightSleepTotal)
                    var wakeSleepTime = (tmp1 * 60).toLong()
                    /**
                     * 总睡眠时间
                     */
                    val allSleepTime = model.deepSleepTotal + model.lightSleepTotal
                    val timeLongSL = TimeUtils.secToStrMinutes(allSleepTime.toLong())
                    val lightSleepTime = model.lightSleepTotal
                    val deepSleepTime = model.deepSleepTotal
                    val sobelTimes = model.soberSleepCount

                    // The styled spans assume that the sleep_time template starts with the first
                    // value and ends with the second value followed by one character.
                    val sleep_time = getString(R.string.sleep_time, timeLongSL[0], timeLongSL[1])
                    mChartInfo.mSleepTime.text = SpannableUtils.setStrSpan(sleep_time, 23, getColor(R.color.black), 1, 0, timeLongSL[0].length, sleep_time.length - 1 - timeLongSL[1].length, sleep_time.length - 1)
                    binding.mScoreInfo.mText.text= getString(R.string.sleep_intro)

                    // rr holds the end of the previous segment, its start plus its length.
                    // allSleep sums the segment and gap lengths to give the chart's full width.
                    var rr = 0L
                    var allSleep = 0
                    val list = ArrayList<SleepBean.Value>()
                    it.data!!.value.forEachIndexed { index, value ->
                        if (index == 0) {
                            list.add(value)

                        } else {
                            // A segment that starts at rr + 1 follows the previous one directly.
                            // Otherwise a filler entry with code 999 covers the gap: a previous
                            // start of 1000 with length 300 gives rr 1300, and a next start of
                            // 1500 gives len 200, so a filler built from 199, 1301 and 999 is
                            // inserted first.
                            if (rr + 1 == getSecondTime(value.sleepStartTime)) {
                                list.add(value)
                            } else {
                                val len = (getSecondTime(value.sleepStartTime) - rr).toInt()
                                val newVal = SleepBean.Value(len - 1, rr + 1, 999)
                                allSleep += (len - 1)
                                list.add(newVal)
                                list.add(value)

                            }
                        }
                        // Start times pass through getSecondTime, so second and millisecond stamps
                        // line up.
                        rr = getSecondTime(value.sleepStartTime) + value.sleepLen.toLong()
                        allSleep += value.sleepLen
                    }
                    setSleepScaleChildInfo(lightSleepTime.toLong(), deepSleepTime.toLong(), wakeSleepTime / 60)
                    setSleepIntroInfo(lightSleepTime.toLong(), deepSleepTime.toLong(), sobelTimes)

                    if (list.isEmpty())
                        mChartInfo.mSLeepShow.visibility = View.GONE
                    else
                        mChartInfo.mSLeepShow.setData(allSleep, list)
                    // Start and end times are formatted in the device's default time zone.
                    mChartInfo.mStart.text = "入睡${RxTimeTool.milliseconds2String(model.startTime * 1000L, SimpleDateFormat("HH:mm"))}"
                    mChartInfo.mEnd.text = "起床${RxTimeTool.milliseconds2String(model.endTime * 1000L, SimpleDateFormat("HH:mm"))}"
                }
            }
            update()
        }
        // Only the first setting item is shown: its name and content joined by a full-width colon.
        mViewModel.setting.observe(this){
            if(it.data.isNotEmpty()){
                binding.mChartInfo.mDesc.text= (it.data[0] as InfoSetting).name+"："+(it.data[0] as InfoSetting).content
            }
            update()
        }
    }

    /**
     * Hiding also resets the total to 0时00分 and empties the segment chart, so an earlier day's
     * values do not remain; in both cases the pager is resized.
     */
    private fun setViewShowOrHide(isShow: Boolean) {
        binding.apply {
            if (isShow) {
                mScoreInfo.root.visibility = View.VISIBLE
                scaleInfo.root.visibility = View.VISIBLE
                mChartInfo.mStartAndEnd.visibility = View.VISIBLE
            } else {
                mChartInfo.mSleepTime.text = "0时00分"
                mChartInfo.mSLeepShow.setData(0, ArrayList())
                mScoreInfo.root.visibility = View.GONE
                scaleInfo.root.visibility = View.GONE
                mChartInfo.mStartAndEnd.visibility = View.GONE
            }
        }
        update()
    }

    private fun getSecondTime(sleepStartTime: Long): Long {
        // 9999999999 is the largest ten-digit number. Second stamps stay below it while
        // millisecond stamps exceed it, so 1700000000000 becomes 1700000000 and 1700000000 is kept
        // as it is.
        return if (sleepStartTime > 9999999999)
            sleepStartTime / 1000
        else sleepStartTime
    }


    private fun getWeeks(time: Long): String {
        val cd = Calendar.getInstance()
        val strings = RxTimeTool.milliseconds2String(time, SimpleDateFormat("yyyy-MM-dd")).split("-")
        cd[strings[0].toInt(), strings[1].toInt() - 1] = strings[2].toInt()
        val week = cd[Calendar.DAY_OF_WEEK]
        return weekStr[week - 1]
    }

    /**
     * 计算星级
     * @param score Int
     * @return Int
     */
    private fun calcStarLevel(score: Int): Int {
        // The bands are 0 for 0 stars, 1–39 for 1, 40–59 for 2, 60–79 for 3 and 80–94 for 4; 95
        // and above, and any negative score, fall through to 5.
        if (score == 0) {
            return 0
        }
        when (score) {
            in 1..39 -> return 1
            in 40..59 -> return 2
            in 60..79 -> return 3
            in 80..94 -> return 4
        }
        return 5
    }

    /**
     * 根据睡眠时长、深睡/浅睡占比、清醒次数和入睡时间计算睡眠评分
     */
    private fun calcScore(model: SleepBean.Model): Int {
        // Gives up to 60 points for duration and 10 each for the deep share, the light share and
        // the awake count (10 minus the count below 4, else 0). Adds a fixed 10 for oxygen,
        // subtracts a start-time penalty and clamps at 0. For 420 minutes with deep 90, light 330,
        // one awakening and a 23:15 start: 60 + 10 + 7.59 + 9 + 10 = 96.59, returned as 96.
        val total_sleep = model.deepSleepTotal + model.lightSleepTotal
        val light_persent = model.lightSleepTotal
        val deep_persent = model.deepSleepTotal
        val sober = model.soberSleepCount
        //总睡眠时间
        val total_hours = total_sleep / 60.0
        // Stage totals are in minutes, so this is hours. 6 to 8 hours earn 60; fewer hours scale
        // up toward it (4.5 h gives 45), and more scale down (10 h gives 48).
        var part = if (total_hours <= 0) {
            0.0
        } else {
            if (total_hours in 6.0..8.0) {
                60.0
            } else {
                if (total_hours > 0 && total_hours < 6) {
                    total_hours / 6.0 * 60.0
                } else {
                    8.0 / total_hours * 60.0
                }
            }
        }
        //深睡百分占比
        val deep_sleep = String.format(Locale.US, "%.2f", deep_persent / total_sleep.toFloat())
        // The share is rounded to two decimals and truncated to a whole percent p. 20–40 earns 10;
        // lower values score p/20*10 (15 gives 7.5); higher values score 40/p*10 (50 gives 8). A
        // zero total yields NaN, which becomes 0 and earns nothing.
        val compare_deep = (deep_sleep.toFloat() * 100).toInt()
        part += (if (compare_deep in 20..40) {
            10.0
        } else {
            (if (compare_deep in 0..19) {
                compare_deep / 20.0
            } else {
                40.0 / compare_deep
            }) * 10.0
        }).toFloat()
        //浅睡占比
        val light_float = String.format(Locale.US, "%.2f", light_persent / total_sleep.toFloat()).toFloat()
        // Uses the same scheme for light sleep, with 50–60 earning full marks: 40 gives 8, and 79
        // gives 60/79*10, about 7.59.
        val compare_light = (light_float * 100).toInt()
        part += (if (compare_light in 50..60) {
            10.0
        } else {
            if (compare_light in 0..49) {
                compare_light / 50.0 * 10.0
            } else {
                60.0 / compare_light * 10.0
            }
        }).toFloat()
        //清醒次数
        part += if (sober < 4) {
            (10 - sober) * 10.0 / 10.0
        } else
            0.0
        //氧饱和度
        part += 10.0
        //提醒项
        val minutes = RxTimeTool.milliseconds2String(model.startTime * 1000L, SimpleDateFormat("mm")).toInt()
        val hours = RxTimeTool.milliseconds2String(model.startTime * 1000L, SimpleDateFormat("HH")).toInt()
        // The penalty uses the start time in the default time zone and applies only when the
        // minutes are not zero. Hours 0–2 lose 5 and hours 3–19 lose 10, since hour 2 is taken by
        // the first branch; hours 20–23 lose nothing.
        if (hours in 0..2) {
            if (minutes > 0)
                part -= 5.0
        } else if (hours in 2..19) {
            if (minutes > 0)
                part -= 10.0
        }
        // A negative total is clamped to 0, and the fraction is truncated.
        if (part < 0) part = 0.0
        return part.toInt()
    }

    /**
     * This property's JVM setter is named setId; initData fills it from the arguments and getData
     * sends it.
     */
    @set:JvmName("setId")
    var id_2: String? = ""
    var tip = "睡眠判断的依据是相关体征数据的特征比对。部分用户新陈代谢较慢，脑供血不足时，在静坐平躺状态下，血压心率下降，虽然没有睡着，但是体征符合正常人睡眠状态，这个时候系统可能会误判为睡眠。同理如身体患有基础慢病，如炎症、甲亢等疾病，新陈代谢较快，即使处于睡眠过程中，系统可能会误判用户此时为浅睡或清醒。如出现app内显示睡眠时间与实际不符，请注意调整身体状态"
    /**
     * Built on first access, which needs the fragment attached to a context; it shows tip.
     */
    val tipDialog: HealthDialog by lazy { HealthDialog(requireContext(), true, tip) {} }

    /**
     * Selects which rule getIntroStatu applies.
     */
    enum class IntroDefine {
        Sleep, Light, Deep, Sober, Oo
    }
}
