/*
 * Lists the user's baby records and opens web pages for adding, editing and viewing them, passing
 * each page a URL and a title through a route. The add and edit URLs carry userId from the
 * launching intent. The edit and detail URLs also carry the tapped record's id. loadData requests
 * the list, and babyFileMessageListLive fills either the adapter or the empty view. A successful
 * delete or a delivered AddBabyFileEvent calls loadData again. Deletion goes through a
 * confirmation dialog that reads the record stored in babyFileListBean.
 */
package com.weltero.health.act.datamanage

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.base.weight.BabyDeleteDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.AddBabyFileEvent
import com.weltero.common.event.HealthTestEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.BabyFileAdapter
import com.weltero.health.databinding.ActBabyFileListBinding
import com.weltero.health.vm.BabyFileVm
import com.weltero.network.model.BabyFileListBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BabyFileListAct : BaseListAct<BabyFileVm>() {
    private val binding by lazy {
        ActBabyFileListBinding.inflate(layoutInflater)
    }

    override fun setLayout(): View = binding.root
    /**
     * Replaced in initData by the intent extra, so it becomes null when the extra is missing, and
     * a string template then writes "null" into the URLs.
     */
    private var userId: String? = ""

    override fun initData() {
        super.initData()
        userId = intent.getStringExtra("userId")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            this@BabyFileListAct.finish()
        }
        binding.title.mTvTitle.text = "宝宝档案"
        val right = binding.title.mTvRight
        right.text = "添加宝宝"
        right.visibility = View.VISIBLE
        right.setTextColor(right.resources.getColor(R.color.col_8D0))
        right.setOnClickListener {
            // The add URL has 0 where the edit URL puts the record's id. Both add buttons open
            // this same page.
            val url = "https://health-app.example/api/mobile/shareApi/questionnaire/${userId}/1/0/android"
            goBabyFileWeb(url, "添加宝宝")
        }

        binding.tvAddBabyFileBtn.setOnClickListener {
            val url = "https://health-app.example/api/mobile/shareApi/questionnaire/${userId}/1/0/android"
            goBabyFileWeb(url, "添加宝宝")
        }
    }

    private val mAdapter: BabyFileAdapter by lazy {
        BabyFileAdapter()
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, false)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        // Only views registered here trigger the child-click listener below. Registering the row
        // root lets a tap anywhere on the row open the details page.
        mAdapter.addChildClickViewIds(
            R.id.tvItemModify,
            R.id.tvItemDelete,
            R.id.llItemBabyFileRoot
        )
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.tvItemModify -> {
                    val bean = mAdapter.data[i] as BabyFileListBean
                    val url = "https://health-app.example/api/mobile/shareApi/questionnaire/${userId}/1/${bean.id}/android"
                    goBabyFileWeb(url, "修改宝宝档案")
                }
                R.id.tvItemDelete -> {
                    // The tapped record goes into a field instead of to the dialog, because the
                    // lazily built dialog keeps one callback, and that callback reads this field
                    // when it runs.
                    babyFileListBean = mAdapter.data[i] as BabyFileListBean
                    babyDeleteDialog.show()
                }
                R.id.llItemBabyFileRoot -> {
                    val bean = mAdapter.data[i] as BabyFileListBean
                    val url = "https://health-app.example/api/mobile/shareApi/checkQuestionnaire/${bean.id}"
                    goBabyFileWeb(url, "宝宝档案详情")
                }
            }
        }
    }

    /**
     * 打开宝宝档案网页
     */
    private fun goBabyFileWeb(url:String, title:String){
        bundle.clear()
        bundle.putString("web_site_url", url)
        bundle.putString("title", title)
        bundle.putBoolean("isShowTitle", true)
        RouteManager.goAct(
            "/base/com/weltero/base/act/BaseTenCentWebViewActivity",
            bundle
        )
    }

    override fun loadData() {
        mViewModel.getBabyFileMessageListRequest()
    }

    override fun liveObserver() {
        mViewModel.babyFileMessageListLive.observe(this) {
            if (it.code == 0) {
                // The title count is the size of this response, so three records show as a count
                // of 3 in parentheses.
                val list = it.data as MutableList<BabyFileListBean>
                binding.title.mTvTitle.text = "宝宝档案(${list.size})"
                // The empty view replaces the list only for an empty first page. Any other result,
                // including an empty later page, goes to the adapter, which setNewInstance
                // replaces rather than appends to.
                if (page == 1 && list.size <= 0) {
                    binding.llBabyFileNoData.visibility = View.VISIBLE
                    binding.mRefresh.visibility = View.GONE
                } else {
                    binding.llBabyFileNoData.visibility = View.GONE
                    binding.mRefresh.visibility = View.VISIBLE
                    mAdapter.setNewInstance(it.data as MutableList<BabyFileListBean>)
                }
            } else {
                CommonToastUtils.showToast("获取档案列表失败：${it.msg}")
            }
        }
        mViewModel.deleteBabyFileMessageLive.observe(this) {
            if (it.code == 0) {
                // A successful delete reloads the whole list instead of removing the row locally,
                // so the title count is also refreshed.
                loadData()
                CommonToastUtils.showSucceedToast("删除成功")
                babyFileListBean = null
                EventBus.getDefault().post(HealthTestEvent())
            } else {
                CommonToastUtils.showToast("删除失败：${it.msg}")
            }
        }
    }

    /**
     * 添加宝宝档案回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun continuousGlucoseMonitorDeviceBind(event: AddBabyFileEvent) {
        // Runs only while this instance is registered with the default EventBus, and always on the
        // main thread.
        loadData()
    }

    /**
     * Holds the record chosen for deletion from the tap until the dialog callback runs. It is
     * cleared after a successful delete but kept after a failed one.
     */
    var babyFileListBean: BabyFileListBean? = null

    /**
     * 宝宝档案删除
     */
    private val babyDeleteDialog: BabyDeleteDialog by lazy {
        // The callback uses whatever babyFileListBean holds when it runs and requests nothing when
        // that is null. The result arrives on deleteBabyFileMessageLive.
        BabyDeleteDialog(this, "宝宝档案删除后，该宝宝的面诊和便诊记录将同步删除，确认删除?") {
            babyFileListBean?.let {
                mViewModel.deleteBabyFileMessageRequest(it.id)
            }
        }
    }
}
