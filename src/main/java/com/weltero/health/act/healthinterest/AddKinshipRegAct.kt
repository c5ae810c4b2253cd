/*
 * Lets the user add a new relative registration or edit an existing one, then submits it through
 * RightsAndinterestsVm. Launch extras decide the mode: isUpdate with a serialized
 * KinshipRegListBean prefills the form; otherwise the relation comes from the "kinship" extra and
 * the agreement checkbox must be ticked. A bundled province.json is parsed inside mainScope into
 * three parallel lists that feed AreaSelectDialog, and the dialog's pick fills the province, city
 * and district values sent on save. The checkbox becomes selected only after both the service
 * agreement and privacy policy pages return RESULT_OK, and onActivityResult opens whichever page
 * is still unread. A successful add or update closes the screen and posts KinshipRefreshEvent.
 */
package com.weltero.health.act.healthinterest

import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.tamsiree.rxkit.RxKeyboardTool
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.common.MyLinkedMovementMethod
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.KinshipRefreshEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.GetJsonDataUtil
import com.weltero.common.util.JsonBean
import com.weltero.common.weight.AreaSelectDialog
import com.weltero.health.R
import com.weltero.health.databinding.ActAddKinshipRegBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.network.model.EatTypeBean
import com.weltero.network.model.KinshipRegListBean
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray

/**
 * Relies on the base class's mViewModel, bundle and mainScope; setLayout hands the binding's
 * RelativeLayout root to the base class.
 */
class AddKinshipRegAct : BaseVmAct<RightsAndinterestsVm>() {

    /**
     * Inflated on first access, which setLayout triggers; every view reference below goes through
     * this binding.
     */
    val binding by lazy {
        ActAddKinshipRegBinding.inflate(layoutInflater)
    }
    override fun setLayout(): RelativeLayout {
        return binding.root
    }
    /**
     * Request codes for the two RichTextAct pages; onActivityResult tells the results apart by
     * these values.
     */
    private val USER_AGREEMENT = 10000
    private val PRIVACY = 10001
    /**
     * Each flag is set only when its page returns RESULT_OK and is never reset, so once both are
     * true, later taps on the checkbox just toggle it.
     */
    private var isAgreement = false
    private var isPrivacy = false
    private var isUpdate = false
    private var kinshipBean: KinshipRegListBean? = null

    /**
     * Parallel picker data built by initJsonData: options2Items[i] lists the cities of province i,
     * and options3Items[i][c] lists the districts of city c in that province.
     */
    private val options1Items: ArrayList<String> = ArrayList()
    private val options2Items: ArrayList<ArrayList<String>> = ArrayList()
    private val options3Items: ArrayList<ArrayList<ArrayList<String>>> = ArrayList()
    private val MSG_LOAD_DATA = 0x0001
    private val MSG_LOAD_SUCCESS = 0x0002
    private val MSG_LOAD_FAILED = 0x0003
    /**
     * The open_* fields feed the area label, while provincey, city and district are the values
     * sent on save; the area dialog sets both groups together, but edit mode fills only the second
     * group from the bean.
     */
    private var open_province: String = ""
    private var open_city: String = ""
    private var open_area: String = ""
    private var provincey = ""
    private var city = ""
    private var district = ""
    private var mKinship = "" //亲友默认关系

    override fun initData() {
        super.initData()

        // If the extra is absent, toString on null yields the text "null", which add mode then
        // shows as the relation.
        mKinship = intent.getStringExtra("kinship").toString()
        isUpdate = intent.getBooleanExtra("isUpdate", false)
        if (intent.hasExtra("kinshipBean"))
            // The cast assumes that the extra holds a KinshipRegListBean.
            kinshipBean = intent.getSerializableExtra("kinshipBean") as KinshipRegListBean
        // Area parsing starts only after the extras are read; the dialog has no regions to show
        // until the lists are filled.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        addListener()
        setPrv()
        initInfo()
        addGuanXi()
    }

