package com.weltero.healthuser.fragment

import android.Manifest
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tbruyelle.rxpermissions2.RxPermissions
import com.renrilin.ukprotocollibary.v2.entity.JWSleepInfo
import com.renrilin.ukprotocollibary.v2.entity.JWStepInfo
import com.weltero.base.dialog.DialogTip
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.weight.GpsToastDialog
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.weight.RenewDialog
import com.weltero.healthuser.R
import com.weltero.healthuser.adapter.FamilyAdapter
import com.weltero.healthuser.adapter.HealthMonitoringAdapter
import com.weltero.healthuser.databinding.FragDynamicManagementBinding
import com.weltero.healthuser.vm.DynamicManagementVm
import com.weltero.healthuser.weight.AgainSignDialog
import com.weltero.network.model.DeviceFuncListBean
import com.weltero.network.model.HealthMonitoringListBean
import com.weltero.network.model.J2203SleepDataBean
import com.weltero.network.model.ReportBean
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.Job
import org.json.JSONArray

// This file holds one part of the DynamicManagementFrag class: its state fields and the
// setup of the health-monitoring screen (layout, dialogs, adapters, Bluetooth callbacks).
// Members declared in other parts that this part uses:
//   private fun initViewLambda4(parent: AdapterView<*>?, view: View?, position: Int, id: Long)
//   private fun setExpireText()
//   private fun initFamilyAdapter()
//   private fun setOnClickListener()
//   private fun onClickListenerLambda12(view: View)
//   private fun refresh()
//   private fun request()
//   private fun updateWarningStatus()
class DynamicManagementFrag : BaseVmFrag<DynamicManagementVm>(),
                              U66GlobalCallback.BluetoothConnectCallback,
                              U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
                              U66GlobalCallback.BluetoothDeviceBindingCallback,
                              U66GlobalCallback.BluetoothDeviceNumberUploading,
                              J22GlobalCallback.BluetoothConnectCallback {

    private var healthMonitorData: HealthMonitoringListBean? = null
    /**
     * A single binding is inflated on first access and returned by setLayout, so views are reused
     * for the whole life of the fragment object.
     */
    val binding by lazy { FragDynamicManagementBinding.inflate(layoutInflater) }

    private var bloodFatDay: Int = 0
    private var bloodSugarDay: Int = 0
    private var getDeviceInfoJob: Job? = null
    private var isDemonstrate: Boolean = false
    private var isRefreshU66TiWen: Int = 0
    private var isRefreshU66XinLv: Int = 0
    private var isRefreshU66XueYa: Int = 0
    private var isRefreshU66XueYang: Int = 0
    private var isUploadingSleep: Boolean = false
    private var isUploadingStep: Boolean = false
    private var isUploadingTiWen: Boolean = false
    private var isUploadingXLv: Boolean = false
    private var isUploadingXYang: Boolean = false
    private var isUploadingXueYa: Boolean = false
    private var reportBean: ReportBean? = null
    private var sleepDataCount: Int = 0
    private var stepDataCount: Int = 0
    private var tenJob: Job? = null
    private var tiWenDataCount: Int = 0
    private var uricAcidDay: Int = 0
    private var xlvDataCount: Int = 0
    private var xueYaDataCount: Int = 0
    private var xyangDataCount: Int = 0

    private var isUploading: Boolean = false
    private val mFamilyAdapter by lazy { FamilyAdapter() }
    private var isOverdue: Boolean = false
    /**
     * This and the other lazy dialogs and adapters call requireContext() or requireActivity() on
     * first use, which throws IllegalStateException if the fragment is not attached at that
     * moment.
     */
    private val dialogInfoUn by lazy {
        DialogTip(requireContext(), "请完善基本信息", actionListener = {
        })
    }

    private val reqGpsPermissionDialog by lazy {
        DialogTip(requireContext(), "请打开GPS权限", actionListener = {
            requestLocationPermissions()
        })
    }

    private val dialogBind by lazy {
        DialogTip(requireContext(), "需绑定健康手表，才能查看", "去绑定", actionListener = {
            RouteManager.goAct("/device/com/weltero/health/act/deviceBind/DeviceBindAct")
        })
    }

    private val signDialog by lazy {
        AgainSignDialog(requireContext(), {
        }, {
        })
    }

    private var healthMonitoringList: MutableList<HealthMonitoringListBean> = mutableListOf()

    private var healthMonitoringListExceed: MutableList<HealthMonitoringListBean> = mutableListOf()

    //健康监测
    private val mHealthAdapter by lazy {
        HealthMonitoringAdapter(
            requireContext()
        )
    }

    private var showIdInfo = ""
    private var sex = ""
    private var notifyStatus:Int? = -1
    private var isShowExpire: Boolean =false
    private var isShrinkage: Boolean =false
    private var isRefresh: Boolean =true
    private var canGoto24Healthresult: Boolean = true
    private var isStopTimer: Boolean = false

    private var job: Job? = null
    private var loginLaunch: Job? = null
    private var connectLaunch: Job? = null
    private var batteryLaunch: Job? = null
    private val getDeviceInfoLive by lazy { MutableLiveData<String>() }
    private val tenLive by lazy { MutableLiveData<String>() }
    /**
     * This is read from MMkv once, when the fragment object is built. initView checks this value,
     * not a fresh read.
     */
    private var deviceType = MMkvHelper.getString("device_Type")
    private var actTime = ""
    private var deviceFuncList = mutableListOf<DeviceFuncListBean>()
    private var isFirst = true
    private var isGetBattery = true
    private val u66StepListData: MutableList<JWStepInfo> = mutableListOf()
    private val u66SleepListData: MutableList<JWSleepInfo> = mutableListOf()
    private var isRefreshU66Step: Int = 0
    private var isRefreshU66Sleep: Int = 0
    private var modeStart: Byte = 0
    private var uploadStartTime: String = ""
    private var uploadEndTime: String = ""
    private var startConnectTime = ""
    private var endConnectTime = ""
    private var expireDate: String = ""
    private var familyServeTime: String = ""
    private val renewDialogBind by lazy {
        // The text is built when the dialog is first used, so changing expireDate after that does
        // not change the message already shown.
        RenewDialog(requireContext(), "服务期：已过期$expireDate", actionListener = {
        })
    }

    /**
     * pageIndexs and pageNames are parallel arrays. Index i labels pageNames[i], so both must keep
     * the same length and order.
     */
    private val pageIndexs = arrayOf(0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10)
    private val pageNames =
        arrayOf("心率", "血氧", "呼吸率", "体温", "步数", "睡眠", "血压", "血糖", "心电", "尿酸", "血脂")

    private val watchAuthDialog by lazy {
        // Confirming this dialog stores WATCH_LOCATION_AUTH as true, so later permission grants
        // open the wear-location screen directly without asking again.
        DialogTip(requireActivity(),
            getString(R.string.dialog_watch_auth),
            actionListener = {
                MMkvHelper.saveBoolean("WATCH_LOCATION_AUTH", true)
                RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", getBundle())
            })
    }

    private val hintDialogBind by lazy {
        DialogTip(requireActivity(),
            "是否允许申请定位权限，用于查看手表位置场景", "允许",
            actionListener = {
                requestLocationPermissions()
            })
    }

    private var isConnectStatus: Boolean = true
    private var isLogin: Boolean = true
    private val modeContinue: Byte = 2
    private val modeDelete: Byte = -103
    private var j2203DataJsonArray = JSONArray()
    private var j2203BasicsDataJsonArray = JSONArray()
    private var j2203Data: MutableList<Map<String, Any>> = mutableListOf()
    private var j2203StepDataJsonArray = JSONArray()
    private var j2203StepBasicsDataJsonArray = JSONArray()
    private var j2203SleepDataJsonArray = JSONArray()
    private var j2203SleepBasicsDataJsonArray = JSONArray()
    private val sleepDataList: MutableList<J2203SleepDataBean> = mutableListOf()
    private val sleepMapList: MutableList<Map<String, Any>> = mutableListOf()

    private val gpsDialog by lazy {
        GpsToastDialog(requireActivity(), {
            requestLocationPermissions()
        }, {
        })
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun setViewModel(): DynamicManagementVm {
        return DynamicManagementVm()
    }

    /**
     *  定位权限检测
     */
    private fun requestLocationPermissions() {
        // Exceptions thrown while starting the request are printed and swallowed, so the caller
        // never sees them.
        try {
            val reqLocatePermission = listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
            )
            // RxPermissions sends one boolean, which is true only when both coarse and fine
            // location are granted. If either is denied, the toast is shown instead.
            RxPermissions(this).request(*reqLocatePermission.toTypedArray()).subscribe {
                if (it) {
                    val isAuth = MMkvHelper.getBoolean("WATCH_LOCATION_AUTH")
                    // With no actTime, the location screen opens at once. Otherwise it needs the
                    // stored authorisation flag, or the dialog that sets it.
                    if (actTime.isNullOrEmpty()) {
                        RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct",
                            getBundle())
                    } else if (isAuth) {
                        RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct",
                            getBundle())
                    } else {
                        watchAuthDialog.show()
                    }
                } else {
                    CommonToastUtils.showToast("定位权限被拒绝")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var onClickListener = View.OnClickListener {
        onClickListenerLambda12(it)
    }

    override fun initData() {
        super.initData()
        val now = LocalDateTime.now()
        // The pattern uses a 24-hour clock, HH, and zero-padded fields, which always gives a
        // 19-character local time string with no zone.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        val formattedTime = now.format(formatter)
        Const.initStartTime = formattedTime
        Log.i("formattedTime", "连接初始化的时间：${Const.initStartTime}")
        // These register this fragment as the receiver for U66 connect, battery, binding and
        // number-upload events, before initView starts requesting data.
        U66BluetoothManager.getInstance().initU66DynamicBluetoothConnectCallback(this)
        U66BluetoothManager.getInstance().initU66DynamicGetBluetoothBatteryCallback(this)
        U66BluetoothManager.getInstance().initU66BluetoothBindingCallback(this)
        U66BluetoothManager.getInstance().initU66DeviceNumberUploadingCallback(this)
    }

    override fun initView() {
        super.initView()
        statusBar(binding.statusBar)
        isShowExpire = false
        // The flag is stored per user: the key is the prefix plus the user id, so user 42 reads
        // "Health_Monitoring_Shrinkage42".
        isShrinkage = MMkvHelper.getBoolean(
                "Health_Monitoring_Shrinkage" + MMkvHelper.getLong("user_id")
            )
        // The match ignores case, so "u32" or "x3" anywhere in the type also hides the
        // watch-location entry, as do J2203 devices.
        if (deviceType.contains("U32", true) ||deviceType.contains("X3", true) || J22BluetoothManager.getInstance()
                .isJ2203Device(deviceType)
        ) {
            binding.mHeader.tvWatchLocation.visibility = View.GONE
        } else {
            binding.mHeader.tvWatchLocation.visibility = View.VISIBLE
        }
        setExpireText()
        initFamilyAdapter()
        setOnClickListener()
        request()
        refresh()
        updateWarningStatus()
        binding.rxAi.setOnClickListener {
            RouteManager.goAct("/mine/com/weltero/health/act/AiKeFuChatAct")
        }

        // The item click hands the grid position to initViewLambda4, which must follow the
        // adapter's item order.
        binding.mGriddingList.mGridView.adapter = mHealthAdapter
        binding.mGriddingList.mGridView.setOnItemClickListener { parent, view, position, id ->
            initViewLambda4(parent, view, position, id)
        }
    }


}
