/*
 * Shows one user's blood-sugar data: a header with the latest reading and service state, plus line
 * and bar charts for a chosen day, week, month or year. The fragment first resolves the user id,
 * then wires tabs, pickers and clicks, and `init` issues the first info and detail requests to
 * `XTangVm`. The LiveData observers store each response in fields and redraw through
 * `updateHeaderInfo`, `setLine` and `initChart`. `type` and the text of `tvShowDate` are state
 * shared by the request, gap-filling, padding and index code, so both must be set before
 * `requestDetail` runs. EventBus handlers refresh the page after an open or upload event and
 * publish the header info on destroy.
 */
package com.weltero.health.fragment

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tamsiree.rxkit.RxConstTool
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.dialog.HealthDialog
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.OrganStatusCalcUtil
import com.weltero.common.Const
import com.weltero.common.setImage
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.IntegralEvent
import com.weltero.common.event.XTangOpenEvent
import com.weltero.common.event.XTangUpdateEvent
import com.weltero.common.event.XTangUploadEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.act.HealthMainAct
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.databinding.FragXtangBinding
import com.weltero.health.vm.XTangVm
import com.weltero.health.weight.IMarkView
import com.weltero.health.weight.XuetangDialog
import com.weltero.network.model.XTangInfoBean
import com.weltero.network.model.XtNewBean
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
 * Screen class built on `BaseVmFrag`. It clears and refills the inherited `bundle` before each
 * route call so that extras from an earlier navigation never carry over into the next one.
 */
class XueTangFrag : BaseVmFrag<XTangVm>() {

    /**
     * Inflated on first access, so `setLayout`, `initView` and every handler work on the same view
     * tree for the fragment's lifetime.
     */
    internal val binding: FragXtangBinding by lazy {
        FragXtangBinding.inflate(layoutInflater)
    }

    /**
     * Copied from the host `HealthMainAct` in `init`. While true, `requestInfo` sends nothing, and
     * most taps show the activity's `dialogBind` instead of navigating.
     */
    private var isDemonstrate = false
    /**
     * Period selector: 1 day, 2 week, 3 month, 4 year. It is written by the radio group, the tabs
     * and the week sheet, and read by `requestDetail`, `tipTime`, `selectDay`, `checkData`,
     * `convertTimeToIndex` and the bar-chart scale.
     */
    var type = 1
    /**
     * Summary values from the latest detail response. They feed the header's average, maximum and
     * minimum, and set the chart's y range in `setLine`.
     */
    private var xuetang: XtNewBean.Value? = null
    /**
     * Whole latest detail response. When an info response arrives later, its model list is what
     * the xtInfo observer redraws.
     */
    private var xuetangLineInfo: XtNewBean? = null
    /**
     * Set only by `initData` when the page shows the signed-in user's own data. It controls
     * whether the calibration button is shown.
     */
    private var isMine = false
    /**
     * Service model from the info response or an open event. A value of 0 together with a
     * non-empty `expireTimeStr` blocks calibration with a toast.
     */
    private var mModel = 0
    private var xtInfo: XTangInfoBean? = null
    private var sugarInfo: XTangInfoBean? = null
    private var sugarDialog: XuetangDialog? = null
    /**
     * Chart points built in `setLine`, one per element of the converted detail list. x is the
     * element's position and `data` is its axis label from `tipTime`. Both axis formatters look up
     * their labels here.
     */
    private var lineValue = ArrayList<Entry>()
    /**
     * Bar counterpart of `lineValue`, built in the same loop. Its size sets the bar x-axis range.
     */
    private var barValue = ArrayList<BarEntry>()
    /**
     * User id sent with every view-model request and route. It is resolved in `initData`.
     */
    private var id_2 = ""
    /**
     * Expiry string of the current info. It decides between the open, expired, modelling and
     * active layouts and is passed to `OpenOrRenewAct`.
     */
    private var expireTimeStr = ""
    /**
     * Stored date text for each period. Selecting a tab copies the matching one into `tvShowDate`.
     * The formats are `yyyy-MM-dd`, `start至end`, `yyyy-MM` and `yyyy`.
     */
    var dayDate = ""
    private var weekDate = ""
    var mouthDate = ""
    var yearDate = ""
    /**
     * Parallel lists filled by `getOrganStatu` in the day view: element i of a value list belongs
     * to element i of its time list. The row click handlers pass these same objects, so a click
     * sees their current contents.
     */
    private var highList = ArrayList<String>()
    private var lowList = ArrayList<String>()
    private var highListTime = ArrayList<String>()
    private var lowListTime = ArrayList<String>()
    private var bottomSheetDialog: BottomSheetDialog? = null

    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mFragments = SparseArray<Fragment>()

    /**
     * Tab titles. Their order matches positions 0 to 3, which `onTabSelect` maps to types 1 to 4.
     */
    private val mTitles = arrayOf("日", "周", "月", "年")

    /**
     * Text for `tipDialog`. It is assigned before the lazy dialog is first built, so it also
     * becomes the dialog's first content.
     */
    private var tip = ""

    /**
     * While true and `type` is 1, `updateBloodsugarStatus` moves `tvShowDate` to the day of the
     * latest reading. This class only reads it.
     */
    var isInit = true

    /**
     * Built lazily because `requireContext` needs an attached fragment. The confirm callback gets
     * this fragment.
     */
    private val tipDialog: HealthDialog by lazy {
        HealthDialog(requireContext(), true, tip, confirm = XueTangTipDialogCallback(this))
    }


    /**
     * Three separate pickers (day, month, year), each with its own callback object holding this
     * fragment. Creation is deferred until first use.
     */
    private val timeSelect: TimeSelect by lazy {
        TimeSelect(requireContext(), XueTangTimeSelectCallback(this))
    }
    private val timeMonthSelect: TimeSelect by lazy {
        TimeSelect(requireContext(), XueTangTimeMonthSelectCallback(this))
    }
    private val timeYearSelect: TimeSelect by lazy {
        TimeSelect(requireContext(), XueTangTimeYearSelectCallback(this))
    }

    /**
     * Indexed with `DAY_OF_WEEK - 1` in `getWeeks`, so entry 0 must be the name for
     * `Calendar.SUNDAY`.
     */
    private val weekStr: Array<String> by lazy {
        resources.getStringArray(R.array.week_day)
    }
    private val fomartStr: Array<String> by lazy {
        arrayOf("7", "12", "24")
    }
    /**
     * Indexes 0 and 1 are the `zhuzhuanTv` icon while the bar chart is hidden or shown; 2 and 3
     * are the `zhexianTv` icon while the line chart is hidden or shown.
     */
    private val icons = intArrayOf(
        R.mipmap.shuzhuangtu, R.mipmap.ic_shuzhuangtu_yixuan, R.mipmap.ic_zhexiant, R.mipmap.zhexiant_yixuan
    )

    override fun setLayout(): View = binding.root

    override fun setViewModel(): XTangVm = XTangVm()

    /**
     * Decides whose data is shown. A missing or empty "id" argument, or the user's own id, sets
     * `isMine` and replaces `id_2` with the signed-in id. Any other id is kept as is and leaves
     * `isMine` false.
     */
    override fun initData() {
        super.initData()
        // A missing argument becomes an empty id. Only an empty id or one
        // equal to the signed-in user's id goes on to mark the page as the user's own.
        id_2 = arguments?.getString("id") ?: ""
        if (!id_2.isNullOrEmpty() && id_2 != CommonUtils.getMyUserInfo()?.id) {
            return
        }
        isMine = true
        CommonUtils.getMyUserInfo()?.let {
            id_2 = it.id
        }
    }

