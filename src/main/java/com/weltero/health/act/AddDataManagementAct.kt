/*
 * Lets the user add or edit one health reading, with pageType deciding which fields, labels,
 * limits and remark tags the form shows. initData reads the launch extras that initView depends
 * on. initView sets the title, calls changeMode to lay out the fields and attach their watchers,
 * and wires the confirm button, which validates input, builds a comma-separated remark and calls
 * the ViewModel's addData or editData. liveObserver turns the ViewModel's replies into tag views,
 * a route to the success screen, refresh events and finish(). On the weight page, three watchers
 * share one pending-toast job and set the isWeight, isHeight and isWaistline flags that confirm
 * checks before submitting.
 */
package com.weltero.health.act

import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.flexbox.FlexboxLayout
import com.tamsiree.rxkit.RxKeyboardTool
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.DataManagementEvent
import com.weltero.common.event.FinishDataEvent
import com.weltero.common.event.HealthManageRefreshEvent
import com.weltero.common.event.PlanDetailEvent
import com.weltero.common.event.TZhongDataManageEvent
import com.weltero.common.event.XueYaPlanRefreshEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.PointLengthFilter
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.adapter.HealthDataRemarkAdapter
import com.weltero.health.databinding.ActAddDataManagementBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.network.model.HealthDataBean
import com.weltero.network.model.HealthDataRemarkBean
import com.weltero.network.utils.LogUtils
import java.text.SimpleDateFormat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Uses mViewModel and bundle from BaseVmAct; the bundle is cleared before each reuse in the add
 * observer, so earlier extras never leak into the route.
 */
class AddDataManagementAct : BaseVmAct<DataManageVm>() {

    private val binding by lazy { ActAddDataManagementBinding.inflate(layoutInflater) }

    /**
     * Numeric type code kept as text: the title and the observers compare the string, while
     * changeMode, the name helpers and the confirm fallback branch parse it with toInt().
     */
    private var pageType = ""
    private var isRule = false //是否是规则带过来的 不需要跳去提交成功界面
    /**
     * Sent with every new record and passed on to the success screen; if the extra is missing,
     * toString() on the null String? stores the literal text "null".
     */
    private var userId = ""
    private var isList = false // 是否从列表来到的
    private var isUpdate = false // 是否是新增还是修改 true 是修改
    /**
     * When this is non-null, confirm calls editData with its id instead of addData, so this field,
     * not isUpdate, decides between edit and add; isUpdate only changes the title and the
     * weight-page finish event.
     */
    private var healthDataBean: HealthDataBean? = null // 修改的数据
    /**
     * Read only on the weight page, where its height and waist prefill the form before any watcher
     * is attached.
     */
    private var healthData: HealthDataBean? = null // 体重传进来的身高腰围数据
    /**
     * Measurement time sent to the server. It is set by the picker callback, by the weight page's
     * current-time default or by an existing record, and every confirm branch rejects an empty
     * value.
     */
    var day = ""
    /**
     * Rebuilt on each confirm for every type except 3 and 5, and read again by the add observer
     * for types 1 and 2 when routing to the success screen.
     */
    private var remarkSb: StringBuffer? = null
    /**
     * These flags start true, so an empty or untouched field passes; only the weight-page watchers
     * set one false, and only while its value is below the minimum.
     */
    private var isWaistline = true //腰围是否符合要求
    private var isHeight = true //身高是否符合要求
    private var isWeight = true //体重是否符合要求
    /**
     * Pending delayed warning for a below-minimum value. All three weight watchers share it, so
     * any edit in one field cancels a warning another field has scheduled.
     */
    private var launch: Job? = null

    override fun setLayout(): View {
        return binding.root
    }


    override fun initData() {
        super.initData()
        // Must run before initView, because the title, changeMode and the name helpers all read
        // pageType.
        pageType = intent.getStringExtra(DataManageTypeAct.dataType).toString()
        isRule = intent.getBooleanExtra("isRule", false)
        userId = intent.getStringExtra("userId").toString()
        isList = intent.getBooleanExtra("isList", false)
        isUpdate = intent.getBooleanExtra("isUpdate", false)
        // The record being edited; its time, values, remark and upType prefill the form and can
        // lock it.
        if (intent.hasExtra("healthData")) {
            healthDataBean = intent.getSerializableExtra("healthData") as HealthDataBean
        }

        if (intent.hasExtra("tizhong")) {
            healthData = intent.getSerializableExtra("tizhong") as HealthDataBean
        }

    }

