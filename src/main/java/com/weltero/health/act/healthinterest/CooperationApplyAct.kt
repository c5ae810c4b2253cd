/*
 * An aid-application form screen that collects the applicant's details, a relationship, a region
 * and up to eight PDF or image attachments, then submits them through RightsAndinterestsVm. On
 * start, a Handler message runs parsing of a bundled province asset into three parallel lists that
 * feed the region picker. Attachments arrive by two routes: a PDF picker whose result returns
 * through onActivityResult, and an image picker callback. Both routes append to fileListData,
 * which the adapter displays. On commit, the fields are checked in order. With no attachments the
 * form is submitted at once; otherwise the files are uploaded first, and the imageListLive
 * observer swaps in the returned URLs and then submits.
 */
package com.weltero.health.act.healthinterest

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.luck.picture.lib.config.SelectMimeType
import com.tamsiree.rxkit.RxKeyboardTool
import com.valtalia.file.util.FilePickerResult
import com.valtalia.file.util.FilePickerUtils
import com.valtalia.file.util.FileSelector
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermissionNew
import com.weltero.common.bracelet.getStorageOrCameraPermissionList
import com.weltero.common.bracelet.requestSomePermission
import com.weltero.common.picture.PictureUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.GetJsonDataUtil
import com.weltero.common.util.JsonBean
import com.weltero.common.weight.AreaSelectDialog
import com.weltero.health.R
import com.weltero.health.adapter.UploadingFileAdapter
import com.weltero.health.databinding.ActCooperationApplyBinding
import com.weltero.health.vm.RightsAndinterestsVm
import com.weltero.health.weight.FileSelectDialog
import com.weltero.network.model.EatTypeBean
import com.weltero.network.model.SelectFilesBean
import kotlinx.coroutines.launch
import org.json.JSONArray

class CooperationApplyAct : BaseVmAct<RightsAndinterestsVm>() {
    private val binding by lazy { ActCooperationApplyBinding.inflate(layoutInflater) }

    // Dialog
    private var areaSelectDialog: AreaSelectDialog? = null

    // 省/市/区/
    private val options1Items: ArrayList<String> = ArrayList()
    /**
     * Kept parallel to options1Items: entry i holds the city names of province i, and
     * options3Items[i][c] holds the area names of city c in that province. Only initJsonData fills
     * these lists.
     */
    private val options2Items: ArrayList<ArrayList<String>> = ArrayList()
    private val options3Items: ArrayList<ArrayList<ArrayList<String>>> = ArrayList()
    /**
     * Message codes that mHandler switches on. initData sends MSG_LOAD_DATA, initJsonData sends
     * MSG_LOAD_SUCCESS and parseData sends MSG_LOAD_FAILED.
     */
    private val MSG_LOAD_DATA = 0x0001
    private val MSG_LOAD_SUCCESS = 0x0002
    private val MSG_LOAD_FAILED = 0x0003
    /**
     * The open_* values are what tvArea shows, and provincey/city/district are what
     * cooperationApply receives. showDistDialog sets both sets together. They start empty, and the
     * commit checks never test them, so a form sent without a region pick carries empty strings.
     */
    private var open_province = ""
    private var open_city = ""
    private var open_area = ""
    private var provincey = ""
    private var city = ""
    private var district = ""


    private val eatTypeData: MutableList<EatTypeBean> = mutableListOf()
    /**
     * The callback ignores the index and writes only the chosen label into tvRelationship, which
     * both the commit check and the request read. Its options are pushed in from eatTypeData each
     * time it is clicked.
     */
    private val eatTypeSelect: EatTypeDialog by lazy {
        EatTypeDialog(
            this,
            "选择关系"
        ) { i, selectStr ->
            binding.tvRelationship.text = selectStr
        }
    }

    private val fileSelectDialog: FileSelectDialog by lazy {
        FileSelectDialog(this@CooperationApplyAct) { type ->
            when (type) {
                // Type 1 picks PDFs. On Android 11 and later without all-files access, it opens
                // that system settings page for this package instead of picking. onActivityResult
                // only acts on SELECT_FILE_CODE, so coming back from settings does not start the
                // picker; the user has to choose again.
                1 -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            intent.data =
                                Uri.parse("package:" + this@CooperationApplyAct.packageName)
                            startActivityForResult(intent, REQUEST_MANAGE_FILES_ACCESS)
                        } else {
                            selectFile()
                        }
                    } else {
                        selectFile()
                    }

                }

