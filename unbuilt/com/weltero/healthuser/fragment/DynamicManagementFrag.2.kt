package com.weltero.healthuser.fragment

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.TimeUtils
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.R
import com.weltero.healthuser.vm.DynamicManagementVm
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.HealthMonitoringListBean
import com.weltero.network.model.MainBean
import com.weltero.network.model.RespBody
import com.weltero.network.utils.LogUtils
import kotlin.math.abs

class DynamicManagementFrag : BaseVmFrag<DynamicManagementVm>(), U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback,
    U66GlobalCallback.BluetoothDeviceBindingCallback,
    U66GlobalCallback.BluetoothDeviceNumberUploading,
    J22GlobalCallback.BluetoothConnectCallback {
    private var healthMonitorData: HealthMonitoringListBean? = null
    private var isDemonstrate = false
    private var isOverdue = false
    private var isShowExpire = false
    /**
     * Set by onPause so that onResume knows the timers were stopped and need restarting.
     */
    var isStopTimer = false
    /**
     * An empty value selects the user's own account. Otherwise it holds the selected family
     * member's userJointId.
     */
    var showIdInfo: String = ""
    private var sex: String = ""
    private var deviceType: String = ""
    private var expireDate: String? = null
    private var familyServeTime: String? = null
    private val pageNames: Array<String>
    private var onClickListener: View.OnClickListener? = null

    // 健康监测列表的点击处理
    private fun onHealthItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        healthMonitorData = mHealthAdapter.getItem(position)
        val type = mHealthAdapter.getItem(position).type
        val typeName = mHealthAdapter.getItem(position).typeName
        val buttonName = mHealthAdapter.getItem(position).buttonName
        // type is used as an index into pageNames, so it must fall within that array's range.
        onEventObject(requireContext(), UmengEventId.HealthMonitor, pageNames[type])
        if (!isOverdue) {
            when (typeName) {
                "hr" -> goPage(buttonName)
                "so" -> goPage(buttonName)
                "dbp" -> goPage(buttonName)
                "ecg" -> {
                    // ECG is blocked on LightA3 watches. The toast is shown and no page opens.
                    if (MMkvHelper.getInt("Watch_Type") == Const.Companion.WatchDevice.LightA3.ordinal) {
                        CommonToastUtils.showToast("尊敬的用户您好，心电功能暂未开放，敬请期待哦~")
                        return
                    }
                    goPage(buttonName)
                }
                "resp" -> goPage(buttonName)
                "step" -> {
                    // Demonstrate mode does not open the ranking page.
                    if (isDemonstrate) {
                        return
                    }
                    val value: RespBody<MainBean>? = mViewModel.getAllData().value
                    if (value != null) {
                        bundle.clear()
                        // The status passed to the ranking page is adorn.health plus one.
                        bundle.putInt("status", value.data.adorn.health + 1)
                        bundle.putInt("type", 1)
                        if (showIdInfo.isEmpty()) {
                            bundle.putString("userId", CommonUtils.getMyUserId())
                        } else {
                            bundle.putString("userId", showIdInfo)
                        }
                        RouteManager.goAct("/health/com/weltero/health/act/RankListAct", bundle)
                    }
                }
                "temp" -> goPage(buttonName)
                "sleep" -> goPage(buttonName)
                "bloodFat", "uric", "sugar" -> {
                    // 未开通或需续费时先查询服务期
                    if (TextUtils.equals(healthMonitorData!!.buttonContent, "未开通")
                        || TextUtils.equals(healthMonitorData!!.buttonContent, "续费")) {
                        // When the service is not open or needs renewal, the service period is
                        // queried and navigation stops here. Demonstrate mode skips the query and
                        // falls through to goPage.
                        if (!isDemonstrate) {
                            if (healthMonitorData != null) {
                                mViewModel.getServicePeriod(
                                    Const.EXPERIENCE_TYPE,
                                    Const.XUETANG_TYPE,
                                    if (TextUtils.isEmpty(showIdInfo)) {
                                        // A stored user_id of 0 is sent as an empty id.
                                        if (MMkvHelper.getLong("user_id").toString() == "0") {
                                            ""
                                        } else {
                                            MMkvHelper.getLong("user_id").toString()
                                        }
                                    } else {
                                        showIdInfo
                                    }
                                )
                            }
                            return
                        }
                    }
                    goPage(buttonName)
                }
            }
        } else {
            // isOverdue only becomes true inside overdueLogic, and in that same pass expireDate is
            // assigned. So here expireDate is already set for the selected account.
            renewDialogBind.isShowButton(showIdInfo, expireDate!!)
        }
    }

    override fun onResume() {
        super.onResume()
        isShowExpire = false
        // A stored user_id of 0 is treated as "no user". In that case nothing is refreshed and the
        // timers are left stopped by onPause.
        val userId = if (MMkvHelper.getLong("user_id").toString() == "0") {
            ""
        } else {
            MMkvHelper.getLong("user_id").toString()
        }
        if (TextUtils.isEmpty(userId)) {
            return
        }
        mViewModel.getWarningMsg()
        mViewModel.findLocationSwitch(userId)
        setExpireText()
        // isStopTimer is set only by onPause, so the timers restart only after a real pause. The
        // restart is not repeated on every resume.
        if (isStopTimer) {
            isStopTimer = false
            if (blueTooth()) {
                //连接了蓝牙
                stopTimer()
                // While a band is connected, polling runs every 600000 ms (10 min). Only X3
                // devices refetch immediately. Without a connection, data is fetched at once and
                // polling runs every 60000 ms.
                startTimer(10 * 60 * 1000L)
                if (deviceType.contains("X3", true)) {
                    mViewModel.getBloodSugarStandardValue(showIdInfo)
                    mViewModel.getAllInfo(showIdInfo, false)
                }
            } else {
                //没有连接蓝牙
                stopTimer()
                mViewModel.getBloodSugarStandardValue(showIdInfo)
                mViewModel.getAllInfo(showIdInfo, false)
                startTimer(60 * 1000L)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        stopTimer()
        isStopTimer = true
    }

    private fun setExpireText() {
        val sPeriodic = MMkvHelper.getString("sPeriodic")
        val watchDeviceType = MMkvHelper.getInt("Watch_Type")
        val llRenew = binding.mHeader.llRenew
        var set = true
        val map = TimeUtils.dateDiff(TimeUtils.getCurrentDate2(), sPeriodic, "yyyy-MM-dd HH:mm:ss")
        val day = map["day"]
        val hour = map["hour"]
        val min = map["min"]
        val sec = map["sec"]
        // The flag is reset on every call and set back to true only in the expired branches below.
        // This stops a stale true from outliving a renewal.
        MMkvHelper.put("expire", false)

        LogUtils.i(TAG, "day:" + day + "__hour:" + hour + "__min:" + min + "__sec:" + sec+"__watchDeviceType:"+watchDeviceType
                +"speriodic:"+sPeriodic+"___deviceType:"+deviceType)
        // The renew entry is shown only for the user's own account (empty showIdInfo), with a
        // stored period and a known watch type. The entry appears once 30 or fewer days remain.
        if (!TextUtils.isEmpty(sPeriodic) && watchDeviceType != -1 && showIdInfo=="") {
            //如果服务期大于30天则不显示续费，如果小于30天则显示续费入口
            if (day!! <= 30) {
                llRenew.visibility = View.VISIBLE
                binding.mGriddingList.tvHealthRenew.visibility = View.VISIBLE
                // With day 0 and hour > 0, the remaining hours are shown. With day 0 and hour ≤ 0,
                // the period has already lapsed and the overdue hours are shown.
                if (day <= 0) {
                    if (day == 0L) {
                        if (hour!! > 0L) {
                            binding.mHeader.tvExpirationTime.text = hour.toString() + "小时"
                        } else {
                            binding.mHeader.tvExpirationTime.text = ""
                            val value = "已过期" + abs(hour) + "小时"
                            val stringBuilder = SpannableStringBuilder(value)
                            val fcs = ForegroundColorSpan(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.red_ff
                                )
                            )
                            // The text starts with the three characters "已过期", so the red span
                            // covers only the number and unit. Example: "已过期5天" colours "5天".
                            stringBuilder.setSpan(
                                fcs,
                                value.indexOf("已过期") + 3,
                                value.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.mHeader.tvExpire.text = stringBuilder
                            MMkvHelper.put("expire", set)
                        }
                    } else {
                        binding.mHeader.tvExpirationTime.text = ""
                        val value = "已过期" + abs(day) + "天"
                        val stringBuilder = SpannableStringBuilder(value)
                        val fcs = ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.red_ff
                            )
                        )
                        stringBuilder.setSpan(
                            fcs,
                            value.indexOf("已过期") + 3,
                            value.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        binding.mHeader.tvExpire.text = stringBuilder
                        MMkvHelper.put("expire", set)
                    }
                } else {
                    binding.mHeader.tvExpirationTime.text = day.toString() + "天"
                }
            } else {
                llRenew.visibility = View.GONE
                binding.mGriddingList.tvHealthRenew.visibility = View.GONE
            }
        } else {
            llRenew.visibility = View.GONE
            binding.mGriddingList.tvHealthRenew.visibility = View.GONE
        }
        // Each call replaces the previous listener, so repeated calls do not stack listeners.
        llRenew.setOnClickListener {
            bundle.clear()
            bundle.putString("id", showIdInfo)
            RouteManager.goAct("/health/com/weltero/health/act/ServerRenewPayActivity", bundle)
        }
    }

    private fun overdueLogic(speriodic: String?, watchDeviceType: Int) {
        // An account with no service period is never treated as overdue.
        if (TextUtils.isEmpty(speriodic)) {
            isOverdue = false
            return
        }
        val map = TimeUtils.dateDiff(TimeUtils.getCurrentDate2(), speriodic, "yyyy-MM-dd HH:mm:ss")
        val day = map["day"]
        val hour = map["hour"]
        val min = map["min"]
        val sec = map["sec"]
        var set = true
        if (day != null) {
            // If the gap is within the current day and not positive (day 0, hour ≤ 0), the time is
            // shown in hours; otherwise it is shown in days. Example: day 0, hour -3 gives "3小时".
            // Day -2 gives "2天". Day 0, hour 5 gives "0天".
            expireDate = if (day == 0L) {
                if (hour!! <= 0L) {
                    "${abs(hour.toInt())}小时"
                } else {
                    "${abs(day.toInt())}天"
                }
            } else {
                "${abs(day.toInt())}天"
            }
            // The account counts as overdue only when day, hour, min and sec are all ≤ 0 and a
            // watch type is known (not -1). If the map has no "day" entry, isOverdue keeps its
            // previous value.
            if (null != hour && null != sec && null != min && day <= 0 && hour <= 0 && min <= 0 && sec <= 0 && watchDeviceType != -1) {
                renewDialogBind.isShowButton(showIdInfo, expireDate!!)
                set = true
            } else {
                set = false
            }
            isOverdue = set
        }
    }

    private fun initFamilyAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.mRecycle.adapter = mFamilyAdapter
        mFamilyAdapter.setOnItemClickListener { adapter, view, position ->
            if (position == mFamilyAdapter.data.size -1) {//点击添加家庭成员
                onEventObject(requireContext(),UmengEventId.Family)
                RouteManager.goAct("/health/com/weltero/health/act/AddFamilyAct")
            } else {
                val familyBean = adapter.getItem(position) as FamilyBean

                LogUtils.i(TAG,"deviceType:"+deviceType)
                //区分是不是U32X的家庭，是的话，不显示设备位置
                if (familyBean.id == 0) {
                    if (deviceType.contains("U32", true)
                        || deviceType.contains("X3", true)
                        || J22BluetoothManager.getInstance().isJ2203Device(deviceType)) {
                        binding.mHeader.tvWatchLocation.visibility = View.GONE
                    } else {
                        binding.mHeader.tvWatchLocation.visibility = View.VISIBLE
                    }
                } else {
                    binding.mHeader.tvWatchLocation.visibility = View.GONE
                }
                // An empty showIdInfo means the user's own account. Otherwise it holds the
                // member's userJointId.
                showIdInfo = if (familyBean.id == 0) {
                    ""
                } else {
                    familyBean.userJointId.toString()
                }

                if(TextUtils.isEmpty(showIdInfo)){
                    binding.mHealthRanking.root.visibility = View.VISIBLE
                }else{
                    binding.mHealthRanking.root.visibility = View.GONE
                }

                sex = familyBean.sex.toString()
                binding.mHeader.mWearManager.isVisible = showIdInfo.isEmpty()
                // The own account is passed to setUserImage as "0", not as an empty string.
                setUserImage(
                    if (showIdInfo.isEmpty()) {
                        "0"
                    } else {
                        showIdInfo
                    }, familyBean.avatarUrl, familyBean.sex.toString()
                )
                binding.mHeader.mUserName.text = familyBean.fCall
                mFamilyAdapter.position = position
                // The whole list is redrawn so the highlight moves to the newly selected member.
                mFamilyAdapter.notifyDataSetChanged()

                mViewModel.getBloodSugarStandardValue(showIdInfo)
                mViewModel.getAllInfo(showIdInfo, true)
                // 获取手表的信息
                getXtInfo(showIdInfo)

                updateWarningStatus()

                familyServeTime = familyBean.sPeriodic
                // The own account uses the stored watch type. A family member counts as having a
                // watch (0) only when a deviceId is present, and as -1 otherwise.
                var watchDeviceType = MMkvHelper.getInt("Overdue_Watch_Type")
                if (!TextUtils.isEmpty(showIdInfo)) {
                    watchDeviceType = if (TextUtils.isEmpty(familyBean.deviceId)) -1 else 0
                }
                overdueLogic(familyServeTime, watchDeviceType)
            }
        }
    }

    private fun setOnClickListener() {
        binding.mMsgLayout.setOnClickListener(onClickListener)
        binding.mMsg.setOnClickListener(onClickListener)
        binding.mHeader.mWearManager.setOnClickListener(onClickListener)
        binding.mHeader.mCard.setOnClickListener(onClickListener)
        binding.mHeader.mBtnBind.setOnClickListener(onClickListener)
        binding.mHeader.tvWatchLocation.setOnClickListener(onClickListener)
        binding.mGriddingList.mSub.setOnClickListener(onClickListener)
        binding.mGriddingList.llCompare.setOnClickListener(onClickListener)
        binding.mHealthReport.mDailyReports.setOnClickListener(onClickListener)
        binding.mHealthReport.mWeeklyReports.setOnClickListener(onClickListener)
        binding.mHealthReport.mMonthlyReports.setOnClickListener(onClickListener)
        binding.mHealthReport.mAnnualReports.setOnClickListener(onClickListener)
        binding.mGriddingList.mShrinkageButton.setOnClickListener(onClickListener)
        binding.mHealthReport.llSkyHourReport.setOnClickListener(onClickListener)
        binding.mHealthReport.llHebdomadReport.setOnClickListener(onClickListener)
        binding.mHealthReport.llThirtyDaysReport.setOnClickListener(onClickListener)
        binding.mRiskCommit.tvSeePg.setOnClickListener(onClickListener)
        binding.mHealthRanking.tvRankingExamine.setOnClickListener(onClickListener)
        binding.mHealthRanking.rlRanking.setOnClickListener(onClickListener)
        binding.mHeader.mWatchType.setOnClickListener(onClickListener)
    }

}