    /**
     * The order matters. `initTab` fills the period strings, `initTimeSelect` sets `tvShowDate` to
     * today, and `init` runs last, so the first detail request is a day request made after every
     * listener is attached.
     */
    override fun initView() {
        super.initView()
        initTab()
        initTimeSelect()
        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.col_455
            )
        )
        binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.col_455
            )
        )
        // Opens the comparison page for this user with type "7". In demonstration mode the bind
        // dialog is shown instead.
        binding.compareTv.setOnClickListener {
            if (isDemonstrate) {
                (requireActivity() as HealthMainAct).dialogBind.show()
                return@setOnClickListener
            }
            bundle.clear()
            bundle.putString("id", id_2)
            bundle.putString("type", "7")
            RouteManager.goAct("/health/com/weltero/health/act/CompareAct", bundle)
        }

        // Shows the line chart and swaps both icons to the matching pair from `icons`.
        binding.zhexianTv.setOnClickListener {
            binding.mLineChart.visibility = View.VISIBLE
            binding.mBarChart.visibility = View.GONE
            binding.zhuzhuanTv.setImageResource(icons[0])
            binding.zhexianTv.setImageResource(icons[3])
        }

        binding.zhuzhuanTv.setOnClickListener {
            binding.mLineChart.visibility = View.GONE
            binding.mBarChart.visibility = View.VISIBLE
            binding.zhuzhuanTv.setImageResource(icons[1])
            binding.zhexianTv.setImageResource(icons[2])
        }

        // Each branch sets `type` before `requestDetail` reads `tvShowDate`. `requestInfo` after
        // the `when` refreshes the header for every choice.
        binding.mGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.mDay -> {
                    binding.mTvTime.visibility = View.VISIBLE
                    type = 1
                    val time = binding.mTvTime.text.toString()
                    val str = RxTimeTool.date2String(
                        Date(),
                        SimpleDateFormat("yyyy-MM-dd")
                    )
                    requestDetail()
                }

                R.id.mWeek -> {
                    binding.mTvTime.visibility = View.GONE
                    type = 2
                    binding.tvShowDate.text = weekDate
                    requestDetail()
                }

                R.id.mMonth -> {
                    binding.mTvTime.visibility = View.GONE
                    type = 3
                    requestDetail()
                }

                R.id.mYear -> {
                    binding.mTvTime.visibility = View.GONE
                    type = 4
                    requestDetail()
                }
            }
            requestInfo()
        }
        // Today's date in the format the day picker uses.
        binding.mTvTime.text = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd"))
        binding.mTvTime.setOnClickListener {
            timeSelect.selectTime(it)
        }
        binding.mTvDynamicBloodSugar.setOnClickListener(onClickListener)
        binding.mTvGlycosylated.setOnClickListener(onClickListener)
        binding.mTvOper.setOnClickListener(onClickListener)
        binding.tvOpen.setOnClickListener(onClickListener)
        binding.tvServiceIntroduction.setOnClickListener(onClickListener)
        binding.tvRenew.setOnClickListener(onClickListener)
        binding.tvXinLvOverdue.setOnClickListener(onClickListener)
        binding.mTip.setOnClickListener(onClickListener)
        binding.tvModelingExplain.setOnClickListener(onClickListener)
        // Selected by default, so `isBloodSugar` is true and the first `requestInfo` calls
        // `getXtInfo`.
        binding.mTvDynamicBloodSugar.isSelected = true
        init()
    }


    /**
     * Rereads the demonstration flag from the host activity, so `xtUploadSuccess` can rerun it. In
     * demonstration mode it fills a fixed reading and the current time. A detail request is sent
     * in both modes, with the flag passed along.
     */
    private fun init() {
        isDemonstrate = (requireActivity() as HealthMainAct).isDemonstrate

        if (isDemonstrate) {
            //血糖
            binding.tvXinLv.text = "6.2"
            val curDay = RxTimeTool.getCurrentDateTime("yyyy-MM-dd")
            val curTime = RxTimeTool.getCurrentDateTime("HH:mm")
            binding.tvTestTime.text = curDay + "\n" + curTime
            //开通状态
            binding.mTvDynamicBloodSugar.isSelected = true
            binding.tvAfter.visibility = View.VISIBLE
        } else {
            requestInfo()
        }
        requestDetail()
    }

    /**
     * Picks the endpoint from the toggle: `getXtInfo` while `mTvDynamicBloodSugar` is selected,
     * `getBloodSugarInfo` otherwise.
     */
    private fun requestInfo() {
        if (!isDemonstrate) {
            if (isBloodSugar()) {
                mViewModel.getXtInfo(id_2)
            } else {
                mViewModel.getBloodSugarInfo(id_2)
            }
        }
    }

    /**
     * Sends the text of `tvShowDate` as it stands: a day, a `start至end` range, a year-month or a
     * year, depending on `type`. It also refreshes the free-trial day count for `tvOpen`.
     */
    internal fun requestDetail() {
        val dateString = binding.tvShowDate.text.toString()
        mViewModel.getXtInfoDetail(id_2, type, dateString, isDemonstrate)
        mViewModel.getOrgServiceDay()
    }

    /**
     * Returns the selection state of the `mTvDynamicBloodSugar` view. That state picks between
     * `xtInfo` and `sugarInfo` for the header, between the two info endpoints, and which header
     * rows show.
     */
    private fun isBloodSugar(): Boolean {
        if (binding != null && binding.mTvDynamicBloodSugar != null) {
            return binding.mTvDynamicBloodSugar.isSelected
        }
        return false
    }

    /**
     * One listener shared by all the header buttons. It dispatches on view id.
     */
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.mTvDynamicBloodSugar -> {
                if (isDemonstrate) {
                    (requireActivity() as HealthMainAct).dialogBind.show()
                    return@OnClickListener
                }
                binding.mTvDynamicBloodSugar.isSelected = true
                binding.mTvGlycosylated.isSelected = false
                requestInfo()
                requestDetail()
            }

            // Does not change either selection. It only fetches, and the `bloodSugarInfo` observer
            // then shows a toast or the result dialog.
            R.id.mTvGlycosylated -> {
                if (isDemonstrate) {
                    (requireActivity() as HealthMainAct).dialogBind.show()
                    return@OnClickListener
                }
                mViewModel.getBloodSugarInfo(id_2)
            }

            // The `servicePeriodData` observer finishes this flow: a non-empty message becomes a
            // toast, and an empty one opens `OpenOrRenewAct`.
            R.id.tvOpen -> {
                mViewModel.getServicePeriod(
                    Const.EXPERIENCE_TYPE,
                    Const.XUETANG_TYPE,
                    id_2
                )
            }

            R.id.mTvOper -> {
                if (isDemonstrate) {
                    (requireActivity() as HealthMainAct).dialogBind.show()
                    return@OnClickListener
                }
                // Acts only while the button shows the calibration label. While it shows the
                // modelling label set in `updateBloodsugarStatus`, a tap does nothing.
                if (binding.mTvOper.text.toString() == "血糖校准") {
                    // Model 0 with an expiry present is the expired layout, so calibration is
                    // refused.
                    if (mModel == 0 && !TextUtils.isEmpty(expireTimeStr)) {
                        CommonToastUtils.showToast("血糖服务已过期，请续费后再校准数据 ")
                        return@OnClickListener
                    }
                    bundle.clear()
                    bundle.putString("id", id_2)
                    bundle.putBoolean("isCalibration", true)
                    RouteManager.goAct("/health/com/weltero/health/act/XTangUploadAct", bundle)
                }
            }

            R.id.tvRenew -> {
                mViewModel.getServicePeriod(
                    Const.RENEW_TYPE,
                    Const.XUETANG_TYPE,
                    id_2
                )
            }

            R.id.tvXinLvOverdue -> {//过期去充值？
                mViewModel.getServicePeriod(
                    Const.RENEW_TYPE,
                    Const.XUETANG_TYPE,
                    id_2
                )
            }

            R.id.tvServiceIntroduction -> {
                bundle.clear()
                bundle.putString("expireTime", expireTimeStr)
                bundle.putString("userId", id_2)
                bundle.putString("titleStr", "血糖服务")
                bundle.putInt("pageType", 1)
                RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle)
            }

            // This branch updates the dialog through `setHintContent`, while the modelling branch
            // below uses `setContent`.
            R.id.mTip -> {
                tip =
                    "无创血糖技术是通过人工智能算法，建立个人血糖模型，计算得出的用户1个小时内血糖平均值。更多的是反应用户的整体血糖变化趋势，切勿当血糖仪使用。血糖异常用户在建模完成后请第一时间完成血糖模型校准。"
                tipDialog.setHintContent(tip)
                tipDialog.show()
            }
            R.id.tvModelingExplain -> {
                tip =
                    "血糖建模出值重要提示:\n1、建模期间，累计有效佩戴满72小时；\n2、最少确保一天（0-24点）有完整佩戴数据；\n3、高血糖用户在建模完成之后须做个人血糖模型校准；\n4、APP所出血糖值为前一个小时血糖平均值。"
                tipDialog.setContent(tip)
                tipDialog.show()
            }
        }
    }


    /**
     * Subscribes to every view-model stream with this fragment as lifecycle owner. Each handler
     * stores its result in a field before redrawing, so later redraws see the newest data.
     */
    override fun observer() {
        mViewModel.orgServiceDayLiveData.observe(this) {
            it.data?.let { data ->
                if (data.bloodSugar == 0) {
                    binding.tvOpen.text = "点击立享100天免费体验"
                } else {
                    binding.tvOpen.text = "点击立享${data.bloodSugar}天免费体验"
                }
            }
        }

        // A null payload throws at `data!!`. If no detail has arrived yet,
        // `xuetangLineInfo?.model` is null, so `initChart` skips its empty-data check and draws
        // with the info's min and max.
        mViewModel.xtInfo.observe(this) {
            val data = it.data
            xtInfo = data
            mModel = data!!.model
            updateHeaderInfo()
            if (xtInfo != null) {
                initChart(
                    xuetangLineInfo?.model,
                    xtInfo!!.min,
                    xtInfo!!.max
                )
            }
        }

        // Code 1 gives a toast, code 2 opens `XuetangDialog` with the hemoglobin value when
        // present, and any other code gives a "not opened" toast.
        mViewModel.bloodSugarInfo.observe(this) {
            sugarInfo = it.data
            sugarInfo?.run {
                when (code) {
                    1 -> {
                        CommonToastUtils.showToast("未满90天，暂未出具糖化血红蛋白信息！")
                    }

                    2 -> {
                        hemoglobin?.let { tem ->
                            requireContext().let { context ->
                                sugarDialog = XuetangDialog(context, tem.toFloat())
                                sugarDialog?.show()
                            }
                        }
                    }

                    else -> {
                        CommonToastUtils.showToast("未开通")
                    }
                }
            }
        }

        // `modelList` keeps the list reference taken before `info.model` is reassigned. `setLine`
        // counts day statuses from it, while the reassigned list drives the charts. On API levels
        // below 26 no conversion runs.
        mViewModel.xtInfoDetail.observe(this) {
            val info = it.data
            val modelList = info.model
            //对数据进行转换
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                when (type) {
                    1 -> {
                        info.model = info.mapDataToTimeNodes(info.model.toMutableList())
                    }

                    2 -> {
                        // The week request expects `tvShowDate` to hold `start至end`. Without the
                        // separator, `str[1]` throws.
                        val str = binding.tvShowDate.text.toString().split("至")
                        val startDate = str[0]
                        val endDate = str[1]
                        info.model = info.fillMissingData(info.model, startDate, endDate)
                    }

                    3 -> {
                        info.model = info.fillMissingData(info.model, binding.tvShowDate.text.toString())
                    }

                    4 -> {
                        info.model = info.fillMissingData(info.model.toMutableList())
                    }
                }
            }

            // `xuetang` must be set before `setLine`, because it chooses the y range there and
            // supplies the header values.
            xuetang = info.value
            xuetangLineInfo = info
            setLine(modelList, info)
            updateHeaderInfo()
        }

        // A non-empty message means the open or renew action cannot go ahead, so the message is
        // shown instead of navigating.
        mViewModel.servicePeriodData.observe(this) {
            if (it.data.isNotEmpty()) {
                CommonToastUtils.showToast(it.data)
                return@observe
            }
            bundle.clear()
            bundle.putString("expireTime", expireTimeStr)
            bundle.putString("userId", id_2)
            bundle.putInt("pageType", 1)
            RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle)
        }
        mViewModel.addUserJfLiveData.observe(this) {
            // Tells other screens through EventBus that points were awarded.
            EventBus.getDefault().post(IntegralEvent())
        }

    }


    /**
     * With the toggle selected and a summary present, shows average, maximum and minimum to one
     * decimal place, for example 5.04 → "5.0". It then applies status and expiry from `xtInfo` or
     * `sugarInfo`, matching the toggle, and loads the intro image when a URL is present.
     */
    private fun updateHeaderInfo() {
        val isBloodsugar = isBloodSugar()
        if (isBloodsugar) {
            //均值
            if (xuetang != null) {
                binding.mAvg.setValue(String.format("%.1f", xuetang!!.sugarAvg))
                binding.mMax.setValue(String.format("%.1f", xuetang!!.sugarMax))
                binding.mLow.setValue(String.format("%.1f", xuetang!!.sugarMin))
                binding.mAvg.visibility = View.VISIBLE
                binding.mMax.visibility = View.VISIBLE
                binding.mLow.visibility = View.VISIBLE
                binding.mOrganView.root.visibility = View.VISIBLE
            }
        } else {
            binding.mAvg.visibility = View.GONE
            binding.mMax.visibility = View.GONE
            binding.mLow.visibility = View.GONE
            binding.mOrganView.root.visibility = View.GONE
        }
        val info = if (isBloodsugar) xtInfo else sugarInfo
        info?.let { it ->

            expireTimeStr = it.expireTime
            updateBloodsugarStatus(it.model, expireTimeStr)
            if (!it.introUrl.isNullOrEmpty()) {
                binding.ivXtangIntro.setImage(requireContext(), it.introUrl)
            }
        }

    }


    /**
     * Rebuilds every derived list from a detail response. A null response leaves everything
     * unchanged. Day-view status counts come from the raw list, and chart points come from the
     * converted `data.model`.
     */
    private fun setLine(daysModelList: List<XtNewBean.Model>, data: XtNewBean?) {
        data ?: return
        lineValue.clear()
        barValue.clear()
        lowList.clear()
        lowListTime.clear()
        highList.clear()
        highListTime.clear()
        lowTime = 0
        highTime = 0
        //正序
        val indexArr = data.model.indices.reversed()


        // `normalTime` is reset only here, so its count is refreshed only in the day view.
        if (selectDay()) {
            normalTime = 0
            highTime = 0
            lowTime = 0
        }

        for (i in 0 until daysModelList.size) {
            if (selectDay()) {
                // Walks the raw list from its last element to its first, so the high and low lists
                // are filled in that reversed order.
                getOrganStatu(daysModelList[daysModelList.size - i - 1])
            }
        }
        //逆序

        for (i in indexArr) {
            val bean = data.model[data.model.size - 1 - i]
            LogUtils.d("lumo:${data.model.size - 1 - i}")
            // Kotlin evaluates arguments left to right, so y is read before `tipTime` may turn a
            // zero reading into NaN. The entry keeps 0, but the shared model object then carries
            // NaN, which `splitDataIntoSegments` treats as a break.
            lineValue.add(
                Entry(
                    (data.model.size - 1 - i).toFloat(),
                    bean.xtDate,
                    tipTime(data.model[data.model.size - 1 - i])
                )
            )
            barValue.add(
                BarEntry(
                    (data.model.size - 1 - i).toFloat(),
                    bean.xtDate,
                    tipTime(data.model[data.model.size - 1 - i])
                )
            )
        }

        if (selectDay()) {
            setOrganStatu()
        }
        // With no summary, an empty list is drawn, which shows the no-data view over a fixed 0 to
        // 40 range.
        if (xuetang != null) {
            initChart(
                data.model,
                xuetang!!.sugarMin, xuetang!!.sugarMax
            )
        } else {
            initChart(arrayListOf(), 0f, 40f)
        }
    }

    /**
     * Builds the axis label for a point. Types 1 and 3 keep the time text and mark a zero reading
     * as NaN (no data). Type 2 turns `yyyy-MM-dd` into `MM-dd`. Type 4 appends "月", so "05"
     * becomes "05月".
     */
    private fun tipTime(bean: XtNewBean.Model): String {
        return when (type) {
            1, 3 -> {
                //0视为无数据
                if ((bean.xtDate == 0f)) {
                    bean.xtDate = Float.NaN
                }
                bean.time
            }

            2 -> {
                val curString: List<String> = bean.time.split("-")
                val year = curString[0]
                "${curString[1]}-${curString[2]}"
            }

            else -> {
                bean.time + "月"
            }
        }
    }

    /**
     * True for the day view (type 1). Status counting and the status rows depend on it.
     */
    private fun selectDay(): Boolean = type < 2


    /**
     * Fills the three status rows from the counters. A zero count hides that row's icon. Click
     * handlers are attached only when the high or low count is non-zero.
     */
    private fun setOrganStatu() {
        //正常
        binding.mOrganView.tvFirstName.text = "正常"
        binding.mOrganView.tvFirstValue.text = setSpan(normalTime)
        if (normalTime == 0) {
            binding.mOrganView.ivFirst.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivFirst.visibility = View.VISIBLE
        }
        //-------------------------------------------------------
        //高血糖
        binding.mOrganView.tvSecondName.text = "高血糖"
        binding.mOrganView.tvSecondValue.text = setSpan(highTime)
        if (highTime == 0) {
            binding.mOrganView.ivSecond.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivSecond.visibility = View.VISIBLE
            binding.mOrganView.layoutOrgan2.setOnClickListener {
                jumpExceptionPage(highList, highListTime, binding.mOrganView.tvSecondName.text.toString())
            }
            binding.mOrganView.ivSecond.setOnClickListener {
                jumpExceptionPage(highList, highListTime, binding.mOrganView.tvSecondName.text.toString())
            }
        }
        //-------------------------------------------------------
        //低血糖
        binding.mOrganView.tvThreeName.text = "低血糖"
        binding.mOrganView.tvThreeValue.text = setSpan(lowTime)
        if (lowTime == 0) {
            binding.mOrganView.ivThree.visibility = View.INVISIBLE
        } else {
            binding.mOrganView.ivThree.visibility = View.VISIBLE
            binding.mOrganView.ivThree.setOnClickListener {
                jumpExceptionPage(lowList, lowListTime, binding.mOrganView.tvThreeName.text.toString())
            }
            binding.mOrganView.layoutOrgan3.setOnClickListener {
                jumpExceptionPage(lowList, lowListTime, binding.mOrganView.tvThreeName.text.toString())
            }

        }

        binding.mOrganView.root.visibility = View.VISIBLE
    }

    /**
     * Opens the exception list with the row label and the matching value and time lists. In
     * demonstration mode the bind dialog is shown instead.
     */
    private fun jumpExceptionPage(list: ArrayList<String>, timeList: ArrayList<String>, text: String) {
        if (isDemonstrate) {
            (requireActivity() as HealthMainAct).dialogBind.show()
            return
        }
        bundle.clear()
        bundle.putString(BaseExceptionDataAct.exceptionKey, text)
        bundle.putStringArrayList(BaseExceptionDataAct.exceptionList, list)
        bundle.putStringArrayList(BaseExceptionDataAct.exceptionListTime, timeList)
        RouteManager.goAct("/health/com/weltero/health/act/XueTangExceptionDataAct", bundle)
    }

    /**
     * Styles every character except the trailing "次". For 12 the text is "12次" and the spans cover
     * indices 0–2 exclusive, so "12" is black, 24dp and bold, and the suffix keeps the view's
     * style.
     */
    private fun setSpan(time: Int): SpannableString {
        val span = SpannableString("${time}次")
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black)),
            0,
            span.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            AbsoluteSizeSpan(24, true),
            0,
            span.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            span.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return span
    }


    /**
     * Status counters filled by `getOrganStatu` and shown by `setOrganStatu`. `setLine` resets
     * them before each count.
     */
    private var normalTime = 0
    private var highTime = 0
    private var lowTime = 0

    /**
     * Sorts one reading by the status from `OrganStatusCalcUtil`: 2 is high, 1 is low, and any
     * other value is normal. Values are stored through `Float.toString`, for example 7.8f → "7.8".
     */
    private fun getOrganStatu(model: XtNewBean.Model) {
        when (OrganStatusCalcUtil.bloodSugarStatu(model.xtDate)) {
            //高血糖
            2 -> {
                highTime++
                highList.add(model.xtDate.toString())
                highListTime.add(model.time)
            }
            //低血糖
            1 -> {
                lowTime++
                lowList.add(model.xtDate.toString())
                lowListTime.add(model.time)
            }
            //正常
            else -> {
                normalTime++
            }

        }
    }

    /**
     * Formats the millis as `yyyy-MM-dd`, sets that day on a calendar and maps `DAY_OF_WEEK` (1–7)
     * to an index in `weekStr` (0–6).
     */
    private fun getWeeks(time: Long): String {
        val cd = Calendar.getInstance()
        val str = RxTimeTool.milliseconds2String(
            time,
            SimpleDateFormat("yyyy-MM-dd")
        ).split("-")
        cd[str[0].toInt(), str[1].toInt() - 1] = str[2].toInt()
        // 获取指定日期转换成星期几
        val week = cd[Calendar.DAY_OF_WEEK]
        return weekStr[week - 1]
    }

    /**
     * Lays out the header for a service model. Model 0 with no expiry shows the open entry. Model
     * 0 with an expiry shows expiry, renew and calibration. Model 1 shows the modelling state.
     * Model 2 shows the latest reading. Any other value leaves the header unchanged.
     */
    private fun updateBloodsugarStatus(model: Int, expireTime: String) {
        val isBloodsugar = isBloodSugar()
        when (model) {
            0 -> {
                if (TextUtils.isEmpty(expireTime)) {
                    binding.compareTv.visibility = View.GONE
                    binding.mTvOper.visibility = View.GONE
                    binding.tvXinLv.text = "未开通"
                    binding.tvAfter.visibility = View.GONE
                    binding.mTvExpireTime.text = ""
                    binding.tvRenew.visibility = View.GONE
                    binding.tvServiceIntroduction.visibility = View.VISIBLE
                    binding.tvOpen.visibility = View.VISIBLE
                    val curDay = RxTimeTool.getCurrentDateTime("yyyy-MM-dd")
                    val curTime = RxTimeTool.getCurrentDateTime("HH:mm")
                    binding.tvTestTime.text = curDay + "\n" + curTime
                    binding.tvModelingExplain.visibility = View.GONE
                } else {//过期
                    binding.tvOpen.visibility = View.GONE
                    binding.mTvExpireTime.text = "到期时间：$expireTime"
                    binding.tvRenew.visibility = View.VISIBLE
                    binding.tvServiceIntroduction.visibility = View.GONE
                    binding.compareTv.visibility = View.VISIBLE
                    //是不是自己的，是的话，显示血糖校准
                    if (isMine) {
                        binding.mTvOper.visibility = View.VISIBLE
                        binding.mTvOper.text = "血糖校准"
                    }
                    //如果数据为0，显示--
                    if (xtInfo?.bloodsugar != 0f) {
                        binding.tvAfter.visibility = View.VISIBLE
                        binding.tvXinLv.text = if (xtInfo == null) "-" else xtInfo?.bloodsugar.toString()
                    } else {
                        binding.tvAfter.visibility = View.GONE
                        binding.tvXinLv.text = "--"
                        binding.tvXinLv.visibility = View.GONE
                        binding.tvXinLvOverdue.visibility = View.VISIBLE
                    }
                    val format = SimpleDateFormat("yyyy-MM-dd")
                    val sdf = SimpleDateFormat("HH:mm")
                    val simpleFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    val calendar = Calendar.getInstance()
                    // Expects `xtInfo.time` as `yyyy-MM-dd HH:mm:ss`. It shows the day and `HH:mm`
                    // on two lines and records the day in `dayDate`.
                    if (!TextUtils.isEmpty(xtInfo?.time)) {
                        calendar.time = simpleFormat.parse(xtInfo?.time!!)
                        val curTime = if (TextUtils.isEmpty(xtInfo?.time)) "-" else format.format(calendar.time) + "\n" + sdf.format(
                            calendar.time
                        )
                        binding.tvTestTime.text = curTime
                        if (type == 1 && isInit) {
                            binding.tvShowDate.text = "${format.format(calendar.time)}"
                        }
                        dayDate = format.format(calendar.time)
                    } else {
                        val curDay = RxTimeTool.getCurrentDateTime("yyyy-MM-dd")
                        val curTime = RxTimeTool.getCurrentDateTime("HH:mm")
                        binding.tvTestTime.text = curDay + "\n" + curTime
                        binding.tvModelingExplain.visibility = View.GONE
                    }
                }
            }

            1 -> {
                binding.tvXinLv.visibility = View.VISIBLE
                binding.tvXinLvOverdue.visibility = View.GONE
                binding.tvRenew.visibility = View.GONE
                binding.tvServiceIntroduction.visibility = View.VISIBLE
                binding.tvOpen.visibility = View.GONE
                binding.mTvOper.visibility = View.GONE
                binding.compareTv.visibility = View.VISIBLE
                if (isBloodsugar) {
                    binding.mTvOper.text = "建模中"
                    binding.mTvExpireTime.text = "到期时间：$expireTime"
                } else {
                    binding.mTvExpireTime.text = "监测周期：$expireTime"
                }
                // Adds 1 to the day count `RxTimeTool` returns until expiry. A result above 30
                // shows the intro link, otherwise the renew link. For example, 29 becomes 30, so
                // renew is shown.
                val interval = RxTimeTool.getIntervalByNow(
                    expireTime,
                    RxConstTool.TimeUnit.DAY,
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                ) + 1
                LogUtils.d("过期时间还剩：${interval} 天；有效期截至：$expireTime")
                if (interval > 30) {
                    binding.tvRenew.visibility = View.GONE
                    binding.tvServiceIntroduction.visibility = View.VISIBLE
                } else {
                    binding.tvRenew.visibility = View.VISIBLE
                    binding.tvServiceIntroduction.visibility = View.GONE
                }
                binding.tvXinLv.setText("建模中")
                binding.tvModelingExplain.visibility = View.VISIBLE
                binding.tvAfter.visibility = View.GONE
                val curDay = RxTimeTool.getCurrentDateTime("yyyy-MM-dd")
                val curTime = RxTimeTool.getCurrentDateTime("HH:mm")
                binding.tvTestTime.text = curDay + "\n" + curTime
            }

            2 -> {
                binding.tvXinLv.visibility = View.VISIBLE
                binding.tvXinLvOverdue.visibility = View.GONE
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val calendar = Calendar.getInstance()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                val timeFormat = SimpleDateFormat("HH:mm")
                val xueXin: String
                val curTime: String
                // With the toggle selected, `xtInfo.time` must be present and parseable. A null
                // time throws at the `!!` on the next lines.
                if (isBloodsugar) {
                    binding.mTvOper.text = "血糖校准"
                    binding.mTvOper.visibility = if (isMine) View.VISIBLE else View.GONE
                    xueXin = if (xtInfo == null) "-" else xtInfo?.bloodsugar.toString()
                    calendar.time = xtInfo?.time?.let { it1 -> format.parse(it1) }!!
                    curTime = if (xtInfo == null) "-" else dateFormat.format(
                        calendar.time
                    ) + "\n" + timeFormat.format(
                        calendar.time
                    )
                    dayDate = RxTimeTool.milliseconds2String(
                        RxTimeTool.string2Date(
                            "yyyy-MM-dd HH:mm:ss",
                            xtInfo?.time
                        )!!.time,
                        SimpleDateFormat("yyyy-MM-dd")
                    )
                    binding.mTvExpireTime.text = "到期时间：$expireTime"
                    val interval =
                        RxTimeTool.getIntervalByNow(
                            expireTime,
                            RxConstTool.TimeUnit.DAY,
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        ) + 1
                    LogUtils.d("过期时间还剩：${interval} 天；有效期截至：$expireTime")
                    if (interval > 30) {
                        binding.tvRenew.visibility = View.GONE
                        binding.tvServiceIntroduction.visibility = View.VISIBLE
                    } else {
                        binding.tvRenew.visibility = View.VISIBLE
                        binding.tvServiceIntroduction.visibility = View.GONE
                    }

                } else {
                    binding.mTvOper.visibility = View.GONE
                    xueXin = if (sugarInfo == null) "-" else sugarInfo?.bloodsugar.toString()
                    calendar.time = sugarInfo?.time?.let { it1 -> format.parse(it1) }!!

                    curTime = if (sugarInfo == null) "-" else dateFormat.format(
                        calendar.time
                    ) + "\n" + timeFormat.format(
                        calendar.time
                    )

                    dayDate = RxTimeTool.milliseconds2String(
                        RxTimeTool.string2Date(
                            "yyyy-MM-dd HH:mm:ss",
                            sugarInfo?.time
                        )!!.time,
                        SimpleDateFormat("yyyy-MM-dd")
                    )

                    binding.mTvExpireTime.text = "监测周期：$expireTime"
                    binding.tvRenew.visibility = View.GONE
                    binding.tvServiceIntroduction.visibility = View.VISIBLE
                }
                // A zero `xtInfo` reading shows "--" instead of the value.
                if (xtInfo?.bloodsugar != 0f) {
                    binding.tvXinLv.text = xueXin
                } else {
                    binding.tvXinLv.text = "--"
                }
                binding.tvAfter.text = "(mmol/L)"
                binding.tvAfter.visibility = View.VISIBLE
                binding.tvTestTime.text = curTime
                // Only while `isInit` holds does the day view jump to the day of the latest
                // reading. Otherwise the user's chosen date stays.
                if (type == 1 && isInit) {
                    binding.tvShowDate.text = "${dateFormat.format(calendar.time)}"
                }
                dayDate = dateFormat.format(calendar.time)
                // The first model-2 pass re-requests detail once, so the chart uses the date just
                // written into `tvShowDate`.
                if (!isFirstRequest) {
                    requestDetail()
                    isFirstRequest = true
                }
                binding.tvOpen.visibility = View.GONE
                binding.tvModelingExplain.visibility = View.GONE
            }
        }
    }

    /**
     * Flipped to true after that one extra detail request and never reset in this class.
     */
    private var isFirstRequest = false


    ///-------------------绘制曲线----------------------
    private fun initChart(
        list: List<XtNewBean.Model>?, min: Float, max: Float
    ) {
        // Rebuilds both charts from a model list and y bounds. A non-null empty list switches to
        // the no-data view and returns. A null list skips that check and still clears and
        // configures the charts.
        if (list != null && !isShowNoneView(list.size > 0)) {
            return
        }
        binding.mLineChart.clear()
        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(), R.color.col_455
            )
        )

        //<editor-fold desc="LineChat配置">
        binding.mLineChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        //设置图表背景颜色
        binding.mLineChart.setBackgroundColor(Color.WHITE)
        //设置描述文本
        binding.mLineChart.description.isEnabled = false
        //是否接收触摸事件
        binding.mLineChart.setTouchEnabled(true)
        //设置是否可以拉伸与缩放
        binding.mLineChart.setDragEnabled(false)
        binding.mLineChart.setScaleEnabled(false)
        binding.mLineChart.setPinchZoom(false)
        binding.mLineChart.setDrawGridBackground(false)
        //控制在高亮显示数值时允许的最大选定偏移量;
        binding.mLineChart.setMaxHighlightDistance(300f)
        binding.mLineChart.setDragEnabled(true)
        // Sets the initial horizontal zoom by point count: above 149 → 5.4, above 99 → 4.2, above
        // 49 → 3.0, above 10 → 1.0, otherwise 1.5. For example, 120 points start at 4.2×.
        val matrix = Matrix()
        if (list != null) {
            if (list.size > 149) {
                // 设置x轴上每个点对应的宽度
                matrix.postScale(5.4f, 1f)
            } else if (list.size > 99) {
                matrix.postScale(4.2f, 1f)
            } else if (list.size > 49) {
                matrix.postScale(3.0f, 1f)
            } else if (list.size > 10) {
                matrix.postScale(1.0f, 1f)
            } else {
                matrix.postScale(1.5f, 1f)
            }
        } else {
            matrix.postScale(1.5f, 1f)
        }
        binding.mLineChart.viewPortHandler.refresh(matrix, binding.mLineChart, false)
        binding.mLineChart.isScaleXEnabled = true
        binding.mLineChart.isScaleYEnabled = false
        val xAxis = binding.mLineChart.xAxis
        xAxis.granularity = 1f
        xAxis.textColor = ContextCompat.getColor(
            requireContext(),
            R.color.col_92a
        )
        xAxis.isEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = XAxis.XAxisPosition.BOTTOM

        // 在AxisBase类中有setValueFormat()方法，可通过该方法控制X轴和Y轴坐标数据
        xAxis.valueFormatter = IAxisValueFormatter { value, axis ->
            val index = value.toInt()
            LogUtils.d("x轴:$value")
            LogUtils.d("x轴Maximum:${axis.mAxisMaximum};;;lineValueSize${lineValue.size}")
            if (index == lineValue.size - 1) {
                lineValue[lineValue.size - 1].data.toString()
            } else if (index >= 0 && index < lineValue.size) {
                lineValue[index].data.toString()
            } else {
                ""
            }
        }
        val leftAxis = binding.mLineChart.axisLeft
        // Lowers the minimum by 0.4 unless that would go below zero, for example 4.0 → 3.6 and 0.3
        // → 0.3. The maximum becomes max+1 when that is at most 8.2 (6.0 → 7.0), otherwise max+0.3
        // when that is at most 8.2 (7.5 → 7.8), otherwise max itself (9.0 → 9.0).
        val minPx = if (min - 0.4f < 0) {
            min
        } else {
            min - 0.4f
        }
        val maxPx = if (max + 1f > 8.2f) {
            val tep = max + 0.3f
            if (tep > 8.2f) {
                max
            } else {
                tep
            }
        } else {
            max + 1f
        }
        leftAxis.setLabelCountAndMaxMinValue(6, false, minPx, maxPx, minPx, Float.MAX_VALUE)
        leftAxis.textColor = ContextCompat.getColor(
            requireContext(),
            R.color.col_92a
        )
        leftAxis.setDrawAxisLine(false)
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.gridColor = ContextCompat.getColor(
            requireContext(),
            R.color.col_0F2
        )
        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 0f), 0f))
        leftAxis.setDrawGridLines(true)

        leftAxis.setDrawZeroLine(true)
        val iMarkView = IMarkView(requireContext(), R.layout.mark_view, "mmol/L", IMarkView.MarkPage.XTang)
        binding.mLineChart.marker = iMarkView
        iMarkView.setChartView(binding.mLineChart)
        binding.mLineChart.legend.isEnabled = false
        binding.mLineChart.axisRight.isEnabled = false
        // hide the label
        binding.mLineChart.axisRight.setDrawLabels(false)
        binding.mLineChart.invalidate() //刷新图表
        //</editor-fold>
        val dataSets: ArrayList<ILineDataSet> = ArrayList()
        // Splits the list at NaN readings. Boundary padding is applied only when at least one
        // segment exists, because `checkData` reads the first and last segment.
        val segments = splitDataIntoSegments(list)
        //至少一组数据时，才检测是否需要补首尾点
        val groups = if (segments.size > 0) checkData(segments) else segments

        // Each segment becomes its own data set, so the line is not drawn across gaps. x comes
        // from `convertTimeToIndex`, and the label is taken from `lineValue` at that index, or the
        // raw time when no point exists there.
        val mutableList = groups.map { group ->
            if (group.isEmpty()) {
                return@map null
            }
            val entries = group.mapIndexed { index, value ->
                Entry(
                    convertTimeToIndex(value.time, index).toFloat(),
                    value.xtDate,
                    lineValue.getOrNull(convertTimeToIndex(value.time, index))?.data ?: value.time
                )
            }
            setData(entries)
        }.filterNotNull()

        // Data is attached only when `setLine` produced points. The view then scrolls to the last
        // point.
        if (lineValue.isNotEmpty()) {
            // Add this segment to the chart.
            dataSets.addAll(mutableList)

            val data = LineData(dataSets)
            binding.mLineChart.data = data
            binding.mLineChart.invalidate();
            binding.mLineChart.moveViewToX(lineValue[lineValue.size - 1].x);
        }

        //<editor-fold desc="BarChat配置">
        binding.mBarChart.clear()
        binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
        binding.mBarChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        //设置图表背景颜色
        binding.mBarChart.setBackgroundColor(Color.WHITE)
        //设置描述文本
        binding.mBarChart.description.isEnabled = false
        //是否接收触摸事件
        binding.mBarChart.setTouchEnabled(true)
        binding.mBarChart.setPinchZoom(true)
        binding.mBarChart.setDrawGridBackground(false)
        //控制在高亮显示数值时允许的最大选定偏移量;
        binding.mBarChart.setMaxHighlightDistance(300f)
        binding.mBarChart.setDragEnabled(true)
        // Horizontal zoom by period: day 3.0, month 3.5, year 1.5, week and anything else 1.0.
        val matrix2 = Matrix()
        // 设置x轴上每个点对应的宽度
        matrix2.postScale(
            when (type) {
                1 -> {
                    3.0f
                }

                3 -> {
                    3.5f
                }

                4 -> {
                    1.5f
                }

                else -> {
                    1.0f
                }
            }, 0f
        )
        binding.mBarChart.viewPortHandler.refresh(matrix2, binding.mBarChart, false)
        binding.mBarChart.isScaleXEnabled = true
        binding.mBarChart.isScaleYEnabled = false
        val xAxis2 = binding.mBarChart.xAxis
        xAxis2.granularity = 1f
        xAxis2.textColor = ContextCompat.getColor(
            requireContext(),
            R.color.col_92a
        )
        xAxis2.textSize = 9f
        // Half a unit of padding on each side centres the bars. For 24 bars the axis runs from
        // -0.5 to 23.5.
        xAxis2.setAxisMinimum(-0.5f)
        xAxis2.setAxisMaximum((barValue.size - 0.5).toFloat())
        xAxis2.isEnabled = true
        xAxis2.setDrawGridLines(false)
        xAxis2.setDrawAxisLine(false)
        xAxis2.xOffset = 0f

        xAxis2.position = XAxis.XAxisPosition.BOTTOM
        // 在AxisBase类中有setValueFormat()方法，可通过该方法控制X轴和Y轴坐标数据
        xAxis2.valueFormatter = IAxisValueFormatter { value, axis ->
            val index = value.toInt()
            LogUtils.d("x轴:$value")
            LogUtils.d("x轴Maximum:${axis.mAxisMaximum};;;lineValueSize${lineValue.size}")
            if (index == lineValue.size - 1) {
                lineValue[lineValue.size - 1].data.toString()
            } else if (index >= 0 && index < lineValue.size) {
                lineValue[index].data.toString()
            } else {
                ""
            }
        }
        val leftAxis2 = binding.mBarChart.axisLeft
        leftAxis2.setLabelCountAndMaxMinValue(6, false, minPx, maxPx, minPx, Float.MAX_VALUE)
        leftAxis2.textColor = ContextCompat.getColor(
            requireContext(),
            R.color.col_92a
        )
        leftAxis2.setDrawAxisLine(false)
        leftAxis2.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis2.gridColor = ContextCompat.getColor(
            requireContext(),
            R.color.col_0F2
        )
        leftAxis2.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 0f), 0f))
        leftAxis2.setDrawGridLines(true)

        leftAxis2.setDrawZeroLine(true)
        val iMarkView2 = IMarkView(requireContext(), R.layout.mark_view, "mmol/L", IMarkView.MarkPage.XTang)
        binding.mBarChart.marker = iMarkView2
        iMarkView2.chartView = binding.mBarChart
        binding.mBarChart.axisRight.isEnabled = false
        binding.mBarChart.legend.isEnabled = false // hide legend
        // The axes are configured even when there are no bars. Only the scroll and the data are
        // skipped.
        if (barValue.isEmpty())
            return
        binding.mBarChart.moveViewToX(barValue[barValue.size - 1].x);
        // 绘制数据
        val mutableList2 = groups.map { group ->
            if (group.isEmpty()) return@map null
            val entries = group.mapIndexed { index, model ->
                BarEntry(
                    convertTimeToIndex(model.time, index).toFloat(),
                    model.xtDate,
                    barValue.getOrNull(convertTimeToIndex(model.time, index))?.data ?: model.time
                )
            }
            setBarData(entries)
        }.filterNotNull()


        val data = BarData(mutableList2)
        data.barWidth = calculateBarWidth(data.dataSetCount)

        binding.mBarChart.data = data
        binding.mBarChart.invalidate()


        //</editor-fold>
    }

    /**
     * When the toggle is selected and `xtInfo` is present, publishes it as an `XTangUpdateEvent`
     * before the fragment is torn down.
     */
    override fun onDestroy() {
        val info = if (isBloodSugar()) xtInfo else sugarInfo
        info?.let {
            if (isBloodSugar()) {
                EventBus.getDefault().post(XTangUpdateEvent(it))
            }
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun xtOpenSuccess(event: XTangOpenEvent) {
        mModel = event.model
        updateBloodsugarStatus(event.model, event.expireTime)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun xtUploadSuccess(event: XTangUploadEvent) {
        init()
    }

    /**
     * Reuses data set 0 when the chart already holds data. Otherwise it builds a new styled linear
     * set with fill down to the left axis minimum. `initChart` clears the chart first and attaches
     * data only after mapping, so each segment reaches the new-set branch.
     */
    private fun setData(values: List<Entry>): LineDataSet {
        val set1: LineDataSet
        if (binding.mLineChart.data != null &&
            binding.mLineChart.data.dataSetCount > 0
        ) {
            set1 = binding.mLineChart.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            binding.mLineChart.data.notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = LineDataSet(values, "DataSet 1")
            set1.mode = LineDataSet.Mode.LINEAR
            set1.cubicIntensity = 0.2f
            /**  是否填充曲线内部区域，若true,建议设置setFillFormatter()
             * 设置区域填充背景色
             */
            set1.setDrawFilled(true)
            set1.lineWidth = 2.5f
            set1.circleRadius = 4f
            set1.setDrawCircles(true)
            set1.setDrawCircleHole(false)
            set1.highLightColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_9BDd
            )
            set1.enableDashedHighlightLine(10f, 5f, 0f)
            set1.color = ContextCompat.getColor(
                requireContext(),
                R.color.col_9BDd
            )
            set1.circleColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_9BDd
            )
            //            点颜色
            set1.fillDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.shape_curve)
            set1.fillAlpha = 100
            /**
             * 设置水平绘制高亮指示器
             */
            set1.setDrawHorizontalHighlightIndicator(false)
            /**
             * 设置填充背景
             */
            set1.fillFormatter =
                IFillFormatter { dataSet, dataProvider ->
                    binding.mLineChart.axisLeft.axisMinimum
                }
            set1.setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
                value.toString()
            }
            // create a data object with the data sets
            val data = LineData(set1 as ILineDataSet)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set1
    }


    /**
     * Same pattern as `setData` for bars. The bar chart is also cleared before its segments are
     * mapped, so each segment normally gets a new set.
     */
    private fun setBarData(values: List<BarEntry>): BarDataSet {
        val set1: BarDataSet
        if (binding.mBarChart.data != null &&
            binding.mBarChart.data.dataSetCount > 0
        ) {
            set1 = binding.mBarChart.data.getDataSetByIndex(1) as BarDataSet
            set1.setEntries(values)
            binding.mBarChart.data.notifyDataChanged()
            binding.mBarChart.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            set1 = BarDataSet(values, "DataSet 2")
            set1.setDrawValues(false)
            set1.setValueTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_9BDd
                )
            )
            set1.highLightColor = ContextCompat.getColor(
                requireContext(),
                R.color.col_EFF
            )
            set1.color = ContextCompat.getColor(
                requireContext(),
                R.color.col_9BDd
            )
            val data = BarData(set1 as IBarDataSet)
            data.setValueTextSize(9f)
            data.setDrawValues(false)
        }
        return set1
    }

    /**
     * Shows the chart area and its switch buttons, or only the no-data view. It returns `show`, so
     * `initChart` stops when it is false.
     */
    private fun isShowNoneView(show: Boolean): Boolean {
        return if (show) {
            binding.flChartLayout.visibility = View.VISIBLE
            binding.zhexianTv.visibility = View.VISIBLE
            binding.zhuzhuanTv.visibility = View.VISIBLE
            binding.ivXtangIntro.visibility = View.VISIBLE
            binding.viewNoneData.root.visibility = View.GONE
            true
        } else {
            binding.flChartLayout.visibility = View.GONE
            binding.zhexianTv.visibility = View.GONE
            binding.zhuzhuanTv.visibility = View.GONE
            binding.ivXtangIntro.visibility = View.GONE
            binding.viewNoneData.root.visibility = View.VISIBLE
            false
        }
    }

    /**
     * The inner `minOf` caps the width at 0.3 and the outer `maxOf` raises it to at least 0.3, so
     * the result is 0.3 for every count. For 1 set, 0.8 is capped to 0.3; for 5 sets, 0.08 is
     * raised to 0.3.
     */
    private fun calculateBarWidth(dataCount: Int): Float {
        return maxOf(
            0.3F, minOf(
                0.3F, (1f - (dataCount + 1) * (0.1f)) / dataCount
            )
        )
    }

    /**
     * Groups consecutive non-NaN readings. For [5, NaN, NaN, 6, 7] the result is [[5], [6, 7]].
     * Repeated NaNs never create empty segments, and a null list gives an empty result.
     */
    fun splitDataIntoSegments(dataList: List<XtNewBean.Model>?): MutableList<List<XtNewBean.Model>> {
        dataList ?: return mutableListOf()
        val segments = mutableListOf<List<XtNewBean.Model>>()
        var currentSegment = mutableListOf<XtNewBean.Model>()

        for (value in dataList) {
            if (value.xtDate.isNaN()) {
                // 遇到分断标志，将当前段落添加到segments中，并开始新的段落
                if (currentSegment.isNotEmpty()) {
                    segments.add(currentSegment)
                    currentSegment = mutableListOf()
                }
            } else {
                currentSegment.add(value)
            }
        }

        // 添加最后一个段落（如果非空）
        if (currentSegment.isNotEmpty()) {
            segments.add(currentSegment)
        }

        return segments
    }


    //如果无数据，0时和24时各补一个点
    private fun checkData(segmentsCompare: MutableList<List<XtNewBean.Model>>): List<List<XtNewBean.Model>> {
        when (type) {
            1 -> {
                if (!(segmentsCompare[0][0].time == "00:00")) {
                    val bean = mutableListOf<XtNewBean.Model>().apply {
                        add(XtNewBean.Model(0f, "00:00"))
                    }
                    segmentsCompare.add(0, bean)
                }
                //非今天再添加
                val today = TimeUtils.isToday(binding.tvShowDate.text.toString(), SimpleDateFormat("yyyy-MM-dd"))
                if (!today && segmentsCompare.last().last().time != "23:00") {
                    val bean = mutableListOf<XtNewBean.Model>().apply {
                        add(XtNewBean.Model(0f, "23:00"))
                    }
                    segmentsCompare.add(bean)
                }
            }

            2 -> {
                // Week ends come from the `start至end` text and are compared with the full
                // `yyyy-MM-dd` times.
                val sd = binding.tvShowDate.text.toString().split("至")
                val startDate = sd[0]
                val endDate = sd[1]
                if (!(segmentsCompare[0][0].time == startDate)) {
                    val bean = mutableListOf<XtNewBean.Model>().apply {
                        add(XtNewBean.Model(0f, startDate))
                    }
                    segmentsCompare.add(0, bean)
                }

                if (!(segmentsCompare.last().last().time == endDate)) {
                    val bean = mutableListOf<XtNewBean.Model>().apply {
                        add(XtNewBean.Model(0f, endDate))
                    }
                    segmentsCompare.add(bean)
                }
            }

            3 -> {
                val sd = binding.tvShowDate.text.toString().split("-")
                val year = sd[0]
                val mouth = sd[1]
                val calendar = Calendar.getInstance()
                // Day 1 is set before year and month so that a later month with fewer days does
                // not roll over from today's date. For month "04", `lastDay` is 30, so the ends
                // are "04-01" and "04-30".
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                calendar.set(Calendar.YEAR, year.toInt())
                calendar.set(Calendar.MONTH, mouth.toInt() - 1)
                val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                if (!(segmentsCompare[0][0].time == "$mouth-01")) {
                    val bean = mutableListOf<XtNewBean.Model>().apply {
                        add(XtNewBean.Model(0f, "$mouth-01"))
                    }
                    segmentsCompare.add(0, bean)
                }

                //判断当月是不是
                val isCurMouth = isCurYearMonth(binding.tvShowDate.text.toString(), SimpleDateFormat("yyyy-MM"))
                // The current month gets no end point, leaving days that have not happened yet off
                // the padded range.
                if (!isCurMouth && !(segmentsCompare.last().last().time == "$mouth-$lastDay")) {
                    val bean = mutableListOf<XtNewBean.Model>().apply {
                        add(XtNewBean.Model(0f, "$mouth-$lastDay"))
                    }
                    segmentsCompare.add(bean)
                }
            }

            4 -> {
                // Year view uses two-digit month labels, "01" to "12".
                if (!(segmentsCompare[0][0].time == "01")) {
                    val bean = mutableListOf<XtNewBean.Model>().apply {
                        add(XtNewBean.Model(0f, "01"))
                    }
                    segmentsCompare.add(0, bean)
                }

                if (!(segmentsCompare.last().last().time == "12")) {
                    val bean = mutableListOf<XtNewBean.Model>().apply {
                        add(XtNewBean.Model(0f, "12"))
                    }
                    segmentsCompare.add(bean)
                }
            }
        }
        return segmentsCompare
    }

    /**
     * True only when the parsed date has the current year and month. A null parse result returns
     * false.
     */
    private fun isCurYearMonth(dateString: String, dateFormat: SimpleDateFormat): Boolean {
        val date = dateFormat.parse(dateString)

        if (date == null) {
            LogUtils.w("isCurYearMonth, date == null")
            return false
        }
        val calendar = Calendar.getInstance()
        calendar.time = date
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val currentMonth = Calendar.getInstance().get(Calendar.MONTH)
        return calendar[Calendar.YEAR] == currentYear && calendar[Calendar.MONTH] == currentMonth
    }

    /**
     * Maps a time label to a chart x index. Day: hour, so "13:30" → (780+30)/60 = 13. Week: days
     * from start, or the length of the range when no day matches. Month: day of month minus 1, so
     * "04-15" → 14. Year: month minus 1. A negative result becomes `cur + 1`.
     */
    fun convertTimeToIndex(time: String, cur: Int): Int {
        val result = when (type) {
            //00:00~23:00
            1 -> {
                val timeStr = time.split(":")
                ((timeStr[0].toInt() * 60 + timeStr[1].toInt()) / 60).toInt()
            }

            2 -> {
                val sd = binding.tvShowDate.text.toString().split("至")
                val startDate = sd[0]
                val endDate = sd[1]
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                var index = 0
                // A parse failure is only logged, and the index counted so far is returned.
                try {
                    val str = sdf.parse(startDate)
                    val end = sdf.parse(endDate)
                    val cur = sdf.parse(time)
                    if (str != null && end != null && cur != null) {
                        val cal = Calendar.getInstance()
                        cal.time = str
                        while (cal.time <= end) {
                            if (cal.time == cur) {
                                println("Index: $index")
                                break
                            }
                            cal.add(Calendar.DATE, 1)
                            index++
                        }
                    } else {
                        LogUtils.w("data formatter result is null")
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                index
            }

            3 -> {
                val timeStr = time.split("-")
                val year = timeStr[0].toInt()
                (timeStr[1].toInt() - 1).toInt()
            }

            else -> {
                // Non-numeric year labels map to index 0.
                if (TextUtils.isDigitsOnly(time)) {
                    time.toInt() - 1
                } else {
                    0
                }
            }
        }
        return if (result < 0) {
            cur + 1
        } else {
            result
        }
    }


    ///--------格式化时间-----------

    private fun getDateAdd(days: Int): Date {
        // Returns now minus `days` days. `initTab` passes 6, so the default week covers seven days
        // ending today.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -days)
        return calendar.time
    }

    /**
     * Computes today's default strings for each period and builds four tabs. Selecting a tab
     * copies the stored string into `tvShowDate`, sets `type` and requests detail.
     */
    private fun initTab() {
        val nowDate = Date()
        dayDate = TimeUtils.date2String(nowDate, "yyyy-MM-dd")
        weekDate = TimeUtils.date2String(getDateAdd(6), "yyyy-MM-dd") + "至" + dayDate
        mouthDate = TimeUtils.date2String(nowDate, "yyyy-MM")
        yearDate = TimeUtils.date2String(nowDate, "yyyy")
        // 往mTabEntities里添加Tab的数据
        mTabEntities.clear()

        mFragments.clear()
        for (i in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[i], android.R.drawable.ic_delete, android.R.drawable.ic_delete))
        }
        binding.commonTabLayout.setTabData(mTabEntities)
        binding.commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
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
                requestDetail()
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }


    private fun initTimeSelect() {
        val instance = Calendar.getInstance()
        // Calendar months are zero-based, so month argument 1 is the second month. Both hour
        // branches give the same end day: today.
        timeSelect.startDate.set(1922, 1, 1)
        timeSelect.endDate.set(
            instance[Calendar.YEAR],
            instance[Calendar.MONTH],
            when (instance[Calendar.HOUR]) {
                in 11..24 -> {
                    instance[Calendar.DATE]
                }

                else -> {
                    instance[Calendar.DATE]
                }
            }
        )
        // Starts in the day format, matching the initial `type` of 1.
        binding.tvShowDate.text = RxTimeTool.getCurTimeString(
            SimpleDateFormat("yyyy-MM-dd")
        )
        // Opens the picker that fits the current period. The week view uses the bottom sheet.
        binding.tvShowDate.setOnClickListener {
            when (type) {
                4 -> {
                    timeYearSelect.selectTimeWithYear(it, "yyyy")
                }

                3 -> {
                    timeMonthSelect.selectTimeWithYearMonth(it, "yyyy-MM")
                }

                2 -> {
                    bottomSheetDialog?.show()
                }

                1, 0 -> {
                    timeSelect.selectTime(it, "yyyy-MM-dd")
                }

                else -> {
                    //do nothing
                }
            }
        }
        // Same dispatch as tapping the date, with `tvShowDate` as the anchor.
        binding.ivPosition.setOnClickListener {
            when (type) {
                4 -> {
                    timeYearSelect.selectTimeWithYear(binding.tvShowDate, "yyyy")
                }

                3 -> {
                    timeMonthSelect.selectTimeWithYearMonth(binding.tvShowDate, "yyyy-MM")
                }

                2 -> {
                    bottomSheetDialog?.show()
                }

                1 -> {
                    timeSelect.selectTime(binding.tvShowDate, "yyyy-MM-dd")
                }

                else -> {
                    //do nothing
                }
            }
        }
        initBottomDialog()
    }

    /**
     * Builds the week sheet once and keeps it. The sheet is expanded at 60% of screen height and
     * cannot be hidden by swiping. Confirm copies the chosen `start至end` into `tvShowDate` and
     * `weekDate`, switches to type 2 and requests detail.
     */
    fun initBottomDialog() {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = BottomSheetDialog(requireContext())
            // 加载布局
            val contentView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout, null)
            bottomSheetDialog?.setContentView(contentView)

            // 配置滚轮控件
            val wheelView = contentView.findViewById<WheelView>(R.id.wheelView)
            wheelView.setCyclic(false)

            wheelView.adapter = ArrayWheelAdapter(buildWeekLower26())

            //设置显示高度
            val height = (resources.displayMetrics.heightPixels * 0.6).toInt()
            bottomSheetDialog?.behavior?.let {
                it.peekHeight = height
                it.isHideable = false
                it.state = BottomSheetBehavior.STATE_EXPANDED
            }


            // 设置按钮的点击事件
            val cancelButton = contentView.findViewById<TextView>(R.id.cancel_button)
            val confirmButton = contentView.findViewById<TextView>(R.id.confirm_button)

            cancelButton.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }

            confirmButton.setOnClickListener {
                // 处理确认按钮点击事件
                val selectedItem = wheelView.adapter.getItem(wheelView.currentItem)
                binding.tvShowDate.text = selectedItem.toString()
                weekDate = binding.tvShowDate.text.toString()
                type = 2
                requestDetail()
                bottomSheetDialog?.dismiss()
            }
        }
    }

    /**
     * Lists Monday-to-Sunday ranges as `start至end`. It starts from the Monday of the week one year
     * ago and steps weekly until now, then reverses the list so the newest week comes first.
     */
    fun buildWeekLower26(): List<String> {
        val currentWeekCalendar = Calendar.getInstance().apply {
            // A Monday week start makes setting `DAY_OF_WEEK` move to the Monday and Sunday of the
            // same week. The clone inside the loop keeps that setting.
            firstDayOfWeek = Calendar.MONDAY
            add(Calendar.YEAR, -1)
        }
        val endWeekCalendar = Calendar.getInstance()
        val weeklyList = mutableListOf<String>()
        var calendar = currentWeekCalendar.clone() as Calendar
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        while (calendar.before(endWeekCalendar)) {
            val endWeekCalendar = calendar.clone() as Calendar
            endWeekCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            weeklyList.add(
                "${
                    SimpleDateFormat("yyyy-MM-dd").format(
                        calendar.time
                    )
                }至${SimpleDateFormat("yyyy-MM-dd").format(endWeekCalendar.time)}"
            )
            calendar.add(Calendar.WEEK_OF_YEAR, 1)
        }
        weeklyList.reverse()
        return weeklyList
    }
}
