/*
 * Lists the user's bound watches and IoT devices in two two-column grids and drives the bind flow
 * for each kind. A watch bind runs in this order: ll_bind tap, the shared rebind dialog,
 * reBinderBluetooth (permission, GPS and Bluetooth checks), then onConnectDevice. After that,
 * DeviceBluetoothManager events start a timeout countdown on Connecting and call activeDevice on
 * Connected. An IoT bind goes from the same dialog to an SN lookup, whose result either blocks,
 * asks for confirmation or calls bindDev directly. The pairs watchChooseBean/choosePostionWT and
 * chooseBean/choosePositionIn hold the row being worked on, and showTips tells the shared dialog
 * which list opened it. liveObserver resets these pairs on each result and usually triggers
 * refreshData, which reloads both lists.
 */
package com.weltero.health.act

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.weltero.base.act.BaseVmAct
import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.base.weight.TipDialog
import com.weltero.base.weight.TipsTwoDialog
import com.weltero.common.Const
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.HuaWeiBluetoothManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.bracelet.checkBlueNewConnectPermission
import com.weltero.common.bracelet.getBlueListPermissions
import com.weltero.common.bracelet.getSomePermission
import com.weltero.common.bracelet.isGpsOpen
import com.weltero.common.event.BindDevEvent
import com.weltero.common.event.BlueToothConnectEvent
import com.weltero.common.event.BluetoothEvent
import com.weltero.common.event.DeleteEvent
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.event.WorkManagerEvent
import com.weltero.common.marqueen.util.Util
import com.weltero.common.receiver.SystemStateMonitor
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.act.binddevice.BaseDeviceBindListAct
import com.weltero.health.act.binddevice.DynamicGlucometerUnauthorizedAct
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.adapter.BinderDeviceAllAdapter
import com.weltero.health.databinding.ActHealthWulianNewBinding
import com.weltero.health.vm.HealthWulianVm
import com.weltero.health.weight.GridDividerItemDecoration
import com.weltero.network.model.Device
import com.weltero.network.model.DynamicGlucometerAuthorizationStatusBean
import com.weltero.network.model.DynamicGlucometerReport
import com.weltero.network.utils.LogUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/**
 * mViewModel and bundle are used here but not declared in this class. bundle is one Bundle reused
 * for every route, so each route clears it first and extras from an earlier route do not carry
 * over.
 */