    /**
     * The title is first set to the edit text and is replaced in add mode. In edit mode a null
     * bean leaves the form blank. The checkbox is hidden there because the save check skips it
     * when isUpdate is true.
     */
    private fun initInfo() {
        binding.title.mTvTitle.text = "编辑信息"
        if (isUpdate) {
            if (kinshipBean != null) {
                binding.tvRelationship.text = kinshipBean!!.relation
                binding.etName.setText(kinshipBean!!.realName)
                binding.etPhone.setText(kinshipBean!!.phone)
                binding.etIdCard.setText(kinshipBean!!.idCard)
                binding.tvArea.text = kinshipBean!!.province + " " + kinshipBean!!.city + " " + kinshipBean!!.district
                binding.etAddressDetail.setText(kinshipBean!!.area)
                // Null address parts become empty strings so that the update call never receives
                // null, although the label above joins the raw values.
                provincey = kinshipBean!!.province ?: ""
                city = kinshipBean!!.city ?: ""
                district = kinshipBean!!.district ?: ""
            }
            binding.cbPrivate.visibility = View.GONE
        } else {
            binding.title.mTvTitle.text = "新增亲情注册"
            binding.tvRelationship.text = mKinship
            binding.cbPrivate.visibility = View.VISIBLE
        }
    }

    private val eatTypeData: MutableList<EatTypeBean> = mutableListOf()
    /**
     * Clearing first keeps the list at exactly three entries if this runs again; the second
     * argument of each EatTypeBean is a code from "0" to "2".
     */
    private fun addGuanXi() {
        eatTypeData.clear()
        eatTypeData.add(EatTypeBean( "子女", "0"))
        eatTypeData.add(EatTypeBean("配偶", "1"))
        eatTypeData.add(EatTypeBean( "父母", "2"))
    }

    private fun addListener() {
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.tvArea.setOnClickListener {
            //地址
            showDistDialog()
        }
        binding.tvRelationship.setOnClickListener{
            //关系
            eatTypeSelect.setWheelViewData(eatTypeData.toMutableList(),mKinship)
            eatTypeSelect.show()

        }
        // The checks run in a fixed order and report only the first empty field. Fields are tested
        // for emptiness only, not format. In add mode the checkbox must also be selected.
        binding.tvSave.setOnClickListener{
            RxKeyboardTool.hideSoftInput(this)
            if(binding.etName.text.isEmpty()){
                CommonToastUtils.showToast("请输入姓名")
            }else if(binding.tvRelationship.text.isEmpty()){
                CommonToastUtils.showToast("请选择关系")
            }else if(binding.etPhone.text.isEmpty()){
                CommonToastUtils.showToast("请输入手机号码")
            }else if(binding.etIdCard.text.isEmpty()){
                CommonToastUtils.showToast("请输入身份证号")
            }else if(binding.tvArea.text.isEmpty()){
                CommonToastUtils.showToast("请选择所在地区")
            }else if(binding.etAddressDetail.text.isEmpty()){
                CommonToastUtils.showToast("请输入详细地址")
            }else if(!isUpdate && !binding.cbPrivate.isSelected) {
                CommonToastUtils.showToast("请阅读服务协议和隐私政策")
            }else{
                if(isUpdate){
                    // In edit mode a null kinshipBean skips the run block, so nothing is sent. The
                    // qualified city and district references pick the activity fields over the
                    // bean's own properties of the same names inside run.
                    kinshipBean?.run {
                        mViewModel.updateAffection(id,binding.etName.text.toString(),binding.etPhone.text.toString(),binding.etIdCard.text.toString(),binding.tvRelationship.text.toString(),provincey,this@AddKinshipRegAct.city,this@AddKinshipRegAct.district,binding.etAddressDetail.text.toString())
                    }
                }else{
                    // The address parts come from the area dialog; the tvArea check above ensures
                    // one was picked before this call in add mode.
                    mViewModel.addAffection(binding.etName.text.toString(),binding.etPhone.text.toString(),binding.etIdCard.text.toString(),binding.tvRelationship.text.toString(),provincey,city,district,binding.etAddressDetail.text.toString())
                }
            }

        }
        // Each tap opens the first unread page and returns. Only when both flags are set does a
        // tap flip the selection, so the box can also be unticked again.
        binding.cbPrivate.setOnClickListener {
            if (!isAgreement) {
                CommonToastUtils.showToast(R.string.please_agree_user)
                bundle.clear()
                bundle.putString("title", "服务协议")
                bundle.putInt("type", 19)

                RouteManager.goActRequest(
                    "/base/com/weltero/base/act/RichTextAct",
                    this,
                    USER_AGREEMENT, bundle
                )
                return@setOnClickListener
            }
            if (!isPrivacy) {
                CommonToastUtils.showToast(R.string.please_agree_prv)
                bundle.clear()
                bundle.putString("title", "隐私政策")
                bundle.putInt("type", 18)
                RouteManager.goActRequest(
                    "/base/com/weltero/base/act/RichTextAct",
                    this,
                    PRIVACY, bundle
                )
                return@setOnClickListener
            }
            binding.cbPrivate.isSelected = !binding.cbPrivate.isSelected
        }

    }

