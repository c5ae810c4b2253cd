/*
 * Collects a person's sex, name, age and two tongue photos (top surface and underside), then
 * uploads the photos and updates the order whose number arrives in the "orderNo" extra. Tapping a
 * photo slot sets isTop before opening the picker, so the shared result handling knows which slot
 * to fill. A delete button clears its slot's path and restores the placeholder image. submitInfo
 * validates the input and starts the upload; liveObserver then sends updateTongueOrder with the
 * uploaded paths, and on upDateInfo posts TongueRefreshEvent and finishes.
 */
package com.weltero.health.act.tonguediagnosis

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.bracelet.checkStorageConnectPermissionNew
import com.weltero.common.bracelet.getStorageOrCameraPermissionList
import com.weltero.common.bracelet.requestSomePermission
import com.weltero.common.event.TongueRefreshEvent
import com.weltero.common.picture.PictureUtils
import com.weltero.common.setImage
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActivityEditTongueInfoBinding
import com.weltero.health.vm.TongueDiagnosisVm
import org.greenrobot.eventbus.EventBus

class EditTongueInfoActivity : BaseVmAct<TongueDiagnosisVm>() {
    val binding by lazy { ActivityEditTongueInfoBinding.inflate(layoutInflater) }

    /**
     * Sent as sex code "1" when true and "2" when false; it starts true, so the form begins on the
     * male choice.
     */
    var isMan = true
    var orderNo: String? = ""
    /**
     * Chooses which slot a picker result fills; each tap handler sets it just before
     * selectPicture, so a result always lands in the slot tapped last.
     */
    var isTop = true

    /**
     * An empty string means no photo is chosen, and submitInfo checks for it; after upload,
     * liveObserver replaces these local paths with the server paths.
     */
    var topSelectImg: String = ""
    var bottomSelectImg: String = ""
    override fun setLayout(): LinearLayout = binding.root


    override fun initData() {
        super.initData()
        orderNo = intent.getStringExtra("orderNo")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "基础信息"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.ivSex.setOnClickListener {
            // The icon is picked from the value before the flip: when isMan is true the female
            // icon is shown, then isMan becomes false.
            binding.ivSex.setImageResource(if (isMan) R.mipmap.xingbie_nv else R.mipmap.xingbie_nan)
            isMan = !isMan
        }
        binding.tvSubmit.setOnClickListener {
            submitInfo()
        }
        binding.ivTongueTop.setOnClickListener {
            isTop = true
            selectPicture()

        }
        binding.ivTongueBottom.setOnClickListener {
            isTop = false
            selectPicture()
        }
        binding.ivDeleteTop.setOnClickListener {
            topSelectImg = ""
            binding.ivTongueTop.setImageResource(R.mipmap.changctup)
            binding.ivDeleteTop.visibility = View.GONE
        }

        binding.ivDeleteBottom.setOnClickListener {
            bottomSelectImg = ""
            binding.ivTongueBottom.setImageResource(R.mipmap.changctup)
            binding.ivDeleteBottom.visibility = View.GONE
        }
    }

