/*
 * Shows a fixed list of six data-management entries and opens a different activity for each,
 * depending on the entry's type code. initView sets up the RecyclerView and adapter, then fills
 * the adapter with the list from buildData. The click listener reads the tapped bean and picks the
 * destination. Type "6" opens its screen without arguments. Every other type first writes its type
 * and item name into bundle. initData separately parses an optional "order" JSON argument into
 * order.
 */
package com.weltero.health.act.datamanage

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.databinding.FragDatamanagerBinding
import com.weltero.health.vm.PayCancerVm
import com.weltero.network.model.CancerGoodsBean
import com.weltero.network.model.DataManagerBean

class DataManageFrag : BaseVmFrag<PayCancerVm>() {
    val binding by lazy {
        FragDatamanagerBinding.inflate(
            layoutInflater
        )
    }
    val mAdapter by lazy { DataManageAdapter() }
    var result = mutableListOf<String>()
    private var filePath: String? = null
    var status: Int? = null

    var order: CancerGoodsBean? = null

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        initAdapter()
        val bodyList = buildData()
        mAdapter.setNewInstance(bodyList.toMutableList())
    }

    fun initAdapter() {
        binding.mRecycle.layoutManager = LinearLayoutManager(activity)
        binding.mRecycle.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.rootView)
        // The cast holds because the adapter's data comes only from buildData, which creates
        // DataManagerBean items.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as DataManagerBean
            if (bean.type=="6"){
                RouteManager.goAct("/health/com/weltero/health/act/BodyManagerAct")
            }else{
                // Clearing first drops keys left from an earlier tap, so the next screen receives
                // only this item's type and name.
                bundle.clear()
                bundle.putString(DataManageTypeAct.dataType, bean.type)
                bundle.putString(DataManageTypeAct.exceptionKey, bean.itemName)
                // Blood pressure ("2") has its own screen, the others share the tendency screen
                if (bean.type != "2") {
                    RouteManager.goAct("/health/com/weltero/health/act/DataManageTendencyAct", bundle)
                } else {
                    RouteManager.goAct("/health/com/weltero/health/act/XYDataManageAct", bundle)
                }
            }

        }
    }

    /**
     * The type codes "1" to "6" set here are what the click listener branches on, so changing a
     * code changes which activity opens for that entry.
     */
    private fun buildData(): List<DataManagerBean> {
        val result = mutableListOf<DataManagerBean>()
        result.add(DataManagerBean(com.weltero.common.R.mipmap.xuetang, "血糖管理", "1"))
        result.add(DataManagerBean(com.weltero.common.R.mipmap.xueya, "血压管理", "2"))
        result.add(DataManagerBean(com.weltero.common.R.mipmap.tizhong, "体重管理", "3"))
        result.add(DataManagerBean(com.weltero.common.R.mipmap.niaosuan, "尿酸管理", "4"))
        result.add(DataManagerBean(com.weltero.common.R.mipmap.xuezhi, "血脂管理", "5"))
        result.add(DataManagerBean(com.weltero.common.R.mipmap.shentishuju, "运动管理", "6"))
        return result
    }

    override fun initData() {
        super.initData()
        // Without an "order" argument, order stays null.
        arguments?.getString("order")?.let {
            order = GsonUtils.fromJson(it, CancerGoodsBean::class.java)
        }
    }

    /**
     * The returned fragment gets an empty bundle, so its initData leaves order null.
     */
    fun newInstance(): DataManageFrag {
        val newFragment = DataManageFrag()
        val bundle = Bundle()
        newFragment.arguments = bundle
        return newFragment
    }

    override fun setViewModel(): PayCancerVm {
        return PayCancerVm()
    }

    override fun observer() {
        mViewModel.deleteOb.observe(this) {
        }
    }
}
