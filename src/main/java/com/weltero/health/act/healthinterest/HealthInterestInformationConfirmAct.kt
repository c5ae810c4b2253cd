/*
 * Collects and confirms a person's name, relation, phone, ID card and region before a
 * health-interest payment, then saves them through RightsAndinterestsVm. On start it asks the view
 * model for the user's own record. Separately, a worker thread parses the region JSON and returns
 * the results through mHandler, which fills the three option lists behind the region dialog. The
 * confirm button validates the fields and calls one of two save requests depending on the
 * relation; a saved result posts a HealthInterestStartPayEvent on EventBus and closes the screen.
 * The provincey, city and district fields are shared by the prefill observer, the region dialog
 * and the save calls.
 */
package com.weltero.health.act.healthinterest

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View

import com.google.gson.Gson
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.common.event.HealthInterestStartPayEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.util.GetJsonDataUtil
import com.weltero.common.util.JsonBean
import com.weltero.common.weight.AreaSelectDialog
import com.weltero.health.R
import com.weltero.health.databinding.ActHealthInterestInformationConfirmBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.EatTypeBean
import com.weltero.network.model.KinshipRegListBean

import org.greenrobot.eventbus.EventBus
import org.json.JSONArray

class HealthInterestInformationConfirmAct : BaseVmAct<RightsAndinterestsVm>() {
    /**
     * Inflated on first access, which happens when setLayout returns the root view.
     */
    private val binding by lazy { ActHealthInterestInformationConfirmBinding.inflate(layoutInflater) }

    private var userId: String? = ""

    override fun setLayout(): View {
        return binding.root
    }

    /**
     * Fills the relation wheel with four label and code pairs, codes -1 to 2; clearing first keeps
     * the list at four entries if this runs again.
     */
    private fun addGuanXi() {
        eatTypeData.clear()
        eatTypeData.add(EatTypeBean("本人", "-1"))
        eatTypeData.add(EatTypeBean("子女", "0"))
        eatTypeData.add(EatTypeBean("配偶", "1"))
        eatTypeData.add(EatTypeBean("父母", "2"))
    }

