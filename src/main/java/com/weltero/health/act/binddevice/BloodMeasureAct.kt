/*
 * Shows a blood-pressure screen that hosts a single BloodMeasureFrag. initData reads the title,
 * type, user and isShow values from the intent and puts the title on the bar. initView wires the
 * back button and a device-list button that shows only when isShow is true. onCreate then places
 * the fragment, built from those same values, in the container.
 */
package com.weltero.health.act.binddevice

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.act.datamanage.DataManageTypeAct
import com.weltero.health.databinding.ActXyChatDataBinding
import com.weltero.health.fragment.binddevicedata.BloodMeasureFrag
import com.weltero.health.vm.DevicesChatVm

/**
 *血压  往期数据图表分开
 */
class BloodMeasureAct : BaseVmAct<DevicesChatVm>() {

    val binding: ActXyChatDataBinding by lazy {
        ActXyChatDataBinding.inflate(layoutInflater)
    }
    private var isShow = false
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    //  1-血糖  2-血压   3-体脂称 4-为持续血糖检测 5-处方单  7-自测血糖 8-电子血糖仪
    private var pageType = ""
    private var userId = ""
    private var titleStr = ""
    override fun initData() {
        super.initData()
        titleStr = intent.getStringExtra(DataManageTypeAct.exceptionKey).toString()
        pageType = intent.getStringExtra(DataManageTypeAct.dataType).toString()
        userId = intent.getStringExtra("userId").toString()
        isShow = intent.getBooleanExtra("isShow", false)
        // The title is set here, during data loading, instead of in initView.
        binding.title.mTvTitle.text = titleStr
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.apply {
            mIvBack.setOnClickListener { finish() }
            mTvRight.apply {
                text = "设备列表"
                visibility = if (isShow) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                setTextColor(this.resources.getColor(R.color.col_8D0))
                // Whatever pageType is, this always opens the blood-pressure bind list and passes
                // only userId.
                setOnClickListener {
                    //设备添加
                    bundle.clear()
                    bundle.putString("userId", userId)
                    RouteManager.goAct("/health/com/weltero/health/act/XueyaDeviceBindListAct", bundle)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is built from userId, pageType and isShow, so it gets the intent values
        // only if initData has already run inside super.onCreate.
        val transaction = supportFragmentManager.beginTransaction()
        val frag = BloodMeasureFrag.newInstance(userId, pageType, isShow)
        // replace, rather than add, keeps only one fragment in the container when onCreate runs
        // again.
        transaction.replace(R.id.fragment_container_view, frag)
        transaction.commit()
    }

    override fun liveObserver() {

    }
}
