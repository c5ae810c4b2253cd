/*
 * Shows one user's uric acid reading, service status and a day, week, month or year trend chart,
 * with this fragment calling a view model and drawing what its LiveData streams return. initData
 * resolves the user id and sex, then initView builds the period tabs and pickers, wires the clicks
 * and calls loadData, which fills fixed sample values in demonstration mode or requests the header
 * info. The header observer sets the status-dependent buttons and the normal or high count, then
 * requests the chart for the current type and the tvShowDate text. Chart replies are padded,
 * turned into entries by setValuss, split at NaN gaps and drawn by initChart. The field type and
 * the tvShowDate text are shared state read by the observers and every chart helper, so they must
 * agree when a chart reply arrives.
 */
package com.weltero.health.fragment

import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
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
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.blankj.utilcode.util.TimeUtils
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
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
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.IntegralEvent
import com.weltero.common.event.NSuanOpenEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.weight.tablayout.TabEntity
import com.weltero.common.weight.tablayout.listener.CustomTabEntity
import com.weltero.common.weight.tablayout.listener.OnTabSelectListener
import com.weltero.health.R
import com.weltero.health.act.HealthMainAct
import com.weltero.health.act.exception.BaseExceptionDataAct
import com.weltero.health.databinding.FragUricAcidBinding
import com.weltero.health.vm.UricAcidVm
import com.weltero.health.weight.IMarkView
import com.weltero.network.model.UricAcidHeardInfoBean
import com.weltero.network.model.UricAcidInfoBean
import com.weltero.network.model.UricAcidUserBean
import com.weltero.network.utils.LogUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Hosts the uric acid health page; the view model type is fixed by the base class, and
 * setViewModel supplies a fresh UricAcidVm.
 */
class UricAcidFrag : BaseVmFrag<UricAcidVm>() {
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Counters that getOrganStatu updates: highTime counts readings whose status is 2, normalTime
     * counts every other reading.
     */
    private var highTime = 0
    private var normalTime = 0
    private var lowTime = 0
    /**
     * Copied from HealthMainAct in initView; when true, most click handlers show a bind dialog
     * instead of navigating, and loadData fills sample values instead of requesting data.
     */
    internal var isDemonstrate = false
    /**
     * Set by the header observer: false for status 0 without an expiry time, true for status 1 and
     * above.
     */
    private var isPermission = false
    /**
     * Inflated on first access with the fragment's layoutInflater; setLayout hands its root to the
     * base class, so every later binding access reuses that one inflation.
     */
    internal val binding: FragUricAcidBinding by lazy {
        FragUricAcidBinding.inflate(layoutInflater)
    }
    /**
     * Each period keeps its own tvShowDate text: dayDate as yyyy-MM-dd, weekDate as start至end,
     * mouthDate as yyyy-MM and yearDate as yyyy; selecting a tab copies the matching text back
     * into tvShowDate.
     */
    internal var dayDate = ""
    /**
     * "1" selects the male threshold 420 and the male normal-range text; any other value uses 359
     * and the female text.
     */
    private var sex = "1"
    /**
     * Filled from the header info, shown as the end time, passed to the info, open and renew
     * pages, and parsed as yyyy-MM-dd HH:mm:ss to count the remaining days.
     */
    private var expireTimeStr = ""

    /**
     * Tabs set it 1 to 4 in tab order and mGroup sets it from the checked button; every chart
     * request and the padding, label and index helpers branch on it.
     */
    internal var type = 1//1日，2周，3月，4年
    /**
     * Both lists are rebuilt by setValuss with one entry per model point at x 0 to size-1; the
     * axis formatters and the segment entries read labels from them by model index, so the two
     * must stay in step with model.index.
     */
    private val lineValue: ArrayList<Entry> = ArrayList()
    private val barValue: ArrayList<BarEntry> = ArrayList()
    /**
     * Id of the user whose data is shown, resolved in initData and sent with every request and
     * route.
     */
    internal var id_2 = ""
    private var weekDate = ""
    internal var mouthDate = ""
    internal var yearDate = ""
    /**
     * Parallel lists filled by getOrganStatu with a high value and its time; the exception page
     * opens only when both hold something.
     */
    private val highList = ArrayList<String>()
    private val highListTime = ArrayList<String>()

    /**
     * initTab clears these and adds one tab entity per title.
     */
    private val mTabEntities = ArrayList<CustomTabEntity>() //切换
    private val mFragments = SparseArray<Fragment>()
    /**
     * The order maps tab positions 0 to 3 onto type 1 to 4.
     */
    private val mTitles = arrayOf("日", "周", "月", "年")
    /**
     * Set by the userInfo observer to true when writeState is anything other than "0".
     */
    private var isCompleteInfo = false //是否填写了，肥胖等相关
    /**
     * Text for tipDialog; the dialog captures the value present on its first use, so each click
     * sets tip and then pushes it into the dialog before showing it.
     */
    private var tip: String = ""
    private val fomartStr:Array<String> by lazy{
        emptyArray()
    }
    /**
     * getWeeks indexes this array with DAY_OF_WEEK minus one, so its first entry stands for
     * Sunday.
     */
    private val weekStr: Array<String> by lazy{
        resources.getStringArray(R.array.week_day)
    }

