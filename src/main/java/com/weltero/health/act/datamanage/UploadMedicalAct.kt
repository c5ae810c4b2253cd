/*
 * Lets the user add a health record whose kind comes from the type extra: "6" for a physical exam,
 * "7" for medication use, and anything else (used as "9") for a hospital stay. Pictures go into
 * two grids, and PDFs go into a file list through a chooser dialog. Each PDF uploads as soon as it
 * is picked, but local pictures upload only on submit. Submit checks the fields for the type and
 * hands removed remote items to deleteData. It then either submits right away or uploads the
 * pictures and submits from the imageLive1 observer once their URLs return.
 */
package com.weltero.health.act.datamanage

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.permissionx.guolindev.PermissionX
import com.tamsiree.rxkit.RxKeyboardTool
import com.valtalia.file.util.FilePickerResult
import com.valtalia.file.util.FilePickerUtils
import com.valtalia.file.util.FileSelector
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.TimeSelect
import com.weltero.common.bracelet.checkStorageConnectPermission
import com.weltero.common.event.HealthDataChangeEvent
import com.weltero.common.picture.PictureUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.PictureAdapter
import com.weltero.health.adapter.SelectFileAdapter
import com.weltero.health.databinding.ActUploadMedicalBinding
import com.weltero.health.vm.DataManageVm
import com.weltero.health.weight.FileSelectDialog
import com.weltero.network.model.SelectFilesBean
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Both the class and its submit hooks (deleteData, uploadData, uploadHospitalDate) are open, so a
 * subclass can change what happens with the lists gathered on submit.
 */
