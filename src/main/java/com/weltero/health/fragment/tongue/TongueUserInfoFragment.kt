/*
 * Shows a tongue-diagnosis order's two photos (surface and underside) and, for orders in status 2
 * or 6, lets the user replace either photo and resubmit. New photos come in three ways: the picker
 * callback, onActivityResult and a posted TongueImgEvent. Each one writes topSelectImg or
 * bottomSelectImg and updates that side's image, delete button and take-photo layout. The isTop
 * flag, set by the last image tap, decides which side a picker result fills. Resubmitting uploads
 * both paths through the view model, and observer then updates the order, opens the waiting screen
 * and finishes the host activity.
 */
package com.weltero.health.fragment.tongue

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermissionNew
import com.weltero.common.bracelet.getStorageOrCameraPermissionList
import com.weltero.common.bracelet.requestSomePermission
import com.weltero.common.event.TongueImgEvent
import com.weltero.common.picture.PictureUtils
import com.weltero.common.setImage
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.act.tonguediagnosis.TongueDetailActivity
import com.weltero.health.databinding.ActEditTonguePicBinding
import com.weltero.health.vm.TongueDiagnosisVm
import com.weltero.network.model.CancerGoodsBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TongueUserInfoFragment :
    BaseVmFrag<TongueDiagnosisVm>() {
    /**
     * Inflated lazily from layoutInflater on first access; setLayout hands its root to the base
     * class, and later accesses reuse the same instance.
     */
    val binding: ActEditTonguePicBinding by lazy {
        ActEditTonguePicBinding.inflate(layoutInflater)
    }

    companion object {
        var orderNoKey = "orderNoKey"
        /**
         * Stores the bean as a Serializable argument under orderNoKey, though initMyView takes the
         * bean from the host activity rather than from these arguments.
         */
        fun newInstance(bean: CancerGoodsBean): Fragment {
            val args = Bundle().apply { putSerializable(orderNoKey, bean) }
            return TongueUserInfoFragment().apply {
                arguments = args
            }
        }
        const val REQUEST_CODE = 1002
    }


    var isMan = true
    /**
     * Which side the next picker result fills: true for the surface image, false for the
     * underside. Tapping an image sets it before the picker opens.
     */
    var isTop: Boolean = true
    /**
     * Path of a newly chosen photo for each side. Empty means none has been chosen, which lets a
     * tap open the picker and makes submitInfo refuse to submit. It starts empty even while the
     * server image is shown, so the first tap opens the picker.
     */
    var topSelectImg = ""
    var bottomSelectImg = ""
    var bean: CancerGoodsBean? = null
    override fun setViewModel(): TongueDiagnosisVm {
        return TongueDiagnosisVm()
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        initMyView()
    }


    fun initMyView() {
        // The cast throws ClassCastException unless the host is TongueDetailActivity. If the
        // host's bean is null, no view is filled in and no listener is set.
        val activity = activity as TongueDetailActivity
        bean = activity.bean
        bean?.let { bean ->
            binding.title.root.visibility = View.GONE
            binding.ivTongueTop.setImage(requireContext(), bean.imageUrl)
            binding.ivTongueBottom.setImage(requireContext(), bean.backImageUrl)
            binding.tvErrorInfo.text = "失败原因：${bean.preMsg}"
            // Statuses 2 and 6 turn on edit mode, with delete buttons, the error panel and the
            // resubmit and retake actions. Any other status shows the photos read-only, with empty
            // tap listeners.
            when (bean.status) {
                2, 6 -> {
                    binding.ivTongueTop.setOnClickListener {
                        isTop = true
                        // Once this side has a chosen photo, tapping does nothing until the delete
                        // button clears it.
                        if (topSelectImg.isEmpty())
                            selectPicture()
                    }
                    binding.ivTongueBottom.setOnClickListener {
                        isTop = false
                        if (bottomSelectImg.isEmpty())
                            selectPicture()
                    }

                    binding.ivDeleteTop.setOnClickListener {
                        // Clearing the path lets the next tap open the picker again, and
                        // submitInfo rejects submission until a new photo is chosen.
                        topSelectImg = ""
                        binding.ivTongueTop.setImageResource(R.mipmap.icon_img_upload_tips)
                        binding.ivDeleteTop.visibility = View.GONE
                        binding.llTopTake.visibility = View.VISIBLE
                    }
                    binding.ivDeleteBottom.setOnClickListener {
                        bottomSelectImg = ""
                        binding.ivTongueBottom.setImageResource(R.mipmap.icon_img_upload_tips)
                        binding.ivDeleteBottom.visibility = View.GONE
                        binding.llBottomTake.visibility = View.VISIBLE
                    }

                    binding.ivDeleteTop.visibility = View.VISIBLE
                    binding.ivDeleteBottom.visibility = View.VISIBLE
                    binding.llSubmit.visibility = View.VISIBLE
                    binding.llError.visibility = View.VISIBLE
                    binding.tvSubmit.visibility = View.GONE

                    binding.tvReSubmit.setOnClickListener {
                        submitInfo()
                    }
                    binding.tvReTake.setOnClickListener {
                        // bundle is shared by every navigation in this class, so it is cleared
                        // first to drop keys left by an earlier route. The !! calls throw if any
                        // of the four order fields is null.
                        bundle.clear()
                        bundle.putString("orderNo", bean.orderNo!!)
                        bundle.putString("userName", bean.userName!!)
                        bundle.putString("age", bean.age!!)
                        bundle.putString("sex", bean.sex!!)
                        bundle.putInt("fromType", 1)
                        RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueTakePhotoAct", bundle)
                    }
                }
                else -> {
                    binding.ivTongueTop.setOnClickListener { }
                    binding.ivTongueBottom.setOnClickListener { }
                    binding.ivDeleteTop.visibility = View.GONE
                    binding.ivDeleteBottom.visibility = View.GONE
                    binding.llSubmit.visibility = View.GONE
                    binding.tvSubmit.visibility = View.GONE
                    binding.llError.visibility = View.GONE
                }
            }
            // Opens the photo screen for the underside only (fromType 2, isTop false). With
            // permission already granted it navigates at once; otherwise a dialog explains the
            // need, and it navigates only if the permission request succeeds.
            binding.tvBottomReTake.setOnClickListener {
                bundle.clear()
                bundle.putInt("fromType", 2)
                bundle.putBoolean("isTop", false)
                if (checkStorageConnectPermissionNew(requireContext())) {
                    RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueTakePhotoAct", bundle)
                } else {
                    FactorySettingDialog(
                        requireContext(),
                        "选择图片需要访问图片、存储、相机权限。"
                    ) {
                        requestSomePermission(
                            this@TongueUserInfoFragment,
                            getStorageOrCameraPermissionList()
                        ) {
                            if (it)
                                RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueTakePhotoAct", bundle)
                        }
                    }.show()
                }


            }
            // The same flow as the underside retake, but with isTop true so the surface image is
            // the target.
            binding.tvTopReTake.setOnClickListener {
                bundle.clear()
                bundle.putInt("fromType", 2)
                bundle.putBoolean("isTop", true)
                if (checkStorageConnectPermissionNew(requireContext())) {
                    RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueTakePhotoAct", bundle)
                } else {
                    FactorySettingDialog(
                        requireContext(),
                        "选择图片需要访问图片、存储、相机权限。"
                    ) {
                        requestSomePermission(
                            this@TongueUserInfoFragment,
                            getStorageOrCameraPermissionList()
                        ) {
                            if (it)
                                RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueTakePhotoAct", bundle)
                        }
                    }.show()
                }

            }



        }
    }


    /**
     * Each picker result uses compressPath when it is non-empty and realPath otherwise. If several
     * items come back, the loop keeps the last one. The side chosen by isTop then shows its delete
     * button and hides its take-photo layout.
     */
    private fun selectPicture() {
        if (checkStorageConnectPermissionNew(requireContext())) {
            PictureUtils.open(
                this@TongueUserInfoFragment,
                PictureUtils.Config(
                    SelectMimeType.ofImage(), 1, true, true, false, true
                )
            ) {
                if (it.size > 0) {
                    if (it.isNotEmpty()) {
                        for (i in it) {
                            val imgUrl = if (i.compressPath.isNullOrEmpty()) {
                                i.realPath
                            } else {
                                i.compressPath
                            }
                            if (isTop) {
                                topSelectImg = imgUrl
                                binding.ivTongueTop.setImage(requireContext(), topSelectImg)
                                binding.ivDeleteTop.visibility = View.VISIBLE
                                binding.llTopTake.visibility = View.GONE
                            } else {
                                bottomSelectImg = imgUrl
                                binding.ivTongueBottom.setImage(
                                    requireContext(),
                                    bottomSelectImg
                                )
                                binding.ivDeleteBottom.visibility = View.VISIBLE
                                binding.llBottomTake.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        } else {
            FactorySettingDialog(requireContext(), "选择图片需要访问图片、存储、相机权限。") {
                // This permission request passes the host activity rather than the fragment. On
                // success the picker opens and its result is handled as above.
                requestSomePermission(requireActivity(), getStorageOrCameraPermissionList()) {
                    if (it) {
                        PictureUtils.open(
                            this@TongueUserInfoFragment,
                            PictureUtils.Config(
                                SelectMimeType.ofImage(), 1, true, true, false, true
                            )
                        ) {
                            if (it.isNotEmpty()) {
                                for (i in it) {
                                    val imgUrl = if (i.compressPath.isNullOrEmpty()) {
                                        i.realPath
                                    } else {
                                        i.compressPath
                                    }
                                    if (isTop) {
                                        topSelectImg = imgUrl
                                        binding.ivTongueTop.setImage(
                                            requireContext(),
                                            topSelectImg
                                        )
                                        binding.ivDeleteTop.visibility = View.VISIBLE
                                        binding.llTopTake.visibility = View.GONE
                                    } else {
                                        bottomSelectImg = imgUrl
                                        binding.ivTongueBottom.setImage(
                                            requireContext(),
                                            bottomSelectImg
                                        )
                                        binding.ivDeleteBottom.visibility = View.VISIBLE
                                        binding.llBottomTake.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }
            }.show()
        }
    }


    /**
     * Both sides need a newly chosen photo, and the first missing side gets a toast and stops
     * submission. The paths are uploaded surface first, then underside, and observer relies on
     * that order.
     */
    private fun submitInfo() {
        if (topSelectImg.isEmpty()) {
            CommonToastUtils.showToast("请重新选择舌面照片")
            return
        }
        if (bottomSelectImg.isEmpty()) {
            CommonToastUtils.showToast("请重新选择舌下照片")
            return
        }

        val filePath = ArrayList<String>()
        filePath.add(topSelectImg)
        filePath.add(bottomSelectImg)
        mViewModel.uploadImagesFiles(filePath)
    }

    /**
     * Handles PictureConfig.CHOOSE_REQUEST results that come back with RESULT_OK. It fills the
     * side chosen by isTop as selectPicture does, but leaves the take-photo layout visible.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val selectList: ArrayList<LocalMedia> =
                    PictureSelector.obtainSelectorList(data)
                if (selectList.size > 0) {
                    if (selectList.isNotEmpty()) {
                        for (i in selectList) {
                            val imgUrl = if (i.compressPath.isNullOrEmpty()) {
                                i.realPath
                            } else {
                                i.compressPath
                            }
                            if (isTop) {
                                topSelectImg = imgUrl
                                binding.ivTongueTop.setImage(requireContext(), topSelectImg)
                                binding.ivDeleteTop.visibility = View.VISIBLE
                            } else {
                                bottomSelectImg = imgUrl
                                binding.ivTongueBottom.setImage(requireContext(), bottomSelectImg)
                                binding.ivDeleteBottom.visibility = View.VISIBLE
                            }
                        }
                    }
                }

            }
        }
    }

    override fun observer() {
        // Exactly two returned entries are read in upload order: paths [a, b] set topSelectImg = a
        // and bottomSelectImg = b, then go to updateTongueOrder with the order's number, sex, age
        // and user name. Any other count shows a retry toast.
        mViewModel.imagePath.observe(this) {
            if ((it.data as List<String>).size == 2) {
                topSelectImg = (it.data as List<String>)[0]
                bottomSelectImg = (it.data as List<String>)[1]
                //提交数据

                mViewModel.updateTongueOrder(
                    bean?.orderNo!!,
                    bean?.sex!!,
                    bean?.age!!,
                    bean?.userName!!,
                    topSelectImg,
                    bottomSelectImg
                )
            } else {
                CommonToastUtils.showToast("请重试！")
            }


        }
        // Any emission counts as success: it opens the waiting screen with fromType 0 and the
        // order number, then finishes the host activity so Back does not return here.
        mViewModel.upDateInfo.observe(this) {
            bundle.clear()
            bundle.putInt("fromType", 0)
            bundle.putString("orderNo", bean?.orderNo!!)
            RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/SubmitWaitAct", bundle)
            requireActivity().finish()
        }
    }


    /**
     * Runs on the main thread and fills the side named by event.isTop. A surface image sets isTop
     * to false, so the next picker result fills the underside; an underside image leaves isTop
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateImgEvent(event: TongueImgEvent) {
        if (event.isTop) {
            topSelectImg = event.img
            binding.ivTongueTop.setImage(requireContext(), topSelectImg)
            binding.ivDeleteTop.visibility = View.VISIBLE
            binding.llTopTake.visibility = View.GONE
            isTop = !event.isTop
        } else {
            bottomSelectImg = event.img
            binding.ivTongueBottom.setImage(requireContext(), bottomSelectImg)
            binding.ivDeleteBottom.visibility = View.VISIBLE
            binding.llBottomTake.visibility = View.GONE
        }
    }

}
