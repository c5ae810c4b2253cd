/*
 * Shows and edits a connected watch's settings (hand, brightness, theme, raise-to-wake, factory
 * reset, message forwarding and an SMS switch) and caches the values in MMkvHelper. Lazily built
 * dialogs return the user's choice, which goes to YCBManager; only when its callback reports
 * success does mainScope update the label and the stored value. setData fills the screen from that
 * cache and re-queries theme info, both at start and after a factory reset. Turning the SMS switch
 * off walks through three chained dialogs before smsSetting reaches the view model, and any cancel
 * flips the switch back.
 */
package com.weltero.mime.act

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.CustomDialog
import com.weltero.base.dialog.SmsSignDialog
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.LogUtils
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.databinding.ActDeviceSettingBinding
import com.weltero.mime.vm.DeviceSettingVm
import com.weltero.mime.weight.GestureDialog
import com.weltero.mime.weight.LightDialog
import com.weltero.mime.weight.SignDialog1
import com.weltero.mime.weight.ThemeSelectDialog
import com.weltero.network.model.SmsBean
import kotlinx.coroutines.launch

class DeviceSettingAct : BaseVmAct<DeviceSettingVm>() {
    val binding by lazy {
        ActDeviceSettingBinding.inflate(layoutInflater)
    }

    /**
     * Set only while the raise-to-wake switch is being reverted in code, so that the listener
     * ignores that change and sends no second command to the watch.
     */
    private var revertingRaise = false

    /**
     * Shows the gesture label and saves the hand index only after the watch accepts it, so a
     * rejected command leaves the old label and cache untouched.
     */
    val dialogGesture by lazy {
        GestureDialog(this) { index, content ->
            YCBManager.settingHandWear(index) {
                if (it) {
                    mainScope.launch {
                        binding.mVersion.text = content
                        MMkvHelper.put("Whatch_Hand_Setting", index)
                    }
                }
            }
        }
    }
    /**
     * The chosen brightness index is cached under the key that getScreenLightText reads, so the
     * label stays consistent on the next setData.
     */
    val light by lazy {
        LightDialog(this) { index, content ->
            YCBManager.settingDisplayBrightness(index) {
                if (it) {
                    mainScope.launch {
                        binding.mTvLight.text = content
                        MMkvHelper.put("Whatch_Screen_Light_Setting", index)
                    }
                }
            }
        }
    }
    /**
     * On confirm the watch is reset, then the cached watch info is cleared and setData redraws the
     * screen from the now-empty cache.
     */
    val factoryDialog by lazy {
        FactorySettingDialog(
            this@DeviceSettingAct,
            getString(com.weltero.mime.R.string.factory_setting_tip),
            confirm = {
                YCBManager.settingRestoreFactory {
                    MMkvHelper.clearWhatchInfo()
                    setData()
                }
            }
        )
    }

    val themeDialog by lazy {
        ThemeSelectDialog(this) { index ->
            YCBManager.settingMainTheme(index) {
                if (it) {
                    mainScope.launch {
                        // Index is zero-based while the label counts from one: index 0 shows 主题1.
                        binding.mTheme.text = "主题${index + 1}"
                        MMkvHelper.put("Whatch_Theme_Setting", index)
                    }
                }
            }
        }
    }

    /**
     * First step of turning SMS off: confirm opens the sign dialog below, while cancel flips the
     * switch back to on.
     */
    val smsDialog by lazy {
        CustomDialog(
            this,
            getString(com.weltero.mime.R.string.dialog_title),
            getString(com.weltero.mime.R.string.dialog_sms_content),
            confirm = {
                dialog.show()
            },
            cancel = {
                binding.mSmsSwitchBtn.isChecked = !binding.mSmsSwitchBtn.isChecked
            }
        )
    }

    /**
     * Second step: confirm opens signDialog, and cancel again restores the switch.
     */
    val dialog by lazy {
        SmsSignDialog(
            this,
            confirm = {
                signDialog.show()
            },
            cancel = {
                binding.mSmsSwitchBtn.isChecked = !binding.mSmsSwitchBtn.isChecked
            }
        )
    }

    /**
     * Last step: the text from the dialog is logged and sent with the switch's current state,
     * which is 0 when the user is turning SMS off.
     */
    val signDialog by lazy {
        SignDialog1(
            this@DeviceSettingAct,
            confirm = {
                LogUtils.d(it)
                smsSetting(it, if (binding.mSmsSwitchBtn.isChecked) 1 else 0)
            },
            cancel = {
                binding.mSmsSwitchBtn.isChecked = !binding.mSmsSwitchBtn.isChecked
            })
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        setData()
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = getString(com.weltero.mime.R.string.device_set)
        binding.mTvDont.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/DontDisturbAct")
        }
        binding.mRelLocation.setOnClickListener {
            // The dialog opens on the stored hand index so the current choice is preselected.
            dialogGesture.showHand(MMkvHelper.getInt("Whatch_Hand_Setting"))
        }
        binding.switchButton.setOnCheckedChangeListener { _, isChecked ->
            if (revertingRaise) return@setOnCheckedChangeListener
            // Sends 1 for on and 0 for off. On failure the switch goes back to its previous state,
            // and the flag stops that revert from sending another command.
            YCBManager.settingRaiseScreen(if (isChecked) 1 else 0) {
                mainScope.launch {
                    if (it) {
                        MMkvHelper.put("Whatch_Wrist_Screen_Setting", isChecked)
                    } else {
                        revertingRaise = true
                        binding.switchButton.isChecked = !isChecked
                        revertingRaise = false
                    }
                }
            }
        }
        binding.mTheme.setOnClickListener {
            // A stored theme count of zero or less means theme info was never read, so the dialog
            // is skipped, a fresh query is started and a connection-error toast is shown.
            if (MMkvHelper.getInt("Whatch_Theme_size") > 0) {
                themeDialog.showThemeDialog(
                    MMkvHelper.getInt("Whatch_Theme_size"),
                    MMkvHelper.getInt("Whatch_Theme_Setting")
                )
            } else {
                getWhatchThemInfo()
                CommonToastUtils.showToast("手表连接异常，请确认连接好以后再重试！")
            }
        }
        binding.mTvMsg.setOnClickListener {
            // Message settings open only while the Bluetooth link reports connected; otherwise the
            // tap does nothing.
            if (YCBBlueConnectHelper.getBlueStatus()) {
                msgReceive()
            }
        }

