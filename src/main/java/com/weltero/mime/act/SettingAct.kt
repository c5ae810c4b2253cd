/*
 * Settings screen that takes an optional user bean and a demo flag from the launching intent, then
 * wires each row to a routed screen or a confirm dialog. The device rows count the watch as bound
 * only when the stored device type is non-empty and the stored watch type is not -1. Clicks and
 * dialog confirmations call the view model, whose three results (unbind, dynamic glucometer
 * authorization status and latest app version) are handled in liveObserver. Unbinding and logging
 * out both clear Bluetooth state in Const, in the key-value store and in the network client, then
 * post EventBus events so other screens refresh.
 */
package com.weltero.mime.act

import android.app.Service
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.tamsiree.rxkit.RxActivityTool
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.AppUpdateDialog
import com.weltero.base.dialog.DialogTip
import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.base.weight.TipDialog
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.event.BlueToothConnectEvent
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.common.work.MyWorkManger
import com.weltero.mime.R
import com.weltero.mime.databinding.ActSettingBinding
import com.weltero.mime.vm.SettingVm
import com.weltero.network.MyRetrofit
import com.weltero.network.model.SettingBean
import org.greenrobot.eventbus.EventBus

class SettingAct : BaseVmAct<SettingVm>() {

    /**
     * Inflated on first access; setLayout hands its root to the base activity, so the layout root
     * must stay a LinearLayout.
     */
    val binding: ActSettingBinding by lazy { ActSettingBinding.inflate(layoutInflater) }
    var user: SettingBean.User? = null


    override fun setLayout(): LinearLayout {
        return binding.root
    }

    /**
     * When true, the device settings row only shows the bind-first toast, whatever device is
     * stored.
     */
    private var isDemonstrate = false
    override fun initData() {
        super.initData()
        isDarkBar = true
        // The extras are required, but the "user" entry is optional; without it user stays null,
        // and feedback and the userID extra depend on that.
        val serializable = intent.extras!!.getSerializable("user")
        isDemonstrate = intent.extras!!.getBoolean("isDemonstrate", false)
        if (serializable != null) {
            user = serializable as SettingBean.User
        }
    }

    override fun initView() {
        super.initView()
        super.statusBar(binding.title.mView)
        binding.title.mTvTitle.text = getString(R.string.my_setting)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        binding.mVersion.text = "版本号  " + packageManager.getPackageInfo(packageName, 0).versionName

        binding.mTvSafe.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/AccountSafeAct")
        }
        // Decision order: demo mode, then no stored device, then the watch type. A non-Bluetooth
        // type opens WearManagerAct. A Bluetooth type opens DeviceSettingAct when the YCB helper
        // reports connected, otherwise the U66 and then the J22 manager are asked for a current
        // device.
        binding.mTvDevice.setOnClickListener {
            val sdi = MMkvHelper.getString("device_Type")
            val watchType = MMkvHelper.getInt("Watch_Type")
            if (isDemonstrate) {
                CommonToastUtils.showToast("请先绑定设备才能操作设备设置")
            } else if (sdi.isNullOrEmpty() || watchType == -1) {
                CommonToastUtils.showToast("请先绑定设备才能操作设备设置")
            } else {
                val blueTooth = CommonUtils.isBlueTooth(watchType)
                if (blueTooth) {
                    val blueTooth1 = YCBBlueConnectHelper.getBlueStatus(false)
                    if (blueTooth1) {
                        RouteManager.goAct("/mine/com/weltero/health/act/DeviceSettingAct")
                    } else {
                        // The U66 and J22 branches open the same screen with the same extra, so
                        // U66 only wins when both report a device.
                        if (U66BluetoothManager.getInstance().getCurrentEquipment()) {
                            // The bundle from bundle is reused across clicks, so it is
                            // cleared first to drop keys left by another route.
                            bundle.clear()
                            // Puts a null id when the screen was opened without a user.
                            bundle.putString("userID", user?.id)
                            RouteManager.goAct("/mine/com/xty/health/act/J2203DeviceSettingAct",bundle)
                        } else if (J22BluetoothManager.instance.getCurrentEquipment()) {
                            bundle.clear()
                            bundle.putString("userID", user?.id)
                            RouteManager.goAct("/mine/com/xty/health/act/J2203DeviceSettingAct",bundle)
                        } else {
                            CommonToastUtils.showToast("设备未连接")
                        }
                    }
                } else {
                    RouteManager.goAct("/mine/com/weltero/health/act/WearManagerAct")
                }
            }

        }