    /**
     * Holds the blood-sugar remark tags; it is filled only by the bloodSugarTagBean observer and
     * read by confirm when pageType is 1.
     */
    private val mAdapter by lazy { HealthDataRemarkAdapter() }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        // Maps each known type code to an add or edit title; an unknown code falls back to a
        // generic add title whatever isUpdate is.
        binding.title.mTvTitle.text = when (pageType) {
            "1" -> {
                if (isUpdate) {
                    "修改血糖"
                } else {
                    "添加血糖"
                }
            }
            "2" -> {
                if (isUpdate) {
                    "修改血压"
                } else {
                    "添加血压"
                }
            }
            "3" -> {
                if (isUpdate) {
                    "修改体重"
                } else {
                    "添加体重"
                }
            }
            "4" -> {
                if (isUpdate) {
                    "修改尿酸"
                } else {
                    "添加尿酸"
                }
            }
            "5" -> {
                if (isUpdate) {
                    "修改血脂"
                } else {
                    "添加血脂"
                }
            }
            "10" -> {
                if (isUpdate) {
                    "修改心率"
                } else {
                    "添加心率"
                }
            }
            "11" -> {
                if (isUpdate) {
                    "修改体温"
                } else {
                    "添加体温"
                }
            }
            "12" -> {
                if (isUpdate) {
                    "修改血氧"
                } else {
                    "添加血氧"
                }
            }
            "13" -> {
                if (isUpdate) {
                    "修改呼吸率"
                } else {
                    "添加呼吸率"
                }
            }

            else -> {
                "添加数值"
            }
        }

        binding.title.mIvBack.setOnClickListener { finish() }
        // Runs after initData, so the edit record and the weight prefill data are already present
        // when the fields are filled.
        changeMode(pageType.toInt())

        val textName = getDataTitleName()
        val hintName = "请输入${getDataName()}"

        binding.mcontent.text = textName
        binding.etRemark.hint = hintName


        // Uric acid (type 4) is entered as a whole number, so this filter replaces any earlier
        // filter set on etRemark.
        if (pageType == "4") {
            val inputFilter =
                InputFilter { source, _, _, dest, dstart, dend ->
                    val destString = "" + dest.subSequence(0, dstart) + source + dest.subSequence(
                        dend,
                        dest.length
                    )
                    return@InputFilter if (destString.contains(".")) {
                        ""
                    } else {
                        null
                    }
                }
            binding.etRemark.filters = arrayOf(inputFilter)
        }

