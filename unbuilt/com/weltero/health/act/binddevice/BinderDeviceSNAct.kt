package com.weltero.health.act.binddevice

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.tamsiree.rxkit.RxKeyboardTool
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.TipDialog
import com.weltero.base.xqr_code.XQRCodeAct
import com.weltero.common.MMkvHelper
import com.weltero.common.MyLinkedMovementMethod
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.BindDevEvent
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActSnBinderDeviceBinding
import com.weltero.health.vm.BindDeviceVm
import com.weltero.network.model.ScanInfoBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.EventBus

class BinderDeviceSNAct : BaseVmAct<BindDeviceVm>() {
    val binding: ActSnBinderDeviceBinding by lazy {
        ActSnBinderDeviceBinding.inflate(layoutInflater)
    }

    private val tipsDialog: TipDialog by lazy {
        // Inputs are checked only after the user confirms this dialog.
        TipDialog(this, "确认绑定该设备", true, "取消", "确认", true, "温馨提示", true) {
            submitData()
        }
    }

    private val tips: TipDialog by lazy {
        TipDialog(this, "设备预计在10分钟内完成数据上传，请耐心等待", false, "", "我知道了", true, "绑定成功") {
            // With no user info, the let block below is skipped, so only one navigation happens.
            // Missing user info or a missing urgent phone both open BaseInfoChangeAct with isBind
            // 0.
            if (CommonUtils.getMyUserInfo() == null) {
                bundle.clear()
                bundle.putInt("isBind", 0)
                RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
                finish()
            }
            CommonUtils.getMyUserInfo()?.let {
                if (it.urgentPhone.isNullOrEmpty()) {
                    bundle.clear()
                    bundle.putInt("isBind", 0)
                    RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
                    finish()
                } else {
                    finish()
                }
            }
        }
    }
    private var isAgree: Boolean = false
    private val SERVER_AGREEMENT = 1000
    private var signPath: String = ""
    private var watchName: String = ""
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "设备激活"
        binding.title.mIvBack.setOnClickListener { finish() }
        // A scan result can also arrive with the launching intent. Empty or malformed JSON only
        // shows a toast and leaves the fields blank.
        if (intent.hasExtra("result_data")) {
            val json = intent.getStringExtra("result_data")
            LogUtils.d("扫描结果:$json")
            if (!json.isNullOrEmpty()) {
                try {
                    val data = Gson().fromJson(json, ScanInfoBean::class.java)
                    setScanInfo(data)
                } catch (e: Exception) {
                    CommonToastUtils.showToast("扫码失败,请重试...")
                }

            } else {
                CommonToastUtils.showToast("扫码失败,请重试...")
            }
        }
        binding.tvScan.setOnClickListener {
            startScan()
        }
        setPrive()
        binding.tvConfirm.setOnClickListener {
            tipsDialog.showDialog()
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    private fun startScan() {
        PermissionHelper.requestPermission(2, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                // Request code 3001 must match the branch in onActivityResult.
                XQRCodeAct.start(this@BinderDeviceSNAct, 3001, R.style.XQRCodeTheme_Custom, 0)
            }

            override fun onDenied() {}
        })
    }

    private fun setPrive() {
        binding.mPrivate.setOnClickListener {
            // isAgree and the view's selected state are flipped together so the checkbox look
            // matches the flag.
            isAgree = !isAgree
            it.isSelected = !it.isSelected
        }
        binding.mPrivate.movementMethod =
            MyLinkedMovementMethod().instance_2 // 设置文本控件可响应超链接点击事件
        val userPrivate = "同意《服务协议》"
        val spanUserPrivate = SpannableString(userPrivate)
        spanUserPrivate.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                forwardPrivate()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(this@BinderDeviceSNAct, R.color.col_25C)//设置文字颜色
                ds.isUnderlineText = false//去掉下划线
            }
        }, 2, 8, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.mPrivate.text = spanUserPrivate
        // A transparent highlight stops a tap on the link from leaving a coloured block behind.
        binding.mPrivate.highlightColor = Color.TRANSPARENT

    }

    private fun forwardPrivate() {
        bundle.clear()
        bundle.putString("title", "服务协议")
        bundle.putInt("type", 16)
        RouteManager.goActRequest("/base/com/weltero/base/act/RichTextAct", this, SERVER_AGREEMENT, bundle)
    }

    fun submitData() {
        RxKeyboardTool.hideSoftInput(this)
        // Checks run in order: agreement, then SN, then activation code. The first one that fails
        // shows its toast and stops the submit.
        if (!isAgree) {
            CommonToastUtils.showToast(R.string.please_agree_server)
            return
        }
        if (binding.etSn.text.isNullOrEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_device_code)
            return
        }
        if (binding.etActiveCode.text.isNullOrEmpty()) {
            CommonToastUtils.showToast(R.string.please_input_active_code)
            return
        }
        val code = binding.etSn.text.toString()
        var deviceType = ""
        // Example: "818123456789" keeps its last 7 characters and becomes "A3-3456789", while
        // "123" becomes "4G-123". The length check guarantees at least 7 characters for substring.
        if (code.startsWith("818") && code.length > 6) {
            val str = code.substring(code.length - 7)
            deviceType = "A3-$str"
        } else {
            deviceType = "4G-$code"
        }
        mViewModel.activeDevice(path = signPath, name = binding.etSn.text.toString(), code = binding.etActiveCode.text.toString(), deviceType = code, watchName = deviceType)
    }


    private fun setScanInfo(scanInfo: ScanInfoBean) {
        binding.etSn.setText(scanInfo.deviceCode)
        binding.etActiveCode.setText(scanInfo.activationCode)
        watchName = scanInfo.watchName
    }

    override fun liveObserver() {
        // Every value emitted on activeLive is handled as a successful activation.
        mViewModel.activeLive.observe(this) {
            activeSuccess()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SERVER_AGREEMENT) {
                // Coming back from the agreement page with RESULT_OK counts as agreeing, and the
                // check mark is set to match.
                isAgree = true
                binding.mPrivate.isSelected = isAgree
            } else if (requestCode == 3001) {
                // result_type 1 carries JSON to parse, 2 is only logged, and any other value is
                // ignored.
                when (data!!.getIntExtra("result_type", 0)) {
                    1 -> {
                        try {
                            val json = data.extras!!.getString("result_data")
                            LogUtils.d("扫描结果:$json")
                            if (!json.isNullOrEmpty()) {
                                val scanInfo =
                                    Gson().fromJson(json, ScanInfoBean::class.java)
                                setScanInfo(scanInfo)
                            } else {
                                CommonToastUtils.showToast("扫码失败,请重试...")
                            }
                        } catch (e: Exception) {
                            LogUtils.e("二维码扫描：$e")
                            CommonToastUtils.showToast("请确认二维码是否正确！")
                        }
                    }

                    2 -> LogUtils.d("扫描失败")
                }
            }
        }
    }

    private fun activeSuccess() {
        // Watch type 1 is stored before the events go out. MyInfoEvent and BindDevEvent let other
        // screens react, and BindDevEvent closes BindDeviceTypeAct.
        MMkvHelper.put("Watch_Type", 1)
        EventBus.getDefault().post(MyInfoEvent())
        EventBus.getDefault().post(BindDevEvent())
        tips.showDialog()
    }

}