        binding.mTvNotice.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/NoticeSettingAct")
        }
        binding.mTvRegisterUserNotice.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/RegisterUserNoticeSettingAct")
        }
        binding.mFeedBack.setOnClickListener {
            // Without a user extra the feedback row does nothing.
            user?.let {
                bundle.clear()
                bundle.putString("name", it.name)
                bundle.putString("id", it.id)
                RouteManager.goAct("/mine/com/weltero/health/act/FeedBackAct", bundle)
            }
        }
        binding.mLogOut.setOnClickListener {
            logOutDialog.show()
        }
        binding.mTvAbout.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/AboutAct")
        }
        binding.mVersionList.setOnClickListener {
            // Sends the installed versionCode; the answer is handled by the updateLive observer,
            // not here.
            mViewModel.getVersionNew(packageManager.getPackageInfo(packageName, 0).versionCode)
        }
        binding.mTvPrev.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/AgreementAct")
        }
        // Read once when the view is built. After a successful unbind the button is hidden by the
        // unbind observer, not by re-reading these values.
        val sdi = MMkvHelper.getString("device_Type")
        val watchType = MMkvHelper.getInt("Watch_Type")
        if (!sdi.isNullOrEmpty() && watchType != -1) {
            binding.tvUnbindDevice.visibility = View.VISIBLE
            binding.tvUnbindDevice.setOnClickListener { unBindDialog.showDialog() }
        } else {
            binding.tvUnbindDevice.visibility = View.GONE
        }

        binding.tvWatchLocationAuth.setOnClickListener {
            // An empty stored device type shows the bind prompt instead of opening the location
            // authorization screen.
            if (sdi!!.isEmpty()) {
                dialogInfoUn.show()
            } else {
                RouteManager.goAct("/mine/com/weltero/health/act/WatchLocationAuthAct")
            }


        }


        // A U32 device hides the location authorization row.
        if ("U32" == sdi) {
            binding.tvWatchLocationAuth.visibility = View.GONE
        }

        // The authorization status is requested only when a user id is available; otherwise the
        // label keeps its layout text.
        val myUserId = CommonUtils.getMyUserId()
        myUserId?.let {
            mViewModel.getDynamicGlucometerAuthorizationStatusRequest(it)
        }

    }

    override fun liveObserver() {
        // A successful unbind clears the device in memory, in storage and in the network client,
        // then posts events so other screens refresh. The user extra may be absent here.
        mViewModel.unbindLive.observe(this) {
            DeviceBluetoothManager.disconnect(true)
            binding.tvUnbindDevice.visibility = View.GONE
            user?.bluetooth = ""
            Const.mainLiveData.value!!.user.bluetooth = ""
            MyRetrofit.get().BLUETOOTH_MAC = ""
            MMkvHelper.remove("Watch_Type")
            Const.watchType = -1
            Const.battery = ""
            MMkvHelper.remove("Blue_Tooth")
            MMkvHelper.clearWhatchInfo()
            EventBus.getDefault().post(BlueToothConnectEvent())
            EventBus.getDefault().post(MyInfoEvent())
        }
        mViewModel.dynamicGlucometerAuthorizationStatus.observe(this) {
            // Code 0 is success; status 0 or 1 sets the label, and any other status leaves it
            // unchanged.
            if (it!!.code == 0) {
                when (it.data!!.status) {
                    0 -> binding.tvIsAuthorization.text = "未授权"
                    1 -> binding.tvIsAuthorization.text = "已授权"
                }
            } else {
                CommonToastUtils.showToast("获的(动态血糖仪)用户授权失败")
            }
        }

        mViewModel.updateLive.observe(this) {
            // A missing server version counts as up to date. For example, server 12 with installed
            // 12 shows the latest-version toast, while 13 with a URL opens the update dialog. A
            // newer version with an empty URL does nothing.
            if (it.data!!.version == null || it.data!!.version!! <= packageManager.getPackageInfo(packageName, 0).versionCode) {
                CommonToastUtils.showToast("当前已为最新版本！")
            } else if (!it.data!!.url.isNullOrEmpty()) {
                // The stored update URL is removed before the dialog is shown with the fresh one.
                MMkvHelper.remove("APP_UPDATE_URL")
                dialog.showUploadDialog(it.data!!.url!!, it.data!!.log, it.data!!.isupdate) {}
            }
        }
    }

    // Stops the music service, drops the device binding and the user session, then returns to login
    fun logoOut() {
        // The service object is fetched through the router only to get its class for the stop
        // intent.
        val service = RouteManager.getAny("/common/com/weltero/common/services/MusicService") as Service
        val intent = Intent(this, service.javaClass)
        intent.putExtra("close", "")
        stopService(intent)
        DeviceBluetoothManager.disconnect()
        MyWorkManger.cancelWork()
        Const.mainLiveData?.value?.user?.bluetooth = ""
        MMkvHelper.remove("Watch_Type")
        Const.watchType = -1
        Const.battery = ""
        MyRetrofit.get().BLUETOOTH_MAC = ""
        MMkvHelper.remove("Blue_Tooth")
        MMkvHelper.clearUserInfo()
        EventBus.getDefault().post(BlueToothConnectEvent())
        RouteManager.goAct("/com/weltero/health/act/LoginAct")
        // Login is started before every open activity is finished, so the app is left on the login
        // screen.
        RxActivityTool.finishAllActivity()
    }

    /**
     * Confirming this bind prompt opens the bind confirmation screen; cancelling only closes it.
     */
    private val dialogInfoUn by lazy {
        TipDialog(
            this,
            "需绑定健康手表，才能查看",
            true,
            "取消",
            "去绑定",
            true
        ) {
            RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")

        }
    }
    /**
     * A true result from the update dialog finishes this screen.
     */
    val dialog: AppUpdateDialog by lazy {
        AppUpdateDialog(this) {
            if (it) {
                finish()
            }
        }
    }

    /**
     * Confirming calls unBind; the unbind observer then clears the device state.
     */
    private val unBindDialog by lazy {
        DialogTip(this, getString(R.string.dialog_un_bind)) {
            mViewModel.unBind()
        }
    }

    /**
     * Confirming runs the full logout in logoOut.
     */
    private val logOutDialog by lazy {
        DialogTip(this, getString(R.string.dialog_logout)) {
            logoOut()
        }
    }
}