    /**
     * Built on first use with the current tip; its callback dismisses the dialog itself.
     */
    private val tipDialog: HealthDialog by lazy{
        HealthDialog(requireContext(),true,tip) {
            tipDialog.dismiss()
        }
    }
    /**
     * Shown only from the tvUricAcidInfo handler in demonstration mode; the other handlers show
     * the activity's own dialogBind.
     */
    private val dialogBind: DialogTip by lazy{
        DialogTip(requireContext(),"需绑定健康手表，才能查看","去绑定") {
        }
    }
    /**
     * Indices 0 and 1 are the bar icon idle and selected, 2 and 3 the line icon idle and selected,
     * as the two chart toggles below use them.
     */
    private val icons =
        arrayOf(R.mipmap.shuzhuangtu, R.mipmap.ic_shuzhuangtu_yixuan, R.mipmap.ic_zhexiant, R.mipmap.zhexiant_yixuan)
    //日期选择
    private val timeSelect: TimeSelect by lazy {
        // Built on first click from the tvShowDate or ivPosition handlers; each picker gets a
        // callback object that receives this fragment.
        TimeSelect(requireContext(), DaySelect(this))
    }
    //月份选择
    private val timeMonthSelect: TimeSelect by lazy {
        TimeSelect(requireContext(), MonthSelect(this))
    }
    //年份选择
    private val timeYearSelect: TimeSelect by lazy {
        TimeSelect(requireContext(), YearSelect(this))
    }
    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): UricAcidVm {
        return UricAcidVm()
    }

    /**
     * Runs before initView, so id_2 and sex are ready when the first requests go out.
     */
    override fun initData() {
        super.initData()
        id_2 = arguments?.getString("id").toString()
        // An id of "0" or an empty id falls back to the stored user_id, and a stored 0 becomes an
        // empty id.
        if(id_2 == "0" || id_2.isEmpty())
        {
            id_2 = if(MMkvHelper.getLong("user_id").toString() == "0")
                ""
            else
                MMkvHelper.getLong("user_id").toString()
        }
        sex = arguments?.getString("sex").toString()
        // Copies sex into OrganStatusCalcUtil so getOrganStatu's status check uses the same
        // thresholds as this page.
        OrganStatusCalcUtil.mSex = sex
    }
    /**
     * initTab runs before initTimeSelect, which then sets tvShowDate to today and rewrites
     * weekDate; isDemonstrate is read before any handler can fire and before loadData.
     */
    override fun initView() {
        super.initView()
        initTab()//周信息，月信息，年信息
        initTimeSelect()
        isDemonstrate = (requireActivity() as HealthMainAct).isDemonstrate
        // Its reply feeds orgServiceDayLiveData, which sets the free-trial text on tvOpen.
        mViewModel.getOrgServiceDay()

        //异常数据查询
        binding.mOrganView.clException.setOnClickListener {
            if(isDemonstrate)
            {
                (requireActivity() as HealthMainAct).dialogBind.show()
                return@setOnClickListener
            }
            // Navigates only after getOrganStatu has recorded a high reading; the organ key is the
            // text of the organ view's second label.
            if(highList.size > 0 && highListTime.size > 0) {
                val organKey = binding.mOrganView.tvSecondName.text.toString()
                // The shared bundle is cleared first so keys left by another handler do not travel
                // with this route.
                bundle.clear()
                bundle.putString("sex",sex)
                bundle.putString(BaseExceptionDataAct.exceptionKey,organKey)
                bundle.putStringArrayList(BaseExceptionDataAct.exceptionList,highList)
                bundle.putStringArrayList(BaseExceptionDataAct.exceptionListTime,highListTime)
                moveToErrorShow(bundle)
            }
        }
        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChart.setNoDataTextColor(
            ContextCompat.getColor(requireContext(), R.color.col_455)
        )
        binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChart.setNoDataTextColor(
            ContextCompat.getColor(requireContext(), R.color.col_455)
        )
        binding.compareTv.setOnClickListener {
            if(isDemonstrate)
            {
                (requireActivity() as HealthMainAct).dialogBind.show()
                return@setOnClickListener
            }
            bundle.clear()
            bundle.putString("id", id_2)
            bundle.putString("type", "8")
            RouteManager.goAct("/health/com/weltero/health/act/CompareAct", bundle )
        }

        // The two toggles show one chart and hide the other, swapping the icons so the visible
        // chart's icon is the selected one.
        binding.zhexianTv.setOnClickListener {
            binding.mLineChart.visibility=View.VISIBLE
            binding.mBarChart.visibility=View.GONE
            binding.zhuzhuanTv.setImageResource(icons[0])
            binding.zhexianTv.setImageResource(icons[3])
        }
        binding.zhuzhuanTv.setOnClickListener {
            binding.mLineChart.visibility=View.GONE
            binding.mBarChart.visibility=View.VISIBLE
            binding.zhuzhuanTv.setImageResource(icons[1])
            binding.zhexianTv.setImageResource(icons[2])
        }
        //点击提示
        binding.mTip.setOnClickListener {
            // The line and bar views both use the normal ranges from this text, 150 to 420 for men
            // and 89 to 359 for women, as loadData and the header observer do.
            tip =
                "尿酸是嘌呤代谢的终末产物，嘌呤代谢紊乱，能量代谢异常以及肾脏对尿酸的排泄障碍，均可以引起血浆尿酸浓度升高，或者是降低。人体尿酸的正常值有男性和女性之分，一般男性的正常参考值为：150～420umol/L，而女性的正常参考值在89～359umol/L之间。"
            tipDialog.setHintContent(tip)
            tipDialog.show()
        }
        // This handler uses setContent, while the range tip above uses setHintContent, on the same
        // shared dialog.
        binding.tvModelingExplain.setOnClickListener {
            tip =
                "尿酸建模出值重要提示:\n" +
                        "1、建模期间，累计有效佩戴满72小时；\n" +
                        "2、建模完成后，每天18:00至第二天6:00期间，佩戴时长累计满6小时，APP出具尿酸值；\n" +
                        "3、尿酸值每天7：00出值。本次值为前一天18:00到当天早上6:00尿酸平均值。"
            tipDialog.setContent(tip)
            tipDialog.show()
        }
        //类型选择
        binding.mGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.mDay) {
                binding.mTvTime.visibility = View.VISIBLE
                val time=binding.mTvTime.text.toString()
                val currentDate=RxTimeTool.date2String(Date(),SimpleDateFormat("yyyy-MM-dd"))//当前时间

                type = 1
            } else if (checkedId == R.id.mWeek) {
                binding.mTvTime.visibility = View.GONE
                type = 2
            } else if (checkedId == R.id.mMonth) {
                binding.mTvTime.visibility = View.GONE
                type = 3
            } else if (checkedId == R.id.mYear) {
                binding.mTvTime.visibility = View.GONE
                type = 4
            }
            if (type < 2) {
                //请求尿酸信息
                mViewModel.getUricAcidInfo(type, binding.mTvTime.text.toString(),id_2,isDemonstrate)
            } else {
                mViewModel.getUricAcidInfo(type, null,id_2,isDemonstrate)
            }
        }
        // Opens the info page in edit mode with the current expiry time, unless in demonstration
        // mode.
        binding.tvUricAcidInfo.setOnClickListener {
            if(isDemonstrate)
            {
                dialogBind.show()
                return@setOnClickListener
            }
            bundle.clear()
            bundle.putString("id", id_2)
            bundle.putBoolean("alter",true)
            bundle.putString("time",expireTimeStr)
            RouteManager.goAct("/health/com/weltero/health/act/NSuanMessagePerfectAct", bundle )
        }
        //开通尿酸服务
        binding.tvOpen.setOnClickListener {
            mViewModel.getServicePeriod(com.weltero.common.Const.EXPERIENCE_TYPE, Const.URI_ACID_TYPE,id_2)
        }
        //续费尿酸服务
        binding.tvRenew.setOnClickListener {
            mViewModel.getServicePeriod(com.weltero.common.Const.RENEW_TYPE, Const.URI_ACID_TYPE,id_2)
        }
        binding.tvNsOverdueValue.setOnClickListener {
            mViewModel.getServicePeriod(com.weltero.common.Const.RENEW_TYPE, Const.URI_ACID_TYPE,id_2)
        }
        // Opens the same open-or-renew page directly, with the title text and page type 2.
        binding.tvServiceIntroduction.setOnClickListener {
            bundle.clear()
            bundle.putString("expireTime", expireTimeStr)
            bundle.putString("userId", id_2)
            bundle.putString("titleStr","尿酸服务")
            bundle.putInt("pageType", 2)
            RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle )
        }
        //校正尿酸
        binding.mTvUricCalibration.setOnClickListener {
            bundle.clear()
            bundle.putString("userId",id_2)
            RouteManager.goAct("/health/com/weltero/health/act/UricCalibrationSubmitAct",bundle)
        }

        // Demonstration mode hides the open and renew buttons and shows the introduction and
        // compare buttons regardless of any service status.
        if (isDemonstrate){
            //隐藏
            binding.tvOpen.visibility=View.GONE
            binding.tvRenew.visibility=View.GONE
            binding.tvServiceIntroduction.visibility=View.VISIBLE
            //展示
            binding.compareTv.visibility=View.VISIBLE
        }
        // Loading the header last means its observer's chart request sees the tabs and tvShowDate
        // already set up.
        loadData()
    }

    /**
     * Called from initView and again from onRefresh, so it must stay safe to repeat.
     */
    private fun loadData(){
        // The range text uses the same numbers as the header observer's high-value thresholds, 420
        // for sex "1" and 359 otherwise.
        binding.mDesc.text=if(sex=="1") "正常尿酸：150-420μmol/L" else "正常尿酸：89-359μmol/L"
        // Sample mode shows today's date and time, a value of 300, one normal count and no high
        // count, with no network request.
        if (isDemonstrate){
            val currentDateTime = RxTimeTool.getCurrentDateTime("yyyy-MM-dd")
            val time = RxTimeTool.getCurrentDateTime("HH:mm")
            binding.tvTestTime.text = "$currentDateTime\n$time"
            binding.tvNsValue.text="300"
            binding.tvEndTime.text="2088-12-21 18:00:00"
            binding.tvUnit.visibility=View.VISIBLE
            binding.mOrganView.tvFirstValue.text=setSpan(1)
            binding.mOrganView.ivFirst.visibility=View.VISIBLE
            binding.mOrganView.tvSecondValue.text=setSpan(0)
            binding.mOrganView.ivSecond.visibility= View.INVISIBLE
        }else
            mViewModel.getUricAcidHead(id_2)

    }

    private fun moveToErrorShow(bundle: Bundle) {
        RouteManager.goAct("/health/com/weltero/health/act/UricAcidExceptionAct", bundle)
    }

    /**
     * Registers every LiveData observer with the fragment as owner; the header observer drives the
     * chart request and the chart observer drives drawing.
     */
    override fun observer() {
        mViewModel.orgServiceDayLiveData.observe(this) {
            // A trial length of 0 falls back to the 100-day text; any other number is shown as
            // sent.
            it.data?.run {
                if(uricAcid == 0)
                {
                    binding.tvOpen.text = "点击立享100天免费体验"
                }else
                {
                    binding.tvOpen.text = "点击立享${uricAcid}天免费体验"
                }
            }
        }
        mViewModel.userInfo.observe(this) {
            // Data that is not a UricAcidUserBean leaves isCompleteInfo unchanged.
            isCompleteInfo = (it.data as? UricAcidUserBean ?: return@observe).writeState != "0"
        }
        mViewModel.oneDayData.observe(this) {
            // Only the first model point is classified, and an empty model leaves the high lists
            // as they were.
            if(it.data.model.isNotEmpty()) {
                getOrganStatu(
                    it.data.model[0],sex
                )
            }
        }
        mViewModel.servicePeriodData.observe(this) {
            // A non-empty data string is shown as a toast and nothing opens; an empty string opens
            // the open-or-renew page with the expiry time and user id.
            if (it.data.isNotEmpty()) {
                CommonToastUtils.showToast(it.data)
            } else {
                bundle.clear()
                bundle.putString("expireTime", expireTimeStr)
                bundle.putString("userId", id_2)
                bundle.putInt("pageType", 2)
                RouteManager.goAct("/health/com/weltero/health/act/OpenOrRenewAct", bundle )
            }
        }
        mViewModel.addUserJfLiveData.observe(this) {
            EventBus.getDefault().post(IntegralEvent())
        }
        mViewModel.uricAcideInfo.observe(this) {
            // Every status shows the expiry time when present and clears the end-time text when
            // empty.
            expireTimeStr = it.data.expireTime
            if(!TextUtils.isEmpty(expireTimeStr)){
                binding.tvEndTime.text = "到期时间:$expireTimeStr"
            }else{
                binding.tvEndTime.text = ""
            }
            when (it.data.status) {
                0 -> {
                    // Status 0 with no expiry shows the not-opened state: only the open and
                    // introduction buttons stay visible.
                    if (TextUtils.isEmpty(expireTimeStr))
                    {
                        isPermission = false
                        binding.tvUricAcidInfo.visibility=View.GONE
                        binding.tvNsValue.text = "未开通"
                        binding.tvUnit.visibility=View.GONE
                        binding.compareTv.visibility=View.GONE
                        binding.tvOpen.visibility=View.VISIBLE
                        binding.tvRenew.visibility=View.GONE
                        binding.tvServiceIntroduction.visibility = View.VISIBLE
                    }else {
                        binding.tvOpen.visibility=View.GONE
                        binding.tvRenew.visibility=View.VISIBLE
                        binding.tvServiceIntroduction.visibility = View.GONE
                        binding.compareTv.visibility=View.VISIBLE
                        binding.tvUricAcidInfo.text = "尿酸信息"
                        binding.tvUricAcidInfo.visibility=View.VISIBLE
                        val uaValue = (it.data.data)?.uaValue?.toInt()
                        if (uaValue!=null&&uaValue!=0){
                            binding.tvNsValue.text= uaValue.toString()
                            binding.tvUnit.visibility=View.VISIBLE
                        }else {
                            binding.tvNsValue.text="--"
                            binding.tvUnit.visibility=View.GONE
                            binding.tvNsValue.visibility=View.GONE
                            binding.tvNsOverdueValue.visibility=View.VISIBLE
                        }
                    }
                    binding.mOrganView.tvFirstValue.text = setSpan(0)
                    binding.mOrganView.tvSecondValue.text = setSpan(0)
                    binding.tvModelingExplain.visibility=View.GONE

                    val currentDateTime = RxTimeTool.getCurrentDateTime("yyyy-MM-dd")
                    val time = RxTimeTool.getCurrentDateTime("HH:mm")
                    binding.tvTestTime.text = "$currentDateTime\n$time"
                    // Status 0 leaves the observer here, so the value handling and the chart
                    // request below never run for it.
                    return@observe
                }
                // Status 1 shows the modelling text and its explanation link, with both counts at
                // zero and no unit.
                1 -> {
                    binding.tvNsValue.visibility=View.VISIBLE
                    binding.tvNsOverdueValue.visibility=View.GONE
                    isPermission = true
                    binding.tvUricAcidInfo.visibility=View.VISIBLE
                    binding.tvUricAcidInfo.text = "尿酸信息"
                    binding.tvNsValue.text = "建模中"
                    binding.mOrganView.tvFirstValue.text = setSpan(0)
                    binding.mOrganView.tvSecondValue.text = setSpan(0)
                    binding.tvUnit.visibility=View.GONE
                    binding.tvOpen.visibility=View.GONE
                    binding.tvRenew.visibility=View.GONE
                    binding.tvServiceIntroduction.visibility = View.VISIBLE
                    binding.compareTv.visibility=View.VISIBLE
                    binding.tvModelingExplain.visibility=View.VISIBLE
                    // The day interval to expiry is raised by one, so an interval of 30 gives 31
                    // and hides renew, while 29 gives 30 and shows it.
                    val intervalByNow = RxTimeTool.getIntervalByNow(
                        expireTimeStr,
                        RxConstTool.TimeUnit.DAY,
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    )+ 1
                    LogUtils.i(TAG,"过期时间还剩：" + intervalByNow + " 天；有效期截至：" + expireTimeStr)
                    if (intervalByNow > 30) {
                        binding.tvRenew.visibility = View.GONE
                        binding.tvServiceIntroduction.visibility = View.VISIBLE
                    } else {
                        binding.tvRenew.visibility = View.VISIBLE
                        binding.tvServiceIntroduction.visibility = View.GONE
                    }

                    val currentDateTime = RxTimeTool.getCurrentDateTime("yyyy-MM-dd")
                    val time = RxTimeTool.getCurrentDateTime("HH:mm")
                    binding.tvTestTime.text = "$currentDateTime\n$time"

                }
                else -> {
                    binding.tvNsValue.visibility=View.VISIBLE
                    binding.tvNsOverdueValue.visibility=View.GONE
                    isPermission = true
                    //请求是否填写基础信息
                    mViewModel.getUserInfo(id_2)
                    binding.tvUricAcidInfo.visibility=View.VISIBLE
                    binding.tvUricAcidInfo.text = "尿酸信息"
                    binding.tvNsValue.text = ""
                    binding.tvTestTime.visibility = View.VISIBLE
                    binding.tvUnit.visibility=View.VISIBLE
                    binding.tvOpen.visibility=View.GONE
                    binding.tvRenew.visibility=View.GONE
                    binding.tvServiceIntroduction.visibility=View.VISIBLE
                    binding.compareTv.visibility=View.VISIBLE
                    binding.tvModelingExplain.visibility=View.GONE
                    // Calibration is offered only when the shown user is the signed-in one, that
                    // is when id_2 equals the stored user_id.
                    binding.mTvUricCalibration.visibility=if(id_2 == MMkvHelper.getLong("user_id").toString()) View.VISIBLE else View.GONE

                    //判断过期时间
                    val intervalByNow = RxTimeTool.getIntervalByNow(
                        expireTimeStr,
                        RxConstTool.TimeUnit.DAY,
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    )+ 1
                    LogUtils.i(TAG,"过期时间还剩：" + intervalByNow + " 天；有效期截至：" + expireTimeStr)
                    if (intervalByNow > 30) {
                        binding.tvRenew.visibility = View.GONE
                        binding.tvServiceIntroduction.visibility = View.VISIBLE
                    } else {
                        // Within 30 days renew appears only for status 2; other statuses keep
                        // renew hidden as set above.
                        if(it.data.status == 2){
                            binding.tvRenew.visibility = View.VISIBLE
                            binding.tvServiceIntroduction.visibility = View.GONE
                        }
                    }
                }
            }

            //获取尿酸值
            val data = (it.data as UricAcidHeardInfoBean?)?.data
            if (data != null) {
                val value = data.uaValue?.toInt()
                //验证尿酸值是否正常
                if (sex == "1")
                {
                    if(value!= null && value > 420)
                    {
                        binding.mOrganView.tvFirstValue.text = setSpan(0)
                        binding.mOrganView.ivFirst.visibility = View.INVISIBLE

                        binding.mOrganView.tvSecondValue.text = setSpan(1)
                        binding.mOrganView.ivSecond.visibility = View.VISIBLE
                    }else
                    {
                        binding.mOrganView.tvFirstValue.text = setSpan(1)
                        binding.mOrganView.ivFirst.visibility = View.VISIBLE

                        binding.mOrganView.tvSecondValue.text = setSpan(0)
                        binding.mOrganView.ivSecond.visibility = View.INVISIBLE
                    }
                }else
                {
                    if(value!=null && value > 359)
                    {
                        binding.mOrganView.tvFirstValue.text = setSpan(0)
                        binding.mOrganView.ivFirst.visibility = View.INVISIBLE

                        binding.mOrganView.tvSecondValue.text = setSpan(1)
                        binding.mOrganView.ivSecond.visibility = View.VISIBLE
                    }else
                    {
                        binding.mOrganView.tvFirstValue.text = setSpan(1)
                        binding.mOrganView.ivFirst.visibility = View.VISIBLE

                        binding.mOrganView.tvSecondValue.text = setSpan(0)
                        binding.mOrganView.ivSecond.visibility = View.INVISIBLE
                    }
                }
                // A missing or zero value shows "--" instead of a number.
                if (value != null && value != 0){
                    binding.tvNsValue.text = value.toString()
                }else{
                    binding.tvNsValue.text = "--"
                }
                // The reading time must be yyyy-MM-dd HH:mm:ss; the non-null assertions throw when
                // time is missing or the parse yields null, and the date and time are shown on two
                // lines.
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val calendar = Calendar.getInstance()
                calendar.time = simpleDateFormat.parse(data.time!!)!!
                val hdf = SimpleDateFormat("HH:mm")
                val ymd = SimpleDateFormat("yyyy-MM-dd")
                binding.tvTestTime.text = "${ymd.format(calendar.time)}\n${hdf.format(calendar.time)}"
                // Requests the latest single-day value for the reading's day; its reply reaches
                // oneDayData and getOrganStatu.
                mViewModel.getCurrentUricAcidValue(data.timeDay,id_2,isDemonstrate)
                // The day text follows the latest reading, and it is copied into tvShowDate only
                // while the day view is active.
                dayDate = ymd.format(calendar.time)
                if (type == 1) binding.tvShowDate.text = dayDate
                // The day date follows the latest reading, and the chart is requested with the
                // current type and its shown date.
                mViewModel.getUricAcidInfo(type, binding.tvShowDate.text.toString(),id_2,isDemonstrate)
            }
        }
        //收到尿酸图表数据
        mViewModel.dataLive.observe(this) {
            // Each emission holds results keyed by type, and only the entry for the current type
            // is drawn, so a late reply for another tab is ignored.
            it?.run {
                if (this[type]!=null){
                    val model = (this[type] as UricAcidInfoBean).model
                    // On API 26 and above the model list is passed through a helper and the result
                    // is stored back on the bean; below that the list is drawn as received.
                    if (Build.VERSION.SDK_INT >= 26) {
                        //补全数据
                        when (type) {
                            // The day view passes the model to mapDataToTimeNodes.
                            1 -> {
                                (this[type] as UricAcidInfoBean).model = (this[type] as UricAcidInfoBean).run {
                                    mapDataToTimeNodes(this.model)
                                }
                            }
                            2 -> {
                                // The week bounds come from the start至end text; if tvShowDate does
                                // not hold that form, index 1 is missing and the split throws.
                                var tempDate = binding.tvShowDate.text.toString().split("至")
                                var start = tempDate[0]
                                var end = tempDate[1]
                                (this[type] as UricAcidInfoBean).model = (this[type] as UricAcidInfoBean).run {
                                    fillMissingData(this.model, start, end)
                                }
                            }
                            // The month view passes the yyyy-MM text, and the year view passes
                            // only the model.
                            3 -> {
                                val showDate = binding.tvShowDate.text.toString()
                                (this[type] as UricAcidInfoBean).model = (this[type] as UricAcidInfoBean).run {
                                    fillMissingData(this.model, showDate)
                                }
                            }
                            4 -> {
                                (this[type] as UricAcidInfoBean).model = (this[type] as UricAcidInfoBean).run {
                                    fillMissingData(this.model)
                                }
                            }
                        }
                    }
                    // setValuss draws from the bean's model, which now holds the padded list.
                    setValuss(model,this[type] as UricAcidInfoBean?)

                }

            }


        }

    }

    /**
     * A null bean draws nothing; otherwise it numbers the points, rebuilds both entry lists,
     * clears both charts and redraws them with the bean's min and max.
     */
    private fun setValuss(daysModelList: List<UricAcidInfoBean.Model>,json:UricAcidInfoBean?){
        if(json==null){
            return
        }
        var model=json.model
        // The index each point gets here is how segments later find their matching lineValue and
        // barValue entries.
        for (i in model.indices){
            model[i].index=i
        }
        lineValue.clear()
        barValue.clear()
        // The reversed range still yields x in ascending order: with three points, i runs 2, 1, 0
        // and gives x 0, 1, 2 from model 0, 1, 2.
        val range = model.indices.reversed()
        for (i in range) {
            // Arguments are evaluated left to right, so the y value is read before tipTime can
            // turn a 0 into NaN; lineValue keeps 0 while the model point now holds NaN, which
            // splitDataIntoSegments treats as a gap.
            lineValue.add(
                Entry(
                    (model.size-1-i).toFloat(),
                    model[model.size-i-1].uaValue,
                    tipTime(model[model.size-i-1])
                )
            )
            //条形图
            barValue.add(
                BarEntry(
                    (model.size-1-i).toFloat(),
                    model[model.size-i-1].uaValue,
                    tipTime(model[model.size-i-1])
                )
            )
        }

        binding.mLineChart.clear()
        binding.mBarChart.clear()
        // The server's min and max bound both y axes; see initChart for the padding.
        initChart(model,json.value.minData.toFloat(),json.value.maxData.toFloat())
    }

    /**
     * Builds the count label shown in the organ view, "N次", with the number styled.
     */
    private fun setSpan(time: Int): SpannableString {
        val spannableStringF = SpannableString("${time}次")
        // Each span ends at length - 1, so the number gets black, 24dp bold styling and the
        // trailing unit character keeps the view's default style; setSpan(12) styles the "12" in
        // "12次".
        spannableStringF.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            ), 0, spannableStringF.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableStringF.setSpan(
            AbsoluteSizeSpan(24, true),
            0,
            spannableStringF.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )//第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素
        spannableStringF.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            spannableStringF.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringF
    }

    /**
     * Returns the x-axis label for a point: the time as sent for day and month, MM-dd for week,
     * and the value plus the month character for year.
     */
    private fun tipTime(bean: UricAcidInfoBean.Model):String{
        when(type){
            1,3->{
                // For day and month only, a zero reading is changed in place to NaN so the line
                // breaks there instead of dropping to zero.
                if(bean.uaValue==0F) { bean.uaValue = Float.NaN }
                return bean.time
            }
            2->{
                // A week time in yyyy-MM-dd form keeps its last two parts, so the label reads
                // MM-dd.
                val split  = bean.time.split("-")
                return "${split[1]}-${split[2]}"
            }
            else->{
                return bean.time+"月"
            }
        }
    }

    /**
     * Classifies one reading with the shared calculator; status 2 counts as high and is stored for
     * the exception page, and anything else counts as normal.
     */
    private fun getOrganStatu(data: UricAcidInfoBean.Model,sex: String) {
        var statu = OrganStatusCalcUtil.UricAcidStatu(data.uaValue, sex)
        // Both lists are emptied first, so after each call they hold at most one high reading.
        highList.clear()
        highListTime.clear()
        when (statu) {
            2 -> {
                highTime++
                highList.add(data.uaValue.toString())
                highListTime.add(data.time)
            }
            else -> normalTime++
        }
    }

    /**
     * 得到指定日期的星期
     */
    private fun getWeeks(date: Long): String {
        // Turns a millisecond time into a weekday name by formatting it as yyyy-MM-dd, setting
        // those parts on a Calendar and indexing weekStr.
        val calendar = Calendar.getInstance()
        val ymd = RxTimeTool.milliseconds2String(date, SimpleDateFormat("yyyy-MM-dd")).split("-")
        val y = Integer.parseInt(ymd[0])
        val m = Integer.parseInt(ymd[1])
        val d = Integer.parseInt(ymd[2])
        // Month is zero-based on Calendar, hence m - 1; the hour and minute fields keep their
        // current values.
        calendar[y, m - 1] = d
        val weeks = calendar[Calendar.DAY_OF_WEEK]
        // DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so a Monday returns weekStr[1].
        return weekStr[weeks - 1]
    }

    /**
     * 设置折线图与柱状图
     *
     * @param data_temp 数据
     * @param min 纵坐标最小值
     * @param max 纵坐标最大值
     */
    private fun initChart(
        data_temp:  List<UricAcidInfoBean.Model>,
        min: Float,
        max: Float
    ) {
        //无数据时显示空视图
        if(!isShowNoneView(data_temp.size > 0))
        {
            // An empty list only swaps in the empty view, leaving both charts as they were.
            return
        }

        binding.mLineChart.clear()
        binding.mLineChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mLineChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
        binding.mLineChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.mLineChart.setBackgroundColor(Color.WHITE)
        // no description text
        binding.mLineChart.description.isEnabled = false
        // enable touch gestures
        binding.mLineChart.setTouchEnabled(true)
        // enable scaling and dragging
        binding.mLineChart.setScaleEnabled(false)
        binding.mLineChart.setPinchZoom(false)
        binding.mLineChart.setDrawGridBackground(false)
        binding.mLineChart.setMaxHighlightDistance(300f)
        binding.mLineChart.setDragEnabled(true)
        //动态宽度
        val scaleMatrix = Matrix()
        // The horizontal zoom grows with the point count: 5 points give 1.5, 30 give 1, 60 give 3,
        // 120 give 4.2 and 200 give 5.4, so dense views can be dragged sideways.
        if(data_temp.size > 149){
            scaleMatrix.postScale(5.4f, 1.0f)
        }else if(data_temp.size > 99){
            scaleMatrix.postScale(4.2f, 1.0f)
        }else if(data_temp.size > 49){
            scaleMatrix.postScale(3f, 1.0f)
        }else if(data_temp.size > 10){
            scaleMatrix.postScale(1f, 1.0f)
        }else{
            scaleMatrix.postScale(1.5f, 1.0f)
        }
        // Applying the matrix through the view port handler sets the initial zoom before any data
        // is set.
        binding.mLineChart.viewPortHandler.refresh(scaleMatrix, binding.mLineChart, false)
        binding.mLineChart.setScaleXEnabled(true)
        binding.mLineChart.setScaleYEnabled(false)
        val xAxis = binding.mLineChart.xAxis
        xAxis.granularity = 1f
        xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        xAxis.isEnabled = true
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(false)
        xAxis.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        xAxis.setAvoidFirstLastClipping(false) //X轴第一个，最后一个超出范围不显示
        //修正绘制框线第一个超出左侧
        xAxis.axisMinimum = -0.5f
        // The half-slot margins keep the first and last points off the edges; 24 entries give an
        // axis from -0.5 to 23.5.
        xAxis.axisMaximum = (lineValue.size - 0.5).toFloat()
        //X轴刻度显示对应时间
        xAxis.valueFormatter =
            IAxisValueFormatter { value, _ ->
                if((value.toInt() >=0) && (value.toInt() < lineValue.size)){
                    // Labels come from the entry's data, which setValuss filled with tipTime's
                    // label; x values outside the entries get no label.
                    lineValue[value.toInt()].data.toString()
                }else
                ""
            }
        //左侧Y
        val leftAxis = binding.mLineChart.axisLeft
        //刻度的最小值，与最大值
        leftAxis.setLabelCountAndMaxMinValue(6, false, min - 10f, max + 10f)
        // The range set just above pads the server bounds by 10 on each side, so minData 200 and
        // maxData 400 give an axis from 190 to 410 with six labels.
        leftAxis.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a) //刻度字体颜色
        leftAxis.setDrawAxisLine(false) //不绘制轴线
        leftAxis.position = com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.col_0F2) //网格线颜色
        leftAxis.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 0f), 0f)) //虚线
        leftAxis.setDrawGridLines(true) //是否绘制网格线
        leftAxis.setDrawZeroLine(true) //设置包含0的时候是否加粗0刻度线
        //add a custom marker to the chart
        val mv = IMarkView(requireContext(), R.layout.mark_view, "μmol/L",IMarkView.MarkPage.UricAcid)
        // The marker shows the highlighted point with the μmol/L unit; setChartView lets it
        // position itself within this chart.
        binding.mLineChart.marker = mv
        mv.setChartView(binding.mLineChart)
        //右侧的Y轴
        binding.mLineChart.axisRight.isEnabled = false
        //没有图例
        binding.mLineChart.legend.isEnabled = false
        binding.mLineChart.invalidate()
        val dataSets = ArrayList<ILineDataSet>()
        //拆分为独立曲线，并补全首尾点
        val segments = splitDataIntoSegments(data_temp)
        // checkData reads the last point of the last segment, so it runs only when at least one
        // segment exists.
        val when2 = if (segments.size > 0) checkData(segments) else segments

        //分段展示曲线
        val segmentDataSets = when2.mapNotNull { segment ->
            if (segment.isEmpty())
                null
            else
                setData(segment.map { Entry(it.index.toFloat(),it.uaValue,lineValue[it.index].data) })
        }
        // Each non-empty segment becomes its own line data set, with labels looked up in lineValue
        // by the point's index.
        if (lineValue.isNotEmpty()) {
            //设置数据
            dataSets.addAll(segmentDataSets)

            val lineData = LineData(dataSets)
            binding.mLineChart.data = lineData
            binding.mLineChart.invalidate()
            // Scrolls so the newest point is in view, which matters once the zoom above makes the
            // chart wider than the screen.
            binding.mLineChart.moveViewToX(lineValue[lineValue.size - 1].x)
        }
        //-----------------------------------------------------------
        binding.mBarChart.clear()
        binding.mBarChart.setNoDataText(getString(R.string.line_chart_not_data))
        binding.mBarChart.setNoDataTextColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.col_455
            )
        )
        binding.mBarChart.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.mBarChart.setBackgroundColor(Color.WHITE)
        // no description text
        binding.mBarChart.description.isEnabled = false
        // enable touch gestures
        binding.mBarChart.setTouchEnabled(true)
        // enable scaling and dragging
        binding.mBarChart.setPinchZoom(true)
        binding.mBarChart.setDrawGridBackground(false)
        binding.mBarChart.setMaxHighlightDistance(300f)
        binding.mBarChart.setDragEnabled(true)
        // The bar zoom depends on the period instead of the count: 1.5 for day, 3.5 for month and
        // 1 for week and year.
        val scaleMatrixBar = Matrix()
        //动态宽度
        when (type) {
            1 -> {
                scaleMatrixBar.postScale(1.5f, 0f)
            }
            3 -> {
                scaleMatrixBar.postScale(3.5f, 0f)
            }
            else -> {
                scaleMatrixBar.postScale(1f, 0f)
            }
        }
        binding.mBarChart.viewPortHandler.refresh(scaleMatrixBar, binding.mBarChart, false)
        binding.mBarChart.setScaleXEnabled(true)
        binding.mBarChart.setScaleYEnabled(false)
        val xAxisBar = binding.mBarChart.xAxis
        xAxisBar.granularity = 1f
        xAxisBar.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        xAxisBar.textSize=9f
        xAxisBar.axisMinimum = -0.5f
        // Mirrors the line axis so bars sit at the same x slots, from -0.5 to size - 0.5.
        xAxisBar.axisMaximum = barValue.size-0.5f
        xAxisBar.isEnabled = true
        //取消绘制网格
        xAxisBar.setDrawGridLines(false)
        xAxisBar.setDrawAxisLine(false) //x轴
        xAxisBar.setXOffset(0f) //x与y的间距
        xAxisBar.position = com.github.mikephil.charting.components.XAxis.XAxisPosition.BOTTOM
        xAxisBar.valueFormatter =
            IAxisValueFormatter { value, axis ->
                if((value.toInt() >=0) && (value.toInt() < barValue.size)){
                    barValue[value.toInt()].data.toString()
                }else
                    ""
            }
        //左侧Y
        val leftAxisBar = binding.mBarChart.axisLeft
        //刻度的最小值，与最大值
        leftAxisBar.setLabelCountAndMaxMinValue(6, false, min - 10f, max + 10f)
        leftAxisBar.textColor = ContextCompat.getColor(requireContext(), R.color.col_92a)
        leftAxisBar.setDrawAxisLine(false) //不绘制轴线
        leftAxisBar.position =
            com.github.mikephil.charting.components.YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxisBar.gridColor = ContextCompat.getColor(requireContext(), R.color.col_0F2) //网格线颜色
        leftAxisBar.setGridDashedLine(DashPathEffect(floatArrayOf(5f, 0f), 0f)) //虚线
        leftAxisBar.setDrawGridLines(true)
        leftAxisBar.setDrawZeroLine(true) // draw a zero line
        //add a custom marker to the chart
        val mvBar = IMarkView(requireContext(), R.layout.mark_view, "μmol/L", IMarkView.MarkPage.UricAcid)
        binding.mBarChart.marker = mvBar
        mvBar.setChartView(binding.mBarChart)
        //右侧的Y轴
        binding.mBarChart.axisRight.isEnabled = false

        //没有图例
        binding.mBarChart.legend.isEnabled = false
        // With no bar entries the axes are styled but no data is set, so the chart's no-data text
        // stays.
        if (barValue.isEmpty()) return
        //设置数据
        binding.mBarChart.moveViewToX(barValue[barValue.size - 1].x)
        // Bars reuse the same segments, so padded and gap points match the line chart; labels come
        // from barValue by index.
        val segmentDataSetsBar = when2.mapNotNull { segment ->
            if(segment.isEmpty()){
                null
            }else
            {
                val entries = segment.map {
                    BarEntry(it.index.toFloat(),it.uaValue,barValue[it.index].data)

                }
                setBarData(entries)
            }
        }

        val barData = BarData(segmentDataSetsBar)
        // The width is worked out from the number of segment sets, which calculateBarWidth holds
        // at 0.3.
        val barWidth = calculateBarWidth(barData.dataSetCount)
        barData.barWidth = barWidth
        binding.mBarChart.data = barData
        binding.mBarChart.invalidate()
    }

    //条形图
    private fun setBarData(entries: List<BarEntry>): BarDataSet {
        // Returns a bar set for the given entries; because initChart clears the bar chart first,
        // the chart has no data at that point and each segment gets a new styled set.
        val set1: BarDataSet
        // When the chart already holds data, the set at index 1 takes the new entries and the
        // chart is told to recompute.
        if ((binding.mBarChart.data != null) && (binding.mBarChart.data.dataSetCount > 0)) {
            set1 = binding.mBarChart.data!!.getDataSetByIndex(1) as BarDataSet
            set1.entries = entries
            binding.mBarChart.data!!.notifyDataChanged()
            binding.mBarChart.notifyDataSetChanged()
        } else {
            set1 = BarDataSet(entries, "DataSet 2")
            set1.setDrawValues(false)
            set1.valueTextColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_EFF)
            set1.color=ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            val barData = BarData(set1)
            barData.setValueTextSize(9f) //数值文字大小
            barData.setDrawValues(false) //是否绘制值
        }
        return set1
    }

    /**
     * Shows the chart frame, toggles and range text and hides the empty view when show is true,
     * does the reverse otherwise, and returns show so callers can stop early.
     */
    private fun isShowNoneView(show: Boolean) :Boolean{
        if (show) {
            binding.flChartLayout.visibility = View.VISIBLE
            binding.zhexianTv.visibility=View.VISIBLE
            binding.zhuzhuanTv.visibility=View.VISIBLE
            binding.mDesc.visibility=View.VISIBLE
            binding.viewNoneData.root.visibility = View.GONE
            return true
        } else {
            binding.flChartLayout.visibility = View.GONE
            binding.zhexianTv.visibility=View.GONE
            binding.zhuzhuanTv.visibility=View.GONE
            binding.mDesc.visibility=View.GONE
            binding.viewNoneData.root.visibility = View.VISIBLE
            return false
        }
    }

    //根据当前条形图数据自动调整条形图的宽度
    private fun calculateBarWidth(dataCount: Int): Float {
        // Both bounds are 0.3, so the clamp returns 0.3 for any count: one set gives (1 - 0.2) / 1
        // = 0.8, and min with 0.3 then max with 0.3 leaves 0.3.
        val maxBarWidth = 0.3f
        val minBarWidth = 0.3f
        val barWidth = (1f - (dataCount + 1) * 0.1f) / dataCount
        return Math.max(minBarWidth, Math.min(maxBarWidth, barWidth))
    }

    /**
     * 按NaN分段
     * 拆分数据为多条曲线
     */
    fun splitDataIntoSegments(dataList: List<UricAcidInfoBean.Model>): MutableList<MutableList<UricAcidInfoBean.Model>>{
        // Splits the points at each NaN value into runs; values 300, NaN, NaN, 310, 320 give
        // [[300], [310, 320]], and leading, trailing or repeated NaN values add no empty run.
        val segments = mutableListOf<MutableList<UricAcidInfoBean.Model>>()
        var segment = mutableListOf<UricAcidInfoBean.Model>()

        for(point in dataList)
        {
            when(point.uaValue.isNaN())
            {
                true -> {
                    if(segment.isNotEmpty()) {
                        segments.add(segment)
                        segment = mutableListOf()
                    }
                }
                else -> segment.add(point)
            }
        }
        if(segment.isNotEmpty())
        {
            segments.add(segment)
        }
        return segments
    }

    //首尾缺少的时间点补为单独的分段，保证X轴范围完整
    private fun checkData(segmentsCompare : MutableList<MutableList<UricAcidInfoBean.Model>>): MutableList<MutableList<UricAcidInfoBean.Model>>{
        // The last time is read before any pad is appended, so the end check compares against real
        // data; an empty first or last segment would throw here.
        val lastTime = segmentsCompare[segmentsCompare.size - 1][segmentsCompare[segmentsCompare.size - 1].size - 1].time
        when(type) {
            1-> {
                //其实实际开始时间与结束时间是 00:00-23:59
                //00:00
                if(segmentsCompare[0][0].time != "00:00")
                {
                    // Each pad is a one-point segment with value 0 at x 0, appended after the real
                    // segments; since every segment becomes its own data set, their order in the
                    // list does not affect drawing.
                    segmentsCompare.add(mutableListOf(UricAcidInfoBean.Model(0f,"00:00").apply { index = 0 }))
                }
                //23:50
                if(!TimeUtils.isToday(binding.tvShowDate.text.toString(),SimpleDateFormat("yyyy-MM-dd")))
                {
                    // The last point is read before any start pad is appended. The end is padded
                    // only for past days; today's curve stops at the latest reading.
                    if(lastTime != "23:50")
                    {
                        // The end pad sits at the last x slot, lineValue.size - 1, so the line
                        // axis covers the whole day.
                        segmentsCompare.add(mutableListOf(UricAcidInfoBean.Model(0f,"23:50").apply { index = lineValue.size - 1 }))
                    }
                }
            }
            2 -> {
                val tempDate = binding.tvShowDate.text.toString().split("至")
                val start = tempDate[0]
                val end = tempDate[1]
                // Start and end come from the "start至end" text; the end check below uses the last
                // point from before any start pad.
                if(segmentsCompare[0][0].time != start)
                {
                    // A week starting or ending without data gets a zero pad at the first or last
                    // slot, matching the bounds in tvShowDate.
                    segmentsCompare.add(mutableListOf(UricAcidInfoBean.Model(0f,start).apply { index = 0 }))
                }
                if(lastTime != end)
                {
                    segmentsCompare.add(mutableListOf(UricAcidInfoBean.Model(0f,end).apply { index = lineValue.size - 1 }))
                }
            }
            3 -> {
                val date = binding.tvShowDate.text.toString().split("-")
                val year = date[0]
                val mouth = date[1]
                val dt = Calendar.getInstance()
                // The day is set to 1 before the year and month so that, for example, today being
                // the 31st cannot roll a shorter month into the next one before its length is
                // read.
                dt.set(Calendar.DAY_OF_MONTH, 1)
                dt.set(Calendar.YEAR,Integer.parseInt(year))
                dt.set(Calendar.MONTH, Integer.parseInt(mouth) - 1)
                // daynum is the month's length, so a 30-day month is padded at the month number, a
                // dash and 30.
                val daynum = dt.getActualMaximum(Calendar.DAY_OF_MONTH)

                if(segmentsCompare[0][0].time != "${mouth}-01")
                {
                    // Month points are compared as MM-dd text, so the start pad uses the month
                    // from tvShowDate and day 01.
                    segmentsCompare.add(mutableListOf(UricAcidInfoBean.Model(0f,"${mouth}-01").apply { index = 0 }))
                }

                //当前月份不补月末
                if(!isCurYearMonth(binding.tvShowDate.text.toString(),SimpleDateFormat("yyyy-MM")))
                {
                    if(lastTime != "${mouth}-${daynum}")
                    {
                        segmentsCompare.add(mutableListOf(UricAcidInfoBean.Model(0f,"${mouth}-${daynum}").apply { index = lineValue.size - 1 }))
                    }
                }
            }
            4 -> {
                // The year view pads month "01" at the start and "12" at the end whenever those
                // months have no data.
                if(segmentsCompare[0][0].time != "01")
                {
                    segmentsCompare.add(mutableListOf(UricAcidInfoBean.Model(0f,"01").apply { index = 0 }))
                }

                if(lastTime != "12")
                {
                    segmentsCompare.add(mutableListOf(UricAcidInfoBean.Model(0f,"12").apply { index = lineValue.size - 1 }))
                }
            }
        }
        return segmentsCompare
    }

    /**
     * True only when the yyyy-MM text falls in the current year and month; a null parse result
     * logs and returns false, while text that does not parse makes parse throw ParseException.
     */
    private fun isCurYearMonth(date:String,dateFormat: SimpleDateFormat) : Boolean {
        val dateVal =
            dateFormat.parse(date) ?: return false.also {
                LogUtils.w("isCurYearMonth, date == null")
            }
        val cal = Calendar.getInstance()
        cal.time = dateVal
        val curYear = Calendar.getInstance().get(Calendar.YEAR)
        val curMonth = Calendar.getInstance().get(Calendar.MONTH)
        val dataYear = cal.get(Calendar.YEAR)
        val dataMonth = cal.get(Calendar.MONTH)
        return dataYear == curYear && dataMonth == curMonth
    }
    /**
     * Maps a point's time text to an x slot for the current type, and any negative result falls
     * back to cur + 1.
     */
    fun convertTimeToIndex(time: String,cur:Int): Int {
        var index = 0
        when(type)
        {
            1 -> {
                val list = time.split(":")
                val hour = list[0].toInt()
                val min = list[1].toInt()
                // Day times are HH:mm, so "08:30" gives 3, while "03:00" gives -2 and falls back
                // to cur + 1.
                index = hour - 5 //从表格X轴就从5：00开始算
            }
            2 -> {
                //获取2个日期
                //遍历日期的日期时间（天）
                //匹配下标
                val tempDate = binding.tvShowDate.text.toString().split("至")
                val start = tempDate[0]
                val end = tempDate[1]
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                try {
                    val startDate = sdf.parse(start)
                    val endDate = sdf.parse(end)
                    val checkDate = sdf.parse(time)
                    if (startDate == null || endDate == null || checkDate == null) {
                        LogUtils.w("data formatter result is null")
                        return 0
                    }
                    val calendar = Calendar.getInstance()
                    calendar.time = startDate
                    // Counts days from the week start until the date matches; in a seven-day week
                    // the third day gives 2, and a date outside the range leaves the count at the
                    // number of days stepped, 7.
                    while (calendar.time <= endDate) {
                        if (calendar.time == checkDate) {
                            println("Index: $index")
                            break
                        }
                        calendar.add(Calendar.DATE, 1)
                        index++
                    }
                } catch (e: ParseException) {
                    // A parse failure is printed and the count reached so far is returned.
                    e.printStackTrace()
                }
            }
            3 -> {
                //mouth 分割
                val date = time.split("-")
                val year = Integer.parseInt(date[0])
                val mouth = date[1]
                // The month case reads the second part of a yyyy-MM-dd text, so index 0 is
                // January.
                index = Integer.parseInt(mouth) - 1
            }
            else -> {
                if (TextUtils.isDigitsOnly(time)) {
                    // Year times that are not all digits keep index 0.
                    index = Integer.parseInt(time) - 1
                }
            }
        }
        if(index < 0) index = cur + 1
        return index
    }
    /**
     * Returns a styled line set for the given entries; initChart clears the line chart first, so
     * each segment builds a new set rather than reusing one.
     */
    private fun setData(values: List<Entry>): LineDataSet {
        val set1: LineDataSet
        // When the chart already holds data, set 0 takes the new values and the chart recomputes.
        if ((binding.mLineChart.data != null) && (binding.mLineChart.data.dataSetCount > 0)) {
            set1 = binding.mLineChart.data!!.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            binding.mLineChart.data!!.notifyDataChanged()
            binding.mLineChart.notifyDataSetChanged()
        } else {
            set1 = LineDataSet(values, "DataSet 1")
            set1.mode = LineDataSet.Mode.LINEAR //是否平滑曲线显示
            set1.cubicIntensity = 0.2f //曲线弧度
            set1.setDrawFilled(true) //设置包含的范围区域填充颜色
            set1.lineWidth = 2.5f //设置线宽
            set1.circleRadius = 4f //设置焦点圆心的大小
            set1.setDrawCircles(true) //是否绘制点
            set1.setDrawCircleHole(false) //是否绘制点的中心
            set1.highLightColor = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            set1.enableDashedHighlightLine((10).toFloat(), 5f, 0f)
            //圆圈颜色
            set1.setCircleColor(ContextCompat.getColor(requireContext(), R.color.col_9BDd))
            //线颜色
            set1.color = ContextCompat.getColor(requireContext(), R.color.col_9BDd)
            //线下颜色
            set1.fillDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.shape_curve)
            set1.fillAlpha = 100
            set1.setDrawHorizontalHighlightIndicator(false) //单击时剖面线子
            // The fill is drawn down to the left axis minimum, so the shaded area always reaches
            // the bottom of the visible range.
            set1.fillFormatter = IFillFormatter { _, _ ->
                //返回max或是min可以实现范围的效果
                    binding.mLineChart.axisLeft.axisMinimum
            }
            set1.valueFormatter =
                IValueFormatter { value, _, _, _ -> value.toString() }
            val data = LineData(set1)
            data.setValueTextSize(9f) //线下的数字大小
            data.setDrawValues(false) //是否绘制值
        }
        return set1
    }

    //获取 N 天前的日期Date
    private fun getDateAdd(dayNumber: Int): Date {
        // dayNumber 6 gives six days ago, so the week text spans seven days including today.
        val calendar: Calendar = Calendar.getInstance() //得到日历
        calendar.add(Calendar.DATE, -dayNumber) //通过.add()设置日期变量
        return calendar.time
    }

    /**
     * Builds the default week, month and year texts from today and the four tabs; selecting a tab
     * sets type and tvShowDate together and requests that period's chart.
     */
    private fun initTab() {
        val now = Date()
        val dateStr = TimeUtils.date2String(now, "yyyy-MM-dd")
        val weekStartDate = TimeUtils.date2String(getDateAdd(6), "yyyy-MM-dd")
        weekDate = "${weekStartDate}至$dateStr"
        val mouthStr = TimeUtils.date2String(now, "yyyy-MM")
        mouthDate = mouthStr
        val yearStr = TimeUtils.date2String(now, "yyyy")
        yearDate = yearStr
        mTabEntities.clear()
        mFragments.clear()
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
            // Positions 0 to 3 choose dayDate, weekDate, mouthDate or yearDate and type 1 to 4,
            // and the request that follows sends the same text that is now shown.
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
                //请求尿酸信息
                mViewModel.getUricAcidInfo(type, binding.tvShowDate.text.toString(),id_2,isDemonstrate)
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    /**
     * Starts tvShowDate and dayDate at today and sets the date click handlers: day, month and year
     * open the matching picker with its format, and week opens the bottom sheet.
     */
    private fun initTimeSelect() {
        val now = Date()
        val dateStr = TimeUtils.date2String(now, "yyyy-MM-dd")
        val weekStartDate = TimeUtils.date2String(getDateAdd(6), "yyyy-MM-dd")
        weekDate = "${weekStartDate}至$dateStr"
        binding.tvShowDate.text = dateStr
        dayDate = dateStr

        binding.tvShowDate.setOnClickListener {
            when (type) {
                0,
                1 -> {
                    timeSelect.selectTime(it,"yyyy-MM-dd")
                }
                2 -> {
                    bottomSheetDialog?.show()
                }
                3 -> {
                    timeMonthSelect.selectTimeWithYearMonth(it,"yyyy-MM")
                }
                4 -> {
                    timeYearSelect.selectTimeWithYear(it,"yyyy")
                }
            }
        }
        // The position icon opens the same picker, anchored to tvShowDate instead of the icon
        // itself.
        binding.ivPosition.setOnClickListener {
            when (type) {
                1 -> {
                    timeSelect.selectTime(binding.tvShowDate,"yyyy-MM-dd")
                }
                2 -> {
                    bottomSheetDialog?.show()
                }
                3 -> {
                    timeMonthSelect.selectTimeWithYearMonth(binding.tvShowDate,"yyyy-MM")
                }
                4 -> {
                    timeYearSelect.selectTimeWithYear(binding.tvShowDate,"yyyy")
                }
            }
        }
        // The week sheet is built here so the week handlers find it ready; they call show through
        // a null check.
        initBottomDialog()
    }
    fun initBottomDialog(){
        // Built once; later calls leave the existing sheet and its wheel untouched.
        if(bottomSheetDialog == null){
            bottomSheetDialog = BottomSheetDialog(requireContext())
            val bottomSheetView = LayoutInflater.from(context).inflate(R.layout.bottom_sheet_layout,null)
            bottomSheetDialog!!.setContentView(bottomSheetView)
            val wheelView = bottomSheetView.findViewById<WheelView>(R.id.wheelView)
            wheelView.setCyclic(false)
            wheelView.setAdapter(ArrayWheelAdapter(buildWeekLower26()))
            val bottomSheetBehaior = bottomSheetDialog!!.behavior
            val screenHeight = resources.displayMetrics.heightPixels
            // The sheet peeks at 60 percent of the screen, so a 2000-pixel screen gives 1200
            // pixels, and it opens expanded and cannot be swiped away.
            val peekHeight = (screenHeight * 0.6).toInt()
            bottomSheetBehaior.peekHeight = peekHeight
            bottomSheetBehaior.isHideable = false
            bottomSheetBehaior.state = BottomSheetBehavior.STATE_EXPANDED

            val cancelButton = bottomSheetView.findViewById<TextView>(R.id.cancel_button)
            val confirmButton = bottomSheetView.findViewById<TextView>(R.id.confirm_button)
            cancelButton.setOnClickListener {
                bottomSheetDialog!!.dismiss()
            }
            confirmButton.setOnClickListener{
                // The chosen start至end text becomes both tvShowDate and weekDate, and the week
                // chart is requested for it directly, with type 2.
                val selectItem = wheelView.adapter.getItem(wheelView.currentItem)
                binding.tvShowDate.text = selectItem.toString()
                weekDate = binding.tvShowDate.text.toString()
                mViewModel.getUricAcidInfo(2, binding.tvShowDate.text.toString(),id_2,isDemonstrate)
                bottomSheetDialog!!.dismiss()
            }
        }
    }
    /**
     * Lists Monday至Sunday week texts from the week holding the date one year back up to the
     * current week, newest first, as the week wheel expects.
     */
    fun buildWeekLower26(): List<String> {
        // 一年前所在周的周一 至 本周日，按周列出，最近的在前
        val now = Calendar.getInstance()
        // Monday as the first day keeps the later DAY_OF_WEEK sets inside a Monday-to-Sunday week.
        now.setFirstDayOfWeek(Calendar.MONDAY)

        // 一年前
        now.add(Calendar.YEAR,-1)

        val nowEnd = Calendar.getInstance()

        val weeks = mutableListOf<String>()
        val startCal = now.clone() as Calendar
        // The clone keeps the Monday week start, so this moves back to the Monday of the week one
        // year ago.
        startCal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        while (startCal.before(nowEnd)) {
            val endCal = startCal.clone() as Calendar
            // The Sunday is taken from the same Monday-start week, so each text spans seven days.
            endCal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY) // 获取周日
            weeks.add("${SimpleDateFormat("yyyy-MM-dd").format(startCal.time)}至${SimpleDateFormat("yyyy-MM-dd").format(endCal.time)}")
            // Steps a week at a time until the Monday is no longer before now, so the current week
            // is the last one added.
            startCal.add(Calendar.WEEK_OF_YEAR, 1)
        }
        // Reversing puts the current week first, at wheel position 0.
        return weeks.reversed()
    }
    /**
     * 刷新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: NSuanOpenEvent) {
        // Delivered on the main thread; it logs the event and reloads the header, whose observer
        // then refreshes the status and the chart.
        Log.e("devlog", event.toString())
        loadData()
    }
}
