/*
 * Edits a user's basic profile on one Android screen: name, sex, birthday, nation, height, weight,
 * waist, hobby, religion, street address and a province, city and district area. initView fills
 * the form from the SettingBean.User passed in the intent. It also wires the birthday picker, the
 * nation dialog and the area dialog, and asks BaseInfoVm for the area and nation lists.
 * liveObserver feeds those results into the option lists and the nation wheel. On submit the
 * fields are checked in a fixed order and, when a user was passed in, handed to saveInfo. A
 * successful update is posted on EventBus and closes the screen.
 */
package com.weltero.health.act.datamanage

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.common.Const
import com.weltero.common.TimeSelect
import com.weltero.common.TimeUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.JsonBean
import com.weltero.common.weight.MyAreaSelectDialog
import com.weltero.health.R
import com.weltero.health.databinding.ActBaseInfoBinding
import com.weltero.health.vm.BaseInfoVm
import com.weltero.network.model.AddressListBean
import com.weltero.network.model.SettingBean
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray

class DataManageBaseInfoAct : BaseVmAct<BaseInfoVm>() {
    /**
     * Inflated on first access; setLayout returns its root, so every later use shares that one
     * binding.
     */
    internal val binding: ActBaseInfoBinding by lazy { ActBaseInfoBinding.inflate(layoutInflater) }
    var userInfo: SettingBean.User? = null
    private var areaSelectDialog: MyAreaSelectDialog? = null
    /**
     * Names of the chosen area, taken from the user at start or from the area dialog, and sent
     * with the save.
     */
    private var open_province: String? = null
    private var open_city: String? = null
    private var open_area: String? = null
    /**
     * Message codes for mHandler; the handler also accepts code 4, which only redraws the area
     * label.
     */
    private val MSG_LOAD_DATA = 0x0001
    private val MSG_LOAD_SUCCESS = 0x0002
    private val MSG_LOAD_FAILED = 0x0003
    private var thread: Thread? = null// 解析线程
    /**
     * Built on the first tap of the birthday row, so the default date is read from mBirthday at
     * that moment; lazy keeps that instance, and later edits to the field do not move its default.
     */
    private val timeSelect by lazy {
        val select = TimeSelect(this) { }
        val birthday = binding.mBirthday.text.toString()
        val date = Calendar.getInstance()
        // 已有生日时以其作为默认选中日期
        if (birthday.isNotEmpty()) {
            // The field must hold the yyyy-MM-dd pattern, for example 1990-05-12, for parse to
            // succeed.
            date.time = SimpleDateFormat("yyyy-MM-dd").parse(birthday)
            select.selectedDate = date
        }
        select
    }
    /**
     * Passed to setNationWheelViewData as the current choice; initView seeds it with the user's
     * nation name.
     */
    internal var selectNationKey: String? = ""
    internal var selectNationValue = ""
    /**
     * The dialog's callback stores the picked key and value and shows the value in tvNationName.
     */
    private val nationSelect by lazy {
        EatTypeDialog(
            this,
            "民族",
            "取消",
            "确定"
        ) { key, value ->
            selectNationKey = key
            selectNationValue = value
            binding.tvNationName.text = value
        }
    }
    /**
     * Parallel lists: options2Items[i] holds the areas of options1Items[i], and
     * options3Items[i][j] holds the districts of area j in that entry.
     */
    private val options1Items = ArrayList<AddressListBean>()
    private val options2Items = java.util.ArrayList<java.util.ArrayList<AddressListBean.Area>>()
    private val options3Items =
        java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<AddressListBean.Dist>>>()
    /**
     * Const.codes is read as province, city and area codes separated by commas; dropLastWhile
     * removes trailing empty pieces, so "p,c,d," still gives three. Fewer than three pieces would
     * fail on indexing. initView later blanks these codes when a user was passed in.
     */
    private fun initLastCode() {
        if (!TextUtils.isEmpty(Const.codes)) {
            val split = Const.codes.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            code_province = split[0]
            code_city = split[1]
            code_area = split[2]
        }
    }

    /**
     * Codes sent with saveInfo; they stay blank unless Const.codes or the area dialog sets them.
     */
    private var code_province: String = ""
    private var code_city: String = ""
    private var code_area: String = ""

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> {
                    // Keeps repeated MSG_LOAD_DATA messages from starting a second thread.
                    if (thread == null) { //如果已创建就不再重新创建子线程了
                        Log.e("Log", "Begin Parse Data")
                        thread = Thread(Runnable { })

                        thread?.start()
                    }
                }