        binding.mLight.setOnClickListener {
            light.show()
        }
        binding.mTvOff.setOnClickListener {
            factoryDialog.show()
        }
        // Starts the SMS state request whose result liveObserver applies to the SMS switch.
        mViewModel.getSmsList()
    }

    private fun setData() {
        getWhatchThemInfo()
        // The stored raise-to-wake value is applied here, before any tap. A tap that fails to
        // reach the watch is reverted in the listener and not stored.
        binding.switchButton.isChecked = MMkvHelper.getBoolean("Whatch_Wrist_Screen_Setting", false)
        binding.mVersion.text = getHandlerText()
        binding.mTvLight.text = getScreenLightText()
    }

    private fun getWhatchThemInfo() {
        // On success the theme count and current index are cached for the theme dialog, and the
        // label gets a right arrow. On failure the arrow and text are cleared, so the row looks
        // empty.
        YCBManager.getThemeInfo { status, size, curr ->
            if (status) {
                MMkvHelper.put("Whatch_Theme_size", size)
                MMkvHelper.put("Whatch_Theme_Setting", curr)
                val img: Drawable = ContextCompat.getDrawable(this, com.weltero.mime.R.mipmap.ic_next)!!
                // A drawable passed to setCompoundDrawables has no size until its bounds are set,
                // so its own minimum size is used here.
                img.setBounds(0, 0, img.minimumWidth, img.minimumHeight)
                binding.mTheme.text = "主题${curr + 1}"
                binding.mTheme.setCompoundDrawables(
                    null, null, img, null
                )
            } else {
                binding.mTheme.setCompoundDrawables(
                    null, null, null, null
                )
                binding.mTheme.text = ""
            }
        }
    }

    private fun getScreenLightText(): String {
        // 0 maps to low (低) and 2 to high (高); every other stored value, 1 included, shows as
        // medium (中).
        return if (MMkvHelper.getInt("Whatch_Screen_Light_Setting") == 0) {
            "低"
        } else if (MMkvHelper.getInt("Whatch_Screen_Light_Setting") == 2) {
            "高"
        } else "中"
    }

    private fun getHandlerText(): String {
        // Only a stored 1 means right hand; any other value shows left hand.
        return if (MMkvHelper.getInt("Whatch_Hand_Setting") == 1) {
            "右手"
        } else "左手"
    }

    private fun msgReceive11() {
        // Gets the collector service from the router and checks whether its class name appears in
        // the enabled notification listener list. If the list exists and lacks the name, the
        // listener settings page opens; otherwise the message screen opens.
        val service =
            RouteManager.getAny("/common/com/weltero/common/services/NotifictionCollector") as Service

        val enabledListeners: String? = Settings.Secure.getString(
            this.contentResolver,
            "enabled_notification_listeners"
        )
        if (enabledListeners != null) {
            val canUse = enabledListeners.contains(service.javaClass.name)

            //判断是否获取了权限
            if (!canUse) {
                this.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
                return
            }
        }
        RouteManager.goAct("/mine/com/weltero/health/act/MsgReceiveAct")
    }

    private fun notificationListenerEnable(): Boolean {
        var enable = false
        val packageName = this.packageName
        // The secure setting holds the enabled notification listeners as one string, so a
        // substring check on the package name tests whether access is granted.
        val flat = Settings.Secure.getString(
            this.contentResolver,
            "enabled_notification_listeners"
        )
        if (flat != null) {
            if (!flat.contains(packageName)) {
                // 若未开启,跳转至系统通知使用权页面
                this.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            } else {
                RouteManager.goAct("/mine/com/weltero/health/act/MsgReceiveAct")
            }
            // True whenever the setting could be read, whichever screen was opened, so msgReceive
            // falls back only when the setting is null.
            enable = true
        }
        return enable
    }

    private fun msgReceive() {
        if (notificationListenerEnable()) {
            return
        }
        // Fallback that opens notification access settings: first by action name, then, if that
        // throws, through an explicit Settings component and fragment extra; a second failure is
        // only printed.
        try {
            val intent = Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            try {
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val cn = ComponentName(
                    "com.android.settings",
                    "com.android.settings.Settings\$NotificationAccessSettingsActivity"
                )
                intent.component = cn
                intent.putExtra(
                    ":settings:show_fragment",
                    "NotificationAccessSettings"
                )
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun smsSetting(path: String?, state: Int) {
        mViewModel.smsSetting(
            path,
            1,
            state
        )
    }

    override fun liveObserver() {
        mViewModel.smsListLive.observe(this) {
            LogUtils.d("${it.data}")
            // A null payload or any state other than 1 leaves the switch off. The state is set
            // before the listener below is attached.
            binding.mSmsSwitchBtn.isChecked = (it.data as SmsBean?)?.state == 1
            binding.mSmsSwitchBtn.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    smsDialog.show()
                } else {
                    smsSetting(null, if (binding.mSmsSwitchBtn.isChecked) 1 else 0)
                }
            }
        }
        mViewModel.smsSettingLive.observe(this) {

        }
    }
}
