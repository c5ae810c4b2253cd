/*
 * The screen collects a return shipment for an order: tracking number, courier, contact phone, a
 * description and up to nine photos. A tracking number change asks the view model to recognise the
 * courier, and typing in the company field filters the company list loaded at start into a
 * dropdown. The watchers, the dropdown click and the observers share isSelectCompany and comCode,
 * and submission only goes ahead once a courier came from the dropdown or from recognition. With
 * photos, submit uploads them first and the imageLive observer then sends refundGood with the
 * returned list. A result parsed as true posts ShopOrderDetailEvent and closes the screen.
 */
package com.weltero.shopping.act

import android.Manifest
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.permissionx.guolindev.PermissionX
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.bracelet.checkStorageConnectPermission
import com.weltero.common.event.ShopOrderDetailEvent
import com.weltero.common.picker.CustomPickerSelect
import com.weltero.common.picture.PictureUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.network.model.ExpressAutoBean
import com.weltero.network.model.ExpressCompanyBean
import com.weltero.shopping.R
import com.weltero.shopping.adapter.ShoppingPictureAdapter
import com.weltero.shopping.databinding.ActShoppingFillInTheLogisticsNumberBinding
import com.weltero.shopping.vm.ShoppingOrderVm
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ShoppingFillInTheLogisticsNumberAct :
    BaseVmAct<ShoppingOrderVm>() {

    /**
     * Reading binding here triggers its lazy inflation, so the root handed to the base class is
     * the same view tree every other member later touches.
     */
    override fun setLayout(): View {
        return binding.root
    }

    val binding: ActShoppingFillInTheLogisticsNumberBinding by lazy {
        ActShoppingFillInTheLogisticsNumberBinding.inflate(layoutInflater)
    }

    /**
     * Filled from the intent in initData and may become null if the extra is absent.
     */
    private var userId: String? = ""

    private var phone: String? = ""

    /**
     * Dereferenced with !! when refundGood is called, so callers must pass the "orderNumber"
     * extra.
     */
    private var orderNumber: String? = ""

    /**
     * Set when the add tile is tapped; picker callbacks add paths only while it is true, and the
     * result for request code 188 resets it to false.
     */
    var isCheck = false

    /**
     * Receives removed picture entries whose path contains "http".
     */
    private var delete = ArrayList<String>()

    /**
     * Mirrors the company field text; empty at start, which is also the filter sent with the first
     * expressPageList call.
     */
    private var inputLogisticsCompany = ""

    /**
     * True only after a dropdown pick or a recognised courier; any edit to the company field sets
     * it back to false, and submit refuses while it is false.
     */
    var isSelectCompany = false

    /**
     * Courier code passed to refundGood, taken from the picked record or the recognition result.
     */
    var comCode = ""

    /**
     * Full company list replaced by each expressCompanyData delivery; the company field filters
     * it.
     */
    var records = mutableListOf<ExpressCompanyBean.Record>()

    /**
     * Backing list of the dropdown adapter; cleared and refilled whenever the filter matches.
     */
    var companyNames: MutableList<String> = ArrayList()

    /**
     * Picker entries built from records; each delivery of company data appends to it.
     */
    private val strArray: MutableList<CustomPickerSelect.PickerViewData> = ArrayList()

    private val pickerSelect: CustomPickerSelect by lazy {
        CustomPickerSelect(this) { }
    }

    override fun initData() {
        super.initData()
        userId=intent.getStringExtra("userId")
        phone=intent.getStringExtra("phone")
        orderNumber=intent.getStringExtra("orderNumber")
        // The phone shown here is read back from tvPhone on submit, so editing it changes the
        // contact phone sent.
        binding.tvPhone.setText(phone)

    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "填写退货物流"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }


        binding.etTrackingNumber.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                }

                // Fires on every change, including clearing the field, so each keystroke triggers
                // a courier recognition request whose answer arrives through expressAutoData.
                override fun afterTextChanged(s: Editable?) {
                    mViewModel.expressAutoNumber(s.toString())
                }
            })

        // Loads the company list once at startup with an empty filter; the result lands in records
        // via the expressCompanyData observer.
        mViewModel.expressPageList(inputLogisticsCompany)

        binding.etLogisticsCompany.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // Clearing the flag before any change means programmatic setText also
                    // invalidates a previous selection.
                    isSelectCompany = false
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {


                }

                override fun afterTextChanged(s: Editable?) {
                    mainScope.launch {
                        inputLogisticsCompany = s.toString()
                        // contains is case-sensitive substring matching, e.g. "ex" keeps "Express
                        // A" but not "EX B"; an empty field matches every name, so all companies
                        // are offered.
                        val codes = records.filter { it.name.contains(inputLogisticsCompany) }
                        // With no match the previous adapter stays attached and no dropdown is
                        // shown.
                        if (codes.size > 0) {
                            companyNames.clear()
                            for (bean in codes) {
                                companyNames.add(bean.name)
                            }

                            binding.etLogisticsCompany.setAdapter(
                                ArrayAdapter(
                                    this@ShoppingFillInTheLogisticsNumberAct,
                                    android.R.layout.simple_dropdown_item_1line,
                                    companyNames,
                                )
                            )
                            binding.etLogisticsCompany.showDropDown()

                        }


                    }

                }
            })


        binding.etLogisticsCompany.setOnItemClickListener { parent, view, position, id ->
            isSelectCompany = true
            // Dropdown names come from records, so the exact-name lookup finds the clicked entry;
            // if two records share a name, the first one's code is used.
            comCode = records.first { it.name == parent.getItemAtPosition(position) }.comCode


        }

        binding.etDescribe.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                val s = p0.toString()
                if (TextUtils.isEmpty(s)) {
                    // The counter shows the current length against 200, e.g. 57 characters gives
                    // "57/200".
                    binding.tvDescribeNumber.text = "0/200"
                } else {
                    binding.tvDescribeNumber.text = "${s.length}/200"

                }
            }
        })

        // Four pictures per row.
        binding.rvPictureList.layoutManager = GridLayoutManager(this, 4)
        binding.rvPictureList.adapter = mAdapter


        // Adapter data holds image paths plus one empty string acting as the add tile.
        mAdapter.addChildClickViewIds(
            R.id.ivImage,
            R.id.ivDelete
        )
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivImage -> {
                    // The size includes the add tile, so 9 photos plus the tile gives 10 and shows
                    // the limit toast.
                    if (adapter.data.size < 10) {
                        isCheck = true
                        val comment = adapter.getItem(position) as String
                        // Only the empty add tile opens the picker; tapping an existing photo does
                        // nothing here.
                        if (TextUtils.isEmpty(comment)) {

                            // Remaining slots exclude the tile, e.g. 3 photos plus the tile gives
                            // size 4 and 9 - 3 = 6.
                            val remindNumber = 9 - (mAdapter.data.size - 1);
                            // 打开相册
                            if (checkStorageConnectPermission(this)) {
                                PictureUtils.open(
                                    this,
                                    PictureUtils.Config(
                                        SelectMimeType.ofImage(),
                                        remindNumber,
                                        isCompress = true,
                                        isCrop = true,
                                    )

                                ) {
                                    if (it.isNotEmpty()) {
                                        for (media in it) {
                                            val path = media.availablePath
                                            if (isCheck) {
                                                // Each path is inserted at index 0, so the tile
                                                // stays last and a batch ends up in reverse
                                                // selection order.
                                                mAdapter.addData(0, path)
                                                mAdapter.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                }
                            } else {
                                FactorySettingDialog(
                                    this,
                                    "选择图片需要访问图片、存储、相机权限。"
                                ) {
                                    // Camera is always requested; the storage or media permissions
                                    // added depend on the API level.
                                    val permissionList = mutableListOf(
                                        Manifest.permission.CAMERA
                                    )
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                                        //允许APP读取用户选择的照片
                                        permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
                                        permissionList.add(Manifest.permission.READ_MEDIA_VIDEO)
                                        permissionList.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
                                        permissionList.add(Manifest.permission.READ_MEDIA_VIDEO)
                                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                                    } else {
                                        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    }
                                    PermissionX.init(this).permissions(permissionList)
                                        .request { allGranted, grantedList, _ ->
                                            if (allGranted || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                                                    && grantedList.containsAll(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)))) {
                                                PictureUtils.open(
                                                    this,
                                                    PictureUtils.Config(
                                                        SelectMimeType.ofImage(),
                                                        remindNumber,
                                                        isCompress = true,
                                                        isCrop = true,
                                                    )
                                                ) {
                                                    if (it.isNotEmpty()) {
                                                        for (media in it) {
                                                            val path = media.availablePath
                                                            if (isCheck) {
                                                                mAdapter.addData(0, path)
                                                                mAdapter.notifyDataSetChanged()
                                                            }
                                                        }
                                                    }
                                                }

                                            } else {
                                                CommonToastUtils.showToast("您拒绝了权限")
                                            }
                                        }

                                }.show()
                            }


                        }
                    } else {
                        CommonToastUtils.showToast("最多上传9张图片")
                    }
                }
                R.id.ivDelete -> {
                    val data = adapter.data[position] as String
                    // Entries containing "http" are recorded before removal; local paths are just
                    // dropped.
                    if (data.contains("http")) {
                        delete.add(data)
                    }
                    adapter.removeAt(position)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        mAdapter.addData("")

        binding.tvSubmit.setOnClickListener {
            // Rebuilt on every tap so only current non-empty entries are sent, leaving out the add
            // tile.
            result.clear()
            for (str in mAdapter.data) {
                if (!TextUtils.isEmpty(str)) {
                    result.add(str)
                }
            }

            // Checks run in order and only the first failure is reported; a typed company name
            // that was never picked or recognised is rejected by the last check.
            if(TextUtils.isEmpty(binding.etTrackingNumber.text)){
                CommonToastUtils.showToast("请输入物流单号")
                return@setOnClickListener
            }else if(TextUtils.isEmpty(binding.etLogisticsCompany.text)){
                CommonToastUtils.showToast("请输入物流公司")
                return@setOnClickListener
            }else if(TextUtils.isEmpty(binding.tvPhone.text)){
                CommonToastUtils.showToast("请输入联系电话")
                return@setOnClickListener
            }else if(!isSelectCompany){
                CommonToastUtils.showToast("请输入真实存在的物流公司")
                return@setOnClickListener
            }else{
                // Without photos refundGood is called directly with an empty list; otherwise the
                // upload result continues the submission in liveObserver.
                if (result.isEmpty()) {
                    mViewModel.refundGood(orderNumber!!,binding.etTrackingNumber.text.toString(),comCode,binding.etDescribe.text.toString(),binding.tvPhone.text.toString(),ArrayList())
                } else {
                    mViewModel.uploadImagesFile(result)
                }
            }
        }

    }

    var result: MutableList<String> = ArrayList()

    val mAdapter: ShoppingPictureAdapter by lazy {
        ShoppingPictureAdapter()
    }

    override fun liveObserver() {

        mViewModel.imageLive.observe(this) {
            val data: List<String> = it.data

            // Form fields are read again when the upload finishes, so edits made during the upload
            // are what gets sent.
            mViewModel.refundGood(orderNumber!!,binding.etTrackingNumber.text.toString(),comCode,binding.etDescribe.text.toString(),binding.tvPhone.text.toString(),data)

        }



        mViewModel.expressAutoData.observe(this){
            val data=it.data as List<ExpressAutoBean>
            // An empty recognition result leaves the company field, comCode and the flag
            // unchanged; otherwise the first candidate wins.
            if(data.size>0){
                comCode=data[0].comCode
                binding.etLogisticsCompany.setText(data[0].name)
                // setText resets the flag through the text watcher, so mark it afterwards
                isSelectCompany=true


            }
        }

        mViewModel.expressCompanyData.observe(this){
            mainScope.launch {
                val data=it.data
                data.records?.let { companyRecords ->
                    records = companyRecords as MutableList<ExpressCompanyBean.Record>
                    companyNames.clear()
                    for (i in records.indices) {
                        companyNames.add(records[i].name)
                        strArray.add(
                            CustomPickerSelect.PickerViewData(
                                records[i].name
                            )
                        )
                    }
                }
            }
        }

        mViewModel.refundGoodExpressInfoData.observe(this){
            val data=it.data
            // toBoolean yields true only for "true" ignoring case; any other value leaves the
            // screen open without a message.
            if(data.toBoolean()){
                CommonToastUtils.showToast("提交成功")
                // EventBus subscribers of ShopOrderDetailEvent are notified before the screen
                // closes.
                EventBus.getDefault().post(ShopOrderDetailEvent())
                finish()
            }

        }


    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            when (requestCode) {
                // Handles picker results for request code 188 delivered as an activity result
                // rather than through the PictureUtils callback.
                188 -> {

                    val selectList = PictureSelector.obtainSelectorList(data)
                    if (selectList.size > 0) {
                        if (selectList.isNotEmpty()) {
                            for (media in selectList) {
                                // Prefers the compressed file and falls back to the real path when
                                // compressPath is empty.
                                val path = media.compressPath.ifEmpty {
                                    media.realPath
                                }
                                if (isCheck) {
                                    mAdapter.addData(0, path)
                                    mAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                    // Reset after every result with this code, so later picker deliveries add
                    // nothing until the add tile is tapped again.
                    isCheck = false
                }
            }

        }
    }

}
