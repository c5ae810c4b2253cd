/*
 * A screen that loads the user's saved profile, lets them correct height, weight, birth date, sex
 * and medical history, checks these on the device and submits them through the view model.
 * initView sets up the click handlers and then calls getAllInfo. The allData observer fills the
 * fields and the private state (sex, tumour, other, diseaseList and the history tag). The history
 * picker's result arrives in onActivityResult and overwrites that same state, so whichever source
 * writes last wins. A successful submit opens the device-type chooser and closes this screen.
 */
package com.weltero.mime.act

import android.app.Activity
import android.content.Intent
import android.widget.RelativeLayout
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.common.TimeSelect
import com.weltero.common.TimeUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.databinding.ActBindUserinfoConfirmBinding
import com.weltero.mime.vm.BaseInfoVm
import com.weltero.network.model.EatTypeBean
import com.weltero.network.model.SettingBean
import org.json.JSONArray
import org.json.JSONObject

class BindUserInfoConfirmAct : BaseVmAct<BaseInfoVm>() {
    val binding by lazy {
        ActBindUserinfoConfirmBinding.inflate(layoutInflater)
    }
    private var district = ""//县区
    /**
     * Holds a JSON array as text. It starts as "[]", is rebuilt from the loaded profile or
     * replaced by the picker's result, and is sent unchanged on submit.
     */
    private var diseaseList = "[]"//手术史
    private var tumour = ""//肿瘤
    private var other =  ""//既往病史

    private var birthdayType = 1//出生选择类型
    /**
     * -1 means not chosen yet, which blocks submit until the dialog or the loaded profile sets it.
     */
    private var sex: Int = -1//性别
    /**
     * The default date uses Calendar's zero-based months, so set(1970, 0, 1) preselects January 1,
     * 1970.
     */
    private val timeSelect by lazy {
        TimeSelect(this) {
        }.apply {
            setStartTime = true
            selectedDate.set(1970, 0, 1)
            startDate.set(1800, 1, 31)
            endDate.set(2050, 11, 31)
        }
    }
    /**
     * The second value becomes sex, so picking 女 yields "2", which is stored as 2.
     */
    private val eatTypeData = arrayOf(EatTypeBean("男", "1"), EatTypeBean("女", "2"))
    private val eatTypeSelect: EatTypeDialog by lazy {
        EatTypeDialog(this, "") { selectValue, selectKey ->
            binding.tvSex.text = selectKey
            sex = selectValue.toInt()
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "确认基本信息"
        binding.title.mIvBack.setOnClickListener { finish() }

        binding.tvConfirm.setOnClickListener {
            //判空提交
            val height = binding.mHeight.text.toString()
            val weight = binding.mWeight.text.toString()
            // The tag carries the selected history ids from the profile or the picker. A null tag
            // is sent as an empty string.
            val historyIds =
                if (binding.mHistoryMedic.tag == null) "" else binding.mHistoryMedic.tag.toString()
            val bir = binding.mBirthday.text.toString().trim()
            // Each emptiness check runs before its number check, so an empty field gets its own toast.
            // Only the first failing rule shows a toast.
            when {
                height.isEmpty() -> {
                    CommonToastUtils.showToast("请输入身高")
                }
                // Non-numeric text such as "17a" gives null, and ?: true counts it as invalid. For
                // example, "45" is outside 50..260 and fails, while "170.5" passes.
                height.toFloatOrNull()?.let { it < 50 || it > 260 } ?: true -> {
                    CommonToastUtils.showToast("请输入正确身高")
                }
                weight.isEmpty() -> {
                    CommonToastUtils.showToast("请输入体重")
                }
                weight.toFloatOrNull()?.let { it < 3 || it > 300 } ?: true -> {
                    CommonToastUtils.showToast("请输入正确体重")
                }
                bir.isEmpty() -> {
                    CommonToastUtils.showToast("请选择出生日期")
                }
                // For example, a birth date that makes the user 13 is rejected here.
                TimeUtils.getAgeByBirth(bir) < 14 -> {
                    CommonToastUtils.showToast("需要年满14岁才可使用")
                }
                sex == -1 -> {
                    CommonToastUtils.showToast("请选择性别")
                }
                else -> {
                    // Height and weight are sent as the raw entered text, not as the parsed
                    // floats.
                    mViewModel.uploadInfoSimple(
                        sex.toString(), height, weight, historyIds,
                        tumour,
                        other,
                        diseaseList,
                        bir
                    )
                }
            }
        }
        binding.mBirthday.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            timeSelect.selectTime2(it, "yyyy-MM-dd")
        }
        binding.tvSex.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            eatTypeSelect.setWheelViewData(eatTypeData.toMutableList())
            eatTypeSelect.show()
        }
        binding.mHistoryMedic.setOnClickListener {
            // The inherited bundle is reused for every navigation, so it is cleared to drop extras
            // from earlier launches.
            bundle.clear()
            val select =
                if (binding.mHistoryMedic.tag == null) "" else binding.mHistoryMedic.tag.toString()
            bundle.putString("ids", select)
            bundle.putString("other", other)
            bundle.putString("tumour", tumour)
            bundle.putString("arrays", diseaseList)
            bundle.putBoolean("isShowFoot", true)//是否显示确定按钮
            // Request code 10000 must match the check in onActivityResult, or the picker's result
            // is ignored.
            RouteManager.goActRequest("/health/com/weltero/health/act/MedicalHistoryAct", this, 10000, bundle)
        }

