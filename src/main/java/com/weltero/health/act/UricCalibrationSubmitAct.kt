/*
 * An Android screen for entering up to ten uric-acid calibration readings, each an inflated row
 * holding a measurement time and a value. Tapping a row's time view stores that row's index in
 * recordNumber and opens a shared time picker. The picker callback asks the view model for the
 * measurement record at the chosen time, and the observer shows the reply in that same row.
 * Submitting collects every row, stops at the first blank field, and sends the list with userId. A
 * successful reply opens the history screen and closes this one.
 */
package com.weltero.health.act

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.get
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.ChineseNumberAndNumberUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.PointLengthFilter
import com.weltero.health.R
import com.weltero.health.databinding.ActUricCalibrationSubmitBinding
import com.weltero.health.model.UricCalibrationBean
import com.weltero.health.vm.UricAcidVm
import com.weltero.network.model.BoodfatFatMeasurementRecordBean

class UricCalibrationSubmitAct : BaseVmAct<UricAcidVm>() {
    private val binding: ActUricCalibrationSubmitBinding by lazy { ActUricCalibrationSubmitBinding.inflate(layoutInflater) }
    override fun setLayout(): View = binding.root
    private var userId = ""
    /**
     * Zero-based index of the row whose time view was tapped last. The picker callback and the
     * record observer both read it, so a reply is drawn into whichever row was tapped most
     * recently.
     */
    var recordNumber = 0
    private val MAX_LENGTH = 10
    override fun initData() {
        super.initData()
        // Adds the first row, so the form starts with one entry.
        addChildViews()
        userId = intent.getStringExtra("userId").toString()
    }


    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "尿酸校准"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.mAdd.setOnClickListener {
            addChildViews()
        }
        binding.mSubmit.isSelected = true
        binding.mSubmit.setOnClickListener {
            // A null result means a toast has already been shown for an incomplete row, and the
            // click ends without a request.
            val data = getBloodLipidAdjustData() ?: return@setOnClickListener
            mViewModel.submitUricCalibrationRequest(data.toMutableList(), userId)
        }
        binding.jiaozhijilu.setOnClickListener {
            bundle.clear()
            bundle.putString("userId", userId)
            RouteManager.goAct(
                "/health/com/weltero/health/act/UricCalibrationHistoryAct",
                bundle
            )
        }
        binding.mTip.setOnClickListener {
            bundle.clear()
            bundle.putString("title", "尿酸校准须知")
            bundle.putString(
                "url",
                "https://health.example/uric-calibration-notice"
            )
            RouteManager.goAct("/base/com/weltero/base/act/WebAct", bundle)
        }

    }

    private fun addChildViews() {
        // The one-based number the new row would get. With ten rows present it is 11, which
        // exceeds MAX_LENGTH, so a toast is shown and nothing is added.
        val childCount = binding.childLayout.childCount + 1
        if (childCount > MAX_LENGTH) {
            CommonToastUtils.showToast("尿酸校准最多添加${MAX_LENGTH}条")
            return
        }
        val view = LayoutInflater.from(this)
            .inflate(R.layout.item_uric_calibration_submit, null)
        view.findViewById<TextView>(R.id.mTitle).text =
            "第" + ChineseNumberAndNumberUtils.intToChinese(childCount) + "次"
        view.findViewById<EditText>(R.id.edUricValue).filters = arrayOf(PointLengthFilter(2))
        val timeView = view.findViewById<TextView>(R.id.mVTimeView)
        // Stores the zero-based row index so the shared listener can tell which row opened the
        // picker; it is read back into recordNumber below.
        timeView.tag = childCount - 1
        timeView.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            timSelect.selectTime(it, "yyyy-MM-dd HH:mm")
            recordNumber = it.tag.toString().toInt()

        }
        view.setPadding(0, 0, 0, dp2px(0))
        binding.childLayout.addView(view)
    }

    /**
     * Created once and shared by all rows. Its callback reads the time text from row recordNumber
     * and requests the measurement record for that text.
     */
    private val timSelect: TimeSelect by lazy {
        TimeSelect(this) {
            val murTime = getChildView(recordNumber, R.id.mVTimeView) as TextView
            mViewModel.getUricAcidMeasurementRecordRequest(murTime.text.toString())
        }.apply {
            // Hours and minutes are shown and seconds are hidden, matching the yyyy-MM-dd HH:mm
            // format; the seconds are appended at submit time.
            this.showHour = true
            this.showMin = true
            this.showSec = false
        }
    }

    /**
     * 获取布局里面的数据
     */
    private fun getBloodLipidAdjustData(): List<UricCalibrationBean>? {
        val list = arrayListOf<UricCalibrationBean>()
        val size = binding.childLayout.childCount
        // Rows are checked in order. The first row with a blank time or value shows a toast and
        // returns null, so the rows already gathered are dropped.
        for (i in 0 until size) {
            val uricCalibrationBean = UricCalibrationBean()
            val mMVTimeView = getChildView(i, R.id.mVTimeView) as TextView
            uricCalibrationBean.bpTime = mMVTimeView.text.toString()
            val uricValue = getChildView(i, R.id.edUricValue) as TextView
            uricCalibrationBean.uaValue = uricValue.text.toString()
            if (uricCalibrationBean.bpTime.isNullOrEmpty()) {
                CommonToastUtils.showToast("请选择测量时间")
                return null
            }
            if (uricCalibrationBean.uaValue.isNullOrEmpty()) {
                CommonToastUtils.showToast("请填写测量值")
                return null
            }
            // Completes the time with seconds; for example, a time ending in 08:30 becomes
            // 08:30:00.
            uricCalibrationBean.bpTime = uricCalibrationBean.bpTime + ":00"
            list.add(uricCalibrationBean)
        }
        return list
    }

    /**
     * * 获取指定子布局的View
     * @param index 子布局所在的下标
     * @param childId 根据这个ID 找到对应的View 如果=0则返回 这个子布局
     * @return View 返回相应的View或者布局
     */
    fun getChildView(index: Int, childId: Int = 0): View {
        // A childId of 0 returns the whole row; otherwise the view is looked up inside that row.
        // An index outside the child range makes the get operator throw.
        return if (childId == 0) {
            binding.childLayout[index]
        } else {
            binding.childLayout[index].findViewById(childId)
        }
    }

    override fun liveObserver() {
        mViewModel.submitUricCalibrationLive.observe(this) {
            // Code 0 is treated as success; any other code shows the server message and keeps the
            // form open.
            if (it.code == 0) {
                CommonToastUtils.showSucceedToast("提交成功")
                bundle.clear()
                bundle.putString("userId", userId)
                RouteManager.goAct(
                    "/health/com/weltero/health/act/UricCalibrationHistoryAct",
                    bundle
                )
                finish()
            } else {
                CommonToastUtils.showToast("提交失败：${it.msg}")
            }
        }
        mViewModel.getUricAcidMeasurementRecordLive.observe(this) {
            if (it.code == 0) {
                // With data, the divider is hidden and the last-reading block shows its time and
                // value in row recordNumber. Without data, the divider is shown and the block is
                // hidden. A non-zero code leaves the row unchanged.
                if (it.data != null) {
                    val data = it.data as BoodfatFatMeasurementRecordBean
                    getChildView(recordNumber, R.id.vUricAcidLine).visibility = View.GONE
                    getChildView(recordNumber, R.id.llUricAcidLyout).visibility = View.VISIBLE
                    val time = getChildView(recordNumber, R.id.tvUricAcidLastTime) as TextView
                    time.text = data.time
                    val value = getChildView(recordNumber, R.id.tvUricAcidLastValue) as TextView
                    value.text = data.uaValue.toString()
                } else {
                    getChildView(recordNumber, R.id.vUricAcidLine).visibility = View.VISIBLE
                    getChildView(recordNumber, R.id.llUricAcidLyout).visibility = View.GONE
                }
            }
        }
    }
}