    override fun initData() {
        super.initData()
        // Becomes null when the intent carries no userId extra.
        userId = intent.getStringExtra("userId")
        // Starts the region data load; the handler starts the parser thread only if none exists
        // yet.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)

    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "信息确认"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        addGuanXi()
        // Requests the user's own record; the reply arrives in selfMessageData, which liveObserver
        // uses to prefill the form.
        mViewModel.getSelfMessageRequest()
        binding.tvSelectAddress.setOnClickListener {
            // A tap before parsing finishes builds the dialog here with the option lists as they
            // are at that moment, and MSG_LOAD_SUCCESS then leaves it alone because it only builds
            // the dialog while the field is null.
            if (areaSelectDialog == null) {
                areaSelectDialog = AreaSelectDialog(
                    this,
                    R.layout.dialog_areaselect_layout,
                    "请选择区域",
                    intArrayOf(),
                    options1Items, options2Items, options3Items
                )
            }
            areaSelectDialog?.let {
                // The listener is registered on each tap before the dialog is shown; the choice
                // arrives as one comma-joined string.
                it.setOnClickListener { value ->
                    val str: Array<String> =
                        value.split(",".toRegex()).toTypedArray()
                    Log.e("Log", "str的长度=" + str.size)

                    // The value is split on commas, keeping an empty area part, and indices 0 to
                    // 2 are read. "A,B,C" sets the label to "A B C" and provincey, city and
                    // district to A, B and C; "A,B," leaves the area empty.
                    open_province = str[0]
                    // The open_ fields feed only the label, while provincey, city and district are
                    // what the save requests and the event carry.
                    provincey = str[0]
                    open_city = str[1]
                    city = str[1]
                    open_area = str[2]
                    district = str[2]
                    // The label is updated 10 ms later through the view's message queue rather
                    // than inside the callback.
                    binding.tvSelectAddress.postDelayed(
                        {
                            binding.tvSelectAddress.text =
                                "$open_province $open_city $open_area"
                        },
                        10
                    )

                }
                it.show()
            }
        }
        binding.tvConfirm.setOnClickListener {
            // Fields are checked in the order name, relation, phone, ID card, region, address, and
            // the first empty one shows a toast and stops; with both phone and address empty, only
            // the phone toast appears.
            RxKeyboardTool.hideSoftInput(this)
            val name = binding.etHealthInterestName.text.toString()
            if (TextUtils.isEmpty(name)) {
                CommonToastUtils.showToast("请输入姓名")
                return@setOnClickListener
            }
            val relation = binding.tvRelation.text.toString()
            // The relation is not typed but comes from the prefill or the relation dialog, so it
            // is empty only when neither has set it.
            if (TextUtils.isEmpty(relation)) {
                CommonToastUtils.showToast("关系不能为空！请联系客服")
                return@setOnClickListener
            }
            val phone = binding.etHealthInterestPhone.text.toString()
            if (TextUtils.isEmpty(phone)) {
                CommonToastUtils.showToast("请输入手机号")
                return@setOnClickListener
            }
            val cardId = binding.etIdentityCard.text.toString()
            if (TextUtils.isEmpty(cardId)) {
                CommonToastUtils.showToast("请输入身份证号")
                return@setOnClickListener
            }
            val areaAddress = binding.tvSelectAddress.text.toString()
            if (TextUtils.isEmpty(areaAddress)) {
                CommonToastUtils.showToast("请选择所在区域")
                return@setOnClickListener
            }
            val detailedAdress = binding.etDetailedAddress.text.toString()
            if (TextUtils.isEmpty(detailedAdress)) {
                CommonToastUtils.showToast("请输入详细地址")
                return@setOnClickListener
            }
            // Only the exact label "本人" saves through preserveSelfMessageRequest, whose reply
            // comes back in preserveSelfMessageData; any other label, such as "配偶", goes through
            // addAffection and addAffectionLiveData. The region parts are sent from the fields,
            // not parsed from the label.
            if (relation == "本人") {
                mViewModel.preserveSelfMessageRequest(
                    name,
                    phone,
                    cardId,
                    relation,
                    provincey,
                    city,
                    district,
                    detailedAdress
                )
            } else {
                mViewModel.addAffection(
                    name,
                    phone,
                    cardId,
                    relation,
                    provincey,
                    city,
                    district,
                    detailedAdress
                )
            }
        }
        binding.tvRelation.setOnClickListener {
            // Passes a fresh copy of the four relation options to the lazily built dialog each
            // time it opens.
            eatTypeSelect.setWheelViewData(eatTypeData.toMutableList(), "本人")
            eatTypeSelect.show()
        }
    }

