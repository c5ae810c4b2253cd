package com.weltero.healthuser.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.Const
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.event.AgainSignEvent
import com.weltero.common.event.ContinuousGlucoseMonitorEvent
import com.weltero.common.event.DeleteEvent
import com.weltero.common.event.FamilyEvent
import com.weltero.common.event.MqttReceive
import com.weltero.common.event.MyInfoEvent
import com.weltero.common.onEventObject
import com.weltero.common.setImageUser
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.act.binddevice.BaseDeviceBindListAct
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.healthuser.vm.HealthVm
import com.weltero.network.model.DynamicGlucometerReport
import com.weltero.network.model.FamilyBean
import com.weltero.network.model.HealthManageListBean
import com.weltero.network.model.MessageBean
import com.weltero.network.model.RespBody
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

class HealthHomeNewFrag : BaseVmFrag<HealthVm>() {
    private var showFamily: FamilyBean? = null                                  //当前展示的家庭成员
    var showIdInfo: String? = null                                          //当前展示的家庭人员
    private var notifyStatus: Int? = null                                       //预警通知状态
    private val healthManageList = arrayListOf<HealthManageListBean>()    //健康管理列表
    private var deviceType: String = ""                              //设备类型

    private fun handleGlucometerReport(frag: HealthHomeNewFrag, body: RespBody) {
        if (body.code == 0) {
            // An empty showIdInfo means the logged-in user is being shown.
            val userId = if (TextUtils.isEmpty(frag.showIdInfo)) CommonUtils.getMyUserId() else frag.showIdInfo
            val data = body.data as MutableList<DynamicGlucometerReport>
            // bundle is reused for every navigation from this fragment. It is cleared so keys from
            // an earlier route are not carried into this one.
            frag.bundle.clear()
            frag.bundle.putString("userId", userId)
            if (data.isNotEmpty()) {
                // Only the first report's file is opened.
                frag.bundle.putString("url", data[0].filePath)
                RouteManager.goAct("/health/com/weltero/health/act/GlucometerReportPdfAct", frag.bundle)
            } else {
                // With no report, the user is routed to the chat screen with the dynamic
                // glucometer type.
                frag.bundle.putString(DataManageTypeAct.exceptionKey, "动态血糖仪")
                frag.bundle.putBoolean("isShow", true)
                frag.bundle.putString(
                    DataManageTypeAct.dataType,
                    BaseDeviceBindListAct.DeviceType.DONGTAIXUETANG.type.toString()
                )
                RouteManager.goAct("/health/com/weltero/health/act/TZhongChatAct", frag.bundle)
            }
        } else {
            CommonToastUtils.showToast("获取(动态血糖)用户报告失败")
        }
    }

    private fun handleHealthManageList(frag: HealthHomeNewFrag, body: RespBody) {
        if (body.code == 0) {
            val data = body.data as MutableList<HealthManageListBean>
            frag.healthManageList.clear()
            data.forEach {
                // Types not listed here keep whatever pageType and desc they arrived with, and are
                // still added. For example, type 2 becomes pageType 0 with "血压管理".
                when (it.type) {
                    1 -> {
                        it.pageType = 1
                        it.desc = "血糖管理"
                    }

                    2 -> {
                        it.pageType = 0
                        it.desc = "血压管理"
                    }

                    3 -> {
                        it.pageType = 2
                        it.desc = "体重管理"
                    }

                    4 -> {
                        it.pageType = 4
                        it.desc = "尿酸管理"
                    }

                    5 -> {
                        it.pageType = 6
                        it.desc = "血脂管理"
                    }

                    10 -> {
                        it.pageType = 7
                        it.desc = "心率管理"
                    }

                    11 -> {
                        it.pageType = 3
                        it.desc = "体温管理"
                    }

                    12 -> {
                        it.pageType = 5
                        it.desc = "血氧管理"
                    }

                    13 -> {
                        it.pageType = 8
                        it.desc = "呼吸率管理"
                    }
                }
                frag.healthManageList.add(it)
            }
            when {
                frag.healthManageList.isEmpty() -> {
                    frag.binding.mChildHomeView.llHealthManageLayout.visibility = View.GONE
                }

                else -> {
                    frag.binding.mChildHomeView.llHealthManageLayout.visibility = View.VISIBLE
                    // The adapter is given the response list itself. It holds the same items
                    // mutated above, so healthManageList and the adapter share those objects.
                    frag.healthManageAdapter.setNewInstance(data)
                    frag.healthManageAdapter.notifyDataSetChanged()
                }
            }
        } else {
            CommonToastUtils.showToast("获取健康管理静态数据失败：${body.msg}")
        }
    }