        // Hides the keyboard first so the picker is not covered; the selected time is written to
        // tvTime and then copied into day by the callback.
        binding.llSelectItem.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            timSelect.selectTime(binding.tvTime, "yyyy-MM-dd HH:mm")
        }
        binding.mTvConfirm.setOnClickListener {
            when (pageType) {
                "2" -> {

                    // Checked tags are joined with commas and the free text is appended last. For
                    // example, tags A and B plus free text X give "A,B,X", and with no tags
                    // checked only "X" is stored.
                    remarkSb = StringBuffer("")
                    val values = getTagValues()
                    for (index in values.indices) {
                        if (index == values.size - 1) {
                            remarkSb?.append(values[index])
                        } else {
                            remarkSb?.append(values[index] + ",")
                        }
                    }
                    if (!TextUtils.isEmpty(binding.etTagRemark.text.toString())) {
                        // Adds a separator only when tags already came first, so free text alone
                        // gets no leading comma.
                        if (remarkSb?.isNotEmpty() == true) remarkSb?.append(",")
                        remarkSb?.append(binding.etTagRemark.text)
                    }

                    // Pulse is optional and sent as typed, even when empty; only the two pressures
                    // and the date are required.
                    val hddp = binding.ethddp.text.toString()
                    val lowPressure = binding.etLow.text.toString()
                    val pulse = binding.etPulse.text.toString()
                    if (hddp.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    if (lowPressure.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    if (day.isEmpty()) {
                        CommonToastUtils.showToast("请选择日期")
                        return@setOnClickListener
                    }
                    // The fields accept digits only, so toInt() parses them. A reading of 120 over
                    // 80 passes, while 80 over 80 or 70 over 90 is rejected.
                    if (hddp.toInt() <= lowPressure.toInt()) {
                        CommonToastUtils.showToast("高压不能低于或者等于低压")
                        return@setOnClickListener
                    }
                    // Stored as "high,low", the same form changeMode splits again when an existing
                    // reading is edited.
                    val aa = "$hddp,$lowPressure"
                    if (healthDataBean == null) {
                        // Positional arguments: fourth is the value, fifth to eighth are the lipid
                        // slots, ninth and tenth height and waist, eleventh the remark and twelfth
                        // the pulse; unused slots get "".
                        mViewModel.addData(
                            userId, pageType, day, aa,
                            "", "", "", "", "",
                            "", remarkSb.toString(), pulse
                        )
                    } else {
                        mViewModel.editData(
                            healthDataBean!!.id.toString(), pageType, day, aa,
                            "", "", "", "", "",
                            "", remarkSb.toString(), pulse
                        )
                    }
                }

                "3" -> {

                    // On the weight page ethddp holds weight, etLow height and etTc waist; waist
                    // is not required, but when filled it must meet its minimum.
                    val wightTime = binding.ethddp.text.toString()
                    val height = binding.etLow.text.toString()
                    val waist = binding.etTc.text.toString()
                    if (wightTime.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    if (height.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    if (day.isEmpty()) {
                        CommonToastUtils.showToast("请选择日期")
                        return@setOnClickListener
                    }
                    // The flags come from the field watchers, so a value below its minimum blocks
                    // saving even though the delayed warning may already have been cancelled.
                    if (!isWeight) {
                        CommonToastUtils.showToast("体重最小不能低于2kg")
                        return@setOnClickListener
                    }
                    if (!isHeight) {
                        CommonToastUtils.showToast("身高最小不能低于40cm")
                        return@setOnClickListener
                    }
                    if (!isWaistline) {
                        CommonToastUtils.showToast("腰围最小不能低于20cm")
                        return@setOnClickListener
                    }
                    // Weight goes in the value slot and height and waist in the ninth and tenth
                    // slots; no remark is sent for this type.
                    if (healthDataBean == null) {
                        mViewModel.addData(
                            userId, pageType, day, wightTime,
                            "", "", "", "", height,
                            waist
                        )
                    } else {
                        mViewModel.editData(
                            healthDataBean!!.id.toString(),
                            pageType,
                            day,
                            wightTime,
                            "",
                            "",
                            "",
                            "",
                            height,
                            waist
                        )
                    }
                }

                "5" -> {

                    // For lipids, etRemark (labelled total cholesterol) holds TC, ethddp
                    // triglycerides, etLow HDL and etTc LDL; all four are required and the value
                    // slot is sent empty.
                    val tcData = binding.etRemark.text.toString()
                    val tgData = binding.ethddp.text.toString()
                    val hdlData = binding.etLow.text.toString()
                    val ldlData = binding.etTc.text.toString()
                    if (tcData.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    if (tgData.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    if (hdlData.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    if (ldlData.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    if (day.isEmpty()) {
                        CommonToastUtils.showToast("请选择日期")
                        return@setOnClickListener
                    }
                    if (healthDataBean == null) {
                        mViewModel.addData(
                            userId, pageType, day, "",
                            tcData, tgData, hdlData, ldlData, ""
                        )
                    } else {
                        mViewModel.editData(
                            healthDataBean!!.id.toString(), pageType, day, "",
                            tcData, tgData, hdlData, ldlData, ""
                        )
                    }
                }

                else -> {
                    // Covers types 1, 4, 10, 11, 12 and 13: a single value in etRemark plus an
                    // optional remark.
                    remarkSb = StringBuffer()
                    if (pageType.toInt() != 1) {
                        // For types other than 1 the remark comes from the flRemark checkboxes,
                        // which only the dbpTagBean observer fills, so it stays "" when no tags
                        // were added.
                        val values = getTagValues()
                        for (index in values.indices) {
                            if (index == values.size - 1) {
                                remarkSb?.append(values[index])
                            } else {
                                remarkSb?.append(values[index] + ",")
                            }
                        }
                    } else {
                        // Selected names are appended with no separator; after any item click
                        // exactly one item is selected, so the remark is then that single name.
                        for (data in mAdapter.data) {
                            if (data.isSelect) {
                                remarkSb?.append(data.name)
                            }
                        }
                    }

                    val remarkTxt = binding.etRemark.text.toString()
                    val time = binding.tvTime.text.toString()
                    if (remarkTxt.isEmpty()) {
                        CommonToastUtils.showToast("请填写数据")
                        return@setOnClickListener
                    }
                    // Also rejects the placeholder text, because tvTime may still show the prompt
                    // while day was set another way.
                    if (day.isEmpty() || time.isEmpty() || time == "请选择测量时间") {
                        CommonToastUtils.showToast("请选择日期")
                        return@setOnClickListener
                    }
                    if (healthDataBean == null) {
                        mViewModel.addData(
                            userId, pageType, day, remarkTxt,
                            "", "", "", "", "",
                            "", remarkSb.toString()
                        )
                    } else {
                        mViewModel.editData(
                            healthDataBean!!.id.toString(), pageType, day, remarkTxt,
                            "", "", "", "", "",
                            "", remarkSb.toString()
                        )
                    }
                }
            }
        }

        binding.mTvCancel.setOnClickListener { finish() }

        // Four tags per row for the blood-sugar remark list.
        binding.rvRemarkList.layoutManager = GridLayoutManager(this, 4)
        binding.rvRemarkList.adapter = mAdapter
        // Clears every item before selecting the tapped one, giving single selection; the whole
        // list is redrawn because any item may have changed.
        mAdapter.setOnItemClickListener { _, _, position ->
            for (element in mAdapter.data) {
                element.isSelect = false
            }
            mAdapter.data[position].isSelect = true
            mAdapter.notifyDataSetChanged()
        }
    }


    /**
     * Built lazily on the first time-row click. Seconds are hidden, so picked times have the form
     * "yyyy-MM-dd HH:mm".
     */
    private val timSelect: TimeSelect by lazy {
        TimeSelect(this) {
            // The picker writes into tvTime itself; copying its text afterwards keeps day equal to
            // what the user sees.
            day = binding.tvTime.text.toString()
        }.apply {
            chooseMany = false
            showYear = true
            showMonth = true
            showDay = true
            showHour = true
            showMin = true
            showSec = false
        }
    }


    override fun liveObserver() {
        // Code 0 means the record was saved; anything else shows the server message and keeps the
        // form open.
        mViewModel.addDataOb.observe(this) {
            if (it.code == 0) {
                val describeStr = it.data.toString()
                // Any server text in data is passed on as describeStr, and the extras that follow
                // depend on the type.
                bundle.clear()
                if (!TextUtils.isEmpty(describeStr)) {
                    bundle.putString("describeStr", describeStr)
                }
                if (!isRule) {
                    //规则库过来的不需要 跳转
                    if (pageType == "1") {
                        // Each success route sends the values that were just entered, re-read from
                        // the same fields confirm used, under type-specific keys; types 10 to 13
                        // open no success screen.
                        bundle.putString("type", "2")
                        bundle.putString("remarkSb", remarkSb.toString())
                        bundle.putString("day", day)
                        bundle.putString("userId", userId)
                        bundle.putString("value", binding.etRemark.text.toString())
                        RouteManager.goAct("/health/com/weltero/health/act/AddDataManageSucAct", bundle)
                    } else if (pageType == "2") {
                        bundle.putString("type", "1")
                        bundle.putString("remarkSb", remarkSb.toString())
                        bundle.putString("hddp", binding.ethddp.text.toString())
                        bundle.putString("Low", binding.etLow.text.toString())
                        bundle.putString("day", day)
                        bundle.putString("userId", userId)
                        bundle.putString("pulse", binding.etPulse.text.toString())
                        RouteManager.goAct("/health/com/weltero/health/act/AddDataManageSucAct", bundle)
                    } else if (pageType == "3") {
                        val weight = binding.ethddp.text.toString()
                        val height = binding.etLow.text.toString()
                        val waist = binding.etTc.text.toString()
                        bundle.putString("type", "3")
                        bundle.putString("tizhong", weight)
                        bundle.putString("waist", waist)
                        bundle.putString("shengao", height)
                        bundle.putString("day", day)
                        bundle.putString("userId", userId)
                        RouteManager.goAct("/health/com/weltero/health/act/AddDataManageSucAct", bundle)
                    } else if (pageType == "4") {
                        val uriAsc = binding.etRemark.text.toString()
                        bundle.putString("type", "4")
                        bundle.putString("niaosuan", uriAsc)
                        bundle.putString("day", day)
                        bundle.putString("userId", userId)
                        RouteManager.goAct("/health/com/weltero/health/act/AddDataManageSucAct", bundle)
                    } else if (pageType == "5") {
                        val tcData = binding.etRemark.text.toString()
                        val tgData = binding.ethddp.text.toString()
                        val hdlData = binding.etLow.text.toString()
                        val ldlData = binding.etTc.text.toString()
                        bundle.putString("type", "5")
                        bundle.putString("tcStr", tcData)
                        bundle.putString("tgStr", tgData)
                        bundle.putString("hdlStr", hdlData)
                        bundle.putString("ldlStr", ldlData)
                        bundle.putString("day", day)
                        bundle.putString("userId", userId)
                        RouteManager.goAct("/health/com/weltero/health/act/AddDataManageSucAct", bundle)
                    }
                }
                // Exactly one list-refresh event is chosen from isList; the three events below are
                // posted after every successful add whatever the type.
                if (!isList) {//是否是体重管理列表来的需要
                    EventBus.getDefault().post(TZhongDataManageEvent())
                } else {
                    EventBus.getDefault().post(DataManagementEvent())
                }
                EventBus.getDefault().post(HealthManageRefreshEvent())
                EventBus.getDefault().post(XueYaPlanRefreshEvent())
                EventBus.getDefault().post(PlanDetailEvent())

                // Closing here means the success screen, when routed, replaces this form in the
                // back stack.
                finish()
            } else {
                CommonToastUtils.showToast("添加失败：${it.msg}")
            }
        }
        // Success here opens no success screen; it shows a toast, refreshes the source list and
        // closes.
        mViewModel.editOb.observe(this) {
            if (it.code == 0) {
                CommonToastUtils.showSucceedToast("修改成功")
                // Posted only when an existing weight record was edited.
                if (pageType == "3" && isUpdate) {
                    EventBus.getDefault().post(FinishDataEvent())
                }
                if (!isList) {//是否是体重管理列表来的需要
                    EventBus.getDefault().post(TZhongDataManageEvent())
                } else {
                    EventBus.getDefault().post(DataManagementEvent())
                }
                finish()
            } else {
                CommonToastUtils.showToast("修改失败：${it.msg}")
            }
        }

        // Blood-pressure tags are shown as checkboxes in the flex layout, and the grid used for
        // blood sugar is hidden.
        mViewModel.dbpTagBean.observe(this) {
            binding.flRemark.visibility = View.VISIBLE
            binding.rvRemarkList.visibility = View.GONE
            val stringBuilder = healthDataBean?.remark
            val list = it.data
            for (item in list) {
                val tagView = layoutInflater.inflate(R.layout.item_checkbox, null)
                val checkbox = tagView.findViewById<CheckBox>(R.id.checkBox)
                // Splits the saved remark on commas and checks each tag whose name matches a piece
                // exactly.
                if (!TextUtils.isEmpty(stringBuilder)) {
                    stringBuilder?.split(",")?.toMutableList()?.forEach {
                        if (it == item.name) {
                            checkbox.isChecked = true
                        }
                    }
                }

                checkbox.text = item.name
                binding.flRemark.addView(tagView)
            }
            //之前备注中存在 当下来标签中没有这个标签
            if (!TextUtils.isEmpty(stringBuilder)) {
                var temp: String? = ""
                stringBuilder?.split(",")?.toMutableList()?.forEach {
                    if (list.none { items -> items.name == it }) {
                        temp += it
                        temp += ","
                    }
                }
                // Each leftover is added with a trailing comma, so the last character is cut off;
                // "X,Y," becomes "X,Y".
                binding.etTagRemark.setText(if (TextUtils.isEmpty(temp)) "" else temp!!.substring(
                    0,
                    temp.length - 1
                ))
                // Updates the counter directly; the text watcher added in changeMode updates it as
                // well.
                binding.tvLabelNumber.text = binding.etTagRemark.text.toString().length.toString() + "/" + 20
            }
        }

        // Blood-sugar tags arrive as plain strings; each becomes an adapter item that is
        // preselected when the saved remark, split on commas, contains it.
        mViewModel.bloodSugarTagBean.observe(this) {
            binding.flRemark.visibility = View.GONE
            binding.rvRemarkList.visibility = View.VISIBLE
            val stringBuilder = healthDataBean?.remark
            val list = it.data
            for (item in list) {
                val isC = if (!TextUtils.isEmpty(stringBuilder)) stringBuilder?.split(",")
                    ?.contains(item) == true else false
                mAdapter.addData(HealthDataRemarkBean(item, isC))
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Unchecks every checkbox in the given flex layout except the one at index, leaving that one
     * as it is.
     */
    private fun clearCheck(flexboxLayout: FlexboxLayout, index: Int) {
        val childCount = flexboxLayout.childCount
        for (item in 0 until childCount) {
            val tagView = flexboxLayout.getChildAt(item)
            val checkbox = tagView.findViewById<CheckBox>(R.id.checkBox)
            if (item != index) {
                checkbox.isChecked = false
            }
        }
    }

    //测量模式
    private fun changeMode(pageType: Int) {
        // Each branch sets which rows, units and divider lines are visible, relabels the shared
        // fields, installs input limits and then prefills from healthDataBean.
        when (pageType) {
            5 -> {
                binding.etRemark.visibility = View.VISIBLE
                binding.mcontent.visibility = View.VISIBLE
                binding.etTcLayout.visibility = View.VISIBLE
                binding.etLowLayout.visibility = View.VISIBLE
                binding.ethddpLayout.visibility = View.VISIBLE
                binding.etPulseLayout.visibility = View.GONE
                binding.vLine5.visibility = View.GONE
                binding.llRemark.visibility = View.GONE
                binding.vLine6.visibility = View.GONE
                binding.hddp.text = "甘油三酯"
                binding.ethddp.hint = "请输入甘油三酯"
                binding.tvLow.text = "高密度脂蛋白"
                binding.etLow.hint = "请输入高密度脂蛋白"
                // When editing lipids, the record's time and four lipid values replace the empty
                // form; time is required to be non-null here.
                healthDataBean?.let {
                    day = it.time!!
                    binding.tvTime.text = day
                    binding.etRemark.setText(it.tc)
                    binding.ethddp.setText(it.tg)
                    binding.etLow.setText(it.hdl)
                    binding.etTc.setText(it.ldl)
                }

            }

            3 -> {
                // These prefills run before the watchers below are attached, so they do not
                // trigger range checks or toasts.
                healthData?.let {
                    binding.etLow.setText(it.height)
                    binding.etTc.setText(it.waist)
                }
                binding.ethddpUnit.visibility = View.VISIBLE
                binding.ethddpLayout.visibility = View.VISIBLE
                binding.etLowUnit.visibility = View.VISIBLE
                binding.etLowLayout.visibility = View.VISIBLE
                binding.etTcUnit.visibility = View.VISIBLE
                binding.etTcLayout.visibility = View.VISIBLE
                binding.etPulseLayout.visibility = View.GONE
                binding.vLine5.visibility = View.GONE
                binding.llRemark.visibility = View.GONE
                binding.etRemark.visibility = View.GONE
                binding.mcontent.visibility = View.GONE
                binding.vLine1.visibility = View.GONE
                binding.vLine6.visibility = View.GONE

                // Weight must stay between 2 and 500. Above the maximum the value is replaced with
                // the maximum; below the minimum a warning is delayed and saving is blocked.
                binding.ethddp.addTextChangedListener(object : TextWatcher {
                    /**
                     * 体重最小2kg 最大500kg 超出显示提示
                     */
                    override fun afterTextChanged(s: Editable?) {
                        if (TextUtils.isEmpty(s)) {
                            launch?.cancel()
                            launch = null
                            isWeight = true
                            return
                        }
                        val aa = s.toString().toDouble()
                        if (aa > 500) {
                            // setText re-enters this watcher with "500", which lands in the
                            // in-range branch, so the flag ends up true.
                            binding.ethddp.setText("500")
                            CommonToastUtils.showToast("体重最高不能高于500kg")
                            launch?.cancel()
                            launch = null
                            isWeight = true
                        } else if (aa < 2) {
                            launch?.cancel()
                            launch = GlobalScope.launch {
                                delay(1200L)
                                CommonToastUtils.showToast("体重最小不能低于2kg")
                            }
                            isWeight = false
                        } else {
                            launch?.cancel()
                            launch = null
                            isWeight = true
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int,
                        count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int,
                        before: Int, count: Int
                    ) {
                    }
                })
                // Assigning filters replaces any earlier set on this field.
                binding.ethddp.filters = arrayOf<InputFilter>(PointLengthFilter(2))

                binding.etLow.addTextChangedListener(object : TextWatcher {
                    /**
                     * 身高最低40cm
                     */
                    override fun afterTextChanged(s: Editable?) {
                        if (TextUtils.isEmpty(s)) {
                            launch?.cancel()
                            launch = null
                            isHeight = true
                            return
                        }
                        val aa = s.toString().toDouble()
                        // Height is kept between 40 and 300 in the same way: above 300 the field
                        // becomes "300", below 40 saving is blocked after a delayed warning.
                        if (aa > 300) {
                            CommonToastUtils.showToast("身高最高不能高于300cm")
                            binding.etLow.setText("300")
                            launch?.cancel()
                            launch = null
                            isHeight = true
                        } else if (aa < 40) {
                            launch?.cancel()
                            launch = GlobalScope.launch {
                                delay(1200L)
                                CommonToastUtils.showToast("身高最小不能低于40cm")
                            }
                            isHeight = false
                        } else {
                            launch?.cancel()
                            launch = null
                            isHeight = true
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int,
                        count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int, before: Int,
                        count: Int
                    ) {
                    }
                })

                binding.etTc.addTextChangedListener(object : TextWatcher {
                    /**
                     * 腰围 20cm
                     */
                    override fun afterTextChanged(s: Editable?) {
                        if (TextUtils.isEmpty(s)) {
                            launch?.cancel()
                            launch = null
                            isWaistline = true
                            return
                        }
                        // Waist is truncated to an integer before comparing, so "19.9" counts as
                        // 19 and is blocked, while "200.5" counts as 200 and is kept.
                        val aa = s.toString().toDouble().toInt()
                        if (aa > 200) {
                            binding.etTc.setText("200")
                            CommonToastUtils.showToast("腰围最高不能高于200cm")
                            launch?.cancel()
                            launch = null
                            isWaistline = true
                        } else if (aa < 20) {
                            launch?.cancel()
                            launch = GlobalScope.launch {
                                delay(1200L)
                                CommonToastUtils.showToast("腰围最小不能低于20cm")
                            }
                            isWaistline = false
                        } else {
                            launch?.cancel()
                            launch = null
                            isWaistline = true
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int,
                        count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int,
                        before: Int, count: Int
                    ) {
                    }

                })

                // Defaults to the current time with seconds, so a new weight needs no picker step;
                // a time picked later replaces it with the shorter minute format.
                day = RxTimeTool.getCurTimeString(SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
                binding.tvTime.text = day
                binding.hddp.text = "体重数值"
                binding.ethddp.hint = "请输入体重"
                binding.tvLow.text = "身高数值"
                binding.etLow.hint = "请输入身高"
                binding.tvTc.text = "腰围数值"
                binding.etTc.hint = "请输入腰围数值"
                // These setText calls now pass through the watchers above, so stored values
                // outside the limits are clamped or flagged just as typed ones are.
                healthDataBean?.let {
                    day = it.time!!
                    binding.tvTime.text = day
                    binding.ethddp.setText(it.dataValue)
                    binding.etLow.setText(it.height)
                    binding.etTc.setText(it.waist)
                    val upLoadType = it.upType
                    // A record whose upType is 8 or 3 is shown read-only: all three fields and the
                    // time row are disabled and greyed.
                    if (upLoadType != null && upLoadType == 8 || (upLoadType != null && upLoadType == 3)) {
                        binding.ethddp.isEnabled = false
                        binding.ethddp.setTextColor(resources.getColor(R.color.col_6B6))
                        binding.etLow.isEnabled = false
                        binding.etLow.setTextColor(resources.getColor(R.color.col_6B6))
                        binding.etTc.isEnabled = false
                        binding.etTc.setTextColor(resources.getColor(R.color.col_6B6))
                        binding.llSelectItem.isEnabled = false
                        binding.ivTimeIcon.visibility = View.GONE
                        binding.tvTime.setTextColor(resources.getColor(R.color.col_6B6))
                    }
                }
            }
            2 -> {
                // Requests the blood-pressure tag list; the reply fills the checkbox layout in the
                // dbpTagBean observer.
                mViewModel.findDbpTagList()
                binding.etRemark.visibility = View.GONE
                binding.mcontent.visibility = View.GONE
                binding.vLine1.visibility = View.GONE
                binding.etTcLayout.visibility = View.GONE
                binding.vLine4.visibility = View.GONE
                binding.etPulseLayout.visibility = View.VISIBLE
                setEditTextInteger(binding.etPulse)
                binding.pulseUnit.visibility = View.VISIBLE
                binding.vLine5.visibility = View.VISIBLE
                binding.ethddpLayout.visibility = View.VISIBLE
                binding.llRemark.visibility = View.VISIBLE
                setEditTextInteger(binding.ethddp)
                binding.ethddp.hint = "请输入高压"
                binding.hddpUnit.visibility = View.VISIBLE
                binding.etLowLayout.visibility = View.VISIBLE
                setEditTextInteger(binding.etLow)
                binding.etLow.hint = "请输入低压"
                binding.tvLowUnit.visibility = View.VISIBLE
                binding.vLine6.visibility = View.VISIBLE
                binding.mTvCancel.visibility = View.GONE
                binding.mTvConfirm.text = "确认"
                // Keeps the "n/20" counter in step with the free-text remark; an empty box shows
                // "0/20".
                binding.etTagRemark.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (TextUtils.isEmpty(s)) binding.tvLabelNumber.text = "0/" + 20 else binding.tvLabelNumber.text =
                            s.toString().length.toString() + "/" + 20
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int, count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int,
                        before: Int, count: Int
                    ) {
                    }
                })
                // Caps the systolic value at 300; re-entering with "300" is not above the cap, so
                // the setText does not loop.
                binding.ethddp.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (TextUtils.isEmpty(s)) return
                        if (s.toString().toDouble().toInt() > 300) {
                            binding.ethddp.setText("300")
                            CommonToastUtils.showToast("高压最高不能高于300")
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int,
                        count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int,
                        before: Int, count: Int
                    ) {
                    }
                })

                binding.etLow.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (TextUtils.isEmpty(s)) return
                        if (s.toString().toDouble().toInt() > 300) {
                            binding.etLow.setText("300")
                            CommonToastUtils.showToast("低压最高不能高于300")
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int,
                        count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int,
                        before: Int, count: Int
                    ) {
                    }

                })

                binding.etPulse.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        if (TextUtils.isEmpty(s)) return
                        // Pulse is capped at 220; these fields have no minimum, and the high/low
                        // order is checked only on confirm.
                        if (s.toString().toDouble().toInt() > 220) {
                            binding.etPulse.setText("220")
                            CommonToastUtils.showToast("脉搏最高不能高于220")
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?, start: Int,
                        count: Int, after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?, start: Int,
                        before: Int, count: Int
                    ) {
                    }
                })

                healthDataBean?.let { xy ->
                    day = xy.time!!
                    binding.tvTime.text = day
                    val value = xy.dataValue!!
                    // Only a "high,low" value is split; "120,80" fills 120 and 80, and a value
                    // without a comma leaves both pressure fields empty.
                    if (value.contains(",")) {
                        val aa: List<String> = value.split(",")
                        val hddp = aa[0]
                        val low = aa[1]
                        binding.ethddp.setText(hddp)
                        binding.etLow.setText(low)
                    }
                    // Pulse may be missing on older records, in which case the field is cleared.
                    binding.etPulse.setText(if (TextUtils.isEmpty(xy.pulse)) "" else xy.pulse)

                    val upLoadType = xy.upType
                    // Same lock rule as the weight page: upType 8 or 3 disables the pressures, the
                    // pulse and the time row.
                    if ((upLoadType != null && upLoadType == 8) || (upLoadType != null && upLoadType == 3)) {
                        binding.ethddp.isEnabled = false
                        binding.ethddp.setTextColor(resources.getColor(R.color.col_6B6))
                        binding.etLow.isEnabled = false
                        binding.etLow.setTextColor(resources.getColor(R.color.col_6B6))
                        binding.etPulse.isEnabled = false
                        binding.etPulse.setTextColor(resources.getColor(R.color.col_6B6))
                        binding.llSelectItem.isEnabled = false
                        binding.ivTimeIcon.visibility = View.GONE
                        binding.tvTime.setTextColor(resources.getColor(R.color.col_6B6))
                    }
                }
            }
            else -> {
                // Handles every single-value type (1, 4, 10, 11, 12, 13 and any unknown code) with
                // etRemark as the one input row.
                binding.etPulseLayout.visibility = View.GONE
                binding.vLine5.visibility = View.GONE
                binding.vLine6.visibility = View.GONE
                // Only blood sugar gets the tag grid, the single confirm button and a 33.3 cap.
                if (pageType == 1) {
                    binding.vLine6.visibility = View.VISIBLE
                    binding.mTvCancel.visibility = View.GONE
                    binding.mTvConfirm.text = "确认"
                    mViewModel.findBloodSugarTag() //空腹血糖标签库
                    binding.etRemark.filters = arrayOf<InputFilter>(PointLengthFilter(1))
                    binding.etRemark.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            if (TextUtils.isEmpty(s)) return
                            // Compares as a double, so "33.4" is replaced by "33.3" while "33.3"
                            // itself is kept.
                            if (s.toString().toDouble() > 33.3) {
                                binding.etRemark.setText("33.3")
                                CommonToastUtils.showToast("血糖最高不能高于33.3")
                            }
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int, count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?, start: Int,
                            before: Int, count: Int
                        ) {
                        }

                    })
                } else if (pageType == 10) {
                    // Heart rate, blood oxygen and respiratory rate accept digits only; uric acid
                    // and temperature keep the field's layout input type.
                    setEditTextInteger(binding.etRemark)
                } else if (pageType == 12) {
                    setEditTextInteger(binding.etRemark)
                } else if (pageType == 13) {
                    setEditTextInteger(binding.etRemark)
                }
                binding.etRemark.visibility = View.VISIBLE
                binding.mcontent.visibility = View.VISIBLE
                if (pageType == 1) {
                    binding.llRemark.visibility = View.VISIBLE
                } else {
                    binding.llRemark.visibility = View.GONE
                }
                // Hides the rows used only by blood pressure, weight and lipids.
                binding.rlRemark.visibility = View.GONE
                binding.etLowLayout.visibility = View.GONE
                binding.vLine3.visibility = View.GONE
                binding.ethddpLayout.visibility = View.GONE
                binding.vLine2.visibility = View.GONE
                binding.etTcLayout.visibility = View.GONE
                binding.vLine4.visibility = View.GONE

                healthDataBean?.let { yy ->
                    day = yy.time!!
                    binding.tvTime.text = day
                    val doubleStr = yy.dataValue
                    // The saved value is shown with one decimal place, e.g. "5.67" becomes "5.7"
                    // and "5" becomes "5.0". Whole-number types show the value without decimals.
                    val aa = if (pageType == 4 || pageType == 10 || pageType == 12 || pageType == 13)
                        doubleStr?.toDouble()?.toInt()?.toString() ?: ""
                    else String.format("%.1f", doubleStr?.toDouble())
                    binding.etRemark.setText(aa)
                    val upLoadType = yy.upType
                    // upType 3 locks any of these types, while upType 8 locks only blood sugar;
                    // for example, type 4 with upType 8 stays editable.
                    if ((pageType == 1 && upLoadType != null && upLoadType == 8) || (upLoadType != null && upLoadType == 3)) {
                        binding.etRemark.isEnabled = false
                        binding.etRemark.setTextColor(resources.getColor(R.color.col_6B6))
                        binding.llSelectItem.isEnabled = false
                        binding.ivTimeIcon.visibility = View.GONE
                        binding.tvTime.setTextColor(resources.getColor(R.color.col_6B6))
                    }
                }
            }
        }
    }

    /**
     * Label for the etRemark row; for lipids it names total cholesterol because that row holds TC,
     * and unknown codes fall back to the blood-sugar label.
     */
    private fun getDataTitleName(): String {
        return when (pageType.toInt()) {
            1 -> "血糖数值"
            2 -> "血压数值"
            3 -> "体重数值"
            4 -> "尿酸数值"
            5 -> "总胆固醇"
            10 -> "心率数值"
            11 -> "体温数值"
            12 -> "血氧数值"
            13 -> "呼吸率数值"
            else -> {
                "血糖数值"
            }
        }
    }

    /**
     * Used only to build the etRemark hint "请输入…"; unknown codes fall back to the blood-sugar
     * wording.
     */
    private fun getDataName(): String {
        return when (pageType.toInt()) {
            1 -> "血糖值"
            2 -> "血压值"
            3 -> "体重值"
            4 -> "尿酸值"
            5 -> "总胆固醇"
            10 -> "心率值"
            11 -> "体温值"
            12 -> "血氧值"
            13 -> "呼吸率值"
            else -> {
                "血糖数值"
            }
        }
    }

    /**
     * Returns checked tag names in the order the checkboxes were added, which is the order the tag
     * list arrived in; with no children it returns an empty list.
     */
    private fun getTagValues(): List<String> {
        val stringArray = ArrayList<String>()
        val childCount = binding.flRemark.childCount
        for (i in 0 until childCount) {
            val childAt = binding.flRemark.getChildAt(i)
            val checkbox = childAt.findViewById<CheckBox>(R.id.checkBox)
            LogUtils.i(TAG, "isChecked:" + checkbox.isChecked)
            if (checkbox.isChecked) {
                stringArray.add(checkbox.text.toString())
            }
        }
        return stringArray
    }

    /**
     * TYPE_CLASS_NUMBER without the decimal flag limits the keyboard to digits, which lets the
     * confirm code and watchers parse these fields as whole numbers.
     */
    private fun setEditTextInteger(ethddp: EditText) {
        ethddp.inputType = (InputType.TYPE_CLASS_NUMBER)
    }
}
