/*
 * This screen lets the user pick between binding a wearable watch and adding an internet device.
 * The watch option checks Const.watchType. A value of -1 opens the user-info confirmation route,
 * and any other value shows a dialog telling the user to unbind first. The internet-device option
 * passes formType 1 to the device-type chooser. When a BindDevEvent arrives on the main thread,
 * the screen closes itself, so it leaves the back stack once activation succeeds further along.
 */
package com.weltero.health.act.binddevice

import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.base.vm.BaseVm
import com.weltero.base.weight.TipDialog
import com.weltero.common.Const
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.BindDevEvent
import com.weltero.health.databinding.ActBindDeviceTypeBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BindDeviceTypeAct : BaseVmAct<BaseVm>() {
    override fun liveObserver() {}
    val binding: ActBindDeviceTypeBinding by lazy {
        ActBindDeviceTypeBinding.inflate(layoutInflater)
    }

    /**
     * Lazy, so the dialog is built only the first time a bound user taps the watch option; its
     * callback is empty, so dismissing it does nothing more.
     */
    private val tips: TipDialog by lazy {
        TipDialog(this, "您已经绑定了手表\n请先解绑后再绑定新表", false, "", "我知道了", false, "温馨提示") {
        }
    }

    override fun initView() {
        super.initView()
        binding.mIvBack.setOnClickListener { finish() }
        binding.rxWearDevice.setOnClickListener {
            // -1 means no watch is bound yet
            if (Const.watchType == -1) {
                RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
            } else {
                tips.showDialog()
            }
        }
        binding.rxInternetDevice.setOnClickListener {
            // The bundle is inherited and reused, so it is cleared first; otherwise keys left over
            // from earlier navigation would travel along with formType.
            bundle.clear()
            bundle.putInt("formType", 1)
            RouteManager.goAct("/health/com/weltero/health/act/binddevice/AddDeviceChooseTypeAct", bundle)
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * BinderDeviceSNAct posts this event after a successful activation, which closes this screen
     * as well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun binderResult(event: BindDevEvent) {
        finish()
    }
}