    override fun liveObserver() {
        mViewModel.selfMessageData.observe(this) {
            // With code 0 and data, the form is filled from the returned record; with code 0 and
            // null data it falls back to CommonUtils.getMyUserInfo(), and nothing is filled if
            // that is null too.
            if (it.code == 0) {
                val sinfor: KinshipRegListBean? = it.data
                sinfor?.let { kin ->
                    binding.etHealthInterestName.setText(kin.realName)
                    binding.tvRelation.setText(kin.relation)
                    binding.etHealthInterestPhone.setText(kin.phone)
                    binding.etIdentityCard.setText(kin.idCard)
                    provincey = kin.province!!
                    city = kin.city!!
                    district = kin.district!!

                    // The label is set only when province is non-empty and not the literal text
                    // "null", so a record without a region leaves the label empty and confirm then
                    // asks for a region.
                    if (!TextUtils.isEmpty(kin.province) && kin.province != "null") {
                        binding.tvSelectAddress.setText("${kin.province} ${kin.city} ${kin.district}")
                    }
                    binding.etDetailedAddress.setText(kin.area)
                } ?: kotlin.run {
                    // This fallback fills no relation, so tvRelation keeps whatever it already
                    // shows.
                    CommonUtils.getMyUserInfo()?.let { kin ->
                        binding.etHealthInterestName.setText(kin.name)
                        binding.etHealthInterestPhone.setText(kin.phone)
                        binding.etIdentityCard.setText(kin.idCard)
                        provincey = kin.province
                        city = kin.city
                        district = kin.district
                        if (!TextUtils.isEmpty(kin.province) && kin.province != "null") {
                            binding.tvSelectAddress.text =
                                "${kin.province} ${kin.city} ${kin.district}"
                        }
                        binding.etDetailedAddress.setText(kin.area)

                    }
                }

            } else {
                CommonToastUtils.showToast("获取本人信息失败：${it.msg}")
            }
        }
        mViewModel.preserveSelfMessageData.observe(this) {
            // The event is built from the current field contents and the region fields with type
            // 1, so the listener receives the values that were just submitted before the screen
            // closes.
            if (it.code == 0) {
                CommonToastUtils.showSucceedToast("保存成功")
                val name = binding.etHealthInterestName.text.toString()
                val phone = binding.etHealthInterestPhone.text.toString()
                val cardId = binding.etIdentityCard.text.toString()
                val areaAddress = binding.tvSelectAddress.text.toString()
                val detailedAdress = binding.etDetailedAddress.text.toString()
                val event = HealthInterestStartPayEvent().apply {
                    type = 1
                    this.realName = name
                    this.phone = phone
                    this.idCard = cardId
                    this.province = provincey
                    this.city = this@HealthInterestInformationConfirmAct.city
                    this.district = this@HealthInterestInformationConfirmAct.district
                    this.area = detailedAdress
                }
                EventBus.getDefault().post(event)
                finish()
            } else {
                // Both a generic failure toast and one carrying the server message are shown, and
                // the screen stays open.
                CommonToastUtils.showLoserToast("保存失败")
                CommonToastUtils.showToast("保存失败：${it.msg}")
            }
        }
        mViewModel.addAffectionLiveData.observe(this) {
            // This observer posts the event and closes the screen on every emission, without
            // reading a result code.
            CommonToastUtils.showSucceedToast("保存成功")
            val name = binding.etHealthInterestName.text.toString()
            val phone = binding.etHealthInterestPhone.text.toString()
            val cardId = binding.etIdentityCard.text.toString()
            val areaAddress = binding.tvSelectAddress.text.toString()
            val detailedAdress = binding.etDetailedAddress.text.toString()

            val event = HealthInterestStartPayEvent().apply {
                type = 1
                realName = name
                this.phone = phone
                idCard = cardId
                province = provincey
                city = this@HealthInterestInformationConfirmAct.city
                district = this@HealthInterestInformationConfirmAct.district
                area = detailedAdress
            }
            EventBus.getDefault().post(event)
            finish()
        }
    }

    /**
     * Built by whichever comes first, the first region tap or MSG_LOAD_SUCCESS, and reused
     * afterwards.
     */
    private var areaSelectDialog: AreaSelectDialog? = null
    private var open_province = ""
    private var open_city = ""
    private var open_area = ""
    /**
     * Region parts sent with both save requests and in the event; set by the prefill or by the
     * region dialog.
     */
    private var provincey = ""
    private var city = ""
    private var district = ""
    /**
     * Set by the first MSG_LOAD_DATA; once non-null it stops a second parse from starting.
     */
    private var thread: Thread? = null
    /**
     * Message codes handled by mHandler: start parsing, parsing done, parsing failed.
     */
    private val MSG_LOAD_DATA = 0x0001
    private val MSG_LOAD_SUCCESS = 0x0002
    private val MSG_LOAD_FAILED = 0x0003
    /**
     * Three parallel lists handed to AreaSelectDialog, indexed province, then city, then area;
     * they are written only on mHandler's thread.
     */
    private val options1Items: ArrayList<String> = ArrayList()
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()