                // Type 2 picks images, with its own limit of five.
                2 -> {
                    selectPicture()
                }
            }
        }
    }

    private val mAdapter by lazy { UploadingFileAdapter() }

    /**
     * Shared list of attachments shown by mAdapter. Entries built in onActivityResult have isFile
     * set to true and count as PDFs; the picture path adds entries with the three-argument
     * constructor. filesPath starts as a local path and is replaced by an uploaded URL before
     * submission.
     */
    private val fileListData: MutableList<SelectFilesBean> = mutableListOf()

    internal val REQUEST_MANAGE_FILES_ACCESS = 11123
    private val SELECT_FILE_CODE = 11234

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        // Starts the province parse through the handler, so the region lists fill in after the
        // screen is set up.
        mHandler.sendEmptyMessage(MSG_LOAD_DATA)
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "救助申请"
        addListener()
        addGuanXi()
        initAdapter()
    }

    private fun addListener() {
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.tvArea.setOnClickListener { showDistDialog() }
        binding.tvRelationship.setOnClickListener {
            eatTypeSelect.setWheelViewData(eatTypeData.toMutableList())
            eatTypeSelect.show()
        }
        // The first empty field in this order shows its toast and stops the commit. The area is
        // not part of the checks.
        binding.tvCommit.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this@CooperationApplyAct)
            if (binding.etName.text.isEmpty()) {
                CommonToastUtils.showToast("请输入姓名")
                return@setOnClickListener
            }
            if (binding.tvRelationship.text.isEmpty()) {
                CommonToastUtils.showToast("请选择关系")
                return@setOnClickListener
            }
            if (binding.etPhone.text.isEmpty()) {
                CommonToastUtils.showToast("请输入手机号码")
                return@setOnClickListener
            }
            if (binding.etIdCard.text.isEmpty()) {
                CommonToastUtils.showToast("请输入身份证号")
                return@setOnClickListener
            }
            if (binding.etCooperationReason.text.isEmpty()) {
                CommonToastUtils.showToast("请输入救助原因")
                return@setOnClickListener
            }
            if (binding.etThingHappened.text.isEmpty()) {
                CommonToastUtils.showToast("请输入事情经过")
                return@setOnClickListener
            }

            if (binding.etCooperationMoney.text.isEmpty()) {
                CommonToastUtils.showToast("请输入救助金额")
                return@setOnClickListener
            }
            // 先提交文件 再提交申请
            if (fileListData.size == 0) {
                mViewModel.cooperationApply(
                    binding.etName.text.toString(),
                    binding.etPhone.text.toString(),
                    binding.etIdCard.text.toString(),
                    binding.tvRelationship.text.toString(),
                    provincey,
                    city,
                    district,
                    binding.etThingHappened.text.toString(),
                    binding.etCooperationReason.text.toString(),
                    binding.etCooperationMoney.text.toString()
                )
                return@setOnClickListener
            }
            // Only the paths are uploaded here. The form itself is sent from the imageListLive
            // observer once the upload result arrives.
            mViewModel.uploadImagesFiles(fileListData.map { it.filesPath })
        }
        binding.etCooperationMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps at most two decimal places. Example: "12.345" has the dot at index 2 and
            // length 6; 6 - 2 = 4 > 3, so it becomes substring(0, 5) = "12.34". setText fires this
            // watcher again, but then 5 - 2 = 3 and it stops. setSelection puts the cursor back at
            // the end.
            override fun afterTextChanged(s: Editable?) {
                var str: String = s.toString()
                //如果包含小数点
                if (str.contains(".")) {
                    val index: Int = str.indexOf(".")
                    if (str.length - index > 3) {
                        str = str.substring(0, index + 3)
                        binding.etCooperationMoney.setText(str)
                        binding.etCooperationMoney.setSelection(binding.etCooperationMoney.length())
                    }
                }
            }

        })
        binding.flAddFile.setOnClickListener {
            // Total cap of eight entries. The per-kind caps of 3 PDFs and 5 images are enforced in
            // selectFile and selectPicture.
            if (fileListData.size < 8) {
                //  检查权限
                if (checkStorageConnectPermissionNew(this@CooperationApplyAct)) {
                    fileSelectDialog.show()
                    return@setOnClickListener
                }
                //  去申请权限
                FactorySettingDialog(this@CooperationApplyAct, "选择图片需要访问图片、存储、相机权限。") {
                    // Runs only after the explanation dialog's confirm. The chooser opens only if
                    // the permission request reports success; a refusal does nothing further.
                    requestSomePermission(
                        this@CooperationApplyAct,
                        getStorageOrCameraPermissionList()
                    ) {
                        if (it) {
                            fileSelectDialog.show()
                        }
                    }
                }.show()
                return@setOnClickListener
            }
            CommonToastUtils.showToast("已超过最大上传数量")
        }
    }

    override fun liveObserver() {
        // On success the screen closes, shows a toast and routes to the rights home screen.
        mViewModel.cooperationApplyLiveData.observe(this) {
            finish()
            CommonToastUtils.showSucceedToast("申请成功")
            RouteManager.goAct("/health/com/weltero/health/act/HealthRightsHomeAct")
        }
        mViewModel.imageListLive.observe(this) {
            val imageHttpList: List<String> = it.data
            if (imageHttpList.isNotEmpty()) {
                // Copies by position: the i-th returned URL replaces the path of fileListData[i],
                // so the URLs must come back in the same order as the uploaded paths. An empty
                // list leaves the local paths and still submits.
                for (i in imageHttpList.indices) {
                    fileListData[i].filesPath = imageHttpList[i]
                }
            }
            mViewModel.cooperationApply(
                binding.etName.text.toString(),
                binding.etPhone.text.toString(),
                binding.etIdCard.text.toString(),
                binding.tvRelationship.text.toString(),
                provincey,
                city,
                district,
                binding.etThingHappened.text.toString(),
                binding.etCooperationReason.text.toString(),
                binding.etCooperationMoney.text.toString(),
                fileListData
            )
        }
    }

    private fun addGuanXi() {
        eatTypeData.clear()
        // The codes "0" to "2" travel with the labels, but the dialog callback only uses the label
        // text.
        eatTypeData.add(EatTypeBean("子女", "0"))
        eatTypeData.add(EatTypeBean("配偶", "1"))
        eatTypeData.add(EatTypeBean("父母", "2"))
    }

    /**
     * Counts PDFs already chosen and passes the remaining quota to the picker. Example: one PDF
     * already added gives setMaxNum(2). The picker accepts only .PDF, each at most 3 MiB (3 * 1024
     * * 1024 bytes). Its result comes back to onActivityResult under SELECT_FILE_CODE.
     */
    internal fun selectFile() {
        val selectFile = fileListData.filter { it.isFile }
        if (selectFile.size >= 3) {
            CommonToastUtils.showToast("最多支持上传3份文件")
            return
        }
        val ALL: ArrayList<String> = ArrayList()
        ALL.add(".PDF")//添加支持的格式
        FileSelector.builder()
            .setFileType(ALL)
            .setMaxFileSizee(3 * 1024 * 1024L)//设置文件最大容量
            .setMaxImagSize(3 * 1024 * 1024L)//图片文件允许的最大容量
            .setMaxNum(3 - selectFile.size)//设置一次最多选择几个文件
            .bulid()
            .startActivity(this, SELECT_FILE_CODE, RESULT_OK)
    }

    /**
     * Same quota idea for images. Example: two images already added lets 5 - 2 = 3 more be picked.
     * If any picked image is over 3 MiB, the whole batch is dropped with a toast and nothing is
     * added.
     */
    internal fun selectPicture() {
        val selectFile = fileListData.filter { !it.isFile }
        if (selectFile.size >= 5) {
            CommonToastUtils.showToast("最多支持上传5张图片")
            return
        }
        PictureUtils.open(
            this@CooperationApplyAct,
            PictureUtils.Config(
                SelectMimeType.ofImage(),
                5 - selectFile.size,
                true,
                true,
                isCompress = true
            ), onGetResult = {
                if (it.isNotEmpty()) {
                    val isBigImage = it.filter { item -> item.size > (3 * 1024 * 1024L) }
                    if (isBigImage.isNotEmpty()) {
                        CommonToastUtils.showToast("图片大小不能超过3M！")
                        return@open
                    }
                    it.forEach { item ->
                        fileListData.add(
                            SelectFilesBean(
                                item.fileName,
                                item.size.toString(),
                                item.realPath
                            )
                        )
                    }
                    // The adapter is handed fileListData again after appending. Deletion in
                    // initAdapter removes the adapter's bean from fileListData, so both must refer
                    // to the same entries.
                    mAdapter.setNewInstance(fileListData)
                    mAdapter.notifyDataSetChanged()
                }

            })
    }

    private fun initAdapter() {
        binding.rvFileList.layoutManager = LinearLayoutManager(this)
        binding.rvFileList.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.flItemDelete)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.flItemDelete) {
                val bean = mAdapter.data[position]
                // notifyDataSetChanged is only called when the bean was really found and removed
                // from fileListData.
                if (fileListData.remove(bean)) {
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == SELECT_FILE_CODE) {
                // 文件选择
                val picturePath = data!!.getSerializableExtra("result") as FilePickerResult
                if (picturePath.fileList.size > 0) {
                    val fileList = picturePath.fileList
                    fileList.forEach {
                        val path = it.path //文件的路径
                        val fileName = it.name //文件名
                        val dataSize =
                            FilePickerUtils.getDataSize(it.length()).toString() //数据容量
                        fileListData.add(SelectFilesBean(fileName, dataSize, path, 0, true))
                    }
                    mAdapter.setNewInstance(fileListData)
                    mAdapter.notifyDataSetChanged()
                }

            }

        }
    }

    /**
     * Creates the dialog if the handler has not already done so; the first creator decides the
     * title. The click listener is set again on every open.
     */
    private fun showDistDialog() {
        if (areaSelectDialog == null) {
            areaSelectDialog = AreaSelectDialog(
                this, com.weltero.common.R.layout.dialog_areaselect_layout, "请选择区域",
                intArrayOf(),
                options1Items, options2Items, options3Items
            )
        }
        areaSelectDialog?.let {
            // The callback string is comma-separated, and trailing empty parts are cut by the
            // reverse, dropWhile, reverse steps. Example: "A,B," becomes ["A","B"], so district
            // falls back to "". str[1] requires at least two parts.
            it.setOnClickListener { provincecity ->
                val str = provincecity.split(",".toRegex()).reversed()
                    .dropWhile { it.isEmpty() }
                    .reversed()
                    .toTypedArray() //数组长度不固定
                Log.e("Log", "str的长度=" + str.size)
                open_province = str[0]
                provincey = str[0]
                open_city = str[1]
                city = str[1]
                open_area = str.getOrElse(2) { "" }
                district = str.getOrElse(2) { "" }
                binding.tvArea.text = "$open_province $open_city $open_area"
            }
            areaSelectDialog!!.show()
        }
    }

    /**
     * Created while the activity is built, so it handles messages on the main thread's looper.
     * MSG_LOAD_DATA runs initJsonData in mainScope.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_LOAD_DATA -> {
                    Log.e("Log", "Begin Parse Data")
                    mainScope.launch {
                        initJsonData()
                    }

                }

                MSG_LOAD_SUCCESS -> {
                    Log.e("Log", "Parse Succeed")
                    // Builds the picker once data is loaded. It is skipped if showDistDialog
                    // already created one.
                    if (areaSelectDialog == null) {
                        areaSelectDialog = AreaSelectDialog(
                            this@CooperationApplyAct,
                            com.weltero.common.R.layout.dialog_areaselect_layout, "请选择地址", intArrayOf(),
                            options1Items, options2Items, options3Items
                        )
                    }
                }

                MSG_LOAD_FAILED -> {
                    Log.e("Log", "Parse Failed")
                }


                4 -> {
                    binding.tvArea.text = "$open_province $open_city $open_area"
                }
            }
        }
    }

    /**
     * Reads province.json from assets and builds the three picker levels. A city with null or
     * empty areas gets a single "" entry, so every city keeps at least one third-level item and
     * the levels stay aligned.
     */
    internal fun initJsonData() {
        val jsonDataUtil = GetJsonDataUtil()
        val JsonData = jsonDataUtil.getJson(this, "province.json") //获取assets目录下的json文件数据
        val jsonBean = parseData(JsonData) //用Gson 转成实体
        //添加省份数据
        for (i in jsonBean.indices) { //遍历省份
            options1Items.add(jsonBean[i].pickerViewText)
            val cityList: ArrayList<String> = ArrayList() //该省的城市列表（第二级）
            val province_AreaList = ArrayList<ArrayList<String>>() //该省的所有地区列表（第三极）
            for (c in jsonBean[i].cityList.indices) { //遍历该省份的所有城市
                cityList.add(jsonBean[i].cityList[c].name)
                val city_AreaList: ArrayList<String> = ArrayList() //该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                val city_AreaList_temp = jsonBean[i].cityList[c].area
                if (city_AreaList_temp == null || city_AreaList_temp.isEmpty()) {
                    city_AreaList.add("")
                } else {
                    city_AreaList.addAll(city_AreaList_temp)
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
            // Sent once per province inside the loop. The first message creates the dialog, and
            // later ones find it already set. An empty parse result sends none.
            mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS)
        }
    }

    /**
     * Converts each array element to a JsonBean with Gson. If any parse error occurs, it posts
     * MSG_LOAD_FAILED and returns the entries parsed up to that point, which may be none.
     */
    private fun parseData(result: String): ArrayList<JsonBean> {//Gson 解析
        val detail = ArrayList<JsonBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            for (i in 0 until data.length()) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean::class.java)
                detail.add(entity)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED)
        }
        return detail
    }
}
