/*
 * Shows one user's health report for a chosen period. initData picks the mode from the host
 * activity and the arguments (a week, month or year report, or a rolling 7- or 30-day estimate)
 * and writes the starting period into binding.mTime. initView then builds the views and asks
 * ReportVm for report info and averages, keyed by that text. The infoLive observer fills the
 * header, analysis texts, chart, organ and trend views and vitals grid, and the avgLive observer
 * builds cards that open exception screens. The week, month and year pickers rewrite mTime and
 * repeat both requests, so its text is the shared query key.
 */
package com.weltero.health.fragment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.UserInfoDefin
import com.weltero.common.AESCrypt
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeSelect
import com.weltero.common.WxUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.setImageUser
import com.weltero.common.setOrganStatus
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.weight.CenterImageSpan
import com.weltero.health.R
import com.weltero.health.act.HealthEstimateActivity
import com.weltero.health.act.HealthReportAct
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.adapter.DayReportInfoAdapter
import com.weltero.health.adapter.ReportAnalysisAdapter
import com.weltero.health.adapter.ReportInfoAdapter
import com.weltero.health.databinding.FragWeekReportBinding
import com.weltero.health.model.MyReportBean
import com.weltero.health.vm.ReportVm
import com.weltero.health.weight.DialogTip
import com.weltero.health.weight.HealthDialog
import com.weltero.health.weight.PopWindowUserInfo
import com.weltero.health.weight.GridDividerItemDecoration
import com.weltero.network.model.ReportBean
import com.weltero.network.model.RespBody
import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class FragWeekReport : BaseVmFrag<ReportVm>()
{
    /**
     * Copied from the host activity in initData. When true, every report request carries the flag,
     * and the history link, the exception buttons and the uric-acid card show a binding dialog
     * instead of navigating. In the month view it also swaps the trend date labels for a fixed
     * date range.
     */
    @JvmField
    var isDemonstrate = false

    /**
     * Read from key-value storage with false as the default. When true, the average-temperature
     * text is hidden. Unless isDemonstrate is also set, the temperature cell in the vitals grid
     * and the temperature card are left out too.
     */
    private var isX1X2 = false
    override fun setViewModel(): ReportVm = ReportVm()
    override fun setLayout(): RelativeLayout = binding.root
    /**
     * Becomes true only after the cast to HealthEstimateActivity succeeds. It selects the
     * rolling-range titles, skips initTimeSelect so mTime stays disabled, and picks the estimate
     * share titles.
     */
    private var isEstimate = false
    /**
     * Read from the arguments only in estimate mode. True selects the 30-day title and range and
     * raises the trend label count to nine, and the middle trend labels are left empty.
     */
    private var isNearMouth = false
    /**
     * Replaced by the user of every infoLive response that has data. While it is null, both the
     * history link and share do nothing.
     */
    var user: ReportBean.User? = null
    /**
     * Holds "1" or "2", decided from the localized sex label in the infoLive observer, and is
     * passed to the uric-acid exception screen. It stays "1" until the first response.
     */
    private var sex: String = "1"
    /**
     * Runs the two host-activity probes, then reads the period type and user id from the
     * arguments, then sets the title and the starting period text in mTime. Month and Year also
     * pull a selector's end date back to the previous month or year.
     */
    override fun initData()
    {
        super.initData()
        // Each try block casts the host activity to one type. For a host of another type the cast
        // throws, the exception is swallowed, and the rest of that block is skipped. As a result,
        // isEstimate ends true only when the second cast succeeds.
        try
        {
            //判断设备是否是二合一设备
            isX1X2 = MMkvHelper.getBoolean("x1_x2_device", false)
            isDemonstrate =
                (requireActivity() as HealthReportAct).isDemonstrate
            isEstimate = false

        } catch (e: Exception)
        {

        }
        try
        {
            isDemonstrate =
                (requireActivity() as HealthEstimateActivity).isDemonstrate
            isEstimate = true
            // Removing the compound drawables and disabling mTime keeps the rolling range fixed in
            // estimate mode.
            binding.mTime.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            binding.mTime.isEnabled = false
            // Bundle.getBoolean returns false when the key is absent, which selects the 7-day
            // view.
            isNearMouth = requireArguments().getBoolean("isNearMouth")


        } catch (e: Exception)
        {


        }

        // The non-null cast throws if the "index" argument is missing. userId takes "id" through a
        // string template, so a missing id becomes the text "null".
        index = requireArguments().getSerializable("index") as ReportVm.ReportInfoType
        userId = "${requireArguments().getString("id")}"

        if (isEstimate)
        {
            // The numbers passed to getSpaceTime, 29 and 6, are one less than the day counts in
            // the titles.
            if (isNearMouth)
            {

                binding.mTv1.text = "近30天健康状态趋势"
                binding.mTime.text = CommonUtils.getSpaceTime(29)
            } else
            {
                binding.mTv1.text = "近7天健康状态趋势"
                binding.mTime.text = CommonUtils.getSpaceTime(6)
            }


        } else
        {
            // Only the non-estimate path sets formatStr and the period-specific selector limits.
            when (index)
            {
                ReportVm.ReportInfoType.Week ->
                {
                    formatStr = "yyyy-MM-dd"
                    binding.mTv1.text = "周健康状态趋势"
                    // weekMonday fills mapWeek and selectOption builds its picker from it, so this
                    // order matters. The loop then shows the last key, the most recent week's
                    // start. For keys [A, B, C], num reaches 2 on C and mTime shows C.
                    weekMonday()
                    selectOption()
                    var num = 0
                    for (s in mapWeek.keys)
                    {
                        if (num == mapWeek.keys.size - 1)
                        {
                            binding.mTime.text = s
                        }
                        num++
                    }

                }
                ReportVm.ReportInfoType.Month ->
                {
                    binding.mTv1.text = "月健康状态趋势"
                    //选择月份
                    formatStr = "yyyy-MM"
                    timSelect.showDay = false
                    val c = Calendar.getInstance()
                    // Moves the month picker's upper bound back one month. Example: from February
                    // the bound goes to January of the same year.
                    timeMonthSelect.endDate.add(Calendar.MONTH, -1)
                    // c is moved back a month as well, so the first query is for the previous
                    // month. MONTH is zero-based, so +1 gives the calendar month, which is
                    // zero-padded below 10: MONTH index 1 becomes "02". In January the year rolls
                    // back too, giving month 12 of the previous year.
                    c.add(Calendar.MONTH, -1)
                    val month = c[Calendar.MONTH] + 1
                    binding.mTime.text = "${c[Calendar.YEAR]}-" + if (month > 9) month else "0${month}"
                    // setDemoMoth parses mTime, so it must run after mTime is written above.
                    if (this.isDemonstrate)
                    {
                        setDemoMoth()
                    }

                }
                ReportVm.ReportInfoType.Year ->
                {
                    binding.mTv1.text = "本年度健康状态趋势"
                    formatStr = "yyyy"
                    timSelect.showDay = false
                    timSelect.showMonth = false
                    val c = Calendar.getInstance()
                    // The arguments are evaluated before set runs, so the day is the current
                    // month's length. Month index 11 is December, whose 31 days are never
                    // exceeded. The result is the last day of the previous year, which becomes
                    // timSelect's end date and the initial year shown.
                    c.set(
                        c[Calendar.YEAR] - 1,
                        11,
                        c.getActualMaximum(Calendar.DAY_OF_MONTH)
                    )
                    timSelect.endDate.set(c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DATE])
                    binding.mTime.text = "${c[Calendar.YEAR]}"

                }

                else -> {}
            }
        }


    }

    var formatStr = ""
    /**
     * Fills mapWeek with seven-day periods counted from a fixed Monday start. Each key is a start
     * date and its value the date six days later, both as yyyy-MM-dd. A period is added only once
     * the current time is at or past midnight of its sixth day, so the last entry is the most
     * recent such week. Insertion order runs oldest first.
     */
    fun weekMonday()
    {
        //2022-05-23周一
        var time: Long = RxTimeTool.string2Milliseconds("2022-05-23 00:00:00")
        while (true)
        {
            // 6 × 86,400,000 = 518,400,000 ms, six days, so the value date is the sixth day after
            // the key date.
            val l: Long = 6 * 86400000L
            val nextLong = time + l

            if (System.currentTimeMillis() < nextLong)
            {
                break
            }
            mapWeek[RxTimeTool.milliseconds2String(
                time,
                SimpleDateFormat("yyyy-MM-dd")
            )] =
                RxTimeTool.milliseconds2String(nextLong, SimpleDateFormat("yyyy-MM-dd"))
            // One more day makes the next key exactly seven days after the previous one: start +
            // 518,400,000 + 86,400,000 = start + 604,800,000 ms.
            time = nextLong + 86400000L
        }
    }


    /**
     * Builds the static parts first, then sends the initial requests. The picker wiring is skipped
     * in estimate mode, where mTime is disabled.
     */
    override fun initView()
    {
        super.initView()
        if (!isEstimate)
        {
            initTimeSelect()
        }

        //Demo 月不显示选择时间
        if (isDemonstrate && index == ReportVm.ReportInfoType.Month)
        {
            // In the demo month view, the trend date row is replaced by the start and end range
            // that setDemoMoth filled.
            binding.llDemoTime.visibility = View.VISIBLE
            binding.mLinTime.visibility = View.GONE
        }

        popWindow.myPopWindow(requireContext(), R.layout.pop_report)
        // Creates the trend label TextViews once; showHealthTrendTime later only rewrites their
        // text.
        initHealthTrendTime()
        changeTopShape(
            R.color.col_9BDd,
            binding.status1
        )
        changeTopShape(
            R.color.col_9BD,
            binding.status2
        )
        changeTopShape(
            R.color.col_FDA481,
            binding.status3
        )
        changeTopShape(
            R.color.col_7b8,
            binding.status0
        )
        changeTopShape(
            R.color.col_EFF,
            binding.status4
        )
        // The bar chart is built from the current list, which is empty until the first response,
        // so at this point it shows only its no-data text.
        initAnysisRecycle()
        initRecycle()
        initRecycleInfo()
        initBarChart()
        // Every period sends the same two requests keyed by mTime's text: report info with the
        // period type, and averages with index.reportType. Day and other types send nothing here.
        when (index)
        {
            ReportVm.ReportInfoType.Week ->
            {
                mViewModel.getReportInfoNeW(index, binding.mTime.text.toString(), userId, isDemonstrate)
                mViewModel.getReportAvgNew(
                    index.reportType,
                    binding.mTime.text.toString(), userId, isDemonstrate
                )

            }
            ReportVm.ReportInfoType.Month ->
            {
                val c = Calendar.getInstance()
                c.add(Calendar.MONTH, -1)
                val month = c[Calendar.MONTH]
                mViewModel.getReportInfoNeW(index, binding.mTime.text.toString(), userId, isDemonstrate)
                mViewModel.getReportAvgNew(
                    index.reportType,
                    binding.mTime.text.toString(), userId, isDemonstrate
                )
            }
            ReportVm.ReportInfoType.Year ->
            {
                val c = Calendar.getInstance()
                mViewModel.getReportInfoNeW(index, binding.mTime.text.toString(), userId, isDemonstrate)
                mViewModel.getReportAvgNew(
                    index.reportType,
                    binding.mTime.text.toString(), userId, isDemonstrate
                )
            }
            else -> {}
        }
    }


    /**
     * Label views created once by initHealthTrendTime: one row for the organ trend and one for the
     * overall trend. Their count is how many date positions showHealthTrendTime can fill.
     */
    private val organTimeTvArray = arrayListOf<TextView>()
    private val healthTimeTvArray = arrayListOf<TextView>()

    /**
     * Creates maxTime + 1 labels in each of the two rows, because 0..maxTime is inclusive. That
     * gives 7 labels for Week and Month, 11 for Year, 9 in the 30-day view, and 2 for any other
     * type.
     */
    private fun initHealthTrendTime()
    {
        var maxTime = 1
        when (index)
        {
            ReportVm.ReportInfoType.Week -> maxTime = 6
            ReportVm.ReportInfoType.Month -> maxTime = 6
            ReportVm.ReportInfoType.Year -> maxTime = 10
            else -> maxTime = 1
        }
        if (isNearMouth)
        {
            maxTime = 8

        }
        for (i in 0..maxTime)
        {
            // Width 0 with weight 1 splits the row evenly among the labels, whatever their text.
            val lp = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.weight = 1f
            lp.gravity = Gravity.CENTER
            organTimeTvArray.add(
                getTimeTextView(
                    binding.child.mOrganHealthTime,
                    lp
                )
            )
        }
        for (i in 0..maxTime)
        {
            val lp = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            lp.weight = 1f
            lp.gravity = Gravity.CENTER
            healthTimeTvArray.add(getTimeTextView(binding.mLinTime, lp))
        }
    }

    /**
     * Adds a centered 12sp label to parent and returns it, so the caller can keep a reference for
     * later text updates.
     */
    private fun getTimeTextView(
        parent: ViewGroup, lp:
        LinearLayout.LayoutParams
    ):
            TextView
    {
        val txt = TextView(requireContext())
        txt.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_313
            )
        )
        txt.textSize = 12f
        txt.gravity = Gravity.CENTER
        parent.addView(txt, lp)
        return txt
    }

    /**
     * Appends two spaces and "点击查看" to the current text and makes only that suffix a colored,
     * underlined link. For the text "A,B" the result is "A,B  点击查看", with the spans covering
     * positions 5 to 9. Because it reads the view's displayed text, the caller must set the
     * history text first.
     */
    private fun addClickableText(mTvDis: TextView)
    {
        val string = mTvDis.text.toString() + "  "
        val mColor = ContextCompat.getColor(
            requireContext(),
            R.color.col_25C
        )
        val s = SpannableString("${string}点击查看")
        s.setSpan(object : ClickableSpan()
        {
            override fun onClick(widget: View)
            {
                // Demo mode shows the binding dialog and stops before any navigation.
                if (isDemonstrate)
                {
                    dialogBind.show()
                    return
                }

                if (user != null)
                {
                    // Each disease becomes a JSON object with name, type and time. They are sent
                    // as one JSON array string along with the other history fields.
                    val arrays = JSONArray()
                    for (operation in user!!.diseaseList)
                    {
                        val json = JSONObject()
                        json.put("name", operation.name)
                        json.put("type", operation.type)
                        json.put("time", operation.time)
                        arrays.put(json)
                    }
                    // The same bundle is reused for every navigation in this class, so it is
                    // cleared to drop keys from earlier trips.
                    bundle.clear()
                    bundle.putString("ids", user!!.historyId)
                    bundle.putString("other", user!!.other)
                    bundle.putString("tumour", user!!.tumour)
                    bundle.putString("arrays", arrays.toString())
                    bundle.putString("historyName", user!!.historyName)
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/MedicalHistoryAct", bundle
                    )
                }
            }
        }, string.length, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(ForegroundColorSpan(mColor), string.length, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        s.setSpan(UnderlineSpan(), string.length, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mTvDis.text = s
        // LinkMovementMethod routes taps to the ClickableSpan; without it the suffix would look
        // like a link but not react.
        mTvDis.movementMethod = LinkMovementMethod.getInstance()
    }


    private fun initRecycle()
    {
        // Shows the category cards built by the avgLive observer in a vertical list.
        binding.mRecycle.adapter = mAdapter
        binding.mRecycle.layoutManager = LinearLayoutManager(
            requireContext()
        )

    }

    private fun initRecycleInfo()
    {
        binding.mRecycleInfo.adapter = infoAdapter
        // Two-column grid for the vitals cells built by the infoLive observer.
        binding.mRecycleInfo.layoutManager = GridLayoutManager(
            requireContext(),
            2
        )
        binding.mRecycleInfo.addItemDecoration(
            GridDividerItemDecoration(0, 2)
        )

    }

    /**
     * 各组织健康情况
     */

    fun setStatus(respBody: RespBody<ReportBean>)
    {
        //整体情况
        var status = 0
        // Picks the body image from the overall status and the user's sex, then wires each organ
        // icon. A null analyse counts as status 0; otherwise the string is parsed, and non-numeric
        // text throws. Statuses 1 to 3 pick the health, warning and disease images, and anything
        // else picks the no-data image.
        if (respBody.data.analyse == null)
            status = 0
        else
            status = Integer.parseInt(respBody.data.analyse.status)
        // User and organ data come from the view model's current infoLive value rather than from
        // the parameter. Each `!!` throws if that value, its data or the field is null.
        val userData = mViewModel.infoLive.value!!.data!!.user!!
        val sex = userData.sex
        // Only sex "1" picks the male images; any other value picks the female set.
        val mIcon = if (sex == "1")
        {
            //男
            when (status)
            {
                1 -> R.mipmap.ic_male_body_health
                2 -> R.mipmap.ic_male_body_warning
                3 -> R.mipmap.ic_male_body_disease
                else -> R.mipmap.ic_male_body_none_data
            }
        } else
        {
            //女
            when (status)
            {
                1 -> R.mipmap.ic_female_body_health
                2 -> R.mipmap.ic_female_body_warning
                3 -> R.mipmap.ic_female_body_disease
                else -> R.mipmap.ic_female_body_none_data
            }
        }
        binding.child.mBody.setImageResource(mIcon)
        //心脏
        val organData = mViewModel.infoLive.value!!.data!!.organ!!

        // The heart is drawn into the shared detail view at once. The other organs are drawn only
        // when their icon is tapped.
        refreshOrganHealthView(
            organData.heart.model,
            binding.child.mHeart.viscera, UserInfoDefin.heartIcon, organData.heartListData
        )
        // Every organ follows the same pattern: its icon shows its status, and its click lambda
        // redraws the one shared mOrganView and progress row with that organ's model and list. The
        // last tapped organ is therefore the one shown.
        binding.child.mHeart.setOrganStatus(
            requireContext(),
            getHealthStatus(organData.heart.model),
            UserInfoDefin.heartIcon, click = {
                refreshOrganHealthView(
                    organData.heart.model, binding.child.mHeart.viscera, UserInfoDefin.heartIcon, organData.heartListData
                )
            },
        )

        binding.child.mStomach.setOrganStatus(
            requireContext(),
            getHealthStatus(organData.stomach.model),
            UserInfoDefin.stomachIcon, click = {
                refreshOrganHealthView(
                    organData.stomach.model, binding.child.mStomach.viscera, UserInfoDefin.stomachIcon, organData.stomachListData
                )
            })

        binding.child.mLung.setOrganStatus(
            requireContext(),
            getHealthStatus(organData.lungs.model),
            UserInfoDefin.lungIcon, click = {
                refreshOrganHealthView(
                    organData.lungs.model, binding.child.mLung.viscera, UserInfoDefin.lungIcon, organData.lungsListData
                )

            })

        binding.child.mKidney.setOrganStatus(
            requireContext(),
            getHealthStatus(organData.kidney.model),
            UserInfoDefin.kidneyIcon, click = {
                refreshOrganHealthView(
                    organData.kidney.model,
                    binding.child.mKidney.viscera, UserInfoDefin.kidneyIcon, organData.kidneyListData
                )

            })
        binding.child.mLiver.setOrganStatus(
            requireContext(),
            getHealthStatus(organData.liver.model),
            UserInfoDefin.liverIcon, click = {
                refreshOrganHealthView(
                    organData.liver.model,
                    binding.child.mLiver.viscera, UserInfoDefin.liverIcon, organData.liverListData
                )
            })

        binding.child.mSpleen.setOrganStatus(
            requireContext(),
            getHealthStatus(organData.spleen.model),
            UserInfoDefin.spleenIcon, click = {
                refreshOrganHealthView(
                    organData.spleen.model,
                    binding.child.mSpleen.viscera, UserInfoDefin.spleenIcon, organData.spleenListData
                )

            })
        binding.child.mLarge.setOrganStatus(
            requireContext(),
            getHealthStatus(organData.largeIntestine.model),
            UserInfoDefin.largeIcon, click = {
                refreshOrganHealthView(
                    organData.largeIntestine.model,
                    binding.child.mLarge.viscera, UserInfoDefin.largeIcon, organData.largeIntestineListData
                )

            })
        binding.child.mSmall.setOrganStatus(
            requireContext(),
            getHealthStatus(organData.smallIntestine.model),
            UserInfoDefin.smallIcon, click = {
                refreshOrganHealthView(
                    organData.smallIntestine.model,
                    binding.child.mSmall.viscera, UserInfoDefin.smallIcon, organData.smallIntestineListData
                )

            })

        binding.child.mLymph.setOrganStatus(
            requireContext(),
            getHealthStatus(organData.lymph.model),
            UserInfoDefin.lymphIcon, click = {
                refreshOrganHealthView(
                    organData.lymph.model,
                    binding.child.mLymph.viscera, UserInfoDefin.lymphIcon, organData.lymphListData
                )

            })
        binding.child.mGallbladder.setOrganStatus(
            requireContext(),
            getHealthStatus(organData.cholecyst.model),
            UserInfoDefin.gallIcon, click = {
                refreshOrganHealthView(
                    organData.cholecyst.model,
                    binding.child.mGallbladder.viscera, UserInfoDefin.gallIcon, organData.cholecystListData
                )

            })

        binding.child.mBladder.setOrganStatus(
            requireContext(),
            getHealthStatus(organData.bladder.model),
            UserInfoDefin.bladderIcon, click = {
                refreshOrganHealthView(
                    organData.bladder.model,
                    binding.child.mBladder.viscera, UserInfoDefin.bladderIcon, organData.bladderListData
                )

            })
        binding.child.mPericardium.setOrganStatus(
            requireContext(),
            getHealthStatus(organData.pericardium.model),
            UserInfoDefin.pericardiumIcon, click = {
                refreshOrganHealthView(
                    organData.pericardium.model,
                    binding.child.mPericardium.viscera, UserInfoDefin.pericardiumIcon, organData.pericardiumListData
                )

            })

    }

    /**
     * Shows one organ in the shared detail view: icon and label from the status, text at 17sp in
     * the status color, then the organ's trend row. The status indexes UserInfoDefin.healthCol, so
     * it must stay within that array.
     */
    private fun refreshOrganHealthView(
        model: ReportBean.ChildStatus,
        viscera: String,
        organIcon: Array<Int>,
        organListData: List<ReportBean.ChildStatus>
    )
    {
        binding.child.mOrganView.setInfo(
            getHealthStatus(model),
            organIcon, viscera
        )
        binding.child.mOrganView.setTextStyle(
            17f,
            ContextCompat.getColor(
                requireContext(),
                UserInfoDefin.healthCol[getHealthStatus(model)]
            )
        )

        initOrganProgress(organListData)
    }

    /**
     * Maps a status to a display index: 0 for missing data (null, or sumNoEnough == -1), otherwise
     * idHealth + 1. For example, idHealth 0 gives 1 and idHealth 2 gives 3, which keeps 0 for the
     * no-data entry.
     */
    private fun getHealthStatus(bean: ReportBean.ChildStatus?): Int
    {
        return if ((bean == null) || (bean.sumNoEnough == -1))
        {
            0
        } else
        {
            bean.idHealth + 1
        }
    }

    /**
     * Returns a new mutable list of the non-null values, or an empty list when bean is null.
     */
    private fun getStatusInt(bean: ReportBean.OrganChild?):
            MutableList<ReportBean.ChildStatus>
    {
        return (
                if ((bean == null))
                    mutableListOf()
                else
                    bean.value.filterNotNull().toMutableList()
                )
    }

    /**
     * Fills the five count labels from the totals, passes the trend list to mDayStatus, then
     * labels its dates.
     */
    private fun initProgress(
        list: List<ReportBean.ChildStatus>,
        totals: List<ReportBean.totalBean>
    )
    {
        // maxIndex is the substring end for dates: 10 keeps "MM-dd", and 7 keeps "MM" for Year.
        val maxIndex = if ((index == ReportVm.ReportInfoType.Year)) 7 else 10
        var num0 = 0
        var num1 = 0
        var num2 = 0
        var num3 = 0
        var num5 = 0
        // Each result code fills one counter: 0 to 3 fill their own, and -1 fills the fifth label.
        // A repeated code keeps its last count, other codes are ignored, and missing codes stay 0.
        for (total in totals)
        {
            when (total.result)
            {
                0 -> num0 = total.count
                1 -> num1 = total.count
                2 -> num2 = total.count
                3 -> num3 = total.count
                -1 -> num5 = total.count

            }
        }
        setnum(num0, binding.numTv0)
        setnum(num1, binding.numTv1)
        setnum(num2, binding.numTv2)
        setnum(num3, binding.numTv3)
        setnum(num5, binding.numTv4)
        binding.mDayStatus.setData(list, maxIndex)
        // In demo mode the row's visibility is left as initView set it, so the demo month keeps
        // its fixed range instead.
        if (!isDemonstrate)
        {
            binding.mLinTime.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        }
        showHealthTrendTime(maxIndex, list, healthTimeTvArray)
    }

    /**
     * Same date handling as initProgress, but for the organ trend. Its date row is hidden when the
     * organ has no entries.
     */
    private fun initOrganProgress(list: List<ReportBean.ChildStatus>)
    {

        val maxIndex = if ((index == ReportVm.ReportInfoType.Year)) 7 else 10

        binding.child.mOrganStatus.setData(list, maxIndex, true)
        binding.child.mOrganHealthTime.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        showHealthTrendTime(maxIndex, list, organTimeTvArray)
    }

    /**
     * endIndex is the substring end, and createTime is cut from index 5. A "yyyy-MM-dd…" value
     * gives "MM-dd" for endIndex 10. Year uses 7, which gives "MM" plus the 月 suffix. Each
     * createTime used must be at least endIndex long, or substring throws.
     */
    private fun showHealthTrendTime(
        endIndex: Int,
        statusList: List<ReportBean.ChildStatus>,
        timeTvArray: ArrayList<TextView>
    )
    {
        // Labels are cleared first, so a shorter list doesn't leave dates from an earlier response
        // behind.
        for (txt in timeTvArray)
            txt.text = ""
        var company = ""
        if (index == ReportVm.ReportInfoType.Year)
            company = "月"
        if (statusList.isNotEmpty())
        {
            // With two or more entries, the first label gets the first entry's date and the last
            // label gets the last entry's date.
            if (statusList.size > 1)
            {
                val maxIndex = timeTvArray.size - 1
                for (i in timeTvArray.indices)
                {
                    if (i == 0)
                        timeTvArray[0].text =
                            "${statusList[0].createTime.substring(5, endIndex)}$company"
                    else if (i == timeTvArray.size - 1)
                        timeTvArray[maxIndex].text =
                            "${statusList[statusList.size - 1].createTime.substring(5, endIndex)}$company"
                    else
                    {
                        // Middle labels are filled only in the plain week view, by position: label
                        // i takes entry i. With 7 labels and 5 entries, labels 1 to 4 get entries
                        // 1 to 4. Label 5 throws IndexOutOfBoundsException, which is caught and
                        // printed, and label 6 has the last entry.
                        if (index == ReportVm.ReportInfoType.Week && !isNearMouth)
                        {
                            try
                            {
                                timeTvArray[i].text =
                                    "${statusList[i].createTime.substring(5, endIndex)}$company"
                            } catch (e: Exception)
                            {
                                e.printStackTrace()

                            }

                        }

                    }
                }
            } else
            {
                // A single entry puts the same date at both ends of the row.
                timeTvArray[0].text = "${statusList[0].createTime.substring(5, endIndex)}$company"
                timeTvArray[timeTvArray.size - 1].text =
                    "${statusList[0].createTime.substring(5, endIndex)}$company"
            }
        }


    }


    /**
     * Colors the dot drawable and sets it as the left drawable of textView.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun changeTopShape(
        col: Int,
        textView: TextView,
    )
    {
        val drawable =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_dot_481
            ) as GradientDrawable
        // mutate gives this drawable its own state, so setColor doesn't change other users of the
        // same resource.
        drawable.mutate()
        drawable.setColor(ContextCompat.getColor(requireContext(), col))
        // setCompoundDrawables uses the drawable's bounds as given, so the bounds must be set
        // first or it draws at zero size.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        textView.setCompoundDrawables(drawable, null, null, null)
    }

    fun setnum(num: Int, textView: TextView)
    {
        textView.text = num.toString()
    }

    /**
     * Fills the average texts and the status line with its five stars, and makes both the status
     * and the tips icon open tipDialog.
     */
    private fun setAnalysisInfo(body: RespBody<ReportBean>)
    {
        // A null sleep value shows as an empty time instead of "null".
        val time = if (body.data.analyse.sleep == null)
        {
            ""
        } else
        {
            body.data.analyse.sleep
        }
        //平均值
        binding.analysisTv1.text = "平均心率: ${body.data.analyse.hr}"
        binding.analysisTv2.text = "平均血氧: ${body.data.analyse.so}"
        binding.analysisTv3.text = "平均呼吸率: ${body.data.analyse.respiratory}"
        if (isX1X2)
        {
            binding.analysisTv4.visibility = View.GONE
        } else
        {
            binding.analysisTv4.text =
                "平均体温: ${CommonUtils.stringToDoubleOne(body.data.signData.temp.avg)}" + "°C"
        }
        binding.analysisTv5.text =
            "平均步数: ${body.data.analyse.exerciseStep}"
        binding.analysisTv6.text = "平均睡眠时间: $time"
        binding.analysisTv7.text =
            "平均血压: ${body.data.analyse.dbp}"

        binding.state.let {

            // The status is parsed as an Int and shifted by one to index the label and color
            // arrays, so status 1 uses index 2. Non-numeric text throws NumberFormatException.
            val i = Integer.parseInt(body.data.analyse.status)
            // An empty star string counts as 0 stars.
            val star = if (body.data.star.isEmpty())
            {
                0
            } else
            {
                Integer.valueOf(body.data.star)
            }
            val healthStatus = UserInfoDefin.getHealthArray(it.context)
            it.text = healthStatus[i + 1]
            it.setTextColor(ContextCompat.getColor(it.context, UserInfoDefin.healthCol[i + 1]))
            //添加五颗星
            it.append("\t")
            val stars = UserInfoDefin.getStarImage(it.context, i)
            stars.setBounds(0, 0, stars.minimumWidth, stars.minimumHeight)
            val starsNo = it.context.getDrawable(R.mipmap.icon_insufficient)
            starsNo?.setBounds(0, 0, starsNo.minimumWidth, starsNo.minimumHeight)
            // Each of the five positions appends a placeholder text with an image span over it. A
            // star count of 3 gives filled images at positions 1 to 3 and the insufficient image
            // at 4 and 5. Counts above 5 still show five filled stars.
            for (a in 1..5)
            {
                val string = SpannableString("custom${a}")
                val dr = if (star >= a)
                {
                    stars
                } else
                {
                    starsNo
                }
                string.setSpan(
                    if (dr == null)
                    {
                        null
                    } else
                    {
                        CenterImageSpan(
                            dr!!
                        )
                    },
                    0,
                    string.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                it.append(string)
            }
        }
        // Both the status text and the tips icon open the same lazily built dialog.
        binding.state.setOnClickListener {
            tipDialog.show()
        }
        binding.tipsIcon.setOnClickListener {
            tipDialog.show()
        }

    }

    /**
     * Built on first show from the infoLive value at that moment. Being lazy, it keeps that tip
     * text for later responses. Status 1 to 3 choose the health, sub-health and disease tips, and
     * anything else the no-data tip.
     */
    val tipDialog: HealthDialog by lazy {
        val json = mViewModel.infoLive.value!!
        val mStatus = Integer.parseInt(json.data.analyse.status)
        val mTip = when (mStatus)
        {
            1 -> getString(R.string.tip_health_data)
            2 -> getString(R.string.tip_subhealth_data)
            3 -> getString(R.string.tip_disease_data)
            else -> getString(R.string.tip_nodata_data)
        }
        HealthDialog(
            requireContext(),
            true,
            mTip
        ) { }
    }

    /**
     * Binding prompt shown for demo-mode taps, created once on first use.
     */
    val dialogBind: DialogTip by lazy {
        DialogTip(
            requireContext(),
            "需绑定星禾手表，才能查看",
            "去绑定"
        ) { }
    }


    /**
     * Opens the exception list for one measurement type with the user id, the period type and
     * mTime's current text. In demo mode it shows the binding dialog instead.
     */
    fun goExceptionActivity(exceptionType: Int)
    {
        if (isDemonstrate)
        {
            dialogBind.show()
            return
        }
        bundle.clear()
        bundle.putString("id", userId)

        bundle.putInt("timeType", index.reportType)
        bundle.putString(
            "time",
            binding.mTime.text.toString()
        )
        bundle.putInt("exceptionType", exceptionType)
        RouteManager.goAct(
            "/health/com/weltero/health/act/AllExceptionDataActivity", bundle
        )
    }


    /**
     * Turns a numeric string into its whole-number part by truncation, so "17.8" gives "17". Null
     * or empty input gives ""; non-numeric text throws NumberFormatException.
     */
    private fun string2IntStr(str: String?): String
    {
        if (str.isNullOrEmpty())
            return ""
        else
            return "${str.toDouble().toInt()}"
    }

    /**
     * Rounds to one decimal, half up: "36.55" gives "36.6" and "36.54" gives "36.5". Non-numeric
     * text throws NumberFormatException.
     */
    fun setavq(str: String): String
    {
        val big = BigDecimal(str)
        return big.setScale(1, BigDecimal.ROUND_HALF_UP).toString()
    }

    /**
     * Registers the three observers with this fragment as lifecycle owner.
     */
    override fun observer()
    {
        // Splits the high uric-acid readings into parallel value and time lists with matching
        // positions. It then opens the uric-acid exception screen with those lists and the user's
        // sex. A null data or high list sends two empty lists.
        mViewModel.exceptionUricAcidData.observe(this) {

            val tempArrayTime: ArrayList<String> = arrayListOf()
            val tempArray: ArrayList<String> = arrayListOf()

            it.data?.high?.forEach { high ->
                tempArray.add("${high.data}")
                tempArrayTime.add("${high.time}")

            }
            bundle.clear()
            bundle.putString("sex", sex)

            bundle.putString(
                BaseExceptionDataAct.exceptionKey,
                "尿酸异常数据"
            )
            bundle.putStringArrayList(
                BaseExceptionDataAct.exceptionList,
                tempArray
            )
            bundle.putStringArrayList(
                BaseExceptionDataAct.exceptionListTime,
                tempArrayTime
            )
            RouteManager.goAct(
                "/health/com/weltero/health/act/UricAcidExceptionAct",
                bundle
            )
        }

        // Redraws everything that depends on the report. A response without data shows a toast and
        // leaves the previous content on screen.
        mViewModel.infoLive.observe(this) { body ->
            if (body.data == null)
            {
                CommonToastUtils.showToast("无当前时间的数据")
                return@observe
            }
            user = body.data.user
            // Year trend lists pass through the fill functions before anything reads them, using
            // the demo variant in demo mode, and the result replaces healthTrend.
            if (index == ReportVm.ReportInfoType.Year)
            {
                if (isDemonstrate)
                {
                    body.data.healthTrend = body.data.fillDemoChildStatusList(
                        binding.mTime.text.toString(),
                        body.data.healthTrend
                    ).toMutableList()
                } else
                {

                    body.data.healthTrend = body.data.fillChildStatusList(
                        binding.mTime.text.toString(),
                        body.data.healthTrend
                    ).toMutableList()
                }
            }
            // Joins the non-empty history name, tumour and other fields with commas. Each one adds
            // a trailing comma, which is cut off below, so "A,B," becomes "A,B".
            val builder = StringBuilder()
            if (!body.data.user.historyName.isNullOrEmpty())
            {
                builder.append(body.data.user.historyName)
                builder.append(",")
            }
            if (!body.data.user.tumour.isNullOrEmpty())
            {
                builder.append(body.data.user.tumour)
                builder.append(",")
            }
            if (!body.data.user.other.isNullOrEmpty())
            {
                builder.append(body.data.user.other)
                builder.append(",")
            }
            var builderStr = builder.toString()
            if (builderStr.isNotEmpty())
            {
                var str = builder.toString()
                binding.mTvDis.text = str.substring(0, (str.length - 1))
            } else
            {
                binding.mTvDis.text = ""
            }
            // Runs after mTvDis has its text, because addClickableText appends to what is
            // displayed.
            addClickableText(binding.mTvDis)
            binding.mImage.setImageUser(
                requireContext(), body.data.user.avatarUrl
            )
            binding.mName.text = body.data.user.name
            // The sex code is parsed and used as a one-based index into the sex labels, so "1"
            // reads index 0; a value outside the array throws.
            val sex_array = UserInfoDefin.getSexArray(requireContext())
            val mSex =
                String.format(sex_array[Integer.parseInt(body.data.user.sex) - 1])
            // The label, not the raw code, decides the icon and the stored "1" or "2"; any label
            // other than "男" counts as "2".
            sex = if (mSex == "男")
            {
                binding.icMale.setImageResource(R.mipmap.ic_male_1)
                "1"
            } else
            {
                binding.icMale.setImageResource(R.mipmap.ic_female_1)
                "2"

            }
            val ageStr = String.format(
                getString(R.string.info_msg),
                "年龄",
                body.data.user.age
            )
            binding.mAge.text =
                Html.fromHtml(ageStr + "岁")
            // Height is shown with one decimal before "cm" is added.
            val heightValue = String.format("%.1f", body.data.user.height)
            val heightStr =
                String.format(
                    getString(R.string.info_msg),
                    "身高",
                    heightValue + "cm"
                )
            binding.mHeight.text =
                Html.fromHtml(heightStr)
            val weightStr =
                String.format(
                    getString(R.string.info_msg),
                    "体重",
                    "${body.data.user.weight}kg"
                )
            binding.mWeight.text =
                Html.fromHtml(weightStr)


            // setAnalysisInfo reads analyse without a null check, so it needs analyse to be
            // present.
            setAnalysisInfo(body)
            //分析
            val anaList = arrayListOf<MyReportBean>()
            // Sections are added in a fixed order, and each `!!` requires its list to be non-null.
            // An empty list still produces a card, with setAnaList's default healthy text.
            anaList.add(
                setAnaList(
                    body.data.analysis.TcmAnalysis!!,
                    "中医分析"
                )
            )
            anaList.add(
                setAnaList(
                    body.data.analysis.tcm!!,
                    "中医养生指导"
                )
            )
            anaList.add(
                setAnaList(
                    body.data.analysis.WmAnalysis!!,
                    "西医分析"
                )
            )
            val wmAnalysis = body.data.analysis.WmAnalysis
            // The western guidance section appears only when the western analysis has entries, so
            // the list holds seven or eight cards.
            if (wmAnalysis!!.isNotEmpty())
                anaList.add(setAnaList(body.data.analysis.wm!!, "西医指导"))
            anaList.add(
                setAnaList(
                    body.data.analysis.diet!!,
                    "饮食指导"
                )
            )
            anaList.add(
                setAnaList(
                    body.data.analysis.exercise!!,
                    "运动指导"
                )
            )
            // A null or empty sleep list becomes an empty list, so the sleep card is still present
            // with the default text.
            val sleepList = body.data.analysis.sleep
            if (!sleepList.isNullOrEmpty())
            {
                anaList.add(setAnaList(sleepList, "睡眠方案建议"))
            } else
            {
                anaList.add(setAnaList(mutableListOf(), "睡眠方案建议"))
            }
            anaList.add(
                setAnaList(
                    body.data.analysis.nutrition!!,
                    "营养处方建议"
                )
            )
            // setNewInstance replaces the adapter's whole list with these cards.
            mAnasylsAdapter.setNewInstance(anaList)
            //图表数据
            val statistical = body.data.statistical
            // list is shared with initBarChart and the x-axis formatter, so it is cleared and
            // rebuilt before the chart is redrawn.
            list.clear()
            if (statistical != null)
            {
                // Only entries with start_time > 0 become bars. x is the position in list, and
                // the entry data is start_time, later read by the x-axis formatter.
                for (tical in statistical)
                {
                    if (tical.start_time > 0)
                        list.add(
                            BarEntry(
                                list.size.toFloat(),
                                floatArrayOf(tical.min.toFloat(), tical.max.toFloat()),
                                tical.start_time
                            )
                        )
                }
            }
            // Redraws from the new list; when the list is empty, the chart keeps only its no-data
            // text.
            initBarChart()
            //基础测量
            //日间
            binding.sleepMeasure.mDayAll.text =
                body.data.statistical!![0].count.toString()
            // Index 0 holds the day figures, 1 the night figures and 2 the totals. The `!!` and
            // index [2] need at least three entries, or this throws.
            binding.sleepMeasure.DayMAx.text =
                "最大值${body.data.statistical!![0].max}"
            binding.sleepMeasure.DayMin.text =
                "最小值${body.data.statistical!![0].min}"
            binding.sleepMeasure.DayMin.text =
                "最小值${body.data.statistical!![0].min}"
            // The start times are in seconds, and multiplying by 1000 gives milliseconds, so
            // 86,400 s becomes 86,400,000 ms before MM-dd formatting.
            val millstime = 1000L
            binding.sleepMeasure.mDayMaxTime.text =
                RxTimeTool.milliseconds2String(
                    body.data.statistical!![0].maxStartTime * millstime,
                    SimpleDateFormat("MM-dd")
                )
            binding.sleepMeasure.mDayMinTime.text =
                RxTimeTool.milliseconds2String(
                    body.data.statistical!![0].minStartTime * millstime,
                    SimpleDateFormat("MM-dd")
                )
            //夜间
            binding.sleepMeasure.mNightAll.text =
                body.data.statistical!![1].count.toString()
            binding.sleepMeasure.NightMAx.text =
                "最大值${body.data.statistical!![1].max}"
            binding.sleepMeasure.NightMin.text =
                "最小值${body.data.statistical!![1].min}"
            binding.sleepMeasure.mNightMax.text =
                RxTimeTool.milliseconds2String(
                    body.data.statistical!![1].maxStartTime * millstime,
                    SimpleDateFormat("MM-dd")
                )
            binding.sleepMeasure.mNightMin.text =
                RxTimeTool.milliseconds2String(
                    body.data.statistical!![1].minStartTime * millstime,
                    SimpleDateFormat("MM-dd")
                )
            //共测量
            binding.sleepMeasure.mAllMeasure.text =
                "共测量${body.data.statistical!![2].count}次"
            binding.sleepMeasure.mEffMeasure.text =
                "有效测量${body.data.statistical!![2].validCount}次"


            setStatus(body)


            //量化统计
            initProgress(body.data.healthTrend, body.data.healthTotal)
            // Builds the vitals grid cells in display order. Each cell gets a title, then the avg,
            // min, max and count values, an extra text (only the step cell fills it) and an icon.
            val signData = body.data.signData
            val infoList = arrayListOf<ReportBean.HrInfo>()
            //心率
            infoList.add(
                ReportBean.HrInfo(
                    "心率",
                    signData.hr.avg,
                    signData.hr.min,
                    signData.hr.max,
                    signData.hr.count,
                    "",
                    R.mipmap.xl_small
                )
            )
            infoList.add(
                ReportBean.HrInfo(
                    "血氧",
                    signData.so.avg,
                    signData.so.min,
                    signData.so.max,
                    signData.so.count,
                    "",
                    R.mipmap.xy_small
                )
            )
            // Respiratory values are reduced to whole numbers through string2IntStr; an empty
            // value stays empty.
            infoList.add(
                ReportBean.HrInfo(
                    "呼吸率",
                    string2IntStr(signData.respiratory.avg),
                    string2IntStr(signData.respiratory.min),
                    string2IntStr(signData.respiratory.max),
                    string2IntStr(signData.respiratory.count),
                    "",
                    R.mipmap.hxl_small
                )
            )
            // Temperature is shown unless the device flag is set outside demo mode, and its
            // average is rounded to one decimal by setavq.
            if (!isX1X2 || isDemonstrate)
            {
                infoList.add(
                    ReportBean.HrInfo(
                        "体温",
                        setavq(signData.temp.avg),
                        signData.temp.min,
                        signData.temp.max,
                        signData.temp.count,
                        "",
                        R.mipmap.tw_small
                    )
                )
            }
            infoList.add(
                ReportBean.HrInfo(
                    "运动",
                    signData.stepData.avg,
                    signData.stepData.min,
                    signData.stepData.max,
                    signData.stepData.count,
                    signData.step.step,
                    R.mipmap.step_small
                )
            )
            // The sleep cell passes empty avg, min and max and fills the named sleep fields
            // instead.
            infoList.add(
                ReportBean.HrInfo(
                    "睡眠",
                    "",
                    "",
                    "",
                    signData.sleep.count,
                    "",
                    R.mipmap.ic_report_sleep,
                    avgLight = signData.sleep.avgLight,
                    maxTime = signData.sleep.maxTime,
                    avgTime = signData.sleep.avgTime,
                    minTime = signData.sleep.minTime,
                    avgDeep = signData.sleep.avgDeep

                )
            )
            infoList.add(
                ReportBean.HrInfo(
                    "血压",
                    signData.dbp.avg,
                    signData.dbp.min,
                    signData.dbp.max,
                    signData.dbp.count,
                    "",
                    R.mipmap.xya_small
                )
            )
            infoList.add(
                ReportBean.HrInfo(
                    "血糖",
                    signData.bloodSugar.avg,
                    signData.bloodSugar.min,
                    signData.bloodSugar.max,
                    signData.bloodSugar.count,
                    "", R.mipmap.xt_small
                )
            )
            // Without uric-acid data the cell still appears, showing zeros.
            if (signData.uricAcid == null)
            {
                infoList.add(
                    ReportBean.HrInfo(
                        "尿酸",
                        "0",
                        "0",
                        "0",
                        "0",
                        "", R.mipmap.ic_uric_acid_small
                    )
                )
            } else
            {
                infoList.add(
                    ReportBean.HrInfo(
                        "尿酸",
                        signData.uricAcid.avg,
                        signData.uricAcid.min,
                        signData.uricAcid.max,
                        signData.uricAcid.count,
                        "", R.mipmap.ic_uric_acid_small
                    )
                )
            }

            infoAdapter.setNewInstance(infoList)
        }







        // Builds one card per measurement from the averages response. Each card's listNum and
        // listName are parallel, so count k belongs to label k and both must be added in the same
        // order.
        mViewModel.avgLive.observe(this) { body ->
            val list = arrayListOf<com.weltero.common.model.ReportBean>()
            val heart = com.weltero.common.model.ReportBean()
            heart.title = "心率"
            heart.count = body.data.hrMean.count
            heart.listNum.add(body.data.hrMean.normal)
            heart.listNum.add(body.data.hrMean.bradycardia)
            heart.listNum.add(body.data.hrMean.tachycardia)
            heart.listName.add("正常")
            heart.listName.add("心动过缓")
            heart.listName.add("心动过速")
            list.add(heart)
            val blood = com.weltero.common.model.ReportBean()
            blood.title = "血氧"
            blood.count = body.data.soMean.count
            blood.listNum.add(body.data.soMean.normal)
            blood.listNum.add(body.data.soMean.deficiency)
            blood.listNum.add(body.data.soMean.hyoxemia)
            blood.listName.add("正常")
            blood.listName.add("供氧不足")
            blood.listName.add("低血氧")
            list.add(blood)
            val blood1 = com.weltero.common.model.ReportBean()
            blood1.title = "呼吸率"
            blood1.count = body.data.respiratoryMean.count
            blood1.listNum.add(body.data.respiratoryMean.normal)
            blood1.listNum.add(body.data.respiratoryMean.oligopnea)
            blood1.listNum.add(body.data.respiratoryMean.tachypnea)
            blood1.listName.add("正常")
            blood1.listName.add("呼吸过缓")
            blood1.listName.add("呼吸过速")
            list.add(blood1)
            // The temperature card follows the same device rule as the grid and has five bands.
            if (!isX1X2 || isDemonstrate)
            {
                val bloodTemperature = com.weltero.common.model.ReportBean()
                bloodTemperature.title = "体温"
                bloodTemperature.count = body.data.tempMean.count
                bloodTemperature.listNum.add(body.data.tempMean.normal)
                bloodTemperature.listNum.add(body.data.tempMean.centre)
                bloodTemperature.listNum.add(body.data.tempMean.low)
                bloodTemperature.listNum.add(body.data.tempMean.tall)
                bloodTemperature.listNum.add(body.data.tempMean.ultrahyperpyexia)
                bloodTemperature.listName.add("正常")
                bloodTemperature.listName.add("中热")
                bloodTemperature.listName.add("低热")
                bloodTemperature.listName.add("高热")
                bloodTemperature.listName.add("超高热")
                list.add(bloodTemperature)
            }
            val bloodPressure = com.weltero.common.model.ReportBean()
            bloodPressure.title = "血压"
            bloodPressure.count = body.data.dbMean.count
            bloodPressure.listNum.add(body.data.dbMean.normal)
            bloodPressure.listNum.add(body.data.dbMean.hypotension)
            bloodPressure.listNum.add(body.data.dbMean.first)
            bloodPressure.listNum.add(body.data.dbMean.two)
            bloodPressure.listNum.add(body.data.dbMean.three)
            bloodPressure.listName.add("正常")
            bloodPressure.listName.add("低血压")
            bloodPressure.listName.add("一级高血压")
            bloodPressure.listName.add("二级高血压")
            bloodPressure.listName.add("三级高血压")
            list.add(bloodPressure)
            // A count of 0 gives a placeholder card with three zero counts, so the blood sugar
            // card is always present.
            if (body.data.bloodsugar.count != 0)
            {
                val bloodSugar = com.weltero.common.model.ReportBean()
                bloodSugar.title = "血糖"
                bloodSugar.count = body.data.bloodsugar.count
                bloodSugar.listNum.add(body.data.bloodsugar.bloodsugarNormal)
                bloodSugar.listNum.add(body.data.bloodsugar.bloodsugarHigh)
                bloodSugar.listNum.add(body.data.bloodsugar.bloodsugarLow)
                bloodSugar.listName.add("正常")
                bloodSugar.listName.add("血糖过高")
                bloodSugar.listName.add("血糖过低")
                list.add(bloodSugar)
            } else
            {
                //默认设置

                val bloodSugar = com.weltero.common.model.ReportBean()
                bloodSugar.title = "血糖"
                bloodSugar.count = 0
                bloodSugar.listNum.add(0)
                bloodSugar.listNum.add(0)
                bloodSugar.listNum.add(0)
                bloodSugar.listName.add("正常")
                bloodSugar.listName.add("血糖过高")
                bloodSugar.listName.add("血糖过低")
                list.add(bloodSugar)
            }
            // A missing uric-acid block gives a card with two zero counts.
            if (body.data.uricAcid == null)
            {
                val bloodSugar = com.weltero.common.model.ReportBean()
                bloodSugar.title = "尿酸"
                bloodSugar.count = 0
                bloodSugar.listNum.add(0)
                bloodSugar.listNum.add(0)
                bloodSugar.listName.add("正常")
                bloodSugar.listName.add("高尿酸")
                list.add(bloodSugar)
            } else
            {

                val uricAcid = com.weltero.common.model.ReportBean()
                uricAcid.title = "尿酸"
                uricAcid.count = body.data.uricAcid.count
                uricAcid.listNum.add(body.data.uricAcid.normal)
                uricAcid.listNum.add(body.data.uricAcid.high)
                uricAcid.listName.add("正常")
                uricAcid.listName.add("高尿酸")
                list.add(uricAcid)
            }


            // The listener is set again on each response and captures that response's list, so a
            // position maps to the cards currently shown.
            mAdapter.setNewInstance(list)
            mAdapter.addChildClickViewIds(R.id.tvInto)
            // Dispatches on the card title, so these strings must match the titles set above. The
            // "血糖" title has no branch, so its button does nothing.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->

                when (list[position].title)
                {
                    "心率" ->
                    {
                        goExceptionActivity(Const.xlHeartRate)
                    }
                    "血压" ->
                    {
                        goExceptionActivity(Const.xyBloodPressure)
                    }
                    "血氧" ->
                    {
                        goExceptionActivity(Const.xyBloodOxygen)
                    }
                    "呼吸率" ->
                    {
                        goExceptionActivity(Const.hxlBreathingRate)
                    }
                    "体温" ->
                    {
                        goExceptionActivity(Const.twTemperature)
                    }

                    "尿酸" ->
                    {
                        // Demo mode tries each host activity's binding dialog. The cast that
                        // doesn't match throws and is printed, and the click stops there.
                        if (isDemonstrate)
                        {
                            try
                            {
                                (requireActivity() as HealthReportAct).dialogBind.show()

                            } catch (e: Exception)
                            {
                                e.printStackTrace()
                            }
                            try
                            {
                                (requireActivity() as HealthEstimateActivity).dialogBind.show()

                            } catch (e: Exception)
                            {
                                e.printStackTrace()
                            }

                            return@setOnItemChildClickListener
                        }
                        // The period code sent with the request is "2" for Week, "3" for Month,
                        // "4" for Year and "1" for anything else.
                        val exceptionType = if (index == ReportVm.ReportInfoType.Week)
                        {
                            "2"

                        } else if (index == ReportVm.ReportInfoType.Month)
                        {
                            "3"
                        } else if (index == ReportVm.ReportInfoType.Year)
                        {
                            "4"
                        } else
                        {
                            "1"
                        }
                        mViewModel.getWatchAbnormalDataUricAcid(
                            userId,
                            exceptionType,
                            binding.mTime.text.toString(), "9"
                        )
                    }
                }
            }


        }


    }


    /**
     * Builds one analysis card. An empty list gives the fixed healthy text; otherwise the text
     * layout depends on the section name.
     */
    private fun setAnaList(
        data: MutableList<ReportBean.Content>,
        name: String
    ): MyReportBean
    {
        val info = MyReportBean()
        val contentBuilder = StringBuffer()
        info.name = name

        if (data.isEmpty())
        {
            info.content = "身体健康，请继续保持"
        } else
        {
            // Western analysis is written in two passes: first every entry whose dictName isn't
            // "考虑症状", then those entries, so the symptom part always comes last. This branch uses
            // its own buffer, and the result is trimmed.
            if (info.name == "西医分析")
            {
                val contentBuilder = StringBuffer()
                for (da in data)
                {
                    if (da.dictName == "考虑症状")
                    {
                    } else
                    {
                        val content = String.format(
                            getString(R.string.analysis_desc),
                            da.dictName,
                            da.name
                        )
                        contentBuilder.append(content)
                        contentBuilder.append("\n")
                        val agree = String.format(
                            getString(R.string.analysis_name),
                            da.name
                        )
                        contentBuilder.append(agree)
                        contentBuilder.append("\n")
                        contentBuilder.append(da.content)
                        contentBuilder.append("\n")
                    }
                }
                for (da in data)
                {
                    if (da.dictName == "考虑症状")
                    {
                        val agree = String.format(
                            getString(R.string.analysis_agree),
                            da.dictName + da.name + "？"
                        )
                        contentBuilder.append(agree)
                        contentBuilder.append("\n")
                        contentBuilder.append(da.content)
                        contentBuilder.append("\n")
                    }
                }
                info.content = contentBuilder.toString().trim()

            } else if (info.name == "中医分析")
            {
                // Traditional analysis writes dictName, then content, on separate lines. The
                // result isn't trimmed, so it ends with a newline.
                for (da in data)
                {
                    contentBuilder.append(da.dictName)
                    contentBuilder.append("\n")
                    contentBuilder.append(da.content)
                    contentBuilder.append("\n")
                }
                info.content = contentBuilder.toString()

            } else if (info.name == "中医养生指导")
            {
                // Guidance writes name, dictName and content separated by the literal "</br>"
                // text, with a newline only after each entry.
                for (da in data)
                {
                    contentBuilder.append(da.name)
                    contentBuilder.append("</br>")
                    contentBuilder.append(da.dictName)
                    contentBuilder.append("</br>")
                    contentBuilder.append(da.content)
                    contentBuilder.append("\n")
                }
                info.content = contentBuilder.toString().trim()
            } else
            {
                // Every other section writes a name line and a content line per entry, trimmed.
                for (da in data)
                {
                    contentBuilder.append(da.name)
                    contentBuilder.append("\n")
                    contentBuilder.append(da.content)
                    contentBuilder.append("\n")
                }
                info.content = contentBuilder.toString().trim()
            }
        }



        return info
    }

    /**
     * 日间、夜间、共测
     *
     */

    fun setSleepBg(
        col: Int,
        textView: TextView,
    )
    {
        // Uses the same mutate, color and bounds steps as changeTopShape, with the status shape,
        // for m1 and m2.
        val drawable =
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.shape_status
            ) as GradientDrawable
        drawable.mutate()
        drawable.setColor(ContextCompat.getColor(requireContext(), col))
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        textView.setCompoundDrawables(drawable, null, null, null)

    }

    /**
     * Bar entries for the chart. x is the position in the list, the two stacked values are min and
     * max, and data holds start_time in seconds for the x-axis labels.
     */
    var list: MutableList<BarEntry> = arrayListOf()


    /**
     * Clears the chart and reapplies the no-data text and the marker colors. With no entries it
     * stops there; otherwise it builds a stacked data set and styles the axes.
     */
    private fun initBarChart()
    {
        binding.mBar.clear()
        binding.mBar.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBar.setNoDataTextColor(
            ContextCompat.getColor(requireContext(), R.color.col_455)
        )
        setSleepBg(R.color.col_5a5, binding.m1)
        setSleepBg(R.color.col_b1b, binding.m2)
        if (list.isEmpty())
            return
        val set = BarDataSet(list, "")
        set.stackLabels = arrayOf("", "")
        set.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_455)
        // Two colors, one per stacked value, applied in the same order as each entry's min and
        // max.
        set.setColors(
            *intArrayOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_b1b
                ),
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_5a5
                )
            ))
        val data = BarData(set)
        // Bar width is in x-axis units, so each bar takes a fifth of the one-unit gap between
        // positions.
        data.barWidth = 0.2f
        binding.mBar.data = data
        // A horizontal scale of 1.1 zooms in slightly, so with dragging on and pinch-scaling off,
        // the chart can be panned sideways.
        val matrix = Matrix()
        matrix.postScale(1.1f, 1f)
        binding.mBar.viewPortHandler.refresh(matrix, binding.mBar, false)
        binding.mBar.setBackgroundColor(Color.WHITE)
        binding.mBar.description.isEnabled = false
        //不显示图例
        binding.mBar.legend.isEnabled = false
        binding.mBar.setTouchEnabled(true)
        binding.mBar.isDragEnabled = true
        binding.mBar.setScaleEnabled(false)
        binding.mBar.setLayerType(
            View.LAYER_TYPE_SOFTWARE,
            null
        )
        binding.mBar.axisRight
            .isEnabled = false    //右侧YY轴不可用

        val xAxis = binding.mBar.xAxis
        xAxis.granularity = 1f
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        xAxis.isEnabled = true//是否开启X轴

        xAxis.setDrawGridLines(false)//是否绘制网格线 false
        xAxis.setDrawAxisLine(true)//是否绘制轴线
        xAxis.axisLineDashedLine =
            DashPathEffect(
                floatArrayOf(5f, 5f),
                0f
            )//设置X轴虚线的间隔
        xAxis.position =
            XAxis.XAxisPosition.BOTTOM//设置x轴位置
        // Turns an x value back into a list position and formats that entry's start_time (seconds
        // × 1000) as MM-dd. Positions outside the list get an empty label, and granularity 1 keeps
        // labels on whole positions.
        xAxis.valueFormatter =
            IAxisValueFormatter { value, axis ->
                val index = value.toInt()
                val format = SimpleDateFormat("MM-dd")
                if (index in list.indices)
                    RxTimeTool.milliseconds2String(
                        list[index].data.toString().toLong() * 1000,
                        format
                    )
                else
                {
                    ""

                }

            }
        val leftAxis = binding.mBar.axisLeft
        leftAxis.gridDashedLine =
            DashPathEffect(
                floatArrayOf(5f, 5f),
                0f
            )//设置虚线的间隔
        // The left axis starts at 0, so bars are measured from zero.
        leftAxis.axisMinimum = 0f
        leftAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        leftAxis.setDrawGridLines(true)//绘制网格线
        leftAxis.setDrawZeroLine(false)//不绘制0网格线
        leftAxis.setDrawAxisLine(false)//不绘制轴线

    }

    /**
     * Adapters are created on first access and reused across responses, and setNewInstance swaps
     * their contents.
     */
    private val infoAdapter: DayReportInfoAdapter by lazy {
        DayReportInfoAdapter()
    }
    val mAnasylsAdapter: ReportInfoAdapter by lazy { ReportInfoAdapter() }
    val mAdapter: ReportAnalysisAdapter by lazy {
        ReportAnalysisAdapter()
    }
    /**
     * Inflated on first access. setLayout returns its root, so all code here works on the same
     * views.
     */
    val binding: FragWeekReportBinding by lazy {
        FragWeekReportBinding.inflate(layoutInflater)
    }

    /**
     * Analysis cards expand and collapse in place.
     */
    private fun initAnysisRecycle()
    {
        binding.mRecycle1.adapter = mAnasylsAdapter
        binding.mRecycle1.addItemDecoration(RecycleItem(requireContext(), 30))
        binding.mRecycle1.layoutManager = LinearLayoutManager(requireContext())
        mAnasylsAdapter.addChildClickViewIds(R.id.mExpans)
        mAnasylsAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as MyReportBean
            val tv = view.tag as TextView
            // The clicked view's tag must hold the content TextView. A 3-line limit means the card
            // is collapsed, so the tap sets isLaunch true; any other limit sets it false. The row
            // is then redrawn.
            item.isLaunch = tv.maxLines == 3
            mAnasylsAdapter.notifyItemChanged(position)
        }

    }

    val popWindow: PopWindowUserInfo by lazy {

        PopWindowUserInfo()

    }

    /**
     * Maps week start dates to end dates from weekMonday, in insertion order, oldest first. It is
     * read by the week picker and by share.
     */
    var mapWeek = linkedMapOf<String, String>()
    /**
     * Period type, replaced in initData from the arguments; Day is only the starting value.
     */
    var index: ReportVm.ReportInfoType = ReportVm.ReportInfoType.Day
    var userId = ""


    /**
     * Builds a share title and a link from the encrypted user id and mTime's text, then hands them
     * to WxUtils. Nothing happens while user is null.
     */
    fun share()
    {
        if (user != null)
        {
            //分享的目标Id
            val aesId = AESCrypt.encrypt(user!!.id.toString())
            //周的名称
            val time = binding.mTime.text.toString()
            var webSite = ""
            var title = ""
            var shareTitle = ""
            // Estimate mode uses the weekly path with mTime and its mapWeek value.
            if (isEstimate)
            {
                if (isNearMouth)
                {
                    title = "${user!!.name}近30天健康评估"
                    webSite =
                        "https://report.example/app/shareApi/reportWeekly/$aesId/$time/${mapWeek[time]}"
                    shareTitle = "近30天健康评估分享"
                } else
                {
                    title = "${user!!.name}近7天健康评估"
                    webSite =
                        "https://report.example/app/shareApi/reportWeekly/$aesId/$time/${mapWeek[time]}"
                    shareTitle = "近7天健康评估分享"
                }
            } else
            {

                when (index)
                {
                    ReportVm.ReportInfoType.Week ->
                    {
                        //周
                        title = "${user!!.name}周健康状态趋势"
                        // The week text "S至E" is split on "至" and rejoined as "S/E", with spaces
                        // trimmed from the start part.
                        val split = time.split("至")
                        var tempTime = ""
                        if (split.isNotEmpty())
                        {
                            tempTime = "${split[0].trim()}/${split[1]}"
                        }
                        webSite = "https://report.example/app/shareApi/reportWeekly/$aesId/$tempTime"
                        shareTitle = "周报分享"
                    }
                    ReportVm.ReportInfoType.Month ->
                    {

                        //月
                        title = "${user!!.name}月健康状态趋势"
                        webSite = "https://report.example/app/shareApi/reportMonthly/$aesId/$time"
                        shareTitle = "月报分享"
                    }
                    ReportVm.ReportInfoType.Year ->
                    {
                        //年
                        title = "${user!!.name}本年健康状态趋势"
                        webSite = "https://report.example/app/shareApi/reportYear/$aesId/$time"
                        shareTitle = "年报分享"
                    }
                    else ->
                    {

                    }

                }
            }
            Log.e("mTag:aesId=", aesId)
            Log.e("mTag:shareTitle=", shareTitle)
            Log.e("mTag:title=", title)
            Log.e("mTag:url=", webSite)
            Log.e("mTag:time=", time)
            if (mapWeek[time] != null)
            {
                Log.e("mTag:mapWeek[time]=", mapWeek[time]!!)
            }

            WxUtils.shareWebPage(
                shareTitle,
                title,
                requireContext(),
                webSite
            )
        }

    }

    /**
     * Month selector: a chosen date replaces mTime and mouthDate and repeats both requests for
     * that month.
     */
    val timeMonthSelect: TimeSelect by lazy {

        TimeSelect(requireContext()) { date ->
            binding.mTime.text = date
            mouthDate = date
            mViewModel.getReportInfoNeW(index, date, userId, isDemonstrate)
            mViewModel.getReportAvgNew(index.reportType, date, userId, isDemonstrate)
        }

    }
    /**
     * Last chosen text per period. weekDate and mouthDate are also written by the pickers.
     */
    var dayDate: String = ""
    var weekDate: String = ""
    var mouthDate: String = ""
    var yearDate: String = ""


    /**
     * Its callback does nothing; initData only sets its day and month visibility and its end date.
     */
    val timSelect: TimeSelect by lazy {

        TimeSelect(requireContext()) { }

    }

    /**
     * Year selector, with the same flow as the month selector but storing yearDate.
     */
    val timeYearSelect: TimeSelect by lazy {

        TimeSelect(requireContext()) { date ->
            binding.mTime.text = date
            yearDate = date
            mViewModel.getReportInfoNeW(index, date, userId, isDemonstrate)
            mViewModel.getReportAvgNew(index.reportType, date, userId, isDemonstrate)
        }

    }

    /**
     * Sets the starting date strings, wires mTime's click to the picker for the current period,
     * then builds the week sheet.
     */
    private fun initTimeSelect()
    {
        //默认显示当前时间
        val currentDay = Date()
        val mDate = TimeUtils.date2String(currentDay, "yyyy-MM-dd")
        dayDate = mDate
        weekDate = com.weltero.common.TimeUtils.previousWeekDateRange
        mouthDate = TimeUtils.date2String(currentDay, "yyyy-MM")
        val cal: Calendar = Calendar.getInstance()
        when (index)
        {
            ReportVm.ReportInfoType.Week ->
            {
                // Week shows the previous week range from TimeUtils, replacing any earlier text in
                // mTime. Month and Year only read back mTime's current text.
                binding.mTime.text = weekDate
            }
            ReportVm.ReportInfoType.Month ->
            {

                mouthDate = binding.mTime.text.toString()
            }
            ReportVm.ReportInfoType.Year ->
            {
                yearDate = binding.mTime.text.toString()

            }
            else ->
            {
            }
        }
        // Week opens the bottom sheet, while Month and Year pass the tapped view and their format
        // to the matching selector.
        binding.mTime.setOnClickListener {
            when (index)
            {
                ReportVm.ReportInfoType.Week ->
                {
                    bottomSheetDialog?.show()
                }
                ReportVm.ReportInfoType.Month ->
                {
                    timeMonthSelect.selectTimeWithYearMonth(
                        it,
                        "yyyy-MM"
                    )
                }
                ReportVm.ReportInfoType.Year ->
                {

                    timeYearSelect.selectTimeWithYear(
                        it,
                        "yyyy"
                    )
                }
                else ->
                {

                }
            }


        }
        initBottomDialog()
    }

    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Creates the week sheet once; later calls leave it unchanged.
     */
    fun initBottomDialog()
    {
        if (bottomSheetDialog == null)
        {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            val bottomSheetView: View = LayoutInflater.from(
                context
            ).inflate(R.layout.bottom_sheet_layout, null)
            bottomSheetDialog!!.setContentView(bottomSheetView)

            // 设置 WheelView
            val wheelView: WheelView = bottomSheetView.findViewById(R.id.wheelView)
            wheelView.setCyclic(false)
            // The wheel lists the weeks from buildWeekLower26, newest first, without wrapping
            // around.
            wheelView.setAdapter(ArrayWheelAdapter(buildWeekLower26()))

            val screenHeightInPixels: Int = this.resources.displayMetrics.heightPixels
            // The peek height is 60% of the screen height, so a 2,000-pixel screen gives 1,200.
            val peekHeightInPixels = (screenHeightInPixels * 0.6).toInt()
            bottomSheetDialog!!.behavior.peekHeight = peekHeightInPixels // 设置初始高度为屏幕高度的60%
            bottomSheetDialog!!.behavior.isHideable = false // 不允许隐藏
            bottomSheetDialog!!.behavior.state = BottomSheetBehavior.STATE_EXPANDED // 设置展开状态

            val cancelButton: TextView = bottomSheetView.findViewById(R.id.cancel_button)
            val confirmButton: TextView = bottomSheetView.findViewById(R.id.confirm_button)

            cancelButton.setOnClickListener { bottomSheetDialog!!.dismiss() }
            // Confirm takes the wheel's current item, such as "S至E", writes it to mTime and
            // weekDate, and requests that week.
            confirmButton.setOnClickListener {
                val selectedItem: String = wheelView.adapter
                    .getItem(
                        wheelView.currentItem
                    ).toString()
                binding.mTime.text = selectedItem

                weekDate = binding.mTime.text.toString()
                mViewModel.getReportInfoNeW(index, binding.mTime.text.toString(), userId, isDemonstrate)
                mViewModel.getReportAvgNew(
                    index.reportType,
                    binding.mTime.text.toString(), userId, isDemonstrate
                )
                bottomSheetDialog!!.dismiss()
            }
        }
    }

    /**
     * Returns the current time minus i days: i = 0 gives now, and i = 7 gives the same time a week
     * ago.
     */
    private fun getDateAdd(i: Int): Date
    {

        val calendar1: Calendar = Calendar.getInstance()

        calendar1.add(Calendar.DAY_OF_MONTH, -i)

        return calendar1.getTime()
    }


    /**
     * Builds the demo month range from mTime's "yyyy-MM" text: the start is "MM-01" and the end is
     * "MM-" plus the month's last day, for example "02-01" and "02-29" in a leap year. Text that
     * doesn't parse throws ParseException.
     */
    fun setDemoMoth()
    {
        val mCalendar = Calendar.getInstance()
        mCalendar.time = SimpleDateFormat("yyyy-MM").parse(binding.mTime.text.toString()) as Date
        //当前要查询月份的日历
        val selectMonth = mCalendar[Calendar.MONTH] + 1
        val lastDay = mCalendar.getActualMaximum(Calendar.DATE)
        val mMonth = if (selectMonth < 10)
        {
            "0$selectMonth"
        } else
        {
            selectMonth.toString()
        }
        val lastStr = if (lastDay < 10)
        {
            "0$lastDay"
        } else
        {
            lastDay.toString()
        }
        binding.tvStart.text = "$mMonth-01"
        binding.tvEnd.text = "$mMonth-$lastStr"
    }

    /**
     * Lists Monday-to-Sunday weeks from one year back up to the last week that has already ended.
     * Each entry reads "yyyy-MM-dd至yyyy-MM-dd", and the list runs newest first.
     */
    fun buildWeekLower26(): MutableList<String>
    {
        val startCalendar = Calendar.getInstance()
        startCalendar.setFirstDayOfWeek(Calendar.MONDAY)
        startCalendar.add(Calendar.YEAR, -1) // 当前年份减去一年

        val endCalendar = Calendar.getInstance()
        val weekLower26List: MutableList<String> = ArrayList()

        val calendar = startCalendar.clone() as Calendar
        // With Monday as the first day of the week, setting DAY_OF_WEEK moves to the Monday of the
        // week one year back.
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY

        while (calendar.before(endCalendar))
        {
            val calendarClone = calendar.clone() as Calendar
            // The clone keeps Monday as its first day, so SUNDAY gives the end of the same week.
            calendarClone[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY

            // The current week's Sunday is still ahead, so that week is left out.
            if (calendarClone.after(Calendar.getInstance()))
            {
                // 结束日期是在当前日期之后的，退出循环
                break
            }
            weekLower26List.add(
                SimpleDateFormat("yyyy-MM-dd").format(calendar.time)
                    + "至"
                    + SimpleDateFormat("yyyy-MM-dd").format(calendarClone.time)
            )

            calendar.add(Calendar.WEEK_OF_YEAR, 1) // 增加一周
        }

        // Reversed so the most recent week is item 0 in the wheel.
        weekLower26List.reverse() // 反转列表以获取倒序
        return weekLower26List
    }


    /**
     * Assigned by selectOption; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mWeekPickerView: OptionsPickerView<String>
    val sexArray by lazy { requireActivity().resources.getStringArray(R.array.sex_array) }

    /**
     * Builds an options picker over mapWeek's start dates, oldest first. A choice writes the start
     * date, not a range, to mTime and requests that week.
     */
    fun selectOption()
    {
        val list = ArrayList<String>()
        for (s in mapWeek.keys)
        {
            list.add(s)
        }
        mWeekPickerView = OptionsPickerBuilder(
            requireContext(),
            object : OnOptionsSelectListener
            {
                override fun onOptionsSelect(i: Int, i1: Int, i2: Int, view: View?)
                {
                    binding.mTime.text = list[i]
                    mViewModel.getReportInfoNeW(index, list[i], userId, isDemonstrate)
                    mViewModel.getReportAvgNew(index.reportType, list[i], userId, isDemonstrate)

                }
            }
        )
            .setDecorView(binding.mScroll)
            .setTitleText("")

            .setTitleSize(18)
            .setTitleColor(
                resources.getColor(R.color.col_455)
            )
            .setCancelText("取消")
            .setCancelColor(ContextCompat.getColor(requireContext(), com.weltero.common.R.color.col_c64))
            .setSubmitText("确定")
            .setSubmitColor(ContextCompat.getColor(requireContext(), com.weltero.common.R.color.start_col))
            .setContentTextSize(20)
            .setLineSpacingMultiplier(1.8f)
            .setSelectOptions(0)
            .build()


        // The picker's option positions index the same list that the listener reads with list[i].
        mWeekPickerView.setPicker(list)
    }




}
