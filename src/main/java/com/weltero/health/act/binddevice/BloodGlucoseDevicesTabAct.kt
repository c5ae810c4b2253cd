/*
 * Shows a tabbed screen of chart and history pages for one health data type, chosen by the intent
 * extras that initData reads. initView then sets up the title bar, an optional bind button and a
 * hint dialog, and calls initTab and initVp2. Those build the tab titles and the page list, and
 * the tabs and pages keep each other's selection in step. The screen also takes in body-fat scale
 * readings through accept and saves them through the view model. When the save succeeds, the
 * saveSuccess observer posts the reading stored in abstractData on EventBus.
 */
package com.weltero.health.act.binddevice

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.androidkun.xtablayout.XTabLayout
import com.calrovia.android.ble.core.application.ConnectionStateReceiver
import com.calrovia.android.ble.core.application.model.enums.ConnectionState
import com.calrovia.android.ble.core.serializer.AbstractMeasureData
import com.calrovia.android.ble.device.fatscale.model.WeightMeasureData
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.HealthDialog
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.IsStartBodyFatEvent
import com.weltero.common.event.MeasureWeightEvent
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.databinding.ActBloodGlucoseDevicesTabBinding
import com.weltero.health.fragment.binddevicedata.BodyFatDeviceHistoryFrag
import com.weltero.health.fragment.binddevicedata.DevicesChatFrag
import com.weltero.health.fragment.binddevicedata.DevicesHistoryListFrag
import com.weltero.health.fragment.binddevicedata.InternetDeviceDetailFragment
import com.weltero.health.vm.BindDeviceListVm
import com.weltero.health.weight.vp2.MyVpAdapter
import com.weltero.network.model.Device
import com.weltero.common.util.BlueUtil
import io.reactivex.functions.Consumer
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 血糖数据、血压数据
 *
 */

