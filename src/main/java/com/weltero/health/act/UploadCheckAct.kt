/*
 * Collects test-report images and PDF files for the order passed in as "orderNo" and submits them
 * through PayCancerVm. Image paths sit in a four-column grid whose empty-string entry is the add
 * slot, and picked PDFs sit in a second list, fileListData. Tapping the add slot opens a dialog
 * that leads either to an image picker or to a PDF picker. A picked PDF comes back in
 * onActivityResult, is uploaded at once, and the server path from pdfLiveData replaces its local
 * path. On submit, images are uploaded first, and imageLive then sends the returned URLs with the
 * PDF list to uploadImages; success moves on to EstimateRecord.
 */
package com.weltero.health.act

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.valtalia.file.util.FilePickerResult
import com.valtalia.file.util.FilePickerUtils
import com.valtalia.file.util.FileSelector
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermissionNew
import com.weltero.common.bracelet.getStorageOrCameraPermissionList
import com.weltero.common.bracelet.requestSomePermission
import com.weltero.common.picture.PictureUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.PictureAdapter
import com.weltero.health.adapter.SelectFileAdapter
import com.weltero.health.databinding.ActUploadCheckBinding
import com.weltero.health.vm.PayCancerVm
import com.weltero.health.weight.FileSelectDialog
import com.weltero.network.model.SelectFilesBean

class UploadCheckAct : BaseVmAct<PayCancerVm>() {

    val binding by lazy { ActUploadCheckBinding.inflate(layoutInflater) }        // ViewBinding加载布局

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    var signPath: String = ""
    val IMAGE_PICKER = 1001

    /**
     * Holds local image paths; the empty string added in initView is the add slot, and each picked
     * image is inserted at index 0 so that slot stays at the end.
     */
    val mAdapter by lazy {
        PictureAdapter()
    }

    /**
     * When this is null, neither submit path calls uploadImages.
     */
    var orderNo: String? = ""

    /**
     * Rebuilt on each submit tap from the non-empty adapter entries.
     */
    var result: MutableList<String> = ArrayList()

    /**
     * Set to the first path of each image pick.
     */
    var fileUrl: String = ""

    var fileType = 0

    override fun initData() {
        super.initData()
        orderNo = intent.getStringExtra("orderNo")
    }

    override fun initView() {
        super.initView()

        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "上传检验单"
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvRight.apply {
            visibility = View.VISIBLE
            text = "预约采血"
            setTextColor(resources.getColor(R.color.col_8D0))
            // The title-bar button and getBlood both clear the shared bundle first, so no extras
            // left from an earlier navigation are passed along.
            setOnClickListener {
                bundle.clear()
                RouteManager.goAct("/health/com/weltero/health/act/CollectBloodListAct", bundle)
            }
        }
        binding.getBlood.setOnClickListener {
            bundle.clear()
            RouteManager.goAct("/health/com/weltero/health/act/CollectBloodAct", bundle)
        }

        binding.rvRecyclerview.layoutManager = GridLayoutManager(this, 4)
        binding.rvRecyclerview.adapter = mAdapter

        mAdapter.addChildClickViewIds(R.id.ivImage, R.id.ivDelete)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivImage -> {
                    val item = adapter.getItem(position) as String
                    // Only the empty add slot opens the picker; tapping an image that is already
                    // added does nothing.
                    if (TextUtils.isEmpty(item)) {
                        if (checkStorageConnectPermissionNew(this)) {
                            fileSelectDialog.show()
                        } else {
                            // Without permission, an explanation dialog runs first and then the
                            // request; if permission is denied, nothing opens.
                            FactorySettingDialog(this, "选择图片需要访问图片、存储、相机权限。") {
                                requestSomePermission(this, getStorageOrCameraPermissionList()) { isGranted ->
                                    if (isGranted) {
                                        fileSelectDialog.show()
                                    }
                                }
                            }.show()
                        }

                    }
                }

                R.id.ivDelete -> {
                    // Removing an image shrinks mAdapter.data, which raises maxNum the next time
                    // images are picked.
                    adapter.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            }
        }

