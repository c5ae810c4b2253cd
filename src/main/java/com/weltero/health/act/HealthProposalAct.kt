/*
 * Shows health proposals as groups in a RecyclerView, with a tab strip that stays in step with the
 * list. The groups come either from a ReportBean passed in the intent, turned into groups by
 * assembleData, or from the view model's getAllData, whose result arrives through proposalLive.
 * Both paths end in updateList, which also gives the adapter the current music list from
 * musicLive. initView relies on userId and reportBean having been set by initData. EventBus music
 * status events update the play flags in the adapter's nested music adapter.
 */
package com.weltero.health.act

import android.app.Service
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.androidkun.xtablayout.XTabLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.AESCrypt
import com.weltero.common.Const
import com.weltero.common.WxUtils
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.MusicPlayStatus
import com.weltero.common.util.CommonUtils
import com.weltero.health.R
import com.weltero.health.adapter.ProposalAdapter
import com.weltero.health.databinding.ActHealthProposalBinding
import com.weltero.health.vm.HealthProposalVm
import com.weltero.network.model.MusicBean
import com.weltero.network.model.ProposalBean
import com.weltero.network.model.ReportBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HealthProposalAct : BaseVmAct<HealthProposalVm>() {

    val binding by lazy { ActHealthProposalBinding.inflate(layoutInflater) }
    val adapter by lazy { ProposalAdapter(arrayListOf()) }
    val tab by lazy { resources.getStringArray(R.array.guid_array) }

    /**
     * Index of the current group, shared by the scroll listener and the tab listener, each of
     * which overwrites it.
     */
    var nowPosition = 0

    var userId: String = ""

    var reportBean: ReportBean? = null

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        // The `!!` throws if the activity was started without extras; a missing "id" becomes the
        // text "null" through toString.
        userId = intent.extras!!.getString("id").toString()
        // A null reportBean later makes initView load the data through the view model instead of
        // assembling it locally.
        reportBean = if (intent.extras!!.getSerializable("reportBean") == null) {
            null
        } else {
            intent.extras!!.getSerializable("reportBean") as ReportBean
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = getString(R.string.health_jy)
        binding.title.mIvReight.apply {
            visibility = View.VISIBLE
            setImageResource(R.mipmap.icon_share)
            setOnClickListener {
                share()
            }
        }
        initRecycle()
        binding.title.mTvTitle.setOnClickListener {
            val service =
                RouteManager.getAny("/common/com/weltero/common/services/MusicService") as Service
            val intent = Intent(this, service::class.java)
            intent.putExtra("manager", "")
            startService(intent)
        }
        initTab()
        initRecycle()
        // A report passed in the intent is shown directly; without one, getAllData runs with the
        // user id and the tab titles, and the result arrives through proposalLive.
        if (reportBean == null) {
            mViewModel.getAllData(userId, tab)
        } else {
            assembleData(reportBean!!)
        }
    }

    private fun initRecycle() {
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
        binding.mRecycle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // The first visible row selects the tab with the same index, so if row 2 is at the
                // top, tab 2 is selected. This assumes each row position has a tab at that index,
                // or the `!!` throws.
                nowPosition = manager.findFirstVisibleItemPosition()
                binding.xTablayout.getTabAt(nowPosition)!!.select()
            }
        })
    }

    override fun liveObserver() {
        // The observer is bound to this activity's lifecycle, so updates arrive only while it is
        // active.
        mViewModel.proposalLive.observe(this) {
            updateList(it)
        }
    }

    private fun assembleData(reportBean: ReportBean) {
        val list = arrayListOf<List<ProposalBean>>()
        // Each category becomes one group, an empty one when the category is null, so the order
        // wm, tcm, diet, exercise, blank, nutrition puts each group at its tab's list position.
        val wm = arrayListOf<ProposalBean>()
        reportBean.analysis.wm?.forEach {
            // Only name and content are copied from each entry into the ProposalBean.
            val proposalBean = ProposalBean(
                name = it.name,
                content = it.content
            )
            wm.add(proposalBean)
        }
        list.add(wm)

        val tcm = arrayListOf<ProposalBean>()
        reportBean.analysis.tcm?.forEach {
            val proposalBean = ProposalBean(
                name = it.name,
                content = it.content
            )
            tcm.add(proposalBean)
        }
        list.add(tcm)

        val diet = arrayListOf<ProposalBean>()
        reportBean.analysis.diet?.forEach {
            val proposalBean = ProposalBean(
                name = it.name,
                content = it.content
            )
            diet.add(proposalBean)
        }
        list.add(diet)

        val exercise = arrayListOf<ProposalBean>()
        reportBean.analysis.exercise?.forEach {
            val proposalBean = ProposalBean(
                name = it.name,
                content = it.content
            )
            exercise.add(proposalBean)
        }
        list.add(exercise)

        // This blank group takes position 4, the row that shows the music list, before nutrition.
        list.add(arrayListOf(ProposalBean("", "")))
        val nutrition = arrayListOf<ProposalBean>()
        reportBean.analysis.nutrition?.forEach {
            val proposalBean = ProposalBean(
                name = it.name,
                content = it.content
            )
            nutrition.add(proposalBean)
        }
        list.add(nutrition)

        // The six groups line up with the tab indices set up in initTab.
        updateList(list)
    }

    private fun updateList(listData: List<List<ProposalBean>>) {
        // A missing music list becomes an empty list, so the adapter always gets a list before the
        // groups are replaced.
        val list = if (mViewModel.musicLive.value == null) {
            arrayListOf()
        } else {
            mViewModel.musicLive.value
        }
        list?.let { adapter.musicList = it.toMutableList() }
        // setNewInstance replaces the whole group list rather than appending to it.
        adapter.setNewInstance(listData.toMutableList())
    }

    private fun initTab() {
        val pos = arrayListOf<Int>()
        tab.forEachIndexed { index, title ->
            val tab = binding.xTablayout.newTab().setText(title)
            binding.xTablayout.addTab(tab)
            pos.add(index)
        }
        // The adapter receives the tab indices 0..n-1; six titles give [0, 1, 2, 3, 4, 5].
        adapter.list = pos
        binding.xTablayout.addOnTabSelectedListener(object : XTabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: XTabLayout.Tab) {
                LogUtils.d("nowPosition:$nowPosition;;;position:${tab.position}")
                nowPosition = tab.position
                // Scroll the list only when the tab itself was tapped, not when selected by scrolling
                val mviewField = tab.javaClass.getDeclaredField("mView")
                mviewField.isAccessible = true
                val view = mviewField[tab] as View
                if (view.isPressed) {
                    (binding.mRecycle.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(nowPosition, 0)
                }
            }

            override fun onTabUnselected(tab: XTabLayout.Tab) {
            }

            override fun onTabReselected(tab: XTabLayout.Tab) {
            }
        })
    }

    override fun onDestroy() {
        // Stop the music service when notifications are disabled
        if (!NotificationManagerCompat.from(this@HealthProposalAct).areNotificationsEnabled()) {
            val service =
                RouteManager.getAny("/common/com/weltero/common/services/MusicService") as Service
            // The stop intent uses the runtime class of the routed instance, matching the class
            // the title tap used to start the service.
            this@HealthProposalAct.stopService(Intent(this@HealthProposalAct, service.javaClass))
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun musicPlayStatus(event: MusicPlayStatus){
        // Any status event clears the global loading flag, whichever track it concerns.
        Const.musicLoading = false
        val bean = event.bean
        LogUtils.d("thread:${Thread.currentThread()}")
        // Every item in the nested music adapter must be a MusicBean or the cast throws. Rows
        // whose fileId matches the event take its isPlayer value, and only those rows are redrawn.
        adapter.mAdapter.data.forEachIndexed { index, any ->
            if ((any as MusicBean).fileId == bean.fileId) {
                (adapter.mAdapter.data[index] as MusicBean).isPlayer = bean.isPlayer
                adapter.mAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Sharing happens only when user info is available. The user id is encrypted with AESCrypt and
     * placed in the shared page's address, and the user's name goes into the title.
     */
    fun share() {
        CommonUtils.getMyUserInfo()?.let {
            val encrypt = AESCrypt.encrypt(it.id.toString())
            val title = it.name + "的健康建议"
            val url = "https://health-share.example/api//shareApi/monitor/$encrypt"
            WxUtils.shareWebPage("健康建议", title, baseContext, url)
        }
    }
}
