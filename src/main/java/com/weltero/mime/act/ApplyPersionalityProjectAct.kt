/*
 * Collects a user's profile and supporting files, then submits an application for a personalised
 * plan through ApplyPersonalProjectVm. At startup, initView wires the click handlers and calls
 * getAllInfo. The allData observer then fills in birthday, sex, height, weight and medical
 * history, and keeps the history ids, tumour, other and disease list in fields so they can be
 * handed to the medical-history screen and read back in onActivityResult. Files are gathered in
 * fileListData, which the adapter shows and which is capped at nine entries: images come from the
 * picture picker, and PDFs come from the file selector one at a time. On confirm the form is
 * validated; with no files it is submitted at once, otherwise the files are uploaded first and the
 * uploadData observer submits once their URLs arrive.
 */
package com.weltero.mime.act

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Environment
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.config.SelectMimeType
import com.permissionx.guolindev.PermissionX
import com.tamsiree.rxkit.RxKeyboardTool
import com.tencent.qcloud.tuikit.timcommon.util.ScreenUtil
import com.valtalia.file.util.FilePickerResult
import com.valtalia.file.util.FilePickerUtils
import com.valtalia.file.util.FileSelector
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.EatTypeDialog
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.TimeSelect
import com.weltero.common.TimeUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermission
import com.weltero.common.picture.PictureUtils
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.weight.FileSelectDialog
import com.weltero.mime.R
import com.weltero.mime.adapter.ImageAndFileAdapter
import com.weltero.mime.databinding.ActApplyPersionalityProjectBinding
import com.weltero.mime.vm.ApplyPersonalProjectVm
import com.weltero.network.model.EatTypeBean
import com.weltero.network.model.SelectFilesBean
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

class ApplyPersionalityProjectAct : BaseVmAct<ApplyPersonalProjectVm>() {

    val binding by lazy { ActApplyPersionalityProjectBinding.inflate(layoutInflater) }
    /**
     * other and tumour hold the free-text parts of the medical history; they start empty, are set
     * from allData or from the history screen's result, and are sent back to that screen so it can
     * show the current selection.
     */
    private var other = ""
    private var tumour = ""
    /**
     * JSON array text of the disease entries, each an object with name, type and time; it stays
     * "[]" until allData or the history screen replaces it.
     */
    private var diseaseList = "[]"
    private var userId = ""
    /**
     * -1 means no sex has been chosen yet, and confirm stops on it; otherwise it holds the value
     * from allData or the picker and is sent as a string on submit.
     */
    var sex = -1
    private var birthdayType = 1
    val adapter by lazy {
        ImageAndFileAdapter()
    }
    /**
     * Request code for the all-files-access settings screen; onActivityResult matches it to resume
     * the PDF pick.
     */
    val REQUEST_MANAGE_FILES_ACCESS = 10123
    private val SELECT_FILE_CODE = 10234
    /**
     * Files to upload, in the same order as the adapter's rows; both pickers stop at nine entries,
     * and delete removes the same position from both lists.
     */
    val fileListData = mutableListOf<SelectFilesBean>()
    private val timeSelect: TimeSelect by lazy {
        TimeSelect(this) {
        }.apply {
            setStartTime = true
            selectedDate.set(1970, 0, 1)
            startDate.set(1800, 1, 31)
            endDate.set(2050, 11, 31)
        }
    }
    /**
     * Picker entries whose second value, "1" or "2", is what eatTypeSelect's callback parses into
     * sex.
     */
    private val eatTypeData = arrayOf(
        EatTypeBean("男", "1"), EatTypeBean("女", "2")
    )
    private val eatTypeSelect: EatTypeDialog by lazy {
        // Shows the chosen label and stores the parsed value, so a pick from eatTypeData leaves
        // sex at 1 or 2.
        EatTypeDialog(this, "") { sex, type ->
            binding.tvSex.text = type
            this.sex = sex.toInt()
        }
    }

