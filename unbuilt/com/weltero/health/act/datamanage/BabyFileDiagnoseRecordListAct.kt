package com.weltero.health.act.datamanage

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.act.BaseListAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.BabyRefreshEvent
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.health.adapter.BabyFileDiagnoseRecordAdapter
import com.weltero.health.databinding.ActBabyFileDiagnoseRecordListBinding
import com.weltero.health.vm.BabyFileVm
import com.weltero.network.model.BabyFileRecordListBean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  宝宝档案 面诊/便诊记录列表
 */
class BabyFileDiagnoseRecordListAct : BaseListAct<BabyFileVm>() {
    private var userId: String? = ""
    private var babyFileType = 0 // 0：便诊 1：面诊
    private var isUpload = true // 是否是上传日期排序
    private val binding by lazy {
        ActBabyFileDiagnoseRecordListBinding.inflate(layoutInflater)
    }
    private val mAdapter by lazy {
        BabyFileDiagnoseRecordAdapter()
    }

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        babyFileType = intent.getIntExtra("babyFileType", 0)
        userId = intent.getStringExtra("userId")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = if (babyFileType == 1) "面诊记录" else "便诊记录"

        binding.tvUploadDate.setOnClickListener {
            // Changing the sort discards loaded pages and starts again from page 1.
            page = 1
            binding.ivUpload.setImageResource(R.mipmap.paixu_2)
            binding.ivTestDate.setImageResource(R.mipmap.paixu)
            isUpload = true
            loadData()
        }
        binding.tvTestDate.setOnClickListener {
            page = 1
            binding.ivUpload.setImageResource(R.mipmap.paixu)
            binding.ivTestDate.setImageResource(R.mipmap.paixu_2)
            isUpload = false
            loadData()
        }
    }

    override fun initAdapter() {
        setRecycleRefresh(binding.mRecycle, binding.mRefresh, true)
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val content = mAdapter.data[position] as BabyFileRecordListBean
            // The bundle is shared, so it is cleared first and no extras from an earlier tap leak
            // into this route.
            bundle.clear()
            bundle.putString("userId", userId)
            bundle.putInt("babyFileType", babyFileType)
            // The record goes to the next screen as a JSON string rather than a serialized object.
            bundle.putString("data", GsonUtils.toJson(content))
            RouteManager.goAct("/health/com/weltero/health/act/BabyOutpatientReportTabAct", bundle)
        }
    }

    /**
     * A refresh event reloads from the first page so an edited record shows in its sorted place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun diagnosisListChange(event: BabyRefreshEvent) {
        page = 1
        loadData()
    }

    override fun loadData() {
        // The sort flag maps to dateSort 1 for upload date and 2 for test date.
        mViewModel.findDiagnosisListRequest(babyFileType = babyFileType, dateSort = if (isUpload) 1 else 2, page = page)
    }

    override fun liveObserver() {
        mViewModel.findDiagnosisListLive.observe(this) {
            if (it.code == 0) {
                // Shows the server's total count, not how many rows are loaded so far.
                binding.tvNumAll.text = "共${it.data.total}条"
                setDate(mAdapter, it.data.records)
            } else {
                CommonToastUtils.showToast("获取数据列表失败：${it.msg}")
            }
        }
    }
}
