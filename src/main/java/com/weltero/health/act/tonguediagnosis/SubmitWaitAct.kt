/*
 * Shows a waiting screen after a submission, then after a fixed 10-second delay posts
 * TongueRefreshEvent, opens TongueDetailActivity for the order from the "orderNo" extra with page
 * 1, and closes itself. All setup happens in initData.
 */
package com.weltero.health.act.tonguediagnosis

import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.base.vm.BaseVm
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.TongueRefreshEvent
import com.weltero.health.databinding.ActSubmitWaitBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class SubmitWaitAct : BaseVmAct<BaseVm>() {

    val binding by lazy { ActSubmitWaitBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout = binding.root

    var fromType: Int = 0
    var orderNo: String? = null
    override fun initView() {
        super.initView()
    }

    override fun liveObserver() {

    }

    override fun initData() {
        super.initData()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "舌诊"
        fromType = intent.getIntExtra("fromType", 0)
        orderNo = intent.getStringExtra("orderNo")
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        // After a fixed wait, refresh the list and open the order detail
        mainScope.launch {
            // 10000 ms, which is 10 seconds.
            delay(10000)
            EventBus.getDefault().post(TongueRefreshEvent())
            // Clearing first keeps keys left in the shared bundle from reaching the detail screen.
            bundle.clear()
            bundle.putString("orderNo", orderNo)
            bundle.putInt("page", 1)
            RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/TongueDetailActivity", bundle)
            finish()
        }
    }

}