    internal val fileSelectDialog: FileSelectDialog by lazy {
        FileSelectDialog(this) {
            // Option 1 picks a PDF and option 2 picks images.
            when (it) {
                1 -> {
                    // On Android 11 and later, the PDF pick needs all-files access; without it the
                    // settings screen opens, and onActivityResult calls selectFile once access is
                    // granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                            intent.data = Uri.parse("package:$packageName")
                            startActivityForResult(intent, REQUEST_MANAGE_FILES_ACCESS)
                        } else {
                            selectFile()
                        }
                    } else {
                        selectFile()
                    }
                }

                2 -> {
                    if (fileListData.size < 9) {
                        // Only the remaining slots are offered: with 4 files listed, at most 9 - 4
                        // = 5 images can be chosen. Images are added without a duplicate-name
                        // check and flagged false, unlike PDFs.
                        PictureUtils.open(
                            this, PictureUtils.Config(
                                SelectMimeType.ofImage(), 9 - fileListData.size.toInt(), true, true
                            )
                        ) { result ->
                            if (result.isNotEmpty()) {
                                result.forEach {
                                    it.let {
                                        val filePath = it.availablePath
                                        fileListData.add(
                                            SelectFilesBean(
                                                it.fileName,
                                                FilePickerUtils.getDataSize(it.size).toString(),
                                                filePath, 0, false
                                            )
                                        )
                                    }
                                }
                                // setList gets the whole list again, so the adapter shows every
                                // file, not only the new ones.
                                adapter.setList(fileListData)
                            }
                        }
                    } else {
                        CommonToastUtils.showToast("最多只能上传9个文件")
                    }
                }
            }
        }
    }

    override fun liveObserver() {
        // Fills the form from the server's user record and keeps the ids and texts needed to
        // reopen the medical-history screen.
        mViewModel.allData.observe(this) {
            binding.mBirthday.text = it.data.user.birthday
            userId = it.data.user.id
            birthdayType = it.data.user.birthdayType
            sex = it.data.user.sex
            binding.tvSex.text = if (it.data.user.sex == 2) "女" else "男"
            binding.mHeight.setText(it.data.user.height.toString())
            binding.mWeight.setText(it.data.user.weight.toString())
            // Joins history name, tumour and other with commas, skipping empty parts and adding a
            // comma only after existing text: "A", "" and "B" give "A,B".
            val sb = StringBuilder()
            val hasHistoryName = it.data.user.historyName.isNullOrEmpty().not()
            if (hasHistoryName) {
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(it.data.user.historyName)
            }
            val hasTumour = it.data.user.tumour.isNullOrEmpty().not()
            if (hasTumour) {
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(it.data.user.tumour)
            }
            val hasOther = it.data.user.other.isNullOrEmpty().not()
            if (hasOther) {
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(it.data.user.other)
            }
            binding.mHistoryMedic.text = sb.toString()
            // The tag carries the history ids; confirm treats an empty tag as no history chosen.
            binding.mHistoryMedic.tag = it.data.user.historyId
            other = it.data.user.other ?: ""
            tumour = it.data.user.tumour ?: ""
            // Rebuilds the disease list as JSON text so it can travel in the bundle under
            // "arrays".
            val jsonArray = JSONArray()
            for (i in it.data.user.diseaseList) {
                val jsonObject = JSONObject().apply {
                    put("name", i.name)
                    put("type", i.type)
                    put("time", i.time)
                }
                jsonArray.put(jsonObject)
            }
            diseaseList = jsonArray.toString()
        }
        mViewModel.applyLiveData.observe(this) {
            // A successful application opens the success screen and closes this one.
            RouteManager.goAct("/mine/com/weltero/health/act/ApplySuccessAct")
            finish()
        }
        // Second step of a submission with files: the i-th returned URL replaces the local path of
        // the i-th file, so the two lists are matched by position, and a result longer than
        // fileListData would index past its end.
        mViewModel.uploadData.observe(this) { resultList ->
            resultList.data.forEachIndexed { i, url ->
                fileListData[i].filesPath = url
            }
            // The form is read again here after the upload instead of being passed on from the
            // confirm handler.
            val height = binding.mHeight.text.toString()
            val weight = binding.mWeight.text.toString()
            val goal = binding.mGoals.text.toString()
            val historyId = binding.mHistoryMedic.tag?.toString() ?: ""
            val birthday = binding.mBirthday.text.toString().trim()
            mViewModel.applyUserProgress(
                userId.toLong(),
                sex.toString(),
                birthday,
                height.toFloat(),
                weight.toFloat(),
                historyId,
                goal,
                fileListData,
                binding.etRemark.text.toString()
            )
        }
    }

    override fun setLayout() = binding.root

    override fun initView() {
        super.initView()
        binding.mIvBack.setOnClickListener {
            finish()
        }
        binding.tvConfirm.setOnClickListener {
            // Checks run in order and stop at the first failure with a toast, so each tap shows at
            // most one message.
            val height = binding.mHeight.text.toString()
            val weight = binding.mWeight.text.toString()
            val goal = binding.mGoals.text.toString()
            val historyId = binding.mHistoryMedic.tag?.toString() ?: ""
            val birthday = binding.mBirthday.text.toString().trim()
            if (height.isEmpty()) {
                CommonToastUtils.showToast("请输入身高")
                return@setOnClickListener
            }
            // A non-number gives null and counts as invalid: "abc" and "45" are rejected and "170"
            // passes; height must lie from 50 to 260, and weight below from 3 to 300.
            if (height.toFloatOrNull()?.let { it < 50f || it > 260 } ?: true) {
                CommonToastUtils.showToast("请输入正确身高")
                return@setOnClickListener
            }
            if (weight.isEmpty()) {
                CommonToastUtils.showToast("请输入体重")
                return@setOnClickListener
            }
            if (weight.toFloatOrNull()?.let { it < 3f || it > 300f } ?: true) {
                CommonToastUtils.showToast("请输入正确体重")
                return@setOnClickListener
            }
            if (birthday.isEmpty()) {
                CommonToastUtils.showToast("请选择出生日期")
                return@setOnClickListener
            }
            // Rejects users younger than 14, judged from the birthday text the date picker wrote.
            if (TimeUtils.getAgeByBirth(birthday) < 14) {
                CommonToastUtils.showToast("需要年满14岁才可使用")
                return@setOnClickListener
            }
            if (sex == -1) {
                CommonToastUtils.showToast("请选择性别")
                return@setOnClickListener
            }
            if (historyId.isEmpty()) {
                CommonToastUtils.showToast("请选择病史")
                return@setOnClickListener
            }
            // Without files the application is sent at once; otherwise the local paths are
            // uploaded first and the uploadData observer sends it.
            if (fileListData.isEmpty()) {
                mViewModel.applyUserProgress(
                    userId.toLong(),
                    sex.toString(),
                    birthday,
                    height.toFloat(),
                    weight.toFloat(),
                    historyId,
                    goal,
                    fileListData,
                    binding.etRemark.text.toString()
                )

            } else {
                mViewModel.uploadImagesFiles(fileListData.map {
                    it.filesPath
                })
            }

        }
        binding.mBirthday.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            // The keyboard is hidden first so it does not cover the picker; the date is formatted
            // as yyyy-MM-dd.
            timeSelect.selectTime2(it, "yyyy-MM-dd")
        }
        binding.tvSex.setOnClickListener {
            RxKeyboardTool.hideSoftInput(this)
            eatTypeSelect.setWheelViewData(eatTypeData.toMutableList())
            eatTypeSelect.show()
        }

        binding.mHistoryMedic.setOnClickListener {
            // bundle is shared, so it is cleared first to drop extras from earlier navigation.
            bundle.clear()
            val ids = if (binding.mHistoryMedic.tag != null) binding.mHistoryMedic.tag.toString() else ""
            bundle.putString("ids", ids)
            bundle.putString("other", other)
            bundle.putString("tumour", tumour)
            bundle.putString("arrays", diseaseList)
            bundle.putBoolean("isShowFoot", true)
            // Request code 10000 is matched in onActivityResult to read back ids, names, tumour,
            // other and diseaseList.
            RouteManager.goActRequest(
                "/health/com/weltero/health/act/MedicalHistoryAct",
                this,
                10000,
                bundle
            )
        }
        binding.imgAdd.setOnClickListener {

            // If storage access is already held, the dialog opens directly; otherwise an
            // explanation dialog leads to a runtime request for the camera plus the storage or
            // media permissions of the running Android version.
            if (checkStorageConnectPermission(this)) {
                fileSelectDialog.showDialog()
            } else {
                FactorySettingDialog(
                    this, "选择图片需要访问图片、存储、相机权限。"
                ) {
                    val permissionList = mutableListOf(
                        Manifest.permission.CAMERA
                    )
                    // Android 14 adds partial photo access, 13 uses the media permissions, 11 and
                    // 12 use all-files access, and older versions read and write storage.
                    if (Build.VERSION.SDK_INT >= 34) {
                        permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
                        permissionList.add(Manifest.permission.READ_MEDIA_VIDEO)
                        permissionList.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                    } else if (Build.VERSION.SDK_INT >= 33) {
                        permissionList.add(Manifest.permission.READ_MEDIA_IMAGES)
                        permissionList.add(Manifest.permission.READ_MEDIA_VIDEO)
                    } else if (Build.VERSION.SDK_INT >= 30) {
                        permissionList.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    } else {
                        permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                        permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    PermissionX.init(this).permissions(permissionList).onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(deniedList, "当前应用缺少必要的权限", "确定", "取消")
                    }.onForwardToSettings { scope, deniedList ->
                        scope.showForwardToSettingsDialog(deniedList, "当前应用缺少必要的权限", "确定", "取消")
                    }.request { allGranted, grantedList, _ ->
                        if (allGranted || (Build.VERSION.SDK_INT >= 34
                                && grantedList.containsAll(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)))) {
                            fileSelectDialog.showDialog()
                        } else {
                            CommonToastUtils.showToast("您拒绝了权限")
                        }
                    }
                }.show()
            }
        }
        // Loads the profile; the result arrives in the allData observer.
        mViewModel.getAllInfo()
    }

    override fun initData() {
        super.initData()
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(RecycleItem(this, ScreenUtil.dip2px(12f)))
        // The delete icon on each row removes that position from the adapter data and from
        // fileListData, then redraws the whole list.
        adapter.addChildClickViewIds(R.id.img_delete)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val id = view.id
            when (id) {
                R.id.img_delete -> {
                    adapter.data.removeAt(position)
                    fileListData.removeAt(position)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 选择文件
     */
    internal fun selectFile() {
        // Images count against the same limit of nine; each pick returns one PDF, filtered by
        // either case of the extension.
        if (fileListData.size < 9) {
            FileSelector.builder()
                .setFileType(arrayListOf(".PDF", ".pdf"))
                .setMaxNum(1)
                .bulid()
                .startActivity(this as Activity, SELECT_FILE_CODE, -1)
        } else {
            CommonToastUtils.showToast("最多只能上传9个文件！")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from the all-files-access screen with access granted starts the PDF pick
        // whatever resultCode is.
        if (requestCode == REQUEST_MANAGE_FILES_ACCESS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            selectFile()
            return
        }
        // Other results are handled only when the called screen returned RESULT_OK.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10000) {
                // Reads back the history screen's choice; the ids go into the tag that confirm
                // checks and that the next visit to the screen sends again.
                val ids = data!!.extras!!.getString("ids")
                val names = data!!.extras!!.getString("names")
                tumour = data!!.extras!!.getString("tumour").toString()
                other = data!!.extras!!.getString("other").toString()
                diseaseList = data!!.extras!!.getString("diseaseList").toString()
                binding.mHistoryMedic.text = names
                binding.mHistoryMedic.tag = ids
            } else if (requestCode == REQUEST_MANAGE_FILES_ACCESS) {
                selectFile()
            } else if (requestCode == SELECT_FILE_CODE) {
                // Only the first file of the result is used, matching setMaxNum(1).
                val result: FilePickerResult = data!!.getSerializableExtra("result") as FilePickerResult
                if (result.fileList.size > 0) {
                    val temp: File = result.fileList[0] as File
                    // 本地地址
                    val filePath = temp.path
                    val fileName = temp.name
                    // A PDF whose name matches any listed file is rejected with a toast, and
                    // nothing is added.
                    val has = fileListData.any {
                        it.filesName == fileName
                    }
                    if (has) {
                        CommonToastUtils.showToast("请不要选择重复文件")
                        return
                    }
                    // 文件大小
                    val fileSize = FilePickerUtils.getDataSize(temp.length()).toString()
                    fileListData.add(
                        SelectFilesBean(
                            fileName, fileSize, filePath, 0, true
                        )
                    )
                    adapter.setList(fileListData)
                }
            }
        }
    }
}