class BloodGlucoseDevicesTabAct : BaseVmAct<BindDeviceListVm>(), ConnectionStateReceiver,
    Consumer<AbstractMeasureData> {
    /**
     * Inflated lazily, on first use, which is the setLayout call; every view reference below goes
     * through this binding.
     */
    private val binding: ActBloodGlucoseDevicesTabBinding by lazy {
        ActBloodGlucoseDevicesTabBinding.inflate(layoutInflater)
    }
    override fun setLayout(): View {
        return binding.root
    }

    //  1-血糖  2-血压   3-体脂称 4-为持续血糖检测 5-处方单  7-自测血糖 8-电子血糖仪
    private var pageType = ""

    /**
     * Passed on to the chart pages and the body-fat bind screen; together with formType == 0 it
     * decides whether the bind button shows.
     */
    private var isShow = false
    private var userId = ""
    private var titleStr = ""
    private var bloodGlucoseStr: String? = null
    /**
     * Stays 0, the chart layout, unless the intent has a "formType" extra; that is why the read
     * below is guarded with hasExtra.
     */
    private var formType = 0//针对血糖仪 0-有图表 1-无图表
    private var deviceInfo: Device? = null
    private val reportArrayTwo by lazy {
        resources.getStringArray(R.array.devices_tab_content_two)
    }
    override fun initData() {
        super.initData()
        // getStringExtra returns null when the extra is missing, and toString turns that into the
        // text "null", so pageType and the other strings read this way are never Kotlin null.
        pageType = intent.getStringExtra(DataManageTypeAct.dataType).toString()
        isShow = intent.getBooleanExtra("isShow", false)
        userId = intent.getStringExtra("userId").toString()
        titleStr = intent.getStringExtra(DataManageTypeAct.exceptionKey).toString()
        bloodGlucoseStr = intent.getStringExtra("bloodGlucoseStr")
        if (intent.hasExtra("formType")) {
            formType = intent.getIntExtra("formType", 0)
        }
        if (intent.hasExtra("deviceInfo")) {
            deviceInfo = (intent.getParcelableExtra("deviceInfo"))
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = titleStr
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvRight.apply {
            text = "设备绑定"
            // Shown only when isShow is true and formType is 0; for example, formType 1 hides the
            // button even when isShow is set.
            visibility = if (isShow && formType == 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setTextColor(this.resources.getColor(R.color.col_8D0))
            setOnClickListener {
                // The bundle is cleared first so values from an earlier navigation don't reach the
                // next screen.
                bundle.clear()
                bundle.putString("userId", userId)
                // Routing by type: "3" opens the body-fat list with isShow, "4" opens the
                // continuous-monitor list with pageType, and every other type opens the glucose
                // list with only userId.
                when (pageType) {
                    "3" -> {
                        bundle.putBoolean("isShow", isShow)
                        RouteManager.goAct("/health/com/weltero/health/act/BodyFatDeviceBindListAct", bundle)
                    }
                    "4" -> {
                        bundle.putString("pageType", pageType)
                        RouteManager.goAct(
                            "/health/com/weltero/health/act/ContinuousGlucoseMonitorDeviceBindListAct",
                            bundle
                        )
                    }
                    else -> {
                        RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceBindListAct", bundle)
                    }
                }
            }
        }
        // Matches only this exact bound-count text and only the chart layout; the first reference
        // to hintDialog here is what creates it.
        if (!TextUtils.isEmpty(bloodGlucoseStr) && bloodGlucoseStr == "已绑定0台") {
            if (formType == 0) {
                hintDialog.setHintContent(tip, "稍后在绑", "去绑定")
            }
        }
        // Type "5" hides the tab bar, so the pages can only be changed by swiping.
        if (pageType == "5") {
            binding.xTablayout.visibility = View.GONE
        }
        // Tabs are added before the pager is set up, so the page listener's getTabAt(position) can
        // find a tab for each index.
        initTab()
        initVp2()
    }

    override fun liveObserver() {
        mViewModel.boundDevices.observe(this@BloodGlucoseDevicesTabAct) {

        }
        // A code of 0 counts as success, and the posted JSON is the last reading that accept
        // stored in abstractData.
        mViewModel.saveSuccess.observe(this@BloodGlucoseDevicesTabAct) {
            if (it.code == 0) {
                EventBus.getDefault().post(MeasureWeightEvent(JSON.toJSONString(abstractData)))
            } else {
                CommonToastUtils.showLoserToast("上传失败")
            }
        }
    }

    /**
     * The order of this list is the page order, and page i is meant to match tab i.
     */
    var listFrag: ArrayList<Fragment> = arrayListOf()
    private val reportArray by lazy {
        resources.getStringArray(R.array.devices_tab_content)
    }

    private fun initTab() {
        // Tab titles come from the second string array when formType is 1 and from the first one
        // otherwise.
        if (formType == 1) {
            for (i in reportArrayTwo.indices) {
                val newTab: XTabLayout.Tab = binding.xTablayout.newTab()
                newTab.text = reportArrayTwo[i]
                binding.xTablayout.addTab(newTab)
            }
        } else {
            for (i in reportArray.indices) {
                val newTab: XTabLayout.Tab = binding.xTablayout.newTab()
                newTab.text = reportArray[i]
                binding.xTablayout.addTab(newTab)
            }
        }


        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // A tab tap moves the pager to the same index; the tab is assumed to be non-null.
                binding.mVp2.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {}
            override fun onTabReselected(tab: XTabLayout.Tab?) {}
        })
    }

    /**
     * With formType 1, a chart page is added unless the type is "5", and a device-detail page only
     * when deviceInfo was passed. So type "5" with no deviceInfo has no pages. Otherwise the pages
     * are a chart and then a history page; for example, pageType "2" gives [DevicesChatFrag,
     * DevicesHistoryListFrag].
     */
    private fun initVp2() {
        //  1-血糖  2-血压   3-体脂称 4-为持续血糖检测 5-处方单  7-自测血糖 8-电子血糖仪
        if (formType == 1) {//无图表
            if (pageType != "5") {
                listFrag.add(DevicesChatFrag.newInstance(userId, pageType, isShow))
            }
            deviceInfo?.let { listFrag.add(InternetDeviceDetailFragment.newInstance(it, userId)) }

        } else {
            listFrag.add(DevicesChatFrag.newInstance(userId, pageType, isShow))
            when (pageType) {
                "3" -> {
                    listFrag.add(BodyFatDeviceHistoryFrag.newInstance(userId))
                }
                else -> {
                    listFrag.add(DevicesHistoryListFrag.newInstance(userId, pageType))
                }
            }
        }
        binding.mVp2.apply {
            adapter = MyVpAdapter(listFrag, this@BloodGlucoseDevicesTabAct)
            // This builds at most two pages, so with a limit of 2 every page stays in memory.
            offscreenPageLimit = 2
            currentItem = 0
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Swiping selects the tab at the same index, which requires a tab to exist for
                    // every page position.
                    binding.xTablayout.getTabAt(position)!!.select()
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
    }


    override fun onConnectionStateChange(mac: String?, state: ConnectionState?) {

    }

    /**
     * Posts to the UI thread and reacts only to WeightMeasureData whose isProcessingData is false,
     * that is, final readings; any other data is dropped.
     */
    override fun accept(manager: AbstractMeasureData?) {
        runOnUiThread {
            //对于体脂称数据
            if (manager is WeightMeasureData) {
                if (!manager.isProcessingData) {
                    // Stored before saving so that the saveSuccess observer can post this same
                    // reading once the save returns.
                    abstractData = manager
                    //在这里处理体重数据
                    Log.i(
                        "LS-Bluetooth",
                        "收到测量过程数据:" + JSON.toJSONString(manager)
                    )
                    onEventObject(this, UmengEventId.BodyFatUploadData)
                    val deviceS = manager.deviceInfo
                    // Sends the weight, the 50K resistance, and the device sn and mac, with the
                    // utc timestamp passed as a string.
                    mViewModel.saveWeight(
                        manager.weight,
                        manager.resistance50K,
                        deviceS.sn,
                        deviceS.mac,
                        manager.utc.toString()
                    )

                }
            }
        }
    }

    /**
     * The hint dialog's text; it is also passed to setHintContent in initView.
     */
    private var tip = "您当前未绑定设备，请绑定"
    /**
     * The confirm action repeats the title-button routing, except that type "3" first releases the
     * Bluetooth manager's resources if it is initialized.
     */
    private val hintDialog: HealthDialog by lazy {
        HealthDialog(this, false, tip, true, {
            bundle.clear()
            bundle.putString("userId", userId)
            when (pageType) {
                "3" -> {//体重
                    if (BlueUtil.getBlueManage().isInitialized()) {
                        BlueUtil.getBlueManage().releaseResource()
                    }
                    bundle.putBoolean("isShow", isShow)
                    RouteManager.goAct("/health/com/weltero/health/act/BodyFatDeviceBindListAct", bundle)
                }
                "4" -> {
                    bundle.putString("pageType", pageType)
                    RouteManager.goAct(
                        "/health/com/weltero/health/act/ContinuousGlucoseMonitorDeviceBindListAct",
                        bundle
                    )
                }
                else -> {
                    RouteManager.goAct("/health/com/weltero/health/act/XuetangDeviceBindListAct", bundle)
                }
            }
        })
    }

    /**
     * Cancelled in onDestroy only if a job was assigned; while it is null the destroy step does
     * nothing with it.
     */
    private var launch: Job? = null
    override fun onDestroy() {
        super.onDestroy()
        launch?.apply {
            this.cancel()
        }

    }

    private var abstractData: AbstractMeasureData? = null
    /**
     * When no current user id is stored, the screen closes on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (TextUtils.isEmpty(CommonUtils.getMyUserId())) {
            finish()
        }
    }

    /**
     * Runs on the main thread for IsStartBodyFatEvent; none of its branches act yet, so the event
     * currently changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reveiveMsg(event: IsStartBodyFatEvent) {
        when (event.pageType) {
            1 -> {
            }
            2 -> {//停止扫描设备
                if (pageType == "3") {
                }
            }
            else -> {
            }
        }
    }
}
