/*
 * Shows the payment-success screen, with one action button that opens the interest-detail screen
 * for the id card this screen was started with; initData reads the card from the intent, and it is
 * used only when the button is tapped.
 */
package com.weltero.health.act.healthinterest

import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.adapter.AnswerAdapter
import com.weltero.health.databinding.ActHealthInterestPaySuccessBinding
import com.weltero.health.vm.RightsAndinterestsVm

class HealthInterestPaySuccessAct : BaseVmAct<RightsAndinterestsVm>() {

    val binding by lazy { ActHealthInterestPaySuccessBinding.inflate(layoutInflater) }
    val mAdapter by lazy { AnswerAdapter() }
    var idCard: String? = null

    override fun setLayout(): LinearLayout = binding.root
    override fun initData() {
        super.initData()
        idCard = intent.getStringExtra("idCard")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "支付成功"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.tvExamineInterest.setOnClickListener {
            // finish() only schedules this screen to close, so the lines after it still run and
            // the detail screen opens with the id card, which is null if the intent carried none.
            finish()
            bundle.clear()
            bundle.putString("idCard", idCard)
            RouteManager.goAct("/health/com/weltero/health/act/MyInterestDetailAct", bundle)
        }
        binding.tvExamineInterest.isSelected = true
    }

    override fun liveObserver() {

    }

}