class HealthWuLianNewAct : BaseVmAct<HealthWulianVm>() {
    /**
     * Inflated on first access. setLayout returns its root, so the view tree exists from the
     * moment the base class asks for the layout.
     */
    val binding: ActHealthWulianNewBinding by lazy {
        ActHealthWulianNewBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Constructed with 0 and backs watchRecyclerView. Every watch-side lookup (row 0 link status,
     * isBinding, linkStatus) goes through its data list.
     */
    val watchAdapter: BinderDeviceAllAdapter by lazy {
        BinderDeviceAllAdapter(0)
    }

    /**
     * Constructed with 1 and backs intentRecyclerView. choosePositionIn indexes into its data.
     */
    val internetAdapter: BinderDeviceAllAdapter by lazy {
        BinderDeviceAllAdapter(1)
    }

    /**
     * Set together with watchChooseBean when a watch rebind is asked for. Cleared on activation
     * success, on bind failure, when the countdown times out, or when the rebind is cancelled.
     */
    var choosePostionWT: Int? = null

    /**
     * Adapter index of the IoT row in progress. It is set and cleared together with chooseBean,
     * and reBindertips' confirm reads the item back from the adapter at this index.
     */
    var choosePositionIn: Int? = null
    /**
     * Also acts as a busy flag: the IoT click listener ignores every tap while this is non-null.
     * The bindDev result, the end of a routing tap, or an abandoned bind (rebind dialog cancelled,
     * SN not found, device held by a butler) clears it.
     */
    var chooseBean: Device? = null

    /**
     * Passed with ACTION_REQUEST_ENABLE in reBinderBluetooth and matched in onActivityResult to
     * resume a bind once Bluetooth is on.
     */
    val REQUEST_ENABLE_BT = 1001
    val REQUEST_ENABLE_GPS = 1002

    /**
     * The watch being bound. While it is null, DeviceBluetoothManager events are ignored in
     * initView. startCount and reBindertips' confirm dereference it with !!, so it must be set
     * before either runs.
     */
    var watchChooseBean: Device? = null
    /**
     * The countdown subscription from startCount. It is disposed when activation or bind results
     * arrive, when a new countdown starts and in onDestroy, so a stale timeout cannot reset a
     * finished bind.
     */
    private var disposable: Disposable? = null
    /**
     * -1 until a bind tap. 0 means the watch list opened reBindertips and 1 means the IoT list
     * did. Cancel treats any value other than 1 as the watch case, while confirm treats any value
     * other than 0 as the IoT case.
     */
    var  showTips:Int = -1

    /**
     * Shown when the SN lookup reports status 1 with no butler holding the device. Confirming
     * sends the same bindDev call a free device gets directly.
     */
    private val butlerBinddialog by lazy {
        TipDialog(
            this,
            "该设备已被其他用户绑定，确认是否绑定？",
            true,
            "取消", "确认",
            true
        ) {
            // chooseBean is read when the user confirms, not when the dialog was built. The lazy
            // dialog is created once and reused for every later device.
            chooseBean?.let {
                mViewModel.bindDev(
                    it.deviceCode,
                    it.deviceCode,
                    it.deviceType.toInt(),
                    false
                )
            }
        }
    }
    /**
     * BluetoothManager.adapter is null on hardware without Bluetooth, so callers check for null or
     * compare isEnabled with true.
     */
    val bluetoothAdapter: BluetoothAdapter? by lazy { val bluetoothManager: BluetoothManager =
        getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothManager.adapter
    }

    /**
     * Information only. Shown after the SN lookup finds a non-empty butlerId other than "0"; the
     * caller has already cleared the IoT selection.
     */
    private val userBinddialog by lazy {
        TipDialog(
            this,
            "该设备已被管家绑定，请更换设备进行绑定。",
            false,
            "取消",
            "我知道了",
            true
        ) {
        }
    }
    /**
     * Shown when the first watch row is already bound, telling the user to unbind it before
     * binding another watch.
     */
    private val tips by lazy {
        TipDialog(
            this,
            "您已经绑定了手表\n请先解绑后再绑定新表",
            false,
            "",
            "我知道了",
            false,
            "温馨提示"
        ) {
        }
    }

    /**
     * Shown after activation succeeds for a watch whose watchType is 1, instead of the Bluetooth
     * follow-up other watches get.
     */
    private val tipsFor4G by lazy {
        TipDialog(
            this,
            "设备预计在10分钟内完成数据上传，请耐心等待",
            false,
            "",
            "我知道了",
            true,
            "绑定成功"
        ) {
        }
    }


    /**
     * One dialog shared by both lists; showTips, set just before showDialog, picks which selection
     * pair cancel clears and which path confirm takes.
     */
    private val reBindertips by lazy {
        TipsTwoDialog(
            this,
            "是否重新绑定该设备",
            true,
            "取消", "确认", true,
            cancel = {
                if (showTips == 1) {
                    // Dropping the IoT selection here releases the busy flag, so the IoT grid
                    // accepts taps again.
                    choosePositionIn = null
                    chooseBean = null
                } else {
                    watchChooseBean = null
                    choosePostionWT = null
                }
            },
            confirm = {
                if(showTips == 0){
                    // Clears any leftover isBinding marks on watch rows before connecting, so the
                    // watch click listener's any { isBinding } check starts clean.
                    watchAdapter.data.forEach { it.isBinding = false }
                    watchAdapter.notifyDataSetChanged()
                    reBinderBluetooth(watchChooseBean!!)
                }
                else{
                    // Re-reads the row from the adapter at the stored index, so the lookup uses
                    // the item currently shown at that position.
                    chooseBean = internetAdapter.getItem(choosePositionIn!!)
                    // Queries the device by its code. The answer arrives in
                    // findDeviceBySnLiveData, which decides whether bindDev is called.
                    mViewModel.findDeviceBySn(chooseBean!!.deviceCode, deviceType = 3)
                }
            }
        )
    }

    /**
     * Registers every view-model observer. Each result either updates the grids or routes to
     * another screen, and the bind results also clear the selection state the click handlers set.
     */
    override fun liveObserver() {
        mViewModel.deviceLiveData.observe(this) {
            // Both lists null or empty shows the empty layout and hides the data section. Either
            // list being non-empty shows the data section.
            if (it.data!!.watchList.isNullOrEmpty() && it.data!!.deviceList.isNullOrEmpty()) {
                //未绑定
                binding.llData.visibility = View.GONE
                binding.empty.emptyLayout.visibility = View.VISIBLE
            } else {
                //已绑定
                binding.llData.visibility = View.VISIBLE
                binding.empty.emptyLayout.visibility = View.GONE
                // No watches hides the watch header. Watches without IoT devices hides the IoT
                // header. Each header of a non-empty list is set visible.
                if (it.data!!.watchList.isNullOrEmpty()) {
                    //手表不显示
                    binding.tvWatch.visibility = View.GONE
                    binding.tvInternet.visibility = View.VISIBLE
                } else {
                    if (it.data!!.deviceList.isNullOrEmpty()) {
                        //设备不显示
                        binding.tvInternet.visibility = View.GONE
                        binding.tvWatch.visibility = View.VISIBLE
                    } else {
                        //都显示
                        binding.tvWatch.visibility = View.VISIBLE
                        binding.tvInternet.visibility = View.VISIBLE
                    }
                }

                // Const.watchType is taken only from row 0 and only when that watch is bound
                // (bindStatus 1); otherwise the earlier value stays.
                if(!it.data!!.watchList.isNullOrEmpty() && it.data!!.watchList[0].bindStatus == 1){
                    Const.watchType = it.data!!.watchList[0].watchType!!
                }
                watchAdapter.setList(it.data!!.watchList)
                internetAdapter.setList(it.data!!.deviceList)
                // A bound first watch with watchType other than 1 gets a permission check and then
                // a link status check. This runs on every list refresh that meets the condition.
                if(!it.data!!.watchList.isNullOrEmpty() && it.data!!.watchList[0].bindStatus == 1  && it.data!!.watchList[0].watchType != 1 ){
                    connectPermission()
                }
            }
        }

        //手表激活结果
        mViewModel.activeLive.observe(this) {
            // Stops the timeout first, so startCount's completion handler cannot reset the row or
            // disconnect after this result.
            disposable?.dispose()
            //通知我的信息刷新
            EventBus.getDefault().post(MyInfoEvent())
            //绑定
            if(watchChooseBean?.watchType==1){
                tipsFor4G.showDialog()
                choosePostionWT?.let {
                    watchAdapter.data[it].isBinding = false
                    watchAdapter.notifyItemChanged(it)
                }
                watchChooseBean = null
                choosePostionWT = null
            }else if(watchChooseBean != null){
                CommonToastUtils.showSucceedToast("绑定成功")
                val bluetoothEvent = BluetoothEvent()
                watchChooseBean?.let {
                    // mac is dereferenced with !!, so a pending watch reaching this point must
                    // carry a MAC address.
                    bluetoothEvent.devMac = it.mac!!
                    bluetoothEvent.devName = it.deviceName
                    DeviceBluetoothManager.markAsBound(it.mac!!)  // 统一标记
                }
                EventBus.getDefault().post(bluetoothEvent)
                EventBus.getDefault().post(BlueToothConnectEvent())
                EventBus.getDefault().post(WorkManagerEvent())
                choosePostionWT?.let {
                    watchAdapter.data[it].isBinding = false
                    // linkStatus "0" is the value getConnectStatus writes for a connected device,
                    // so the row shows as connected without waiting for the next check.
                    watchAdapter.data[it].linkStatus = "0"
                    watchAdapter.notifyItemChanged(it)
                }
                // When the user info has no urgentPhone, the user is sent to the info edit page
                // with isBind 0 right after binding.
                CommonUtils.getMyUserInfo()?.let {
                    if (it.urgentPhone.isNullOrEmpty()) {
                        bundle.clear()
                        bundle.putInt("isBind", 0)
                        RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
                    }
                }
                watchChooseBean = null
                choosePostionWT = null
            }
            refreshData()
        }

        // Dynamic glucometer authorization. Status 0 opens the unauthorized page with the
        // uniqueId, status 1 requests the report, and any other status does nothing.
        mViewModel.dynamicGlucometerAuthorizationStatus.observe(this) {
            if (it.code == 0) {
                val dot = it.data as DynamicGlucometerAuthorizationStatusBean
                bundle.clear()
                when (dot.status) {
                    0 -> { //0未授权
                        bundle.putString(DynamicGlucometerUnauthorizedAct.uniqueIdStr, dot.uniqueId)
                        RouteManager.goAct("/health/com/weltero/health/act/DynamicGlucometerUnauthorizedAct", bundle)
                    }

                    1 -> { //1已授权
                        CommonUtils.getMyUserId()?.let { uid ->
                            mViewModel.getDynamicGlucometerReportRequest(uid)
                        }
                    }
                }
            } else {
                CommonToastUtils.showToast("获的(动态血糖仪)用户授权失败")
            }
        }

        // Report lookup. A non-empty list opens the first entry's filePath as a PDF; an empty list
        // opens TZhongChatAct with the dynamic glucose data type and isShow true.
        mViewModel.getDynamicGlucometerReportLive.observe(this) {
            if (it.code == 0) {
                val userId = CommonUtils.getMyUserId()
                // Unchecked cast. The observer relies on the view model putting a
                // List<DynamicGlucometerReport> in data when code is 0.
                val dot = it.data as List<DynamicGlucometerReport>
                bundle.clear()
                bundle.putString("userId", userId)
                if (dot.size > 0) {
                    bundle.putString("url", dot[0].filePath)
                    RouteManager.goAct("/health/com/weltero/health/act/GlucometerReportPdfAct", bundle)
                } else {
                    bundle.putString(
                        DataManageTypeAct.exceptionKey, "动态血糖仪"
                    )
                    bundle.putBoolean("isShow", true)
                    bundle.putString(
                        DataManageTypeAct.dataType,
                        BaseDeviceBindListAct.DeviceType.DONGTAIXUETANG.type.toString()
                    )
                    RouteManager.goAct("/health/com/weltero/health/act/TZhongChatAct", bundle)
                }
            } else {
                CommonToastUtils.showToast("获取(动态血糖)用户报告失败")
            }
        }

        // Runs on any bindDev result; code is not checked here. The posted events fire either way,
        // and the IoT busy state is released so new taps are accepted.
        mViewModel.bindDev.observe(this) {
            EventBus.getDefault().post(BindDevEvent())
            EventBus.getDefault().post(WorkManagerEvent())
            choosePositionIn?.let {
                internetAdapter.data[it].isBinding = false
                internetAdapter.notifyItemChanged(it)
            }
            choosePositionIn = null
            chooseBean = null
        }

        // Decides how an IoT bind proceeds. No data means the SN is unknown. A butlerId that is
        // non-empty and not "0" blocks the bind. Otherwise status 1 asks for confirmation and any
        // other status binds at once; for example butlerId "0" with status 0 calls bindDev
        // immediately.
        mViewModel.findDeviceBySnLiveData.observe(this) {
            if (it.data == null) {
                CommonToastUtils.showToast("SN号不存在")
                choosePositionIn = null
                chooseBean = null
                return@observe
            }
            if (!TextUtils.isEmpty(it.data!!.butlerId) && it.data!!.butlerId != "0") {
                userBinddialog.show()
                choosePositionIn = null
                chooseBean = null
            } else {
                if (it.data!!.status == 1) {
                    butlerBinddialog.show()
                } else {
                    // chooseBean stays set here and through the butler confirmation; only the
                    // bindDev observer clears it.
                    chooseBean?.let { it1 ->
                        mViewModel.bindDev(
                            it1.deviceCode,
                            it1.deviceCode,
                            it1.deviceType.toInt(),
                            false
                        )
                    }
                }
            }
        }

        // Bind result for watches. Code 0 finishes the bind and hands the device to the Bluetooth
        // side through events. Any other code resets the row, drops the selection and disconnects,
        // without refreshing the list.
        mViewModel.u66BluetoothDeviceBindData.observe(this) {
            if(it.code == 0){
                // Disposing here means the countdown's timeout branch cannot later clear
                // watchChooseBean or disconnect the device that just bound.
                disposable?.dispose()
                CommonToastUtils.showSucceedToast("绑定成功")
                EventBus.getDefault().post(MyInfoEvent())
                val bluetoothEvent = BluetoothEvent()
                watchChooseBean?.let {
                    bluetoothEvent.devMac = it.mac!!
                    bluetoothEvent.devName = it.deviceName
                    DeviceBluetoothManager.markAsBound(it.mac!!)  // 统一标记

                    // 清除数据
                    if(CommonUtils.isJ2203Device(it.deviceName)){
                        J22BluetoothManager.instance.clearBraceletData()
                    }else if (CommonUtils.isU66Device(it.deviceName)){

                    }else if (CommonUtils.isHuaWeiDevice(it.deviceName)){
                        DeviceBluetoothManager.disconnect()
                    }else{
                        YCBManager.deleteHistory(2457)
                    }
                    // These events are posted only when a watch was pending; with a null
                    // watchChooseBean the success path still resets row state and refreshes.
                    EventBus.getDefault().post(bluetoothEvent)
                    EventBus.getDefault().post(BlueToothConnectEvent())
                }

                choosePostionWT?.let {
                    watchAdapter.data[it].isBinding = false
                    watchAdapter.data[it].linkStatus = "0"
                    watchAdapter.notifyItemChanged(it)
                }
                CommonUtils.getMyUserInfo()?.let {
                    if (it.urgentPhone.isNullOrEmpty()) {
                        bundle.clear()
                        bundle.putInt("isBind", 0)
                        RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
                    }
                }
                watchChooseBean = null
                choosePostionWT = null
                refreshData()
            }else{
                choosePostionWT?.let {
                    watchAdapter.data[it].isBinding = false
                    watchAdapter.notifyItemChanged(it)
                }
                watchChooseBean = null
                choosePostionWT = null
                // On failure the Bluetooth link opened for binding is dropped, so a later bind
                // attempt does not start from a half-open connection.
                DeviceBluetoothManager.disconnect()
            }
        }
    }

    /**
     * Wires the title bar, add button and help link, then starts the two flows that keep the
     * screen current: system-state refreshes and the Bluetooth event handling that drives watch
     * binding.
     */
    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "健康物联"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.llAdd.setOnClickListener {
            RouteManager.goAct("/health/com/weltero/health/act/binddevice/BindDeviceTypeAct", Bundle())
        }
        binding.tvTips.setOnClickListener {
            bundle.clear()
            bundle.putString(
                "web_site_url",
                "https://app.example/h5/pages/bluetoothTips/index"
            )
            bundle.putString(
                "title",
                "蓝牙连接问题操作指南"
            )
            bundle.putBoolean("isShowTitle", true)
            RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
        }

        // 监听状态变化
        lifecycleScope.launch {
            // Each state emission reloads the device list. The collection lives as long as
            // lifecycleScope, so it also runs while the screen is stopped.
            SystemStateMonitor.observe(this@HealthWuLianNewAct).collect {
                refreshData()
            }
        }

        // 加载设备列表
        refreshData()

        // launchWhenStarted suspends collection below STARTED, so connection events arriving while
        // the screen is in the background wait until it returns.
        lifecycleScope.launchWhenStarted {
            DeviceBluetoothManager.events.collect { event ->
                // 仅在手表绑定过程中处理连接事件
                val bean = watchChooseBean ?: return@collect
                when (event) {
                    is DeviceBluetoothManager.DeviceEvent.Connecting -> startCount()
                    is DeviceBluetoothManager.DeviceEvent.Connected -> activeDevice(bean)
                    else -> {}
                }
            }
        }
    }

