/*
 * Collects a name, age, phone, sex, three blood-lipid readings and a test time, validates them and
 * submits them through the view model. initView prefills sex, name, phone and age from the stored
 * user info. The sex and time pickers are built lazily on first tap, and initData attaches input
 * filters to the lipid fields. Submitting hides the form and shows a loading view. When the view
 * model posts a result, liveObserver waits two seconds, routes to the report detail screen with
 * the returned id and closes this screen.
 */
package com.weltero.health.act.professionalplan

import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.RelativeLayout
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.common.TimeSelect
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.util.PointLengthFilter
import com.weltero.health.databinding.ActDiseaseSubmitReportBinding
import com.weltero.health.vm.ZhiHuiPlanVm
import com.weltero.network.model.EatTypeBean

class SubmitDiseaseAct : BaseVmAct<ZhiHuiPlanVm>() {

    val binding by lazy {
        ActDiseaseSubmitReportBinding.inflate(layoutInflater)
    }

    /**
     * Each entry pairs a displayed label with a code string; the dialog's confirm callback turns
     * the chosen code into the sex value sent with the report.
     */
    private val sexTypeBean = arrayOf(EatTypeBean("男", "1"), EatTypeBean("女", "2"))

    private val sexTypeSelect: EatTypeDialog by lazy {
        // selectValue must parse as an Int, since toInt throws otherwise; the parsed code replaces
        // sex and selectKey becomes the label on the sex field.
        EatTypeDialog(this, "选择性别", confirm = { selectValue, selectKey ->
            sex = selectValue.toInt()
            binding.mSex.text = selectKey
        })
    }

    /**
     * Defaults to 1, which the form shows as 男. The user info prefill and the sex dialog overwrite
     * it, and it is sent unchanged with the report.
     */
    var sex = 1

    /**
     * Hour, minute and second columns are enabled. Its own callback is empty, so the submitted
     * time is whatever text the testTime view holds.
     */
    val timSelect: TimeSelect by lazy {
        TimeSelect(this) {}.apply {
            showHour = true
            showMin = true
            showSec = true
        }
    }

    override fun liveObserver() {
        mViewModel.submitSuccessBeanLiveData.observe(this) {
            // The pause runs on a new thread so the UI thread is not blocked for two seconds.
            // it.data is the new report's id and must parse as a Long; clearing the bundle first
            // leaves only that id for the detail screen.
            Thread(Runnable {
                // 延迟 2 秒后跳转报告详情
                Thread.sleep(2000)
                bundle.clear()
                bundle.putLong("id", it.data.toLong())
                RouteManager.goAct("/health/com/weltero/health/act/professionalplan/DiseaseReportDetailAct", bundle)
                finish()
            }).start()
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "血脂评估"
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.testTime.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            timSelect.selectTime(it, "yyyy-MM-dd HH:mm:ss")
        }

        binding.mSex.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            sexTypeSelect.setWheelViewData(sexTypeBean.toMutableList())
            sexTypeSelect.show()
        }

        binding.btnSubmitData.setOnClickListener {
            val name = binding.etName.text.toString().trim()
            val age = binding.etAge.text.toString().trim()
            val phone = binding.etPhone.text.toString().trim()
            val tg = binding.etTg.text.toString().trim()
            val tc = binding.etTc.text.toString().trim()
            val hdl = binding.etHdl.text.toString().trim()
            val testTime = binding.testTime.text.toString().trim()
            // Checks run in order and the first failure shows its toast and returns, so an empty
            // name hides every later message. Only total cholesterol must parse as a number here;
            // the other fields only need to be non-empty.
            if (TextUtils.isEmpty(name)) {
                CommonToastUtils.showToast("请输入姓名")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(age)) {
                CommonToastUtils.showToast("请输入年龄")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(phone)) {
                CommonToastUtils.showToast("请输入电话")
                return@setOnClickListener
            }
            if (tc.toFloatOrNull() == null) {
                CommonToastUtils.showToast("请输入总胆固醇")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(tg)) {
                CommonToastUtils.showToast("请输入甘油三酯")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(hdl)) {
                CommonToastUtils.showToast("请输入高密度脂蛋白")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(testTime)) {
                CommonToastUtils.showToast("请选择检查时间")
                return@setOnClickListener
            }
            // The upper limits are inclusive: a total cholesterol of 30 passes and 30.01 is
            // rejected; triglycerides allow up to 100 and HDL up to 5.
            if (tc.toFloat() > 30f) {
                CommonToastUtils.showToast("总胆固醇数值不超过30.0mmol/L")
                return@setOnClickListener
            }
            if (tg.toFloat() > 100f) {
                CommonToastUtils.showToast("甘油三酯数值不超过100.0mmol/L")
                return@setOnClickListener
            }
            if (hdl.toFloat() > 5f) {
                CommonToastUtils.showToast("高密度数值不超过5.0mmol/L")
                return@setOnClickListener
            }
            // Triglycerides are passed before total cholesterol, which is the view model's
            // parameter order, even though the form validates total cholesterol first.
            mViewModel.submitReportData(
                name,
                sex,
                age,
                phone,
                tg.toFloat(),
                tc.toFloat(),
                hdl.toFloat(),
                testTime
            )
            // These views are swapped right after the request is issued and are not restored here;
            // the screen closes once the success observer fires.
            binding.llMain.visibility = View.GONE
            binding.btnSubmitData.visibility = View.GONE
            binding.llLoading.visibility = View.VISIBLE
        }

        //TC 总胆固醇输入值超限提示
        binding.etTc.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // These watchers only warn while typing and never clear or block input; the submit
            // handler enforces the same limits.
            override fun afterTextChanged(s: Editable?) {
                val trim = s.toString().trim()
                // Text that is not a number counts as 0 here, so it produces no warning.
                if (!TextUtils.isEmpty(trim) && (trim.toFloatOrNull() ?: 0f) > 30f) {
                    CommonToastUtils.showToast("数值不超过30.0mmol/L")
                }
            }
        })
        //TG 甘油三酯输入值超限提示
        binding.etTg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val trim = s.toString().trim()
                if (!TextUtils.isEmpty(trim) && trim.toFloat() > 100f) {
                    CommonToastUtils.showToast("数值不超过100mmol/L")
                }
            }
        })
        //HDL 高密度脂蛋白输入值超限提示
        binding.etHdl.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val trim = s.toString().trim()
                if (!TextUtils.isEmpty(trim) && trim.toFloat() > 5f) {
                    CommonToastUtils.showToast("数值不超过5mmol/L")
                }
            }
        })

        //根据用户信息填充数据
        CommonUtils.getMyUserInfo()?.let {
            //性别
            sex = it.sex
            // Editable.Factory wraps the profile strings so they can be assigned as EditText text;
            // age is converted from a number first.
            binding.etName.text = Editable.Factory.getInstance().newEditable(it.name)
            binding.etPhone.text = Editable.Factory.getInstance().newEditable(it.phone)
            binding.etAge.text = Editable.Factory.getInstance().newEditable(it.age.toString())
            if (sex == 1) {
                binding.mSex.text = "男"
            } else {
                binding.mSex.text = "女"
            }
        }

    }

    override fun initData() {
        super.initData()
        // Each lipid field gets a single PointLengthFilter(2); assigning the array replaces any
        // filters already set on the field.
        binding.etTc.filters = arrayOf<InputFilter>(PointLengthFilter(2))
        binding.etTg.filters = arrayOf<InputFilter>(PointLengthFilter(2))
        binding.etHdl.filters = arrayOf<InputFilter>(PointLengthFilter(2))
    }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }
}
