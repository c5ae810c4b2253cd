/*
 * Lets the user view and edit their profile and, after a save, copies parts of it to a paired
 * wristband. On start it asks BaseInfoVm for the area tree and the user's saved record; the
 * allData observer fills the form and the activity fields that submitData later sends to the view
 * model. Area choices come from three parallel option lists built in initAddressData. Medical
 * history comes from a separate screen that returns through onActivityResult with request code
 * 10000, and the avatar comes from the picture picker. When setBasic reports a save, the stored
 * device type decides whether sex, age, height, weight and emergency contact go to a U66 or J22
 * band before the screen posts refresh events and closes; with isBind 0 it also disconnects the
 * band and routes to the main activity.
 */
package com.weltero.mime.act

import android.Manifest
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.mylhyl.acp.Acp
import com.mylhyl.acp.AcpListener
import com.mylhyl.acp.AcpOptions
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.base.weight.GpsToastDialog
import com.weltero.base.weight.TipDialog
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeSelect
import com.weltero.common.aMapUtils.AmapInit
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.event.IntegralEvent
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.setImage
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.JsonBean
import com.weltero.common.weight.MyAreaSelectDialog
import com.weltero.mime.R
import com.weltero.mime.databinding.ActBaseInfoChangeBinding
import com.weltero.mime.vm.BaseInfoVm
import com.weltero.network.model.AddressListBean
import com.weltero.network.utils.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements the U66 device-number callback so a finished SOS upload can close the screen; the
 * callback is registered in initData and cleared in onDestroy.
 */
class BaseInfoChangeAct : BaseVmAct<BaseInfoVm>(), U66GlobalCallback.BluetoothDeviceNumberUploading {
    /**
     * Public so PhotoPermissionCallback can write the chosen avatar path into mImage and its tag.
     */
    val binding by lazy { ActBaseInfoChangeBinding.inflate(layoutInflater) }
    override fun setLayout() = binding.root

    /**
     * Built on first use; initView shows it only when isBind is 0.
     */
    private val tipInfoDialog by lazy {
        TipDialog(
            this,
            getString(R.string.card_id_desc),
            false,
            "",
            "我知道了",
            confirm = TipInfoConfirmCallback(this)
        )
    }

    /**
     * Parallel lists for the area picker: options1Items[i] is a province, options2Items[i] holds
     * its cities and options3Items[i][j] holds the districts of city j, so all three indexes must
     * stay aligned.
     */
    private val options1Items = ArrayList<AddressListBean>()
    private val options2Items = ArrayList<ArrayList<AddressListBean.Area>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<AddressListBean.Dist>>>()
    private var open_province = ""
    private var open_city = ""
    private var open_area = ""
    /**
     * Area codes sent with submit; they stay blank unless the user picks an area after the saved
     * record loads.
     */
    private var code_province = ""
    private var code_city = ""
    private var code_area = ""
    private var areaSelectDialog: MyAreaSelectDialog? = null
    /**
     * Message ids handled by mHandler; parseData sends MSG_LOAD_FAILED.
     */
    private val MSG_LOAD_DATA = 0x0001
    private val MSG_LOAD_SUCCESS = 0x0002
    private val MSG_LOAD_FAILED = 0x0003