    private fun handleVolunteerCheck(frag: HealthHomeNewFrag, body: RespBody) {
        // Any entry in the result opens the certificate list; an empty result opens the join
        // application. The cast throws if data is not a List.
        if ((body.data as List<*>).isNotEmpty()) {
            var idCard = ""
            var userName = ""
            Const.mainLiveData.observe(frag) {
                if (null != it) {
                    idCard = it.user.idCard
                    userName = it.user.name
                }
            }
            frag.bundle.clear()
            frag.bundle.putString("idCard", idCard)
            frag.bundle.putString("userName", userName)
            RouteManager.goAct("/health/com/weltero/health/act/VolunteerCertificateListAct", frag.bundle)
        } else {
            var idCard = ""
            var userName = ""
            Const.mainLiveData.observe(frag) {
                if (null != it) {
                    idCard = it.user.idCard
                    userName = it.user.name
                }
            }
            frag.bundle.clear()
            frag.bundle.putString("idCard", idCard)
            frag.bundle.putString("userName", userName)
            RouteManager.goAct("/health/com/weltero/health/act/NewVolunteerApplyJoinAct", frag.bundle)
        }
    }

    //仅在展示本人时显示预警信息
    private fun updateWarningInfo(sysMsg: MessageBean.SysMsg?) {
        // Only position 0 (the user) or -1 (nothing selected yet) can show a warning. Beyond that,
        // the banner shows only when notifyStatus is exactly 0; null or any other value hides it.
        if (sysMsg != null && mFamilyAdapter.position <= 0) {
            if (mFamilyAdapter.position == 0 || mFamilyAdapter.position == -1) {
                binding.mCom.llWarning.visibility = View.VISIBLE
            }
            val status = sysMsg.notifyStatus
            notifyStatus = status
            if (status == null || status != 0) {
                binding.mCom.llWarning.visibility = View.GONE
            } else {
                binding.mCom.llWarning.visibility = View.VISIBLE
            }
            binding.mCom.tvWarning.isSelected = true
            // A TextView marquee scrolls only while the view is selected, so this matters if the
            // layout uses marquee ellipsizing.
            binding.mCom.tvWarning.text = sysMsg.notifyContent
            return
        }
        binding.mCom.llWarning.visibility = View.GONE
    }

    private fun initBlueToothStatu() {
    }

    /**
     * 当前是否有设备
     */
    private fun isBind(): Boolean {
        return true
    }

