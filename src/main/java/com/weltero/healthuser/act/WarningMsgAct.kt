package com.weltero.healthuser.act

import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltero.base.act.BaseListAct
import com.weltero.common.UmengEventId
import com.weltero.common.arouter.RouteManager
import com.weltero.common.onEventObject
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.healthuser.R
import com.weltero.healthuser.adapter.WarningMessageAdapter
import com.weltero.healthuser.vm.HealthVm
import com.weltero.mime.databinding.ActWarningMessageBinding
import com.weltero.network.model.MessageBean

class WarningMsgAct :BaseListAct<HealthVm>(){
    val binding  by lazy { ActWarningMessageBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = getString(R.string.warning_message)
        setRecycleRefresh(binding.mRecycle, binding.mRefresh)
        binding.title.mIvBack.setOnClickListener { finish() }
        onEventObject(baseContext, UmengEventId.WarningMsg, "打开预警消息列表")
    }

    val adapter by lazy { WarningMessageAdapter() }

    var clickBean: MessageBean.SysMsg? =null

    var clickPosition =0
    override fun initAdapter() {
        binding.mRecycle.layoutManager =  LinearLayoutManager(this)
        binding.mRecycle.adapter = adapter
        binding.mRecycle.addItemDecoration(RecycleItem(this,30))
        adapter.addChildClickViewIds(R.id.mContentView)
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.mContentView -> {
                    item as MessageBean.SysMsg
                   if (item.notifyStatus==0){
                       clickBean = item
                       mViewModel.readMsg(item.id,item.notifyId)
                       clickPosition = position

                   }else{
                       bundle.clear()
                       bundle.putSerializable("bean",item)
                       RouteManager.goAct("/mine/com/weltero/health/act/MessageDetailAct",bundle)
                   }
                }
            }
        }

    }

    override fun liveObserver() {
        mViewModel.readLive.observe(this@WarningMsgAct, {
            adapter.data[clickPosition].notifyStatus = 1
            adapter.notifyItemChanged(clickPosition)
            bundle.clear()
            bundle.putSerializable("bean",clickBean)
            RouteManager.goAct("/mine/com/weltero/health/act/MessageDetailAct",bundle)

        })

        mViewModel.warningMsgLive.observe(this@WarningMsgAct, { it ->
          it?.data?.let {
              setDate(adapter, it.systemMessage)
          }
        })

    }

    override fun loadData() {
       mViewModel.getWarningMsg()
    }
}
