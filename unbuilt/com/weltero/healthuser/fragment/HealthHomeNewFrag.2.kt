package com.weltero.healthuser.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.base.utils.DeviceBluetoothManager
import com.weltero.common.MMkvHelper
import com.weltero.common.UmengEventId
import com.weltero.common.WxUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.bracelet.J22BluetoothManager
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonUtils
import com.weltero.healthuser.vm.HealthVm
import com.weltero.network.model.BannerBean
import com.weltero.network.model.HealthDiagnoseListBean
import com.weltero.network.utils.LogUtils
import com.youth.banner.indicator.RoundLinesIndicator
import com.youth.banner.listener.OnPageChangeListener

class HealthHomeNewFrag : BaseVmFrag<HealthVm>(){

    var diagnosePage = 0
    private var mBannerBean: BannerBean? = null
    var showIdInfo: String = ""
    private var deviceType: String = ""
    private val healthDiagnoseList: MutableList<HealthDiagnoseListBean> = mutableListOf()
    private var onPageChangeListener = object : OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }

    override fun initView() {
        super.initView()

        statusBar(binding.statusBar)

        // The watch location hint shows only when deviceType contains none of "U32" or "X3"
        // (case-sensitive) or "huawei" (any case), and isJ2203Device rejects it.
        if (!deviceType.contains("U32") && !deviceType.contains("X3") && !J22BluetoothManager.getInstance().isJ2203Device(deviceType) && !deviceType.contains("huawei", ignoreCase = true)) {
            binding.mCom.tvWatchLocation.visibility = View.VISIBLE
        } else {
            binding.mCom.tvWatchLocation.visibility = View.GONE
        }
        //获取续费提醒
        if (MMkvHelper.getLong("user_id").toString() != "0") {
            mViewModel.getExpireReminder()
        }
        initFamilyAdapter()

        request(true)

        refresh()

        initHealthManage()
        // Health management entries are laid out three per row.
        binding.mChildHomeView.rvHealthManageList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.mChildHomeView.rvHealthManageList.adapter = healthManageAdapter
        // Each click logs the entry's desc as the event value, then routes by desc, type and
        // pageType.
        healthManageAdapter.setOnItemClickListener { _, _, position ->
            val manageBean = healthManageAdapter.data[position]
            onEventObject(requireContext(), UmengEventId.HealthManagement, manageBean.desc)
            goPage(manageBean.desc, manageBean.type, manageBean.pageType)
        }
        binding.mCom.mCard.visibility = View.GONE

        // The banner observes this fragment's lifecycle, so its playback follows the fragment's
        // start and stop.
        binding.mBanner
            .addBannerLifecycleObserver(this)
            .setAdapter(mBannerAdapter)
            .setIndicator(RoundLinesIndicator(context))
            .setIndicatorSelectedWidth(dp2px(15))
            .addOnPageChangeListener(onPageChangeListener)
        mBannerAdapter.setOnBannerListener { data, position ->
                    mBannerBean=data as BannerBean
                    if (data!=null){
                       Log.i("beijing",data.title+"--"+data.linkAddress+"--"+data.bannerType+"--"+data.content)
                        onEventObject(requireContext(), UmengEventId.Banner, "type:" + data.bannerType + "; 标题:" + data.title)
                        when (data.bannerType) {
                            // Type 1 opens WebAct with the link under "url". Types 5 and 10 open
                            // the TenCent web view with it under "web_site_url".
                            1 -> {
                                // The fragment's bundle is shared by every jump, so it is cleared
                                // first. Otherwise keys such as pageId or isShowTitle from an
                                // earlier jump would be carried along.
                                bundle.clear()
                                bundle.putString("title", data.title)
                                bundle.putString("content", data.content)
                                bundle.putString("url", data.linkAddress)
                                RouteManager.goAct("/base/com/weltero/base/act/WebAct", bundle)
                            }
                            5 -> {
                                bundle.clear()
                                bundle.putString("title", data.title)
                                bundle.putString("web_site_url", data.linkAddress)
                                bundle.putBoolean("isShowTitle", true)
                                RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
                            }
                            7 -> {
                                bundle.clear()
                                bundle.putString("pageId", data.pageId)
                                RouteManager.goAct("/health/com/weltero/health/act/BannerHotAreaAct", bundle)
                            }

                            10 -> {
                                // Type 10 treats the exact link "integralPage" as the points mall
                                // route. Any other link opens as a web page.
                                if ("integralPage" == data.linkAddress) {
                                    onEventObject(requireContext(), UmengEventId.PointsMall, "首页")
                                    RouteManager.goAct("/com/weltero/health/act/IntegralShopAct")
                                } else {
                                    bundle.clear()
                                    bundle.putString("title", data.title)
                                    bundle.putBoolean("isShowTitle", true)
                                    bundle.putString("web_site_url", data.linkAddress)
                                    RouteManager.goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
                                }
                            }
                            // Type 20 hands originalId and content to WeChat. Nothing is put in
                            // the bundle.
                            20 -> {
                                //跳转小程序
                              WxUtils.jumpToWeChatMiniProgram(
                                  requireActivity(),
                                  data.originalId,
                                  data.content
                              )
                            }
                            30 -> {
                                // Type 30 triggers equity activation with the stored user_phone.
                                // Unlisted banner types do nothing on click.
                                mViewModel.actEquity(MMkvHelper.getString("user_phone"))
                            }
                            else -> {
                            }
                        }
                    }
        }

        setOnClickListener()

        // Called once here so the warning state is correct before any Bluetooth event arrives.
        updateWarningStatus()

        //健康诊断
        healthDiagnoseList()

        // Collection runs only while the fragment is at least STARTED and is suspended otherwise.
        // Every device event recomputes the warning status.
        lifecycleScope.launchWhenStarted {
                // 设备蓝牙事件
                DeviceBluetoothManager.events.collect {
                    updateWarningStatus()
                }
        }

    }

    private fun healthDiagnoseList() {
        binding.rvHealthDiagnoseList.apply {
            layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
            adapter = healthDiagnoseAdapter
        }
        healthDiagnoseAdapter.setOnItemClickListener { _, _, position ->
            val bean=healthDiagnoseAdapter.data[position]
            LogUtils.e(TAG,bean.toString())
            when (bean.diagnosePage) {
                1 -> {//1：舌诊,2:疾病预防,3:自测,4:线上问诊,5：专业方案,8:健康权益,11：志愿者服务,12:宝宝面诊,13:宝宝便诊,14:在线订单
                    onEventObject(requireContext(), UmengEventId.TongueDiagnosis)
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueDiagnosisMainActivity",bundle)
                }
                2 -> {
                    onEventObject(requireContext(), UmengEventId.AIAlarm)
                    bundle.clear()
                    bundle.putString("id", showIdInfo)
                    RouteManager.goAct("/health/com/weltero/health/act/PreventCanceltAct", bundle)

                }
                3 -> {
                    onEventObject(requireContext(), UmengEventId.SelfTest)
                    bundle.clear()
                    val user = CommonUtils.getMyUserInfo()
                    val sex = user?.sex
                    val userName = user?.name
                    // An empty showIdInfo falls back to the logged-in user's own id. Cases 12 and
                    // 13 pass showIdInfo without this fallback.
                    val id = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                    bundle.putString("userId", id)
                    bundle.putString("userName",userName)
                    bundle.putString("sex",sex.toString())
                    RouteManager.goAct("/health/com/weltero/health/act/HealthSelfTestingNewAct", bundle)
                }
                4 -> {
                    onEventObject(requireContext(), UmengEventId.OnlineConsultation)
                    //查询咨询权限
                    mViewModel.checkService(if (MMkvHelper.getLong("user_id").toString() == "0") "" else MMkvHelper.getLong("user_id").toString())
                }
                5 -> {
                    //专业方案
                    onEventObject(requireContext(), UmengEventId.HealthProgram, "专业方案")
                    bundle.clear()
                    val id = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                    bundle.putString("userId", id)
                    RouteManager.goAct("/health/com/weltero/health/act/ProfessionalPlanListAct",bundle)
                }
                8 -> {
                    onEventObject(requireContext(), UmengEventId.HealthEquity)
                    mViewModel.getHealthEquityList(-1, 1)
                }
                11 -> {
                    //志愿者服务
                    mViewModel.volunteerApplyList(1)
                }
                12 -> {
                   //宝宝面诊
                    diagnosePage = 1
                    onEventObject(requireContext(), UmengEventId.BabyClick,"宝宝面诊")
                    // The baby-file list is read from the LiveData's latest value. Face diagnosis
                    // opens only when it holds at least one entry; otherwise babyDialog is shown
                    // instead.
                    val value = mViewModel.getBabyFileMessageListLive().value!!
                    if (value.data.size>0){
                        bundle.clear()
                        bundle.putString("userId", showIdInfo)
                        bundle.putInt("babyFileType", diagnosePage)
                        RouteManager.goAct("/health/com/weltero/health/act/BabyFileFaceDiagnoseAct",bundle)
                    }else{
                        babyDialog.show()
                    }
                }
                13 -> {
                    //宝宝便诊
                    diagnosePage = 2
                    onEventObject(requireContext(),UmengEventId.BabyClick, "宝宝便诊")
                    // Same gate as face diagnosis: at least one baby file opens the excrement
                    // page, none shows babyDialog.
                    val value = mViewModel.getBabyFileMessageListLive().value?.data?.size
                    if (value!! >0){
                        bundle.clear()
                        bundle.putString("userId", showIdInfo)
                        bundle.putInt("babyFileType", diagnosePage)
                        RouteManager.goAct("/health/com/weltero/health/act/BabyFileExcrementDiagnoseAct",bundle)
                    }else{
                        babyDialog.show()
                    }

                }
                14 -> {
                    //在线订单
                    bundle.clear()
                    val id = if (TextUtils.isEmpty(showIdInfo)) CommonUtils.getMyUserId() else showIdInfo
                    bundle.putString("userId", id)
                    RouteManager.goAct("/health/com/weltero/health/act/OnlinOrderAct",bundle)
                }
            }
        }
        // The adapter is handed this fragment's own healthDiagnoseList, which is still empty at
        // this point.
        healthDiagnoseAdapter.setNewInstance(healthDiagnoseList)
        // The indicator is bound after the adapter is set so it tracks the horizontal list's
        // scroll.
        binding.hiHealthDiagnoseIndicator.bindRecyclerView(binding.rvHealthDiagnoseList)
    }

}
