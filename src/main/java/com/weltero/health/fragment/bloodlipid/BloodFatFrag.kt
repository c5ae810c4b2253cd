/*
 * Shows one user's blood-lipid readings for TC, TG, HDL and LDL: the latest value of each, normal
 * and abnormal counts, and a line chart and a bar chart for each metric over a day, week, month or
 * year range. initView wires the clicks and, unless the host activity is in demonstration mode,
 * asks BloodFatVm for the head record. The bloodFatHeadInfo observer lays out the page by service
 * status and, for an active service, records the latest reading and requests chart data. The
 * dataLive observer converts each metric's series, then setValuss, initChart and
 * splitDataIntoSegments turn it into chart data sets that break at zero values. The current range
 * is shared state held in two places, type (1 to 4) and the text of tvShowDate; chart requests and
 * the series conversion read both, so a range change must update both before the next request.
 */
package com.weltero.health.fragment.bloodlipid

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tamsiree.rxkit.RxConstTool
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.dialog.DialogTip
import com.weltero.base.dialog.HealthDialog
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.OrganStatusCalcUtil
import com.weltero.common.Const
import com.weltero.common.Dateutils
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteConfig
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.BloodFilipOpenSuccessEvent
import com.weltero.common.event.IntegralEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.SpannableUtils
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.act.HealthMainAct
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.databinding.BloodFatChartBinding
import com.weltero.health.databinding.BloodFatViewBinding
import com.weltero.health.databinding.FragBooldFatBinding
import com.weltero.health.util.HealthDateAndTimeUtils
import com.weltero.health.vm.BloodFatVm
import com.weltero.health.weight.IMarkView
import com.weltero.network.model.BloodFatBean
import com.weltero.network.model.BloodFatHeadInfo
import com.weltero.network.utils.LogUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The page view comes from the lazily inflated binding and the view model from setViewModel; both
 * are handed to BaseVmFrag through these overrides, which also provide mViewModel and the shared
 * bundle used by every navigation below.
 */
