package com.weltero.healthuser.act

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.gson.Gson
import com.calrovia.android.ble.core.serializer.AbstractMeasureData
import com.calrovia.android.ble.device.fatscale.model.WeightMeasureData
import com.tamsiree.rxkit.RxActivityTool
import com.tamsiree.rxkit.RxSPTool
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tim.push.TIMPushCallback
import com.tencent.qcloud.tim.push.TIMPushManager
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.event.ShowSystemMessageEvent
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.push.OfflinePushExtInfo
import com.tencent.qcloud.tuicore.util.TUIBuild
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.AppUpdateDialog
import com.weltero.base.dialog.DialogTip
import com.weltero.base.dialog.InviteGetPointDialog
import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.base.vp2.VpAdapter
import com.weltero.base.weight.FactorySettingDialog
import com.weltero.common.Const
import com.weltero.common.JPushHelper
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.app.MyApp
import com.weltero.common.bracelet.checkBlueConnectPermission
import com.weltero.common.bracelet.getBluePermission
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.event.ChangeTabEvent
import com.weltero.common.event.DeleteEvent
import com.weltero.common.event.IsStartBodyFatEvent
import com.weltero.common.event.JumpHomeEvent
import com.weltero.common.event.MeasureWeightEvent
import com.weltero.common.event.MqttReceive
import com.weltero.common.receiver.SystemStateMonitor
import com.weltero.common.util.BlueUtil
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.act.binddevice.BaseDeviceBindListAct
import com.weltero.healthuser.BuildConfig
import com.weltero.healthuser.R
import com.weltero.healthuser.databinding.ActivityMainBinding
import com.weltero.healthuser.fragment.DynamicManagementNewFrag
import com.weltero.healthuser.fragment.HealthHomeFrag
import com.weltero.healthuser.fragment.MineNewFrag
import com.weltero.healthuser.fragment.ServerFrag
import com.weltero.healthuser.fragment.ShopFrag
import com.weltero.healthuser.vm.MainVm
import com.weltero.network.model.BindDeviceListBean
import com.weltero.network.model.InviteUserPopBean
import com.weltero.network.model.SettingBean
import com.weltero.network.model.UnReadMessageBean
import com.weltero.network.model.Update
import com.weltero.network.model.UserEquipmentInformationizationBean
import com.weltero.network.model.VersionBean
import com.weltero.network.utils.LogUtils
import io.reactivex.functions.Consumer
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.leolin.shortcutbadger.ShortcutBadger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class MainNewActivity : BaseVmAct<MainVm>(), Consumer<AbstractMeasureData> {
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }
    private var imunreadCount = 0
    private var sysunreadCount = 0
    private var badegView: View? = null
    private var unreadCountReceiver: BroadcastReceiver? = null
    override fun setLayout(): View {
        return binding.root
    }

    var nowTime: Long = 0
    var oldTime: Long = 0

    private val listFragment = mutableListOf<Fragment>()

    private val jfStatus by lazy { MMkvHelper.getInt("jfStatus") }
    private val storeStatus by lazy { MMkvHelper.getInt("storeStatus") }

    fun getUnReadMessage() {
        mViewModel.getNotReadCount()
    }

    override fun initData() {
        super.initData()
        isKeyBoard = false
    }

    override fun initView() {
        super.initView()

        lifecycleScope.launch {
            SystemStateMonitor.observe(this@MainNewActivity).collect { state ->
                Log.d("Monitor", "蓝牙: ${state.bluetoothEnabled}, 定位: ${state.locationEnabled}")
                if (state.bluetoothEnabled && state.locationEnabled) {
                    // 蓝牙、定位均已开启，无需处理
                } else {
                    // 状况：蓝牙关闭
                    if (!state.bluetoothEnabled) {
                        if (Const.watchType == 0 || Const.watchType == 2) {
                            DeviceBluetoothManager.disconnect()
                        }
                        return@collect
                    }

                    // 状况：位置服务关闭（仅 Android 6.0+ 需要）
                    if (!state.locationEnabled) {
                        if ((Const.watchType == 0 || Const.watchType == 2)
                            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isGpsOpen(this@MainNewActivity)
                        ) {
                            requestGPSPermission()
                        }
                        return@collect
                    }

                    // 定位已开启时关闭GPS提示框
                    if (state.locationEnabled && reqGpsPermissionDialog.isShowing) {
                        reqGpsPermissionDialog.dismiss()
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(userid))
            mViewModel.getVersionNew()
        initVp2()
        initBottomNav()

        val loginStatus = V2TIMManager.getInstance().loginStatus
        Log.e("yansu", "loginStatus " + loginStatus)
        if (loginStatus != 1) {
            Log.e("yansu", "请求 " + MMkvHelper.getString("user_id"))
            mViewModel.getImUserSig("user_" + MMkvHelper.getLong("user_id"))
        } else {
            handleOfflinePush(intent)
        }
        initUnreadCountReceiver()
        JPushInterface.setBadgeNumber(this, 0)

        if (!TextUtils.isEmpty(userid)) {
            mViewModel.getUserEquipmentInformationizationRequest(userid)
            mViewModel.getBindList(BaseDeviceBindListAct.DeviceType.BODYFAT.type)
        }

        if (MMkvHelper.contains("private")) initPush()
    }

    private val reqGpsPermissionDialog by lazy {
        DialogTip(this@MainNewActivity, "请打开GPS权限") {
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivityForResult(intent, 1001)
        }
    }

    internal fun requestGPSPermission() {
        if (!reqGpsPermissionDialog.isShowing)
            reqGpsPermissionDialog.show()
    }

    private val userid by lazy {
        if (MMkvHelper.getLong("user_id").toString() == "0") ""
        else {
            MMkvHelper.getLong("user_id").toString()
        }
    }

    // 监听会话未读数广播，更新角标
    private fun initUnreadCountReceiver() {
        unreadCountReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val unreadCount = intent.getLongExtra("unread_count_extra", 0L).toInt()
                imunreadCount = unreadCount
                setBadge(sysunreadCount + unreadCount)
            }
        }
        val filter = IntentFilter()
        filter.addAction("conversation_unread_count_action")
        LocalBroadcastManager.getInstance(this).registerReceiver(unreadCountReceiver!!, filter)
    }

    private fun initPush() {
        val isRelease = BuildConfig.isRelease
        JPushInterface.setDebugMode(!isRelease)
        JPushInterface.init(MyApp.getInstance()) // 初始化 JPush

        JCollectionAuth.setAuth(this, true)
        val registrationID = JPushInterface.getRegistrationID(this)
        LogUtils.i(TAG, "registrationID:$registrationID")

        val useId = if (MMkvHelper.getLong("user_id").toString() == "0") ""
        else {
            MMkvHelper.getLong("user_id").toString()
        }
        if (useId.isNotEmpty()) {
            LogUtils.i(TAG, "useId:$useId")
            JPushInterface.setAlias(
                this, useId.toInt(), "user_release_$useId"
            )
        }

        val jPushHelper = JPushHelper(this)
        jPushHelper.stopOrResumeJPush(
            MMkvHelper.getBoolean("JPUSH_NOTICE")
        )
    }

    // 初始化体脂秤SDK
    internal fun initBleSDK() {
        BlueUtil.blueManage.setDebug(!BuildConfig.isRelease)
        BlueUtil.blueManage.init(
            this, "YOUR_CALROVIA_APP_ID", "YOUR_CALROVIA_APP_SECRET", null, this
        )
    }

    private var launch: Job? = null
    private var watchType: Int = 0

    var isDemonstrate = false

    private fun initVp2() {
        if (storeStatus == 0 && !TextUtils.isEmpty(userid)) {
            listFragment.add(HealthHomeFrag())
            listFragment.add(ServerFrag())
            listFragment.add(DynamicManagementNewFrag())
            if (jfStatus == 1) {
                val shopFrag = ShopFrag.newInstance(true, false, true)
                listFragment.add(shopFrag)
            } else {
                //获取未读消息推送内容
                val newMsg = RxSPTool.getString(this, "UnRead_Sys_Message_Content_Key")
                val newMsgTime = RxSPTool.getString(this, "UnRead_Sys_Message_Time_Key")
                listFragment.add(
                    TUIConversationFragment(
                        if (newMsg.isNullOrEmpty()) "用户预约提醒，新增用户提醒" else RxSPTool.getString(
                            this,
                            "UnRead_Sys_Message_Content_Key"
                        ),
                        if (newMsgTime.isNullOrEmpty()) Date().time.toString() else RxSPTool.getString(
                            this,
                            "UnRead_Sys_Message_Time_Key"
                        )
                    )
                )
            }
            listFragment.add(MineNewFrag())
        } else {
            listFragment.add(HealthHomeFrag())
            listFragment.add(ServerFrag())
            listFragment.add(DynamicManagementNewFrag())
            val shopFrag = ShopFrag.newInstance(false, false, false)
            listFragment.add(shopFrag)
            listFragment.add(MineNewFrag())
        }

        binding.mVp2.adapter = VpAdapter(listFragment, this)
        binding.mVp2.isUserInputEnabled = false
        binding.mVp2.offscreenPageLimit = 3
    }


    private fun initBottomNav() {
        if (storeStatus == 0 && !TextUtils.isEmpty(userid)) {
            binding.mBottom.menu.add(
                Menu.NONE,
                1,
                Menu.NONE,
                getString(R.string.health)
            ).setIcon(R.drawable.sel_health)
            binding.mBottom.menu.add(
                Menu.NONE,
                2,
                Menu.FIRST,
                getString(R.string.server)
            ).setIcon(R.drawable.sel_server)
            binding.mBottom.menu.add(
                Menu.NONE,
                3,
                Menu.FIRST + 1,
                getString(R.string.dynamic_management)
            ).setIcon(R.drawable.sel_health)

            if (jfStatus == 1) {
                binding.mBottom.menu.add(
                    Menu.NONE,
                    4,
                    Menu.FIRST + 2,
                    "积分商城"
                ).setIcon(R.drawable.sel_shop)
            } else {
                binding.mBottom.menu.add(
                    Menu.NONE,
                    4,
                    Menu.FIRST + 2,
                    getString(R.string.message_nav)
                ).setIcon(R.drawable.sel_message)
            }
            binding.mBottom.menu.add(Menu.NONE, 5, Menu.FIRST + 3, getString(R.string.mine))
                .setIcon(R.drawable.sel_mine)
            addNv(3)
        } else {
            binding.mBottom.menu.add(
                Menu.NONE,
                1,
                Menu.NONE,
                getString(R.string.health)
            ).setIcon(R.drawable.sel_health)
            binding.mBottom.menu.add(
                Menu.NONE,
                2,
                Menu.FIRST,
                getString(R.string.server)
            ).setIcon(R.drawable.sel_server)
            binding.mBottom.menu.add(
                Menu.NONE,
                3,
                Menu.FIRST + 1,
                getString(R.string.dynamic_management)
            ).setIcon(R.drawable.sel_health)
            binding.mBottom.menu.add(
                Menu.NONE,
                4,
                Menu.FIRST + 2,
                getString(R.string.shop_nav)
            ).setIcon(R.drawable.sel_shop)
            binding.mBottom.menu.add(Menu.NONE, 5, Menu.FIRST + 3, getString(R.string.mine))
                .setIcon(R.drawable.sel_mine)
            addNv(4)
        }

        binding.mBottom.itemIconTintList = null
        binding.mBottom.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                1 -> {
                    binding.mVp2.setCurrentItem(0, false)
                    return@setOnNavigationItemSelectedListener true
                }

                2 -> {
                    binding.mVp2.setCurrentItem(1, false)
                    return@setOnNavigationItemSelectedListener true
                }

                3 -> {
                    return@setOnNavigationItemSelectedListener if (MMkvHelper.getLong("user_id")
                            .toString() != "0"
                    ) {
                        binding.mVp2.setCurrentItem(2, false)
                        true
                    } else {
                        startActivity(Intent(this@MainNewActivity, LoginAct::class.java))
                        binding.mVp2.setCurrentItem(0, false)
                        binding.mBottom.selectedItemId = binding.mBottom.menu.getItem(0).itemId
                        false
                    }
                }

                4 -> {
                    binding.mVp2.setCurrentItem(3, false)
                    return@setOnNavigationItemSelectedListener true
                }

                5 -> {
                    return@setOnNavigationItemSelectedListener if (MMkvHelper.getLong("user_id")
                            .toString() != "0"
                    ) {
                        binding.mVp2.setCurrentItem(5, false)
                        true
                    } else {
                        startActivity(Intent(this@MainNewActivity, LoginAct::class.java))
                        false
                    }
                }

                else -> {
                    return@setOnNavigationItemSelectedListener false
                }
            }
        }

        binding.gifImageVIew.setOnClickListener {
            if (binding.mBottom.selectedItemId == binding.mBottom.menu.getItem(2).itemId)
                return@setOnClickListener

            binding.mVp2.setCurrentItem(2, false)
            binding.mBottom.selectedItemId = binding.mBottom.menu.getItem(2).itemId
        }
    }


    override fun onResume() {
        super.onResume()
        val useId = if (MMkvHelper.getLong("user_id").toString() == "0") ""
        else {
            MMkvHelper.getLong("user_id").toString()
        }
        if (useId.isNotEmpty()) JPushInterface.setAlias(
            this, useId.toInt(), "user_release_$useId"
        )

        if (!TextUtils.isEmpty(useId)) {
            getUnReadMessage()
            mViewModel.getVersion(
                1,
                useId,
                useId,
                packageManager.getPackageInfo(packageName, 0).versionCode.toString()
            )
            mViewModel.getUserDetailById(useId)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun liveObserver() {
        mViewModel.saveSuccess.observe(this) {
            if (it.code == 0) {
                CommonToastUtils.showSucceedToast("测量成功")
            } else {
                CommonToastUtils.showLoserToast("上传失败")
            }
        }
        mViewModel.userObservable.observe(this) {
            val userInfo = it.data as SettingBean.User
            LogUtils.i(TAG, "speriodic:${userInfo.speriodic}")
            MMkvHelper.put(
                "sPeriodic", userInfo.speriodic
            )
            MMkvHelper.put(
                "user_phone", userInfo.phone
            )
        }
        mViewModel.invitePopupInfoLiveData.observe(this) {
            inviteUserPopBean = it.data as InviteUserPopBean
            val bean = it.data as InviteUserPopBean
            if (!overdueLogic(
                    MMkvHelper.getString("sPeriodic"), watchType
                )
            ) {
                if (bean.obtainIntegral > 0 && bean.list.size > 0) {
                    inviteGetPointDialog.show()
                }
            }
        }
        mViewModel.boundDevices.observe(this) {
            if (it.code != 0) return@observe
            val data = it.data as MutableList<BindDeviceListBean>?
            if (data.isNullOrEmpty()) return@observe

            if (checkBlueConnectPermission(this)) {
                initBleSDK()
                if (BlueUtil.blueManage.isInitialized) {
                    data.forEach { i ->
                        BlueUtil.blueManage.addBondedMac(i.mac)
                    }
                    BlueUtil.blueManage.connectBondedDevices()
                }
            } else {
                FactorySettingDialog(this, "体脂秤需要访问位置、蓝牙权限。") {
                    getBluePermission(this) { granted ->
                        if (granted) {
                            initBleSDK()
                            if (BlueUtil.blueManage.isInitialized) {
                                data.forEach { i ->
                                    BlueUtil.blueManage.addBondedMac(i.mac)
                                }
                                BlueUtil.blueManage.connectBondedDevices()
                            }
                        }
                    }
                }.show()
            }
        }
        mViewModel.updateLive.observe(this) {
            val bean: Update = it.data as Update
            val url = bean.url
            if (!url.isNullOrEmpty()) {
                dialog.showUploadDialog(url, bean.log, bean.isupdate) {
                    isDialogShow = it
                }
            }
        }
        mViewModel.countLive.observe(this) {
            val bean = it.data as UnReadMessageBean
            Log.i("xietingying", "msg count：${bean.count}")
            setUnreadcount(bean.count)
            EventBus.getDefault().post(
                ShowSystemMessageEvent(
                    bean.msg,
                    bean.time,
                    bean.count
                )
            )
            if (bean.count > 0) {
                //保存未读消息推送内容
                RxSPTool.putString(this, "UnRead_Sys_Message_Content_Key", bean.msg)
                RxSPTool.putString(this, "UnRead_Sys_Message_Time_Key", bean.time)
            }
        }
        mViewModel.getImUserSig.observe(this) {
            Log.e("simon", it.data as String)

            TUILogin.login(
                applicationContext,
                0, // 腾讯云 IM SDKAppID
                it.paramsData,
                it.data as String,
                object : TUICallback() {
                    override fun onSuccess() {
                        Log.e("simon", "登陆成功")
                        // 隐藏欢迎消息（点开进去就是聊天框）
                        TUIChatConfigs.getGeneralConfig().setEnableWelcomeCustomMessage(false)
                        handleOfflinePush(intent)
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                    }
                })
        }
        mViewModel.getUserEquipmentInformationization.observe(this) {
            val device = it.data as UserEquipmentInformationizationBean

            watchType = device.watchType

            mViewModel.getInvitePopupInfo()

            if (it.code != 0) CommonToastUtils.showLoserToast("获取设备信息失败")

            if (device.bindStatus == 1) {
                binding.mVp2.setCurrentItem(2, false)
                binding.mBottom.selectedItemId = binding.mBottom.menu.getItem(2).itemId
            } else {
                binding.mVp2.setCurrentItem(0, false)
                binding.mBottom.selectedItemId = binding.mBottom.menu.getItem(0).itemId
            }
        }
        mViewModel.versionLiveData.observe(this) {
            val data = it.data as VersionBean
            MMkvHelper.put("isOpenOneCardSolution", data.isOpenOneCardSolution)
            MMkvHelper.put("isShowModule", data.isShowModule)
            MMkvHelper.put("storeStatus", data.storeStatus)
            MMkvHelper.put("jfStatus", data.jfStatus)
            MMkvHelper.put("jfRuleStatus", data.jfRuleStatus)
            MMkvHelper.put("aiButler", data.aiButler)
            MMkvHelper.put("assess", data.assessmentReport)
            MMkvHelper.put("healthProject", data.healthPlan)
            MMkvHelper.put("zhProject", data.smartSolution)
        }
    }

    private fun addNv(index: Int) {
        val tabContainer = binding.mBottom.getChildAt(0) as BottomNavigationMenuView
        val tabView = tabContainer.getChildAt(index) as BottomNavigationItemView
        badegView = LayoutInflater.from(this).inflate(R.layout.item_msg_count, tabView, true)
    }

    private fun addTab(indexValue: Int) {
        val tabContainer = binding.mBottom.getChildAt(0) as BottomNavigationMenuView
        val tabView = tabContainer.getChildAt(indexValue) as BottomNavigationItemView
        LayoutInflater.from(this).inflate(R.layout.item_tab_img, tabView, true)
    }

    fun setUnreadcount(data: Int) {
        sysunreadCount = data
        setBadge(imunreadCount + data)
    }


    private fun setBadge(num: Int) {
        val badgeView = badegView
        if (badgeView != null) {
            val mBadge = badgeView.findViewById<TextView>(R.id.mBadge)
            val mCard = badgeView.findViewById<CardView>(R.id.mCard)
            ShortcutBadger.applyCount(applicationContext, num)
            val mineFrag = listFragment[listFragment.size - 1] as MineNewFrag
            mineFrag.setMsgCount(num)
            if (num > 0) {
                mBadge.setVisibility(View.VISIBLE)
                mBadge.setText(if (num > 99) "99+" else num.toString())
                mBadge.post(Runnable {
                    val layoutParams = mBadge.layoutParams
                    val text = mBadge.text.toString()
                    mCard.radius = (mBadge.height / 2.0F)
                    val measureText = mBadge.paint.measureText(text)
                    if (mBadge.height >= measureText) {
                        layoutParams.width = mBadge.height
                    } else {
                        layoutParams.width = measureText.toInt() + 20
                    }
                    mBadge.layoutParams = layoutParams
                })
            } else {
                mBadge.setVisibility(View.GONE)
            }
        }
    }

    override fun onBackPressed() {
        // 两次点击返回按钮间隔不超过2秒则退出程序
        if (System.currentTimeMillis().also { nowTime = it } - oldTime <= 2000L) {
            mainScope.launch {
                delay(100)
                RxActivityTool.AppExit(applicationContext)
            }
            super.onBackPressed()
        } else {  // 提示再按一次
            oldTime = nowTime
            CommonToastUtils.showToast("再按一次退出程序")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        launch?.cancel()
        unreadCountReceiver?.let {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(it)
        }
        if (checkBlueConnectPermission(this)) {
            try {
                BlueUtil.blueManage.releaseResource()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTab(event: ChangeTabEvent) {
        setCurrentTab(event.position)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteMsg(event: DeleteEvent) {
        getUnReadMessage()
    }

    fun setCurrentTab(position: Int) {
        binding.mVp2.setCurrentItem(position, false)
        binding.mBottom.selectedItemId = binding.mBottom.menu.getItem(position).itemId
    }

    var isDialogShow = false

    private val dialog: AppUpdateDialog by lazy {
        AppUpdateDialog(this) {
            isDialogShow = it
        }
    }
    private var inviteUserPopBean: InviteUserPopBean? = null;

    private val inviteGetPointDialog: InviteGetPointDialog by lazy {
        InviteGetPointDialog(
            this, inviteUserPopBean!!
        ) {
        }
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(event: MqttReceive) {
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(event: JumpHomeEvent) {
        val pageType = event.msg.toInt()
        if (pageType != 0) {
            binding.mVp2.setCurrentItem(pageType, false)
            binding.mBottom.selectedItemId = binding.mBottom.menu.getItem(pageType).itemId
        }
    }

    override fun accept(abstractMeasureData: AbstractMeasureData) {
        runOnUiThread(fun() {
            if (abstractMeasureData is WeightMeasureData) {
                val weighData = abstractMeasureData as WeightMeasureData
                if (weighData.isProcessingData) return

                Log.i("LS-Bluetooth", "收到测量过程数据:${JSON.toJSONString(abstractMeasureData)}")
                val deviceInfo = abstractMeasureData.deviceInfo
                mViewModel.saveWeight(
                    weighData.weight,
                    weighData.resistance50K,
                    deviceInfo.sn,
                    weighData.utc.toString()
                )
                EventBus.getDefault()
                    .post(MeasureWeightEvent(JSON.toJSONString(abstractMeasureData)))
            }
        })
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(event: IsStartBodyFatEvent) {
        if (event.pageType == 1) {
            launch = GlobalScope.launch {
                delay(2000)
                runOnUiThread {
                    mViewModel.getBindList(BaseDeviceBindListAct.DeviceType.BODYFAT.type)
                }
            }
        }
    }

    /**
     * 上报厂商推送 token，并处理离线推送点击后的聊天页跳转
     */
    private fun handleOfflinePush(intent: Intent?) {
        // pushToken 不为空时上报给 TIMPush
        val pushToken = MMkvHelper.getString("pushToken")
        if (!TextUtils.isEmpty(pushToken)) {
            try {
                val jsonObject = JSONObject()
                if (TUIBuild.isBrandHonor()) {
                    jsonObject.put("businessID", 29445)
                } else if (TUIBuild.isBrandHuawei()) {
                    jsonObject.put("businessID", 29310)
                } else if (TUIBuild.isBrandOppo()) {
                    jsonObject.put("businessID", 29317)
                } else if (TUIBuild.isBrandVivo()) {
                    jsonObject.put("businessID", 29319)
                } else if (TUIBuild.isBrandXiaoMi()) {
                    jsonObject.put("businessID", 29307)
                } else {
                    jsonObject.put("businessID", 29307)
                }
                jsonObject.put("token", pushToken)
                TIMPushManager.getInstance()
                    .callExperimentalAPI("setPushToken", jsonObject.toString(), object :
                        TIMPushCallback<Any>() {
                        override fun onSuccess(data: Any?) {
                            LogUtils.e("onSuccess")
                        }

                        override fun onError(errCode: Int, errMsg: String?, data: Any?) {
                            LogUtils.e("onError:$errCode")
                        }
                    })
            } catch (e: Exception) {
            }
        }

        if (intent == null) {
            return
        }
        if (intent.hasExtra("offlinePush")) {
            try {
                val ext = intent.getStringExtra("offlinePush")
                val gson = Gson()
                val pushInfo = gson.fromJson(ext, OfflinePushExtInfo::class.java)
                Log.e("isInitAPp", "onNotificationClicked =" + pushInfo.businessInfo.sender)
                val param = Bundle()
                param.putInt("chatType", pushInfo.businessInfo.chatType)
                param.putString("chatId", pushInfo.businessInfo.sender.toString())
                TUICore.startActivity(
                    "TUIC2CChatActivity",
                    param
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun overdueLogic(speriodic: String?, watchDeviceType: Int): Boolean {
        if (TextUtils.isEmpty(speriodic)) {
            // 没有有效期时不判定为过期
            return false
        }
        // 先判断是否过期
        val currentDate = TimeUtils.getCurrentDate2()
        val map1 = TimeUtils.dateDiff(
            currentDate, speriodic!!, "yyyy-MM-dd HH:mm:ss"
        )
        val day = map1["day"]
        val hour = map1["hour"]
        val min = map1["min"]
        val sec = map1["sec"]
        if (day != null && hour != null && sec != null && min != null) {
            if (day <= 0 && hour <= 0 && min <= 0 && sec <= 0) {
                //会员到期
                if (watchDeviceType != -1) {
                    // 有设备时才判定为过期
                    return true
                }
            }
        }
        return false
    }
}