    override fun liveObserver() {
        // Both observers show a toast, close the screen, and post KinshipRefreshEvent so that
        // subscribers can reload.
        mViewModel.addAffectionLiveData.observe(this){
            CommonToastUtils.showSucceedToast("添加成功")
            finish()
            EventBus.getDefault().post(KinshipRefreshEvent())
        }
        mViewModel.updateAffectionLiveData.observe(this){
            CommonToastUtils.showToast("修改成功")
            finish()
            EventBus.getDefault().post(KinshipRefreshEvent())
        }
    }


    private var areaSelectDialog: AreaSelectDialog? = null
    /**
     * Builds the dialog here if the handler has not already done so, passing the same list objects
     * that initJsonData fills. The pick listener is set again on every call.
     */
    private fun showDistDialog() {
        if (areaSelectDialog == null) {
            areaSelectDialog = AreaSelectDialog(
                this,
                com.weltero.common.R.layout.dialog_areaselect_layout,
                "请选择区域",
                intArrayOf(),
                options1Items,
                options2Items,
                options3Items
            )
        }
        if (areaSelectDialog != null) {
            areaSelectDialog!!.setOnClickListener { str ->
                val strs = str.split(",".toRegex()).toTypedArray()
                Log.e("Log", "str的长度=" + strs.size)
                open_province = strs[0]
                provincey = strs[0]
                open_city = strs[1]
                city = strs[1]
                open_area = strs[2]
                district = strs[2]
                binding.tvArea.text = "$open_province $open_city $open_area"
            }
            areaSelectDialog!!.show()
        }
    }