        // Seeds the add slot that both the picker and maxNum depend on.
        mAdapter.addData("")

        binding.mSubmit.setOnClickListener {
            result.clear()
            for (s in mAdapter.data) {
                if (TextUtils.isEmpty(s)) {
                    continue
                }
                result.add(s)
            }
            // At least one image or one PDF is required before anything is sent.
            if (result.isEmpty() && selectFileAdapter.data.isEmpty()) {
                CommonToastUtils.showToast("请上传检验单")
                return@setOnClickListener
            }
            // With images, the upload goes through imageLive, which later sends the URLs with
            // fileListData; with only PDFs, uploadImages gets an empty image list directly.
            if (result.size > 0) {
                mViewModel.uploadImagesFile(result)
            } else {
                orderNo?.let {
                    mViewModel.uploadImages(it, ArrayList(), fileListData)
                }
            }
        }

        // The answer arrives in isCanReservationOb, which shows or hides both booking entries.
        mViewModel.isCanReservation()

        //pdf text
        binding.rvRecyclerViewPdf.layoutManager = LinearLayoutManager(this)
        binding.rvRecyclerViewPdf.adapter = selectFileAdapter

        selectFileAdapter.addChildClickViewIds(R.id.tvFileDelete)
        selectFileAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tvFileDelete -> {
                    fileListData.removeAt(position)
                    // Keeps pdfIndex on the same bean after a delete, e.g. pdfIndex 2 with
                    // position 0 removed becomes 1; deleting the pending entry itself sets -1, so
                    // a late pdfLiveData result is written nowhere.
                    if (position < pdfIndex) pdfIndex-- else if (position == pdfIndex) pdfIndex = -1
                    selectFileAdapter.notifyDataSetChanged()
                }
            }
        }

    }

    private val selectFileAdapter: SelectFileAdapter by lazy { SelectFileAdapter(false) }

    /**
     * Index in fileListData of the PDF whose upload result is awaited; pdfLiveData writes the
     * returned path there.
     */
    private var pdfIndex = 0
    private val fileListData: MutableList<SelectFilesBean> = mutableListOf()

    private val fileSelectDialog by lazy {
        FileSelectDialog(this) {
            // Free image slots out of five, with one subtracted for the add slot: data ["a", "b",
            // ""] has size 3, so maxNum = 5 - 2 = 3.
            val maxNum = 5 - (mAdapter.data.size - 1)
            when (it) {
                1 -> {
                    // On Android 11 and later, PDF picking needs all-files access; without it the
                    // user is sent to the system settings screen, and onActivityResult resumes
                    // selectFile on return.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // 先判断有没有权限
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
                        // Picked images are cropped and compressed by PictureUtils and, like
                        // picker code 188, inserted at index 0.
                        val config = PictureUtils.Config(SelectMimeType.ofImage(), maxNum, isCrop = true, isCompress = true)
                        PictureUtils.open(this, config) { list ->
                            fileUrl = list[0].availablePath
                            for (media in list) {
                                mAdapter.addData(0, media.availablePath)
                            }
                        }
                }
            }
        }
    }

    private val REQUEST_MANAGE_FILES_ACCESS = 10123

    private val SELECT_FILE_CODE = 10234

    private fun selectFile() {
        // Caps PDFs at five, and each pick returns at most one file.
        if (fileListData.size < 5) {

            val mSelectType: MutableList<String?> = ArrayList()
            mSelectType.add(".PDF")
            mSelectType.add(".pdf")
            FileSelector.builder()
                .setFileType(mSelectType)
                .setMaxNum(1) //最大选择个数
                .bulid()
                .startActivity(this, SELECT_FILE_CODE, RESULT_OK)

        } else {
            CommonToastUtils.showToast("最多只能上传5个文件！")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Checked before resultCode, because it reads the granted state directly; if access is
        // still missing, it falls through to the resultCode branches.
        if (requestCode == REQUEST_MANAGE_FILES_ACCESS && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
            selectFile()
            return
        }

        if (resultCode == RESULT_OK) {
            // Results from PictureSelector prefer the compressed path and use realPath when that
            // is null or empty.
            if (requestCode == 188) {
                val obtainMultipleResult = PictureSelector.obtainSelectorList(data)
                if (obtainMultipleResult.size > 0) {
                    if (obtainMultipleResult.size > 0) {
                        //一张
                        fileUrl = obtainMultipleResult[0].compressPath
                        //多张
                        for (media in obtainMultipleResult) {
                            var compressPath = media.compressPath
                            if (compressPath.isNullOrEmpty()) {
                                compressPath = media.realPath
                            }
                            mAdapter.addData(0, compressPath)
                        }
                    }
                }
            } else if (requestCode == REQUEST_MANAGE_FILES_ACCESS) {
                selectFile()
            } else if (requestCode == SELECT_FILE_CODE) {
                val fileList =
                    data!!.getSerializableExtra("result") as FilePickerResult
                if (fileList.fileList.isNotEmpty()) {

                    val realPath =  fileList.fileList[0].path
                    val filename =  fileList.fileList[0].name
                    //查看文件 重复
                    var isHasSameFile = false
                    // Duplicates are matched by file name only, so a different file with the same
                    // name is also rejected.
                    if (fileListData.size > 0) {
                        for (bean in fileListData) {
                            if (filename == bean.filesName) {
                                isHasSameFile = true
                            }
                        }
                    }
                    if (isHasSameFile) {
                        CommonToastUtils.showToast("请不要选择重复文件")
                        return
                    }

                    // The size string shown in the list comes from the file's byte length.
                    val fileSize = FilePickerUtils.getDataSize(fileList.fileList[0].length())

                    fileListData.add(
                        SelectFilesBean(
                            filename,
                            fileSize.toString(),
                            realPath
                        )
                    )

                    // The delete handler edits fileListData and then only notifies
                    // selectFileAdapter, so the adapter is given this same list.
                    selectFileAdapter.setNewInstance(fileListData)

                    // Both branches point at the bean just added: size 1 gives 0 and size 3 gives
                    // 2.
                    pdfIndex =
                        if (fileListData.size > 1) {
                            fileListData.size - 1
                        } else {
                            0
                        }
                    selectFileAdapter.notifyDataSetChanged()
                    // Until pdfLiveData answers, the bean's filesPath is the local path from the
                    // picker.
                    mViewModel.uploadPdfFiles(realPath)
                }
            }
        }
    }

    override fun liveObserver() {
        // Fires once the final submission succeeds; the screen is replaced by the record screen.
        mViewModel.uploadImage.observe(this) {
            bundle.clear()
            RouteManager.goAct("/health/com/weltero/health/act/EstimateRecord", bundle)
            finish()
        }
        mViewModel.imageLive.observe(this) {
            // Carries the URLs of the uploaded images, which completes the image-first submit path
            // with the current PDF list.
            it.data?.let { it1 ->
                orderNo?.let { it2 ->
                    mViewModel.uploadImages(it2, it1.toMutableList(), fileListData)
                }
            }
        }

        mViewModel.isCanReservationOb.observe(this) {
            // A null result leaves both booking entries as they are; "1" shows them and any other
            // value hides them.
            if (it.data != null) {
                if (it.data == "1") {
                    binding.getBlood.visibility = View.VISIBLE
                    binding.title.mTvRight.visibility = View.VISIBLE
                } else {
                    binding.getBlood.visibility = View.GONE
                    binding.title.mTvRight.visibility = View.GONE
                }
            }
        }
        mViewModel.pdfLiveData.observe(this) { respBody ->
            if (respBody.code == 0) {
                // Replaces the local path with the first server path; getOrNull skips the write
                // when pdfIndex is -1 or out of range.
                fileListData.getOrNull(pdfIndex)?.filesPath = respBody.data[0]
            } else {

                // On failure the bean stays in the list with its local path.
                CommonToastUtils.showToast("文件上传失败：" + respBody.msg)
            }
        }
    }
}