    override fun initData() {
        super.initData()
        isDarkBar = true
        binding.title.mTvTitle.text = "信息修改"
        // With no extras, isBind keeps its default of 1; any extras switch the title, and a
        // missing isBind key still gives 1.
        if (intent.extras != null) {
            isBind = intent.extras!!.getInt("isBind", 1)
            binding.title.mTvTitle.text = "完善信息"
        }
        U66BluetoothManager.getInstance().initU66SkipDeviceNumberUploadingCallback(this)
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        // Tapping the avatar first shows a dialog explaining the picture permissions; its action
        // receives this activity.
        binding.mImage.setOnClickListener {
            FactorySettingDialog(
                this,
                "选择图片需要访问图片、存储、相机权限。",
                FactoryPermissionAction(this@BaseInfoChangeAct)
            ).show()
        }

        // isBind is already set here because initData runs before initView in the base class flow.
        if (isBind == 0) {
            tipInfoDialog.show()
        }
        // Asks for the area tree, which addressListLiveData passes to initAddressData.
        mViewModel.areaList()
        // Seeds the codes from the last pick kept in Const.codes; the allData observer blanks them
        // again when the user's record arrives.
        initLastCode()

        binding.mName.addTextChangedListener(textListener)
        binding.mBirthday.setOnClickListener {
            // Hides the keyboard so it does not stay open over the date picker.
            RxKeyboardTool.hideSoftInput(this)
            timeSelect.selectTime2(it, "yyyy-MM-dd")
        }

        binding.mArea.setOnClickListener {
            // The dialog is created on the first tap and reused, holding references to the three
            // option lists.
            if (areaSelectDialog == null) {
                areaSelectDialog = MyAreaSelectDialog(
                    this,
                    R.layout.dialog_areaselect_layout,
                    "请选择区域",
                    intArrayOf(),
                    options1Items,
                    options2Items,
                    options3Items
                )
            }
            // The listener receives comma-joined names and codes, for example "A,B,C" and
            // "11,1101,110101", and reads indexes 0 to 2 of each as province, city and district.
            // It stores the codes in Const.codes so initLastCode can restore them on a later
            // visit.
            areaSelectDialog?.setOnClickListener { str, code ->
                Const.codes = code
                val areaNames = str.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                Log.e("Log", "str的长度=" + areaNames.size)
                open_province = areaNames[0]
                provincey = areaNames[0]
                open_city = areaNames[1]
                city = areaNames[1]
                open_area = areaNames[2]
                district = areaNames[2]
                val areaCodes = code.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                code_province = areaCodes[0]
                code_city = areaCodes[1]
                code_area = areaCodes[2]
                binding.mArea.postDelayed({
                    binding.mArea.text = "${open_province} ${open_city} ${open_area}"
                }, 10)
            }
            areaSelectDialog!!.show()

        }
        // Hands the current history ids, tumour text, other text and disease JSON to the history
        // screen; its answer comes back in onActivityResult under request code 10000.
        binding.mHistoryMedic.setOnClickListener {
            bundle.clear()
            bundle.putString(
                "ids",
                if (binding.mHistoryMedic.tag != null) binding.mHistoryMedic.tag.toString() else ""
            )
            bundle.putString("other", other)
            bundle.putString("tumour", tumour)
            bundle.putString("arrays", diseaseList)
            bundle.putBoolean("isShowFoot", true)
            RouteManager.goActRequest(
                "/health/com/weltero/health/act/MedicalHistoryAct",
                this,
                10000,
                bundle
            )
        }
        binding.mSubmit.setOnClickListener {
            submitData()
        }
        // The reply arrives through allData in liveObserver.
        mViewModel.getAllInfo()
    }

    private fun initLastCode() {
        if (!TextUtils.isEmpty(Const.codes)) {
            val areaCodes = Const.codes.split(",".toRegex()).dropLastWhile {
                it.isEmpty()
            }.toTypedArray()
            code_province = areaCodes[0]
            code_city = areaCodes[1]
            code_area = areaCodes[2]
        }
    }

