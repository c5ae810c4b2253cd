/*
 * Shows account and security settings. It loads user data through AccountSafeVm, caches the
 * returned user, and lets row taps open routed screens for profile, signature, phone, password and
 * data download. WeChat binding goes from a WxLoginEvent code to the view model and comes back
 * through the bindWx observer, which refreshes the data. Confirming the removal dialog calls
 * destAccount. The destLive result then triggers logoOut, which tears down services, device links,
 * stored data and all activities.
 */
package com.weltero.mime.act

import android.app.Service
import android.content.Intent
import com.tamsiree.rxkit.RxActivityTool
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.DialogTip
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.event.WxLoginEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.work.MyWorkManger
import com.weltero.mime.R
import com.weltero.mime.databinding.ActAccountSafeBinding
import com.weltero.mime.vm.AccountSafeVm
import com.weltero.network.model.SettingBean
import java.io.Serializable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AccountSafeAct : BaseVmAct<AccountSafeVm>() {

    val binding: ActAccountSafeBinding by lazy {
        ActAccountSafeBinding.inflate(layoutInflater)
    }

    override fun setLayout() = binding.root
    override fun initData() {
        super.initData()
        isDarkBar = true

    }

    /**
     * Holds the last loaded user. It stays null until allData first delivers one, so taps that
     * need it do nothing before then.
     */
    var user: SettingBean.User? = null

    override fun liveObserver() {
        mViewModel.allData.observe(this, {
            val user = it.data.user
            if (user != null) {
                this.user = user
                binding.mServerTime.text =""
                binding.mPhone.text = user.phone
                binding.mServerTime.text = user.sPeriodic
            }
        })
        // After a successful bind, posts MyInfoEvent for other listeners and reloads the data so
        // the screen shows the binding.
        mViewModel.bindWx.observe(this, {
            CommonToastUtils.showToast("微信绑定成功")
            EventBus.getDefault().post(MyInfoEvent())
            mViewModel.getAllInfo()
        })
        mViewModel.destLive.observe(this, {
            logoOut()
        })
    }


    private val bindWxDialog: DialogTip by lazy {
        DialogTip(this, getString(R.string.dialog_bind_wx), confirm = {})
    }

    private var destStr = "一旦您注销健管助手账号后，您的健管助手APP将会被清除账号信息，请知悉并" +
            "谨慎操作！\n注销健管助手账号前，请确保您的账号符合以下注销条件：\n" +
            "1、账号处于安全状态\n您的账号没有被盗、被封等风险（最近15天账号未在其他设备登录）\n" +
            "2、其他关联用户解绑\n您的账号已经解除对其他健康手表佩戴用户的关注与绑定\n" +
            "3、健康手表解绑\n您的账号已经解除对健康手表的绑定\n" +
            "4、账号不可找回\n注销后，账号绑定的信息将被释放，账号无法登录健管助手APP"

    /**
     * Confirm sends the request only when a user is loaded, using that user's id.
     */
    private val destAccount: DialogTip by lazy {
        DialogTip(this, destStr, confirm = {
            user?.let {
                mViewModel.destAccount(it.id)
            }
        })
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = getString(R.string.account_safe)
        binding.title.mIvBack.setOnClickListener { finish() }

        binding.mTvMyInfo.setOnClickListener {
            if (user != null) {
                val user = user

                // A null or empty esignatureDate sends the cached user to MyInfoAct. Once a
                // signature date exists, BaseInfoChangeAct opens without extras.
                if (user?.esignatureDate.isNullOrEmpty()) {
                    // The bundle is shared across handlers, so it is cleared first to keep extras
                    // from an earlier tap out of this route.
                    bundle.clear()
                    bundle.putSerializable("user", user as Serializable?)
                    RouteManager.goAct("/mine/com/weltero/health/act/MyInfoAct", bundle)
                } else {
                    RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct")
                }
            }
        }
        binding.mTvInfoDownload.setOnClickListener {
            bundle.clear()
            RouteManager.goAct("/mine/com/weltero/health/act/UserInfoDownAct", bundle)
        }
        binding.mElec.setOnClickListener {
            bundle.clear()
            //电子签名
            val user = user
            if (user != null) {
                bundle.putString("time", user.esignatureDate)
                bundle.putString("picture", user.esignature)
                RouteManager.goAct("/mine/com/weltero/health/act/ElectronicAct", bundle)
            }
        }
        binding.mPhone.setOnClickListener {
            bundle.clear()
            // The phone number comes from the shown text, which the allData observer fills from
            // user.phone.
            bundle.putString("phone", binding.mPhone.text.toString().trim())
            RouteManager.goAct("/mine/com/weltero/health/act/ChangePhoneAct", bundle)
        }
        binding.mBindWx.setOnClickListener {
            bindWxDialog.show()
        }
        binding.mTvPwd.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/ChangePwdAct")
        }
        binding.mDest.setOnClickListener {
            destAccount.changeTextSetting()
            destAccount.show()
        }

        // Starts the first load, whose result arrives through the allData observer.
        mViewModel.getAllInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshInfo(event: MyInfoEvent) {
        mViewModel.getAllInfo()
    }

    /**
     * The login code goes to getWxOpenId, and the bind result returns through the bindWx observer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getWxLoginToken(event: WxLoginEvent) {
        mViewModel.getWxOpenId(event.code)


    }

    private fun logoOut() {
        // 停止服务
        val any = RouteManager.getAny("/common/com/weltero/common/services/MusicService") as Service
        val intent = Intent(this, any::class.java)
        intent.putExtra("close", "")
        stopService(intent)
        val anyMqtt = RouteManager.getAny("/common/com/weltero/common/services/MqTTService") as Service
        val intentMqtt = Intent(this, anyMqtt::class.java)
        intentMqtt.putExtra("close", "")
        // 单片机断连
        YCBBlueConnectHelper.disconnect()
        // U66断连
        U66BluetoothManager.getInstance().disConnect()
        stopService(intentMqtt)

        Const.mainLiveData.value = null
        MyWorkManger.cancelWork()

        // Stored data is cleared before routing to login, and finishAllActivity runs last so no
        // earlier screen remains.
        MMkvHelper.clearAll()
        RouteManager.goAct("/com/weltero/health/act/LoginAct")
        RxActivityTool.finishAllActivity()
    }


}