    /**
     * With no user id, nothing is requested and both lists keep their current content.
     */
    fun refreshData() {
        CommonUtils.getMyUserId()?.let { it ->
            mViewModel.getUserDeviceList(it)
        }
    }

    /**
     * Sets up both grids (two columns, 15 dp dividers) and the click routing for each list.
     */
    override fun initData() {
        super.initData()

        binding.watchRecyclerView.adapter = watchAdapter
        binding.watchRecyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.watchRecyclerView.addItemDecoration(
            GridDividerItemDecoration(
                Util.dp2Px(this, 15f),
                2
            )
        )
        binding.intentRecyclerView.adapter = internetAdapter
        binding.intentRecyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.intentRecyclerView.addItemDecoration(
            GridDividerItemDecoration(
                Util.dp2Px(this, 15f),
                2
            )
        )
        // Only rx_content and ll_bind clicks reach the listener below.
        watchAdapter.addChildClickViewIds(R.id.ll_bind, R.id.rx_content)
        watchAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as Device
            when (view.id) {
                R.id.rx_content -> {
                    bundle.clear()
                    // deviceInfo is passed only for unbound watches; userId is always sent as an
                    // empty string.
                    if (bean.bindStatus == 0) {
                        bundle.putParcelable("deviceInfo", bean)
                    }
                    bundle.putString("userId", "")
                    RouteManager.goAct("/mine/com/weltero/health/act/DevInfoAct", bundle)
                }
                R.id.ll_bind -> {
                    // Bind taps act only on unbound rows. The gate then checks row 0: if the first
                    // watch has any bindStatus other than 0, tips is shown. For example, with
                    // [bound A, unbound B], tapping B's bind button shows tips.
                    if (bean.bindStatus == 0) {
                        val d = adapter.data[0] as Device
                        if ((d).bindStatus == 0) {
                            // An unbound row with a non-zero activationStatus is rejected with a
                            // toast and no dialog.
                            if (bean.activationStatus != 0) {
                                CommonToastUtils.showTipsToast("设备已被绑定")
                                return@setOnItemChildClickListener
                            }
                            // If any row is already mid-bind, the tap is ignored, so only one
                            // watch bind runs at a time.
                            val isBind = (adapter.data as ArrayList<Device>).any {
                                it.isBinding
                            }
                            if (!isBind) {
                                showTips = 0
                                watchChooseBean = bean
                                choosePostionWT = position
                                reBindertips.showDialog()
                            }
                        } else {
                            tips.showDialog()
                        }
                    }
                }
            }
        }

