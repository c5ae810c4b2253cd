package com.weltero.healthuser.fragment

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.tbruyelle.rxpermissions2.RxPermissions
import com.weltero.base.dialog.DialogTip
import com.weltero.base.ext.gone
import com.weltero.base.ext.visible
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.weight.TipDialog
import com.weltero.common.Constants
import com.weltero.common.MMkvHelper
import com.weltero.common.act.WebViewActivity
import com.weltero.common.arouter.RouteManager
import com.weltero.common.arouter.RouterConfig
import com.weltero.common.bracelet.BleConstants
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.JumpUtil
import com.weltero.common.util.SponsorTime
import com.weltero.common.util.UmengEventUtil
import com.weltero.healthuser.R
import com.weltero.healthuser.adapter.BannerCustomAdapter
import com.weltero.healthuser.adapter.FamilyAdapter
import com.weltero.healthuser.adapter.HealthAdapter
import com.weltero.healthuser.adapter.HealthDiagnoseListAdapter
import com.weltero.healthuser.adapter.HealthManageAdapter
import com.weltero.healthuser.adapter.HealthManageListAdapter
import com.weltero.healthuser.adapter.HealthTestAdapter
import com.weltero.healthuser.adapter.holder.HealthManageHolder
import com.weltero.healthuser.adapter.holder.VideoHolder
import com.weltero.healthuser.databinding.FragHealthHomeBinding
import com.weltero.healthuser.util.GpsPermissionHelper
import com.weltero.healthuser.vm.HealthVm
import com.weltero.healthuser.weight.AgainSignDialog
import com.weltero.healthuser.weight.SelectDeviceDialog
import com.weltero.network.model.BannerBean
import com.weltero.network.model.EquityExpireReminderBean
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.FindLocationSwitchBean
import com.weltero.network.model.HealthDiagnoseListBean
import com.weltero.network.model.HealthManageListBean
import com.weltero.network.model.HealthTestBean
import com.weltero.network.model.ReportBean
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.Job

