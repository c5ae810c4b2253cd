package com.weltero.healthuser.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.tamsiree.rxkit.RxTimeTool
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.base.utils.RequestPermissionNeedUtils
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.event.HealthTestEvent
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.HealthVm
import com.weltero.network.MyRetrofit
import com.weltero.network.model.EquityExpireReminderBean
import com.weltero.network.model.FamilyBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Excerpt: this file shows one section of the HealthHomeNewFrag fragment. This section holds
// the bluetooth and badge helpers, the refresh and request logic, the view-model observers and
// the display of the user's device and signing state. Members used here but declared in other
// sections:
// val binding: FragHealthHomeBinding
// private val signDialog: AgainSignDialog
// private val mFamilyAdapter: FamilyAdapter
// private val interestDialogBind: TipDialog?
// private fun setExpireText()
// fun setDeviceInfo(deviceInfo: DeviceInfoBean)
// private fun observerLambda52(host: HealthHomeNewFrag, body: RespBody)
// private fun observerLambda55(host: HealthHomeNewFrag, body: RespBody)
// private fun observerLambda56(host: HealthHomeNewFrag, body: RespBody)
// private fun observerLambda57(host: HealthHomeNewFrag, body: RespBody)
// private fun observerLambda60(host: HealthHomeNewFrag, body: RespBody)
// private fun observerLambda64(host: HealthHomeNewFrag, body: RespBody)
// private fun observerLambda65(host: HealthHomeNewFrag, body: RespBody)
// private fun observerLambda66(body: RespBody)
// private fun observerLambda68(host: HealthHomeNewFrag, body: RespBody)
// private fun observerLambda69(host: HealthHomeNewFrag, body: RespBody)
// private fun observerLambda70(host: HealthHomeNewFrag, body: RespBody)
// private fun observerLambda73(frag: HealthHomeNewFrag, body: RespBody)
// private fun updateWarningInfo(sysMsg: MessageBean.SysMsg?)
// private fun setUserImage(userId: String, headerImage: String, sex: String)
class HealthHomeNewFrag : BaseVmFrag<HealthVm>() {

    private var equityBean : EquityExpireReminderBean? = null

    private var showIdInfo: String = ""

    private fun setBindDeviceInfoLambda39(host: HealthHomeNewFrag, view: View) {
        // The shared bundle is cleared before each route, so keys from an earlier navigation are
        // not passed along.
        host.bundle.clear()
        val userId = if (TextUtils.isEmpty(host.showIdInfo)) {
            CommonUtils.getMyUserId()
        } else {
            host.showIdInfo
        }
        // Falls back to the signed-in user when no family member is selected.
        host.bundle.putString("userId", userId)
        RouteManager.goAct("/health/com/weltero/health/act/YangLaoDeviceListAct", host.bundle)
    }

    private fun setBindDeviceInfoLambda40(host: HealthHomeNewFrag, view: View) {
        if (host.blueTooth()) {
            // Permissions are requested and data reloaded only for bluetooth watch types that are
            // not yet connected.
            if (DeviceBluetoothManager.getConnectState() !== YCBBlueConnectHelper.BLEConnectState.Connected) {
                RequestPermissionNeedUtils.checkAndRequestBluePermissions(host.requireActivity()) {
                    host.request(false)
                }
            }
        }
    }

    /** 刷新*/
    private fun refresh() {
        refresh.setRefresh(binding.mRefresh) { request(false) }
    }

    private fun request(isShowLoading: Boolean) {
        // A stored user id of 0 counts as signed out. myUserId then stays empty and the family
        // list falls back to placeholders.
        val myUserId = if (MMkvHelper.getLong("user_id").toString() == "0") {
            ""
        } else {
            if (TextUtils.isEmpty(showIdInfo)) {
                MMkvHelper.getLong("user_id").toString()
            } else {
                showIdInfo
            }
        }
        mViewModel.getBanners(CommonUtils.getMyUserId())
        mViewModel.getHmAppMenuList(myUserId)
        if (!TextUtils.isEmpty(myUserId)) {
            // The user's own info is refreshed only while the first family entry, the user
            // themself, is selected.
            if (mFamilyAdapter.position < 1) {
                refreshMineInfo()
            }
            // These two calls get showIdInfo unchanged, which is empty when the user's own data is
            // shown. The health manage list below substitutes the user's own id instead.
            mViewModel.getBloodSugarStandardValue(showIdInfo)
            mViewModel.getAllInfo(showIdInfo, isShowLoading)
            mViewModel.getMyFamilyList()
            mViewModel.getHealthManageListRequest(if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo)
            mViewModel.getBabyFileMessageListRequest()
        } else {
            // Signed out, the family tabs are replaced by two fixed entries, "我" first, and the
            // selection is reset to the first one.
            val list: ArrayList<FamilyBean> = arrayListOf()
            list.add(0, FamilyBean().apply {
                fCall = "我"
            })
            list.add(FamilyBean().apply {
                fCall = "家人"
            })
            mFamilyAdapter.position = 0
            mFamilyAdapter.setNewInstance(list)
        }
        // Health management is hidden while signed out.
        binding.mChildHomeView.llHealthManageLayout.visibility = if (TextUtils.isEmpty(myUserId)) View.GONE else View.VISIBLE
        mViewModel.getCountReportRequest()
    }

