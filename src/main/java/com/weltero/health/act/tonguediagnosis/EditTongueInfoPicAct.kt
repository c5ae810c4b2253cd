/*
 * Lets the user pick or photograph two tongue images, one for the top surface and one for the
 * underside, then uploads both and updates a tongue diagnosis order with the results. Each slot's
 * path lives in topSelectImg or bottomSelectImg, and isTop says which slot the next picked image
 * fills. A path can come from the launch intent, the gallery picker in selectPicture, or a
 * TongueImgEvent. Submitting runs in order: uploadImagesFiles, then the imagePath observer calls
 * updateTongueOrder, then the upDateInfo observer posts a refresh and opens the waiting screen.
 */
package com.weltero.health.act.tonguediagnosis

import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.luck.picture.lib.config.SelectMimeType
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermissionNew
import com.weltero.common.bracelet.getStorageOrCameraPermissionList
import com.weltero.common.bracelet.requestSomePermission
import com.weltero.common.event.TongueImgEvent
import com.weltero.common.event.TongueRefreshEvent
import com.weltero.common.picture.PictureUtils
import com.weltero.common.setImage
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActEditTonguePicBinding
import com.weltero.health.vm.TongueDiagnosisVm
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EditTongueInfoPicAct : BaseVmAct<TongueDiagnosisVm>() {

    /**
     * Lazily inflated so setLayout and initData share the same view tree.
     */
    val binding: ActEditTonguePicBinding by lazy {
        ActEditTonguePicBinding.inflate(layoutInflater)
    }

    /**
     * Order fields filled from intent extras in initData; liveObserver force-unwraps them, so a
     * launch without them throws once the upload result arrives.
     */
    var orderNo: String? = ""
    var sex: String? = ""
    var userName: String? = ""
    var age: String? = ""

    //true 是上舌 false 是下舌
    var isTop = true

    /**
     * An empty string means the slot has no image; the tap, submit and delete handlers all test
     * for this.
     */
    var topSelectImg = ""
    var bottomSelectImg = ""

    override fun initView() {
        super.initView()
    }

    /**
     * Sets up the title bar, reads the order extras, shows any images passed in, and wires every
     * click handler.
     */
    override fun initData() {
        super.initData()

        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "舌诊"

        orderNo = intent.getStringExtra("orderNo")
        userName = intent.getStringExtra("userName")
        sex = intent.getStringExtra("sex")
        age = intent.getStringExtra("age")

        // A preset image is shown with its delete button, but the take layout is not hidden here,
        // unlike when an image comes from the picker or an event.
        if (intent.hasExtra("topImg")) {
            topSelectImg = intent.getStringExtra("topImg")!!
            binding.ivTongueTop.setImage(this, topSelectImg)
            binding.ivDeleteTop.isVisible = true
            // Whenever either preset exists, isTop ends up false, though each image tap sets it
            // again before picking.
            isTop = false
        }
        if (intent.hasExtra("bottomImg")) {
            bottomSelectImg = intent.getStringExtra("bottomImg")!!
            binding.ivTongueBottom.setImage(this, bottomSelectImg)
            binding.ivDeleteBottom.isVisible = true
            isTop = false
        }


        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        // isTop is set before opening the picker so that its callback writes into this slot; a tap
        // on a filled slot does nothing until it is deleted.
        binding.ivTongueBottom.setOnClickListener {
            isTop = false
            if (bottomSelectImg.isEmpty()) {
                selectPicture()
            }
        }

        binding.ivTongueTop.setOnClickListener {
            isTop = true
            if (topSelectImg.isEmpty()) {
                selectPicture()
            }
        }

        // Clearing the path both disables submit for this slot and lets the next tap open the
        // picker again.
        binding.ivDeleteBottom.setOnClickListener {
            bottomSelectImg = ""
            binding.ivTongueBottom.setImageResource(R.mipmap.icon_img_upload_tips)
            binding.ivDeleteBottom.isVisible = false
            binding.llBottomTake.isVisible = true
        }

        binding.ivDeleteTop.setOnClickListener {
            topSelectImg = ""
            binding.ivTongueTop.setImageResource(R.mipmap.icon_img_upload_tips)
            binding.ivDeleteTop.isVisible = false
            binding.llTopTake.isVisible = true
        }

        // Opens the photo screen with fromType 2 and isTop false; when permission is missing, a
        // dialog explains it and the screen opens only if the request is granted.
        binding.tvBottomReTake.setOnClickListener {

            bundle.clear()
            bundle.putInt("fromType", 2)
            bundle.putBoolean("isTop", false)

            // The shared bundle is cleared first, so no extras from an earlier navigation leak
            // into this route.
            if (checkStorageConnectPermissionNew(this)) {
                RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueTakePhotoAct", bundle)
            } else {
                FactorySettingDialog(this, "选择图片需要访问图片、存储、相机权限。") {
                    requestSomePermission(this, getStorageOrCameraPermissionList()) {
                        if (it) {
                            RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueTakePhotoAct", bundle)
                        }
                    }
                }.show()

            }

        }

        binding.tvTopReTake.setOnClickListener {


            bundle.clear()
            bundle.putInt("fromType", 2)
            bundle.putBoolean("isTop", true)

            if (checkStorageConnectPermissionNew(this)) {
                RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueTakePhotoAct", bundle)
            } else {
                FactorySettingDialog(this, "选择图片需要访问图片、存储、相机权限。") {
                    requestSomePermission(this, getStorageOrCameraPermissionList()) {
                        if (it) {
                            RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueTakePhotoAct", bundle)
                        }
                    }
                }.show()

            }

        }

        // Both slots must be filled, the top checked first; for example, with only the underside
        // set, the toast for the top photo shows and nothing uploads.
        binding.tvSubmit.setOnClickListener {

            if (topSelectImg.isEmpty()) {
                CommonToastUtils.showToast("请选择舌面照片")
                return@setOnClickListener
            }

            if (bottomSelectImg.isEmpty()) {
                CommonToastUtils.showToast("请选择舌下照片")
                return@setOnClickListener
            }

            // The order top then bottom matters, because the imagePath observer reads index 0 as
            // top and index 1 as bottom.
            val tempList = ArrayList<String>()
            tempList.add(topSelectImg)
            tempList.add(bottomSelectImg)

            mViewModel.uploadImagesFiles(tempList)

        }

    }

    /**
     * Opens the image picker, asking for permission through a dialog first when it is missing, and
     * stores the picked path in the slot chosen by isTop.
     */
    private fun selectPicture() {

        if (checkStorageConnectPermissionNew(this)) {

            PictureUtils.open(
                this,
                PictureUtils.Config(
                    SelectMimeType.ofImage(),
                    1,
                    true,
                    true,
                    isCompress = true,
                )
            ) { result ->
                if (result.isNotEmpty()) {
                    // Every returned item writes to the same slot, so if several came back the
                    // last path would be kept.
                    result.forEach { localMedia ->
                        val path = localMedia.availablePath
                        if (isTop) {
                            topSelectImg = path
                            binding.ivTongueTop.setImage(this, topSelectImg)
                            binding.ivDeleteTop.isVisible = true
                            binding.llTopTake.isVisible = false
                        } else {
                            bottomSelectImg = path
                            binding.ivTongueBottom.setImage(this, bottomSelectImg)
                            binding.ivDeleteBottom.isVisible = true
                            binding.llBottomTake.isVisible = false
                        }

                    }

                }
            }
        } else {
            // The permission-granted branch repeats the same picker call and result handling as
            // the branch above; a change to one should be made to both.
            FactorySettingDialog(this, "选择图片需要访问图片、存储、相机权限。") {
                requestSomePermission(this, getStorageOrCameraPermissionList()) {
                    if (it) {
                        PictureUtils.open(
                            this,
                            PictureUtils.Config(
                                SelectMimeType.ofImage(),
                                1,
                                true,
                                true,
                                isCompress = true,
                            )
                        ) { result ->
                            if (result.isNotEmpty()) {
                                result.forEach { localMedia ->
                                    val path = localMedia.availablePath
                                    if (isTop) {
                                        topSelectImg = path
                                        binding.ivTongueTop.setImage(this, topSelectImg)
                                        binding.ivDeleteTop.isVisible = true
                                        binding.llTopTake.isVisible = false
                                    } else {
                                        bottomSelectImg = path
                                        binding.ivTongueBottom.setImage(this, bottomSelectImg)
                                        binding.ivDeleteBottom.isVisible = true
                                        binding.llBottomTake.isVisible = false

                                    }

                                }

                            }
                        }


                    }
                }

            }.show()
        }

    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * Links the two steps of a submit: the upload result feeds the order update, and a successful
     * update leaves this screen.
     */
    override fun liveObserver() {
        mViewModel.imagePath.observe(this) { bean ->
            val tempList = bean.data
            // Only a list of exactly two paths proceeds; for example, three or one items give the
            // retry toast and no update.
            if (tempList.size == 2) {
                topSelectImg = tempList[0]
                bottomSelectImg = tempList[1]
                // The slot fields now hold the uploaded paths rather than local ones.
                mViewModel.updateTongueOrder(
                    orderNo!!,
                    sex!!,
                    age!!,
                    userName!!,
                    topSelectImg,
                    bottomSelectImg
                )
            } else {
                CommonToastUtils.showToast("请重试！")
            }
        }

        // fromType 0 and the orderNo are passed to the waiting screen; the refresh event is posted
        // before navigating and finishing.
        mViewModel.upDateInfo.observe(this) {
            bundle.clear()
            bundle.putInt("fromType", 0)
            bundle.putString("orderNo", orderNo)
            EventBus.getDefault().post(TongueRefreshEvent())
            RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/SubmitWaitAct", bundle)
            finish()
        }
    }

    /**
     * Runs on the main thread when delivered, filling the slot named by event.isTop regardless of
     * the current isTop value and hiding that slot's take layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateImg(event: TongueImgEvent) {
        if (event.isTop) {
            topSelectImg = event.img
            binding.ivTongueTop.setImage(this, topSelectImg)
            binding.ivDeleteTop.isVisible = true
            binding.llTopTake.isVisible = false
        } else {
            bottomSelectImg = event.img
            binding.ivTongueBottom.setImage(this, bottomSelectImg)
            binding.ivDeleteBottom.isVisible = true
            binding.llBottomTake.isVisible = false
        }
    }

}
