package com.weltero.healthuser.fragment

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.base.utils.UserInfoDefin
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.WxUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.bracelet.checkLocationPermission
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.act.binddevice.DynamicGlucometerUnauthorizedAct
import com.weltero.healthuser.R
import com.weltero.healthuser.act.MainNewActivity
import com.weltero.healthuser.model.DeviceInfoBean
import com.weltero.healthuser.vm.HealthVm
import com.weltero.network.model.BannerBean
import com.weltero.network.model.DynamicGlucometerAuthorizationStatusBean
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.FindLocationSwitchBean
import com.weltero.network.model.HealthDiagnoseListBean
import com.weltero.network.model.MainBean
import com.weltero.network.model.NewHomeMenuListBean
import com.weltero.network.model.ReportBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.SanZheUrlBean
import com.weltero.network.model.XTStandardValueBean
import com.weltero.network.utils.LogUtils

class HealthHomeNewFrag : BaseVmFrag<HealthVm>() {
    private var findLocationSwitchBean: FindLocationSwitchBean? = null
    private var isDemonstrate = false

    private val healthDiagnoseList: MutableList<HealthDiagnoseListBean> = mutableListOf()

    private var reportBean: ReportBean? = null

    private var deviceType: String? = null

    private var mBannerBean: BannerBean? = null

    // Id of the family member being shown; empty when showing the current user
    var showIdInfo: String = ""

    private fun handleBannerList(body: RespBody<List<BannerBean>>?) {
        if (body == null) return
        val mList = body.data?.toMutableList()
        if (mList != null){
            // With storeStatus 0, only the first banner linking to "integralPage" with bannerType
            // 10 is removed.
            if (storeStatus == 0) {
                val removeIndex = mList.indexOfFirst {
                    it.linkAddress == "integralPage" && it.bannerType == 10
                }
                if (removeIndex >= 0) {
                    mList.removeAt(removeIndex)
                }
            }
            if (mList.isNotEmpty()) {
                binding.mBannerCard.visibility = View.VISIBLE
                mBannerAdapter.setDatas(mList)
                mBannerAdapter.notifyDataSetChanged()
            } else {
                binding.mBannerCard.visibility = View.GONE
            }
        }else {
            // A null data list hides the card, the same as an empty one.
            binding.mBannerCard.visibility = View.GONE
        }
    }

    private fun handleHealthDiagnose(body: RespBody<List<NewHomeMenuListBean>>) {
        healthDiagnoseList.clear()
        for (newHomeMenuListBean in body.data) {
            when (newHomeMenuListBean.titleType) {
                1 -> {
                    newHomeMenuListBean.appMenuList.forEach { appMenu ->
                        if (appMenu.type == 4) {
                            healthDiagnoseList.add(
                                HealthDiagnoseListBean(
                                    appMenu.name,
                                    -1,
                                    appMenu.type,
                                    "三甲一卡通",
                                    false,
                                    appMenu.imgUrl
                                )
                            )
                        } else {
                            if (!TextUtils.isEmpty(appMenu.orderNum)) {
                                // This rewrites orderNum on the bean itself. Passing the same
                                // beans again would prefix it twice.
                                appMenu.orderNum = "已测${appMenu.orderNum}"
                            }
                            if (!TextUtils.isEmpty(appMenu.name)) {
                                healthDiagnoseList.add(
                                    HealthDiagnoseListBean(
                                        appMenu.name,
                                        -1,
                                        appMenu.type,
                                        appMenu.orderNum,
                                        false,
                                        appMenu.imgUrl
                                    )
                                )
                            }
                        }
                    }
                    LogUtils.i(TAG, "healthDiagnoseList:${healthDiagnoseList.size}")
                    healthDiagnoseAdapter.setNewInstance(healthDiagnoseList)
                    healthDiagnoseAdapter.notifyDataSetChanged()
                    binding.llHealthDiagnoseListLayout.visibility = View.VISIBLE
                    // The indicator only appears with more than four entries. An empty list hides
                    // the whole section.
                    if (healthDiagnoseList.size > 4) {
                        binding.hiHealthDiagnoseIndicator.visibility = View.VISIBLE
                    } else {
                        if (healthDiagnoseList.size == 0) {
                            binding.llHealthDiagnoseListLayout.visibility = View.GONE
                        }
                        binding.hiHealthDiagnoseIndicator.visibility = View.INVISIBLE
                    }
                }

                2 -> {
                    binding.mChildHomeView.tvHealthManageTitle.text =
                        newHomeMenuListBean.title
                }
            }
        }
    }


    /**
     * The mini program id comes from the banner stored in mBannerBean. The user token is appended
     * to the path as a query parameter.
     */
    private fun handleWeChatJump(body: RespBody<SanZheUrlBean>) {
        val minId = mBannerBean?.originalId
        val sanZheUrlBean = body.data as SanZheUrlBean
        WxUtils.jumpToWeChatMiniProgram(
            requireActivity(),
            minId,
            sanZheUrlBean.equity + "?userToken=" + sanZheUrlBean.userToken
        )
    }


