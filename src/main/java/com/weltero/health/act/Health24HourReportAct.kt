/*
 * Shows a 24-hour health report as four list sections kept in step with a row of tabs. The report
 * comes from one of two places. One is a ReportBean passed in the launch extras, used when it
 * belongs to the current user. The other is ReportVm.get24HourReportInfo, whose infoLive result
 * goes to updateReportInfo. initView relies on the isDemonstrate, id and reportBean values that
 * initData reads. In demonstration mode the title changes, sharing opens a bind dialog and the
 * bottom button closes the screen, and every back path posts healthStatus over EventBus.
 */
package com.weltero.health.act

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidkun.xtablayout.XTabLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weltero.base.act.BaseVmAct
import com.weltero.common.AESCrypt
import com.weltero.common.LogUtils
import com.weltero.common.UmengEventId
import com.weltero.common.WxUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.Health24HourStatusEvent
import com.weltero.common.onEventObject
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.adapter.Health24HourAdapter
import com.weltero.health.databinding.ActHealth24hourReportBinding
import com.weltero.health.model.ReportMultiItemEntity
import com.weltero.health.vm.ReportVm
import com.weltero.health.weight.DialogTip
import com.weltero.health.weight.HealthDialog
import com.weltero.network.model.ReportBean
import org.greenrobot.eventbus.EventBus

class Health24HourReportAct : BaseVmAct<ReportVm>() {

    /**
     * Index of the current section, written by both listeners: the scroll listener stores the
     * first visible item and the tab listener stores the tapped tab's index.
     */
    var nowPosition = 0
    /**
     * Set from the launch extras or from the view model result, and forwarded to
     * HealthProposalAct.
     */
    var reportBean: ReportBean? = null

    /**
     * Built only on the first share tap in demonstration mode; its action opens the device choice
     * screen.
     */
    val dialogBind: DialogTip by lazy {
        DialogTip(this, "需绑定示例手表，才能查看", "去绑定") {
            RouteManager.goAct("/com/weltero/health/act/DeviceChoiceAct")
        }
    }
    private var isDemonstrate = false
    val binding by lazy { ActHealth24hourReportBinding.inflate((layoutInflater)) }

    private val tab by lazy { resources.getStringArray(R.array.status_title) }
    private val mAdapter by lazy { Health24HourAdapter<MultiItemEntity>() }
    /**
     * Being lazy, the text is fixed by healthStatus at the first tap and later status changes do
     * not alter it. For example, a status of 2 at that moment keeps the subhealth tip for good.
     * The initial -2 and any value outside 0..3 fall to the no-data tip.
     */
    val tipDialog by lazy {
        val str = when (healthStatus) {
            0 -> getString(R.string.tip_nodata_data)
            1 -> getString(R.string.tip_health_data)
            2 -> getString(R.string.tip_subhealth_data)
            3 -> getString(R.string.tip_disease_data)
            else -> getString(R.string.tip_nodata_data)
        }
        HealthDialog(this, true, str) {}
    }
    /**
     * Stays empty when the extras lack an id or hold an empty one.
     */
    var id: String = ""
    var openId: String = ""
    var listAllData = mutableListOf<MultiItemEntity>()
    var reportCreateTime = ""
    /**
     * -2 means no healthy section, matching the fallback in updateReportInfo.
     */
    var healthStatus = -2

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // With no extras at all, every field keeps its default.
        intent.extras?.let {
            isDemonstrate = intent.extras!!.getBoolean("isDemonstrate", false)
            if (!it.getString("id").isNullOrEmpty()) {
                id = it.getString("id").toString()
            }
            if (!it.getString("openId").isNullOrEmpty()) {
                openId = it.getString("openId").toString()
            }

            if (it.getSerializable("reportBean") != null) {
                val reportBean = it.getSerializable("reportBean")
                this.reportBean = reportBean as ReportBean?
            }
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.apply {
            title.mIvBack.setOnClickListener { back2LastPage() }
            if (isDemonstrate) {
                title.mTvTitle.text = getString(R.string.health_24hour_report_de)
            } else {
                title.mTvTitle.text = getString(R.string.health_24hour_report)
            }
            title.mIvReight.run {
                visibility = View.VISIBLE
                setImageResource(R.mipmap.icon_share)
                setOnClickListener {
                    if (isDemonstrate) {
                        dialogBind.show()
                    } else {
                        share()
                    }
                }
            }
            initRecycle()
            initTab(tab.toMutableList())
            if (isDemonstrate) {
                mGuid.text = "退出演示模式"
            }
            mGuid.setOnClickListener {
                when {
                    isDemonstrate -> {
                        finish()
                    }
                    else -> {
                        // Cleared first so keys from an earlier route do not travel along.
                        bundle.clear()
                        bundle.putString("id", id)
                        bundle.putSerializable("reportBean", reportBean)
                        RouteManager.goAct(
                            "/health/com/weltero/health/act/HealthProposalAct",
                            bundle
                        )
                    }
                }
            }
            when {
                // A passed-in report is shown directly only when its user id, as a string, equals
                // the current user id. A missing user or id, or another user's report, leads to a
                // fetch by id instead.
                reportBean == null -> mViewModel.get24HourReportInfo(id, isDemonstrate)
                reportBean!!.user?.id?.toString()?.equals(CommonUtils.getMyUserId()) == true -> {
                    reportBean?.let {
                        updateReportInfo(it)
                    }
                }
                else -> {
                    mViewModel.get24HourReportInfo(id, isDemonstrate)
                }
            }
            onEventObject(baseContext, UmengEventId.Health24HourReport)
        }
    }

