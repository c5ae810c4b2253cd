/*
 * Shows a two-tab screen for blood pressure data: initData copies intent extras into fields, then
 * initView sets up the title bar, may prepare a bind prompt, and builds the tabs and pages.
 * formType picks the variant. A formType of 1 uses the second tab label array and shows a measure
 * page, plus a device detail page when a Device extra exists. Any other value shows measure and
 * history pages. Tab taps and page swipes each select the other, so both stay on the same index.
 */
package com.weltero.health.act.binddevice

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.IBaseAct
import com.weltero.base.dialog.HealthDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.databinding.ActBloodPressureDevicesTabBinding
import com.weltero.health.fragment.binddevicedata.BloodMeasureFrag
import com.weltero.health.fragment.binddevicedata.BloodMeasureHistoryListFrag
import com.weltero.health.fragment.binddevicedata.InternetDeviceDetailFragment
import com.weltero.health.weight.vp2.MyVpAdapter
import com.weltero.network.model.Device

class BloodPressureDevicesTabAct : IBaseAct() {
    private val binding by lazy { ActBloodPressureDevicesTabBinding.inflate(layoutInflater) }

    override fun setLayout(): View {
        return binding.root
    }

    @JvmField
    var userId = ""
    private var pageType = ""
    private var isShow = false
    private var formType = 0
    private var titleStr = ""
    private var xueYaNumber: String? = null
    private var deviceInfo: Device? = null
    private var tip = "您当前未绑定设备，请绑定"
    /**
     * Built lazily, so the dialog exists only once initView finds no bound devices; its confirm
     * action clears the shared bundle and opens the same bind list as the title bar's right
     * button.
     */
    private val hintDialog by lazy {
        HealthDialog(this, false, tip, true) {
            bundle.clear()
            bundle.putString("userId", userId)
            RouteManager.goAct("/health/com/weltero/health/act/XueyaDeviceBindListAct", bundle)
        }
    }

    override fun initData() {
        super.initData()
        pageType = intent.getStringExtra(DataManageTypeAct.dataType).toString()
        isShow = intent.getBooleanExtra("isShow", false)
        userId = intent.getStringExtra("userId").toString()
        titleStr = intent.getStringExtra(DataManageTypeAct.exceptionKey).toString()
        xueYaNumber = intent.getStringExtra("xueYaNumber")
        // formType and deviceInfo keep their defaults, 0 and null, when these extras are absent.
        if (intent.hasExtra("formType"))
            formType = intent.getIntExtra("formType", 0)
        if (intent.hasExtra("deviceInfo"))
            deviceInfo = intent.getParcelableExtra("deviceInfo")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = titleStr
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvRight.apply {
            text = "设备绑定"
            // The bind button appears only when isShow is true and formType is 0; for example,
            // formType 1 hides it whatever isShow is.
            visibility = if (isShow && formType == 0) View.VISIBLE else View.GONE
            setTextColor(resources.getColor(R.color.col_8D0))
            setOnClickListener {
                bundle.clear()
                bundle.putString("userId", userId)
                RouteManager.goAct("/health/com/weltero/health/act/XueyaDeviceBindListAct", bundle)
            }
        }
        // Matches only the exact text "已绑定0台" and only for formType 0; any other value leaves the
        // dialog unbuilt.
        if (!TextUtils.isEmpty(xueYaNumber) && xueYaNumber == "已绑定0台" && formType == 0) {
            hintDialog.setHintContent(tip, "稍后在绑", "去绑定")
        }
        // initTab runs before initVp2, so the tabs already exist when the pager's listener selects
        // them by position.
        initTab()
        initVp2()
    }

    private val reportArray by lazy { resources.getStringArray(R.array.devices_tab_content) }
    private val reportArrayTwo by lazy { resources.getStringArray(R.array.devices_tab_content_two) }

    private fun initTab() {
        (if (formType == 1) reportArrayTwo else reportArray).forEach {
            val tab = binding.xTablayout.newTab()
            tab.text = it
            binding.xTablayout.addTab(tab)
        }
        binding.xTablayout.setOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                // Moves the pager to the tapped tab's index; tab positions line up with the order
                // of listFrag.
                binding.mVp2.currentItem = tab!!.position
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {}
            override fun onTabReselected(tab: XTabLayout.Tab?) {}
        })
    }

    /**
     * Holds the pages in tab order; initVp2 appends to it and hands it to MyVpAdapter.
     */
    var listFrag = arrayListOf<Fragment>()

    private fun initVp2() {
        if (formType == 1) {
            listFrag.add(BloodMeasureFrag.newInstance(userId, pageType, isShow))
            // Without a deviceInfo extra, the formType 1 variant has a single page.
            deviceInfo?.let {
                listFrag.add(InternetDeviceDetailFragment.newInstance(it, userId))
            }
        } else {
            listFrag.add(BloodMeasureFrag.newInstance(userId, pageType, isShow))
            listFrag.add(BloodMeasureHistoryListFrag.newInstance(userId, pageType))
        }
        binding.mVp2.adapter = MyVpAdapter(listFrag, this)
        //App内部设置缓存的页面数量
        binding.mVp2.offscreenPageLimit = 2
        // Starts on the measure page, which comes first in both variants.
        binding.mVp2.currentItem = 0

        binding.mVp2.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // getTabAt(position)!! needs a tab for each page index, so the chosen label array
                // must have at least as many entries as listFrag.
                binding.xTablayout.getTabAt(position)!!.select()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }
}
