/*
 * Lets the user enter one health measurement of the kind named in the "data" intent extra, pick
 * when it was taken, and submit it. initData parses that extra into resultData and uses its type
 * (10 to 14) to set the title, field labels and hints, and to show one, two or four input rows.
 * Confirm reads resultData again and passes the type to submitDispose, which checks the fields and
 * hands them to ScoreDetailVm.addData. liveObserver watches addDataOb, posts an IntegralEvent and
 * closes on code 0, or shows the server message otherwise.
 */
package com.weltero.mime.act

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.common.TimeSelect
import com.weltero.common.event.IntegralEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.mime.databinding.ActAddIntegralBinding
import com.weltero.mime.vm.ScoreDetailVm
import com.weltero.network.model.MyIntegralBean
import com.weltero.network.model.RespBody
import org.greenrobot.eventbus.EventBus

class AddIntegralAct : BaseVmAct<ScoreDetailVm>() {

    /**
     * Inflated on first access, which is setLayout returning its root, so every later binding use
     * refers to this same view tree.
     */
    private val binding by lazy { ActAddIntegralBinding.inflate(layoutInflater) }

    /**
     * Set only in initData from the "data" extra; stays null if parsing gives nothing, and then
     * the confirm button refuses to submit.
     */
    private var resultData: MyIntegralBean? = null

    /**
     * Built on first tap of the time label, with an empty callback, so the picked value is read
     * back only from tvTime's text at submit time; seconds are hidden to match the minute-level
     * pattern passed in initView.
     */
    private val timSelect by lazy {
        val mTimSelect = TimeSelect(this) {}
        mTimSelect.chooseMany = false
        mTimSelect.showYear = true
        mTimSelect.showMonth = true
        mTimSelect.showDay = true
        mTimSelect.showHour = true
        mTimSelect.showMin = true
        mTimSelect.showSec = false
        mTimSelect
    }

    override fun setLayout(): View = binding.root