    /**
     * Turns the checkbox text into two links. The string has 20 characters: indices 7 to 12 hold
     * the first bracketed title and 14 to 19 the second. The spans 7..13 and 14..length (end
     * exclusive) therefore cover exactly those titles, and 和 at index 13 stays plain.
     */
    private fun setPrv() {
        val txtCol = ContextCompat.getColor(this, R.color.col_009)
        // A link movement method is needed for the ClickableSpans to receive taps.
        binding.cbPrivate.movementMethod = MyLinkedMovementMethod().instance_2
        val string = "我已阅读并遵守《服务协议》和《隐私协议》"
        val sp = SpannableString(string)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                bundle.clear()
                bundle.putString("title", "服务协议")
                bundle.putInt("type", 19)
                RouteManager.goActRequest(
                    "/base/com/weltero/base/act/RichTextAct",
                    this@AddKinshipRegAct,
                    USER_AGREEMENT, bundle
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = txtCol//设置超链接文字颜色
                ds.isUnderlineText = false //设置下划线
            }
        }
        sp.setSpan(clickableSpan, 7, 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE) //服务协议点击事件
        //点击文字事件！！！！
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                bundle.clear()
                bundle.putString("title", "隐私政策")
                bundle.putInt("type", 18)
                RouteManager.goActRequest(
                    "/base/com/weltero/base/act/RichTextAct",
                    this@AddKinshipRegAct,
                    PRIVACY, bundle
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = txtCol //设置超链接文字颜色
                ds.isUnderlineText = false //设置下划线
                ds.clearShadowLayer()
            }
        }
        sp.setSpan(
            clickableSpan2,
            14,
            sp.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        ) //隐私协议点击事件
        binding.cbPrivate.text = sp
        // A transparent highlight hides the tap background behind the links.
        binding.cbPrivate.highlightColor = Color.TRANSPARENT
    }
    /**
     * A RESULT_OK from one page marks that page read and opens the other one if it is still
     * unread. A user who starts at either page therefore passes through both before the checkbox
     * is selected. Any other result code changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == USER_AGREEMENT) {
                isAgreement = true
                if (!isPrivacy) {
                    bundle.clear()
                    bundle.putString("title", "隐私政策")
                    bundle.putInt("type", 18)

                    RouteManager.goActRequest(
                        "/base/com/weltero/base/act/RichTextAct",
                        this,
                        PRIVACY, bundle
                    )
                }

                if (isAgreement && isPrivacy)
                    binding.cbPrivate.isSelected = true
            } else if (requestCode == PRIVACY) {
                isPrivacy = true
                if (!isAgreement) {
                    bundle.clear()
                    bundle.putString("title", "服务协议")
                    bundle.putInt("type", 19)

                    RouteManager.goActRequest(
                        "/base/com/weltero/base/act/RichTextAct",
                        this,
                        USER_AGREEMENT, bundle
                    )
                }

                if (isAgreement && isPrivacy)
                    binding.cbPrivate.isSelected = true
            }
        }
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds the
     * activity, here the main thread.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> {
                    Log.e("Log", "Begin Parse Data")
                    // Parsing runs as a coroutine in the base class's mainScope, and the lists are
                    // filled from there.
                    mainScope.launch {
                        initJsonData()
                    }
                }
                MSG_LOAD_SUCCESS -> {
                    Log.e("Log", "Parse Succeed")
                    // The dialog is created only if showDistDialog has not built one yet; later
                    // success messages find it non-null and do nothing.
                    if (areaSelectDialog == null) {
                        areaSelectDialog = AreaSelectDialog(
                            this@AddKinshipRegAct,
                            com.weltero.common.R.layout.dialog_areaselect_layout,
                            "请选择地址",
                            intArrayOf(),
                            options1Items,
                            options2Items,
                            options3Items
                        )
                    }

                }
                MSG_LOAD_FAILED -> Log.e("Log", "Parse Failed")
                // A message whose what is 4 redraws the area label from the open_* fields.
                4 -> binding.tvArea.text = "$open_province $open_city $open_area"
            }
        }
    }

    /**
     * Reads province.json through GetJsonDataUtil and appends to the three lists without clearing
     * them. MSG_LOAD_SUCCESS is posted after each province is appended, not once at the end.
     */
    fun initJsonData() {
        val JsonData: String = GetJsonDataUtil().getJson(this, "province.json")
        val jsonBean: ArrayList<JsonBean> = parseData(JsonData)
        for (i in jsonBean.indices) {
            options1Items.add(jsonBean[i].pickerViewText)
            val CityList: ArrayList<String> = ArrayList()
            val Province_AreaList: ArrayList<ArrayList<String>> = ArrayList()
            for (c in jsonBean[i].cityList.indices) {
                CityList.add(jsonBean[i].cityList[c].name)
                val City_AreaList: ArrayList<String> = ArrayList()
                // A city with no areas gets a single empty entry, so every city keeps a district
                // list at the same index. For example, cities [X, Y] where Y has none give [[X's
                // areas], [""]].
                if (jsonBean[i].cityList[c].area == null || jsonBean[i].cityList[c].area.isEmpty()) City_AreaList.add(
                    ""
                ) else City_AreaList.addAll(jsonBean[i].cityList[c].area)
                Province_AreaList.add(City_AreaList)
            }
            options2Items.add(CityList)
            options3Items.add(Province_AreaList)
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
        }
    }

    /**
     * Builds each JsonBean with Gson from one array element. On any exception it posts
     * MSG_LOAD_FAILED and returns the beans parsed so far, possibly none, and initJsonData then
     * fills the lists from that partial result.
     */
    private fun parseData(result: String): java.util.ArrayList<JsonBean> { //Gson 解析
        val detail: java.util.ArrayList<JsonBean> = java.util.ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity: JsonBean = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
        }
        return detail
    }

    /**
     * Created on the first tap of the relation field. The selected value replaces the relation
     * text, and the callback's first argument is ignored.
     */
    private val eatTypeSelect:EatTypeDialog by lazy {
        EatTypeDialog(this,"选择关系") { _, value ->
            binding.tvRelationship.text = value
        }
    }


}