class HealthHomeFrag : BaseVmFrag<HealthVm>(),
    U66GlobalCallback.BluetoothConnectCallback,//U66连接回调
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    J22GlobalCallback.BluetoothConnectCallback{

    /**
     * Inflated on first access; setLayout returns this root, so every other use of binding sees
     * the same view tree.
     */
    val binding by lazy {
        FragHealthHomeBinding.inflate(layoutInflater)
    }

    /**
     * Only the confirm action re-runs checkUserRes; the second callback is empty, so cancelling
     * does nothing.
     */
    private val signDialog: AgainSignDialog by lazy {
        AgainSignDialog(requireContext(), {
            checkUserRes()
        }, {})
    }


    private val mFamilyAdapter by lazy {
        FamilyAdapter()
    }
    private var showFamily: FamilyBean? = null
    private var mBannerBean: BannerBean? = null
    private var reportBean: ReportBean? = null
    var gpsHelper: GpsPermissionHelper? = null
    private val mBannerAdapter by lazy {
        BannerCustomAdapter(this.requireContext())
    }
    private val mHealthAdapter by lazy {
        HealthAdapter(requireContext())
    }

    /**
     * Always true; gates navigation to the latest heart rate, blood pressure, SpO2 and glucose
     * result pages.
     */
    val canGoto24Healthresult = true // 是否支持跳转到最新的心率、血压、血氧、血糖结果界面

    var showIdInfo = ""

    private val getDeviceInfoLive: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    private var isRefresh = true
    private var getDeviceInfoJob: Job? = null

    //首次设备信息上传标识
    private var isUploading = false
    private var isFirst = true

    private var findLocationSwitchBean: FindLocationSwitchBean? = null

    var isShowModule = 0
    private var notifyStatus: Int? = -1 //当前页选中的信息下标,默认显示心率
    private var isHealthShrinkage = true
    /**
     * Read from MMKV only on first access; later changes to Constants.store_status are not seen by
     * this fragment.
     */
    private val storeStatus: Int by lazy { MMkvHelper.getInt(Constants.store_status) }
    var healthEquity = 0//健康权益
    var equityBean: EquityExpireReminderBean? = null//权益到期提示
    private val healthManageAdapter by lazy { HealthManageListAdapter() }
    private val healthManageList = arrayListOf<HealthManageListBean>()
    /**
     * Read once when the fragment is constructed; it does not follow later writes to
     * "device_Type".
     */
    private var deviceType = MMkvHelper.getString("device_Type")
    /**
     * Lazy, so it is built at most once. If equityBean or its msg is null on first access, this
     * stays null for the fragment's lifetime, even after equityBean is set later. Confirming goes
     * to the renewal page.
     */
    private val interestDialogBind: TipDialog? by lazy {
        equityBean?.msg?.let {
            TipDialog(requireContext(),
                it,
                true,
                "稍后处理",
                "立即续费",
                true,
                "温馨提示") { toBuyTimesFrag() }
        }
    }
    private val dialogBind: DialogTip by lazy {
        DialogTip(requireContext(), "需绑定健康手表，才能查看", "去绑定") {
            toBindWatchFrag()
        }
    }
    private val dialogInfoUn: DialogTip by lazy {
        DialogTip(requireContext(), "请完善基本信息") {
            RouteManager.goAct("/app/com/weltero/app/act/infoBase/InfoBaseAct")
        }
    }
    private val factorySettingDialog: DialogTip by lazy {
        DialogTip(
            requireContext(),
            "蓝牙手表需要访问位置、蓝牙权限。"
        ) { checkBluetoothPermission() }
    }

    //手表授权弹窗
    private val watchAuthDialog: DialogTip by lazy {
        DialogTip(
            requireActivity(), getString(R.string.dialog_watch_auth)
        ) {
            // Permissions are requested only when GPS is already on. Otherwise the click does
            // nothing further here.
            if (checkGpsIsOpen()) {
                requestLocationPermissions()
            }
        }
    }

    private val hintDialogBind: DialogTip by lazy {
        DialogTip(requireActivity(), "是否允许申请定位权限，用于查看手表位置场景",
            "允许") {
                // Sends the user to GPS settings rather than requesting the permission directly.
                GpsPermissionHelper.jumpGPSSetting()
            }
    }
    var bodyFatDataNumber = 0//用于显示该项数据需要多少次188数据集合
    var xueYaDataNumber = 0
    var xueTangDataNumber = 0
    var diagnosePage = 0
    private var isDemonstrate: Boolean = false

    /**
     * 手表健康项数据列表穿戴管理
     */
    private val mangerData = mutableListOf<HealthManageHolder>()
    private val managerAdapter by lazy {
        HealthManageAdapter(R.layout.item_health_manage, mangerData)
    }

    /**
     * 手表检测指标数据
     */
    private val healthTestDataList = mutableListOf<HealthTestBean>()
    private val healthTestAdapter by lazy {
        HealthTestAdapter()
    }
    //page界面指示灯下标
    private val pageIndexs = arrayOf(0, 1, 2, 3, notifyStatus, 4, 5, 6, 7)
    /**
     * Display names for the health pages, in the same order as pageIndexs.
     */
    private val pageNames = arrayOf(
        "心率",
        "血氧",
        "呼吸率",
        "体温",
        "步数",
        "睡眠",
        "血压",
        "血糖",
        "心电|血脂"
    )

    private val healthDiagnoseList = mutableListOf<HealthDiagnoseListBean>()
    private val healthDiagnoseAdapter by lazy {
        HealthDiagnoseListAdapter()
    }

    private val babyDialog: DialogTip by lazy {
        DialogTip(requireContext(), "当前未添加宝宝，请在健康档案中添加宝宝档案。",
            "去添加") {
                RouteManager.goAct("/app/com/weltero/app/act/edit_family_member/AddFamilyMemberAct")
            }
    }

    /**
     * 广告点击跳转链接
     *
     * @param data
     */
    private fun bannerClick(data: BannerBean) {
        WebViewActivity.loadUrl(
            this.requireContext(),data.jumpUrl, "轮播详情",
            web_load_type = if (mDataBind.some?.familyBean == null) {
                Constants.MY
            } else {
                Constants.OTHER
            }, imgUrl = data.url
        )

    }

    private var onPageChangeListener = object : OnPageChangeListener {

        override fun onPageSelected(position: Int) {
            // Only a video page gets a callback. Of the callbacks, only entering and leaving
            // fullscreen do anything, and that is logging.
            val bannerItem = binding.mBanner.adapter.viewHolder
            if (bannerItem is VideoHolder) {
                bannerItem.player.setVideoAllCallBack(object : VideoAllCallBack {
                    override fun onStartPrepared(url: String?, vararg objects: Any?) {
                    }

                    override fun onPrepared(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickStartError(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickStop(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickResume(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
                    }

                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                    }

                    override fun onComplete(url: String?, vararg objects: Any?) {
                    }

                    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                        Log.i("video_tag", " - onEnterFullscreen ")
                    }

                    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                        Log.i("video_tag", " - onQuitFullscreen ")

                    }

                    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
                    }

                    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
                    }

                    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
                    }

                    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {

                    }

                    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
                    }

                    override fun onPlayError(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickBlank(url: String?, vararg objects: Any?) {
                    }

                    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
                    }

                })
            }

        }

        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }
    }

    override fun setLayout(): View = binding.root

    override fun setViewModel(): HealthVm = HealthVm()

    private var onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.tvAddFamily -> {//完善基本信息
                RouteManager.goAct("/app/com/weltero/app/act/edit_family/EditFamilyAct")
            }

            R.id.tvBarMore -> {//选择设备
                // Device type strings: "1" runs the BCS bond check only. "2" and "3" bind, mark
                // connected when their BLE handle exists, then jump to binding. Any other value is
                // handled like "1" with the U66 GATT handle.
                SelectDeviceDialog(this) { deviceType ->
                    setDeviceConnectView(deviceType)
                    when (deviceType) {
                        "1" -> checkBCSBond()
                        "2" -> {
                            setBind()
                            setDeviceConnect(
                                BleConstants.bluetoothGattJeff != null,
                                "2"
                            )
                            jumpToBind()
                        }

                        "3" -> {
                            setBind()
                            setDeviceConnect(
                                DeviceFragment.generalUtils != null,
                                "3"
                            )
                            jumpToBind()
                        }

                        else -> {
                            setBind()
                            setDeviceConnect(
                                BleConstants.bluetoothGattU != null,
                                "1"
                            )
                            jumpToBind()
                        }
                    }
                    SponsorTime.endTime(this, "点击-选择关联设备")
                }.apply {
                    // The tag identifies this dialog in the child fragment manager.
                    show(childFragmentManager, "MyMineSelectDeviceDialog")
                }
            }

            // Both the renew text and the renewal button lead to the same purchase page.
            R.id.tvRenew, R.id.btnnTextRenwal -> {
                toBuyTimesFrag()
            }

            R.id.ivBarMore -> {
                // Nothing happens without a current profile. The analytics source is 1 for the
                // user's own record and 2 for a family member's.
                if (mDataBind.some == null) {
                    return@OnClickListener
                }
                RouteManager.goAct("/health/com/weltero/health/act/healthRecord/HealthRecordAct")
                if (mDataBind.some?.familyBean == null) {
                    UmengEventUtil.onEvent(
                        Constants.ACT_HEALTH_RECORD,
                        mutableMapOf<String, Any?>(Constants.HEALTH_RECORD_FROM to 1)
                    )
                } else {
                    UmengEventUtil.onEvent(
                        Constants.ACT_HEALTH_RECORD,
                        mutableMapOf<String, Any?>(Constants.HEALTH_RECORD_FROM to 2)
                    )
                }
            }

            R.id.llCardLeft -> {//本人
                if (!isLogin()) return@OnClickListener
                // Refreshes the family list before leaving, so it redraws when this page is shown
                // again.
                binding.rvFamily.adapter?.notifyDataSetChanged()
                RouteManager.goAct("/health/com/weltero/healthuser/act/myself/MySelfAct")
            }

            R.id.tvNameSex -> {
                if (!isLogin()) return@OnClickListener
                binding.tvNameSex.visible()
                binding.rvRightTop.gone()
            }

            R.id.tvAddBaby -> {
                if (!isLogin()) return@OnClickListener
                RouteManager.goAct("/health/com/weltero/healthuser/act/addBaby/AddBabyAct")
            }

            R.id.ivDownLoad -> {
                if (!isLogin()) {
                    return@OnClickListener
                }

                // Order matters: sign-in is checked before the user type. An unsigned visitor sees
                // only the sign-in prompt.
                if (binding.idSignIn.pointBean.isShopSign != 1) {
                    toast("请先签到")
                    return@OnClickListener
                } else if (MMkvHelper.getInt(Constants.USER_TYPE) == Constants.VISITOR) {
                    toast("您还不是社区用户，请绑定社区后重试")
                    return@OnClickListener
                }
                RouteManager.goAct("/health/com/weltero/health/act/dataTest/DataAct")
            }

            R.id.other_sos -> {

                // Stops here when the photo permission check fails, before opening the member edit
                // page.
                if (!checkPermissionPhoto()) {
                    return@OnClickListener
                }
                if (id != null) {
                    //获取单个家庭成员
                    RouteManager.goAct(
                        "/app/com/weltero/app/act/edit_family_member/AddFamilyMemberAct",
                        bundleOf("id" to id!!, "memberId" to id, "isEdit" to true)
                    );
                }
            }

            R.id.tvCheckReport, R.id.ivCheckReport -> {//查看报告

                // Without a report detail the user is sent to the purchase flow instead.
                if (mViewModel.vm.reportDetailBean == null) {
                    JumpUtil.toBuyPublish()
                    return@OnClickListener
                }
                mViewModel.vm.reportDetailBean?.let { bean ->
                    if (bean.reportType == 1) {
                        RouteManager.goAct(
                            RouterConfig.RA_FREE_PUBLISH,
                            bundleOf(
                                "id" to bean.resultId,
                                "isCheck" to true,
                                "sort" to bean.distributionOrder
                            )
                        )
                    } else if (bean.reportType == 6) {//体空分析
                        RouteManager.goAct(
                            RouterConfig.RA_FIT_BODY_FAT_REPORT,
                            bundleOf(
                                "id" to bean.resultId,
                                "resultReportId" to bean.id,
                                "sort" to bean.distributionOrder
                            )
                        )
                    } else if (bean.reportType == 7) {//中医体质
                        RouteManager.goAct(
                            RouterConfig.RA_FIT_BC_TCM_REPORT,
                            bundleOf("resultId" to bean.resultId)
                        )
                    } else {
                        RouteManager.goAct(
                            RouterConfig.RA_FIT_PUBLISH,
                            bundleOf(
                                "id" to bean.id,
                                "isCheck" to true,
                                "reportDetailBean" to bean
                            )
                        )
                        WebViewActivity.loadUrl(bean.reportUrl)
                    }
                }

            }

            R.id.ivCompetitiveDataUploading -> {

                if (!isLogin()) return@OnClickListener
                RouteManager.goAct("/health/com/weltero/health/act/dataTest/DataTestAct")
            }

            R.id.tvCompetitiveMechine -> {
                if (!isLogin()) return@OnClickListener
                RouteManager.goAct("/health/com/weltero/health/act/dataTest/BodyDataTestAct")
            }

            R.id.tvCompetitiveEcg -> {

                if (!isLogin()) return@OnClickListener
                // While a demonstration is running, ECG measurement is refused before any family
                // check.
                if (isDemonstrate) {
                    toast("展示中，暂无法测量")
                } else {
                    // The ECG page opens only when checkFamily passes. The second flag reflects
                    // whether the header info block is currently visible.
                    if (checkFamily(
                            true,
                            binding.llHeadInfo.isVisible,
                            false
                        )
                    ) {
                        RouteManager.goAct("/health/com/weltero/health/act/dataTest/EcgAct")
                    }
                }
            }

            R.id.iv_power -> {
                // false is passed here, unlike other device-bind entry points that may pass true.
                checkDeviceBind(false)
            }
        }
    }

    private val reqGpsPermissionDialog by lazy {
        DialogTip(this.requireContext(), "请打开GPS权限") {
            // Opens the system location-source settings; the result is not awaited.
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivity(intent)
        }
    }


    /**
     * RxPermissions emits true only when both coarse and fine location are granted. The location
     * page opens when the switch has no actTime or isLocation is 1. Any other state shows
     * watchAuthDialog, whose confirm calls back into this method. Any exception from the request
     * is only printed.
     */
    private fun requestLocationPermissions() {
        try {
            RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe { granted ->
                    if (granted) {
                        // 所有请求的权限都已经被授予
                        if (findLocationSwitchBean?.actTime.isNullOrEmpty()) {
                            RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", getBundle())
                        } else if (findLocationSwitchBean?.isLocation == 1) {
                            RouteManager.goAct("/health/com/weltero/health/act/wearLocation/WearLocationAct", getBundle())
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



    override fun initData() {
        super.initData()
        // Registers this fragment for U66 connection and battery callbacks after the base setup
        // has run.
        U66BluetoothManager.getInstance().initU66HomeBluetoothConnectCallback(this)
        U66BluetoothManager.getInstance().initU66HomeGetBluetoothBatteryCallback(this)
    }
}
