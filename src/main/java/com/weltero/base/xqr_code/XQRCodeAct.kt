/*
 * A QR-code scanning screen built on a capture activity. It either hands the decoded text back to
 * its caller or, when launched with a formType, sends the text to a view model for classification
 * and routes to a device-binding screen. Codes come from the live camera through
 * handleAnalyzeSuccess, or from a gallery image picked via the album icon and decoded by
 * XQRCode.analyzeQRCode into that same handler. handleAnalyzeSuccess stores the text in scanResult
 * before asking the view model, and the codeTypeLive observer reads it back when the type arrives.
 */
package com.weltero.base.xqr_code

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.SelectMimeType
import com.permissionx.guolindev.PermissionX
import com.weltero.base.R
import com.weltero.base.vm.QRVm
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.checkStorageConnectPermission
import com.weltero.common.picture.PictureUtils
import com.weltero.common.util.CommonToastUtils
import com.xuexiang.xqrcode.XQRCode
import com.xuexiang.xqrcode.ui.CaptureActivity
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils

/**
 * 二维码扫一扫界面
 */
class XQRCodeAct : CaptureActivity(), View.OnClickListener {

    companion object {
        const val REQUEST_IMAGE = 112
        const val QRCODE_AGREEMENT = 3001

        /**
         * The result comes back to the fragment's onActivityResult under requestCode, and theme is
         * passed under KEY_CAPTURE_THEME for the capture base class.
         */
        fun start(fragment: Fragment, requestCode: Int, theme: Int) {
            val intent = Intent(fragment.context, XQRCodeAct::class.java)
            intent.putExtra(CaptureActivity.KEY_CAPTURE_THEME, theme)
            fragment.startActivityForResult(intent, requestCode)
        }

        fun start(activity: Activity, requestCode: Int, theme: Int) {
            val intent = Intent(activity, XQRCodeAct::class.java)
            intent.putExtra(CaptureActivity.KEY_CAPTURE_THEME, theme)
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Only this overload puts the formType extra, which switches the screen to
         * classify-and-route mode; the other overloads leave formType at -1, so the raw text is
         * returned.
         */
        fun start(activity: Activity, requestCode: Int, theme: Int, formType: Int) {
            val intent = Intent(activity, XQRCodeAct::class.java)
            intent.putExtra(CaptureActivity.KEY_CAPTURE_THEME, theme)
            intent.putExtra("formType", formType)
            activity.startActivityForResult(intent, requestCode)
        }
    }


    /**
     * The layout must contain iv_xqr_code_cool_album, mTvTitle, mIvBack and tv_tips, because
     * beforeCapture looks them up and uses them without null checks.
     */
    override fun getCaptureLayoutId(): Int {
        return R.layout.act_xqr_code
    }

    /**
     * Created directly rather than through a provider, so it lives exactly as long as this
     * activity instance.
     */
    var mViewModel = QRVm()

    /**
     * Carries the last decoded text from handleAnalyzeSuccess to the codeTypeLive observer, which
     * ignores emissions while it is null.
     */
    var scanResult: String? = null

    /**
     * Set only from the launching intent, in beforeCapture.
     */
    var formType: Int = -1    // -1：直接返回扫描结果；0/1：先解析二维码类型再跳转绑定页面

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is painted white; on M and above the light-status-bar flag darkens its
        // icons so they stay visible, while on 5.x only the colour is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = Color.WHITE
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.WHITE
        }
        // Routing by type: 99 returns the text with result_type 1 whatever formType is; 98 with
        // formType 0 opens the serial-number bind screen; 1, 2, 4 or 5 with formType 1 opens the
        // internet bind screen. Any other pair, for example type 98 with formType 1, shows the
        // invalid-code toast and leaves the scanner open.
        mViewModel.codeTypeLive.observe(this) { body ->
            val result = scanResult
            if (result != null) {
                if (body.data.type == 99) {
                    if (scanResult != null) {
                        val intent = Intent()
                        val bundle = Bundle()
                        bundle.putInt("result_type", 1)
                        bundle.putString("result_data", result)
                        intent.putExtras(bundle)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                } else if (body.data.type == 98 && formType == 0) {
                    val bundle = Bundle()
                    bundle.putString("result_data", result)
                    // The bind screen gets the text under result_data, and finishing without
                    // setResult leaves the caller with RESULT_CANCELED.
                    RouteManager.goAct("/health/com/weltero/health/act/binddevice/BinderDeviceSNAct", bundle)
                    finish()
                } else if ((body.data.type == 1 || body.data.type == 2
                            || body.data.type == 4 || body.data.type == 5)
                    && formType == 1
                ) {
                    val bundle = Bundle()
                    bundle.putString("result_data", result)
                    RouteManager.goAct("/health/com/weltero/health/act/binddevice/InternetDeviceBindAct", bundle)
                    finish()
                } else if (body.data.type == 3 && formType == 1) {
                    CommonToastUtils.showToast("该码无效，请重新扫描")
                } else {
                    CommonToastUtils.showToast("该码无效，请重新扫描")
                }
            }
        }
    }