    private fun selectPicture() {
        // If permission is already granted, the picker opens at once (one image, camera allowed,
        // crop on); otherwise a dialog explains the need, requests the permissions and opens the
        // same picker only when they are granted.
        if (checkStorageConnectPermissionNew(this)) {
            PictureUtils.open(
                this,
                PictureUtils.Config(
                    chooseMode = SelectMimeType.ofImage(),
                    maxSelectNum = 1,
                    isDisplayCamera = true,
                    isCrop = true
                )
            ) { result ->

                result.forEach {
                    // maxSelectNum is 1, so this loop normally runs once; if several items did
                    // arrive, the last one would win.
                    val filename = it.availablePath
                    if (isTop) {
                        topSelectImg = filename
                        binding.ivTongueTop.setImage(this, topSelectImg)
                        binding.ivDeleteTop.visibility = View.VISIBLE
                    } else {
                        bottomSelectImg = filename
                        binding.ivTongueBottom.setImage(this, bottomSelectImg)
                        binding.ivDeleteBottom.visibility = View.VISIBLE
                    }

                }
            }

        } else {
            FactorySettingDialog(
                this@EditTongueInfoActivity, "选择图片需要访问图片、存储、相机权限。"
            ) {
                // When the request is refused, nothing else happens and no picker opens.
                requestSomePermission(this, getStorageOrCameraPermissionList()) { result ->
                    if (result)
                        PictureUtils.open(
                            this,
                            PictureUtils
                                .Config(
                                    chooseMode = SelectMimeType.ofImage(),
                                    maxSelectNum = 1,
                                    isDisplayCamera = true,
                                    isCrop = true
                                )
                        ) { result ->

                            result.forEach {
                                val filename = it.availablePath
                                if (isTop) {
                                    topSelectImg = filename
                                    binding.ivTongueTop.setImage(this, topSelectImg)
                                    binding.ivDeleteTop.visibility = View.VISIBLE
                                } else {
                                    bottomSelectImg = filename
                                    binding.ivTongueBottom.setImage(this, bottomSelectImg)
                                    binding.ivDeleteBottom.visibility = View.VISIBLE
                                }
                            }
                        }
                }
            }.show()
        }
    }

    private fun submitInfo() {
        // Checks run in order: name, age, top photo, bottom photo; the first failure shows one
        // toast and stops the submit.
        if (binding.etName.text.isNullOrEmpty()) {
            CommonToastUtils.showToast("请输入姓名")
            return
        }
        if (binding.etAge.text.isNullOrEmpty()) {
            CommonToastUtils.showToast("请输入年龄")
            return
        }
        if (topSelectImg.isEmpty()) {
            CommonToastUtils.showToast("请选择舌面照片")
            return
        }
        if (bottomSelectImg.isEmpty()) {
            CommonToastUtils.showToast("请选择舌下照片")
            return
        }
        // The order matters: liveObserver reads data[0] as the top photo and data[1] as the
        // bottom.
        val list = arrayListOf<String>()
        list.add(topSelectImg)
        list.add(bottomSelectImg)
        mViewModel.uploadImagesFiles(list)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the result with request code 188 from a PictureSelector activity; it fills the
        // slot chosen by isTop, the same way as the picker callback.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // PictureSelector result
                188 -> {
                    val selectList = PictureSelector.obtainSelectorList(data)
                    if (selectList.size > 0) {
                        selectList.forEach {
                            // Uses the compressed file when compressPath is non-empty and
                            // otherwise falls back to realPath.
                            val filename = it.compressPath.ifEmpty { it.realPath }
                            if (isTop) {
                                topSelectImg = filename
                                binding.ivTongueTop.setImage(this, topSelectImg)
                                binding.ivDeleteTop.visibility = View.VISIBLE
                            } else {
                                bottomSelectImg = filename
                                binding.ivTongueBottom.setImage(this, bottomSelectImg)
                                binding.ivDeleteBottom.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    override fun liveObserver() {
        mViewModel.imagePath.observe(this) {
            // Exactly two returned paths are needed to map them to top and bottom; any other count
            // shows a retry toast and leaves the order unchanged.
            if (it.data.size == 2) {
                topSelectImg = it.data[0]
                bottomSelectImg = it.data[1]
                // Name and age go as raw field text; sex becomes "1" or "2" from isMan.
                mViewModel.updateTongueOrder(
                    orderNo!!,
                    if (isMan) "1" else "2",
                    binding.etAge.text.toString(),
                    binding.etName.text.toString(),
                    topSelectImg,
                    bottomSelectImg,
                )
            } else {
                CommonToastUtils.showToast("请重试！")
            }
        }
        mViewModel.upDateInfo.observe(this) {
            // The refresh event is posted before finishing, so listeners can reload the order
            // list.
            EventBus.getDefault().post(TongueRefreshEvent())
            finish()
        }
    }
}
