/*
 * Binds a device by the serial number typed or scanned into tvSnNum. A confirmed bind first looks
 * up the serial number. The lookup result either shows a toast, a blocking notice, or a rebind
 * confirmation, or it binds straight away. A bindDev emission posts BindDevEvent and
 * WorkManagerEvent and closes the screen. Scanning asks for a permission, opens the QR scanner
 * with request code 3001, and copies the returned text into tvSnNum.
 */
package com.weltero.health.act.binddevice

import android.content.Intent
import android.text.TextUtils
import android.widget.LinearLayout
import com.google.gson.Gson
import com.tencent.qcloud.tuikit.tuichat.util.PermissionHelper
import com.weltero.base.act.BaseVmAct
import com.weltero.base.weight.TipDialog
import com.weltero.base.xqr_code.XQRCodeAct
import com.weltero.common.event.BindDevEvent
import com.weltero.common.event.WorkManagerEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.databinding.ActBindDeviceBinding
import com.weltero.health.vm.BindDeviceVm
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.EventBus

open class BaseDeviceBindAct<V : BindDeviceVm> : BaseVmAct<V>() {

    /**
     * Null unless set by a subclass or caller, and passed unchanged to bindDev.
     */
    var deviceType: String? = null

    val binding: ActBindDeviceBinding by lazy {
        ActBindDeviceBinding.inflate(layoutInflater)
    }

    /**
     * 设备已被其他用户绑定提示
     */
    private val butlerBinddialog: TipDialog by lazy {
        // Opens when the looked-up device has status 1. Confirming calls bindDevice directly
        // without a second lookup.
        TipDialog(
            this,
            "该设备已被其他用户绑定，确认是否绑定？", true, "取消", "确认", true
        ) {
            bindDevice()
        }
    }

    /**
     * 设备已被管家绑定提示
     */
    private val userBinddialog: TipDialog by lazy {
        // Opens when the device has a butler id. Its empty callback means binding stops here.
        TipDialog(
            this,
            "该设备已被管家绑定，请更换设备进行绑定。", false, "取消", "我知道了", true
        ) {

        }
    }

    /**
     * 绑定提示
     */
    private val tipsDialog: TipDialog by lazy {
        TipDialog(
            this,
            "确认绑定该设备", true, "取消", "确认", true, "温馨提示", true
        ) {
            // Reads the serial number when the user confirms, so a scan or edit made after the
            // dialog was created is used.
            mViewModel.findDeviceBySn(binding.tvSnNum.text.toString())
        }
    }


    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.tvBindDevice.setOnClickListener {
            tipsDialog.showDialog()
        }
        binding.tvScan.setOnClickListener {
            startScan()
        }
    }

    /**
     * 绑定设备
     */
    private fun bindDevice() {
        mViewModel.bindDev(binding.tvSnNum.text.toString(), deviceType)
    }


    override fun liveObserver() {
        // Any emission counts as success: both events are posted and the screen finishes without
        // checking the content.
        mViewModel.bindDev.observe(this) {
            EventBus.getDefault().post(BindDevEvent())
            EventBus.getDefault().post(WorkManagerEvent())
            finish()
        }

        mViewModel.findDeviceBySnLiveData.observe(this) {
            if (it.data == null) {
                CommonToastUtils.showToast("SN号不存在")
                return@observe
            }
            // The butler check comes before status, and "0" is treated like empty. For example,
            // butlerId "0" with status 1 leads to the rebind confirmation.
            if (!TextUtils.isEmpty(it.data.butlerId) && it.data.butlerId != "0") {//被管家绑定
                userBinddialog.show()
            } else {
                when (it.data.status) {
                    1 -> {
                        butlerBinddialog.show()//已被其他用户绑定，弹出提示
                    }
                    else -> {//未被绑定，执行绑定操作
                        bindDevice()
                    }
                }
            }
        }
    }

    /**
     * 开始扫描界面
     */
    private fun startScan() {
        PermissionHelper.requestPermission(
            2,
            object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    // 3001 must match the requestCode tested in onActivityResult, or the scan
                    // result is ignored.
                    XQRCodeAct.start(
                        this@BaseDeviceBindAct,
                        3001,
                        R.style.XQRCodeTheme_Custom
                    )
                }

                override fun onDenied() {
                    //申请权限被拒绝
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == 3001) {
                // Type 1 carries text in "result_data" and type 2 only logs. Any other value,
                // including the default 0, does nothing.
                when (data!!.getIntExtra("result_type", 0)) {
                    1 -> {
                        // Exceptions from reading the result are logged and shown as a toast
                        // instead of ending the activity.
                        try {
                            val bundle = data.extras!!
                            val result = bundle.getString("result_data")

                            LogUtils.d("扫描结果:$result")
                            if (result.isNullOrEmpty()) {
                                CommonToastUtils.showToast("扫码失败,请重试...")
                            } else {
                                Gson()
                                // The raw scanned text becomes the serial number without any
                                // parsing.
                                binding.tvSnNum.setText(result)
                            }
                        } catch (e: Exception) {
                            LogUtils.e("二维码扫描：$e")
                            CommonToastUtils.showToast("请确认二维码是否正确！")
                        }
                    }
                    2 -> {
                        LogUtils.d("扫描失败")
                    }
                }


            }


        }
    }

}