class BloodFatFrag : BaseVmFrag<BloodFatVm>() {
    /**
     * Inflated on first access; every later access returns the same view tree, so setLayout and
     * all the handlers work on one set of views.
     */
    val binding: FragBooldFatBinding by lazy { FragBooldFatBinding.inflate(layoutInflater) }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): BloodFatVm {
        return BloodFatVm()
    }

    /**
     * The id of the user whose data is requested and passed to other screens; an empty string
     * means no argument and no stored user id.
     */
    private var id = ""
    /**
     * Read-only access to id for code outside this class.
     */
    val id_2 get() = id
    /**
     * Must be set before tipDialog is shown, because the dialog's callback reads it at click time
     * to decide whether to open BloodLipidAdjustAct.
     */
    var isClickJianMo = false
    /**
     * Day-range text in yyyy-MM-dd form; initTab sets it to today and the head observer moves it
     * to the date of the latest reading.
     */
    var dayDate = ""
    /**
     * Text for tipDialog; it is read once when the lazy dialog is first built, and after that each
     * click pushes new text through setContent.
     */
    private var tips = ""
    /**
     * The status from the last head record; only the value 1 changes what the tvBloodLipidAdjust
     * click does.
     */
    private var bloodFatStatus = 0

    /**
     * Resolves which user to show before any request is made; initView and every request below use
     * the resulting id.
     */
    override fun initData() {
        super.initData()
        // toString on a null string gives the text "null", so a missing argument ends up as "null"
        // and is caught by the check below together with "0" and "".
        id = arguments?.getString("id").toString()
        if (id == "0" || id.isEmpty() || id == "null") {
            // Falls back to the stored user_id; a stored value of 0 becomes an empty id rather
            // than "0". Example: no argument and user_id 42 gives id "42".
            id =
                if (MMkvHelper.getLong("user_id").toString() == "0") "" else MMkvHelper.getLong(
                    "user_id"
                ).toString()
        }
    }

    override fun initView() {
        super.initView()
        binding.tgLayout.tvBloodValue.text = "甘油三酯 (TG)"
        binding.hdlLayout.tvBloodValue.text = "高密度脂蛋白(HDL)"
        binding.ldlLayout.tvBloodValue.text = "低密度脂蛋白(LDL)"

        binding.tgLayout.mDesc.text = "正常范围：0.45-1.69mmol/L"
        binding.hdlLayout.mDesc.text = "正常范围：0.93-1.93mmol/L"
        binding.ldlLayout.mDesc.text = "正常范围：0-3.12mmol/L"

        // Labels for the current-value cards and the count cards; the HDL count card also gets its
        // second label set on the next lines.
        binding.clCurTg.tvBloodName.text = "甘油三酯 (TG)"
        binding.clCurHdl.tvBloodName.text = "高密度脂蛋白(HDL)"
        binding.clCurLdl.tvBloodName.text = "低密度脂蛋白(LDL)"

        binding.mOrganViewTG.tvBloodName.text = "甘油三酯 (TG)"
        binding.mOrganViewHdl.tvBloodName.text = "高密度脂蛋白(HDL)"
        binding.mOrganViewLdl.tvBloodName.text = "低密度脂蛋白(LDL)"
        //血脂
        binding.mOrganViewHdl.tvSecondName.text = "偏低"
        // initTab must run first because initTimeSelect copies dayDate into tvShowDate, and
        // dayDate is only computed in initTab.
        initTab()
        initTimeSelect()
        // The host must be a HealthMainAct; the cast throws ClassCastException for any other
        // activity. The flag is read once here and is needed before the click handlers below run.
        isDemonstrate = (requireActivity() as HealthMainAct).isDemonstrate
        // The answer arrives in orgServiceDayLiveData and only sets the free-trial label on
        // tvOpen.
        mViewModel.getOrgServiceDay()
        binding.compareTv.setOnClickListener {
            // In demonstration mode the activity's bind dialog opens instead of the compare
            // screen.
            if (isDemonstrate) {
                (requireActivity() as HealthMainAct).dialogBind.show()
                return@setOnClickListener
            }
            // The bundle is shared by every navigation in this class, so it is cleared first to
            // drop keys left by an earlier one.
            bundle.clear()
            bundle.putString("id", id)
            bundle.putString("type", "9")
            RouteManager.goAct("/health/com/weltero/health/act/CompareAct", bundle)
        }
        // The renew button and the four overdue value views all send the same renew request; the
        // servicePeriodData observer then shows the server's message as a toast or opens
        // OpenOrRenewAct.
        binding.tvRenew.setOnClickListener {
            mViewModel.getServicePeriod(
                Const.RENEW_TYPE, Const.BLOOD_FAT_TYPE, id
            )
        }
        binding.clCurTc.tvBloodOverdueValue.setOnClickListener {
            mViewModel.getServicePeriod(
                Const.RENEW_TYPE, Const.BLOOD_FAT_TYPE, id
            )
        }
        binding.clCurTg.tvBloodOverdueValue.setOnClickListener {
            mViewModel.getServicePeriod(
                Const.RENEW_TYPE, Const.BLOOD_FAT_TYPE, id
            )
        }
        binding.clCurHdl.tvBloodOverdueValue.setOnClickListener {
            mViewModel.getServicePeriod(
                Const.RENEW_TYPE, Const.BLOOD_FAT_TYPE, id
            )
        }
        binding.clCurLdl.tvBloodOverdueValue.setOnClickListener {
            mViewModel.getServicePeriod(
                Const.RENEW_TYPE, Const.BLOOD_FAT_TYPE, id
            )
        }
        // Unlike the renew buttons, this opens OpenOrRenewAct at once without asking the server,
        // and it is the only route that also passes titleStr.
        binding.tvServiceIntroduction.setOnClickListener {
            bundle.clear()
            bundle.putString("expireTime", expireTimeStr)
            bundle.putString("userId", id)
            bundle.putString("titleStr", "血脂服务")
            bundle.putInt("pageType", 3)
            RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle)
        }
        // Sets the no-data text and the line/bar toggle for each of the four chart layouts.
        setKindLayoutClickListener(binding.tcLayout)
        setKindLayoutClickListener(binding.tgLayout)
        setKindLayoutClickListener(binding.hdlLayout)
        setKindLayoutClickListener(binding.ldlLayout)

        // The numbers follow the chartType mapping used across this class: 0 TC, 1 TG, 2 HDL, 3
        // LDL.
        setAbnormalLayoutClickListener(binding.mOrganViewTc, 0)
        setAbnormalLayoutClickListener(binding.mOrganViewTG, 1)
        setAbnormalLayoutClickListener(binding.mOrganViewHdl, 2)
        setAbnormalLayoutClickListener(binding.mOrganViewLdl, 3)
        // Same request path as renew but with EXPERIENCE_TYPE, so its answer also lands in the
        // servicePeriodData observer.
        binding.tvOpen.setOnClickListener {
            mViewModel.getServicePeriod(
                Const.EXPERIENCE_TYPE, Const.BLOOD_FAT_TYPE, id
            )
        }
        binding.tcLayout.mTip.setOnClickListener {
            // Each metric tip resets the flag so that confirming the dialog does not open
            // BloodLipidAdjustAct; only the modelling tip sets it to true.
            isClickJianMo = false
            tips =
                "胆固醇(TC)可作为动脉粥样硬化。冠心病等疾病的患病风险评估指标依据。"
            tipDialog.setContent(tips)
            tipDialog.show()
        }
        binding.tgLayout.mTip.setOnClickListener {
            isClickJianMo = false
            tips =
                "甘油三酯(TG)可作为冠心病、脑血栓、胰腺炎等疾病的风险评估指标依据。"
            tipDialog.setContent(tips)
            tipDialog.show()
        }
        binding.hdlLayout.mTip.setOnClickListener {
            isClickJianMo = false
            tips =
                "高密度脂蛋白胆固醇（HDL-C）水平降低是公认的主要心血管危险因素之一，是评估未来粥样硬化心血管疾病风险的重要指标依据。"
            tipDialog.setContent(tips)
            tipDialog.show()
        }
        binding.ldlLayout.mTip.setOnClickListener {
            isClickJianMo = false
            tips =
                "低密度脂蛋白胆固醇(LDL-C)是公认的动脉粥样硬化致病性危险因素，同时也是防治此类解绑的主要降脂靶点，LDL-C水平是否达标是动脉粥样硬化性心血管解绑防治的关键环节。"
            tipDialog.setContent(tips)
            tipDialog.show()
        }
        binding.tvBloodLipidAdjust.setOnClickListener {
            // While the service is in status 1 the modelling explanation is shown first and
            // confirming it opens BloodLipidAdjustAct; in any other status the screen opens at
            // once.
            if (bloodFatStatus == 1) {
                isClickJianMo = true
                tips =
                    "1、建模期间，累计有效佩戴满72小时；\n2、建模完成后，每天18:00至第二天6:00期间，佩戴时长累计满6小时，APP出具血脂值；\n" +
                            "3、血脂值每天7：00出值。本次值为前一天18:00到当天早上6:00血脂平均值。"
                tipDialog.setContent(tips)
                tipDialog.show()
            } else {
                RouteManager.goAct("/health/com/weltero/health/act/BloodLipidAdjustAct")
            }

        }
        // Demonstration mode fills fixed sample values and sends no head request, so the
        // bloodFatHeadInfo observer never runs in that mode unless onRefresh fires.
        if (isDemonstrate) {
            setDemostrateInfo()
        } else {
            mViewModel.getBloodFatHead(id)
        }
    }

    /**
     * Current range: 1 day, 2 week, 3 month, 4 year. Set by the tab listener and read by the
     * dataLive observer, group, initChart and the date pickers.
     */
    var type = 1

    //kind layout
    private fun setKindLayoutClickListener(view: BloodFatChartBinding) {
        // The chart library draws this text whenever a chart has no data, for example right after
        // setValuss calls clear() on it.
        view.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        view.mLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
        view.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        view.mBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
        // The two toggles always set both charts and both icons together: the line view pairs
        // icons[0] with icons[3], and the bar view pairs icons[1] with icons[2].
        view.zhexianTv.setOnClickListener {
            view.mLineChart.visibility = View.VISIBLE
            view.mBarChart.visibility = View.GONE
            view.zhuzhuanTv.setImageResource(icons[0])
            view.zhexianTv.setImageResource(icons[3])
        }
        view.zhuzhuanTv.setOnClickListener {
            view.mLineChart.visibility = View.GONE
            view.mBarChart.visibility = View.VISIBLE
            view.zhuzhuanTv.setImageResource(icons[1])
            view.zhexianTv.setImageResource(icons[2])
        }

    }

    /**
     * Both charts are GONE only after setNoOpenBloodLipid has handled status 0 or 1; this shows
     * the line chart again with the same icon pair the line toggle sets, so an active service
     * never shows an empty chart area. The bar chart stays hidden until it is toggled.
     */
    private fun restoreChartIfHidden(view: BloodFatChartBinding) {
        if (view.mLineChart.visibility == View.GONE && view.mBarChart.visibility == View.GONE) {
            view.mLineChart.visibility = View.VISIBLE
            view.zhuzhuanTv.setImageResource(icons[0])
            view.zhexianTv.setImageResource(icons[3])
        }
    }

    //点击异常次数，进入对应指标的异常列表
    private fun setAbnormalLayoutClickListener(view: BloodFatViewBinding, chartType: Int) {
        // In demonstration mode the activity's bind dialog is shown instead of the exception list.
        view.clException.setOnClickListener {
            if (isDemonstrate) {
                (requireActivity() as HealthMainAct).dialogBind.show()
                return@setOnClickListener
            }
            when (chartType) {
                0 -> {
                    // Navigation happens only when at least one abnormal value and its time were
                    // recorded; the click does nothing otherwise. The lists are filled by
                    // getOrganStatu from the latest head reading.
                    if (tcExceptionData.size > 0 && tcExceptionTime.isNotEmpty()) {
                        bundle.clear()
                        bundle.putString(BaseExceptionDataAct.exceptionKey, "总胆固醇偏高")
                        bundle.putStringArrayList(
                            BaseExceptionDataAct.exceptionList,
                            tcExceptionData
                        )
                        bundle.putStringArrayList(
                            BaseExceptionDataAct.exceptionListTime,
                            tcExceptionTime
                        )
                        moveToErrorShow(bundle)
                    }

                }

                1 -> {
                    if (tgExceptionData.size > 0 && tgExceptionTime.isNotEmpty()) {
                        bundle.clear()
                        bundle.putString(BaseExceptionDataAct.exceptionKey, "甘油三酯偏高")
                        bundle.putStringArrayList(
                            BaseExceptionDataAct.exceptionList,
                            tgExceptionData
                        )
                        bundle.putStringArrayList(
                            BaseExceptionDataAct.exceptionListTime,
                            tgExceptionTime
                        )
                        moveToErrorShow(bundle)
                    }
                }

                2 -> {
                    if (hdlExceptionData.size > 0 && hdlExceptionTime.isNotEmpty()) {
                        bundle.clear()
                        bundle.putString(BaseExceptionDataAct.exceptionKey, "高密度脂蛋白偏低")
                        bundle.putStringArrayList(
                            BaseExceptionDataAct.exceptionList,
                            hdlExceptionData
                        )
                        bundle.putStringArrayList(
                            BaseExceptionDataAct.exceptionListTime,
                            hdlExceptionTime
                        )
                        moveToErrorShow(bundle)
                    }
                }

                else -> {
                    if (ldlExceptionData.size > 0 && ldlExceptionTime.isNotEmpty()) {
                        bundle.clear()
                        bundle.putString(BaseExceptionDataAct.exceptionKey, "低密度脂蛋白偏高")
                        bundle.putStringArrayList(
                            BaseExceptionDataAct.exceptionList,
                            ldlExceptionData
                        )
                        bundle.putStringArrayList(
                            BaseExceptionDataAct.exceptionListTime,
                            ldlExceptionTime
                        )
                        moveToErrorShow(bundle)
                    }
                }
            }

        }
    }

    //去异常列表
    private fun moveToErrorShow(bundle: Bundle) {
        // Opens the exception list screen with a bundle that holds the label, the values and the
        // times in seconds.
        RouteManager.goAct(
            "/health/com/weltero/health/fragment/bloodlipid/BloodFatExceptionDataAct", bundle
        )
    }

    override fun observer() {
        // A null data field leaves the label as it is; a trial length of 0 falls back to a fixed
        // 100-day label, and any other value is put into the label.
        mViewModel.orgServiceDayLiveData.observe(this) {
            if (it.data != null) {
                if (it.data!!.bloodFat == 0) {
                    binding.tvOpen.text = "点击立享100天免费体验"
                } else {
                    binding.tvOpen.text = "点击立享${it.data!!.bloodFat}天免费体验"
                }
            }
        }
        // A non-empty data string is treated as a message from the server and shown as a toast; an
        // empty one means the request may go ahead, so the open or renew screen is opened with
        // pageType 3.
        mViewModel.servicePeriodData.observe(this) {
            if (it.data.isNotEmpty()) {
                CommonToastUtils.showToast(it.data)
            } else {
                bundle.clear()
                bundle.putString("expireTime", expireTimeStr)
                bundle.putString("userId", id)
                bundle.putInt("pageType", 3)
                RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle)
            }
        }
        // The result itself is not read; posting IntegralEvent lets other EventBus subscribers
        // refresh the points total.
        mViewModel.addUserJfLiveData.observe(this) {
            //刷新积分
            EventBus.getDefault().post(IntegralEvent())
        }
        mViewModel.bloodFatHeadInfo.observe(this) {
            // The payload must be a BloodFatHeadInfo; the cast throws if it is anything else or
            // null.
            val headInfo = it.data as BloodFatHeadInfo
            // Stored before setNoOpenBloodLipid runs, because its status 0 branch reads
            // expireTimeStr to choose between the not-opened layout and the renew layout.
            expireTimeStr = headInfo.expireTime
            bloodFatStatus = headInfo.status
            if (!TextUtils.isEmpty(expireTimeStr)) {
                binding.tvEndTime.text = "到期时间：" + expireTimeStr
            } else {
                binding.tvEndTime.text = ""
            }
            when (headInfo.status) {
                0 -> {
                    // Status 0 goes to the not-opened or renew layout only; no chart data is
                    // requested in this case.
                    setNoOpenBloodLipid(headInfo.status, headInfo.data)
                }

                1 -> {
                    // Status 1 shows the modelling layout and then decides between the renew
                    // button and the service introduction from the days left.
                    setNoOpenBloodLipid(headInfo.status, headInfo.data)
                    //剩余天数大于30天时不显示续费，否则显示续费
                    val diff = headInfo.expireTime
                    // expireTime must match yyyy-MM-dd HH:mm:ss for the interval to be computed.
                    // The day count is raised by one before the test; for example an interval of
                    // 30 gives 31, which is over 30, so renew is hidden.
                    var day = RxTimeTool.getIntervalByNow(
                        diff,
                        RxConstTool.TimeUnit.DAY, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    )
                    day += 1

                    LogUtils.d("过期时间还剩：${day} 天；有效期截至：$diff")
                    if (day > 30) {
                        binding.tvRenew.visibility = View.GONE
                        binding.tvServiceIntroduction.visibility = View.VISIBLE
                    } else {
                        binding.tvRenew.visibility = View.VISIBLE
                        binding.tvServiceIntroduction.visibility = View.GONE
                    }
                }

                else -> {
                    // Any status other than 0 or 1 is treated as an active service: current values
                    // are shown in place of the overdue views, and the renew row, the compare
                    // button and the charts are made visible.
                    binding.clCurTc.tvBloodValue.visibility = View.VISIBLE
                    binding.clCurTc.tvBloodOverdueValue.visibility = View.GONE
                    binding.clCurTg.tvBloodValue.visibility = View.VISIBLE
                    binding.clCurTg.tvBloodOverdueValue.visibility = View.GONE
                    binding.clCurHdl.tvBloodValue.visibility = View.VISIBLE
                    binding.clCurHdl.tvBloodOverdueValue.visibility = View.GONE
                    binding.clCurLdl.tvBloodValue.visibility = View.VISIBLE
                    binding.clCurLdl.tvBloodOverdueValue.visibility = View.GONE
                    binding.llRenew.visibility = View.VISIBLE
                    binding.tvOpen.visibility = View.GONE
                    binding.compareTv.visibility = View.VISIBLE
                    restoreChartIfHidden(binding.tcLayout)
                    restoreChartIfHidden(binding.tgLayout)
                    restoreChartIfHidden(binding.hdlLayout)
                    restoreChartIfHidden(binding.ldlLayout)
                    // The unit label appears only when at least one of the four values is
                    // positive.
                    if (headInfo.data.tc > 0 || headInfo.data.tg > 0 ||
                        headInfo.data.hdl > 0 || headInfo.data.ldl > 0
                    ) {
                        binding.tvBloodFatUnit.visibility = View.VISIBLE
                    } else {
                        binding.tvBloodFatUnit.visibility = View.GONE
                    }
                    binding.clCurTc.tvBloodValue.text = headInfo.data.tc.toString()
                    binding.clCurTg.tvBloodValue.text = headInfo.data.tg.toString()
                    binding.clCurHdl.tvBloodValue.text = headInfo.data.hdl.toString()
                    binding.clCurLdl.tvBloodValue.text = headInfo.data.ldl.toString()
                    // The counters and exception lists are reset before counting, otherwise every
                    // new head record (for example after onRefresh) would add to the counts of the
                    // previous one. Counting must come before setOrganStatus, which only displays
                    // the counters.
                    clearAwayStatisticsData(0)
                    clearAwayStatisticsData(1)
                    clearAwayStatisticsData(2)
                    clearAwayStatisticsData(3)
                    getOrganStatu(headInfo.data, 0)
                    getOrganStatu(headInfo.data, 1)
                    getOrganStatu(headInfo.data, 2)
                    getOrganStatu(headInfo.data, 3)
                    setOrganStatus(0)
                    setOrganStatus(1)
                    setOrganStatus(2)
                    setOrganStatus(3)
                    // The adjust entry is shown only when the page shows the logged-in user's own
                    // data.
                    if (id == MMkvHelper.getLong("user_id").toString()) {
                        binding.tvBloodLipidAdjust.visibility = View.VISIBLE
                    } else {
                        binding.tvBloodLipidAdjust.visibility = View.GONE
                    }
                    //剩余天数大于30天时不显示续费，否则显示续费
                    val diff = headInfo.expireTime
                    var day = RxTimeTool.getIntervalByNow(
                        diff,
                        RxConstTool.TimeUnit.DAY, SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    )
                    day += 1

                    LogUtils.d("过期时间还剩：${day} 天；有效期截至：$diff")
                    // The when has no else, so an expiry 30 days or less away with a status other
                    // than 2 leaves both buttons as earlier code set them. Example: 10 days left
                    // and status 2 shows renew; 10 days left and status 3 changes nothing.
                    when {
                        day > 30 -> {
                            binding.tvRenew.visibility = View.GONE
                            binding.tvServiceIntroduction.visibility = View.VISIBLE
                        }
                        headInfo.status == 2 -> {
                            binding.tvRenew.visibility = View.VISIBLE
                            binding.tvServiceIntroduction.visibility = View.GONE
                        }
                    }

                    // data.time must be in yyyy-MM-dd HH:mm:ss form; it gives the test time and
                    // date shown on all four value cards.
                    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val calendar =
                        Calendar.getInstance()
                    val dt = sdf.parse(headInfo.data.time)!!
                    calendar.time = dt

                    val timeFormat = SimpleDateFormat("HH:mm")
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    binding.clCurTc.tvTestTime.text = timeFormat.format(calendar.time)
                    binding.clCurTc.tvDate.text = dateFormat.format(calendar.time)
                    binding.clCurTg.tvTestTime.text = timeFormat.format(calendar.time)
                    binding.clCurTg.tvDate.text = dateFormat.format(calendar.time)
                    binding.clCurHdl.tvTestTime.text = timeFormat.format(calendar.time)
                    binding.clCurHdl.tvDate.text = dateFormat.format(calendar.time)
                    binding.clCurLdl.tvTestTime.text = timeFormat.format(calendar.time)
                    binding.clCurLdl.tvDate.text = dateFormat.format(calendar.time)
                    // In the day range, the shown date jumps to the day of the latest reading, and
                    // the charts reload for the shown range.
                    dayDate = dateFormat.format(calendar.time)
                    if (type == 1) {
                        binding.tvShowDate.text = dayDate
                    }
                    mViewModel.getBloodFatInfo(type, binding.tvShowDate.text.toString(), id, isDemonstrate)
                }
            }
        }
        // bpMap holds series keyed by range type; a null map is ignored and leaves the charts
        // unchanged.
        mViewModel.dataLive.observe(this) { bpMap ->
            if (bpMap == null) {
                return@observe
            }
            // The map must hold an entry for the current type, because the non-null assertion
            // throws otherwise.
            val models = bpMap.get(type)!!.model
            // The series conversions run only on API 26 and up; on older versions the temp series
            // are used as they arrived.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                when (type) {
                    1 -> {
                        // Day range: each metric's model is mapped onto times through
                        // mapDataToTime and stored in its temp series, which setValuss reads.
                        bpMap.get(type)!!.tcTempData = bpMap.get(type)!!.mapDataToTime(bpMap.get(type)!!.tcModel)
                        bpMap.get(type)!!.tgTempData = bpMap.get(type)!!.mapDataToTime(bpMap.get(type)!!.tgModel)
                        bpMap.get(type)!!.hdlTempData = bpMap.get(type)!!.mapDataToTime(bpMap.get(type)!!.hdlModel)
                        bpMap.get(type)!!.ldlempData = bpMap.get(type)!!.mapDataToTime(bpMap.get(type)!!.ldlModel)
                    }

                    2 -> {
                        // The week text must be start and end joined by the 至 separator, as
                        // initTab and buildWeekLower26 build it; without the separator,
                        // timeRanges[1] throws.
                        val timeRanges =
                            binding.tvShowDate.text.toString().split("至")
                        bpMap.get(type)!!.tcTempData = bpMap.get(type)!!.fillMissingData(bpMap.get(type)!!.tcModel, timeRanges[0], timeRanges[1])
                        bpMap.get(type)!!.tgTempData = bpMap.get(type)!!.fillMissingData(bpMap.get(type)!!.tgModel, timeRanges[0], timeRanges[1])
                        bpMap.get(type)!!.hdlTempData = bpMap.get(type)!!.fillMissingData(bpMap.get(type)!!.hdlModel, timeRanges[0], timeRanges[1])
                        bpMap.get(type)!!.ldlempData = bpMap.get(type)!!.fillMissingData(bpMap.get(type)!!.ldlModel, timeRanges[0], timeRanges[1])

                    }

                    3 -> {
                        // Month range: tvShowDate holds yyyy-MM here, and fillMissingData takes it
                        // as the month to fill.
                        bpMap.get(type)!!.tcTempData = bpMap.get(type)!!.fillMissingData(bpMap.get(type)!!.tcModel, binding.tvShowDate.text.toString())
                        bpMap.get(type)!!.tgTempData = bpMap.get(type)!!.fillMissingData(bpMap.get(type)!!.tgModel, binding.tvShowDate.text.toString())
                        bpMap.get(type)!!.hdlTempData = bpMap.get(type)!!.fillMissingData(bpMap.get(type)!!.hdlModel, binding.tvShowDate.text.toString())
                        bpMap.get(type)!!.ldlempData = bpMap.get(type)!!.fillMissingData(bpMap.get(type)!!.ldlModel, binding.tvShowDate.text.toString())

                    }

                    4 -> {
                        // Year range: fillMissingData gets no range string, only the model.
                        bpMap.get(type)!!.tcTempData = bpMap.get(type)!!.fillMissingData(bpMap.get(type)!!.tcModel)
                        bpMap.get(type)!!.tgTempData = bpMap.get(type)!!.fillMissingData(bpMap.get(type)!!.tgModel)
                        bpMap.get(type)!!.hdlTempData = bpMap.get(type)!!.fillMissingData(bpMap.get(type)!!.hdlModel)
                        bpMap.get(type)!!.ldlempData = bpMap.get(type)!!.fillMissingData(bpMap.get(type)!!.ldlModel)

                    }

                }

            }
            // Draws all four metrics from the same bean; the first call uses the default chartType
            // 0 (TC).
            setValuss(models, bpMap.get(type))
            setValuss(models, bpMap.get(type), 1)
            setValuss(models, bpMap.get(type), 2)
            setValuss(models, bpMap.get(type), 3)
        }

    }

    /**
     * Builds one metric's chart entries from the temp series that the dataLive observer just
     * filled, then hands them to initChart with that metric's axis bounds.
     */
    private fun setValuss(
        daysModelList: List<BloodFatBean.Model>,
        bean: BloodFatBean?,
        chartType: Int = 0
    ) {
        if (bean == null) return
        val barValue = ArrayList<BarEntry>()
        val lineValue = ArrayList<Entry>()
        // chartType selects the series; any value outside 0 to 3 falls back to the LDL series.
        val datas = when (chartType) {

            2 -> {
                bean.hdlTempData
            }

            0 -> {
                bean.tcTempData
            }

            3 -> {
                bean.ldlempData
            }

            1 -> {
                bean.tgTempData
            }

            else -> {
                bean.ldlempData
            }
        }

        lineValue.clear()
        barValue.clear()
        // Clearing both charts before the empty check means an empty series leaves the charts
        // blank rather than still showing the last range.
        when (chartType) {
            2 -> {
                binding.hdlLayout.mLineChart.clear()
                binding.hdlLayout.mBarChart.clear()
            }

            0 -> {
                binding.tcLayout.mLineChart.clear()
                binding.tcLayout.mBarChart.clear()
            }

            3 -> {
                binding.ldlLayout.mLineChart.clear()
                binding.ldlLayout.mBarChart.clear()
            }

            1 -> {
                binding.tgLayout.mLineChart.clear()
                binding.tgLayout.mBarChart.clear()
            }
        }
        // isShowNoneView switches all four layouts at once between chart and empty view, and
        // returns false for a null or empty series, which ends drawing for this metric.
        if (!isShowNoneView(!datas.isNullOrEmpty())) return
        val max: Float
        val min: Float
        // Each item's own index field is written in place; initChart later reads value.index to
        // give each segment entry its x and its label from lineValue.
        datas.forEachIndexed { index, modelCompare ->
            modelCompare.index = index
        }
        // Every item becomes one line entry and one bar entry with x equal to its position, y
        // equal to uaValue and the range label as data; zero values get entries here too, and only
        // the segments in initChart leave them out.
        for (i in datas.indices) {
            lineValue.add(
                Entry(
                    i.toFloat(),
                    datas[i].uaValue,
                    group(datas[i])
                )
            )
            barValue.add(
                BarEntry(
                    i.toFloat(),
                    datas[i].uaValue,
                    group(datas[i])
                )
            )
        }
        // Bounds come from the bean's per-metric minimum and maximum and are passed to the chart
        // setup as the axis range.
        when (chartType) {
            2 -> {
                min = bean.value.minHdl
                max = bean.value.maxHdl
            }

            0 -> {
                min = bean.value.minTc
                max = bean.value.maxTc
            }

            3 -> {
                min = bean.value.minLdl
                max = bean.value.maxLdl
            }

            1 -> {
                min = bean.value.minTg
                max = bean.value.maxTg
            }

            else -> {
                min = bean.value.minLdl
                max = bean.value.maxLdl
            }
        }



        initChart(datas, min, max, chartType, lineValue, barValue)
    }

    /**
     * Returns show unchanged, so callers can test and toggle in one step; true shows chart areas,
     * toggles and range hints, false hides them and shows the empty views.
     */
    private fun isShowNoneView(show: Boolean): Boolean {
        if (show) {
            binding.tcLayout.flChartLayout.visibility = View.VISIBLE
            binding.tgLayout.flChartLayout.visibility = View.VISIBLE
            binding.hdlLayout.flChartLayout.visibility = View.VISIBLE
            binding.ldlLayout.flChartLayout.visibility = View.VISIBLE
            binding.tcLayout.zhexianTv.visibility = View.VISIBLE
            binding.tgLayout.zhexianTv.visibility = View.VISIBLE
            binding.hdlLayout.zhexianTv.visibility = View.VISIBLE
            binding.ldlLayout.zhexianTv.visibility = View.VISIBLE
            binding.tcLayout.zhuzhuanTv.visibility = View.VISIBLE
            binding.tgLayout.zhuzhuanTv.visibility = View.VISIBLE
            binding.hdlLayout.zhuzhuanTv.visibility = View.VISIBLE
            binding.ldlLayout.zhuzhuanTv.visibility = View.VISIBLE
            binding.tcLayout.mDesc.visibility = View.VISIBLE
            binding.tgLayout.mDesc.visibility = View.VISIBLE
            binding.hdlLayout.mDesc.visibility = View.VISIBLE
            binding.ldlLayout.mDesc.visibility = View.VISIBLE
            binding.tcLayout.llEmpty.visibility = View.GONE
            binding.tgLayout.llEmpty.visibility = View.GONE
            binding.hdlLayout.llEmpty.visibility = View.GONE
            binding.ldlLayout.llEmpty.visibility = View.GONE
            return true
        } else {
            binding.tcLayout.flChartLayout.visibility = View.GONE
            binding.tgLayout.flChartLayout.visibility = View.GONE
            binding.hdlLayout.flChartLayout.visibility = View.GONE
            binding.ldlLayout.flChartLayout.visibility = View.GONE
            binding.tcLayout.zhexianTv.visibility = View.GONE
            binding.tgLayout.zhexianTv.visibility = View.GONE
            binding.hdlLayout.zhexianTv.visibility = View.GONE
            binding.ldlLayout.zhexianTv.visibility = View.GONE
            binding.tcLayout.zhuzhuanTv.visibility = View.GONE
            binding.tgLayout.zhuzhuanTv.visibility = View.GONE
            binding.hdlLayout.zhuzhuanTv.visibility = View.GONE
            binding.ldlLayout.zhuzhuanTv.visibility = View.GONE
            binding.tcLayout.mDesc.visibility = View.GONE
            binding.tgLayout.mDesc.visibility = View.GONE
            binding.hdlLayout.mDesc.visibility = View.GONE
            binding.ldlLayout.mDesc.visibility = View.GONE
            binding.tcLayout.llEmpty.visibility = View.VISIBLE
            binding.tgLayout.llEmpty.visibility = View.VISIBLE
            binding.hdlLayout.llEmpty.visibility = View.VISIBLE
            binding.ldlLayout.llEmpty.visibility = View.VISIBLE
            return false
        }
    }


    private fun setSpan(time: Int): SpannableString {
        val s1 = SpannableString(time.toString() + "次")
        s1.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            ), 0,
            s1.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        s1.setSpan(
            AbsoluteSizeSpan(24, true),
            0, s1.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        s1.setSpan(
            StyleSpan(Typeface.BOLD),
            0, s1.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return s1
    }

    /**
     * Label stored with each entry, chosen by type. Day uses time as it is; week turns formatTime
     * yyyy-MM-dd into MM-dd by taking parts 1 and 2 after splitting on "-"; month uses formatTime;
     * year and any other type add a month suffix to time.
     */
    private fun group(bean: BloodFatBean.ModelCompare): String {
        return when (type) {
            1 -> bean.time
            2 -> {
                val s = bean.formatTime.split("-")
                s[1] + "-" + s[2]
            }

            3 -> bean.formatTime
            4 -> bean.time + "月"
            else -> {
                bean.time + "月"
            }
        }
    }

    //数据是当天的
    private fun selectDay(day: String, compareDay: String): Boolean {
        return TextUtils.equals(day, compareDay)
    }


    /**
     * Each range keeps its own last text so the tab listener can restore it when that tab is
     * chosen again.
     */
    private var weekDate = ""
    var mouthDate = ""
    var yearDate = ""
    private val mTabEntities = ArrayList<CustomTabEntity>()
    /**
     * Tab titles for day, week, month and year; position 0 to 3 maps to type 1 to 4.
     */
    private val mTitles = arrayOf("日", "周", "月", "年")

    /**
     * Each metric keeps a normal count, an abnormal count and parallel lists of abnormal values
     * and their times; clearAwayStatisticsData resets them and getOrganStatu fills them.
     */
    private var tcNormalTime = 0//正常次数
    private var tcAbNormalTime = 0//异常次数
    private var tcExceptionTime = ArrayList<String>()//异常数据的时间戳（秒）
    private var tcExceptionData = ArrayList<String>()//异常数据
    private var tgNormalTime = 0//正常次数
    private var tgAbNormalTime = 0//异常次数
    private var tgExceptionData = ArrayList<String>()//异常数据
    private var tgExceptionTime = ArrayList<String>()//异常数据的时间戳（秒）
    private var hdlNormalTime = 0//正常次数
    private var hdlAbNormalTime = 0//异常次数
    private var hdlExceptionData = ArrayList<String>()//异常数据
    private var hdlExceptionTime = ArrayList<String>()//异常数据的时间戳（秒）
    private var ldlNormalTime = 0//正常次数
    private var ldlAbNormalTime = 0//异常次数
    private var ldlExceptionData = ArrayList<String>()//异常数据
    private var ldlExceptionTime = ArrayList<String>()//异常数据的时间戳（秒）
    private val weekStr: Array<String> by lazy {
        resources.getStringArray(R.array.week_day)
    }
    private val fomartStr: Array<String> by lazy {
        emptyArray<String>()
    }
    private val dialogBind: DialogTip by lazy {
        DialogTip(
            requireContext(),
            "需绑定健康手表，才能查看",
            "去绑定"
        ) {
            RouteManager.goAct(RouteConfig.UserBindAct)
        }
    }
    /**
     * Index 0 and 3 are set together when the line chart is visible, and 1 and 2 when the bar
     * chart is visible.
     */
    private val icons =
        arrayOf(
            R.mipmap.shuzhuangtu,
            R.mipmap.ic_shuzhuangtu_yixuan,
            R.mipmap.ic_zhexiant,
            R.mipmap.zhexiant_yixuan
        )
    /**
     * Pickers are built on first use; each receives this fragment through its action object.
     */
    private val timeSelect: TimeSelect by lazy {
        TimeSelect(requireContext(), BloodFatTimeSelectAction(this))
    }
    private val timeMonthSelect: TimeSelect by lazy {
        TimeSelect(requireContext(), BloodFatFragTimeMonthSelect(this))
    }
    private val timeYearSelect: TimeSelect by lazy {
        TimeSelect(requireContext(), BloodFatFragTimeYearSelect(this))
    }
    /**
     * Returns now minus the given number of days; for example getDateAdd(6) is six days ago, which
     * gives a seven-day week ending today.
     */
    private fun getDateAdd(days: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -days)
        return calendar.time
    }


    /**
     * Created on the first tip click, after tips has been set, so the first content matches; the
     * callback opens BloodLipidAdjustAct only when isClickJianMo was set by the modelling
     * explanation.
     */
    private val tipDialog: HealthDialog by lazy {
        HealthDialog(requireContext(), true, tips) {
            if (isClickJianMo) {
                RouteManager.goAct("/health/com/weltero/health/act/BloodLipidAdjustAct")
            }
        }
    }

    private fun clearAwayStatisticsData(chartType: Int) {
        // Resets one metric's counters and exception lists; values outside 0 to 3 change nothing.
        when (chartType) {
            2 -> {
                hdlNormalTime = 0
                hdlAbNormalTime = 0
                hdlExceptionTime.clear()
                hdlExceptionData.clear()
            }

            0 -> {
                tcNormalTime = 0
                tcAbNormalTime = 0
                tcExceptionTime.clear()
                tcExceptionData.clear()
            }

            3 -> {
                ldlNormalTime = 0
                ldlAbNormalTime = 0
                ldlExceptionTime.clear()
                ldlExceptionData.clear()
            }

            1 -> {
                tgNormalTime = 0
                tgAbNormalTime = 0
                tgExceptionData.clear()
                tgExceptionTime.clear()

            }
        }
    }

    /**
     * chartType=0    Tc
     * chartType=1    TG
     * chartType=2    Hdl
     * chartType=3    Ldl
     */
    fun getOrganStatu(data: BloodFatHeadInfo.Data, chartType: Int) {
        // A status of 1 from OrganStatusCalcUtil counts as abnormal and records the value and its
        // time; any other status counts as normal. The time is data.time in milliseconds divided
        // by 1000, so a reading one second after the epoch is stored as "1".
        when (chartType) {
            2 -> {
                if (OrganStatusCalcUtil.hdlStatus(data.hdl) == 1) {
                    hdlAbNormalTime += 1
                    hdlExceptionData.add(data.hdl.toString())
                    hdlExceptionTime.add((TimeUtils.string2Millis(data.time) / 1000).toString())

                } else {
                    hdlNormalTime += 1
                }
            }

            0 -> {
                if (OrganStatusCalcUtil.tcStatus(data.tc) == 1) {
                    tcAbNormalTime += 1
                    tcExceptionData.add(data.tc.toString())
                    tcExceptionTime.add((TimeUtils.string2Millis(data.time) / 1000).toString())
                } else {
                    tcNormalTime += 1
                }
            }

            3 -> {
                if (OrganStatusCalcUtil.ldlStatus(data.ldl) == 1) {
                    ldlAbNormalTime += 1
                    ldlExceptionData.add(data.ldl.toString())
                    ldlExceptionTime.add((TimeUtils.string2Millis(data.time) / 1000).toString())
                } else {
                    ldlNormalTime += 1
                }
            }

            1 -> {
                if (OrganStatusCalcUtil.tgStatus(data.tg) == 1) {
                    tgAbNormalTime += 1
                    tgExceptionData.add(data.tg.toString())
                    tgExceptionTime.add((TimeUtils.string2Millis(data.time) / 1000).toString())
                } else {
                    tgNormalTime += 1
                }
            }

        }
    }

    private fun getWeeks(time: Long): String {
        val cal = Calendar.getInstance()
        val date = RxTimeTool.milliseconds2String(time, SimpleDateFormat("yyyy-MM-dd"))
        val dates = date.split("-")
        cal[Calendar.YEAR] = dates[0].toInt()
        cal[Calendar.MONTH] = dates[1].toInt() - 1
        cal[Calendar.DATE] = dates[2].toInt()
        val w = cal[Calendar.DAY_OF_WEEK]
        return weekStr[w - 1]
    }

    /**
     * Draws one metric: the axes and full point list go to the chart setup helpers, while the
     * drawn data sets come from the segments, so zero values leave gaps instead of drops to zero.
     */
    private fun initChart(
        data: List<BloodFatBean.ModelCompare>,
        min: Float,
        max: Float,
        chartType: Int = 0,
        lineValue: ArrayList<Entry>,
        barValue: ArrayList<BarEntry>
    ) {
        val mLineChart: LineChart
        val mBarChart: BarChart
        val chartPage: IMarkView.MarkPage

        // Chooses the charts and the marker page by chartType; any value outside 0 to 3 falls back
        // to TC.
        when (chartType) {
            0 -> {
                mLineChart = binding.tcLayout.mLineChart
                mBarChart = binding.tcLayout.mBarChart
                chartPage = IMarkView.MarkPage.Tc
            }

            1 -> {
                mLineChart = binding.tgLayout.mLineChart
                mBarChart = binding.tgLayout.mBarChart
                chartPage = IMarkView.MarkPage.Tg
            }

            2 -> {
                mLineChart = binding.hdlLayout.mLineChart
                mBarChart = binding.hdlLayout.mBarChart
                chartPage = IMarkView.MarkPage.Hdl
            }

            3 -> {
                mLineChart = binding.ldlLayout.mLineChart
                mBarChart = binding.ldlLayout.mBarChart
                chartPage = IMarkView.MarkPage.Ldl
            }

            else -> {
                mLineChart = binding.tcLayout.mLineChart
                mBarChart = binding.tcLayout.mBarChart
                chartPage = IMarkView.MarkPage.Tc
            }
        }
        // Receives every point, zeros included, together with the axis bounds and the unit; the
        // data sets built below replace whatever data the helper sets.
        BaseChartInitUtils.initLineChart(
            requireContext(),
            mLineChart,
            min,
            max,
            lineValue,
            chartPage, "mmol/L",
            1f
        )
        // create a data object with the data sets
        //Create DataSets
        val dataSets: MutableList<ILineDataSet> = ArrayList()
        // One list of segments feeds both the line and the bar data sets, so both charts break at
        // the same places.
        val segments = splitDataIntoSegments(data)
        // Each segment becomes its own line data set, keeping the original x. Example: uaValues
        // 1.2, 0, 0, 1.5, 1.6 give two sets, one at x 0 and one at x 3 and 4, so no line crosses
        // the zero gap.
        val chartStatusData = segments.map { compareList ->
            if (compareList.isNotEmpty()) {
                val entryList = ArrayList<Entry>(compareList.size)
                for (value in compareList) {
                    entryList.add(
                        Entry(
                            value.index.toFloat(),
                            value.uaValue,
                            lineValue[value.index].data
                        )
                    )
                }
                setData(entryList, chartType)

            } else {
                null
            }
        }.filterNotNull()

        if (lineValue.isNotEmpty()) {
            dataSets.addAll(chartStatusData)
            mLineChart.data = LineData(dataSets)
            mLineChart.invalidate()
            // Scrolls to the first non-zero value so that a range beginning with empty slots does
            // not open on a blank area.
            for (i in lineValue.indices) {
                if (lineValue[i].y != 0f) {
                    mLineChart.moveViewToX(lineValue[i].x)
                    break
                }
            }
        }

        // Unlike the line setup, the bar setup also receives type.
        BaseChartInitUtils.initBarChart(
            requireContext(),
            mBarChart,
            min,
            max,
            barValue,
            chartPage,
            type,
            "mmol/L",
            1f
        )
        if (barValue.isEmpty()) {
            return
        }
        for (i in barValue.indices) {
            if (barValue[i].y != 0f) {
                mBarChart.moveViewToX(barValue[i].x)
                break
            }
        }
        val dataSetsBarChart: MutableList<BarDataSet> = ArrayList()

        // Builds the bar data sets from the same segments, taking labels from barValue by each
        // item's index.
        val chartBarStatusData = segments.map { compareList ->
            if (compareList.isNotEmpty()) {
                val entryList = ArrayList<BarEntry>(compareList.size)
                for (value in compareList) {
                    entryList.add(
                        BarEntry(
                            value.index.toFloat(),
                            value.uaValue,
                            barValue[value.index].data
                        )
                    )
                }
                setBarData(entryList, chartType)
            } else {
                null
            }
        }.filterNotNull()
        dataSetsBarChart.addAll(chartBarStatusData)

        val barData = BarData(dataSetsBarChart as List<IBarDataSet>)

        // calculateBarWidth gives 0.3 for any count, so bars are 0.075 wide in the day range and
        // 0.3 wide in the other ranges.
        if (type == 1) {
            barData.barWidth = calculateBarWidth(barData.dataSetCount) / 4
        } else {
            barData.barWidth = calculateBarWidth(barData.dataSetCount)
        }
        mBarChart.data = barData
        mBarChart.invalidate()
    }

    /**
     * Picks the bar chart for chartType (falling back to TC) and returns either the chart's
     * existing data set at index 1 with new entries or a new styled data set; the caller collects
     * the returned sets into its own BarData.
     */
    private fun setBarData(barValue: List<BarEntry>, chartType: Int = 0): BarDataSet {
        val mBarChart: BarChart = when (chartType) {
            2 -> {
                binding.hdlLayout.mBarChart
            }

            0 -> {
                binding.tcLayout.mBarChart
            }

            3 -> {
                binding.ldlLayout.mBarChart
            }

            1 -> {
                binding.tgLayout.mBarChart
            }

            else -> {
                binding.tcLayout.mBarChart
            }
        }
        val set1: BarDataSet
        // When the chart already holds data, the existing set is refilled and the chart is told
        // about the change instead of a new set being built.
        if (mBarChart.data != null && mBarChart.data.dataSetCount > 0) {
            set1 = mBarChart.data
                .getDataSetByIndex(1) as BarDataSet
            set1.setEntries(barValue)
            mBarChart.data.notifyDataChanged()
            mBarChart.notifyDataSetChanged()
        } else {
            set1 = BarDataSet(barValue, "DataSet 2")
            set1.setDrawValues(false)
            set1.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_EFF)
            set1.setColor(ContextCompat.getColor(requireContext(), R.color.col_9BDd))
            val data = BarData(set1)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set1

    }

    private fun calculateBarWidth(dataCount: Int): Float {
        val baseWidth = 0.3f
        val adjustedWidth = 1.0f - (dataCount + 1) * 0.1f
        // The inner minOf caps the result at 0.3 and the outer maxOf floors it at 0.3, so the
        // result is 0.3 for any count. Example: 2 gives (1.0 - 0.3) / 2 = 0.35, capped to 0.3; 5
        // gives 0.4 / 5 = 0.08, raised to 0.3; 0 gives infinity, capped to 0.3.
        return maxOf(baseWidth, minOf(baseWidth, adjustedWidth / dataCount))
    }

    /**
     * Splits the series into runs of non-zero values; zeros only end a run and never appear in the
     * result. Example: values 0, 2, 3, 0, 0, 4 give [2, 3] and [4]; an empty list or an all-zero
     * list gives no segments.
     */
    fun splitDataIntoSegments(dataList: List<BloodFatBean.ModelCompare>): List<List<BloodFatBean.ModelCompare>> {
        val segments = mutableListOf<MutableList<BloodFatBean.ModelCompare>>()
        var currentSegment = mutableListOf<BloodFatBean.ModelCompare>()

        for (item in dataList) {
            if (item.uaValue == 0f) {
                // The isNotEmpty test means runs of several zeros, or zeros at the start, add no
                // empty segments.
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(item)
            }
        }
        // Keeps the last run when the series does not end in zero.
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }
        return segments
    }

    private fun checkData(segmentsCompare: MutableList<MutableList<BloodFatBean.ModelCompare>>): MutableList<MutableList<BloodFatBean.ModelCompare>> {
        when (type) {
            1 -> {
                if (segmentsCompare[0][0].time != "05:00") {
                    segmentsCompare.add(
                        mutableListOf(BloodFatBean.ModelCompare(0f, "05:00"))
                    )
                }
                if (!TimeUtils.isToday(
                        binding.tvShowDate.text.toString(),
                        SimpleDateFormat("yyyy-MM-dd")
                    ) && segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "09:00"
                ) {
                    segmentsCompare.add(
                        mutableListOf(BloodFatBean.ModelCompare(0f, "09:00"))
                    )
                }
            }

            2 -> {
                val timeRanges =
                    binding.tvShowDate.text.toString().split("至")
                val start = timeRanges[0]
                val end = timeRanges[1]

                if (segmentsCompare[0][0].formatTime != start) {
                    segmentsCompare.add(mutableListOf(BloodFatBean.ModelCompare(0f, start)))
                }
                if (segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].formatTime != end) {
                    segmentsCompare.add(mutableListOf(BloodFatBean.ModelCompare(0f, end)))
                }
            }

            3 -> {
                val timeRanges = binding.tvShowDate.text.toString().split("-")
                val year = timeRanges[0]
                val curMonth = timeRanges[1]
                val calendar = Calendar.getInstance()
                calendar.set(Calendar.YEAR, year.toInt())
                calendar.set(Calendar.MONTH, curMonth.toInt() - 1)
                val max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                val start = "${curMonth}-01"
                val end = "${curMonth}-${max}"
                if (segmentsCompare[0][0].formatTime != start) {
                    segmentsCompare.add(mutableListOf(BloodFatBean.ModelCompare(0f, start)))
                }
                if (!HealthDateAndTimeUtils.isCurYearMonth(
                        binding.tvShowDate.text.toString(),
                        SimpleDateFormat("yyyy-MM")
                    ) && segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != end
                ) {
                    segmentsCompare.add(mutableListOf(BloodFatBean.ModelCompare(0f, end)))
                }
            }
            //年模式暂时最多只显示12个月
            4 -> {
                if (segmentsCompare[0][0].time != "01") {
                    segmentsCompare.add(mutableListOf(BloodFatBean.ModelCompare(0f, "01")))
                }
                if (segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time != "12") {
                    segmentsCompare.add(mutableListOf(BloodFatBean.ModelCompare(0f, "12")))
                }
            }
        }
        return segmentsCompare
    }


    /**
     * Turns a range label into a slot index for the current type; a negative result is replaced by
     * cur + 1.
     */
    fun convertTimeToIndex(time: String, cur: Int): Int {
        var index = 0
        when (type) {
            1 -> {
                // Day range: the index counts ten-minute slots from midnight. Example: "08:35"
                // gives (8 * 60 + 35) / 10 = 51; text without a colon stays at index 0.
                val split = time.split(":")
                var hour = 0
                var minute = 0
                if (split.size > 1) {
                    hour = split[0].toInt()
                    minute = split[1].toInt()
                }
                index = ((hour * 60 + minute) / 10)
            }

            2 -> {
                // Week range: counts days from the start of the tvShowDate range up to the target
                // date; a target outside the range leaves the index at the number of days checked,
                // and a parse failure is printed and keeps the count reached so far.
                val timeRanges =
                    binding.tvShowDate.text.toString().split("至")
                val start = timeRanges[0]
                val end = timeRanges[1]
                val dateFormat: SimpleDateFormat =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

                try {
                    val startDate: Date? = dateFormat.parse(start)
                    val endDate: Date? = dateFormat.parse(end)
                    val targetDate: Date? = dateFormat.parse(time)
                    if (startDate == null || endDate == null || targetDate == null) {
                        LogUtils.w("data formatter result is null")
                        return 0
                    }
                    val calendar = Calendar.getInstance()
                    calendar.time = startDate
                    while (calendar.time <= endDate) {
                        if (calendar.time == targetDate) {
                            println("Index: $index")
                            break
                        }
                        calendar.add(Calendar.DATE, 1)
                        index++
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            3 -> {
                if (time.isNotEmpty()) {
                    val split = time.split("-")
                    split[0].toInt()
                    index = split[1].toInt() - 1
                }
            }
            //年模式暂时最多只显示12个月
            else -> {
                // Year and other ranges: a numeric month string becomes a zero-based index, for
                // example "03" gives 2; non-numeric text keeps 0.
                if (TextUtils.isDigitsOnly(time)) {
                    index = time.toInt() - 1
                }
            }
        }
        return if (index < 0) cur + 1 else index
    }

    /**
     * Styles a line data set for the chart that matches chartType (falling back to TC) through the
     * shared chart helper, and returns it for initChart to collect.
     */
    private fun setData(values: List<Entry>, chartType: Int = 0): LineDataSet {
        val chart = when (chartType) {
            2 -> {
                binding.hdlLayout.mLineChart
            }

            0 -> {
                binding.tcLayout.mLineChart
            }

            3 -> {
                binding.ldlLayout.mLineChart
            }

            1 -> {
                binding.tgLayout.mLineChart
            }

            else -> {
                binding.tcLayout.mLineChart
            }
        }
        return BaseChartInitUtils.setLineDataStyleOne(
            requireContext(),
            values, chart, 2.5f, 4f, true
        )
    }


    /**
     * Computes the default text for each range from today, builds the tabs and starts a new data
     * request each time a tab is chosen.
     */
    private fun initTab() {
        val date = Date()
        dayDate = TimeUtils.date2String(date, "yyyy-MM-dd")
        // The week covers seven days ending today: getDateAdd(6) gives the start, joined to today
        // by the 至 separator, the form that the week parsing in the dataLive observer expects.
        weekDate =
            TimeUtils.date2String(
                getDateAdd(6),
                "yyyy-MM-dd"
            ) + "至" + dayDate
        mouthDate = TimeUtils.date2String(date, "yyyy-MM")
        yearDate = TimeUtils.date2String(date, "yyyy")
        mTabEntities.clear()
        // Each title gets the same platform icon for both states.
        for (title in mTitles) {
            mTabEntities.add(
                TabEntity(
                    title,
                    android.R.drawable.ic_delete,
                    android.R.drawable.ic_delete
                )
            )
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Each tab restores its range's stored text and sets type before the request,
                // since the request and the dataLive observer read both.
                binding.commonTabLayout.currentTab = position
                when (position) {
                    0 -> {
                        binding.tvShowDate.text = dayDate
                        type = 1
                    }

                    1 -> {
                        binding.tvShowDate.text = weekDate
                        type = 2
                    }

                    2 -> {
                        binding.tvShowDate.text = mouthDate
                        type = 3
                    }

                    3 -> {
                        binding.tvShowDate.text = yearDate
                        type = 4
                    }
                }
                mViewModel.getBloodFatInfo(type, binding.tvShowDate.text.toString(), id, isDemonstrate)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    /**
     * Sets the day picker's bounds, shows the day text at start and wires the date text and the
     * position icon to the picker for the current type.
     */
    private fun initTimeSelect() {
        val selectDate = Calendar.getInstance()
        timeSelect.startDate[1922, 1] = 1
        // The upper bound is today's year, month and day, so no future day can be picked.
        timeSelect.endDate[selectDate.get(Calendar.YEAR), selectDate.get(Calendar.MONTH)] =
            selectDate.get(Calendar.DAY_OF_MONTH)
        val dateStr1 =
            dayDate
        binding.tvShowDate.text = dateStr1
        // Type 0 is accepted here alongside 1 and opens the day picker, although the tab listener
        // only sets 1 to 4.
        binding.tvShowDate.setOnClickListener { v ->
            when (type) {
                0, 1 -> {
                    timeSelect.selectTime(v, "yyyy-MM-dd")
                }

                4 -> {
                    timeYearSelect.selectTimeWithYear(v, "yyyy")
                }

                2 -> {
                    bottomSheetDialog?.show()
                }

                3 -> {
                    timeMonthSelect.selectTimeWithYearMonth(v, "yyyy-MM")
                }
            }
        }
        // Same choice of picker as a click on the text, always anchored to tvShowDate; type 0 does
        // nothing here.
        binding.ivPosition.setOnClickListener {
            when (type) {
                1 -> {
                    timeSelect.selectTime(binding.tvShowDate, "yyyy-MM-dd")
                }

                4 -> {
                    timeYearSelect.selectTimeWithYear(binding.tvShowDate, "yyyy")
                }

                2 -> {
                    bottomSheetDialog?.show()
                }

                3 -> {
                    timeMonthSelect.selectTimeWithYearMonth(binding.tvShowDate, "yyyy-MM")
                }
            }
        }
        // The week sheet is built once here, so the first week click finds it ready.
        initBottomDialog()
    }

    private var bottomSheetDialog: BottomSheetDialog? = null

    fun initBottomDialog() {
        // The sheet and its week wheel are built only once; later calls keep the existing dialog
        // and its list of weeks.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            val view =
                LayoutInflater.from(requireContext()).inflate(R.layout.bottom_sheet_layout, null)
            bottomSheetDialog!!.setContentView(view)


            val wheelView = view.findViewById<WheelView>(R.id.wheelView)
            wheelView.isCyclic = false
            val adapter = ArrayWheelAdapter<String>(buildWeekLower26())
            wheelView.adapter = adapter
            // Sixty percent of the screen height is used as the peek height, and the sheet starts
            // expanded.
            val bottomSheetDialogHeight =
                (resources.displayMetrics.heightPixels * 0.60).toInt()

            // 设置 BottomSheetDialog 的高度为屏幕高度的60%
            bottomSheetDialog!!.behavior.apply {
                peekHeight = bottomSheetDialogHeight
                isHideable = false // 防止用户手动滑动隐藏
                state = BottomSheetBehavior.STATE_EXPANDED
            }
            val cancelButton = view.findViewById<TextView>(R.id.cancel_button)
            val confirmButton = view.findViewById<TextView>(R.id.confirm_button)
            cancelButton.setOnClickListener {
                bottomSheetDialog!!.dismiss()
            }
            confirmButton.setOnClickListener {
                // The chosen week replaces the shown text and weekDate, so returning to the week
                // tab later restores it; the request is sent with type 2 directly.
                val currentItemIndex = wheelView.currentItem

                val item = wheelView.adapter.getItem(currentItemIndex)

                binding.tvShowDate.text = item.toString()
                weekDate = binding.tvShowDate.text.toString()
                mViewModel.getBloodFatInfo(2, binding.tvShowDate.text.toString(), id, isDemonstrate)
                bottomSheetDialog!!.dismiss()
            }
        }

    }

    /**
     * Lists Monday-to-Sunday weeks from the week one year back through the current week, newest
     * first, each as start and end joined by the 至 separator, the form the week parsing expects.
     */
    fun buildWeekLower26(): List<String> {
        // 获取起始日期
        val startCalendar = Calendar.getInstance()
        // With Monday as the first day of the week, setting DAY_OF_WEEK below moves back to that
        // week's Monday and forward to its Sunday, never into a neighbouring week.
        startCalendar.firstDayOfWeek = Calendar.MONDAY
        startCalendar.add(Calendar.YEAR, -1)
        val endCalendar = Calendar.getInstance()

        val weeks: MutableList<String> = ArrayList()

        val currentWeekStart = startCalendar.clone() as Calendar
        // 向前移动到最近的前一个星期一
        currentWeekStart[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        // Adds one week per pass while the week's Monday is before now, so the current week is the
        // last entry even though its Sunday may still lie ahead.
        while (currentWeekStart.before(endCalendar)) {
            val currentWeekEnd = currentWeekStart.clone() as Calendar
            currentWeekEnd[Calendar.DAY_OF_WEEK] = Calendar.SUNDAY
            val weekString = (SimpleDateFormat("yyyy-MM-dd").format(currentWeekStart.time)
                    + "至" + SimpleDateFormat("yyyy-MM-dd").format(currentWeekEnd.time))
            weeks.add(weekString)
            // 移动到下一个星期一
            currentWeekStart.add(Calendar.WEEK_OF_YEAR, 1)
        }
        // Reversed so the wheel starts at the current week.
        weeks.reverse()
        return weeks
    }


    /**
     * Delivered on the main thread when an open succeeds; it reloads the head record and the chart
     * data for the range now shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: BloodFilipOpenSuccessEvent) {
        Log.e("BloodFatFrag", event.toString())
        mViewModel.getBloodFatHead(id)
        mViewModel.getBloodFatInfo(type, binding.tvShowDate.text.toString(), id, isDemonstrate)
    }

    /**
     * Shows one metric's normal and abnormal counts; the normal icon is always visible because the
     * counters start at 0 and only grow, while the abnormal icon is shown only for a count above
     * 0.
     */
    private fun setOrganStatus(chartType: Int = 0) {
        when (chartType) {
            2 -> {
                binding.mOrganViewHdl.tvFirstValue.text =
                    SpannableUtils.setSpan(hdlNormalTime, Color.parseColor("#313131"))
                if (hdlNormalTime >= 0)
                    binding.mOrganViewHdl.ivFirst.visibility = View.VISIBLE
                else
                    binding.mOrganViewHdl.ivFirst.visibility = View.INVISIBLE
                binding.mOrganViewHdl.tvSecondValue.text =
                    SpannableUtils.setSpan(hdlAbNormalTime, Color.parseColor("#313131"))
                if (hdlAbNormalTime > 0)
                    binding.mOrganViewHdl.ivSecond.visibility = View.VISIBLE
                else
                    binding.mOrganViewHdl.ivSecond.visibility = View.INVISIBLE
            }

            0 -> {
                binding.mOrganViewTc.tvFirstValue.text =
                    SpannableUtils.setSpan(tcNormalTime, Color.parseColor("#313131"))
                if (tcNormalTime >= 0)
                    binding.mOrganViewTc.ivFirst.visibility = View.VISIBLE
                else
                    binding.mOrganViewTc.ivFirst.visibility = View.INVISIBLE
                binding.mOrganViewTc.tvSecondValue.text =
                    SpannableUtils.setSpan(tcAbNormalTime, Color.parseColor("#313131"))
                if (tcAbNormalTime > 0)
                    binding.mOrganViewTc.ivSecond.visibility = View.VISIBLE
                else
                    binding.mOrganViewTc.ivSecond.visibility = View.INVISIBLE
            }

            3 -> {
                binding.mOrganViewLdl.tvFirstValue.text =
                    SpannableUtils.setSpan(ldlNormalTime, Color.parseColor("#313131"))
                if (ldlNormalTime >= 0)
                    binding.mOrganViewLdl.ivFirst.visibility = View.VISIBLE
                else
                    binding.mOrganViewLdl.ivFirst.visibility = View.INVISIBLE
                binding.mOrganViewLdl.tvSecondValue.text =
                    SpannableUtils.setSpan(ldlAbNormalTime, Color.parseColor("#313131"))
                if (ldlAbNormalTime > 0)
                    binding.mOrganViewLdl.ivSecond.visibility = View.VISIBLE
                else
                    binding.mOrganViewLdl.ivSecond.visibility = View.INVISIBLE
            }

            1 -> {
                binding.mOrganViewTG.tvFirstValue.text =
                    SpannableUtils.setSpan(tgNormalTime, Color.parseColor("#313131"))
                if (tgNormalTime >= 0)
                    binding.mOrganViewTG.ivFirst.visibility = View.VISIBLE
                else
                    binding.mOrganViewTG.ivFirst.visibility = View.INVISIBLE
                binding.mOrganViewTG.tvSecondValue.text =
                    SpannableUtils.setSpan(tgAbNormalTime, Color.parseColor("#313131"))
                if (tgAbNormalTime > 0)
                    binding.mOrganViewTG.ivSecond.visibility = View.VISIBLE
                else
                    binding.mOrganViewTG.ivSecond.visibility = View.INVISIBLE
            }

        }
    }

    /**
     * Expiry text from the last head record; read by the service introduction and by the open or
     * renew navigation, and used by setNoOpenBloodLipid to pick the status 0 layout.
     */
    private var expireTimeStr = ""
    /**
     * Lays out the page for status 0 and status 1 and then fills the four current-value cards; a
     * value above 0 is shown as a number, otherwise the status label chosen below.
     */
    fun setNoOpenBloodLipid(status: Int, mData: BloodFatHeadInfo.Data?) {
        val text: String
        when (status) {
            //未开通
            0 -> {
                // Status 0 with no expiry on record hides the charts and toggles, shows the open
                // button and uses the not-opened label.
                if (TextUtils.isEmpty(expireTimeStr)) {
                    binding.tvOpen.visibility = View.VISIBLE
                    binding.tvRenew.visibility = View.GONE
                    binding.tvServiceIntroduction.visibility = View.VISIBLE
                    binding.compareTv.visibility = View.GONE
                    binding.llRenew.visibility = View.GONE
                    binding.tcLayout.llEmpty.visibility = View.VISIBLE
                    binding.tgLayout.llEmpty.visibility = View.VISIBLE
                    binding.hdlLayout.llEmpty.visibility = View.VISIBLE
                    binding.ldlLayout.llEmpty.visibility = View.VISIBLE
                    binding.tcLayout.mBarChart.visibility = View.GONE
                    binding.tcLayout.mLineChart.visibility = View.GONE
                    binding.tgLayout.mBarChart.visibility = View.GONE
                    binding.tgLayout.mLineChart.visibility = View.GONE
                    binding.hdlLayout.mBarChart.visibility = View.GONE
                    binding.hdlLayout.mLineChart.visibility = View.GONE
                    binding.ldlLayout.mBarChart.visibility = View.GONE
                    binding.ldlLayout.mLineChart.visibility = View.GONE
                    binding.tcLayout.zhexianTv.visibility = View.GONE
                    binding.tcLayout.zhuzhuanTv.visibility = View.GONE
                    binding.tcLayout.mDesc.visibility = View.GONE
                    binding.tgLayout.zhexianTv.visibility = View.GONE
                    binding.tgLayout.zhuzhuanTv.visibility = View.GONE
                    binding.tgLayout.mDesc.visibility = View.GONE
                    binding.hdlLayout.zhexianTv.visibility = View.GONE
                    binding.hdlLayout.zhuzhuanTv.visibility = View.GONE
                    binding.hdlLayout.mDesc.visibility = View.GONE
                    binding.ldlLayout.zhexianTv.visibility = View.GONE
                    binding.ldlLayout.zhuzhuanTv.visibility = View.GONE
                    binding.ldlLayout.mDesc.visibility = View.GONE
                    text = "未开通"
                } else {
                    // Status 0 with an expiry on record shows renew and compare; the overdue views
                    // replace the values when there is no data or no value above 0, and the label
                    // becomes "--".
                    binding.tvOpen.visibility = View.GONE
                    binding.compareTv.visibility = View.VISIBLE
                    binding.tvRenew.visibility = View.VISIBLE
                    binding.tvServiceIntroduction.visibility = View.GONE
                    binding.llRenew.visibility = View.VISIBLE
                    if (mData != null) {
                        if (mData.tc > 0 || mData.tg > 0 || mData.hdl > 0 || mData.ldl > 0) {
                            binding.clCurTc.tvBloodValue.visibility = View.VISIBLE
                            binding.clCurTc.tvBloodOverdueValue.visibility = View.GONE
                            binding.clCurTg.tvBloodValue.visibility = View.VISIBLE
                            binding.clCurTg.tvBloodOverdueValue.visibility = View.GONE
                            binding.clCurHdl.tvBloodValue.visibility = View.VISIBLE
                            binding.clCurHdl.tvBloodOverdueValue.visibility = View.GONE
                            binding.clCurLdl.tvBloodValue.visibility = View.VISIBLE
                            binding.clCurLdl.tvBloodOverdueValue.visibility = View.GONE
                        } else {
                            binding.clCurTc.tvBloodValue.visibility = View.GONE
                            binding.clCurTc.tvBloodOverdueValue.visibility = View.VISIBLE
                            binding.clCurTg.tvBloodValue.visibility = View.GONE
                            binding.clCurTg.tvBloodOverdueValue.visibility = View.VISIBLE
                            binding.clCurHdl.tvBloodValue.visibility = View.GONE
                            binding.clCurHdl.tvBloodOverdueValue.visibility = View.VISIBLE
                            binding.clCurLdl.tvBloodValue.visibility = View.GONE
                            binding.clCurLdl.tvBloodOverdueValue.visibility = View.VISIBLE
                        }
                    } else {
                        binding.clCurTc.tvBloodValue.visibility = View.GONE
                        binding.clCurTc.tvBloodOverdueValue.visibility = View.VISIBLE
                        binding.clCurTg.tvBloodValue.visibility = View.GONE
                        binding.clCurTg.tvBloodOverdueValue.visibility = View.VISIBLE
                        binding.clCurHdl.tvBloodValue.visibility = View.GONE
                        binding.clCurHdl.tvBloodOverdueValue.visibility = View.VISIBLE
                        binding.clCurLdl.tvBloodValue.visibility = View.GONE
                        binding.clCurLdl.tvBloodOverdueValue.visibility = View.VISIBLE
                    }

                    text = "--"
                }
            }
            //建模中
            1 -> {
                // Status 1 hides the charts and toggles, shows the values with the modelling
                // label, and renames the adjust entry to the modelling explanation.
                binding.llRenew.visibility = View.VISIBLE
                binding.tvBloodLipidAdjust.text = "建模说明"
                binding.tvRenew.visibility = View.GONE
                binding.tvServiceIntroduction.visibility = View.VISIBLE
                binding.tvOpen.visibility = View.GONE
                binding.compareTv.visibility = View.VISIBLE
                binding.tcLayout.llEmpty.visibility = View.VISIBLE
                binding.tgLayout.llEmpty.visibility = View.VISIBLE
                binding.hdlLayout.llEmpty.visibility = View.VISIBLE
                binding.ldlLayout.llEmpty.visibility = View.VISIBLE
                binding.tcLayout.mBarChart.visibility = View.GONE
                binding.tcLayout.mLineChart.visibility = View.GONE
                binding.tgLayout.mBarChart.visibility = View.GONE
                binding.tgLayout.mLineChart.visibility = View.GONE
                binding.hdlLayout.mBarChart.visibility = View.GONE
                binding.hdlLayout.mLineChart.visibility = View.GONE
                binding.ldlLayout.mBarChart.visibility = View.GONE
                binding.ldlLayout.mLineChart.visibility = View.GONE
                binding.tcLayout.zhexianTv.visibility = View.GONE
                binding.tcLayout.zhuzhuanTv.visibility = View.GONE
                binding.tcLayout.mDesc.visibility = View.GONE
                binding.tgLayout.zhexianTv.visibility = View.GONE
                binding.tgLayout.zhuzhuanTv.visibility = View.GONE
                binding.tgLayout.mDesc.visibility = View.GONE
                binding.hdlLayout.zhexianTv.visibility = View.GONE
                binding.hdlLayout.zhuzhuanTv.visibility = View.GONE
                binding.hdlLayout.mDesc.visibility = View.GONE
                binding.ldlLayout.zhexianTv.visibility = View.GONE
                binding.ldlLayout.zhuzhuanTv.visibility = View.GONE
                binding.ldlLayout.mDesc.visibility = View.GONE
                binding.clCurTc.tvBloodValue.visibility = View.VISIBLE
                binding.clCurTc.tvBloodOverdueValue.visibility = View.GONE
                binding.clCurTg.tvBloodValue.visibility = View.VISIBLE
                binding.clCurTg.tvBloodOverdueValue.visibility = View.GONE
                binding.clCurHdl.tvBloodValue.visibility = View.VISIBLE
                binding.clCurHdl.tvBloodOverdueValue.visibility = View.GONE
                binding.clCurLdl.tvBloodValue.visibility = View.VISIBLE
                binding.clCurLdl.tvBloodOverdueValue.visibility = View.GONE
                text = "建模中"
            }
            else -> text = ""
        }

        // The unit label appears only when data exists and at least one value is positive.
        if (mData != null) {
            if (mData.tc > 0 || mData.tg > 0 || mData.hdl > 0 || mData.ldl > 0) {
                binding.tvBloodFatUnit.visibility = View.VISIBLE
            } else {
                binding.tvBloodFatUnit.visibility = View.GONE
            }
        } else {
            binding.tvBloodFatUnit.visibility = View.GONE
        }
        // Example: tc 5.2 shows "5.2"; tc 0 or missing data shows the label chosen above.
        binding.clCurTc.tvBloodValue.text = mData?.run {
            if (tc > 0) {
                tc.toString()
            } else text
        } ?: text
        // The time and date on these cards are the current clock, not the time of a reading.
        binding.clCurTc.tvTestTime.text =
            Dateutils.formatTime(System.currentTimeMillis(), "HH:mm")
        binding.clCurTc.tvDate.text =
            Dateutils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")

        // The normal count is shown as 0, and the abnormal count shows whatever tcAbNormalTime
        // holds, since this path does not reset the counters.
        binding.mOrganViewTc.tvFirstValue.text =
            SpannableUtils.setSpan(0, Color.parseColor("#313131"))
        binding.mOrganViewTc.tvSecondValue.text = SpannableUtils.setSpan(
            tcAbNormalTime, Color.parseColor("#313131")
        )

//甘油三酯=========================
        binding.clCurTg.tvBloodValue.text = mData?.run {
            if (tg > 0) {
                tg.toString()
            } else text
        } ?: text
        binding.clCurTg.tvTestTime.text =
            Dateutils.formatTime(System.currentTimeMillis(), "HH:mm")
        binding.clCurTg.tvDate.text =
            Dateutils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")

        binding.mOrganViewTG.tvFirstValue.text =
            SpannableUtils.setSpan(0, Color.parseColor("#313131"))
        binding.mOrganViewTG.tvSecondValue.text = SpannableUtils.setSpan(
            tgAbNormalTime, Color.parseColor("#313131")
        )

//高密度=========================
        binding.clCurHdl.tvBloodValue.text = mData?.run {
            if (hdl > 0) {
                hdl.toString()
            } else text
        } ?: text
        binding.clCurHdl.tvTestTime.text =
            Dateutils.formatTime(System.currentTimeMillis(), "HH:mm")
        binding.clCurHdl.tvDate.text =
            Dateutils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")

        binding.mOrganViewHdl.tvFirstValue.text =
            SpannableUtils.setSpan(0, Color.parseColor("#313131"))
        binding.mOrganViewHdl.tvSecondValue.text = SpannableUtils.setSpan(
            hdlAbNormalTime, Color.parseColor("#313131")
        )
//低密度=========================
        binding.clCurLdl.tvBloodValue.text = mData?.run {
            if (ldl > 0) {
                ldl.toString()
            } else text
        } ?: text
        binding.clCurLdl.tvTestTime.text =
            Dateutils.formatTime(System.currentTimeMillis(), "HH:mm")
        binding.clCurLdl.tvDate.text =
            Dateutils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")

        binding.mOrganViewLdl.tvFirstValue.text =
            SpannableUtils.setSpan(0, Color.parseColor("#313131"))
        binding.mOrganViewLdl.tvSecondValue.text = SpannableUtils.setSpan(
            ldlAbNormalTime, Color.parseColor("#313131")
        )
    }

    /**
     * Copied from HealthMainAct in initView; when true, compare and exception clicks show the
     * activity's bind dialog, and chart requests pass the flag to the view model.
     */
    var isDemonstrate = false
    /**
     * Fills the header and all four metric cards with fixed literal values and the current time
     * without any request; no service status is involved, so the open and renew buttons are
     * hidden.
     */
    fun setDemostrateInfo() {
        binding.tvOpen.visibility = View.GONE
        binding.tvRenew.visibility = View.GONE
        binding.tvServiceIntroduction.visibility = View.VISIBLE
        binding.compareTv.visibility = View.VISIBLE
        binding.llRenew.visibility = View.GONE
        binding.tvEndTime.text = "2088-12-21 18:00:00"
        binding.tvBloodFatUnit.visibility = View.VISIBLE
        binding.clCurTc.tvBloodValue.text = "5.07"
        binding.clCurTc.tvTestTime.text =
            Dateutils.formatTime(System.currentTimeMillis(), "HH:mm")
        binding.clCurTc.tvDate.text =
            Dateutils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")
        binding.mOrganViewTc.tvFirstValue.text =
            SpannableUtils.setSpan(0, Color.parseColor("#313131"))
        binding.mOrganViewTc.tvSecondValue.text = SpannableUtils.setSpan(
            0, Color.parseColor("#313131")
        )
        binding.clCurTg.tvBloodValue.text = "0.57"
        binding.clCurTg.tvTestTime.text =
            Dateutils.formatTime(System.currentTimeMillis(), "HH:mm")
        binding.clCurTg.tvDate.text =
            Dateutils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")

        binding.mOrganViewTG.tvFirstValue.text =
            SpannableUtils.setSpan(0, Color.parseColor("#313131"))
        binding.mOrganViewTG.tvSecondValue.text = SpannableUtils.setSpan(
            0, Color.parseColor("#313131")
        )

//高密度=========================
        binding.clCurHdl.tvBloodValue.text = "5.07"
        binding.clCurHdl.tvTestTime.text =
            Dateutils.formatTime(System.currentTimeMillis(), "HH:mm")
        binding.clCurHdl.tvDate.text =
            Dateutils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")

        binding.mOrganViewHdl.tvFirstValue.text =
            SpannableUtils.setSpan(0, Color.parseColor("#313131"))
        binding.mOrganViewHdl.tvSecondValue.text = SpannableUtils.setSpan(
            0, Color.parseColor("#313131")
        )
//低密度=========================
        binding.clCurLdl.tvBloodValue.text = "5.07"
        binding.clCurLdl.tvTestTime.text =
            Dateutils.formatTime(System.currentTimeMillis(), "HH:mm")
        binding.clCurLdl.tvDate.text =
            Dateutils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")

        binding.mOrganViewLdl.tvFirstValue.text =
            SpannableUtils.setSpan(0, Color.parseColor("#313131"))
        binding.mOrganViewLdl.tvSecondValue.text = SpannableUtils.setSpan(
            0, Color.parseColor("#313131")
        )

    }
}