                MSG_LOAD_SUCCESS -> {
                    Log.e("Log", "Parse Succeed")
                    // The null check keeps the dialog that initView already built.
                    if (areaSelectDialog == null) {
                        areaSelectDialog = MyAreaSelectDialog(
                            this@DataManageBaseInfoAct,
                            R.layout.dialog_areaselect_layout,
                            "请选择地址",
                            intArrayOf(),
                            options1Items,
                            options2Items,
                            options3Items
                        ) //三级联动效果
                    }
                }

                MSG_LOAD_FAILED -> Log.e("Log", "Parse Failed")
                // Copies the stored area names into the label.
                4 -> {
                    binding.mArea.text = "$open_province $open_city $open_area"

                }
            }
        }
    }


    override fun setLayout(): View {
        return binding.root
    }

    override fun liveObserver() {
        // Reuses selectNationKey so the wheel opens on the current nation.
        mViewModel.nationData.observe(this){
            nationSelect.setNationWheelViewData(it.data, selectNationKey)
        }
        mViewModel.updateSuccess.observe(this){
            EventBus.getDefault().post(it.data)
            CommonToastUtils.showSucceedToast("保存成功")
            finish()
        }
        mViewModel.addressListLiveData.observe(this){
            // The payload is cast to a mutable list before being spread into the three option
            // lists.
            initAddressData(it.data as MutableList<AddressListBean>)
        }
    }

    override fun initData() {
        super.initData()
        // Null when the extra is absent; the form then stays blank and submit never calls
        // saveInfo.
        userInfo = intent.getSerializableExtra("userInfo") as SettingBean.User?
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = "基础信息"
        // Both requests answer through the observers registered in liveObserver.
        mViewModel.areaList()
        mViewModel.getNation()
        initLastCode()
        binding.llBirthdayLayout.setOnClickListener { timeSelect.selectTime(binding.mBirthday) }
        binding.llNationLayout.setOnClickListener { nationSelect.show() }
        areaSelectDialog = MyAreaSelectDialog(
            this,
            R.layout.dialog_areaselect_layout,
            "请选择区域",
            intArrayOf(),
            options1Items,
            options2Items,
            options3Items
        ) //三级联动效果

        binding.llCity.setOnClickListener {
            // The listener is set again on each tap, replacing the previous one. Both str and ids
            // are split on commas and must give at least three parts: names go to open_*, and
            // codes go to code_*.
            areaSelectDialog!!.setOnClickListener { str, ids ->
                val split = str.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                Log.e("Log", "str的长度=" + split.size)
                open_province = split[0]
                open_city = split[1]
                open_area = split[2]
                val split1 = ids.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                code_province = split1[0]
                code_city = split1[1]
                code_area = split1[2]
                // Updates the label 10 ms later through the row's message queue rather than inside
                // the dialog callback.
                binding.llCity.postDelayed({
                    binding.mArea.text = "$open_province $open_city $open_area"
                }, 10)

            }
            areaSelectDialog!!.show()
        }
        binding.mSubmit.setOnClickListener {
            val name = binding.mName.text.toString()
            if (name.isEmpty()) {
                CommonToastUtils.showToast("请输入姓名")
                return@setOnClickListener
            }
            // Checked maps to 2 and unchecked to 1; birthdayType below follows the same rule.
            val sex = if (binding.checkSex.isChecked) {
                2
            } else {
                1
            }
            val birthdayType = if (binding.checkBirthday.isChecked) {
                2
            } else {
                1
            }
            val birthday = binding.mBirthday.text.toString()
            val nation = binding.tvNationName.text.toString()
            val height = binding.mHeight.text.toString()
            val weight = binding.mWeight.text.toString()
            var yao = binding.mYao.text.toString()
            val hobby = binding.etHobby.text.toString()
            val religion = binding.mReligion.text.toString()
            val address = binding.mAddress.text.toString()
            // Waist is optional: empty becomes "0", while text that is not a number or is at most
            // zero is rejected. For example, "abc" gives 0.0 and stops the submit.
            if (!TextUtils.isEmpty(yao)) {
                if ((yao.toDoubleOrNull() ?: 0.0) <= 0) {
                    CommonToastUtils.showToast("腰围必须大于0")
                    return@setOnClickListener
                }
            } else {
                yao = "0"
            }
            if (birthday.isEmpty()) {
                CommonToastUtils.showToast("请输入出生日期")
                return@setOnClickListener
            }
            if (height.isEmpty()) {
                CommonToastUtils.showToast("请输入身高")
                return@setOnClickListener
            }
            // A value that is not a number becomes 0 and fails the first test, so the
            // short-circuit keeps toFloat from running on it. The range 50 to 260 is inclusive:
            // "170" passes and "300" fails.
            if ((height.toFloatOrNull() ?: 0f) < 50 || height.toFloat() > 260) {
                CommonToastUtils.showToast("请输入正确身高")
                return@setOnClickListener
            }
            if (weight.isEmpty()) {
                CommonToastUtils.showToast("请输入体重")
                return@setOnClickListener
            }
            // Same pattern with an inclusive range of 3 to 300.
            if ((weight.toFloatOrNull() ?: 0f) < 3 || weight.toFloat() > 300) {
                CommonToastUtils.showToast("请输入正确体重")
                return@setOnClickListener
            }
            // Runs after the format checks; any age under 14 from TimeUtils stops the submit.
            if (TimeUtils.getAgeByBirth(birthday) < 14) {
                CommonToastUtils.showToast("需要年满14岁才可使用")
                return@setOnClickListener
            }
            // Arguments follow saveInfo's order, with city before province in both the name and
            // code groups.
            userInfo?.let {
                mViewModel.saveInfo(
                    it.id, name, sex, birthdayType, birthday, nation, height, weight, yao,
                    open_city, open_province, open_area, code_city, code_province, code_area,
                    address, hobby, religion
                )
            }
        }
        if (userInfo != null) {
            binding.mName.setText(userInfo?.name)
            binding.checkSex.isChecked = userInfo?.sex == 2
            binding.checkBirthday.isChecked = userInfo?.birthdayType == 2
            binding.mBirthday.setText(userInfo?.birthday)
            binding.tvNationName.setText(userInfo?.nation)
            binding.mHeight.setText(userInfo?.height.toString())
            binding.mWeight.setText(userInfo?.weight.toString())
            // A waistline of 0 is treated as unset, so the field stays empty and a save sends "0".
            if (userInfo?.waistline != 0f) {
                binding.mYao.setText(userInfo?.waistline.toString())
            }
            open_province = userInfo?.province
            open_city = userInfo?.city
            open_area = userInfo?.district
            // The area shown is the user's own, not the last one picked: its codes stay blank, so
            // a save leaves the user's stored codes as they are until another area is picked.
            code_province = ""
            code_city = ""
            code_area = ""
            // Missing parts show as empty text between the spaces.
            binding.mArea.text = "${userInfo?.province ?: ""} ${userInfo?.city ?: ""} ${userInfo?.district ?: ""}"
            binding.etHobby.setText(userInfo?.hobby)
            binding.mReligion.setText(userInfo?.religion)
            binding.mAddress.setText(userInfo?.area)
            // The nation name doubles as the key that preselects the nation wheel.
            selectNationKey = userInfo?.nation
        }
    }


    /**
     * Appends to the three lists without clearing them. Two provinces with three and two areas,
     * for example, add two province entries, two area lists of sizes 3 and 2, and matching
     * district lists.
     */
    private fun initAddressData(datas: MutableList<AddressListBean>) {
        for (i in 0..<datas.size) {
            options1Items.add(datas[i])
            val options2Items = java.util.ArrayList<AddressListBean.Area>()
            val options3Items = java.util.ArrayList<java.util.ArrayList<AddressListBean.Dist>>()
            val area: MutableList<AddressListBean.Area> = datas[i].areas
            for (j in area) {
                options2Items.add(j)
                val belows = j.areas
                val options3 = java.util.ArrayList<AddressListBean.Dist>()
                for (k in belows) {
                    options3.add(k)
                }
                options3Items.add(options3)
            }
            this.options2Items.add(options2Items)
            this.options3Items.add(options3Items)
        }
    }

    /**
     * Converts each object of a JSON array into a JsonBean with Gson. On any exception, including
     * a non-object element that makes optJSONObject return null, it returns the entries parsed so
     * far and sends MSG_LOAD_FAILED.
     */
    fun parseData(result: String): ArrayList<JsonBean> {
        //Gson 解析
        val detail = java.util.ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0..<data.length()) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
        }
        return detail
    }
}