    private fun initFamilyAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.mRecycle.adapter = mFamilyAdapter
        mFamilyAdapter.setOnItemClickListener { adapter, _, position ->
            if (position == mFamilyAdapter.data.size - 1) { //点击添加
                onEventObject(requireContext(), UmengEventId.Family)
                RouteManager.goAct("/health/com/weltero/health/act/AddFamilyAct")
            } else {
                val data = adapter.getItem(position) as FamilyBean
                // id 0 is the user's own entry: showIdInfo becomes "" and showFamily null.
                showIdInfo = if (data.id == 0) {
                    showFamily = null
                    ""
                } else {
                    showFamily = data
                    data.userJointId.toString()
                }
                binding.mChildHomeView.llRedactChartBtn.visibility = if (data.id == 0) View.VISIBLE else View.GONE
                if (data.id != 0) {
                    binding.mCom.tvWatchLocation.visibility = View.GONE
                } else {
                    // contains() here is case-sensitive for "U32" and "X3", but case-insensitive
                    // for "huawei".
                    binding.mCom.tvWatchLocation.visibility =
                        if (deviceType.contains("U32") ||
                            deviceType.contains("X3") ||
                            J22BluetoothManager.instance.isJ2203Device(deviceType) ||
                            deviceType.contains("huawei", ignoreCase = true)
                        ) View.GONE else View.VISIBLE
                    refreshMineInfo()
                }
                binding.mCom.mWearManager.visibility = if (showIdInfo.isNullOrEmpty()) View.VISIBLE else View.GONE
                // "0" marks the user's own avatar, which the header click handler checks.
                setUserImage(if (showIdInfo.isNullOrEmpty()) "0" else showIdInfo, data.avatarUrl, data.sex.toString())
                binding.mCom.mUserName.text = data.fCall
                // position is stored before the other requests so that updateWarningInfo sees the
                // new selection.
                mFamilyAdapter.position = position
                mFamilyAdapter.notifyDataSetChanged()
                //获取健康管理
                mViewModel.getHealthManageListRequest(
                    if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                )
                //获取血糖标准值
                mViewModel.getBloodSugarStandardValue(showIdInfo)
                mViewModel.getAllInfo(showIdInfo, true)
                updateWarningStatus()
            }
        }
    }

    //设置用户头像、跳转用户基本信息
    private fun setUserImage(userId: String, headerImage: String?, sex: String) {
        LogUtils.i(TAG, "headerImage:$headerImage")
        binding.mCom.mHeaderImage.let {
            it.tag = userId
            it.setImageUser(requireContext(), headerImage, sex)
            it.setOnClickListener {
                // An empty or "0" tag opens the user's own profile. Any other tag opens it only
                // when it equals the logged-in user's id. A null id compares as "null" and never
                // matches.
                if (binding.mCom.mHeaderImage.tag.toString()
                        .isEmpty() || binding.mCom.mHeaderImage.tag.toString() == "0"
                ) {
                    RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
                } else {
                    if (Const.mainLiveData.value?.user?.id.toString() == userId.toString()) {
                        RouteManager.goAct("/mine/com/weltero/health/act/BaseInfoChangeAct", bundle)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(event: MqttReceive) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun continuousGlucoseMonitorDeviceBind(event: ContinuousGlucoseMonitorEvent) {
        val userId = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
        // No report request is made when no user id is available.
        userId?.let { mViewModel.getDynamicGlucometerReportRequest(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: MyInfoEvent) {
        // Dismissed only if currently showing.
        if (dialogBind.isShowing) {
            dialogBind.dismiss()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun familyChange(event: FamilyEvent) {
        mViewModel.getMyFamilyList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun againSignEvent(event: AgainSignEvent) {
        signDialog.dismiss()
    }

    /**
     * Each record is copied field by field into JSON. A missing key or a boxed type that differs
     * (an Int where a Long is cast) throws inside the try. The whole outer record is then dropped,
     * even if only one sleepData entry was bad.
     */
    private fun sleepOriganData(list: ArrayList<Any>): JSONArray {
        //转化为Json格式
        return JSONArray().apply {
            list.forEach {
                try {
                    val obj = JSONObject()
                    val map = it as HashMap<String, Any>
                    val startTime = map["startTime"] as Long
                    val endTime = map["endTime"] as Long
                    val lightSleepTotal = map["lightSleepTotal"] as Int
                    val deepSleepTotal = map["deepSleepTotal"] as Int
                    obj.put("startTime", startTime)
                    obj.put("endTime", endTime)
                    obj.put("lightSleepTotal", lightSleepTotal)
                    obj.put("deepSleepTotal", deepSleepTotal)
                    val list1 = map["sleepData"] as ArrayList<HashMap<String, Any>>
                    val array = JSONArray().apply {
                        list1.forEach {
                            val obj1 = JSONObject()
                            val sleepStartTime = it["sleepStartTime"] as Long
                            val sleepLen = it["sleepLen"] as Int
                            val sleepType = it["sleepType"] as Int
                            obj1.put("sleepStartTime", sleepStartTime)
                            obj1.put("sleepLen", sleepLen)
                            obj1.put("sleepType", sleepType)
                            put(obj1)
                        }
                    }
                    obj.put("sleepData", array)
                    put(obj)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteDevice(event: DeleteEvent) {
        request(false)
    }
}