    /**
     * The key is ignored; only the shown label is stored, and confirm later compares that label.
     */
    private val eatTypeSelect by lazy {
        EatTypeDialog(this, "选择关系", confirm = { key, value ->
            binding.tvRelation.text = value
        })
    }
    private val eatTypeData = mutableListOf<EatTypeBean>()


    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, the
     * main thread, so its messages and posted blocks run where views may be touched.
     */
    private val mHandler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> {
                    if (thread == null) { //如果已创建就不再重新创建子线程了
                        Log.e("Log", "Begin Parse Data")
                        thread = Thread(Runnable {
                            // 写子线程中的操作,解析省市区数据
                            initJsonData()
                        })
                        thread!!.start()
                    }
                }
                MSG_LOAD_SUCCESS -> {
                    Log.e("Log", "Parse Succeed")
                    if (areaSelectDialog == null) {
                        areaSelectDialog = AreaSelectDialog(
                            this@HealthInterestInformationConfirmAct,
                            R.layout.dialog_areaselect_layout,
                            "请选择地址",
                            intArrayOf(),
                            options1Items, options2Items, options3Items
                        )
                    }

                }
                MSG_LOAD_FAILED -> Log.e("Log", "Parse Failed")
                4 -> binding.tvSelectAddress.text = "$open_province $open_city $open_area"
            }
        }
    }


    /**
     * Runs on the worker thread. It builds three parallel lists and hands them to the handler's
     * thread, which fills the option lists with them, so options1Items[i] is a province,
     * options2Items[i] holds its cities, and options3Items[i][c] holds the areas of city c. For
     * example, 2 provinces give two entries in each list.
     */
    private fun initJsonData() { //解析数据
        // Reads the whole region file into one string before parsing.
        val JsonData: String = GetJsonDataUtil().getJson(this, "province.json") //获取json文件数据
        /**
         * 添加省份数据
         */
        val jsonBean = parseData(JsonData)
        val provinces = ArrayList<String>()
        val cities = ArrayList<ArrayList<String>>()
        val areas = ArrayList<ArrayList<ArrayList<String>>>()
        for (i in jsonBean.indices) { //遍历省份
            provinces.add(jsonBean[i].pickerViewText)
            val cityList = ArrayList<String>() //该省的城市列表（第二级）
            val province_AreaList =
                ArrayList<ArrayList<String>>() //该省的所有地区列表（第三极）
            for (c in jsonBean[i].cityList.indices) { //遍历该省份的所有城市
                val cityName = jsonBean[i].cityList[c].name
                cityList.add(cityName) //添加城市
                val city_AreaList = ArrayList<String>() //该城市的所有地区列表
                        //如果无地区数据，添加空字符串
                val areaArray = jsonBean[i].cityList[c].area
                // Because of this, every city has at least one area entry, so the third column is
                // never an empty list.
                if (areaArray == null || areaArray.isEmpty()) {
                    city_AreaList.add("")
                } else {
                    city_AreaList.addAll(areaArray)
                }
                province_AreaList.add(city_AreaList) //添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */cities.add(cityList)
            /**
             * 添加地区数据
             */
            areas.add(province_AreaList)
        }
        // The option lists are filled on the handler's thread, where the dialog reads them. The
        // handler builds the dialog only while areaSelectDialog is still null.
        if (provinces.isNotEmpty()) {
            mHandler.post {
                options1Items.addAll(provinces)
                options2Items.addAll(cities)
                options3Items.addAll(areas)
                // Sent only after the lists are filled, so the handler never builds the dialog
                // from half-filled lists.
                mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
            }
        }
    }

    /**
     * Converts each array element to a JsonBean with Gson. On an exception it logs, sends
     * MSG_LOAD_FAILED and returns what was converted before the error: if the third element fails,
     * two provinces are kept and MSG_LOAD_SUCCESS still follows. If the text is not a JSON array
     * at all, the list is empty and no success is sent.
     */
    private fun parseData(result: String): ArrayList<JsonBean> { //Gson 解析
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity =
                    gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
        }
        return detail
    }
}
