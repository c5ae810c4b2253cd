/*
 * Shows an order's inspection pictures and PDF files, lets the user add or remove them, and
 * submits them through PayCancerVm. initData decodes the order from the "order" JSON argument. It
 * sorts the order's images into a picture grid and a PDF list, then sets visibility by status.
 * Submit first deletes the ids gathered in deleteImages. It then either sends the check images
 * directly or uploads local pictures first and finishes in the imageLive observer. Each picked PDF
 * is uploaded at once, and pdfLiveData writes the server path back into fileListData at pdfIndex.
 */
package com.weltero.health.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.permissionx.guolindev.PermissionX
import com.valtalia.file.util.FilePickerResult
import com.valtalia.file.util.FilePickerUtils
import com.valtalia.file.util.FileSelector
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermission
import com.weltero.common.picture.PictureUtils
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.FileSelectDetailAdapter
import com.weltero.health.adapter.PictureDetailShowAdapter
import com.weltero.health.databinding.FragUploadCheckBinding
import com.weltero.health.vm.PayCancerVm
import com.weltero.health.weight.FileSelectDialog
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.model.CancerImageBean
import com.weltero.network.model.FileSelectDetailBean
import java.io.File

class UploadCheckFrag : BaseVmFrag<PayCancerVm>() {
    /**
     * Decoded from the "order" argument in initData; while it is null, no upload or delete request
     * is sent.
     */
    var order: CancerGoodsBean? = null

    /**
     * Copied from the order in initData; 5 and 3 hide the submit button, while other values,
     * including null, show it.
     */
    var status: Int? = null
    val binding by lazy { FragUploadCheckBinding.inflate(layoutInflater) }
    val adapter by lazy { PictureDetailShowAdapter() }
    /**
     * Request code for the all-files-access settings screen; returning from it with RESULT_OK
     * calls selectFile again.
     */
    val REQUEST_MANAGE_FILES_ACCESS = 10123
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun setViewModel(): PayCancerVm {
        return PayCancerVm()
    }

    override fun initView() {
        super.initView()
        initRecycle()
        binding.getBlood.setOnClickListener {
            // The shared bundle is cleared so that keys left from earlier navigation are not
            // passed along.
            bundle.clear()
            bundle.putBoolean("isList", false)
            RouteManager.goAct("/health/com/weltero/health/act/CollectBloodAct", bundle)
        }
        binding.mSubmit.setOnClickListener {
            // Rebuilt on each click from the grid; the placeholder cell has an empty imageUrl and
            // is skipped.
            result.clear()
            adapter.data.forEach {
                if (!TextUtils.isEmpty(it.imageUrl))
                {
                    result.add(it.imageUrl!!)
                }
            }
            // A submission needs at least one picture or one PDF entry.
            if (result.isEmpty() && selectFileAdapter.data.isEmpty()) {
                CommonToastUtils.showToast("请上传检验单")
            } else {
                // Removals reach the server only here, one request per collected id.
                deleteImages.forEach {
                    mViewModel.deleteImage(it)
                }
                val uploadImg = ArrayList<String>()
                result.forEach {
                    Log.i("morgan", "url:"+it)
                    // Entries containing "http" are already on the server, so only local paths are
                    // uploaded. For example, a remote URL plus "/sdcard/b.jpg" leaves uploadImg as
                    // ["/sdcard/b.jpg"].
                    if (!it.contains("http")){
                        uploadImg.add(it)
                    }
                }
                // With no local pictures, the check images go out at once, with the PDF list only
                // if it has entries. Otherwise the pictures are uploaded first, and the imageLive
                // observer sends the returned URLs.
                if (uploadImg.isEmpty() && order?.orderNo != null){
                    if (fileListData.size > 0){
                        mViewModel.uploadCheckImages(order?.orderNo!!, arrayListOf(), fileListData)
                    }else {
                        mViewModel.uploadCheckImages(order?.orderNo!!, arrayListOf())
                    }
                } else {
                    mViewModel.uploadImagesFile(uploadImg)
                }
            }
        }
        // The answer arrives in isCanReservationOb, which shows or hides the blood-collection
        // entry.
        mViewModel.isCanReservation()
    }

