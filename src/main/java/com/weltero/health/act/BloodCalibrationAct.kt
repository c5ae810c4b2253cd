/*
 * Lets the user enter blood pressure calibration rows, each a time plus high and low values, and
 * submits them through BloodCalibrationVm. Each row is inflated from item_blood_calib into
 * childLayout and is found again by its index through getChildView; that index is also the tag of
 * the row's time view. Picking a time makes that row current through recordNumber and asks the
 * view model for a stored measurement, whose reply fills the same row. Submitting reads and checks
 * every row in getBloods, and a success reply opens a dialog that leads to the history screen.
 */
package com.weltero.health.act

import com.weltero.health.R
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.get
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.databinding.ActBloodCalilbrationBinding
import com.weltero.health.model.BloodBean
import com.weltero.health.vm.BloodCalibrationVm
import com.weltero.health.weight.HealthDialog

class BloodCalibrationAct : BaseVmAct<BloodCalibrationVm>() {
    val binding by lazy { ActBloodCalilbrationBinding.inflate(layoutInflater) }
    private val titleArray by lazy { resources.getStringArray(R.array.blood_array) }
    /**
     * The callback reads the time from the row in recordNumber, which the row's click listener
     * sets from its tag, so the request and the later reply both refer to the tapped row.
     */
    val timSelect: TimeSelect by lazy {
        TimeSelect(this) {
            val mVTimeView = getChildView(recordNumber, R.id.mVTimeView) as TextView
            val timeText = mVTimeView.text
            mViewModel.getBoodCailbMeasurementRecordRequest(timeText.toString())
        }.apply {
            showHour = true
            showMin = true
            showSec = false
        }
    }
    /**
     * Index of the row whose time was picked last, shared by the picker callback and the record
     * observer.
     */
    private var recordNumber = 0
    private val successDialog by lazy {
        HealthDialog(this, true, "尊敬的用户您好，系统将在30分钟后完成血压校准，请您耐心等待！") {
            RouteManager.goAct("/health/com/weltero/health/act/BloodCalibrationHistoryAct")
            finish()
        }
    }
    private val submitDialog by lazy {
        HealthDialog(this, false, "请确保输入数据的准确性，确认是否提交？", true) {
            // A null from getBloods means a value was out of range and a toast was shown, so
            // nothing is sent.
            val bloodList = getBloods() ?: return@HealthDialog
            mViewModel.bloodCalibration(bloodList)
        }
    }

    override fun setLayout(): RelativeLayout= binding.root

