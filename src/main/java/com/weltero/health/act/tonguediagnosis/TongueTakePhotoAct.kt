/*
 * Runs a two-step tongue photo capture, first the upper surface and then the underside, using a
 * CameraX front or back camera preview or a single gallery pick. initView binds the camera once
 * the provider future completes, and each captured or picked path goes to giveDataValue. That
 * method stores the path, flips isTop, shows a toast and calls changeTips so the prompt and
 * overlay match the next side. fromType decides the exit: 0 opens the edit page with both paths, 1
 * posts a TongueImgEvent for each side, and 2 returns one path by event at once. liveObserver
 * chains the view model's upload and order-update results into the submit-wait page.
 */
package com.weltero.health.act.tonguediagnosis

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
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
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActTongueTakePhotoBinding
import com.weltero.health.vm.TongueDiagnosisVm
import com.weltero.health.weight.TongueTakeTipsDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.io.File

class TongueTakePhotoAct : BaseVmAct<TongueDiagnosisVm>() {

    private lateinit var previewView: PreviewView
    /**
     * Stays null until bindCameraUseCases runs, and takePhoto's safe call does nothing while it is
     * null.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Set by the provider-future listener; bindCameraUseCases returns early while this is still
     * null.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Starts on the front camera and is toggled by imgTurn.
     */
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA
    private val binding: ActTongueTakePhotoBinding by lazy {
        ActTongueTakePhotoBinding.inflate(layoutInflater)
    }

    /**
     * Overwritten in initData from intent extras, which can be null when an extra is absent.
     */
    var orderNo: String? = ""
    var sex: String? = ""
    var userName: String? = ""
    var age: String? = ""

    /**
     * Chooses the exit path: 0 collects both sides, then opens the edit page; 1 posts an event per
     * side and finishes after the underside; 2 posts one event for the current side and finishes.
     */
    var fromType = 0
    /**
     * True means the next image is the tongue surface. giveDataValue sets it to false after
     * storing the first path.
     */
    var isTop = true
    /**
     * Empty until a photo for that side arrives; the edit page receives whatever value these hold.
     */
    var topSelectImg = ""
    var bottomSelectImg = ""

    /**
     * Lazy, so the dialog is only built when initData shows it.
     */
    val dialog: TongueTakeTipsDialog by lazy { TongueTakeTipsDialog(this) }