    override fun initData() {
        super.initData()
        arguments?.getString("order")?.let {
            order = GsonUtils.fromJson(it, CancerGoodsBean::class.java)
        }
        order?.let {
            val list: MutableList<CancerImageBean?> = ArrayList()
            it.images?.let { images ->
                images.forEach { image ->
                    val lastIndexOf = image.imageUrl?.substring(image.imageUrl!!.lastIndexOf("."))
                    if (lastIndexOf.equals(".pdf", ignoreCase = false)){
                        val bean =  FileSelectDetailBean(
                            image.name!!,
                            image.fileSize,
                            image.imageUrl!!,
                            image.id!!,
                            image.status!!
                        )
                        // Loaded PDFs are queued for deletion by id, while their entries stay in
                        // fileListData and are passed to uploadCheckImages on submit.
                        deleteImages.add(bean.id)
                        fileListData.add(bean)
                        selectFileAdapter.setNewInstance(fileListData)
                    }else{
                        list.add(image)
                    }
                }
                // While status is neither 3 nor 5, an empty bean is appended as the add cell,
                // which opens the source dialog when tapped.
                if (it.status != 3 && it.status != 5) {
                    list.add(CancerImageBean("", "", "", "", "", 0, 0L, "", ""))
                }
                // Only reached when the order has an images list; otherwise the grid keeps its
                // empty data.
                adapter.setNewInstance(list as MutableList<CancerImageBean>)
            }
            status = it.status
            adapter.status1 = status
            selectFileAdapter.status = status
            // The last image with a non-empty remark supplies the text, which is empty when no
            // image has one.
            var rejectMsg = ""
            it.images?.forEach { up ->
                if (!up.remark.isNullOrEmpty()){
                    rejectMsg = up.remark!!
                }
            }
            binding.tvRemark.text = rejectMsg
        }
        // Status 5 swaps submit for the delete row and shows the empty view when images is an
        // empty list. Status 3 hides every action. Any other status shows submit and the blood
        // entry.
        if (status == 5) {
            binding.llApprovalResult.visibility = View.VISIBLE
            binding.getBlood.visibility = View.GONE
            binding.llDelete.visibility = View.VISIBLE
            binding.mSubmit.visibility = View.GONE
            order?.let {
                if (it.images?.isEmpty() == true) {
                    showData(false)
                }
            }
        } else if (status == 3){
            binding.llApprovalResult.visibility = View.VISIBLE
            binding.getBlood.visibility = View.GONE
            binding.llDelete.visibility = View.GONE
            binding.mSubmit.visibility = View.GONE
        } else {
            binding.llApprovalResult.visibility = View.VISIBLE
            binding.getBlood.visibility = View.VISIBLE
            binding.llDelete.visibility = View.GONE
            binding.mSubmit.visibility = View.VISIBLE
        }
        binding.llDelete.setOnClickListener {
            order?.let {
                if (it.orderNo != null) {
                    // Deletes all of the order's images by order number; deleteOb then switches to
                    // the empty view.
                    mViewModel.deleteImages(it.orderNo!!)
                }
            }
        }
    }

    /**
     * Builds a new fragment that carries the order as JSON under "order", the key initData reads.
     */
    fun newInstance(data: CancerGoodsBean?): UploadCheckFrag {
        val uploadFrag = UploadCheckFrag()
        val bundle = Bundle()
        if (data != null) {
            bundle.putString("order", GsonUtils.toJson(data))
        }
        uploadFrag.arguments = bundle
        return uploadFrag
    }

    fun initRecycle() {
        binding.rvRecyclerview.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvRecyclerview.adapter = adapter
        adapter.run {
            addChildClickViewIds(R.id.ivImage, R.id.ivDelete)
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as CancerImageBean
                when (view.id) {
                    R.id.ivImage -> {
                        // Only the placeholder cell, whose imageUrl is empty, opens the source
                        // dialog; taps on real pictures do nothing.
                        if (TextUtils.isEmpty(item.imageUrl)) {
                            val context = activity
                            if (context != null) {
                                // Without storage access, the dialog's confirm action asks
                                // PermissionX for storage and camera, and the source dialog opens
                                // only if all are granted.
                                if (checkStorageConnectPermission(context)) {
                                    // 拍照等操作
                                    fileSelectDialog?.show()
                                } else {
                                    var factorySettingDialog = FactorySettingDialog(
                                        context, "选择图片需要访问图片、存储、相机权限。"
                                    ) {
                                        PermissionX.init(this@UploadCheckFrag)
                                            .permissions(
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.CAMERA
                                            )
                                            .request { allGranted, grantedList, deniedList ->
                                                if (allGranted) {
                                                    // 拍照等操作
                                                    fileSelectDialog?.show()
                                                } else {
                                                    CommonToastUtils.showToast("您拒绝了权限")
                                                }
                                            }
                                    }
                                    factorySettingDialog.show()
                                }
                            }
                        }
                    }
                    R.id.ivDelete -> {
                        // The picture leaves the grid now; its id, or 0 when null, is deleted on
                        // submit.
                        adapter.removeAt(position)
                        deleteImages.add(item.id ?: 0L)
                    }
                }
            }
        }

