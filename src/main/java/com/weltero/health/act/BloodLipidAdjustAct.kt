/*
 * Collects up to ten blood-lipid calibration readings, each a measurement time plus total
 * cholesterol, triglyceride, HDL and LDL values, in rows that are inflated into childLayout one at
 * a time. Picking a time for a row stores that row's index in recordNumber; the time callback then
 * asks the view model for the record at that time, and the observer fills that same row with the
 * previous record or shows its empty line. Submitting goes through a confirm dialog, then
 * validation in getBloodLipidAdjustData, then the view model. A calibration response shows a
 * non-cancelable dialog that opens the records screen and closes this one.
 */
package com.weltero.health.act

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.text.InputFilter

import androidx.core.view.get

import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.ChineseNumberAndNumberUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.PointLengthFilter
import com.weltero.health.R
import com.weltero.health.databinding.ActBloodLipidAdjustBinding
import com.weltero.health.model.BloodLipidAdjustBean
import com.weltero.health.vm.BloodLipidAdjustVm
import com.weltero.health.weight.HealthDialog

class BloodLipidAdjustAct : BaseVmAct<BloodLipidAdjustVm>() {

    val binding: ActBloodLipidAdjustBinding by lazy {
        ActBloodLipidAdjustBinding.inflate(layoutInflater)
    }
    /**
     * Upper bound on the number of rows addChildViews will create.
     */
    private val MAX_LENGTH = 10
    /**
     * Zero-based index of the row whose time view was last tapped; the time callback and the
     * record observer both use it to find their row.
     */
    private var recordNumber = 0
    val timSelect: TimeSelect by lazy {
        // Runs with the row's time view text, which the time picker has just written into the view
        // passed to selectTime.
        TimeSelect(this) {
            //查询当前选择时间血脂数据
            val time = getChildView(recordNumber,R.id.mVTimeView) as TextView
            mViewModel.getBoodfatFatMeasurementRecordRequest(time.text.toString())
        }.apply {
            showHour = true
            showMin = true
            showSec = false
        }
    }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        addChildViews()
    }

    override fun initView() {
        super.initView()
        binding.title.mTvTitle.text = "血脂校准"
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.mSubmit.isSelected = true
        binding.mSubmit.setOnClickListener { submitDialog.show() }
        binding.jiaozhijilu.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/BloodLipidAdjustRecordsAct")
        }
        binding.mAdd.setOnClickListener { addChildViews() }
        binding.mTip.setOnClickListener {
            bundle.clear()
            bundle.putString(
                "title", "血脂校准须知"
            )
            bundle.putString(
                "url",
                "https://articles.example/blood-lipid-calibration-notice"
            )
            RouteManager.goAct("/base/com/weltero/base/act/WebAct", bundle)
        }
    }

    override fun liveObserver() {
        // Any emitted value shows the dialog; the payload is not inspected.
        mViewModel.calibrationLive.observe(this) {
            successDialog.setCancelable(false)
            successDialog.setCanceledOnTouchOutside(false)
            successDialog.show()
        }
        mViewModel.getBoodfatFatMeasurementRecordLive.observe(this) {
            // Rows are only updated on code 0; other codes leave the row as it was.
            if (it.code == 0) {
                if (it.data != null) {
                    //查询到上一次记录时显示记录内容
                    getChildView(recordNumber,R.id.vBloodFatLine).visibility = View.GONE
                    getChildView(recordNumber,R.id.llLastLayout).visibility = View.VISIBLE
                    (getChildView(recordNumber,R.id.tvLastTime) as TextView).text = it.data!!.time
                    (getChildView(recordNumber,R.id.tvLastTc) as TextView).text = it.data!!.tc.toString()
                    (getChildView(recordNumber,R.id.tvLastTg) as TextView).text = it.data!!.tg.toString()
                    (getChildView(recordNumber,R.id.tvLastHdl) as TextView).text = it.data!!.hdl.toString()
                    (getChildView(recordNumber,R.id.tvLastLdl) as TextView).text = it.data!!.ldl.toString()
                } else {
                    //列表内容为空，当前根据所填时间判断、上一条血脂数据为空
                    getChildView(recordNumber,R.id.vBloodFatLine).visibility = View.VISIBLE
                    getChildView(recordNumber,R.id.llLastLayout).visibility = View.GONE
                }
            }
        }
    }

    /**
     * On confirm, validation failure shows its own toast and leaves the dialog's lambda without
     * submitting.
     */
    private val submitDialog: HealthDialog by lazy {
        HealthDialog(this, false, "请确保输入数据的准确性，确认是否提交？", true) {
            val dataList = getBloodLipidAdjustData() ?: return@HealthDialog
            mViewModel.submitBloodLipidAdjustData(dataList)
        }
    }
    /**
     * Non-cancelable via liveObserver, so the confirm action is the only way out, and it leaves
     * this screen.
     */
    private val successDialog: HealthDialog by lazy {
        HealthDialog(
            this,
            true,
            "尊敬的用户您好，系统将在30分钟后完成血脂校准，请您耐心等待！",
            false,
            {
                RouteManager.goAct("/health/com/weltero/health/act/BloodLipidAdjustRecordsAct")
                finish()
            },
        )
    }

    private fun addChildViews() {
        // One-based number of the new row; with ten rows already present it is 11 and the method
        // stops with a toast.
        val index = binding.childLayout.childCount + 1
        if (index > MAX_LENGTH) {
            CommonToastUtils.showToast("血脂校准最多添加${MAX_LENGTH}条")
            return
        }
        val view = LayoutInflater.from(this).inflate(R.layout.item_blood_lipid_adjust, null)
        view.findViewById<TextView>(R.id.mTitle).text =
            "第${ChineseNumberAndNumberUtils.intToChinese(index)}次"
        // Each of the four value fields gets a PointLengthFilter(2).
        view.findViewById<EditText>(R.id.mEditLDL).filters = arrayOf<InputFilter>(PointLengthFilter(2))
        view.findViewById<EditText>(R.id.mEditCholesterol).filters =
            arrayOf<InputFilter>(PointLengthFilter(2))
        view.findViewById<EditText>(R.id.mEditTg).filters = arrayOf<InputFilter>(PointLengthFilter(2))
        view.findViewById<EditText>(R.id.mEditHDL).filters = arrayOf<InputFilter>(PointLengthFilter(2))
        view.findViewById<TextView>(R.id.mVTimeView).apply {
            // The tag holds the zero-based row index (index - 1), the same index that getChildView
            // and recordNumber use.
            tag = index - 1
            setOnClickListener {
                RxKeyboardTool.hideSoftInput(this@BloodLipidAdjustAct)
                timSelect.selectTime(it, "yyyy-MM-dd HH:mm")
                recordNumber = it.tag.toString().toInt()
            }
        }
        view.setPadding(0, 0, 0, dp2px(0))
        binding.childLayout.addView(view)
    }

    /**
     * A childId of 0 returns the row view itself; any other id is looked up inside that row.
     */
    private fun getChildView(index: Int,childId:Int=0): View {
        if (childId==0){
            return binding.childLayout[index]
        }else{
            return binding.childLayout[index].findViewById(childId)
        }
    }

    private fun getBloodLipidAdjustData(): MutableList<BloodLipidAdjustBean>? {
        val result = mutableListOf<BloodLipidAdjustBean>()
        // Rows are read in on-screen order, and each complete row becomes one bean.
        for (i in 0 until binding.childLayout.childCount) {
            val bean = BloodLipidAdjustBean()
            bean.bpTime = (getChildView(i, R.id.mVTimeView) as TextView).text.toString()
            bean.tc = (getChildView(i, R.id.mEditCholesterol) as TextView).text.toString()
            bean.tg = (getChildView(i, R.id.mEditTg) as TextView).text.toString()
            bean.hdl = (getChildView(i, R.id.mEditHDL) as TextView).text.toString()
            bean.ldl = (getChildView(i, R.id.mEditLDL) as TextView).text.toString()
            val notInput =
                bean.bpTime.isNullOrEmpty() && bean.tc.isNullOrEmpty() && bean.tg.isNullOrEmpty() && bean.hdl.isNullOrEmpty() && bean.ldl.isNullOrEmpty()
            // A fully blank row is skipped only once at least one valid row has been collected.
            // For rows [filled, blank, filled] the result has two beans. For [blank, filled] the
            // first row fails validation and the time toast is shown.
            if (result.size >= 1 && notInput) {
                continue
            }
            //验证数据是否填写完整
            if (bean.bpTime.isNullOrEmpty()) {
                CommonToastUtils.showToast("请选择测量时间")
                return null
            }
            if (bean.tc.isNullOrEmpty()) {
                CommonToastUtils.showToast("请填写总胆固醇数值")
                return null
            }
            if (bean.tg.isNullOrEmpty()) {
                CommonToastUtils.showToast("请填写甘油三酯数值")
                return null
            }
            if (bean.hdl.isNullOrEmpty()) {
                CommonToastUtils.showToast("请填写高密度脂蛋白数值")
                return null
            }
            if (bean.ldl.isNullOrEmpty()) {
                CommonToastUtils.showToast("请填写低密度脂蛋白数值")
                return null
            }
            // The picker format "yyyy-MM-dd HH:mm" has no seconds, so ":00" is appended here;
            // "2024-01-05 08:30" becomes "2024-01-05 08:30:00".
            bean.bpTime += ":00"
            result.add(bean)
        }
        // Covers the case where no row was read at all, for example when childLayout has no
        // children.
        if (result.size < 1) {
            CommonToastUtils.showToast("数据不完整，请检查后再提交")
            return null
        }
        return result
    }
}
