/*
 * Activates a health device for a user, either a Bluetooth watch chosen on a connect screen (type
 * 0) or a device whose code and activation code come from a scanned QR code (any other type).
 * Profile fields arrive as intent extras in initData. The signature path arrives through a
 * SignPathEvent, the Bluetooth device through a BluetoothEvent, and agreement acceptance through
 * onActivityResult. submitData checks these in a fixed order, then calls BasicInfoVm.submit or
 * activeDevice. Either LiveData emission reaches activeSuccess, which clears old device data and
 * moves on to the next screen.
 */
package com.weltero.healthuser.act

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxkit.RxKeyboardTool
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.base.weight.NoticeSettingDialog
import com.weltero.base.xqr_code.XQRCodeAct
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.MyLinkedMovementMethod
import com.weltero.common.aMapUtils.AmapInit
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.event.BlueToothConnectEvent
import com.weltero.common.event.BluetoothEvent
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.event.SignPathEvent
import com.weltero.common.setImage
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.databinding.ActDeviceActiveBinding
import com.weltero.healthuser.vm.BasicInfoVm
import com.weltero.mime.weight.SignDialog
import com.weltero.network.model.ScanInfoBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceActiveAct : BaseVmAct<BasicInfoVm>() {
    private val binding: ActDeviceActiveBinding by lazy {
        ActDeviceActiveBinding.inflate(layoutInflater)
    }
    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    /**
     * Stores the signature path from the signature screen and shows its image; submitData refuses
     * to run while this path is still empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: SignPathEvent) {
        signPath = event.path
        binding.mImageSign.setImage(this, signPath)
    }

    /**
     * Starts empty and is set only by onRefresh.
     */
    var signPath = ""
    /**
     * Request code for the agreement screen, matched in onActivityResult.
     */
    private val SERVER_AGREEMENT = 1000
    private var headerPath = ""
    private var name = ""
    private var sexType = ""
    private var idCard = ""
    private var height = ""
    /**
     * Together with height, otherName and otherPhone, this decides in submitData whether the full
     * profile is sent or only the device activation.
     */
    private var wieght = ""
    private var address = ""
    private var otherName = ""
    private var otherPhone = ""
    private var rela = ""

    private var provincey = ""
    private var city = ""
    private var district = ""

    private var lat = ""
    private var lng = ""
    private var medicName = ""
    private var medicIds = ""
    private var diseaseList = ""
    private var birthDay = ""
    /**
     * Stays -1 when the extra is absent.
     */
    private var birthdayType = -1
    private var watchName = ""
    /**
     * 0 selects the Bluetooth flow; any other value selects the QR-scan flow. It also picks the
     * cleanup in activeSuccess and onDestroy.
     */
    private var type: Int = 0
    private val dialog: SignDialog by lazy {
        SignDialog(this, SignDialogCallback(this))
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        // When true, leaving this screen goes to the main screen and finishes every activity
        // instead of just this one.
        isLogin = intent.getBooleanExtra("isLogin", false)
        // Chooses the connect screen route and the history cleanup done after activation.
        isU32 = intent.getBooleanExtra("isU32", false)

        // With no extras, every profile field stays "" and type stays 0, so the Bluetooth flow is
        // used.
        val bundle = intent.extras
        if (bundle != null) {
            headerPath = getIntentStringData(bundle, "headerPath")
            name = getIntentStringData(bundle, "name")
            sexType = getIntentStringData(bundle, "sexType")
            idCard = getIntentStringData(bundle, "idCard")
            height = getIntentStringData(bundle, "height")
            wieght = getIntentStringData(bundle, "wieght")
            address = getIntentStringData(bundle, "address")
            otherName = getIntentStringData(bundle, "otherName")
            otherPhone = getIntentStringData(bundle, "otherPhone")
            rela = getIntentStringData(bundle, "rela")
            provincey = getIntentStringData(bundle, "provincey")
            city = getIntentStringData(bundle, "city")
            district = getIntentStringData(bundle, "district")
            lat = getIntentStringData(bundle, "lat")
            lng = getIntentStringData(bundle, "lng")
            medicName = getIntentStringData(bundle, "medicName")
            medicIds = getIntentStringData(bundle, "medicIds")
            diseaseList = getIntentStringData(bundle, "diseaseList")
            birthDay = getIntentStringData(bundle, "birthDay")
            birthdayType = bundle.getInt("birthdayType", -1)
            type = bundle.getInt("type", 0)
        }
    }

    /**
     * Turns a missing or empty extra into "" so that the isNotEmpty checks in submitData can treat
     * both cases alike.
     */
    private fun getIntentStringData(bundle: Bundle, key: String): String {
        return if (bundle.getString(key).isNullOrEmpty()) "" else bundle.getString(key).toString()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = getString(R.string.active_action)
        binding.title.mIvBack.setOnClickListener {
            if (isLogin) {
                RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
                RxActivityTool.finishAllActivity()
            } else {
                finish()
            }
        }
        // Opens the signature screen; its result comes back as a SignPathEvent handled by
        // onRefresh.
        binding.mSign.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/SignatureDialogAct")
        }
        binding.mSubmit.setOnClickListener {
            submitData()
        }
        if (type == 0) {
            // On API 23 and above the GPS prompt is shown up front, and onRestart shows it again
            // if GPS is still off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!isGpsOpen(this)) {
                    requestGPSPermission()
                }
            }
            binding.mBlueTooth.setOnClickListener {
                RxKeyboardTool.hideSoftInput(this)
                // The shared bundle is cleared first so that extras from an earlier navigation are
                // not passed along.
                bundle.clear()
                // The tag holds the MAC set by bloothConnect or by the pre-fill below; with no
                // tag, the connect screen gets an empty MAC.
                bundle.putString("devMac", if (it.tag == null) "" else it.tag.toString())
                bundle.putString("devName", (it as TextView).text.toString())
                if (isU32) {
                    RouteManager.goAct("/com/weltero/health/act/DeviceConnectAct", bundle)
                } else {
                    RouteManager.goAct("/com/xty/health/act/U66DeviceConnectAct", bundle)
                }
            }
            binding.mDeviceLayout.visibility = View.VISIBLE
            //已经连接了设备
            if (YCBBlueConnectHelper.getBlueStatus(false)) {
                binding.mBlueTooth.text = Const.connectBlueDevice.deviceName
                binding.mBlueTooth.tag = Const.connectBlueDevice.deviceMac
            }
        } else {
            // The scan flow hides the device row and offers a scan icon in the title bar instead.
            binding.mDeviceLayout.visibility = View.GONE
            binding.title.mIvReight.visibility = View.VISIBLE
            binding.title.mIvReight.setImageResource(R.mipmap.ic_scan)
            binding.title.mIvReight.setOnClickListener {
                startScan()
            }
        }

        setPrive()
    }

    /*** 请求gps权限*/
    fun requestGPSPermission() {
        reqGpsPermissionDialog.show()
    }

    private val reqGpsPermissionDialog: NoticeSettingDialog by lazy {
        NoticeSettingDialog(
            this,
            "请打开GPS权限",
            ReqGpsGrantedCallback(this),
            ReqGpsCancelCallback(this)
        )
    }


    /**
     * Once permission is granted, opens the QR scanner with request code 3001, whose result is
     * parsed in onActivityResult. A denial does nothing.
     */
    private fun startScan() {
        val requestCode = 2
        PermissionHelper.requestPermission(
            requestCode,
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    XQRCodeAct.start(
                        this@DeviceActiveAct,
                        3001,
                        R.style.XQRCodeTheme_Custom
                    )

                }

                override fun onDenied() {
                    //权限获取失败

                }
            })


    }

    private fun setPrive() {
        binding.mPrivate.setOnClickListener {
            // Until the agreement screen returns RESULT_OK, a tap opens the agreement. After that,
            // a tap only toggles the selected state, which submit also requires.
            if (!isAgree) {
                forwardPrivate()
            } else {
                it.isSelected = !it.isSelected
            }
        }
        binding.mPrivate.movementMethod = MyLinkedMovementMethod().instance_2
        // The clickable span covers characters 2 up to 8 of the agreement text. A tap there always
        // opens the agreement, even after it has been accepted.
        val register = SpannableString(getString(R.string.agree_private_active))
        register.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                forwardPrivate()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@DeviceActiveAct, R.color.col_009)
                ds.isUnderlineText = false
            }
        }, 2, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.mPrivate.text = register
        // A transparent highlight keeps the text from flashing a background colour when the span
        // is tapped.
        binding.mPrivate.highlightColor = Color.TRANSPARENT
    }

    private fun forwardPrivate() {
        // RichTextAct is opened for a result, so accepting it comes back through onActivityResult
        // with SERVER_AGREEMENT.
        bundle.clear()
        bundle.putString("title", "服务协议")
        bundle.putInt("type", 16)
        RouteManager.goActRequest("/base/com/weltero/base/act/RichTextAct", this, SERVER_AGREEMENT, bundle)
    }

    /**
     * Checks run in this order: agreement accepted and ticked, device chosen (type 0 only),
     * signature, device number, activation code. The first check that fails shows its toast and
     * stops.
     */
    private fun submitData() {
        RxKeyboardTool.hideSoftInput(this)
        if (!isAgree || !binding.mPrivate.isSelected) {
            CommonToastUtils.showToast(R.string.please_agree_server)
            return
        }
        if (type == 0) {
            if (binding.mBlueTooth.text.isNullOrEmpty()) {
                CommonToastUtils.showToast(R.string.please_connect_device)
                return
            }
        }
        if (signPath.isEmpty()) {
            CommonToastUtils.showToast("请完善签名")
            return
        }
        if (binding.mDevNum.text.isNullOrEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_device_code)
            return
        }
        if (binding.mActiveCode.text.isNullOrEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_active_code)
            return
        }
        // In the Bluetooth flow the MAC comes from the button tag; in the scan flow the typed or
        // scanned device number is used as the MAC.
        val deviceMac = if (type == 0) (if (binding.mBlueTooth.tag == null) "" else binding.mBlueTooth.tag as String) else binding.mDevNum.text.toString()
        // Without a scanned watchName, the name comes from the MAC. For example, "818123456789"
        // starts with 818 and is longer than 6, so the last 7 characters give "A3-3456789", while
        // "12345" gives "4G-12345". The length check keeps substring from getting a negative
        // start.
        val deviceName = if (type == 0) binding.mBlueTooth.text.toString() else {
            if (watchName.isEmpty()) {
                (if (deviceMac.startsWith("818") && deviceMac.length > 6) {
                    "A3-" + deviceMac.substring(deviceMac.length - 7)
                } else {
                    "4G-$deviceMac"
                })
            } else {
                watchName
            }
        }

        // Only when all four of these extras are present is the whole profile sent along with the
        // device; otherwise only the device fields go to activeDevice.
        if (otherPhone.isNotEmpty() && height.isNotEmpty() && wieght.isNotEmpty() && otherName.isNotEmpty()) {
            mViewModel.submit(
                headerPath,
                name,
                sexType,
                idCard,
                height,
                wieght,
                address,
                otherName,
                otherPhone,
                rela,
                provincey,
                city,
                district,
                lat,
                lng,
                medicName,
                medicIds,
                signPath,
                binding.mDevNum.text.toString(),
                binding.mActiveCode.text.toString(),
                deviceMac,
                deviceName,
                diseaseList,
                birthDay,
                birthdayType
            )
        } else {
            mViewModel.activeDevice(
                signPath, binding.mDevNum.text.toString(),
                binding.mActiveCode.text.toString(),
                deviceMac,
                deviceName
            )
        }
    }


    /**
     * Fills both input fields from the scanned data and keeps watchName, which then takes priority
     * when submitData builds the device name.
     */
    private fun setScanInfo(scanBean: ScanInfoBean) {
        binding.mDevNum.setText(scanBean.deviceCode)
        binding.mActiveCode.setText(scanBean.activationCode)
        watchName = scanBean.watchName
    }

    /**
     * Asks again for GPS when the user comes back, for example from system settings, and it is
     * still off.
     */
    override fun onRestart() {
        super.onRestart()
        if (type == 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGpsOpen(this)) requestGPSPermission()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored, so backing out of the agreement leaves isAgree
        // false.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SERVER_AGREEMENT) {
                // Once set, isAgree stays true, and later taps on mPrivate only toggle the tick.
                isAgree = true
                binding.mPrivate.isSelected = isAgree

            } else if (requestCode == 3001) {
                // result_type 1 carries JSON in result_data; 2 is only logged; any other value is
                // ignored.
                when (data!!.getIntExtra("result_type", 0)) {
                    1 -> {
                        try {
                            val result = data.extras!!.getString("result_data")
                            LogUtils.d("扫描结果:$result")
                            if (!result.isNullOrEmpty()) {
                                // A JSON parse failure from Gson is caught below and shown as a
                                // toast about the QR code.
                                setScanInfo(Gson().fromJson(result, ScanInfoBean::class.java))
                            } else {
                                CommonToastUtils.showToast("扫码失败,请重试...")
                            }
                        } catch (e: Exception) {
                            LogUtils.e("二维码扫描：$e")
                            CommonToastUtils.showToast("请确认二维码是否正确！")
                        }
                    }

                    2 -> LogUtils.d("扫描失败")
                    else -> {}
                }
            }

        }
    }

    private var isLogin = false
    private var isU32 = false

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun bloothConnect(event: BluetoothEvent) {
        binding.mBlueTooth.text = event.devName
        binding.mBlueTooth.tag = event.devMac
    }

    /**
     * Both paths end the same way, whether the whole profile was sent or only the device.
     */
    override fun liveObserver() {
        mViewModel.activeLive.observe(this) {
            activeSuccess()
        }
        mViewModel.setBasic.observe(this) {
            activeSuccess()
        }
    }

    /**
     * Setting isActiveSuccess keeps onDestroy from dropping the Bluetooth link. The saved
     * Watch_Type lets other screens know which flow was used.
     */
    private fun activeSuccess() {
        isActiveSuccess = true
        CommonToastUtils.showSucceedToast("设备激活成功")
        LogUtils.d("设备激活成功")
        MMkvHelper.put("Watch_Type", type)
        if (type == 0) {
            // A U32 watch has its stored history deleted and a BlueToothConnectEvent posted; other
            // Bluetooth watches clear their data through U66BluetoothManager.
            if (isU32) {
                YCBManager.deleteHistory(2457)
                EventBus.getDefault().post(BlueToothConnectEvent())
            } else {
                U66BluetoothManager.getInstance().deleteData()
            }
        }
        EventBus.getDefault().post(MyInfoEvent())
        // With no stored user info, the user is sent to fill in basic info. The apply block below
        // is skipped because getMyUserInfo returns null.
        if (CommonUtils.getMyUserInfo() == null) {
            bundle.clear()
            bundle.putInt("isBind", 0)
            RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
            finish()
        }
        CommonUtils.getMyUserInfo()?.apply {
            // If the urgent contact phone is missing, the user is sent to complete basic info;
            // otherwise they go to the main screen.
            if (urgentPhone.isNullOrEmpty()) {//没有紧急联系人
                bundle.clear()
                bundle.putInt("isBind", 0)
                RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
                finish()
            } else {
                RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
                finish()
            }
        }
    }

    private var isAgree = false
    private var isActiveSuccess = false

    private val factorySettingDialog: FactorySettingDialog by lazy {
        FactorySettingDialog(
            this,
            "蓝牙手表需要访问位置、蓝牙权限。",
            confirm = FactorySettingCallback(this)
        )
    }

    /**
     * Location updates stop every time. The Bluetooth link is dropped only in the Bluetooth flow
     * and only if activation did not succeed.
     */
    override fun onDestroy() {
        AmapInit.stopLocation()
        if (!isActiveSuccess && type == 0) {//如果激活成功，蓝牙不用断开 或者是安卓手表不用断开连接
            YCBBlueConnectHelper.disconnect()
        }
        super.onDestroy()
    }

    /**
     * Matches the title bar back button: in the login flow, back leads to the main screen rather
     * than the previous one.
     */
    override fun onBackPressed() {
        if (isLogin) {
            RouteManager.goAct("/com/weltero/health/act/MainNewActivity")
            RxActivityTool.finishAllActivity()
        } else {
            super.onBackPressed()
        }
    }
}
