/*
 * A form screen for adding a new shipping address or editing an existing one. The city data loads
 * in steps: initData posts MSG_LOAD_DATA to mHandler, which launches initJsonData; that method
 * fills three parallel lists from province.json through parseData and then posts MSG_LOAD_SUCCESS
 * so the area dialog can be built. If the intent carries a "bean", initInfo prefills the form and
 * switches the save button from addAddr to updateAddr. After either call succeeds, liveObserver
 * shows the result and closes the screen.
 */
package com.weltero.shopping.act

import android.os.Handler
import android.os.Message
import android.util.Log
import android.widget.RelativeLayout
import com.google.gson.Gson
import com.weltero.base.act.BaseVmAct
import com.weltero.common.R
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.util.GetJsonDataUtil
import com.weltero.common.util.JsonBean
import com.weltero.common.weight.AreaSelectDialog
import com.weltero.network.model.AddressBean
import com.weltero.network.model.RespBody
import com.weltero.shopping.databinding.ActAddAddressBinding
import com.weltero.shopping.vm.AddressVm
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * The view model type is passed to BaseVmAct, which provides mViewModel and mainScope.
 */
class AddAddressAct : BaseVmAct<AddressVm>() {
    /**
     * Lazy, so the first access (setLayout returning binding.root) inflates the layout exactly
     * once.
     */
    val binding: ActAddAddressBinding by lazy {
        ActAddAddressBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Only initInfo sets this, so it is true only when an existing address was passed in.
     */
    private var isUpdate = false

    /**
     * The lists share indices: options2Items[i] holds the cities of province options1Items[i], and
     * options3Items[i][c] holds the areas of city c in that province.
     */
    private val options1Items = ArrayList<String>()
    private val options2Items = ArrayList<ArrayList<String>>()
    private val options3Items = ArrayList<ArrayList<ArrayList<String>>>()
    private var areaSelectDialog: AreaSelectDialog? = null

    /**
     * Message codes that mHandler switches on.
     */
    private val MSG_LOAD_DATA = 0x0001
    private val MSG_LOAD_SUCCESS = 0x0002
    private val MSG_LOAD_FAILED = 0x0003

    /**
     * The open_ values feed the area text shown on screen, while provincey, city and open_area are
     * what get sent to the view model.
     */
    private var open_province = ""
    private var open_city = ""
    private var open_area = ""

    private var provincey = ""
    private var city = ""
    private var district = ""
    private var addressId = ""

    override fun setLayout(): RelativeLayout = binding.root

    override fun initData() {
        super.initData()
        // Loading starts by posting a message rather than parsing here, so the parse runs from the
        // handler.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // intent.extras is dereferenced with !!, so the screen must be started with an extras
        // bundle even when adding.
        if (intent.extras!!.getSerializable("bean") != null) {
            binding.title.mTvTitle.text = "修改收货地址"
            val serializable = intent.extras!!.getSerializable("bean")

            initInfo((serializable as AddressBean?)!!)
        } else {
            binding.title.mTvTitle.text = "添加收货地址"
        }


        setonClick()


    }

    private fun initInfo(addressBean: AddressBean) {
        isUpdate = true
        addressId = addressBean.addrId
        provincey = addressBean.province
        city = addressBean.city
        open_area= addressBean.area

        binding.etTakeOverUser.setText(addressBean.receiver)
        binding.etTakeOverPhone.setText(addressBean.mobile)
        // The parts are joined with no separator here, unlike the space-separated text the dialog
        // callback writes.
        binding.tvArea.setText(provincey + city + open_area)
        binding.etAddressDetail.setText(addressBean.addr)
        // A commonAddr of "1" means this is the default address and ticks the checkbox.
        binding.cbSetDefault.isChecked = addressBean.commonAddr == "1"
    }

    //点击事件
    private fun setonClick() {

        binding.tvArea.setOnClickListener {
            showDistDialog()
        }
        binding.saveAddress.setOnClickListener {


            // Fields are checked in order: the first empty one shows its toast and nothing is
            // sent.
            if (binding.etTakeOverUser.text.isEmpty()) {
                CommonToastUtils.showToast("请输入收货人");
            } else if (binding.etTakeOverPhone.text.isEmpty()) {
                CommonToastUtils.showToast("请输入手机号码");
            } else if (binding.tvArea.text.isEmpty()) {
                CommonToastUtils.showToast("请选择所在地区");
            } else if (binding.etAddressDetail.text.isEmpty()) {
                CommonToastUtils.showToast("请输入详细地址，如小区楼栋/乡村名称");
            } else {
                // For example, a ticked checkbox sends 1 and an unticked one sends 0.
                val setDefault = if (binding.cbSetDefault.isChecked) 1 else 0
                if(isUpdate)
                {
                    // CommonUtils.getMyUserId() is forced with !!, so a null user id throws before
                    // the request is made.
                    mViewModel.updateAddr(
                        addressId,CommonUtils.getMyUserId()!!,
                        binding.etTakeOverUser.text.toString(), provincey,
                        "",
                        city,
                        "",
                        open_area,
                        "",
                        binding.etAddressDetail.text.toString(),
                        binding.etTakeOverPhone.text.toString(),
                        setDefault
                    )
                    // Returning here means an edit never also calls addAddr below.
                    return@setOnClickListener
                }
                mViewModel.addAddr(
                    CommonUtils.getMyUserId()!!, binding.etTakeOverUser.text.toString(), provincey,
                    "",
                    city,
                    "",
                    open_area,
                    "",
                    binding.etAddressDetail.text.toString(),
                    binding.etTakeOverPhone.text.toString(),
                    setDefault
                )

            }


        }


    }

    override fun liveObserver() {
        // One observer serves both add and update. The response data is cast to String for the
        // success toast, then the screen finishes.
        mViewModel.addressData.observe(this) {
            CommonToastUtils.showSucceedToast(it.data as String)
            finish()
        }
    }

    /**
     * The handler is created without an explicit Looper, so it binds to the thread that constructs
     * the activity.
     */
    private val mHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> {
                    Log.e("Log", "Begin Parse Data")
                    // The parse is started through mainScope.
                    mainScope.launch {
                        initJsonData()
                    }
                }
                MSG_LOAD_SUCCESS -> {
                    Log.e("Log", "Parse Succeed")
                    // The dialog is built only if showDistDialog has not already built it.
                    if (areaSelectDialog == null) {
                        areaSelectDialog = AreaSelectDialog(
                            this@AddAddressAct,
                            R.layout.dialog_areaselect_layout,
                            "请选择地址",
                            intArrayOf(),
                            options1Items,
                            options2Items,
                            options3Items
                        )
                    }
                }
                MSG_LOAD_FAILED -> Log.e("Log", "Parse Failed")
                4 -> {
                    binding.tvArea.text = "$open_province $open_city $open_area"
                }
                else -> {
                }
            }
        }
    }


    /**
     * 展示地址选择框
     */
    fun showDistDialog() {
        // Opening before parsing finishes still builds a dialog from the lists as they are at that
        // moment.
        if (areaSelectDialog == null) {
            areaSelectDialog = AreaSelectDialog(
                this@AddAddressAct,
                R.layout.dialog_areaselect_layout,
                "请选择区域",
                intArrayOf(),
                options1Items,
                options2Items,
                options3Items
            )
        }
        areaSelectDialog?.apply {
            setOnClickListener { str: String ->
                val strs: Array<String> = str.split(",").toTypedArray()
                Log.e("Log", "str的长度=" + strs.size)
                open_province = strs[0]
                provincey = strs[0]
                open_city = strs[1]
                city = strs[1]
                open_area = strs[2]
                district = strs[2]
                binding.tvArea.text =
                    open_province + " " + open_city + " " + open_area
            }
            show()
        }
    }


    /**
     * 解析城市json文件
     */
    fun initJsonData() { // 解析数据
        // The raw JSON text of province.json is loaded, then parsed into one JsonBean per
        // province.
        val JsonData = GetJsonDataUtil().getJson(this, "province.json")
        val jsonBean = parseData(JsonData)
        for (i in jsonBean.indices) {
            options1Items.add(jsonBean[i].pickerViewText)
            val cityList = ArrayList<String>() //该省的城市列表（第二级）
            val province_AreaList: java.util.ArrayList<java.util.ArrayList<String>> =
                java.util.ArrayList<java.util.ArrayList<String>>() //该省的所有地区列表（第三级）
            for (c in jsonBean[i].cityList.indices) { //遍历该省份的所有城市
                val cityName = jsonBean[i].cityList[c].name
                cityList.add(cityName) //添加城市
                val city_AreaList =
                    ArrayList<String>() //该城市的所有地区列表
                //无地区数据时添加空字符串
                if (jsonBean[i].cityList[c].area == null
                    || jsonBean[i].cityList[c].area!!.isEmpty()
                ) {
                    city_AreaList.add("")
                } else {
                    city_AreaList.addAll(jsonBean[i].cityList[c].area!!)
                }
                province_AreaList.add(city_AreaList) //添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList)
            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList)
            // This is sent once for each province, but the handler only builds the dialog while it
            // is still null.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
        }
    }

    /**
     * Each array element is parsed into a JsonBean through Gson. On any exception, the error is
     * logged, MSG_LOAD_FAILED is posted and the items parsed so far are returned, which may be an
     * empty list.
     */
    fun parseData(result: String): ArrayList<JsonBean> { //Gson 解析
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity: JsonBean = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
        }
        return detail
    }


}