    private fun handleLocationSwitch(body: RespBody<FindLocationSwitchBean>) {
        // Stored before the permission branch so it is available whichever path continues.
        findLocationSwitchBean = body.data as FindLocationSwitchBean
        if (checkLocationPermission(requireActivity())) {
            requestLocationPermissions()
        } else {
            hintDialogBind.show()
        }
    }

    private fun handleMainInfo(body: RespBody<MainBean>) {
        val mainBean = body.data as MainBean?
        if (mainBean == null) {
            LogUtils.e("没得数据，不做任何处理！")
            return
        }
        // A missing name, or an age that is empty or "0", prompts the user to complete their
        // profile.
        if (mainBean.user.name.isNullOrEmpty()) {
            dialogInfoUn.show()
        } else if (mainBean.user.age.isNullOrEmpty() || mainBean.user.age == "0") {
            dialogInfoUn.show()
        }

        isDemonstrate = mainBean.demonstrate == 1
        (requireActivity() as MainNewActivity).setDemonstrate(isDemonstrate)
        if (isDemonstrate) {
            binding.mCom.mWearInfo.visibility = View.INVISIBLE
            binding.mCom.mWatchType.visibility = View.INVISIBLE
        } else {
            binding.mCom.mWatchType.visibility = View.VISIBLE
            binding.mCom.mWearInfo.visibility = View.VISIBLE
        }

        if (showIdInfo.isEmpty()) {
            binding.mChildHomeView.mInter.visibility = View.VISIBLE
            binding.mChildHomeView.lleach.visibility = View.VISIBLE
        } else {
            binding.mChildHomeView.mInter.visibility = View.GONE
            binding.mChildHomeView.lleach.visibility = View.GONE
            // A family member is being viewed, so their data is published through the shared
            // LiveData.
            Const.otherLiveData.value = mainBean
        }

        Const.battery = mainBean.power
        Const.watchType = mainBean.watchType
        // Watch_Type is stored even for a family member. Overdue_Watch_Type below is written only
        // for the current user.
        MMkvHelper.put("Watch_Type", mainBean.watchType)

        if (TextUtils.isEmpty(mainBean.user.deviceId)) {
            binding.mChildHomeView.tvWatchBind.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.col_7c7
                )
            )
            binding.mChildHomeView.tvWatchBind.text = "未绑定手表"
            binding.mCom.run {
                mBindState.text = "未绑定"
                var drawable = getDrawable(R.mipmap.ic_unbind)
                drawable.setBounds(
                    0,
                    0,
                    drawable.minimumWidth,
                    drawable.minimumHeight
                )
                mBindState.setCompoundDrawables(drawable, null, null, null)
                mBindState.visibility = View.VISIBLE
                mConnectStatu.visibility = View.GONE
                mWatchType.visibility = View.GONE
                mWearManager.text = "绑定手表"
            }
        } else {
            binding.mChildHomeView.tvWatchBind.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.col_8D0)
            )
            binding.mChildHomeView.tvWatchBind.text = "已绑定手表"
            binding.mCom.mWearManager.text = "佩戴管理"
            if (!TextUtils.isEmpty(mainBean.deviceType)) {
                deviceType = mainBean.deviceType
                // These device types never show the location entry. Other types show it only for
                // the current user.
                if (deviceType!!.contains("U32") || deviceType!!.contains("X3")
                    || J22BluetoothManager.getInstance().isJ2203Device(deviceType)
                    || deviceType!!.contains("huawei", ignoreCase = true)
                ) {
                    binding.mCom.tvWatchLocation.visibility = View.GONE
                } else {
                    if (showIdInfo.isEmpty()) {
                        binding.mCom.tvWatchLocation.visibility = View.VISIBLE
                    } else {
                        binding.mCom.tvWatchLocation.visibility = View.GONE
                    }
                }
            }
            // For LightA3, a linkStatus of "0" is treated as connected. The battery text gets a
            // "%" only when a value is present.
            if (Const.Companion.WatchDevice.LightA3.ordinal == mainBean.watchType) {
                if (mainBean.linkStatus == "0") {
                    setDeviceInfo(
                        DeviceInfoBean(true, YCBBlueConnectHelper.BLEConnectState.Connected,
                            if(Const.battery.isNotEmpty()) "${Const.battery}%" else ""
                        )
                    )
                } else {
                    setDeviceInfo(DeviceInfoBean(
                        true, YCBBlueConnectHelper.BLEConnectState.DisConnect,
                        if(Const.battery.isNotEmpty()) "${Const.battery}%" else ""
                        )
                    )
                }
            } else {
                // The local Bluetooth state only describes the current user's own watch, so a
                // family member gets no device info.
                if (showIdInfo.isEmpty()) {
                    MMkvHelper.getString("Blue_Tooth")
                    setDeviceInfo(
                        DeviceInfoBean(
                            true,
                            DeviceBluetoothManager.connectState,
                            DeviceBluetoothManager.battery
                        )
                    )
                } else {
                    setDeviceInfo(null)
                }
            }
        }

        if (TextUtils.isEmpty(showIdInfo)){
            MMkvHelper.put("Overdue_Watch_Type",mainBean.watchType)
        }
        setExpireText()
        setBindDeviceInfo(mainBean.deviceTotal)
    }


    private fun handleFamilyList(body: RespBody<MutableList<FamilyBean>>) {
        val dataList = body.data as MutableList<FamilyBean>
        val myFamily = FamilyBean().apply {
            this.fCall = "我"
        }
        // Index 0 is always the current user, so position 0 means "show myself".
        dataList.add(0, myFamily)
        var position: Int
        if (showIdInfo.isNotEmpty()) {
            position = 0
            dataList.forEachIndexed { index, familyBean ->
                if (showIdInfo == familyBean.userJointId.toString()) {
                    position = index
                }
            }
            // If the stored family id is not in the list, fall back to the current user by
            // clearing showIdInfo.
            if (position == 0) {
                showIdInfo = ""
            }
        } else {
            position = 0
        }

        // The count excludes the "我" entry added above. The "家人" entry is appended only after
        // this, so it is never counted.
        var str = getString(
            R.string.family_num,
            "${dataList.size - 1}"
        )
        // The highlighted range covers the digits of the count and assumes three characters follow
        // it in family_num. With 2 members, the count is "2" and the span is the single character
        // ending 3 before the end.
        binding.mChildHomeView.tvFamilyContent.text = setStrSpan(
            str, 12,
            getColor(R.color.col_25C), 1, str.length - 3
                    - (dataList.size - 1).toString().length, str.length - 3
        )


        val addMember = FamilyBean().apply {
            this.fCall = "家人"
        }
        // Appended last, so position still indexes the same entry.
        dataList.add(addMember)
        mFamilyAdapter.position = position
        mFamilyAdapter.setNewInstance(dataList)
        if (dataList[position].fCall.orEmpty().isNotEmpty()) {
            binding.mCom.mUserName.text = dataList[position].fCall
        }
    }

    private fun handleReport(body: RespBody<ReportBean>) {
        if (body.data == null) {
            LogUtils.e("返回数据为空！")
            return
        }

        if ((body.data as ReportBean).healthy == null) {
            LogUtils.e("健康信息数据为空！")
            return
        }

        // Drops a report that arrives for someone other than the selected family entry, so a late
        // reply cannot overwrite the member now shown.
        if (mFamilyAdapter.position != -1) {
            if ((body.data as ReportBean).user?.id == mFamilyAdapter.getItem(mFamilyAdapter.position).userJointId) {

            } else {
                // Entry 0 is the "我" placeholder with no joint id, so the current user is matched
                // by comparing against the logged-in user id instead.
                if (mFamilyAdapter.position == 0&&(body.data as ReportBean).user?.id.toString() == CommonUtils.getMyUserId()){

                }else {
                    LogUtils.e("当前用户与请求用户信息不一致，不作处理！")
                    return
                }
            }
        }

        reportBean = body.data as ReportBean
        val result = (body.data as ReportBean).healthy.result
        // The health icon table is indexed by result plus one, so a result of -1 reads index 0 and
        // 0 reads index 1. A result outside the table's range throws.
        binding.mCom.mHealthStatus.setImageResource(UserInfoDefin.healthIcon[result + 1])
    }

    private fun handleStandardValues(body: RespBody<XTStandardValueBean>) {
        // Stored globally in Const, so later readers see the latest standard range.
        Const.minValue = (body.data as XTStandardValueBean).min
        Const.maxValue = (body.data as XTStandardValueBean).max
    }

    private fun handleGlucometerAuth(body: RespBody<DynamicGlucometerAuthorizationStatusBean>) {
        if (body.code == 0) {
            val mData = body.data as DynamicGlucometerAuthorizationStatusBean
            // Cleared so extras from an earlier navigation are not carried into this one.
            bundle.clear()
            // Status 0 opens the unauthorized screen with the device's unique id. Status 1 loads
            // the report for the member shown, or for the current user. Any other status does
            // nothing.
            when (mData.status) {
                0 -> {
                    bundle.putString(
                        DynamicGlucometerUnauthorizedAct.uniqueIdStr,
                        mData.uniqueId
                    )
                    RouteManager.goAct("/health/com/weltero/health/act/DynamicGlucometerUnauthorizedAct", bundle)
                }

                1 -> {
                    val id = if (TextUtils.isEmpty(showIdInfo)) {
                        CommonUtils.getMyUserId()
                    } else {
                        showIdInfo
                    }
                    if (id != null) {
                        mViewModel.getDynamicGlucometerReportRequest(id)
                    }
                }
            }
        } else {
            CommonToastUtils.showToast("获的(动态血糖仪)用户授权失败")
        }
    }



}
