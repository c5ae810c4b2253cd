package com.weltero.healthuser.fragment

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.UserInfoDefin
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.bracelet.YCBBlueConnectHelper
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.act.binddevice.BaseDeviceBindListAct
import com.weltero.health.act.binddevice.DynamicGlucometerUnauthorizedAct
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.healthuser.vm.HealthVm
import com.weltero.network.model.CountReportBean
import com.weltero.network.model.DynamicGlucometerAuthorizationStatusBean
import com.weltero.network.model.DynamicGlucometerReport
import com.weltero.network.model.HealthManageListBean
import com.weltero.network.model.HealthTestBean
import com.weltero.network.model.MessageBean
import com.weltero.network.model.ReportBean
import com.weltero.network.model.RespBody
import com.weltero.network.model.XTStandardValueBean
import com.weltero.network.model.XTangInfoBean
import com.weltero.network.utils.LogUtils

class HealthHomeFrag :
    BaseVmFrag<HealthVm>(),
    U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback, J22GlobalCallback.BluetoothConnectCallback {

    private var reportBean: ReportBean? = null
    private var canGoto24Healthresult = false
    private var showIdInfo: String? = null
    private var notifyStatus: Int? = null
    private var isHealthShrinkage = false
    private val healthManageList = arrayListOf<HealthManageListBean>()
    private val healthTestDataList = mutableListOf<HealthTestBean>()

    private fun updateWarningInfo(sysMsg: MessageBean.SysMsg?) {
        //只有成员和自己才可以显示预警信息
        if (sysMsg == null || mFamilyAdapter.position > 0) {
            binding.mCom.llWarning.visibility = View.GONE
        } else {
            if (mFamilyAdapter.position == 0 || mFamilyAdapter.position == -1) {
                binding.mCom.llWarning.visibility = View.VISIBLE
            }
            notifyStatus = sysMsg.notifyStatus
            // This overrides the visibility set just above: the bar stays visible only when
            // notifyStatus is exactly 0.
            if (notifyStatus != null && notifyStatus == 0) {
                binding.mCom.llWarning.visibility = View.VISIBLE
            } else {
                binding.mCom.llWarning.visibility = View.GONE
            }
            binding.mCom.tvWarning.apply {
                isSelected = true
                text = sysMsg.notifyContent
            }
        }
    }

    private fun requestByDeviceModel() {
        // LightA3 fetches without a loading indicator. Other models fetch only when no Bluetooth
        // device is present.
        if (MMkvHelper.getInt("Watch_Type") == Const.WatchDevice.LightA3.ordinal) {
            getXtInfo(showIdInfo, isShowLoading = false)
        } else {
            if (YCBBlueConnectHelper.isBlueExits().not()) {
                LogUtils.d("未发现蓝牙设备...")
                getXtInfo(showIdInfo)
            }
        }
    }

    private fun observerLambda78(owner: HealthHomeFrag, body: RespBody<*>) {
        if (body.data == null) {
            LogUtils.e("返回数据为空！")
            return
        }
        if ((body.data as ReportBean).healthy == null) {
            LogUtils.e("健康信息数据为空！")
            return
        }
        //只处理当前选中成员（或自己）的数据
        if (owner.mFamilyAdapter.position != -1 && !((body.data as ReportBean).user != null && owner.mFamilyAdapter.getItem(
                owner.mFamilyAdapter.position
            ).userJointId == (body.data as ReportBean).user?.id)
        ) {
            if (owner.mFamilyAdapter.position == 0
                && (body.data as ReportBean).user?.id.toString() == CommonUtils.getMyUserId()) {
                owner.reportBean = body.data as ReportBean
                (body.data as ReportBean).healthy!!.let {
                    owner.updateHealthDesc(it.result)
                    owner.binding.mCom.mHealthStatus.setImageResource(
                        UserInfoDefin.healthIcon[it.result + 1]
                    )
                }
            } else LogUtils.e(
                "当前用户与请求用户信息不一致，不作处理！"
            )
            return
        }
        owner.reportBean = body.data as ReportBean
        (body.data as ReportBean).healthy!!.let {
            owner.updateHealthDesc(it.result)
            owner.binding.mCom.mHealthStatus.setImageResource(
                UserInfoDefin.healthIcon[it.result + 1]
            )
        }
    }

    private fun observerLambda80(owner: HealthHomeFrag, body: RespBody<*>) {
        if (body.code == 0) {
            owner.healthTestDataList.clear()
            val templist = arrayListOf<HealthTestBean>()
            // Always builds exactly 12 entries, btnType 1 to 12, in order; a type missing from the
            // response gets count 0. For example, data [{btnType 3, count 5}] gives twelve
            // entries, all 0 except type 3 at 5.
            for (i in 1..12) {
                val index = (body.data as List<HealthTestBean>).indexOfFirst {
                    i == it.btnType
                }
                owner.healthTestDataList.add(
                    HealthTestBean(
                        i,
                        if (index < 0) 0 else (body.data as List<HealthTestBean>)[index].count
                    )
                )
            }
            if (owner.isHealthShrinkage.not()) {
                templist.addAll(owner.healthTestDataList)
            } else {
                //收起时只显示前4项
                owner.healthTestDataList.forEachIndexed { index, healthTestBean ->
                    if (index < 4) templist.add(healthTestBean)
                }
            }
            owner.healthTestAdapter.setNewInstance(templist)
            owner.healthTestAdapter.notifyDataSetChanged()
        } else {
            CommonToastUtils.showToast("获取健康自测统计失败：${body.msg}")
            owner.binding.mChildHomeView.llHealthTest.visibility = View.GONE
        }
    }

    private fun observerLambda81(body: RespBody<*>) {
        // The standard range is kept in global Const fields, so every later reader sees the latest
        // response.
        Const.minValue = (body.data as XTStandardValueBean).min
        Const.maxValue = (body.data as XTStandardValueBean).max
    }

    private fun observerLambda82(owner: HealthHomeFrag, body: RespBody<*>) {
        if (body.code == 0) {
            (body.data as CountReportBean).let {
                owner.binding.tvTongueDiagnosis.visibility = View.VISIBLE
                owner.binding.tvTongueDiagnosis.text =
                    "已测${it.tongues}"
                owner.binding.tvCheckCancer.visibility = View.VISIBLE
                owner.binding.tvCheckCancer.text =
                    "已测${it.tumors}"
            }
        } else {
            // On failure all three entries are hidden, including the risk commit entry that
            // success never touches.
            owner.binding.tvRiskCommit.visibility = View.GONE
            owner.binding.tvTongueDiagnosis.visibility = View.GONE
            owner.binding.tvCheckCancer.visibility = View.GONE
        }
    }

    private fun observerLambda84(owner: HealthHomeFrag, body: RespBody<*>) {
        if (body.code == 0) {
            (body.data as DynamicGlucometerAuthorizationStatusBean).let {
                // The bundle is shared across routes, so it is cleared before each navigation to
                // drop old extras.
                owner.bundle.clear()
                // Status 0 opens the unauthorized page. Status 1 requests the report for the shown
                // member, or for the signed-in user when none is set. Any other status does
                // nothing.
                when (it.status) {
                    0 -> {
                        owner.bundle.putString(DynamicGlucometerUnauthorizedAct.uniqueIdStr, it.uniqueId)
                        RouteManager.goAct("/health/com/weltero/health/act/DynamicGlucometerUnauthorizedAct", owner.bundle)
                    }
                    1 -> {
                        (if (TextUtils.isEmpty(owner.showIdInfo)) CommonUtils.getMyUserId()
                        else owner.showIdInfo)?.let { owner.mViewModel.getDynamicGlucometerReportRequest(it) }
                    }
                }
            }
        } else {
            CommonToastUtils.showToast("获的(动态血糖仪)用户授权失败")
        }
    }

    private fun observerLambda85(owner: HealthHomeFrag, body: RespBody<*>) {
        if (body.code == 0) {
            val useId = if (TextUtils.isEmpty(owner.showIdInfo)) CommonUtils.getMyUserId()
            else owner.showIdInfo
            (body.data as List<DynamicGlucometerReport>).let {
                owner.bundle.clear()
                owner.bundle.putString("userId", useId)
                // Only the first report's file is opened. With no reports, the glucometer
                // data-type page opens instead, labelled as the exception type.
                if (it.size > 0) {
                    owner.bundle.putString("url", it[0].filePath)
                    RouteManager.goAct("/health/com/weltero/health/act/GlucometerReportPdfAct", owner.bundle)
                } else {
                    owner.bundle.putString(
                        DataManageTypeAct.exceptionKey,
                        "动态血糖仪"
                    )
                    owner.bundle.putBoolean("isShow", true)
                    owner.bundle.putString(
                        DataManageTypeAct.dataType,
                        BaseDeviceBindListAct.DeviceType.DONGTAIXUETANG.type.toString()
                    )
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/TZhongChatAct",
                        owner.bundle
                    )
                }
            }
        } else {
            CommonToastUtils.showToast("获取(动态血糖)用户报告失败")
        }
    }

    private fun observerLambda86(owner: HealthHomeFrag, body: RespBody<*>) {
        if (body.code == 0) {
            (body.data as MutableList<HealthManageListBean>).let {
                owner.healthManageList.clear()
                it.forEach { bean ->
                    when (bean.type) {
                        1 -> {
                            bean.pageType = 1
                            bean.desc = "血糖管理"
                        }
                        2 -> {
                            bean.pageType = 0
                            bean.desc = "血压管理"
                        }
                        3 -> {
                            bean.pageType = 2
                            bean.desc = "体重管理"
                        }
                        4 -> {
                            bean.pageType = 4
                            bean.desc = "尿酸管理"
                        }
                        5 -> {
                            bean.pageType = 6
                            bean.desc = "血脂管理"
                        }
                        10 -> {
                            bean.pageType = 7
                            bean.desc = "心率管理"
                        }
                        11 -> {
                            bean.pageType = 3
                            bean.desc = "体温管理"
                        }
                        12 -> {
                            bean.pageType = 5
                            bean.desc = "血氧管理"
                        }
                        13 -> {
                            bean.pageType = 8
                            bean.desc = "呼吸率管理"
                        }
                    }
                    owner.healthManageList.add(bean)
                }
                // The adapter receives the response list itself, not healthManageList; both hold
                // the same beans.
                owner.healthManageAdapter.setNewInstance(it)
                owner.healthManageAdapter.notifyDataSetChanged()
            }
        } else {
            CommonToastUtils.showToast("获取健康管理静态数据失败：${body.msg}")
        }
    }

    private fun observerLambda89(frag: HealthHomeFrag, body: RespBody<*>) {
        // A non-empty response opens the certificate list, an empty one the join application page;
        // both receive the same idCard and userName extras.
        if ((body.data as List<*>).isNotEmpty()) {
            var idCard = ""
            var userName = ""
            // The extras get whatever values this observer has assigned by the time the bundle is
            // filled; until then they stay empty strings.
            Const.mainLiveData.observe(frag) {
                if (it == null) return@observe
                idCard = it.user.idCard
                userName = it.user.name
            }
            frag.bundle.clear()
            frag.bundle.putString("idCard", idCard)
            frag.bundle.putString("userName", userName)
            RouteManager.goAct(
                "/health/com/weltero/health/act/VolunteerCertificateListAct",
                frag.bundle
            )
        } else {
            var idCard = ""
            var userName = ""
            Const.mainLiveData.observe(frag) {
                if (it == null) return@observe
                idCard = it.user.idCard
                userName = it.user.name
            }
            frag.bundle.clear()
            frag.bundle.putString("idCard", idCard)
            frag.bundle.putString("userName", userName)
            RouteManager.goAct("/health/com/weltero/health/act/NewVolunteerApplyJoinAct", frag.bundle)
        }
    }

    private fun updateBloodSugarInfo(info: XTangInfoBean?) {
        if (info == null) {
            LogUtils.e("血糖模块信息没有，出错了~")
            return
        }
        // The error message is only shown as a toast; the info is still applied to the adapter.
        if (!info.errorMsg.isNullOrEmpty()) CommonToastUtils.showToast(info.errorMsg)
        mHealthAdapter.setXtangInfo(info)
        mHealthAdapter.notifyDataSetChanged()
    }

    private fun updateHealthDesc(healthStatus: Int) {
        // Only statuses other than 0 and -1 allow opening the 24-hour health result.
        canGoto24Healthresult = healthStatus != 0 && healthStatus != -1
        with(binding.mCom.mDesc) {
            // Same +1 offset as the icon table: status -1 reads index 0 of both the text and
            // colour arrays.
            text = UserInfoDefin.getHealthArray(requireContext())[healthStatus + 1]
            setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    UserInfoDefin.healthCol[healthStatus + 1]
                )
            )
        }
    }

    private fun initFamilyAdapter() {
        // Family members scroll horizontally; the selected position drives the member checks used
        // by the observers.
        binding.mRecycle.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.mRecycle.adapter = mFamilyAdapter
        mFamilyAdapter.setOnItemClickListener { adapter, view, position ->
            initFamilyAdapterLambda91(this, adapter, view, position)
        }
    }
}