open class UploadMedicalAct<V : DataManageVm> : BaseVmAct<DataManageVm>() {
    val binding by lazy {
        ActUploadMedicalBinding.inflate(layoutInflater)
    }
    override fun setLayout() = binding.root
    var userId: String? = null
    /**
     * Record kind. initView overwrites it from the intent, and the lazy date pickers, the file
     * delete handler, fileSelectDialog and the submit path all read it.
     */
    var type = "6"
    /**
     * Picture grid in rvRecyclerview1. Its list ends with an empty-string placeholder that opens a
     * picker when tapped, and new pictures are inserted in front of it, so data.size minus 1 is
     * the picture count.
     */
    val mAdapter by lazy {
        PictureAdapter()
    }
    /**
     * Picture grid in rvRecyclerview2, laid out the same way. It is filled only through
     * fileSelectDialog's camera option.
     */
    val mAdapter1 by lazy {
        PictureAdapter()
    }
    /**
     * Remote entries the user removed: http picture URLs from the first grid and, for type "6",
     * paths of listed files that already had a server id. Submit passes them to deleteData.
     */
    var delete = arrayListOf<String>()
    /**
     * Same as delete, but for the second grid and for type "7" files.
     */
    private var delete1 = arrayListOf<String>()
    var selectTime = ""
    /**
     * Records which grid started a picture pick. onActivityResult adds the returned paths to
     * mAdapter when isCheck is set, otherwise to mAdapter1 when isMedical is set, and then clears
     * both flags.
     */
    private var isCheck = false
    private var isMedical = false
    var format = "yyyy-MM-dd"
    private var selectedDate: Calendar = Calendar.getInstance()
    var firstSelectedDate: Calendar? = null
    private var startDate = Calendar.getInstance()
    private var mEndDate = Calendar.getInstance()
    /**
     * Local (non-http) paths from the first grid, rebuilt on each submit. It is a field because
     * the imageLive1 observer uses its size to split the returned URLs between the grids.
     */
    private var result = mutableListOf<String>()
    private var result1 = mutableListOf<String>()
    /**
     * Request codes that route results back into onActivityResult: the all-files-access settings
     * page and the PDF chooser.
     */
    val REQUEST_MANAGE_FILES_ACCESS = 10123
    private val SELECT_FILE_CODE = 10234
    /**
     * PDF entries whose upload reply has not arrived yet, oldest first. The pdfLiveData observer
     * takes one entry off the front per reply.
     */
    private val pdfUploading = mutableListOf<SelectFilesBean>()
    override fun initData() {
        super.initData()
        // userId is forwarded unchanged to every submit call.
        userId = intent.getStringExtra("userId")
    }
    /**
     * Picked PDF entries shown through selectFileAdapter and sent with the exam and medication
     * submits. selectFile refuses to add more once it holds 5.
     */
    val fileListData = mutableListOf<SelectFilesBean>()
    var openRemindTime = ""
    /**
     * Date picker for the exam date field tvTime.
     */
    val timSelect by lazy {
        TimeSelect(this) {
        }
    }
    /**
     * Lazy, so type is read on the first tap, after initView has set it. For type "7" it sets
     * startDate and endDate through Calendar.set(year, month, day), with months counting from 0,
     * giving January 1 of the previous year through December 31 of the next year.
     */
    private val timeMedicalStart by lazy {
        TimeSelect(this) {
        }.apply {
            if (type == "7") {
                setStartTime = true
                startDate[Calendar.getInstance()[Calendar.YEAR] - 1,0] = 1
                endDate[Calendar.getInstance()[Calendar.YEAR] + 1,11] = 31
            }
        }
    }
    /**
     * End-date picker shared by the medication and hospital forms. For type "7" it turns on
     * setStartTime and sets a much wider bound pair.
     */
    private val timeMedicalEnd by lazy {
        TimeSelect(this) {
        }.apply {
            if (type == "7") {
                setStartTime = true
                startDate[1970,1] = 31
                endDate[3050,11] = 31
            }
        }
    }
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        // A missing extra becomes the text "null". That shows the hospital title, skips both
        // layout branches below, and matches no case in the submit paths.
        type = "${intent.getStringExtra("type")}"
        binding.title.mTvTitle.text = when (type) {
            "6" -> "上传体检记录"
            "7" -> "上传用药记录"
            else -> "上传住院记录"
        }
        // Type "7" swaps the exam upload block for the medication fields. Type "9" hides the exam
        // header, shows the hospital block, and relabels the picture button as a report upload.
        if (type == "7") {
            binding.llTijianUpload.visibility = View.GONE
            binding.llMedicalLayout.visibility = View.VISIBLE
        } else if (type == "9") {
            binding.llTijianUploadHead.visibility = View.GONE
            binding.llHospitalLayout.root.visibility = View.VISIBLE
            binding.picUpload.text = "上传报告"
            binding.tvRed.visibility = View.VISIBLE
        }
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.tvTime.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            timSelect.selectTime(it, "yyyy-MM-dd")
        }
        binding.tvMedicalStartTime.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            timeMedicalStart.selectTime(it)
        }
        binding.tvMedicalEndTime.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            timeMedicalEnd.selectTime(it)
        }
        // The hospital form reuses the same start and end pickers as the medication form.
        binding.llHospitalLayout.tvStartTime.setOnClickListener {
            //开始时间时间
            RxKeyboardTool.hideSoftInput(this)
            timeMedicalStart.selectTime(it)
        }
        binding.llHospitalLayout.tvEndTime.setOnClickListener {
            //结束时间时间
            RxKeyboardTool.hideSoftInput(this)
            timeMedicalEnd.selectTime(it)
        }
        binding.rvRecyclerview1.layoutManager = GridLayoutManager(this, 4)
        binding.rvRecyclerview1.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.ivImage, R.id.ivDelete)
        /**
         * 图片子控件点击事件
         */
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivImage -> {
                    isCheck = true
                    val item = adapter.getItem(position) as String
                    // Only the empty placeholder opens a picker; tapping an existing picture does
                    // nothing here.
                    if (TextUtils.isEmpty(item)) {
                        // With permission already held, the flow continues at once. Otherwise an
                        // explanation dialog asks first, PermissionX then requests storage and
                        // camera, and only a full grant continues the same way.
                        if (checkStorageConnectPermission(this)) {
                            // Type "6" offers the PDF-or-camera chooser. Other types open the
                            // picture camera with a limit of 50 minus the pictures present: with
                            // only the placeholder, 50 - (1 - 1) = 50; with 3 pictures, 50 - 3 =
                            // 47.
                            if (type == "6") {
                                fileSelectDialog.show()
                            } else {
                                PictureUtils.openCamera(
                                    this, SelectMimeType.ofImage(), 50 - mAdapter.data.size
                                        .plus(-1)
                                )
                            }
                        } else {
                            FactorySettingDialog(
                                this@UploadMedicalAct,
                                "选择图片需要访问图片、存储、相机权限。"
                            ) {
                                PermissionX.init(this).permissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                                ).request { allGranted, grantedList, deniedList ->
                                    if (allGranted) {
                                        if (type == "6") {
                                            fileSelectDialog.show()
                                        } else {
                                            PictureUtils.openCamera(
                                                this,
                                                SelectMimeType.ofImage(),
                                                50 - mAdapter.data.size.plus(-1)
                                            )
                                        }
                                    } else {
                                        CommonToastUtils.showToast("您拒绝了权限")
                                    }
                                }
                            }.show()
                        }
                    }
                }

                // Only http entries are already on the server, so only they are remembered for
                // deletion. A local path is just dropped from the grid.
                R.id.ivDelete -> {
                    if (adapter.data[position].toString().contains("http")) {
                        delete.add(adapter.data[position].toString())
                    }
                    adapter.removeAt(position)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // The placeholder is added only after the grid and its listener are set up, so the grid
        // starts with one tappable empty cell.
        mAdapter.addData("")

        binding.rvRecyclerview2.layoutManager = GridLayoutManager(this, 4)
        binding.rvRecyclerview2.adapter = mAdapter1
        mAdapter1.addChildClickViewIds(R.id.ivImage, R.id.ivDelete)
        /**
         * 图片子控件点击事件
         */
        mAdapter1.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivImage -> {
                    // Clearing isCheck and setting isMedical sends the camera result from this
                    // grid to mAdapter1.
                    isCheck = false
                    isMedical = true
                    val item = adapter.getItem(position) as String
                    if (TextUtils.isEmpty(item)) {
                        if (checkStorageConnectPermission(this)) {
                            fileSelectDialog.show()
                        } else {
                            FactorySettingDialog(
                                this@UploadMedicalAct,
                                "选择图片需要访问图片、存储、相机权限。"
                            ) {
                                PermissionX.init(this).permissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                                ).request { allGranted, grantedList, deniedList ->
                                    if (allGranted) {
                                        fileSelectDialog.show()
                                    } else {
                                        CommonToastUtils.showToast("您拒绝了权限")
                                    }
                                }
                            }.show()
                        }
                    }
                }

                R.id.ivDelete -> {
                    if (adapter.data[position].toString().contains("http")) {
                        delete1.add(adapter.data[position].toString())
                    }
                    adapter.removeAt(position)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        mAdapter1.addData("")

        // Both PDF lists use the same adapter, so a picked file shows in each of them.
        binding.rvRecyclerViewPdf.layoutManager = LinearLayoutManager(this)
        binding.rvRecyclerViewPdf.adapter = selectFileAdapter
        binding.rvRecyclerViewPdf1.layoutManager = LinearLayoutManager(this)
        binding.rvRecyclerViewPdf1.adapter = selectFileAdapter
        selectFileAdapter.addChildClickViewIds(R.id.tvFileDelete)
        selectFileAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvFileDelete -> {
                    val item = adapter.getItem(position) as SelectFilesBean
                    // An id above 0 marks an entry that came from the server, so only such entries
                    // need a server-side delete. Only types "6" and "7" record them.
                    if (item.id > 0) {
                        if (type == "6") {
                            delete.add(item.filesPath)
                        } else if (type == "7") {
                            delete1.add(item.filesPath)
                        }
                    }
                    // The row is removed from fileListData and the adapter refreshed. Its pending
                    // delete stays recorded.
                    fileListData.remove(item)
                    selectFileAdapter.notifyDataSetChanged()
                }
            }
        }

        binding.mSubmit.setOnClickListener {
            // Clearing the lists first means a repeated tap does not collect the same paths twice.
            result.clear()
            result1.clear()
            val http = mutableListOf<String>()
            val http1 = mutableListOf<String>()

            val checkName = binding.etName.text.toString()
            // The suffix is always appended, so an unpicked date gives exactly " 00:00:00", which
            // the check below rejects.
            val checkTime = binding.tvTime.text.toString() + " 00:00:00"
            when (type) {
                "6" -> {
                    if (checkName.isEmpty()){
                        CommonToastUtils.showToast("请输入体检说明")
                        return@setOnClickListener
                    }
                    if (checkTime.isEmpty() || checkTime == " 00:00:00") {
                        CommonToastUtils.showToast("请选择体检时间")
                        return@setOnClickListener
                    }
                }
                "7" -> {
                    val etMedicalName = binding.etMedicalName.text.toString()
                    val tvMedicalStartTime = binding.tvMedicalStartTime.text.toString()
                    val tvMedicalEndTime = binding.tvMedicalEndTime.text.toString()

                    if (etMedicalName.isEmpty()){
                        CommonToastUtils.showToast("请输入药品名称")
                        return@setOnClickListener
                    }
                    if (tvMedicalStartTime.isEmpty() || tvMedicalStartTime == " 00:00:00") {
                        CommonToastUtils.showToast("请选择开始时间")
                        return@setOnClickListener
                    }
                    if (tvMedicalEndTime.isEmpty() ||tvMedicalEndTime == " 00:00:00") {
                        CommonToastUtils.showToast("请选择结束时间")
                        return@setOnClickListener
                    }
                    // Both dates are parsed as yyyy-MM-dd, and only an end strictly before the
                    // start is rejected, so start and end on the same day pass.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val startDate = dateFormat.parse(tvMedicalStartTime)
                    val endDate = dateFormat.parse(tvMedicalEndTime)
                    if (startDate != null && endDate != null && endDate.time < startDate.time) {
                        CommonToastUtils.showToast("结束时间不能早于开始时间")
                        return@setOnClickListener
                    }
                }
                "9" -> {
                    val tvStartTime = binding.llHospitalLayout.tvStartTime.text.toString()
                    val tvEndTime = binding.llHospitalLayout.tvEndTime.text.toString()
                    val etHospitalName = binding.llHospitalLayout.etHospitalName.text.toString()
                    val etHospitalInstruction = binding.llHospitalLayout.etHospitalInstruction.text.toString()
                    if (TextUtils.isEmpty(etHospitalName)) {
                        CommonToastUtils.showToast("请输入住院医院")
                        return@setOnClickListener
                    }
                    if (TextUtils.isEmpty(etHospitalInstruction)) {
                        CommonToastUtils.showToast("请输入住院说明")
                        return@setOnClickListener
                    }
                    if (tvStartTime.isEmpty() || tvStartTime == " 00:00:00") {
                        CommonToastUtils.showToast("请选择开始时间")
                        return@setOnClickListener
                    }
                    if (tvEndTime.isEmpty() ||tvEndTime == " 00:00:00") {
                        CommonToastUtils.showToast("请选择结束时间")
                        return@setOnClickListener
                    }
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                    val startDate = dateFormat.parse(tvStartTime)
                    val endDate = dateFormat.parse(tvEndTime)
                    if (startDate != null && endDate != null && endDate.time < startDate.time) {
                        CommonToastUtils.showToast("结束时间不能早于开始时间")
                        return@setOnClickListener
                    }
                }
            }

            // Empty placeholders are skipped. http entries are already remote; every other entry
            // is a local path that still needs uploading.
            mAdapter.data.forEach {
                if (!it.isNullOrEmpty()) {
                    if (it.contains("http")) {
                        http.add(it)
                    } else {
                        result.add(it)
                    }
                }
            }

            mAdapter1.data.forEach {
                if (!it.isNullOrEmpty()) {
                    if (it.contains("http")) {
                        http1.add(it)
                    } else {
                        result1.add(it)
                    }
                }
            }
            // At least one picture or file must exist across both grids and the PDF list before
            // anything is sent.
            if (result.size + result1.size + http.size + http1.size + selectFileAdapter.data.size == 0) {
                CommonToastUtils.showToast("请上传图片")
                return@setOnClickListener
            }

            // Only local paths are uploaded, with result first and then result1. The imageLive1
            // observer relies on this order when it splits the returned URLs.
            val all = mutableListOf<String>().apply {
                addAll(result)
                addAll(result1)
            }
            val allDel = mutableListOf<String>().apply {
                addAll(delete)
                addAll(delete1)
            }
            // Removed remote items are handed over before any upload starts.
            if (allDel.size > 0) {
                deleteData(allDel) //删除无用的数据
            }

            // With nothing local to upload, the record is submitted at once with empty URL lists.
            // The "7" call resolves to the two-list overload, and a type outside these three
            // submits nothing here.
            if (all.isEmpty()) {
                when(type) {
                    "6"-> uploadData(arrayListOf(), arrayListOf(), checkName, checkTime)
                    "7"-> uploadData(arrayListOf(), arrayListOf())
                    "9"->  uploadHospitalDate(arrayListOf(), arrayListOf())
                }
            } else {
                // Submission continues in the imageLive1 observer once the uploaded URLs come
                // back.
                mViewModel.uploadImagesFiles(all)
            }
        }
    }

    /**
     * Does nothing in this class. It receives every removed remote URL and file path on submit.
     */
    open fun deleteData(allDel: MutableList<String>) {

    }

    /**
     * Reads the hospital fields at call time, with the dates passed as shown text. fileListData is
     * not part of this call.
     */
    open fun uploadHospitalDate(
       list: MutableList<String>, listData: MutableList<String>
    ) {
        mViewModel.submitHospital(
            list,
            listData,
            binding.mZyDesc.text.toString(),
            binding.llHospitalLayout.etHospitalInstruction.text.toString(),
            binding.llHospitalLayout.tvStartTime.text.toString(),
            binding.llHospitalLayout.tvEndTime.text.toString(),
            binding.llHospitalLayout.etHospitalName.text.toString(),
            type, userId
        )
    }

    /**
     * Exam submit. list holds the uploaded first-grid URLs and listData the second-grid ones.
     * fileListData is passed as is, so each entry's path is remote once its upload has succeeded
     * and still local otherwise.
     */
    open fun uploadData(
        list: MutableList<String>, listData: MutableList<String>, checkName: String, checkTime: String,
        openRemindTime: String = this.openRemindTime
    ) {
        val org: String = binding.etOrg.text.toString()
        val explain: String = binding.mZyDesc.text.toString()

        mViewModel.submitMedical(
            list,
            listData,
            type,
            checkName,
            checkTime,
            org,
            explain,
            userId,
            fileListData
        )
    }

    /**
     * Medication submit, chosen whenever only the two lists are passed. It sends the drug name,
     * the start and end text and the description together with fileListData.
     */
    open fun uploadData(list: MutableList<String>, listData: MutableList<String>, openRemindTime: String = this.openRemindTime) {
        val drugNames = binding.etMedicalName.text.toString()
        val startTime = binding.tvMedicalStartTime.text.toString()
        val endTime = binding.tvMedicalEndTime.text.toString()
        val explain: String = binding.mZyDesc.text.toString()

        mViewModel.submitUseMedical(
            list,
            listData,
            explain,
            drugNames,
            startTime,
            endTime,
            type,
            userId,
            fileListData
        )
    }

    /**
     * The callback receives the chosen option: 1 picks a PDF, 2 opens the camera. The camera limit
     * is computed on each call from the grid matching the type and is 0 for any other type.
     */
    private val fileSelectDialog by lazy {
        FileSelectDialog(this) {
            val maxSize = when (type) {
                "6" -> 50 - mAdapter.data.size.plus(-1)
                "7" -> 50 - mAdapter1.data.size.plus(-1)
                else -> 0
            }
            when (it) {
                1 -> {
                    // From Android 11 on, PDF picking needs all-files access. Without it the user
                    // is sent to the system settings page, and selectFile runs again when the user
                    // comes back with access granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            val permissionIntent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                            permissionIntent.data = Uri.parse("package:" + packageName)
                            startActivityForResult(permissionIntent, REQUEST_MANAGE_FILES_ACCESS)
                        }
                        else {
                            selectFile()
                        }
                    } else {
                        selectFile()
                    }
                }

                2 -> {
                    PictureUtils.openCamera(this, SelectMimeType.ofImage(), maxSize) //相机
                }
            }
        }
    }

    /**
     * Below 5 files, this opens a single-pick chooser limited to .pdf in either case. The pick
     * returns under SELECT_FILE_CODE.
     */
    fun selectFile() {
        if (fileListData.size < 5) {
            val arrayList: ArrayList<String?> = arrayListOf(
                ".PDF",
                ".pdf",
            )
            val bulid: FileSelector = FileSelector.builder()
                .setFileType(arrayList)
                .setMaxNum(1)
                .bulid()
            bulid.startActivity(this, SELECT_FILE_CODE, -1)
        } else {
            CommonToastUtils.showToast("最多只能上传5个文件！")
        }
    }
    val selectFileAdapter by lazy {
        SelectFileAdapter(false)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This check sits before the resultCode test because a return from the settings page is
        // judged by asking whether access is now granted, not by its result code.
        if (requestCode == REQUEST_MANAGE_FILES_ACCESS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            && Environment.isExternalStorageManager()) {
            selectFile()
            return
        }
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {     //图片选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList.size > 0) {
                        for (media in selectList) {
                            // The compressed path is preferred when present; otherwise the
                            // available path is used.
                            val path =
                                if (media.compressPath.isNotEmpty()) media.compressPath else media.availablePath
                            if (isCheck) {
                                // Inserting at index 0 keeps the placeholder as the last item.
                                mAdapter.addData(0, path)
                                mAdapter.notifyDataSetChanged()
                            } else if (isMedical) {
                                mAdapter1.addData(0, path)
                                mAdapter1.notifyDataSetChanged()
                            }
                        }
                    }
                    // Both flags are cleared so the next pick has to set them again from its own
                    // grid.
                    isCheck = false
                    isMedical = false
                }

                // Reached only when the early branch above did not run, that is, before Android 11
                // or with access still missing.
                REQUEST_MANAGE_FILES_ACCESS -> {
                    selectFile()
                }

                SELECT_FILE_CODE -> {
                    val pickerResult: FilePickerResult =
                        data!!.getSerializableExtra("result") as FilePickerResult
                    // Only the first file is used, which matches the chooser's limit of one file.
                    if (pickerResult.fileList.size > 0) {
                        val name1 = (pickerResult.fileList[0] as File).name

                        // Duplicates are detected by file name alone, so two different files with
                        // the same name are also refused.
                        var isRepeat = false
                        if(fileListData.size > 0) {
                            fileListData.forEach {
                                if (name1 == it.filesName) {
                                    isRepeat = true
                                }
                            }
                        }
                        if (isRepeat) {
                            CommonToastUtils.showToast("请不要选择重复文件")
                            return
                        }
                        val fileDataSize: String =
                            FilePickerUtils.getDataSize((pickerResult.fileList[0] as File).length())
                                .toString()
                        val pathFile = (pickerResult.fileList[0] as File).path
                        val fileName = (pickerResult.fileList[0] as File).name
                        val fileBean = SelectFilesBean(fileName, fileDataSize, pathFile)
                        fileListData.add(fileBean)
                        pdfUploading.add(fileBean)
                        selectFileAdapter.setNewInstance(fileListData)
                        // The pdfLiveData observer matches replies to the picked entries in upload
                        // order.
                        selectFileAdapter.notifyDataSetChanged()
                        // The upload starts right away, with the local path. The entry stays in
                        // fileListData and pdfUploading until the reply arrives.
                        mViewModel.uploadPdfFiles(pathFile)
                    }
                }
            }
        }
    }

    override fun liveObserver() {
        //获取图片后回调
        mViewModel.imageLive1.observe(this) {
            val aliPictureBackBean = it.data

            val list = mutableListOf<String>()
            val listData = mutableListOf<String>()
            if (result.isNotEmpty()) {
                aliPictureBackBean!!.forEach { i ->
                    if (aliPictureBackBean.indexOf(i) < result.size) {
                        list.add(i)
                    } else {
                        listData.add(i)
                    }
                }
            } else if (result1.isNotEmpty()) {
                aliPictureBackBean!!.forEach { i ->
                    listData.add(i)
                }
            }


            // Type "6" reads the name and date from the views again here. Type "7" takes the
            // two-list overload, and every other type goes to the hospital submit.
            when (type) {
                "6" -> uploadData(list, listData, binding.etName.text.toString(), "${binding.tvTime.text} 00:00:00")
                "7" -> uploadData(list, listData)
                else -> uploadHospitalDate(list, listData)
            }
        }
        mViewModel.pdfLiveData.observe(this){
            // The entry is taken off the queue before the code is checked, so the queue stays
            // matched to later replies even when this one failed.
            val uploaded = if (pdfUploading.isNotEmpty()) pdfUploading.removeAt(0) else null
            // A code of 0 counts as success; anything else is a failed upload.
            if(it.code==0){
                // On success the local path of the oldest pending entry is replaced by the first
                // returned remote path.
                uploaded?.filesPath=it.data!![0]
            }else{
                CommonToastUtils.showToast("文件上传失败：${it.msg}")
                if (uploaded != null && fileListData.remove(uploaded)) {
                    selectFileAdapter.notifyDataSetChanged()
                }
            }
        }
        //上传信息
        mViewModel.addDataOb.observe(this) {
            // Both a new record and an edit end the same way: a HealthDataChangeEvent goes to
            // EventBus subscribers and the screen closes.
            EventBus.getDefault().post(HealthDataChangeEvent())
            finish()
        }
        //编辑成功
        mViewModel.editMedicalOb.observe(this) {
            EventBus.getDefault().post(HealthDataChangeEvent())
            finish()
        }
    }
}
