package com.weltero.healthuser.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.Const
import com.weltero.common.MMkvHelper
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22GlobalCallback
import com.weltero.common.bracelet.U66GlobalCallback
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.healthuser.act.LoginAct
import com.weltero.healthuser.adapter.holder.HealthManageHolder
import com.weltero.healthuser.vm.HealthVm
import com.weltero.network.model.HealthManageListBean
import com.weltero.network.model.HealthTestBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HealthHomeFrag : BaseVmFrag<HealthVm>(), U66GlobalCallback.BluetoothConnectCallback,
    U66GlobalCallback.GetBluetoothDeviceBatteryCallback, J22GlobalCallback.BluetoothConnectCallback {

    var showIdInfo: String = ""
    private val healthManageList = arrayListOf<HealthManageListBean>()
    private val mangerData: MutableList<HealthManageHolder> = mutableListOf()

    private fun initHealthManage() {
        // The list is cleared first so repeated calls rebuild it instead of appending. Type 14
        // always comes first, 0 and 8 only when their stored flag is exactly 1, then 6 and 7. That
        // gives 3 entries with both flags off and 5 with both on.
        mangerData.clear()
        mangerData.add(HealthManageHolder(14, "服务计划"))
        if (MMkvHelper.getInt("healthProject") == 1) {
            mangerData.add(HealthManageHolder(0, "健康方案"))
        }
        if (MMkvHelper.getInt("zhProject") == 1) {
            mangerData.add(HealthManageHolder(8, "智汇方案"))
        }
        mangerData.add(HealthManageHolder(6, "运动方案"))
        mangerData.add(HealthManageHolder(7, "饮食方案"))
        val recyclerView = binding.mChildHomeView.rlvHealthManage
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = managerAdapter
        managerAdapter.notifyDataSetChanged()
        managerAdapter.setOnItemClickListener { adapter, view, position ->
            if (MMkvHelper.getLong("user_id").toString() == "0") {
                startActivity(Intent(requireActivity(), LoginAct::class.java))
                return@setOnItemClickListener
            } else {
                // The type picks the route and matches the numbers added above: 14, 0, 8, 6, 7.
                // Any other type does nothing.
                val itemData = adapter.data[position] as HealthManageHolder
                when (itemData.type) {
                    0 -> { // 健康方案
                        onEventObject(requireContext(), UmengEventId.HealthProgram, "我的方案")
                        onEventObject(requireContext(), UmengEventId.HealthProgrammes, "首页")
                        // The bundle is shared across the fragment and cleared before each route,
                        // so keys from an earlier navigation are not carried over.
                        bundle.clear()
                        // This branch passes showIdInfo unchanged, so an empty string reaches the
                        // target when viewing one's own data.
                        bundle.putString("userId", showIdInfo)
                        RouteManager.goAct("/mine/com/weltero/health/act/MyProgAct", bundle = bundle)
                    }

                    14 -> { // 专业方案
                        onEventObject(requireContext(), UmengEventId.HealthProgram, "专业方案")
                        bundle.clear()
                        // An empty showIdInfo means the own account is shown, so the own id is
                        // used. Otherwise it is the selected family member's id.
                        val userId = if (TextUtils.isEmpty(showIdInfo)) {
                            CommonUtils.getMyUserId()
                        } else {
                            showIdInfo
                        }
                        bundle.putString("userId", userId)
                        RouteManager.goAct("/health/com/weltero/health/act/ProfessionalPlanListAct", bundle = bundle)
                    }

                    6 -> { // 运动方案
                        onEventObject(requireContext(), UmengEventId.HealthProgram, "运动方案")
                        bundle.clear()
                        val userId = if (TextUtils.isEmpty(showIdInfo)) {
                            CommonUtils.getMyUserId()
                        } else {
                            showIdInfo
                        }
                        bundle.putString("userId", userId)
                        RouteManager.goAct("/health/com/weltero/health/act/BodyManagerAct", bundle = bundle)
                    }

                    7 -> {
                        onEventObject(requireContext(), UmengEventId.HealthProgram, "饮食方案")
                        bundle.clear()
                        val userId = if (TextUtils.isEmpty(showIdInfo)) {
                            CommonUtils.getMyUserId()
                        } else {
                            showIdInfo
                        }
                        bundle.putString("userId", userId)
                        RouteManager.goAct("/health/com/weltero/health/act/datamanage/YShiDataManageListAct", bundle = bundle)
                    }
                    8 -> { // 智汇方案
                        onEventObject(requireContext(), UmengEventId.HealthProgram, "智汇方案")
                        bundle.clear()
                        val userId = if (TextUtils.isEmpty(showIdInfo)) {
                            CommonUtils.getMyUserId()
                        } else {
                            showIdInfo
                        }
                        bundle.putString("userId", userId)
                        RouteManager.goAct("/health/com/weltero/health/act/professionalplan/ZhiHuiPlanAct", bundle = bundle)
                    }
                }
            }
        }
    }

    private fun initHealthTest() {
        val recyclerView = binding.mChildHomeView.rvHealthTestList
        // Four test items per row.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        recyclerView.adapter = healthTestAdapter
        healthTestAdapter.setOnItemClickListener { adapter, view, position ->
            if (MMkvHelper.getLong("user_id").toString() == "0") {
                startActivity(Intent(requireActivity(), LoginAct::class.java))
                return@setOnItemClickListener
            } else if (!TextUtils.isEmpty(showIdInfo) && showIdInfo != CommonUtils.getMyUserId()) {
                CommonToastUtils.showToast("家人不能自測")
            } else {
                val itemData = adapter.data[position] as HealthTestBean
                // settingLive may not be loaded yet. Then sex is null and the template writes the
                // text "null" into the URL.
                val bean = mViewModel.settingLive.value
                val sex = bean?.data?.user?.sex
                // userId is always the own id here, which the check above guarantees is the
                // account being viewed. The millisecond timestamp in _ts makes each opened URL
                // distinct.
                val url =
                    "https://health-app.example/h5/pages/opausalMain/index?type=" +
                            "${itemData.btnType}&sex=${sex}&userId=${CommonUtils.getMyUserId()}&_ts=${System.currentTimeMillis()}"
                bundle.clear()
                bundle.putString("web_site_url", url)
                bundle.putString("title", getTypeName(itemData.btnType) + "自测")
                bundle.putString("type", "${itemData.btnType}")
                bundle.putBoolean("isShowTitle", true)
                bundle.putBoolean("isShowTitleRight", true)
                RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle = bundle)
            }
        }
    }

    /**
     * @param type 数据类型
     * @param page 跳转到healthDataManagementAct 选择的页面
     */
    private fun goPage(titleName: String, type: Int, page: Int) {
        bundle.clear()
        // An empty showIdInfo falls back to the own id, the same rule as the plan items.
        val userId = if (TextUtils.isEmpty(showIdInfo)) {
            CommonUtils.getMyUserId()
        } else {
            showIdInfo
        }
        bundle.putString("userId", userId)
        bundle.putInt("page", page)
        // The whole healthManageList is sent along, so its elements must stay Parcelable.
        bundle.putParcelableArrayList("healthManageList", healthManageList)
        bundle.putString(DataManageTypeAct.dataType, "$type")
        bundle.putString(DataManageTypeAct.exceptionKey, titleName)
        RouteManager.goAct("/health/com/weltero/health/act/datamanage/HealthDataManagementAct", bundle = bundle)
    }

    private var notifyStatus: Int? = null

    private fun updateWarningStatus() {
        // The warning can only show when the family adapter position is -1 or 0. Any other
        // selection hides it.
        val position = mFamilyAdapter.position
        if (position != -1 && position != 0) {
            binding.mCom.llWarning.visibility = View.GONE
            return
        }
        // Only notifyStatus 0 shows the warning. Any other value, or null before a status is
        // known, hides it.
        notifyStatus?.let {
            if (it == 0) {
                binding.mCom.llWarning.visibility = View.VISIBLE
            } else {
                binding.mCom.llWarning.visibility = View.GONE
            }
        } ?: run {
            binding.mCom.llWarning.visibility = View.GONE
        }
    }

    /**
     * Views are wired with the value this has when setOnClickListener runs. If it is still null
     * then, those views get no click action.
     */
    private var onClickListener: View.OnClickListener? = null

    private fun setOnClickListener() {
        binding.mChildHomeView.mGuide1.setOnClickListener(onClickListener)
        binding.mChildHomeView.mGuide2.setOnClickListener(onClickListener)
        binding.mChildHomeView.mGuide4.setOnClickListener(onClickListener)
        binding.mChildHomeView.mHealthShrinkageButton.setOnClickListener(onClickListener)
        binding.tvHealthRisk.setOnClickListener(onClickListener)
        binding.llRiskCommit.setOnClickListener(onClickListener)
        binding.llCheckCancer.setOnClickListener(onClickListener)
        binding.llTongueDiagnosis.setOnClickListener(onClickListener)
        binding.llHealthRightsAndInterests.setOnClickListener(onClickListener)
        binding.mChildHomeView.llWatch.setOnClickListener {
            onEventObject(requireContext(), UmengEventId.HealthDevice, "手表")
            if (MMkvHelper.getLong("user_id").toString() == "0") {
                startActivity(Intent(requireActivity(), LoginAct::class.java))
                return@setOnClickListener
            }
            // A watchType of -1 sends the own account to the bind flow. For a family member, only
            // a toast shows.
            if (Const.watchType == -1) {
                if (showIdInfo == "") {
                    RouteManager.goAct("/mine/com/weltero/health/act/BindUserInfoConfirmAct")
                } else {
                    CommonToastUtils.showToast("家人已解绑手表，无法查看")
                }
            } else {
                bundle.clear()
                // The id is passed as is, so it is empty when viewing one's own watch.
                bundle.putSerializable("userId", showIdInfo)
                RouteManager.goAct("/mine/com/weltero/health/act/DevInfoAct", bundle = bundle)
            }
        }
        binding.mChildHomeView.llXueya.setOnClickListener {
            onEventObject(requireContext(), UmengEventId.HealthDevice, "血压计")
            startActivity(Intent(requireActivity(), LoginAct::class.java))
        }
        binding.mChildHomeView.llBodyFat.setOnClickListener {
            onEventObject(requireContext(), UmengEventId.HealthDevice, "体脂秤")
            startActivity(Intent(requireActivity(), LoginAct::class.java))
        }
        binding.mChildHomeView.llXuetang.setOnClickListener {
            onEventObject(requireContext(), UmengEventId.HealthDevice, "血糖仪")
            startActivity(Intent(requireActivity(), LoginAct::class.java))
        }
        binding.mChildHomeView.llDynamicBloodGlucose.setOnClickListener {
            onEventObject(requireContext(), UmengEventId.HealthDevice, "动态血糖仪")
            startActivity(Intent(requireActivity(), LoginAct::class.java))
        }
        binding.mChildHomeView.clYangLao.setOnClickListener {
            onEventObject(requireContext(), UmengEventId.HealthDevice, "智慧养老设备")
            startActivity(Intent(requireActivity(), LoginAct::class.java))
        }
        binding.mCom.mCard.setOnClickListener(onClickListener)
        binding.mChildHomeView.mRelInterDk.setOnClickListener(onClickListener)
        binding.mChildHomeView.mRelInterFamily.setOnClickListener(onClickListener)
        binding.mCom.mWearManager.setOnClickListener(onClickListener)
        binding.mCom.mBtnBind.setOnClickListener(onClickListener)
        binding.mMsg.setOnClickListener(onClickListener)
        binding.mMsgLayout.setOnClickListener(onClickListener)
        binding.mOrganView.llCompare.setOnClickListener(onClickListener)
        binding.myManager.setOnClickListener(onClickListener)
        binding.myHealthDa.setOnClickListener(onClickListener)
        binding.mCom.tvWatchLocation.setOnClickListener(onClickListener)
        binding.llThirdClassOneCard.setOnClickListener(onClickListener)
        binding.mChildHomeView.tvHealthReport.setOnClickListener(onClickListener)
        binding.mChildHomeView.llRedactChartBtn.setOnClickListener(onClickListener)
        // The flag is read once, one second after setup. The value stored at that moment decides
        // visibility, and later changes are not applied here.
        mainScope.launch {
            delay(1000L)
            if (MMkvHelper.getInt("isOpenOneCardSolution") == 1) {
                binding.llThirdClassOneCard.visibility = View.VISIBLE
            } else {
                binding.llThirdClassOneCard.visibility = View.GONE
            }
        }
    }
}