    override fun initView() {
        super.initView()

        previewView = binding.previewView
        // 启动相机
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // The listener runs on the main executor, so binding touches the preview view on the UI
        // thread.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            bindCameraUseCases()
        }, ContextCompat.getMainExecutor(this))

        binding.imgTake.setOnClickListener {
            takePhoto()
        }

        binding.imgChoose.setOnClickListener {
            // 打开相册
            if (checkStorageConnectPermissionNew(this)) {
                PictureUtils.open(
                    context = this,
                    config = PictureUtils.Config(
                        chooseMode = SelectMimeType.ofImage(),
                        maxSelectNum = 1,
                        isPreview = true,
                        isZoomAnim = true,
                        isDisplayCamera = true,
                    ),
                ) {
                    // maxSelectNum is 1, so the loop normally runs once; an empty result does
                    // nothing.
                    if (it.isNotEmpty()) {
                        for (media in it) {
                            val path = media.availablePath
                            if (fromType == 0) {
                                giveDataValue(path)
                            } else if (fromType == 2) { // 再次拍摄，只拍一次
                                EventBus.getDefault().post(TongueImgEvent(isTop, path))
                                finish()
                            } else {
                                // With fromType 1 a gallery pick is handled like a shot photo,
                                // for the side isTop holds.
                                giveDataValue(path)
                            }
                        }
                    }
                }
            } else {
                // Without permission, the dialog asks first, then requests it; only a granted
                // result opens the same picker, and a denial leaves the screen unchanged.
                FactorySettingDialog(this, "选择图片需要访问图片、存储、相机权限。") {
                    requestSomePermission(this, getStorageOrCameraPermissionList()) { result ->
                        if (result) {
                            PictureUtils.open(
                                context = this,
                                config = PictureUtils.Config(
                                    chooseMode = SelectMimeType.ofImage(),
                                    maxSelectNum = 1,
                                    isPreview = true,
                                    isZoomAnim = true,
                                    isDisplayCamera = true,
                                ),
                            ) {
                                if (it.isNotEmpty()) {
                                    for (media in it) {
                                        val path = media.availablePath
                                        if (fromType == 0) {
                                            giveDataValue(path)
                                        } else if (fromType == 2) {
                                            EventBus.getDefault()
                                                .post(TongueImgEvent(isTop, path))
                                            finish()
                                        } else {
                                            giveDataValue(path)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }.show()
            }
        }

        // 相机切换
        binding.imgTurn.setOnClickListener {
            // Any selector other than the default back camera switches to back; rebinding is
            // required because the old use cases are tied to the previous camera.
            cameraSelector =
                if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) CameraSelector.DEFAULT_FRONT_CAMERA else CameraSelector.DEFAULT_BACK_CAMERA
            bindCameraUseCases()
        }
    }

    /**
     * Example with fromType 0 starting at isTop true: the first path becomes topSelectImg and
     * isTop turns false; the second becomes bottomSelectImg and leads to the edit page. A third
     * call cannot happen because the activity finishes.
     */
    fun giveDataValue(path: String) {
        if (isTop) {
            topSelectImg = path
            isTop = false
            // Colors characters 0 and 1 of the toast text with col_FFD.
            val string2Builder = SpannableStringBuilder("舌面拍摄成功").apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@TongueTakePhotoAct, R.color.col_FFD)),
                    0,
                    2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            CommonToastUtils.showSucceedToastTwo(string2Builder)
            // The top image is reported, but the activity stays open; since isTop is now false,
            // the next shot fills the underside.
            if (fromType == 1) {  //再次拍摄
                EventBus.getDefault().post(TongueImgEvent(true, topSelectImg))
            }
        } else {
            bottomSelectImg = path
            val string2Builder = SpannableStringBuilder("舌下拍摄成功").apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@TongueTakePhotoAct, R.color.col_FFD)),
                    0,
                    2,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            CommonToastUtils.showSucceedToastTwo(string2Builder)
            // In the fromType 1 flow, the underside event ends the screen. The else branch is the
            // fromType 0 flow, because fromType 2 never reaches this method.
            if (fromType == 1) { //再次拍摄
                EventBus.getDefault().post(TongueImgEvent(false, bottomSelectImg))
                finish()
            } else {
                val listImg = arrayListOf(topSelectImg, bottomSelectImg)
                //图片获取到后，打开待提交页面
                bundle.clear()
                bundle.putString("orderNo", orderNo)
                bundle.putString("userName", userName)
                bundle.putString("age", age)
                bundle.putString("sex", sex)
                bundle.putString("topImg", topSelectImg)
                bundle.putString("bottomImg", bottomSelectImg)
                // Navigation and finish run 500 ms after the success toast is requested.
                mainScope.launch {
                    delay(500)
                    RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/EditTongueInfoPicAct", bundle)
                    finish()
                }
            }
        }
        // Runs after every branch, so the tips match the updated isTop even while the finishing
        // coroutine is pending.
        changeTips()
    }

    /**
     * 相机拍摄照片
     */
    private fun bindCameraUseCases() {
        // Returns quietly if the provider future has not completed yet, for example on a quick
        // camera-switch tap.
        val cameraProvider = cameraProvider ?: return

        // 解绑所有用例
        cameraProvider.unbindAll()

        // 创建预览用例
        val preview = Preview.Builder().build().apply {
            // The preview renders into previewView, which initView assigns before the provider
            // listener can fire.
            setSurfaceProvider(previewView.surfaceProvider)
        }

        // 创建拍照用例
        val capture = ImageCapture.Builder().build()
        // Stored so takePhoto always captures with the use case bound to the current camera.
        imageCapture = capture

        // 将用例绑定到生命周期
        cameraProvider.bindToLifecycle(
            this, cameraSelector, preview, capture
        )
    }

    override fun initData() {
        super.initData()

        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "舌诊"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        // The nested post runs after two passes of the view's message queue, so imgTips has been
        // laid out before it is handed to the mask.
        binding.maskView.post {
            binding.maskView.post {
                binding.maskView.setHighlightView(binding.imgTips, 20f)
            }
        }

        // getStringExtra returns null for missing keys, replacing the empty-string defaults.
        orderNo = intent.getStringExtra("orderNo")
        userName = intent.getStringExtra("userName")
        sex = intent.getStringExtra("sex")
        age = intent.getStringExtra("age")

        // 1-再次拍摄进来的，根据需要，选择上或下
        fromType = intent.getIntExtra("fromType", 0)
        // 1全景上，0全景下
        isTop = intent.getBooleanExtra("isTop", true)

        // 第一个都是从订单进来
        if (fromType != 2) {
            dialog.show()
            mainScope.launch {
                delay(5000)
                dialog.dismiss()
            }
        }
        // Sets the first prompt from the isTop extra, so a retake can open directly on the
        // underside.
        changeTips()
    }

    /**
     * Chooses the prompt text and overlay drawable from isTop. Both strings have the same length,
     * so the span over indices 7 and 8 colors the same position in each.
     */
    fun changeTips() {
        // 顶部
        if (isTop) {

            val stringBuilder = SpannableStringBuilder("伸出舌头，拍摄舌面照片").apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@TongueTakePhotoAct, R.color.col_FFD)),
                    7,
                    9,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            binding.tvTips.text = stringBuilder
            binding.imgTips.background = this.resources.getDrawable(R.mipmap.bg_overlay_top)
        } else {
            val stringBuilder = SpannableStringBuilder("抬起舌头，拍摄舌下照片").apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this@TongueTakePhotoAct, R.color.col_FFD)),
                    7,
                    9,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            binding.tvTips.text = stringBuilder
            binding.imgTips.background = this.resources.getDrawable(R.mipmap.bg_overlay_bottom)
        }
    }

    private fun takePhoto() {
        // 创建输出文件
        val photoFile =
            File(externalMediaDirs.first(), "${System.currentTimeMillis()}.jpg")

        val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        imageCapture?.takePicture(
            outputOptions, ContextCompat.getMainExecutor(this), object : ImageCapture.OnImageSavedCallback {
                // Only logged; no state changes, so the user can tap again.
                override fun onError(exc: ImageCaptureException) {
                    LogUtils.e("TongueTakePhotoAct", exc)
                }

                override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                    LogUtils.e("TongueTakePhotoAct", "照片已保存: ${photoFile.absolutePath}")
                    // fromType 2 skips giveDataValue and returns the single image for the side
                    // named by isTop.
                    if (fromType == 2) {
                        EventBus.getDefault().post(TongueImgEvent(isTop, photoFile.absolutePath))
                        finish()
                    } else {
                        giveDataValue(photoFile.absolutePath)
                    }
                }
            })
    }

    override fun liveObserver() {
        // Expects a list of exactly two paths, top then bottom. Any other size shows a retry toast
        // and leaves the order unchanged.
        mViewModel.imagePath.observe(this) {
            val listImg = it.data as List<String>
            if (listImg.size == 2) {
                topSelectImg = listImg[0]
                bottomSelectImg = listImg[1]
                // The non-null assertions throw if any of these intent extras was missing.
                mViewModel.updateTongueOrder(
                    orderNo!!, sex!!, age!!, userName!!, topSelectImg, bottomSelectImg
                )
            } else {
                CommonToastUtils.showToast("请重试！")
            }
        }
        // After the order update, the list refresh event is posted before opening the submit-wait
        // page with fromType 0 and the order number.
        mViewModel.upDateInfo.observe(this) {
            bundle.clear()
            bundle.putInt("fromType", 0)
            bundle.putString("orderNo", orderNo)
            EventBus.getDefault().post(TongueRefreshEvent()) // 刷新列表
            RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/SubmitWaitAct", bundle)
            finish()
        }
    }

    /**
     * The base activity uses this binding root as the content view, so binding is inflated on
     * first access here.
     */
    override fun setLayout(): LinearLayout {
        return binding.root
    }

}