    override fun liveObserver() {
        // Copies the saved record into the form and into the activity fields that submitData reads
        // instead of the views.
        mViewModel.allData.observe(this) {
            it.data.user.run {
                binding.mImage.setImageUser(
                    this@BaseInfoChangeAct,
                    avatarUrl,
                    sex.toString()
                )
                binding.mName.setText(name)
                // Checked means any sex value other than 1; submitData maps checked back to "2".
                binding.checkSex.isChecked = sex != 1
                binding.mPhone.setText(phone)
                binding.mBirthday.setText(birthday)
                // A birthdayType of 2 is shown as checked, matching the rule submitData uses to
                // write it back.
                binding.checkBirthday.isChecked = birthdayType == 2
                this@BaseInfoChangeAct.birthdayType = this.birthdayType
                this@BaseInfoChangeAct.city = if (TextUtils.isEmpty(
                        this.city
                    )
                ) "" else this.city
                provincey = if (TextUtils.isEmpty(
                        this.province
                    )
                ) "" else this.province
                this@BaseInfoChangeAct.district = if (TextUtils.isEmpty(
                        this.district
                    )
                ) "" else this.district
                // The area shown is the user's own, not the last one picked: its codes stay blank,
                // so a save leaves the user's stored codes as they are until another area is picked.
                code_province = ""
                code_city = ""
                code_area = ""
                binding.mArea.text = "${province ?: ""} ${city ?: ""} ${district ?: ""}"
                binding.mHeight.setText(height.toString())
                binding.mWeight.setText(weight.toString())
                binding.mAddress.setText(area)
                // Joins the non-empty history, tumour and other texts with commas: "A", "" and "C"
                // give "A,C".
                val str = java.lang.StringBuilder()
                if (!historyName.isNullOrEmpty()) {
                    if (str.isNotEmpty()) {
                        str.append(",")
                    }
                    str.append(this.historyName)
                }
                if (!tumour.isNullOrEmpty()) {
                    if (str.isNotEmpty()) {
                        str.append(",")
                    }
                    str.append(this.tumour)
                }
                if (!other.isNullOrEmpty()) {
                    if (str.isNotEmpty()) {
                        str.append(",")
                    }
                    str.append(this.other)
                }
                binding.mHistoryMedic.text = str.toString()
                // The tag holds the history id that submitData sends as historyId.
                binding.mHistoryMedic.tag = this.historyId
                this@BaseInfoChangeAct.other = this.other ?: ""
                this@BaseInfoChangeAct.tumour = this.tumour ?: ""
                // Rebuilds the disease list as a JSON array of name/type/time objects, the string
                // form passed to the history screen and to submit; an empty list gives "[]".
                val jsonArray = JSONArray()
                for (i in this.diseaseList) {
                    val jsonObject = JSONObject()
                    jsonObject.put("name", i.name)
                    jsonObject.put("type", i.type)
                    jsonObject.put("time", i.time)
                    jsonArray.put(jsonObject)
                }
                this@BaseInfoChangeAct.diseaseList = jsonArray.toString()

                binding.mOtherName.setText(this.urgent)
                binding.mOtherPhone.setText(this.urgentPhone)
                binding.mRela.setText(this.urgentRelation)
            }
        }
        // Runs after a successful save. A stored device type containing "X3" goes through U66, a
        // J2203 type through J22, anything else closes at once.
        mViewModel.setBasic.observe(this) {
            val deviceType = MMkvHelper.getString("device_Type")
            if (!TextUtils.isEmpty(deviceType) && deviceType.contains("X3")) {
                // Device sync runs only when the manager reports a current device.
                if (U66BluetoothManager.getInstance().getCurrentEquipment()) {
                    // Age comes from the loaded record and is 0 if that record is absent.
                    val age = mViewModel.allData.value?.data?.user?.age ?: 0
                    // The U66 sex flag is true when the box is unchecked, so it is true for sex 1.
                    // Height is parsed as a double and truncated, so "170.9" sends 170.
                    U66BluetoothManager.getInstance().setUserInfo(
                        !binding.checkSex.isChecked,
                        age,
                        binding.mHeight.text.toString().toDouble().toInt(),
                        binding.mWeight.text.toString().toDouble()
                    ) {
                        if (it) {
                            val urgentName = binding.mOtherName.text.toString().trim()
                            val urgentPhone = binding.mOtherPhone.text.toString().trim()
                            // Sends a 0 call with empty values, then a 2 call with the emergency
                            // contact. This branch does not close the screen; closing waits for
                            // onSOSNumberToDevice to report state 2.
                            U66BluetoothManager.getInstance().setSOSNumberUploading(0, "", "")
                            U66BluetoothManager.getInstance()
                                .setSOSNumberUploading(2, urgentName, urgentPhone)
                            LogUtils.d("设置SOS是否成功=====" + "执行了")
                        } else {
                            CommonToastUtils.showToast("设置个人信息失败！")
                        }
                    }
                } else {
                    // With no current device, the save ends as in the plain branch: refresh
                    // events, optional routing for isBind 0, then close.
                    EventBus.getDefault().post(MyInfoEvent())
                    EventBus.getDefault().post(IntegralEvent())
                    if (isBind == 0) {
                        U66BluetoothManager.getInstance().disConnect()
                        RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
                    }
                    finish()
                    Const.isHavePoint = true
                }
            } else if (!TextUtils.isEmpty(deviceType)
                && J22BluetoothManager.instance.isJ2203Device(deviceType)
            ) {
                if (J22BluetoothManager.instance.getCurrentEquipment()) {
                    val age = mViewModel.allData.value?.data?.user?.age ?: 0
                    // The J22 sex value is 1 when the box is checked and 0 otherwise.
                    J22BluetoothManager.instance.setUserInfo(
                        if (binding.checkSex.isChecked) 1 else 0,
                        age,
                        binding.mHeight.text.toString().toDouble().toInt(),
                        binding.mWeight.text.toString().toDouble()
                    ) {
                        // Unlike the U66 path, J22 posts the events and closes right after sending
                        // the SOS calls instead of waiting for a device callback.
                        if (it) {
                            val urgentName = binding.mOtherName.text.toString().trim()
                            val urgentPhone = binding.mOtherPhone.text.toString().trim()
                            J22BluetoothManager.instance.setSOSNumberUploading(0, "", "")
                            J22BluetoothManager.instance
                                .setSOSNumberUploading(2, urgentName, urgentPhone)
                            EventBus.getDefault().post(MyInfoEvent())
                            EventBus.getDefault().post(IntegralEvent())
                            if (isBind == 0) {
                                J22BluetoothManager.instance.disConnect()
                                RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
                            }
                            finish()
                            Const.isHavePoint = true
                            LogUtils.d("设置SOS是否成功=====" + "执行了")
                        } else {
                            CommonToastUtils.showToast("设置个人信息失败！")
                        }
                    }
                } else {
                    EventBus.getDefault().post(MyInfoEvent())
                    EventBus.getDefault().post(IntegralEvent())
                    if (isBind == 0) {
                        J22BluetoothManager.instance.disConnect()
                        RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
                    }
                    finish()
                    Const.isHavePoint = true
                }
            } else {
                EventBus.getDefault().post(MyInfoEvent())
                EventBus.getDefault().post(IntegralEvent())
                if (isBind == 0) {
                    U66BluetoothManager.getInstance().disConnect()
                    RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
                }
                finish()
                Const.isHavePoint = true
            }
        }
        // When points were earned, the dialog shows them and the screen closes after 2000 ms; a
        // null or zero count closes it at once.
        mViewModel.lastIntegralTransLiveData.observe(this) {
            if (it.data != null && it.data.num > 0) {
                showPointDialog(it.data.num)
                mainScope.launch {
                    delay(2000)
                    finish()
                }
            } else {
                finish()
            }
        }
        // Each delivery appends to the option lists, which nothing in this class clears.
        mViewModel.addressListLiveData.observe(this) {
            initAddressData(it.data)
        }
    }

