package com.weltero.healthuser.fragment

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66BluetoothManager
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.YCBManager
import com.weltero.common.event.HealthTestEvent
import com.weltero.common.marqueen.SimpleMF
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.util.GpsPermissionHelper
import com.weltero.healthuser.vm.HealthVm
import com.weltero.network.model.FamilyBean
import com.weltero.network.utils.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// This file shows part 6 of 11 of the HealthHomeFrag class. It covers the home screen's
// refresh and request flow, the Bluetooth connection checks, the resume handling and the
// wiring of view-model observers. The other parts are in other files.
//
// Members used here that are declared elsewhere in the class:
//   val binding: FragHealthHomeBinding
//   private val mFamilyAdapter: FamilyAdapter
//   private val getDeviceInfoLive: MutableLiveData<String>
//   private fun setExpireText()
//   private fun onExpireReminder(body: RespBody<*>)
//   private fun onOneCardServer(body: RespBody<*>)
//   private fun onBanner(body: RespBody<*>)
//   private fun onNewAppMenuList(body: RespBody<*>)
//   private fun onVersion(body: RespBody<*>)
//   private fun onAllDataInfo(map: Map<*, *>)
//   private fun onSanZheUrl(body: RespBody<*>)
//   private fun onFindLocationSwitch(body: RespBody<*>)
//   private fun onUploadMultiple(body: RespBody<*>)
//   private fun onUploadStep(body: RespBody<*>)
//   private fun onTips(body: RespBody<*>)
//   private fun onDkInfo(body: RespBody<*>)
//   private fun onSetting(body: RespBody<*>)
//   private fun onMqtt(body: RespBody<*>)
//   private fun onXtInfo(body: RespBody<*>)
//   private fun onAllData(body: RespBody<*>)
//   private fun onFamily(body: RespBody<*>)
//   private fun onDeviceInfo(s: String)
//   private fun onInfo(body: RespBody<*>)
//   private fun onHealthTestStatistics(body: RespBody<*>)
//   private fun onCountReport(body: RespBody<*>)
//   private fun onDynamicGlucometerAuthorizationStatus(body: RespBody<*>)
//   private fun onDynamicGlucometerReport(body: RespBody<*>)
//   private fun onHealthManageList(body: RespBody<*>)
//   private fun onVolunteerApplyList(body: RespBody<*>)
//   companion object: private fun onUploadSleep(body: RespBody<*>)
//   companion object: private fun onBloodSugarStandardValue(body: RespBody<*>)
//   private fun updateWarningInfo(sysMsg: MessageBean.SysMsg?)
//   fun initBlueToothStatu()
class HealthHomeFrag : BaseVmFrag<HealthVm>(),
    U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    J22GlobalCallback.BluetoothConnectCallback {

    private lateinit var deviceType: String
    var showIdInfo: String? = null
    lateinit var gpsHelper: GpsPermissionHelper
    private var isUploading: Boolean = false

    private fun onBindDeviceInfoClick(
        healthHomeFrag: HealthHomeFrag,
        v: View
    ) {
        // The bundle is shared, so it is cleared first to keep earlier keys out of this route.
        // userId falls back to CommonUtils.myUserId when showIdInfo is empty.
        healthHomeFrag.bundle.clear()
        healthHomeFrag.bundle.putString(
            "userId",
            if (TextUtils.isEmpty(healthHomeFrag.showIdInfo)) CommonUtils.myUserId else healthHomeFrag.showIdInfo
        )
        RouteManager.goAct("/health/com/weltero/health/act/YangLaoDeviceListAct", healthHomeFrag.bundle)
    }

    private fun refresh() {
        refresh.setRefresh(binding.mRefresh) {
            request(false)
        }
    }

    private fun request(isRefresh: Boolean) {
        // A stored user_id of "0" counts as no user and gives an empty id; otherwise a non-empty
        // showIdInfo takes precedence over the stored id.
        val id = if (MMkvHelper.getLong("user_id").toString() == "0") {
            ""
        } else {
            if (TextUtils.isEmpty(showIdInfo)) {
                MMkvHelper.getLong("user_id").toString()
            } else {
                showIdInfo
            }
        }
        mViewModel.getBanners(CommonUtils.myUserId)
        // With no id, only the menu list is requested, and the family strip gets two local
        // placeholder entries with the first selected; none of the per-user requests below are
        // sent.
        if (TextUtils.isEmpty(id)) {
            mViewModel.getHmAppMenuList(id)
            val activateFamily = ArrayList<FamilyBean>()
            val f = FamilyBean()
            f.fCall = "我"
            activateFamily.add(0, f)
            val f1 = FamilyBean()
            f1.fCall = "家人"
            activateFamily.add(f1)
            mFamilyAdapter.position = 0
            mFamilyAdapter.setNewInstance(activateFamily)
        } else {
            // Settings are fetched only while the adapter position is below 1.
            if (mFamilyAdapter.position < 1) {
                mViewModel.getMySetting()
            }
            mViewModel.getBloodSugarStandardValue(showIdInfo)
            mViewModel.getAllInfo(showIdInfo, isRefresh)
            mViewModel.getDkInfo(false, showIdInfo)
            mViewModel.getMyFamilyList()
            mViewModel.getTips()
            mViewModel.getHealthManageListRequest(if (TextUtils.isEmpty(showIdInfo)) CommonUtils.myUserId else showIdInfo)
            // The id is sent in two parameters together with the installed versionCode as text.
            // onResume makes the same call.
            mViewModel.getVersion(
                1,
                id,
                id,
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionCode
                    .toString()
            )
            mViewModel.getBabyFileMessageListRequest()
        }
        // The health-manage block is hidden exactly when there is no id, matching the branch
        // above.
        binding.mChildHomeView.llHealthManageLayout.visibility = if (TextUtils.isEmpty(id)) View.GONE else View.VISIBLE
        mViewModel.getHealthTestStatisticsRequest()
        mViewModel.getCountReportRequest()
        if (J22BluetoothManager.getInstance().currentEquipment) {
//            当手表连接时才请求睡眠健康建议
            GlobalScope.launch(Dispatchers.IO) {
                val sleepHealthAdviceBody = mViewModel.getSleepHealthAdviceRequest()
                if (sleepHealthAdviceBody?.data != null && sleepHealthAdviceBody.data!!.isNotEmpty()) {
                }
            }
        }
    }

    /**
     * EventBus delivers this on the main thread. It refreshes only the statistics, report and
     * baby-file requests, not the full request() set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshStatistics(event: HealthTestEvent) {
        mViewModel.getHealthTestStatisticsRequest()
        mViewModel.getCountReportRequest()
        mViewModel.getBabyFileMessageListRequest()
    }

    /**  获取上次连接信息 */
    fun getConnectStatus() {
        LogUtils.d("getConnectStatus!")
        // deviceType is lateinit, so it must be assigned before this runs or the read throws. The
        // "U32" check comes first, so a type containing both "U32" and "X3" takes the U32 branch;
        // a type matching none of the three branches does nothing.
        if (deviceType.contains("U32")) {
            if (YCBBlueConnectHelper.getBlueStatus(false)) {
                LogUtils.d("start get DeviceInfo!")
                // The result is re-dispatched through mainScope, and only a successful read is
                // posted; a failed read leaves getDeviceInfoLive unchanged.
                YCBManager.getDeviceInfo { isSuccess, value ->
                    mainScope.launch {
                        if (isSuccess) {
                            getDeviceInfoLive.postValue(value)
                        }
                    }
                }
            } else {
                // For each device family, an unconnected device makes the Bluetooth status be
                // initialised again.
                initBlueToothStatu()
            }
        } else if (deviceType.contains("X3")){
            if(U66BluetoothManager.getInstance().currentEquipment){
                isUploading = true
            }else{
                initBlueToothStatu()
            }
        } else if (J22BluetoothManager.getInstance().isJ2203Device(deviceType)) {
            Log.i("formattedTime","isConnected:"+J22BluetoothManager.getInstance().currentEquipment)
            if (J22BluetoothManager.getInstance().currentEquipment) {
                GlobalScope.launch(Dispatchers.IO) {
                    val sleepHealthAdviceBody = mViewModel.getSleepHealthAdviceRequest()
                    if (sleepHealthAdviceBody?.data != null && sleepHealthAdviceBody.data!!.isNotEmpty()) {
                    }
                }
            }else{
                initBlueToothStatu()
            }
        }
    }

    private fun blueTooth(): Boolean {
        val watchType = MMkvHelper.getInt("Watch_Type")
        return CommonUtils.isBlueTooth(watchType)
    }

    private fun setTips(datas: MutableList<String>) {
        val mf = SimpleMF<String>(context)
        mf.setData(datas)
        binding.mCom.simpleMarqueeView.setMarqueeFactory(mf)
        binding.mCom.simpleMarqueeView.setDrawable(
            getDrawable(R.mipmap.ic_tips_new), null,
            null, null
        )
        // Flipping is stopped before starting so that the new factory data starts from the
        // beginning.
        if (binding.mCom.simpleMarqueeView.isFlipping) {
            binding.mCom.simpleMarqueeView.stopFlipping()
        }
        binding.mCom.simpleMarqueeView.startFlipping()
    }

    /**
     * Counts above 99 show as "99+", so 150 shows "99+" and 5 shows "5"; zero or a negative count
     * hides the badge card.
     */
    private fun updateBadgeNum(badgeNum: Int) {
        if (badgeNum > 0) {
            (if (badgeNum > 99) "99+" else badgeNum.toString()).also {
                binding.mBadge.text = it
            }
            // Sizing runs in post() because the badge height is only known after layout. If the
            // height is at least the text width, the badge is square and the card radius of
            // height/2 makes it a circle. With height 40 and text width 30 the width is 40; with
            // text width 50 it is 50 + 20 = 70.
            binding.mBadge.post {
                val layoutParams: ViewGroup.LayoutParams = binding.mBadge.layoutParams
                val numTv: String = binding.mBadge.text.toString()
                binding.mBadgeCard.radius = binding.mBadge.height / 2f
                val textWidth: Float = binding.mBadge.paint.measureText(numTv)
                if (binding.mBadge.height >= textWidth) {
                    layoutParams.width = binding.mBadge.height
                } else {
                    layoutParams.width = textWidth.toInt() + 20
                }
                binding.mBadge.layoutParams = layoutParams
            }
            binding.mBadgeCard.visibility = View.VISIBLE
        } else {
            binding.mBadgeCard.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The helper is rebuilt on every resume. Its callback waits 200 ms, then loads sleep,
        // blood-oxygen, heart-rate and step data for CommonUtils.myUserId, not showIdInfo.
        gpsHelper = GpsPermissionHelper(requireActivity() as Activity,mainScope) {
            mainScope.launch {
                delay(200L)
                mViewModel.getLatestSleepData(CommonUtils.myUserId)
                mViewModel.getBloodOxygenData(CommonUtils.myUserId)
                mViewModel.getHeartRateData(CommonUtils.myUserId)
                mViewModel.getStepData(CommonUtils.myUserId)
            }
        }
        // request() runs 200 ms after resume, on mainScope.
        mainScope.launch {
            delay(200L)
            request(false)
        }
        // Both flags are reset to 1 on every resume.
        MMkvHelper.put("isShowModule", 1)
        MMkvHelper.put("isOpenOneCardSolution", 1)
        // This id uses only the stored user_id and ignores showIdInfo, unlike request(). Warnings
        // and the version check are skipped when no user is stored.
        val id = if (MMkvHelper.getLong("user_id").toString() == "0") {
            ""
        } else {
            MMkvHelper.getLong("user_id").toString()
        }
        if (!TextUtils.isEmpty(id)) {
            mViewModel.getWarningMsg()
            //版本升级计划
            mViewModel.getVersion(
                1,
                id,
                id,
                requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionCode
                    .toString()
            )
        }
        setExpireText()
    }
    /**
     * Every observer uses the fragment itself as lifecycle owner.
     */
    override fun observer() {
        // The observer expects resp.data to be non-null. Only the first system message is shown,
        // and null is passed when the list is null or empty.
        mViewModel.warningMsgLive.observe(this) { resp ->
            updateBadgeNum(resp.data!!.noReadNum)
            val sysMsgBeans = resp.data!!.systemMessage
            if (!sysMsgBeans.isNullOrEmpty()) {
                updateWarningInfo(sysMsgBeans[0])
            } else {
                updateWarningInfo(null)
            }
        }
        mViewModel.checkServerObservable.observe(this) {
            // A null data routes to the one-card pay screen; otherwise the one-card service is
            // requested for the stored user, with "0" mapped to an empty id.
            if (it.data == null) {
                RouteManager.goAct("/health/com/weltero/health/act/ThirdClassOneCardPayAct", bundle)
            } else {
                val landLordId = if (MMkvHelper.getLong("user_id").toString() == "0") {
                    ""
                } else {
                    MMkvHelper.getLong("user_id").toString()
                }
                mViewModel.getOneCardService(landLordId)
            }
        }
        mViewModel.healthEquityListLiveData.observe(this) {
            if (it.data!!.total > 0) {
                val id = if (!TextUtils.isEmpty(showIdInfo)) showIdInfo else {
                    MMkvHelper.getLong("user_id").toString()
                }
                bundle.clear()
                bundle.putString("userId", id)
                bundle.putBoolean("isHome", true)
                RouteManager.goAct("/health/com/weltero/health/act/HealthRightsHomeAct", bundle)
            } else {
                val id = if (!TextUtils.isEmpty(showIdInfo)) showIdInfo else
                    MMkvHelper.getLong("user_id").toString()
                bundle.clear()
                bundle.putString("userId", id)
                bundle.putBoolean("isHome", true)
                RouteManager.goAct("/health/com/weltero/health/act/HealthRightsHomeAct", bundle)
            }
        }
        mViewModel.expireReminderLiveData.observe(this) { onExpireReminder(it) }
        mViewModel.oneCardServerBeanObservable.observe(this) { onOneCardServer(it) }
        mViewModel.bannerLive.observe(this) { onBanner(it) }
        mViewModel.newAppMenuListLiveData.observe(this) { onNewAppMenuList(it) }
        mViewModel.versionLiveData.observe(this) { onVersion(it) }
        mViewModel.allDataInfo.observe(this) { onAllDataInfo(it) }
        mViewModel.sanZheUrlBeanLiveData.observe(this) { onSanZheUrl(it) }
        mViewModel.findLocationSwitchBeanData.observe(this) { onFindLocationSwitch(it) }
        mViewModel.uploadMultiple.observe(this) { onUploadMultiple(it) }
        mViewModel.uploadSleep.observe(this) { onUploadSleep(it) }
        mViewModel.uploadStep.observe(this) { onUploadStep(it) }
        mViewModel.tipsLive.observe(this) { onTips(it) }
        mViewModel.dkInfo.observe(this) { onDkInfo(it) }
        mViewModel.settingLive.observe(this) { onSetting(it) }
        mViewModel.mqtt.observe(this) { onMqtt(it) }
        mViewModel.xtInfo.observe(this) { onXtInfo(it) }
        mViewModel.allData.observe(this) { onAllData(it) }
        mViewModel.familyLive.observe(this) { onFamily(it) }
        getDeviceInfoLive.observe(this) { onDeviceInfo(it) }
        mViewModel.infoLive.observe(this) { onInfo(it) }
        mViewModel.healthTestStatisticsLive.observe(this) { onHealthTestStatistics(it) }
        mViewModel.getBloodSugarStandardValueLiveData.observe(this) { onBloodSugarStandardValue(it) }
        mViewModel.countReportLive.observe(this) { onCountReport(it) }
        mViewModel.dynamicGlucometerAuthorizationStatus.observe(this) { onDynamicGlucometerAuthorizationStatus(it) }
        mViewModel.getDynamicGlucometerReportLive.observe(this) { onDynamicGlucometerReport(it) }
        mViewModel.healthManageListDataLive.observe(this) { onHealthManageList(it) }
        mViewModel.volunteerApplyListLiveData.observe(this) { onVolunteerApplyList(it) }
    }
}