    /**
     * Wires the title, the back button and the album icon, and reads formType. The tips link
     * appears only in routing mode and lets the user skip scanning: formType 1 opens the internet
     * bind screen, and any other value except -1 opens the serial-number bind screen.
     */
    override fun beforeCapture() {
        findViewById<ImageView>(R.id.iv_xqr_code_cool_album).setOnClickListener(this)
        val mTvTitle = findViewById<TextView>(R.id.mTvTitle)
        mTvTitle.text = "扫一扫"
        val mIvBack = findViewById<ImageView>(R.id.mIvBack)
        mIvBack.setOnClickListener {
            finish()
        }
        val tvTip = findViewById<TextView>(R.id.tv_tips)
        // The hasExtra check keeps -1 when the activity was started by an overload without
        // formType.
        if (intent.hasExtra("formType")) {
            formType = intent.getIntExtra("formType", -1)
        }
        if (formType != -1) {
            tvTip.visibility = View.VISIBLE
            tvTip.setOnClickListener {
                if (formType == 1) {
                    RouteManager.goAct("/health/com/weltero/health/act/binddevice/InternetDeviceBindAct")
                    finish()
                } else {
                    RouteManager.goAct("/health/com/weltero/health/act/binddevice/BinderDeviceSNAct")
                    finish()
                }

            }
        }
    }

    override fun onCameraInitSuccess() {
    }

    /**
     * Only a toast is shown; the activity stays open.
     */
    override fun onCameraInitFailed() {
        CommonToastUtils.showToast("相机初始化失败！请检查设置")
    }

    /**
     * For a CHOOSE_REQUEST result, each item's compressed path is used, or its real path when the
     * compressed one is empty. With several items, only the last item's path is analysed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PictureConfig.CHOOSE_REQUEST -> {
                if (resultCode == RESULT_OK) {
                    val selectList = PictureSelector.obtainSelectorList(data)
                    if (selectList.size > 0) {
                        // 图片选择成功回调
                        if (selectList.isNotEmpty()) {
                            var path = ""
                            for (media in selectList) {
                                path = media.compressPath.ifEmpty {
                                    media.realPath
                                }
                            }
                            getAnalyzeQRCodeResult(path)
                        }
                    }
                }
            }
        }

    }

    /**
     * A successful decode goes into the same handler as camera scans, so picked images follow the
     * same formType rules; a failed decode only shows a toast.
     */
    fun getAnalyzeQRCodeResult(imgPath: String) {
        XQRCode.analyzeQRCode(imgPath, object : QRCodeAnalyzeUtils.AnalyzeCallback {
            override fun onAnalyzeSuccess(mBitmap: Bitmap, result: String) {
                this@XQRCodeAct.handleAnalyzeSuccess(mBitmap, result)
            }

            override fun onAnalyzeFailed() {
                CommonToastUtils.showToast("解析二维码失败")
            }
        })
    }

    /**
     * The result is stored first, even when null or empty, so the observer always sees the latest
     * scan. In routing mode the outcome arrives later through codeTypeLive. With formType -1,
     * result_type 1 and result_data are added to this activity's own intent, which is set as the
     * result before onBackPressed closes the screen. Any exception in either path shows the
     * invalid-code toast.
     */
    override fun handleAnalyzeSuccess(bitmap: Bitmap?, result: String?) {
        scanResult = result
        if (!result.isNullOrEmpty()) {
            try {
                if (formType != -1) {
                    mViewModel.analysisQrCode(result)
                } else {
                    val bundle = Bundle()
                    bundle.putInt("result_type", 1)
                    bundle.putString("result_data", result)
                    intent.putExtras(bundle)
                    this.setResult(RESULT_OK, intent)
                    onBackPressed()
                }
            } catch (e: Exception) {
                CommonToastUtils.showToast("该码无效，请重新扫描")
            }
        } else {
            CommonToastUtils.showToast("该码无效，请重新扫描")
        }
    }


    /**
     * With storage permission granted, the album icon opens a single-image picker that also offers
     * the camera, and the first item's availablePath is analysed. Otherwise a dialog explains why
     * access is needed and requests the permissions on confirm.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_xqr_code_cool_album) {
            if (checkStorageConnectPermission(this)) {
                PictureUtils.open(
                    this,
                    config = PictureUtils.Config(
                        SelectMimeType.ofImage(),
                        maxSelectNum = 1,
                        singleMode = true,
                        isDisplayCamera = true,
                        isZoomAnim = true,
                    )
                ) { list ->
                    list.firstOrNull()?.availablePath?.let {
                        getAnalyzeQRCodeResult(it)
                    }
                }

            } else {
                FactorySettingDialog(this, "选择图片需要访问图片、存储、相机权限。") {
                    val permissions = mutableListOf<String>()
                    // CAMERA
                    permissions.add(Manifest.permission.CAMERA)

                    // CAMERA is always requested. On API 34 and above, image and video media plus
                    // partial user-selected access are added; on 33, images and video; on 30 to
                    // 32, MANAGE_EXTERNAL_STORAGE; and below that, read and write external
                    // storage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        // Android 14及以上，为 UPSIDE_DOWN_CAKE
                        permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                        permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                        permissions.add(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
                        // 使用 READ_MEDIA_VIDEO 作为要请求的权限
                        permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // Android 11及以上
                        permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                    } else {
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }

                    // The picker opens when every permission is granted, or on API 34 and above
                    // when CAMERA and READ_MEDIA_VISUAL_USER_SELECTED are granted, which covers a
                    // user who allows only some photos. Otherwise a denial toast is shown.
                    PermissionX.init(this)
                        .permissions(permissions)
                        .request { allGranted, grantedList, _ ->
                            if (allGranted || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                                        && grantedList.containsAll(listOf(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)))
                            ) {
                                PictureUtils.open(
                                    this,
                                    config = PictureUtils.Config(
                                        SelectMimeType.ofImage(),
                                        maxSelectNum = 1,
                                        singleMode = true,
                                        isDisplayCamera = true,
                                        isZoomAnim = true,
                                    )
                                ) { list ->
                                    list.firstOrNull()?.availablePath?.let {
                                        getAnalyzeQRCodeResult(it)
                                    }
                                }
                            } else {
                                CommonToastUtils.showToast("您拒绝了权限")
                            }
                        }

                }.show()
            }
        }

    }


}
