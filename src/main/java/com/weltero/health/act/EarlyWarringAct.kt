/*
 * Shows a user's 30-day disease-risk warnings. initData takes the user id and demo flag from the
 * extras, initView builds the list and requests earlyDesc for that id, and liveObserver fills the
 * adapter and the header texts when warringLive emits. Tapping a row opens WarringContentAct with
 * that Disease serialized under "bean".
 */
package com.weltero.health.act

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseVmAct
import com.weltero.base.dialog.HealthDialog
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.adapter.WarringAdapter
import com.weltero.health.databinding.ActHealthWarringBinding
import com.weltero.health.vm.EarlyAWarringVm
import com.weltero.network.model.WarringBean

class EarlyWarringAct : BaseVmAct<EarlyAWarringVm>() {
    val binding by lazy {
        ActHealthWarringBinding.inflate(layoutInflater)
    }
    override fun setLayout(): View =binding.root
    var userId = ""
    private var isDemonstrate = false

    override fun initData() {
        super.initData()
        if (intent.extras != null) {
            // The template turns a missing "id" into the text "null"; without any extras userId
            // stays "".
            userId = "${intent.extras!!.getString("id")}"
            isDemonstrate = intent.extras!!.getBoolean("isDemonstrate",false)
        }

    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = resources.getString(R.string.early_1)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.llTip.setOnClickListener {
            tipDialog.show()
        }
        initRecycle()
        mViewModel!!.earlyDesc(userId)
    }

    private val dialogMSg = "30天疾病预警是根据过往30天采集的相关体征数据，通过数据智能分析相关疾病未来30天的风险概率,有助于了解发病风险趋势，如您发现疾病风险较高，请结合自身身体状况进行进一步检查和相关治疗，30天疾病预警，仅做健康提示，不作为临床诊断和疾病发生判断标准。"
    /**
     * Built on the first tap of llTip and reused afterwards, showing dialogMSg.
     */
    val tipDialog by lazy { HealthDialog(this,true,dialogMSg) { } }
    fun initRecycle() {
        binding.mRecycle.layoutManager = LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
        // The row's Disease bean is passed as a Serializable extra, so the detail screen receives
        // a copy.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!isDemonstrate) {}
            val bean =  adapter.getItem(position) as WarringBean.Disease
            bundle.clear()
            bundle.putSerializable("bean",bean)
            RouteManager.goAct("/health/com/weltero/health/act/WarringContentAct",bundle)
        }
    }

    val adapter by lazy {
         WarringAdapter()
    }
    override fun liveObserver() {
        mViewModel!!.warringLive.observe(this,{
            val mList = ArrayList<WarringBean.Disease>()
             // The disease list from the response is handed to the adapter as its new data set.
             adapter.setNewInstance(it.data.disease as MutableList<WarringBean.Disease>)
            // The evaluation time is taken from the first disease entry and is left blank when
            // the list is empty.
            binding.mTime.text = "评估时间：${it.data!!.disease.firstOrNull()?.createTime ?: ""}"

            // Each count comes straight from the response, e.g. hr = 120 and dbp = 30 read as
            // "30天120次心率，30次血压…".
            binding.mDesc.text = "评估依据：30天${it.data!!.hr}次心率，${it.data!!.dbp}次血压，${it.data!!.so}次血氧，${it.data!!.temp}次体温，${it.data!!.respiratory}次呼吸率。"
        })
    }
}