        internetAdapter.addChildClickViewIds(R.id.ll_bind, R.id.rx_content)
        // IoT taps are processed one at a time: chooseBean doubles as the busy flag, so a tap
        // while a bind or lookup is pending is dropped.
        internetAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as Device
            if (chooseBean == null) {
                choosePositionIn = position
                chooseBean = bean
                when (view.id) {
                    R.id.rx_content -> {
                        bundle.clear()
                        // Routes by deviceType code: "1" blood pressure, "2" glucometer, "3" body
                        // fat scale, "4" dynamic glucometer, "5" four-in-one, "21" and "20" list
                        // screens. Types "2" and "5" open the same screen with different dataType
                        // values. Any other code routes nowhere but still clears the selection.
                        if (bean.deviceType == "1") {
                            // 血压计
                            bundle.putString(
                                DataManageTypeAct.exceptionKey, "血压计"
                            )
                            bundle.putInt("formType", 1)
                            bundle.putParcelable("deviceInfo", bean)
                            bundle.putString(
                                "userId",
                                CommonUtils.getMyUserId()
                            )
                            bundle.putString(
                                DataManageTypeAct.dataType,
                                BaseDeviceBindListAct.DeviceType.XUEYA.type.toString()
                            )
                            RouteManager.goAct(
                                "/health/com/weltero/health/act/BloodPressureDevicesTabAct",
                                bundle
                            )
                        } else if (bean.deviceType == "2") {
                            // 血糖仪
                            bundle.putString(
                                DataManageTypeAct.exceptionKey,
                                "血糖仪"
                            )
                            bundle.putBoolean("isShow", true)
                            bundle.putInt("formType", 1)
                            bundle.putParcelable("deviceInfo", bean)
                            bundle.putString(
                                "userId",
                                CommonUtils.getMyUserId()
                            )
                            bundle.putString(
                                DataManageTypeAct.dataType,
                                BaseDeviceBindListAct.DeviceType.XUETANG.type.toString()
                            )
                            RouteManager.goAct(
                                "/health/com/weltero/health/act/BloodGlucoseDevicesTabAct",
                                bundle
                            )
                        } else if (bean.deviceType == "3") {
                            // 体脂秤
                            bundle.putString(
                                DataManageTypeAct.dataType,
                                BaseDeviceBindListAct.DeviceType.BODYFAT.type.toString()
                            )
                            bundle.putString(
                                DataManageTypeAct.exceptionKey, "体脂秤"
                            )
                            bundle.putBoolean("isShow", true)
                            bundle.putInt("formType", 1)
                            bundle.putParcelable("deviceInfo", bean)
                            bundle.putString(
                                "userId",
                                CommonUtils.getMyUserId()
                            )
                            RouteManager.goAct(
                                "/health/com/weltero/health/act/binddevice/BodyFatScaleDeviceDetailAct",
                                bundle
                            )
                        } else if (bean.deviceType == "4") {
                            // 动态血糖
                            CommonUtils.getMyUserId()?.let { uid ->
                                if (CommonUtils.getMyUserId() == uid) {
                                    // Results come back asynchronously through
                                    // dynamicGlucometerAuthorizationStatus or
                                    // getDynamicGlucometerReportLive, which do the routing.
                                    mViewModel.getDynamicGlucometerAuthorizationStatusRequest(uid)
                                } else {
                                    mViewModel.getDynamicGlucometerReportRequest(uid)
                                }
                            }
                        }else if (bean.deviceType == "5") {
                            // 四合一仪器
                            bundle.putString(
                                DataManageTypeAct.dataType,
                                BaseDeviceBindListAct.DeviceType.FOURINONE.type.toString()
                            )
                            bundle.putString(
                                DataManageTypeAct.exceptionKey, "四合一设备"
                            )
                            bundle.putBoolean("isShow", true)
                            bundle.putInt("formType", 1)
                            bundle.putParcelable("deviceInfo", bean)
                            bundle.putString(
                                "userId",
                                CommonUtils.getMyUserId()
                            )
                            RouteManager.goAct(
                                "/health/com/weltero/health/act/BloodGlucoseDevicesTabAct",
                                bundle
                            )
                        } else if (bean.deviceType == "21") {
                            bundle.clear()
                            val userId = CommonUtils.getMyUserId()
                            bundle.putString("userId", userId)
                            RouteManager.goAct("/health/com/weltero/health/act/YangLaoDeviceListAct", bundle)
                        } else if (bean.deviceType == "20") {
                            bundle.clear()
                            bundle.putString("userId", CommonUtils.getMyUserId())
                            RouteManager.goAct("/health/com/weltero/health/act/ReportListActivity", bundle)
                        }
                        // A view tap finishes synchronously, so the busy state is released at
                        // once, even for type "4" whose routing happens later in the observers.
                        choosePositionIn = null
                        chooseBean = null
                    }

                    R.id.ll_bind -> {
                        // An unbound row goes through the rebind dialog and keeps chooseBean set
                        // until the bindDev result arrives or the flow is abandoned. A bound row
                        // routes as a view tap does.
                        if (bean.bindStatus == 0) {
                            // chooseBean and choosePositionIn were set above and stay set while
                            // the dialog is open; cancel or the later results clear them.
                            showTips = 1
                            reBindertips.showDialog()
                        } else {
                            bundle.clear()
                            if (bean.deviceType == "1") {
                                // 血压计
                                bundle.putString(
                                    DataManageTypeAct.exceptionKey, "血压计"
                                )
                                bundle.putInt("formType", 1)
                                bundle.putParcelable("deviceInfo", bean)
                                bundle.putString(
                                    "userId",
                                    CommonUtils.getMyUserId()
                                )
                                bundle.putString(
                                    DataManageTypeAct.dataType,
                                    BaseDeviceBindListAct.DeviceType.XUEYA.type.toString()
                                )
                                RouteManager.goAct(
                                    "/health/com/weltero/health/act/BloodPressureDevicesTabAct",
                                    bundle
                                )
                            } else if (bean.deviceType == "2") {
                                // 血糖仪
                                bundle.putString(
                                    DataManageTypeAct.exceptionKey,
                                    "血糖仪"
                                )
                                bundle.putBoolean("isShow", true)
                                bundle.putInt("formType", 1)
                                bundle.putParcelable("deviceInfo", bean)
                                bundle.putString(
                                    "userId",
                                    CommonUtils.getMyUserId()
                                )
                                bundle.putString(
                                    DataManageTypeAct.dataType,
                                    BaseDeviceBindListAct.DeviceType.XUETANG.type.toString()
                                )
                                RouteManager.goAct(
                                    "/health/com/weltero/health/act/BloodGlucoseDevicesTabAct",
                                    bundle
                                )
                            } else if (bean.deviceType == "3") {
                                // 体脂秤
                                bundle.putString(
                                    DataManageTypeAct.dataType,
                                    BaseDeviceBindListAct.DeviceType.BODYFAT.type.toString()
                                )
                                bundle.putString(
                                    DataManageTypeAct.exceptionKey, "体脂秤"
                                )
                                bundle.putBoolean("isShow", true)
                                bundle.putInt("formType", 1)
                                bundle.putParcelable("deviceInfo", bean)
                                bundle.putString(
                                    "userId",
                                    CommonUtils.getMyUserId()
                                )
                                RouteManager.goAct(
                                    "/health/com/weltero/health/act/binddevice/BodyFatScaleDeviceDetailAct",
                                    bundle
                                )
                            } else if (bean.deviceType == "4") {
                                // 动态血糖
                                CommonUtils.getMyUserId()?.let { uid ->
                                    if (CommonUtils.getMyUserId() == uid) //是用户自己使用
                                        mViewModel.getDynamicGlucometerAuthorizationStatusRequest(uid)
                                    else  //家人使用显示报告
                                        mViewModel.getDynamicGlucometerReportRequest(uid)
                                }
                            }else if (bean.deviceType == "5") {
                                // 四合一仪器
                                bundle.putString(
                                    DataManageTypeAct.dataType,
                                    BaseDeviceBindListAct.DeviceType.FOURINONE.type.toString()
                                )
                                bundle.putString(
                                    DataManageTypeAct.exceptionKey, "四合一设备"
                                )
                                bundle.putBoolean("isShow", true)
                                bundle.putInt("formType", 1)
                                bundle.putParcelable("deviceInfo", bean)
                                bundle.putString(
                                    "userId",
                                    CommonUtils.getMyUserId()
                                )
                                RouteManager.goAct(
                                    "/health/com/weltero/health/act/BloodGlucoseDevicesTabAct",
                                    bundle
                                )
                            } else if (bean.deviceType == "21") {
                                bundle.clear()
                                val userId = CommonUtils.getMyUserId()
                                bundle.putString("userId", userId)
                                RouteManager.goAct("/health/com/weltero/health/act/YangLaoDeviceListAct", bundle)
                            } else if (bean.deviceType == "20") {
                                bundle.clear()
                                bundle.putString("userId", CommonUtils.getMyUserId())
                                RouteManager.goAct("/health/com/weltero/health/act/ReportListActivity", bundle)
                            }
                            choosePositionIn = null
                            chooseBean = null
                        }
                    }
                }
            }
        }
    }


    /**
     * Sends the activation request for a watch that just connected. For example, MAC
     * "AA:BB:CC:DD:EE:FF" is sent first as "AABBCCDDEEFF", then with an empty string, the original
     * MAC and the name. isHuaWeiDevice names first read device info from the watch and send its
     * sn, deviceId, mac and name. If that info is null, no request is made and the running
     * countdown ends the bind.
     */
    fun activeDevice(t: Device) {
        if (!CommonUtils.isHuaWeiDevice(t.deviceName)) {
            mViewModel.u66DeviceBindingActivateRequest(
                t.mac!!.replace(":", ""),
                "",
                t.mac!!,
                t.deviceName,
            )
        }else{
            HuaWeiBluetoothManager.getInstance().getDeviceInfo(this, t.mac!!){
                it?.let {
                    mViewModel.u66DeviceBindingActivateRequest(
                        it.sn,
                        it.deviceId,
                        it.mac,
                        it.deviceName,
                    )
                }

            }
        }
    }



    /**
     * Starts the bind connection. Its progress comes back through DeviceBluetoothManager.events,
     * which initView turns into startCount and activeDevice calls; mac must be non-null.
     */
    fun onConnectDevice(t: Device) {
        DeviceBluetoothManager.bindConnect(
            this,
            DeviceBluetoothManager.DeviceInfo(t.mac!!, t.deviceName, t.deviceType),
            false,
            true,
            true
        )
    }


    /**
     * Entry point of a watch bind. Missing permission or GPS shows a prompt whose confirm requests
     * the permissions and calls this method again, so the checks repeat until they pass or the
     * user cancels. If Bluetooth is off, the system enable screen is shown and onActivityResult
     * continues the bind; otherwise it connects at once.
     */
    fun reBinderBluetooth(t: Device) {
        if (!checkBlueNewConnectPermission(this) || !isGpsOpen(this)) {
            TipDialog(
                this,
                "蓝牙设备需要访问位置、蓝牙权限。",
                true,
                "取消",
                "确认",
                true,
                "温馨提示",
                true
            ) {
                getSomePermission(
                    this,
                    getBlueListPermissions()
                ) {
                    reBinderBluetooth(t)
                }
            }.show()
        } else {
            if (bluetoothAdapter == null || !bluetoothAdapter!!.isEnabled) { // 蓝牙未开启
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
            } else {
                onConnectDevice(t)
            }
        }
    }

    /**
     * The base class uses this root as the content view, which triggers the lazy binding
     * inflation.
     */
    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    /**
     * Reloads the list whenever a BindDevEvent is delivered, including the one bindDev's observer
     * posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun binderResult(event: BindDevEvent) {
        refreshData()
    }

    /**
     * Reloads the list after a device deletion event, keeping the grids in step with the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteDevice(event: DeleteEvent) {
        refreshData()
    }
    /**
     * Bind timeout: 60 seconds for isHuaWeiDevice names, 30 for others. watchChooseBean must be
     * set. A new call disposes the previous countdown, so only one runs. Completion means no
     * result arrived in time: the row is reset, the selection is cleared and the device is
     * disconnected.
     */
    fun startCount(){
        val time = if(CommonUtils.isHuaWeiDevice(watchChooseBean!!.deviceName)) 60 else 30
        disposable?.dispose()
        disposable = startCountdown(time)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { // 每秒接收更新
                    println("倒计时: $it")
                },
                {
                    disposable?.dispose()
                    it.printStackTrace()
                },
                {
                    disposable?.dispose()
                    choosePostionWT?.let {
                        watchAdapter.data[it].isBinding = false
                        watchAdapter.notifyItemChanged(it)
                    }
                    CommonToastUtils.showTipsToast("已超时，设备请靠近手机")
                    watchChooseBean = null
                    choosePostionWT = null
                    DeviceBluetoothManager.disconnect()
                    println("倒计时完成")
                }
            )
    }

    /**
     * interval first emits 0 after one second and then 1, 2, and so on. The map turns each tick n
     * into initialCount - n, and take keeps initialCount + 1 values. For 30 this emits 30 at 1 s
     * down to 0 at 31 s, then completes.
     */
    private fun startCountdown(initialCount: Int): Observable<Int> {
        return Observable.interval(1, TimeUnit.SECONDS)
            .map { initialCount - it.toInt() } // 从initialCount递减到0
            .take((initialCount + 1).toLong()) // 确保包含从initialCount到0的所有值
            .subscribeOn(Schedulers.io()) // 在后台线程执行
    }

    /**
     * Checks only the first watch row; watchAdapter must hold at least one row.
     */
    fun connectBluetoothDevice() {
        getConnectStatus(watchAdapter.data[0])
    }

    /**
     * Chooses the link check by deviceType, in this order: contains "U32", contains "X3" (both
     * case-insensitive), J22BluetoothManager's J2203 check, then contains "huawei". A connected
     * device sets row 0 linkStatus to "0". For the first three families, a disconnected device
     * with a MAC is reconnected through DeviceBluetoothManager.connect. A type matching none of
     * them changes nothing.
     */
    private fun getConnectStatus(t: Device) {
        LogUtils.d("getConnectStatus!")
        if (t.deviceType.contains("U32", true)) {
            //显示是否连接
            if (YCBBlueConnectHelper.getBlueStatus(false)) {
                LogUtils.d("start get DeviceInfo!")
                watchAdapter.data[0].linkStatus = "0"
                watchAdapter.notifyItemChanged(0)
            } else {
                t.mac?.let { mac ->
                    DeviceBluetoothManager.connect(
                        this, DeviceBluetoothManager.DeviceInfo(mac, t.deviceName, t.deviceType), true
                    )
                }
            }
        } else if (t.deviceType.contains("X3", true)) {
            //显示是否连接
            if (U66BluetoothManager.getInstance().getCurrentEquipment()) {
                watchAdapter.data[0].linkStatus = "0"
                watchAdapter.notifyItemChanged(0)
            } else {
                t.mac?.let { mac ->
                    DeviceBluetoothManager.connect(
                        this, DeviceBluetoothManager.DeviceInfo(mac, t.deviceName, t.deviceType), true
                    )
                }
            }
        } else if (J22BluetoothManager.instance.isJ2203Device(t.deviceType)) {
            //显示是否连接
            Log.i(
                "formattedTime",
                "isConnected:" + J22BluetoothManager.instance.getCurrentEquipment()
            )
            if (J22BluetoothManager.instance.getCurrentEquipment()) {
                watchAdapter.data[0].linkStatus = "0"
                watchAdapter.notifyItemChanged(0)
            } else {
                t.mac?.let { mac ->
                    DeviceBluetoothManager.connect(
                        this, DeviceBluetoothManager.DeviceInfo(mac, t.deviceName, t.deviceType), true
                    )
                }
            }
        } else if (t.deviceType.contains("huawei", true)) {
            // Marks the row as not connected before the asynchronous query, so the old status is
            // not shown while it runs.
            watchAdapter.data[0].linkStatus = ""
            watchAdapter.notifyItemChanged(0)
            HuaWeiBluetoothManager.getInstance().getDeviceConnectSatuts(this,t.mac!!){
                if(it){
                    watchAdapter.data[0].linkStatus = "0"
                    watchAdapter.notifyItemChanged(0)
                }else{
                    t.mac?.let {
                        HuaWeiBluetoothManager.getInstance().getDeviceInfo(this,it){
                            try {
                                // When not currently connected, the row still counts as connected
                                // if device info can be read and its sn equals the row's
                                // deviceCode; any other answer, null included, leaves it "".
                                if (it?.sn?.equals(t.deviceCode) == true) {
                                    watchAdapter.data[0].linkStatus = "0"
                                    watchAdapter.notifyItemChanged(0)
                                }else{
                                    watchAdapter.data[0].linkStatus = ""
                                    watchAdapter.notifyItemChanged(0)
                                }
                            }catch (e:Exception){
                                watchAdapter.data[0].linkStatus = ""
                                watchAdapter.notifyItemChanged(0)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Link check for a bound watch on list refresh. Unlike reBinderBluetooth it checks only
     * permissions, not GPS. With Bluetooth off it marks row 0 not connected without asking the
     * user to enable it.
     */
    fun connectPermission() {
        if (!checkBlueNewConnectPermission(this)) {
            TipDialog(
                this,
                "蓝牙设备需要访问位置、蓝牙权限。",
                true,
                "取消",
                "确认",
                true,
                "温馨提示",
                true
            ) {
                getSomePermission(
                    this,
                    getBlueListPermissions()
                ) {
                    connectPermission()
                }
            }.show()
        } else {
            if (bluetoothAdapter?.isEnabled == true) { // 蓝牙开启状态
                connectBluetoothDevice()
            } else {
                watchAdapter.data[0].linkStatus = ""
                watchAdapter.notifyItemChanged(0)
            }
        }

    }

    /**
     * If the YCB connection is up when the screen closes, BlueToothConnectEvent is posted. The
     * countdown is disposed so its completion cannot touch adapters of a destroyed screen.
     */
    override fun onDestroy() {
        val connectState = YCBBlueConnectHelper.getBlueStatus(false)
        LogUtils.d("Device Connect Activity onDestroy!!! connectState:$connectState")
        if (connectState) {
            EventBus.getDefault().post(BlueToothConnectEvent())
            LogUtils.d("post BlueToothConnectEvent()")
        }
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, meaning the user turned Bluetooth on. A pending watch bind
        // then connects; otherwise the link status of row 0 is checked.
        if (resultCode == -1 && requestCode == REQUEST_ENABLE_BT) {
            val pending = watchChooseBean
            if (pending != null) {
                // Permission and GPS checks already passed in reBinderBluetooth before the enable
                // request, so the connection starts directly.
                onConnectDevice(pending)
            } else {
                connectBluetoothDevice()
            }
        }
    }
}