    override fun initData() {
        super.initData()
        // Only the type of the parsed bean is read in this class; a type outside 10 to 14 matches
        // no branch below, leaving the layout as inflated.
        resultData = GsonUtils.fromJson(intent.getStringExtra("data"), MyIntegralBean::class.java)
        resultData?.let {
            // Each branch sets visibility for all four rows, so the screen never depends on the
            // layout's defaults for a known type; rows one to four map to etOneValue through
            // etFourValue, which submitDispose reads per type.
            when (it.type) {
                10 -> {
                    binding.title.mTvTitle.text = "添加血糖"
                    binding.llOne.visibility = View.VISIBLE
                    binding.tvOneName.text = "血糖数值"
                    binding.etOneValue.hint = "请输入血糖数值"
                    binding.oneLine.visibility = View.VISIBLE
                    binding.llTwo.visibility = View.GONE
                    binding.twoLine.visibility = View.GONE
                    binding.llThree.visibility = View.GONE
                    binding.threeLine.visibility = View.GONE
                    binding.llFour.visibility = View.GONE
                    binding.fourLine.visibility = View.GONE
                }

                11 -> {
                    binding.title.mTvTitle.text = "添加血压"
                    binding.llOne.visibility = View.VISIBLE
                    binding.tvOneName.text = "收缩压"
                    binding.etOneValue.hint = "请输入收缩压"
                    binding.oneLine.visibility = View.VISIBLE
                    // Row two is shown here because submitDispose joins the systolic and diastolic
                    // values for type 11.
                    binding.llTwo.visibility = View.VISIBLE
                    binding.tvTwoName.text = "舒张压"
                    binding.etTwoValue.hint = "请输入舒张压"
                    binding.twoLine.visibility = View.VISIBLE
                    binding.llThree.visibility = View.GONE
                    binding.threeLine.visibility = View.GONE
                    binding.llFour.visibility = View.GONE
                    binding.fourLine.visibility = View.GONE
                }

                12 -> {
                    binding.title.mTvTitle.text = "添加体重"
                    binding.llOne.visibility = View.VISIBLE
                    binding.tvOneName.text = "体重数值"
                    binding.etOneValue.hint = "请输入体重数值"
                    binding.oneLine.visibility = View.VISIBLE
                    // For type 12 the second row holds height, which submitDispose sends in a
                    // different argument slot from weight.
                    binding.llTwo.visibility = View.VISIBLE
                    binding.tvTwoName.text = "身高数值"
                    binding.etTwoValue.hint = "请输入身高数值"
                    binding.twoLine.visibility = View.VISIBLE
                    binding.llThree.visibility = View.GONE
                    binding.threeLine.visibility = View.GONE
                    binding.llFour.visibility = View.GONE
                    binding.fourLine.visibility = View.GONE
                }

                13 -> {
                    binding.title.mTvTitle.text = "添加尿酸"
                    binding.llOne.visibility = View.VISIBLE
                    binding.tvOneName.text = "尿酸数值"
                    binding.etOneValue.hint = "请输入尿酸数值"
                    binding.oneLine.visibility = View.VISIBLE
                    binding.llTwo.visibility = View.GONE
                    binding.twoLine.visibility = View.GONE
                    binding.llThree.visibility = View.GONE
                    binding.threeLine.visibility = View.GONE
                    binding.llFour.visibility = View.GONE
                    binding.fourLine.visibility = View.GONE
                }

                14 -> {
                    binding.title.mTvTitle.text = "添加血脂"
                    binding.llOne.visibility = View.VISIBLE
                    binding.tvOneName.text = "总胆固醇"
                    binding.etOneValue.hint = "请输入总胆固醇"
                    binding.oneLine.visibility = View.VISIBLE
                    binding.llTwo.visibility = View.VISIBLE
                    binding.tvTwoName.text = "甘油三酯"
                    binding.etTwoValue.hint = "请输入甘油三酯"
                    binding.twoLine.visibility = View.VISIBLE
                    // Type 14 is the only type that shows all four rows.
                    binding.llThree.visibility = View.VISIBLE
                    binding.tvThreeName.text = "高密度脂蛋白"
                    binding.etThreeValue.hint = "请输入高密度脂蛋白"
                    binding.threeLine.visibility = View.VISIBLE
                    binding.llFour.visibility = View.VISIBLE
                    binding.tvFourName.text = "低密度脂蛋白"
                    binding.etFourValue.hint = "请输入低密度脂蛋白"
                    binding.fourLine.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.tvTime.setOnClickListener {
            // The keyboard is hidden before the picker opens so it does not cover the picker.
            RxKeyboardTool.hideSoftInput(this)
            timSelect.selectTime(binding.tvTime, "yyyy-MM-dd HH:mm")
        }
        binding.mTvCancel.setOnClickListener { finish() }
        binding.mTvConfirm.setOnClickListener {
            // Guards the force-unwrap below; with no parsed bean there is no type to choose the
            // fields from.
            if (resultData == null) {
                CommonToastUtils.showToast("数据出错啦！")
                return@setOnClickListener
            }
            submitDispose(resultData!!.type)
        }
    }

    /**
     * Type is nullable to match resultData.type; null or any value outside 10 to 14 falls through
     * the when, so nothing is validated or sent. Each branch checks its visible fields in order,
     * then the time, and stops at the first empty one, showing a single toast. TextUtils.isEmpty
     * only rejects zero-length text, so a value of spaces or non-numeric text passes through
     * unchanged.
     */
    private fun submitDispose(type: Int?) {
        when (type) {
            10 -> {
                val oneValue = binding.etOneValue.text.toString()
                val tvTime = binding.tvTime.text.toString()
                if (TextUtils.isEmpty(oneValue)) {
                    CommonToastUtils.showToast("请填写数据")
                    return
                }
                if (TextUtils.isEmpty(tvTime)) {
                    CommonToastUtils.showToast("请选择测量时间")
                    return
                }
                // The view type 10 is sent as code "1"; types 11 to 14 map the same way to "2" to
                // "5". Only the fourth argument carries the value here, the rest are empty
                // strings.
                mViewModel.addData(CommonUtils.getMyUserId(), "1", tvTime, oneValue, "", "", "", "", "")
            }

            11 -> {
                //收缩压
                val oneValue = binding.etOneValue.text.toString()
                //舒张压
                val twoValue = binding.etTwoValue.text.toString()
                val tvTime = binding.tvTime.text.toString()
                if (TextUtils.isEmpty(oneValue)) {
                    CommonToastUtils.showToast("请填写数据")
                    return
                }
                if (TextUtils.isEmpty(twoValue)) {
                    CommonToastUtils.showToast("请填写数据")
                    return
                }
                if (TextUtils.isEmpty(tvTime)) {
                    CommonToastUtils.showToast("请选择测量时间")
                    return
                }
                // Both pressures go in one argument joined by a comma, so systolic 120 and
                // diastolic 80 are sent as "120,80".
                mViewModel.addData(CommonUtils.getMyUserId(), "2", tvTime, "$oneValue,$twoValue", "", "", "", "", "")
            }

            12 -> {
                //体重
                val oneValue = binding.etOneValue.text.toString()
                //身高
                val twoValue = binding.etTwoValue.text.toString()
                val tvTime = binding.tvTime.text.toString()
                if (TextUtils.isEmpty(oneValue)) {
                    CommonToastUtils.showToast("请填写数据")
                    return
                }
                if (TextUtils.isEmpty(twoValue)) {
                    CommonToastUtils.showToast("请填写数据")
                    return
                }
                if (TextUtils.isEmpty(tvTime)) {
                    CommonToastUtils.showToast("请选择测量时间")
                    return
                }
                // Weight goes in the fourth argument and height in the last, for example weight 65
                // and height 170 give "65", four empty strings, then "170".
                mViewModel.addData(CommonUtils.getMyUserId(), "3", tvTime, oneValue, "", "", "", "", twoValue)
            }

            13 -> {
                val oneValue = binding.etOneValue.text.toString()
                val tvTime = binding.tvTime.text.toString()
                if (TextUtils.isEmpty(oneValue)) {
                    CommonToastUtils.showToast("请输入尿酸数值")
                    return
                }
                if (TextUtils.isEmpty(tvTime)) {
                    CommonToastUtils.showToast("请选择测量时间")
                    return
                }
                mViewModel.addData(CommonUtils.getMyUserId(), "4", tvTime, oneValue, "", "", "", "", "")
            }

            14 -> {
                val oneValue = binding.etOneValue.text.toString()
                val twoValue = binding.etTwoValue.text.toString()
                val threeValue = binding.etThreeValue.text.toString()
                val fourValue = binding.etFourValue.text.toString()
                val tvTime = binding.tvTime.text.toString()
                if (TextUtils.isEmpty(oneValue)) {
                    CommonToastUtils.showToast("请填写数据")
                    return
                }
                if (TextUtils.isEmpty(twoValue)) {
                    CommonToastUtils.showToast("请填写数据")
                    return
                }
                if (TextUtils.isEmpty(threeValue)) {
                    CommonToastUtils.showToast("请填写数据")
                    return
                }
                if (TextUtils.isEmpty(fourValue)) {
                    CommonToastUtils.showToast("请填写数据")
                    return
                }
                if (TextUtils.isEmpty(tvTime)) {
                    CommonToastUtils.showToast("请选择测量时间")
                    return
                }
                // Here the fourth argument is left empty and the four values fill arguments five
                // to eight, in the order total cholesterol, triglycerides, HDL, LDL as labelled in
                // initData.
                mViewModel.addData(CommonUtils.getMyUserId(), "5", tvTime, "", oneValue, twoValue, threeValue, fourValue, "")
            }
        }
    }

    override fun liveObserver() {
        // Bound to this activity's lifecycle, so results arriving after it is destroyed are not
        // delivered here.
        mViewModel.addDataOb.observe(this) {
            if (it.code == 0) {
                // The event is posted before finish so subscribers can refresh while the screen is
                // still closing; on any non-zero code the activity stays open with the entered
                // values, so the user can retry.
                EventBus.getDefault().post(IntegralEvent())
                finish()
            } else {
                CommonToastUtils.showToast("数据提交失败：${it.msg}")
            }
        }
    }

}