    var sexType = 1
    /**
     * Text fields are read from the views at submit time, while the area names, codes, history
     * JSON, tumour and other texts come from activity fields set by the observer and pickers.
     */
    private fun submitData() {
        val name = binding.mName.text.toString().trim()
        val height = binding.mHeight.text.toString().trim()
        val weight = binding.mWeight.text.toString().trim()
        val address = binding.mAddress.text.toString().trim()
        // Recomputed from the checkbox, so the value loaded from the record only matters until
        // submit.
        birthdayType = if (binding.checkBirthday.isChecked) 2 else 1
        val urgentName = binding.mOtherName.text.toString().trim()
        val urgentPhone = binding.mOtherPhone.text.toString().trim()
        val rela = binding.mRela.text.toString().trim()
        val historyName = binding.mHistoryMedic.text.toString().trim()
        // A null tag becomes an empty string; otherwise the string template turns the tag into
        // text.
        val historyId = if (binding.mHistoryMedic.tag == null) "" else binding.mHistoryMedic.tag
        val birthday = binding.mBirthday.text.toString().trim()
        // The tag is the local image path set by a picker, and it stays empty if no new avatar was
        // chosen.
        var userHead = if (binding.mImage.tag == null) "" else binding.mImage.tag
        val sex = if (binding.checkSex.isChecked) "2" else "1"
        mViewModel.submit(
            "$userHead",
            name,
            sex,
            height,
            weight,
            address,
            urgentName,
            binding.mPhone.text.toString(),
            urgentPhone,
            rela,
            provincey,
            city,
            district,
            code_province,
            code_city,
            code_area,
            lat,
            lng,
            historyName,
            "$historyId",
            tumour,
            other,
            diseaseList,
            birthday,
            birthdayType
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the form keeps its current values.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    PictureConfig.CHOOSE_REQUEST -> {
                        val result = PictureSelector.obtainSelectorList(data)
                        if (result.size > 0) {
                            val path =
                                if (result[0].compressPath.isNullOrEmpty()) result[0].realPath else result[0].compressPath
                            binding.mImage.setImage(this, path)
                            binding.mImage.tag = path
                        }
                    }

                    10000 -> {
                        // Assumes the history screen returns extras; a missing key becomes the
                        // literal text null through the string templates for tumour, other and
                        // diseaseList.
                        val historyId = data!!.extras!!.getString("ids")
                        val historyName = data.extras!!.getString("names")
                        tumour = "${data.extras!!.getString("tumour")}"
                        other = "${data.extras!!.getString("other")}"
                        diseaseList = "${data.extras!!.getString("diseaseList")}"
                        binding.mHistoryMedic.text = historyName
                        binding.mHistoryMedic.tag = historyId
                    }
                }
            }
        }
    }

    /**
     * The picker opens with 1970 preselected and allows dates between the years 1800 and 2050.
     */
    private val timeSelect by lazy {
        TimeSelect(this, TimeSelectCallback).apply {
            setStartTime = true
            selectedDate.set(1970, 0, 1)
            startDate.set(1800, 1, 31)
            endDate.set(2050, 11, 31)
        }
    }
    private val textListener by lazy { TextChangeListener(this) }


    private var lat = ""
    private var lng = ""
    private var thread: Thread? = null
    private var provincey = ""
    private var city = ""
    private var district = ""
    /**
     * Starts as an empty JSON array so both submit and the history screen receive valid JSON
     * before the record loads.
     */
    private var diseaseList = "[]"
    private var tumour = ""
    private var other = ""
    private var birthdayType = 1
    /**
     * 1 unless initData reads another value from the launching extras; the value 0 adds a band
     * disconnect and routing to the main activity on every closing path.
     */
    var isBind = 1

    /**
     * Shown by getPermission's grant handler when GPS is off and the dialog is not already
     * showing.
     */
    val gpsDialog by lazy {
        GpsToastDialog(this, GpsDismissCallback, GpsConfirmCallback(this@BaseInfoChangeAct))
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Asks for location, phone-state and storage permissions; on grant it prompts for GPS if GPS
     * is off, and on denial it closes the screen.
     */
    private fun getPermission() {
        Acp.getInstance(this).request(
            AcpOptions.Builder()
                .setPermissions(
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS
                ).build(), object : AcpListener {
                override fun onGranted() {
                    if (!isGpsOpen(baseContext) && !gpsDialog.isShowing) {
                        gpsDialog.showDialog()
                    }
                }

                override fun onDenied(permissions: MutableList<String>) {
                    finish()
                }
            })
    }


    /**
     * Handles messages on the thread that built the activity. MSG_LOAD_SUCCESS creates the area
     * dialog if the click handler has not, MSG_LOAD_FAILED only logs, and message 4 redraws the
     * area label from the open_ fields.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> {
                    if (thread == null) {
                        Log.e("Log", "Begin Parse Data")
                        thread = Thread {}
                        thread?.start()
                    }
                }

                MSG_LOAD_SUCCESS -> {
                    Log.e("Log", "Parse Succeed")
                    // Both creators check for null, so whichever runs first fixes the dialog
                    // title.
                    if (areaSelectDialog == null) {
                        areaSelectDialog = MyAreaSelectDialog(
                            this@BaseInfoChangeAct,
                            R.layout.dialog_areaselect_layout,
                            "请选择地址",
                            intArrayOf(),
                            options1Items,
                            options2Items,
                            options3Items
                        )
                    }
                }

                MSG_LOAD_FAILED -> {
                    Log.e("Log", "Parse Failed")
                }

                4 -> {
                    binding.mArea.text = "$open_province $open_city $open_area"
                }
            }
        }
    }

    //解析json为实体
    fun parseData(result: String):ArrayList<JsonBean>  {
        // Parses a JSON array string into JsonBean objects with Gson; on any error it sends
        // MSG_LOAD_FAILED and returns the entries parsed before the error.
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
        }
        return detail
    }

    /**
     * For a province with cities C0 and C1, options2Items gets [C0, C1] and options3Items gets
     * [[districts of C0], [districts of C1]], keeping the three lists index-aligned.
     */
    private fun initAddressData(datas: List<AddressListBean>){
        for (i in 0 until datas.size){//遍历省份
            options1Items.add(datas[i])
            val cityList: ArrayList<AddressListBean.Area> = ArrayList() //该省的城市列表（第二级）
            val province_AreaList: ArrayList<ArrayList<AddressListBean.Dist>> = ArrayList<ArrayList<AddressListBean.Dist>>() //该省的所有地区列表（第三极）

            /**
             * 添加城市数据 cityList.add(city)
             * 添加地区数据 province_AreaList.add(city_AreaList)
             */
            for (c in datas[i].areas){
                cityList.add(c)

                val city_AreaList: ArrayList<AddressListBean.Dist> = ArrayList()
                for (a in c.areas){
                    city_AreaList.add(a)
                }
                province_AreaList.add(city_AreaList)

            }

            options2Items.add(cityList)
            options3Items.add(province_AreaList)
        }
    }

    override fun onDestroy() {
        // Stops location updates before the base teardown, then clears the U66 callback so the
        // manager stops calling into this finished activity.
        AmapInit.stopLocation()
        super.onDestroy()
        U66BluetoothManager.getInstance().initU66SkipDeviceNumberUploadingCallback(null);
    }

    override fun onSOSNumberToDevice(state: Int?) {
        // Only state 2 completes the U66 save: it sends a 1 call, posts the refresh events and
        // closes as the other branches do, while other states are only logged.
        if (state != null && state == 2) {
            U66BluetoothManager.getInstance().setSOSNumberUploading(1, "", "")
            EventBus.getDefault().post(MyInfoEvent())
            EventBus.getDefault().post(IntegralEvent())
            if (isBind == 0) {
                U66BluetoothManager.getInstance().disConnect()
                RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
            }
            finish()
            Const.isHavePoint = true
        }
        LogUtils.d("设置SOS是否成功=====" + state)
    }
}