        mViewModel.getAllInfo()
    }

    override fun liveObserver() {
        mViewModel.allData.observe(this) {
            (it.data as SettingBean).user.apply {
                binding.mBirthday.setText(birthday)
                this@BindUserInfoConfirmAct.birthdayType = birthdayType
                this@BindUserInfoConfirmAct.sex = sex
                // Any value other than 2 shows 男, while sex keeps the raw value from the server.
                binding.tvSex.text = if (sex == 2) {
                    "女"
                } else {
                    "男"
                }
                binding.mHeight.setText(height.toString())
                binding.mWeight.setText(weight.toString())
                // Joins the non-empty history names, tumour and other with commas. For example,
                // "A", null and "B" give "A,B".
                val names = StringBuilder()
                if (!historyName.isNullOrEmpty()) {
                    if (names.isNotEmpty()) {
                        names.append(",")
                    }
                    names.append(historyName)
                }

                if (!tumour.isNullOrEmpty()) {
                    if (names.isNotEmpty()) {
                        names.append(",")
                    }
                    names.append(tumour)
                }

                if (!other.isNullOrEmpty()) {
                    if (names.isNotEmpty()) {
                        names.append(",")
                    }
                    names.append(other)
                }

                binding.mHistoryMedic.text = names.toString()
                binding.mHistoryMedic.tag = historyId
                this@BindUserInfoConfirmAct.other = other ?: ""
                this@BindUserInfoConfirmAct.tumour = tumour ?: ""
                // Rebuilds the list in the same shape that is submitted: one object per entry with
                // name, type and time.
                val array = JSONArray()
                for (bean in diseaseList) {
                    val o = JSONObject()
                    o.put("name", bean.name)
                    o.put("type", bean.type)
                    o.put("time", bean.time)
                    array.put(o)
                }
                this@BindUserInfoConfirmAct.diseaseList = array.toString()
            }
        }
        mViewModel.submitSuccess.observe(this) {
            // Cleared so the chooser gets only formType 0.
            bundle.clear()
            bundle.putInt("formType", 0)
            RouteManager.goAct("/health/com/weltero/health/act/binddevice/AddDeviceChooseTypeAct", bundle)
            finish()
        }
    }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the current history state untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10000) {
                // The !! operators make a RESULT_OK result without extras crash here.
                val historyId = data!!.extras!!.getString("ids")
                val historyName = data.extras!!.getString("names")
                // toString() on a missing key stores the text "null" rather than an empty string.
                tumour = data.extras!!.getString("tumour").toString()
                other = data.extras!!.getString("other").toString()
                diseaseList = data.extras!!.getString("diseaseList").toString()
                binding.mHistoryMedic.text = historyName
                binding.mHistoryMedic.tag = historyId
            }
        }
    }
}