    private fun initRecycle() {
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.mTvStatus, R.id.tvHint)
        // Tapping the status or hint view in any row opens the same tip dialog.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            tipDialog.show()
        }
        binding.mRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager

                // The item position is used directly as the tab index, so sections and tabs must
                // line up one to one. Selecting the tab here fires onTabSelected, which then only
                // records the index because the tab view is not pressed.
                nowPosition = manager.findFirstVisibleItemPosition()

                binding.xTablayout.getTabAt(nowPosition)!!.select()
            }
        })
    }

    private fun initTab(tabList: MutableList<String>) {
        tabList.forEach {
            val tab = binding.xTablayout.newTab()
            tab.text = it
            binding.xTablayout.addTab(tab)
        }
        //click
        binding.xTablayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab?) {
                LogUtils.d("nowPosition:" + nowPosition + ";;;position:" + tab!!.position)
                nowPosition = tab.position
                //手动点击。自动滑动
                val field = tab.javaClass.getDeclaredField("mView")
                field.isAccessible = true
                val mView = field[tab] as View
                if (mView.isPressed) {
                    val manager = binding.mRecycle.layoutManager as LinearLayoutManager
                    // An offset of 0 puts the chosen section's top at the top of the list.
                    manager.scrollToPositionWithOffset(nowPosition, 0)
                }
            }

            override fun onTabUnselected(tab: XTabLayout.Tab?) {

            }

            override fun onTabReselected(tab: XTabLayout.Tab?) {

            }

        })
    }


    /**
     * The system back key takes the same path as the title's back icon, so the status event is
     * always posted before closing.
     */
    override fun onBackPressed() {
        back2LastPage()
    }

    private fun back2LastPage() {
        EventBus.getDefault().post(Health24HourStatusEvent(healthStatus))
        finish()
    }


    override fun liveObserver() {
        mViewModel.apply {
            infoLive.observe(this@Health24HourReportAct) {
                // A null result shows a retry toast and leaves the list as it is. A result whose
                // data is null is ignored without a message.
                if (it == null) {
                    CommonToastUtils.showToast("请求异常，请重试。。。")
                    LogUtils.e("请求返回异常，没得数据。。。")
                    return@observe
                }
                var reportBean = it.data as ReportBean?
                reportBean?.let {
                    this@Health24HourReportAct.reportBean = it
                    updateReportInfo(it)
                }
            }
        }
    }

    /**
     * Adds four entries of types 0 to 3 that share the same bean and differ only in item type. The
     * creation time is kept for the share link and stays empty when there is no healthy section.
     */
    private fun updateReportInfo(reportBean: ReportBean) {
        reportBean.healthy?.let { reportCreateTime = it.createTime }
        healthStatus = if (reportBean.healthy == null) -2 else reportBean.healthy.result
        listAllData.add(ReportMultiItemEntity(0).apply {
            bean = reportBean
        })
        listAllData.add(ReportMultiItemEntity(1).apply {
            bean = reportBean
        })
        listAllData.add(ReportMultiItemEntity(2).apply {
            bean = reportBean
        })
        listAllData.add(ReportMultiItemEntity(3).apply {
            bean = reportBean
        })
        mAdapter.setNewInstance(listAllData)
    }

    /**
     * 分享24小时健康分析报告
     */
    fun share() {
        // Without stored user info, the tap does nothing.
        val userInfo = CommonUtils.getMyUserInfo()
        if (userInfo != null) {
            val id = userInfo.id
            //分享密文的id
            val encodeId = AESCrypt.encrypt(id.toString())
            //分享标题
            val title =
                userInfo.name + "的" + "24小时健康分析数据"
            //url
            val url =
                "https://host.example/app/shareApi/reportDaily/$encodeId/$reportCreateTime"
            WxUtils.shareWebPage(
                "24小时健康分析报告分享",
                title,
                baseContext,
                url,
            )
        }
    }
}
