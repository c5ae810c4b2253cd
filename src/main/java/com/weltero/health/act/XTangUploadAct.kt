/*
 * Collects blood-sugar readings in rows that are added at runtime. Each row has a measurement
 * time, a value and a time-status tag, and all filled rows are sent to the view model as one JSON
 * array. initData reads the user id and the calibration flag from the intent, and initView then
 * sets the title and adds the first row. When a row's time field is tapped, that row's index is
 * stored; the time picker's callback copies it into lookupRow and asks the view model for a record
 * at the picked time, and liveObserver shows the reply under that same row. An upload reply either
 * opens the history screen and closes this one, or shows a dialog that cannot be cancelled.
 */
package com.weltero.health.act

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.XTangUploadEvent
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.ChineseNumberAndNumberUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.weight.DecimalInputTextWatcher
import com.weltero.health.R
import com.weltero.health.adapter.TimeStatusAdapter
import com.weltero.health.databinding.ActXtangUploadBinding
import com.weltero.health.vm.XTangVm
import com.weltero.health.weight.DialogTip
import com.weltero.health.weight.HealthDialog
import com.weltero.network.model.BoodfatFatMeasurementRecordBean
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class XTangUploadAct : BaseVmAct<XTangVm>() {
    private val binding by lazy { ActXtangUploadBinding.inflate(layoutInflater) }
    /**
     * Labels shown in each row's tag grid; upload picks one of them using that row's adapter
     * positionSelect as the index.
     */
    private val tagArray by lazy { resources.getStringArray(R.array.xt_time_array) }//血糖记录选项
    /**
     * Built once and reused, so upload runs only after the user confirms this dialog.
     */
    private val uploadDialog by lazy { DialogTip(this, "是否确认上传?", confirm = { upload() }) }
    private val successDialog by lazy {
        // Shown only for upload replies that contain neither success text; confirming it closes
        // the screen.
        HealthDialog(this, true, title = "尊敬的用户您好，系统将在1个小时后完成血糖校准，请您耐心等待！", confirm = { finish() })
    }
    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.mIvBack -> finish()

            // Both buttons open the history screen for the same userId; the bundle is cleared
            // first so keys from an earlier navigation are not carried along.
            R.id.mTvRight, R.id.jiaozhijilu -> {
                //历史记录
                bundle.clear()
                bundle.putString("id", userId)
                RouteManager.goAct("/health/com/weltero/health/act/XTangHistoryAct", bundle)
            }

            R.id.mConfirm -> {//上传
                uploadDialog.show()
            }

            R.id.mAdd -> {//增加
                addChildViews()
            }

        }
    }
    /**
     * Built once; its callback relies on recordNumber having been set by the row whose time field
     * was tapped, and it reads the text currently in that row's mTvTime.
     */
    val timSelect by lazy {
        TimeSelect(this) {
            lookupRow = recordNumber
            val view = getChildView(lookupRow, R.id.mTvTime) as TextView
            mViewModel.getXueTangMeasurementRecordRequest(view.text.toString())
        }.apply {
            // Hours and minutes only, which matches the "yyyy-MM-dd HH:mm" format passed to
            // selectTime; upload appends ":00" for the seconds.
            showHour = true
            showMin = true
            showSec = false
        }
    }
    var userId = ""
    /**
     * 0-based index of the row whose time field was tapped most recently.
     */
    private var recordNumber = 0
    // Row whose picked time was last sent for lookup; the lookup reply is shown under it.
    private var lookupRow = 0

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        val b = intent.extras
        if (b != null) {
            if (b.containsKey("id")) {
                userId = b.getString("id").toString()
            }
            // Missing extras leave both userId and isCalibration at their defaults.
            isCalibration = b.getBoolean("isCalibration", false)
        }
    }

    /**
     * The false default already applies when initData runs, because property initializers run at
     * construction, so a missing key simply keeps the upload title.
     */
    private var isCalibration = false
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text =
            if (isCalibration) getString(R.string.xt_calibration) else getString(R.string.xt_upload)
        binding.mConfirm.isSelected = true
        binding.title.mIvBack.setOnClickListener(onClickListener)
        binding.jiaozhijilu.setOnClickListener(onClickListener)
        binding.mConfirm.setOnClickListener(onClickListener)
        binding.mAdd.setOnClickListener(onClickListener)
        binding.mTip.setOnClickListener {
            bundle.clear()
            bundle.putString("title", "血糖校准须知")
            bundle.putString("url", "https://mp.weixin.qq.com/s/FxNnUSkmEo-q8sg9leSisQ")
            RouteManager.goAct("/base/com/weltero/base/act/WebAct", bundle)
        }
        // One empty row is always present when the screen opens.
        addChildViews()
    }

    /**
     * 代码添加子view
     */
    @SuppressLint("SetTextI18n")
    private fun addChildViews() {
        val childView = LayoutInflater
            .from(this)
            .inflate(R.layout.xtang_upload_item, null)
        // 1-based position of the new row; with two rows present, num is 3, so the title reads 第三次
        // and the tag is 2.
        val num = binding.childLayout.childCount + 1
        val mTitle = childView.findViewById<TextView>(R.id.mTitle)
        mTitle.text = "第${ChineseNumberAndNumberUtils.intToChinese(num)}次"
        val mTvTime = childView.findViewById<TextView>(R.id.mTvTime)
        // The 0-based index lets getChildView find this row again; this only works while rows are
        // appended and never removed.
        mTvTime.tag = num - 1
        mTvTime.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            timSelect.selectTime(it, "yyyy-MM-dd HH:mm")
            recordNumber = it.tag.toString().toInt()
        }
        val mTvNum = childView.findViewById<EditText>(R.id.mTvNum)
        mTvNum.addTextChangedListener(DecimalInputTextWatcher(mTvNum, 6, 2))
        val mRecycle = childView.findViewById<RecyclerView>(R.id.mRecycle)
        mRecycle.addItemDecoration(RecycleItem(baseContext, 4, 1).apply { setSpace(40, 40) })
        mRecycle.layoutManager = GridLayoutManager(baseContext, 4)
        val recycleAdapter = TimeStatusAdapter()
        mRecycle.adapter = recycleAdapter
        // Keeps a single selected tag per row; upload reads positionSelect later.
        recycleAdapter.setOnItemClickListener { _, _, position ->
            recycleAdapter.positionSelect = position
            recycleAdapter.notifyDataSetChanged()
        }
        recycleAdapter.setNewInstance(tagArray.toMutableList())
        binding.childLayout.addView(childView)
        // After 20 rows, num is 20 and the button stays visible; adding the 21st makes num 21 and
        // hides it, so at most 21 rows can exist.
        if (num > 20) {
            binding.mAdd.visibility = View.GONE
        }
    }

    /**
     * An id of 0 returns the row itself, and any other id is looked up inside the row; an index
     * outside childLayout makes get throw IndexOutOfBoundsException.
     */
    private fun getChildView(num: Int, id: Int = 0): View {
        return if (id == 0) {
            binding.childLayout[num]
        } else {
            binding.childLayout[num].findViewById<View>(id)
        }
    }

    /**
     * 上传血糖记录
     */
    private fun upload() {
        val arrays = JSONArray()
        val count = binding.childLayout.childCount
        for (num in 0 until count) {
            val mTvTime = getChildView(num, R.id.mTvTime) as TextView
            val mTvNum = getChildView(num, R.id.mTvNum) as EditText
            // A row with both fields empty is skipped silently; only a half-filled row stops the
            // upload.
            if (mTvTime.text.isNullOrEmpty() && !mTvNum.text.isNullOrEmpty()) {
                mTvTime.hint = "请选择测量时间"
                CommonToastUtils.showToast("测量时间未填写")
                return
            }
            if (!mTvTime.text.isNullOrEmpty() && mTvNum.text.isNullOrEmpty()) {
                mTvNum.hint = "请输入测量值"
                CommonToastUtils.showToast("测量数据未填写")
                return
            }
            // For example, 33.4 is rejected here, while 33.3 passes.
            if (!mTvNum.text.isNullOrEmpty() && mTvNum.text.toString().toFloat() > 33.3) {
                CommonToastUtils.showToast("请确认测量数据是否正确，如血糖值>33.3请填写33.3")
                return
            }
            // Negative values are left out of the array without any message, unlike the checks
            // above, which return early.
            if (!mTvTime.text.isNullOrEmpty()
                && !mTvNum.text.isNullOrEmpty()
                && !(mTvNum.text.toString().toFloat() < 0f)
            ) {
                // 补全秒，不改动界面上的时间，避免重复提交时重复追加
                val hour = "${mTvTime.text}:00"
                // One object per complete row, holding the selected tag label, the time with
                // seconds and the value as entered.
                arrays.put(JSONObject().apply {
                    put(
                        "tag",
                        tagArray[(getChildView(num, R.id.mRecycle) as RecyclerView).adapter.let { (it as TimeStatusAdapter).positionSelect }])
                    put("hour", hour)
                    put("bloodsugar", mTvNum.text.toString())
                })
            }
        }
        // The array is empty when every row was blank or negative, so nothing is sent in that
        // case.
        if (arrays.length() > 0) {
            mViewModel.xtUpload(arrays)
        } else {
            CommonToastUtils.showToast("测量记录填写有误，请检查后重新提交！")
        }
    }

    override fun liveObserver() {
        mViewModel.upload.observe(this) {
            // A null payload is treated as a failed upload.
            if (it.data == null) {
                CommonToastUtils.showToast("上传失败")
            } else {
                val message = it.data as String
                // Either text counts as done: it opens history for the same user, posts
                // XTangUploadEvent to other subscribers and closes this screen.
                if (message.contains("成功") || message.contains("手表未采集到")) {
                    bundle.clear()
                    bundle.putString("id", userId)
                    RouteManager.goAct("/health/com/weltero/health/act/XTangHistoryAct", bundle)
                    CommonToastUtils.showToast(message)
                    EventBus.getDefault().post(XTangUploadEvent())
                    finish()
                } else {
                    CommonToastUtils.showToast(message)
                    // Made non-cancellable so the only way out is confirm, which finishes the
                    // screen.
                    successDialog.run { setCancelable(false);setCanceledOnTouchOutside(false);show() }
                }
            }
        }
        // A null payload means no record was found, so the line is shown and the record block is
        // hidden for lookupRow.
        mViewModel.getXueTangMeasurementRecordLive.observe(this) {
            if (it.data != null) {
                val data = it.data as BoodfatFatMeasurementRecordBean
                // Result applies to the row whose picked time was sent for lookup; tapping another
                // row's time before it arrives does not redirect it.
                getChildView(lookupRow, R.id.vXueTangLine).visibility = View.GONE
                getChildView(lookupRow, R.id.llXueTangLyout).visibility = View.VISIBLE
                (getChildView(lookupRow, R.id.tvXueTangLastTime) as TextView).text = data.time
                (getChildView(lookupRow, R.id.tvXueTangLastValue) as TextView).text =
                    data.bloodsugar.toString()
            } else {
                getChildView(lookupRow, R.id.vXueTangLine).visibility = View.VISIBLE
                getChildView(lookupRow, R.id.llXueTangLyout).visibility = View.GONE
            }
        }
    }

}