    /**获取检测状态的通知*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refreshStatistics(event: HealthTestEvent){
        mViewModel.getHealthTestStatisticsRequest()
        mViewModel.getBabyFileMessageListRequest()
    }

    private fun blueTooth() = CommonUtils.isBlueToothNew(MMkvHelper.getInt("Watch_Type"))

    /**
     * 更新角标
     * @param num 服务器返回的角标数
     */
    private fun updateBadgeNum(num: Int) {
        if (num > 0) {
            // 根据服务器返回的noReadNum 来显示小红点的文字提示
            val messageNum = if (num > 99) "99+" else num.toString()
            // 显示view
            binding.mBadge.text = messageNum
            // Posted so the badge has been laid out and its height is known. The width becomes the
            // height when the text fits, giving a circle with the radius set below. Otherwise it
            // is the text width plus 20 px, giving a pill. Example: height 40, "99+" measuring 50
            // gives width 70.
            binding.mBadge.post {
                val layoutParams = binding.mBadge.layoutParams as ViewGroup.LayoutParams
                val s = binding.mBadge.text.toString()
                binding.mBadgeCard.radius = binding.mBadge.height / 2.0f
                val textWid: Float = binding.mBadge.paint.measureText(s)
                if (binding.mBadge.height >= textWid) {
                    layoutParams.width = binding.mBadge.height
                } else {
                    layoutParams.width = textWid.toInt() + 20
                }
                binding.mBadge.layoutParams = layoutParams
            }
            binding.mBadgeCard.visibility = View.VISIBLE
        } else {
            // 不显示小红点
            binding.mBadgeCard.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // The launched request runs 200 ms later, so the flags, warning message and expiry text
        // below are handled first.
        mainScope.launch {
            delay(200)
            request(false)
        }
        MMkvHelper.put("isShowModule", 1)
        MMkvHelper.put("isOpenOneCardSolution", 1)
        val myUserId = if (MMkvHelper.getLong("user_id").toString() == "0") {
            ""
        } else {
            MMkvHelper.getLong("user_id").toString()
        }
        if (!TextUtils.isEmpty(myUserId)) {
            mViewModel.getWarningMsg()
        }
        setExpireText()
    }

    fun refreshMineInfo() {
        Const.mainLiveData.observe(this, Observer {
            it?.let {
                // Header, device and signing state reflect only the user's own account, so updates
                // are ignored while a family member is shown.
                if (showIdInfo.isEmpty()) {
                    //我的选中的用户头像
                    if (!mFamilyAdapter.data.isNullOrEmpty() && mFamilyAdapter.data.size > 0) {
                        // A null avatar is stored as an empty string.
                        mFamilyAdapter.data[0].avatarUrl = if (it.user.avatarUrl.isNullOrEmpty()) "" else it.user.avatarUrl
                    }
                    //我的头像
                    setUserImage(it.user.id, it.user.avatarUrl, it.user.sex.toString())
                    //判断是否设置了硬件设备并展开不同的控件
                    if (TextUtils.isEmpty(it.user.deviceId)){
                        binding.mCom.mLayoutResult.visibility = View.GONE
                        binding.mCom.mBtnBind.visibility = View.VISIBLE
                        setDeviceInfo(DeviceInfoBean(false))
                    } else {
                        // The MAC is set only when a device is bound. Otherwise the previous value
                        // is left as it is.
                        MyRetrofit.get().BLUETOOTH_MAC = it.user.bluetooth
                        binding.mCom.mLayoutResult.visibility = View.VISIBLE
                        binding.mCom.mBtnBind.visibility = View.GONE
                        //签名日期早于2022-07-01 21:00:00时弹框提示
                        val esignatureDate = it.user.esignatureDate
                        if (!esignatureDate.isNullOrEmpty()) {
                            // A signature dated before this fixed cutoff time makes the signing
                            // dialog show each time this observer fires.
                            val string2Milliseconds = RxTimeTool.string2Milliseconds("2022-07-01 21:00:00")
                            if (RxTimeTool.string2Milliseconds(esignatureDate) < string2Milliseconds) {
                                signDialog.show()
                            }
                        }
                    }
                    //保存蓝牙信息
                    MMkvHelper.put("Blue_Tooth", it.user.bluetooth)
                    // The id is reset to empty when no device is bound, so an earlier value does
                    // not carry over.
                    if (!it.user.deviceId.isNullOrEmpty()) {
                        Const.deviceIdNum = it.user.deviceId
                    } else {
                        Const.deviceIdNum = ""
                    }
                }
            }
        })
    }

    override fun observer() {
        //消息列表
        mViewModel.warningMsgLive.observe(this) {
            updateBadgeNum(it.data.noReadNum)
            val systemMessage = it.data.systemMessage
            if (!systemMessage.isNullOrEmpty()) {
                // Only the first system message is shown. An empty list clears the warning.
                updateWarningInfo(systemMessage[0])
            } else {
                updateWarningInfo(null)
            }
        }
        //查询三甲一卡通状态
        mViewModel.checkServerObservable.observe(this) {
            // No data means no one-card service yet, so the pay page opens. Otherwise the service
            // URL is fetched for the signed-in user, even when a family member is shown.
            if (it.data == null) {
                RouteManager.goAct("/health/com/weltero/health/act/ThirdClassOneCardPayAct", bundle)
            } else {
                val myUserId = if (MMkvHelper.getLong("user_id").toString() == "0") {
                    ""
                } else {
                    MMkvHelper.getLong("user_id").toString()
                }
                mViewModel.getOneCardService(myUserId)
            }
        }
        //健康权益列表
        mViewModel.healthEquityListLiveData.observe(this) {
            if (it.data.total > 0){
                val userId = if (!TextUtils.isEmpty(showIdInfo)) showIdInfo else MMkvHelper.getLong("user_id").toString()
                bundle.clear()
                bundle.putString("userId",userId)
                bundle.putBoolean("isHome",true)
                RouteManager.goAct("/health/com/weltero/health/act/HealthRightsHomeAct", bundle)
            } else {
                val userId = if (!TextUtils.isEmpty(showIdInfo)) showIdInfo else MMkvHelper.getLong("user_id").toString()
                bundle.clear()
                bundle.putString("userId",userId)
                bundle.putBoolean("isHome",true)
                RouteManager.goAct("/health/com/weltero/health/act/HealthRightsHomeAct", bundle)
            }
        }
        //权益提醒
        mViewModel.expireReminderLiveData.observe(this) {
            if (it.data != null && !TextUtils.isEmpty(it.data.msg)) {
                equityBean = it.data
                val sPeriodic = MMkvHelper.getString("sPeriodic")
                val watchType = MMkvHelper.getInt("Watch_Type")
                val day = TimeUtils.dateDiff(TimeUtils.getCurrentDate2(), sPeriodic, "yyyy-MM-dd HH:mm:ss")["day"]
                // The reminder dialog is skipped only when all of these hold: a periodic date is
                // stored, a watch type is set, the user's own data is shown, and that date is at
                // most 30 days from now. Otherwise any reminder with a message shows the dialog.
                if (!sPeriodic.isNullOrEmpty() && watchType != -1 && showIdInfo == "" && day!! <= 30) {
                    return@observe
                }
                interestDialogBind?.show()
            }
        }
        //三甲一卡通
        mViewModel.oneCardServerBeanObservable.observe(this) {
            bundle.clear()
            bundle.putString("title","三甲一卡通")
            bundle.putBoolean("isShowTitle",true)
            bundle.putBoolean("isShowTitleRight",false)
            bundle.putBoolean("quit",true)
            bundle.putString("web_site_url", it.data.url)
            RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
        }
        /** 接口请求-banner图*/
        mViewModel.bannerLive.observe(this) {
            observerLambda52(this, it)
        }
        /** -- 设置我的功能入口列表 */
        mViewModel.newAppMenuListLiveData.observe(this) {
            observerLambda55(this, it)
        }
        /** -- 获取网上三甲链接链接 */
        mViewModel.sanZheUrlBeanLiveData.observe(this) {
            observerLambda56(this, it)
        }
        //寻找定位开关状态
        mViewModel.findLocationSwitchBeanData.observe(this) {
            observerLambda57(this, it)
        }
        mViewModel.allData.observe(this) {
            observerLambda60(this, it)
        }
        mViewModel.familyLive.observe(this) {
            observerLambda64(this, it)
        }
        mViewModel.infoLive.observe(this) {
            observerLambda65(this, it)
        }

        /** 获取血糖标准值*/
        mViewModel.getBloodSugarStandardValueLiveData.observe(this) {
            observerLambda66(it)
        }

         /** 查询动态血糖授权状态 */
        mViewModel.dynamicGlucometerAuthorizationStatus.observe(this) {
            observerLambda68(this, it)
        }

        /** 查询动态血糖报告 */
        mViewModel.getDynamicGlucometerReportLive.observe(this) {
            observerLambda69(this, it)
        }

        /** 获取健康管理列表 */
        mViewModel.healthManageListDataLive.observe(this) {
            observerLambda70(this, it)
        }
        /**
         * 获取我参与的志愿者信息
         */
        mViewModel.volunteerApplyListLiveData.observe(this){
            observerLambda73(this, it)
        }
    }

}