        binding.rvRecyclerViewPdf.layoutManager =
            LinearLayoutManager(context)
        binding.rvRecyclerViewPdf.adapter = selectFileAdapter
        selectFileAdapter.run {
            addChildClickViewIds(R.id.tvFileDelete)
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.tvFileDelete -> {
                        // Entries with id 0 are only removed locally; others are also queued for
                        // server deletion.
                        if (fileListData[position].id!=0L) {
                            deleteImages.add(fileListData[position].id!!)
                        }
                        fileListData.removeAt(position)
                        selectFileAdapter.notifyDataSetChanged()
                    }

                }
            }
            setOnItemClickListener { adapter, view, position ->
                bundle.putString("title", fileListData[position].filesName)
                bundle.putString("url", fileListData[position].filesPath)
                RouteManager.goAct("/base/com/weltero/base/act/PdfPreviewAct", bundle)
            }
        }
    }


    private val selectFileAdapter by lazy { FileSelectDetailAdapter() }
    private val fileListData = mutableListOf<FileSelectDetailBean>()
    /**
     * Index in fileListData of the PDF whose upload is in flight; pdfLiveData writes the server
     * path there.
     */
    private var pdfIndex = 0
    private val SELECT_FILE_CODE = 10234
    /**
     * Allows one ".PDF" or ".pdf" file per pick and at most five entries in total; the result
     * arrives under SELECT_FILE_CODE.
     */
    fun selectFile() {
        if (fileListData.size < 5) {
            var arr = arrayListOf(".PDF", ".pdf")
            val selector: FileSelector = FileSelector.builder()
                .setFileType(arr)
                .setMaxNum(1)
                .bulid()
            selector.startActivity(activity!!, SELECT_FILE_CODE, -1)
        } else {
            CommonToastUtils.showToast("最多只能上传5个文件！")
        }
    }

    override fun observer() {
        // A finished check-image upload opens the record screen and closes the hosting activity.
        mViewModel.uploadImage.observe(this) {
            bundle.clear()
            RouteManager.goAct("/health/com/weltero/health/act/EstimateRecord", bundle)
            activity?.finish()
        }
        mViewModel.imageLive.observe(this) { body ->
            order?.let {
                if (it.orderNo != null) {
                    // Second half of submit: body.data holds the URLs of the pictures just
                    // uploaded.
                    mViewModel.uploadCheckImages(it.orderNo!!, body.data, fileListData)
                }
            }
        }
        mViewModel.deleteOb.observe(this) {
            showData(false)
        }

        mViewModel.isCanReservationOb.observe(this) {
            if (it.data != null) {
                // "1" shows the blood-collection entry and any other value hides it; null data
                // leaves it unchanged.
                if (it.data == "1") {
                    binding.getBlood.visibility = View.VISIBLE
                } else {
                    binding.getBlood.visibility = View.GONE
                }
            }
        }

        mViewModel.pdfLiveData.observe(this) {
            if (it.code == 0) {
                // On success, the first returned path replaces the local one, so submit sends the
                // server path.
                fileListData[pdfIndex].filesPath = it.data!![0]
            } else {
                CommonToastUtils.showToast("文件上传失败：" + it.msg)
            }
        }
    }


    /**
     * Built once on first use; it stays null if there was no activity then, and every ?.show()
     * call does nothing.
     */
    private val fileSelectDialog by lazy {
        val context = activity
        if (context != null) {
            FileSelectDialog(context) {
                // 50 minus the grid size less the placeholder; for example, 3 items give 50 - 2 =
                // 48.
                val maxSelectNum = 50 - (adapter.data.size - 1)
                when (it) {
                    1 -> {
                        // From API 30, picking a PDF needs all-files access; without it, the
                        // settings screen opens instead of the picker.
                        if (Build.VERSION.SDK_INT>=30){
                            if (!Environment.isExternalStorageManager()){
                                // 没有所有文件访问权限时，跳转到系统设置页申请
                                val intent = Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                                val uri = Uri.parse("package:" + context.packageName)
                                intent.data = uri
                                startActivityForResult(intent, REQUEST_MANAGE_FILES_ACCESS)
                            }else{
                                selectFile()
                            }
                        }else{
                             selectFile()
                        }

                    }
                    2 -> PictureUtils.openCamera(
                        context,
                        SelectMimeType.ofImage(),
                        maxSelectNum
                    )
                }

            }
        } else {
            null
        }

    }
    /**
     * true shows the record, result, upload and blood views and hides the empty view. false hides
     * those views and the delete row and shows the empty view.
     */
    private fun showData(showData: Boolean) {
        if (showData) {
            binding.tvApprocalRecord.visibility = View.VISIBLE
            binding.llApprovalResult.visibility = View.VISIBLE
            binding.tvUploadorder.visibility = View.VISIBLE
            binding.getBlood.visibility = View.VISIBLE
            binding.tvApprocalRecord.visibility = View.VISIBLE
            binding.viewNone.rlRoot.visibility = View.GONE
        } else {
            binding.tvApprocalRecord.visibility = View.GONE
            binding.llApprovalResult.visibility = View.GONE
            binding.tvUploadorder.visibility = View.GONE
            binding.getBlood.visibility = View.GONE
            binding.tvApprocalRecord.visibility = View.GONE
            binding.llDelete.visibility = View.GONE
            binding.viewNone.rlRoot.visibility = View.VISIBLE
        }
    }

    /**
     * Server ids to delete on submit; as a set, an id added twice is deleted once.
     */
    var deleteImages = mutableSetOf<Long>()
    var result = mutableListOf<String>()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every branch requires RESULT_OK, so a cancelled picker or settings screen changes
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                // 图片选择结果回调
                val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                if (selectList.size > 0) {
                    // 优先取压缩路径，为空时取 AndroidQToPath
                    if (selectList.isNotEmpty()) {
                        for (i in selectList.indices) {
                            val media = selectList[i]
                            // Uses the compressed path when present, otherwise availablePath.
                            val path = if (media.getCompressPath().isEmpty()) {
                                media.availablePath
                            } else {
                                media.getCompressPath()
                            }
                            // Inserting at 0 keeps the placeholder last and reverses pick order:
                            // picks a then b show as b, a.
                            adapter.addData(
                                0,
                                CancerImageBean(path, "", "", "", "", 0, 0L, "", "")
                            )
                        }
                    }
                }
            } else if (requestCode == REQUEST_MANAGE_FILES_ACCESS) {
                selectFile()
            } else if (requestCode == SELECT_FILE_CODE) {
                var uriList = data!!.getSerializableExtra("result") as FilePickerResult
                if (uriList.getFileList().size > 0) {
                    val path = (uriList.getFileList()[0] as File).path
                    val fileName = (uriList.getFileList()[0] as File).getName()
                    var name = fileName
                    // A file whose name matches an existing entry is refused, even if its path
                    // differs.
                    var isHave = false
                    if (fileListData.size > 0){
                        fileListData.forEach {
                            if (name == it.filesName) {
                                isHave = true
                            }
                        }
                    }
                    if (isHave){
                        CommonToastUtils.showToast("请不要选择重复文件")
                    }else{
                        val size = FilePickerUtils.getDataSize((uriList.getFileList()[0] as File).length()).toString()
                        fileListData.add(FileSelectDetailBean(name, size, path))
                        selectFileAdapter.setNewInstance(fileListData)
                        // Both branches give size - 1, so pdfIndex points at the new entry; one
                        // entry gives 0 and three give 2.
                        if (fileListData.size > 1){
                            pdfIndex = fileListData.size -1
                        }else{
                            pdfIndex = 0
                        }
                        selectFileAdapter.notifyDataSetChanged()
                        // The upload starts right away; pdfLiveData later replaces the local path
                        // with the server one.
                        mViewModel.uploadPdfFiles(path)
                    }
                }

            }
        }
    }
}