    override fun liveObserver() {
        mViewModel.calibrationLive.observe(this) {
            // Back key and outside touches cannot close this dialog, so it is left only through
            // its own action.
            successDialog.setCancelable(false)
            successDialog.setCanceledOnTouchOutside(false)
            successDialog.show()
        }
        mViewModel.getBoodCailbMeasurementRecordLive.observe(this) {
            // Only code 0 changes the row; any other code leaves it as it was.
            if (it.code == 0) {
                if (it.data != null) {
                    val data = it.data!!
                    // A returned record shows its high, low and time in the row and hides the
                    // separator line; with no data the line comes back and the record block is
                    // hidden.
                    getChildView(recordNumber, R.id.vBloodCalibLine).visibility = View.GONE
                    getChildView(recordNumber, R.id.llLastLayout).visibility = View.VISIBLE
                    (getChildView(recordNumber, R.id.tvLastGdbp) as TextView).text = data.gdbp.toString()
                    (getChildView(recordNumber, R.id.tvLastDdbp) as TextView).text = data.ddbp.toString()
                    (getChildView(recordNumber, R.id.tvLastTime) as TextView).text = data.monitorTime
                } else {
                    getChildView(recordNumber, R.id.vBloodCalibLine).visibility = View.VISIBLE
                    getChildView(recordNumber, R.id.llLastLayout).visibility = View.GONE
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = getString(R.string.blood_align)
        binding.mSubmit.isSelected = true
        binding.mSubmit.setOnClickListener {
            submitDialog.show()
        }
        binding.mTip.setOnClickListener {
            // The shared bundle is cleared first so no extras from an earlier navigation go to the
            // web page.
            bundle.clear()
            bundle.putString("title", "血压校准须知")
            bundle.putString("url", "https://mp.weixin.qq.com/s/gQdOW45OfSU0Y-J-zhHq1A")
            RouteManager.goAct("/base/com/weltero/base/act/WebAct", bundle)
        }
        binding.jiaozhijilu.text = getString(R.string.blood_align_history)
        binding.jiaozhijilu.setOnClickListener { RouteManager.goAct("/health/com/weltero/health/act/BloodCalibrationHistoryAct") }
        binding.mAdd.setOnClickListener { addChildViews() }

        // Adds the first row, so the screen starts with one input row.
        addChildViews()
    }

    private fun getBloods(): MutableList<BloodBean>? {
        var bloodBean: BloodBean
        val list = mutableListOf<BloodBean>()
        val childCount = binding.childLayout.childCount
        // Rows with a missing time or value are skipped, so if every row is empty an empty list is
        // returned and still submitted.
        for (index in 0 until childCount) {
            bloodBean = BloodBean()
            val mVTimeView = getChildView(index, R.id.mVTimeView)
            bloodBean.bpTime = (mVTimeView as TextView).text.toString()
            val mEditDdbp = getChildView(index, R.id.mEditDdbp)
            bloodBean.hdbp = (mEditDdbp as EditText).text.toString()
            val mEditGdbp = getChildView(index, R.id.mEditGdbp)
            bloodBean.hsbp = (mEditGdbp as EditText).text.toString()
            // rows that are not completely filled in are skipped
            if (bloodBean.bpTime.isNullOrEmpty() || bloodBean.hsbp.isNullOrEmpty() || bloodBean.hdbp.isNullOrEmpty()
            ) {
                continue
            }
            // Accepted systolic range is 70 to 260 inclusive. A value that is not a number, such
            // as "abc", is refused the same way.
            val hsbp = bloodBean.hsbp.toFloatOrNull()
            if (hsbp == null || hsbp > 260 || hsbp < 70) {
                CommonToastUtils.showToast("如高压值>260则填写260，小于70则填写70");
                return null
            }
            val hdbp = bloodBean.hdbp.toFloatOrNull()
            // Diastolic must be 40 to 150 inclusive; for example 160 shows the toast and the whole
            // submission stops, even if other rows were valid.
            if (hdbp == null || hdbp > 150 || hdbp < 40) {
                CommonToastUtils.showToast("如低压值>150则填写150，小于40则填写40");
                return null
            }
            // The picker gives "yyyy-MM-dd HH:mm" with seconds off, so ":00" is appended for a
            // full time.
            bloodBean.bpTime = bloodBean.bpTime + ":00"
            list.add(bloodBean)
        }
        return list
    }

    private fun addChildViews() {
        val inflate = LayoutInflater.from(this).inflate(R.layout.item_blood_calib, null)
        val childCount = binding.childLayout.childCount
        val position = childCount + 1
        // The title comes from blood_array by row index, so the array needs an entry for every row
        // that can be added.
        inflate.findViewById<TextView>(R.id.mTitle).text = titleArray[childCount]
        inflate.findViewById<TextView>(R.id.mVTimeView).apply {
            // The tag equals the row's index in childLayout; the first row gets 0.
            tag = position - 1
            setOnClickListener {
                RxKeyboardTool.hideSoftInput(this@BloodCalibrationAct)
                timSelect.selectTime(it, "yyyy-MM-dd HH:mm")
                recordNumber = it.tag.toString().toInt()
            }
        }
        inflate.setPadding(0, 0, 0, dp2px(0))
        binding.childLayout.addView(inflate)
        // The fourth row has childCount 3 and position 4, so the add button is hidden and at most
        // four rows exist.
        if (position > 3) {
            binding.mAdd.visibility = View.GONE
        }
    }

    // resId 0 returns the row itself, otherwise the view with that id inside the row
    private fun getChildView(position: Int, resId: Int = 0): View =
        if (resId == 0) {
            // The androidx get operator throws IndexOutOfBoundsException for an index with no row.
            binding.childLayout[position]
        } else {
            binding.childLayout[position].findViewById(resId)
        }


}
