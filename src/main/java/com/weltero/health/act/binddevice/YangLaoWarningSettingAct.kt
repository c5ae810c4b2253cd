/*
 * Shows a device's list of warning switches taken from the launching intent and lets the user
 * toggle them one at a time. Each toggle flips the row locally and sends the whole current switch
 * set to the view model as one JSON map. The observer then either commits the new list into the
 * bean and posts it on EventBus, or flips the same row back. The shared index field links a click
 * to its reply, and initData must run before initAdapter because the adapter is filled from
 * warningSetting.
 */
package com.weltero.health.act.binddevice

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.weltero.base.act.BaseListAct
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.binddevice.YangLaoWarningSettingAdapter
import com.weltero.health.databinding.ActYangLaoEarlyWarningInstallBinding
import com.weltero.health.vm.YangLaoVm
import com.weltero.network.model.YangLaoDeviceListBean
import org.greenrobot.eventbus.EventBus

/**
 * 养老  报警设置
 */
class YangLaoWarningSettingAct : BaseListAct<YangLaoVm>() {

    /**
     * Position of the last toggled row; the failure branch reverts this row, so a second toggle
     * made before the first reply arrives changes which row gets reverted.
     */
    private var index = 0
    private var warningSetting: YangLaoDeviceListBean? = null
    private var switch = false
    private var deviceId: String? = null

    private val binding by lazy {
        ActYangLaoEarlyWarningInstallBinding.inflate(layoutInflater)
    }

    private val mAdapter by lazy {
        YangLaoWarningSettingAdapter()
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A non-null cast, so a missing extra throws here instead of leaving warningSetting null.
        warningSetting = intent.getSerializableExtra("warningSetting") as YangLaoDeviceListBean
        // Passed to the adapter's isShow when the list is filled.
        switch = intent.getBooleanExtra("switch", false)
        deviceId = intent.getStringExtra("deviceId")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "报警设置"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
    }

    override fun initAdapter() {
        binding.rvWarningSettingList.layoutManager = LinearLayoutManager(this)
        binding.rvWarningSettingList.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.flSwitchLayout, R.id.check_switch)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.flSwitchLayout,
                R.id.check_switch,
                -> {
                    index = position
                    val warningSettingList = mAdapter.data[index]
                    // Only 1 counts as on: 1 becomes 0, and any other value (0, 2, …) becomes 1.
                    if (warningSettingList.value == 1) {
                        warningSettingList.value = 0
                    } else {
                        warningSettingList.value = 1
                    }
                    mAdapter.notifyDataSetChanged()
                    // The request carries every row, not just the changed one: rows a=1 and b=0
                    // give {"a":1,"b":0}; a duplicated key keeps the later row's value.
                    val map = mutableMapOf<String, Int>()
                    mAdapter.data.forEach {
                        map[it.key] = it.value
                    }
                    val json = Gson().toJson(map)
                    // Without a deviceId no request is sent, so the local toggle stays and is
                    // never reverted.
                    deviceId?.let { mViewModel.setWarningSettingRequest(id = it, warningSetting = json) }
                }
            }
        }
        warningSetting?.let {
            mAdapter.isShow = switch
            setDate(mAdapter, it.warningSettingList)
        }
    }

    override fun loadData() {

    }

    override fun liveObserver() {
        mViewModel.warningSettingLive.observe(this) { bean ->
            if (bean.code == 0) {
                CommonToastUtils.showSucceedToast("设置成功")
                // Copies the adapter's current states into the bean before posting, so subscribers
                // receive the new values.
                warningSetting?.warningSettingList = mAdapter.data
                EventBus.getDefault().post(warningSetting)
            } else {
                CommonToastUtils.showToast("设置失败：${bean.msg}")
                // Reverts with the same flip rule as the click handler, using the index saved at
                // click time.
                val warningSettingList = mAdapter.data[index]
                if (warningSettingList.value == 1) {
                    warningSettingList.value = 0
                } else {
                    warningSettingList.value = 1
                }
                mAdapter.notifyDataSetChanged()
            }
        }
    }

}
