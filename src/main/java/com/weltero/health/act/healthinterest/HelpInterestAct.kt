/*
 * Shows the rescue-interest page for one id card. initView asks the view model to load the record
 * when the intent carried an id card. When the result arrives, liveObserver switches between an
 * empty layout and a details layout.
 */
package com.weltero.health.act.healthinterest

import android.view.View
import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.setOriginalImage
import com.weltero.health.databinding.ActHelpInterestBinding
import com.weltero.health.vm.RightsAndinterestsVm

/**
 * Dese：救助权益
 */
class HelpInterestAct : BaseVmAct<RightsAndinterestsVm>() {

    val binding by lazy { ActHelpInterestBinding.inflate(layoutInflater) }
    private var idCard: String? = null
    override fun setLayout(): LinearLayout = binding.root
    override fun initData() {
        super.initData()
        idCard = intent.getStringExtra("idCard")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "救助权益"
        onclick()
        // Without an id card no request is made here.
        idCard?.let { mViewModel.getHealthEquityByIdCard(it) }
    }

    private fun onclick() {
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
    }

    override fun liveObserver() {
        // A missing record and an equityType of 2 both show the empty layout.
        mViewModel.healthEquityByIdCardData.observe(this@HelpInterestAct) { body ->
            if (body.data == null || body.data!!.equityType == 2) {
                binding.llEmptyContent.visibility = View.VISIBLE
                binding.llHaveData.visibility = View.GONE
            } else {
                binding.llEmptyContent.visibility = View.GONE
                binding.llHaveData.visibility = View.VISIBLE
                // Status 2 shows the guarantee period, observeTime to expireTime; any other status
                // shows the observation period, createTime to observeTime, so observeTime is where
                // one ends and the other begins.
                if (body.data!!.status == 2) {
                    // split(" ")[0] keeps the text before the first space, so a date-time value
                    // shows only its date part, and a value without a space shows whole.
                    binding.tvTime.text = "保障期起始时间：${body.data!!.observeTime.split(" ")[0]}~${
                        body.data!!.expireTime.split(
                            " "
                        )[0]
                    }"
                } else {
                    binding.tvTime.text = "观察期起始时间：${body.data!!.createTime.split(" ")[0]}~${
                        body.data!!.observeTime.split(
                            " "
                        )[0]
                    }"
                }
                binding.ivHelpBg.setOriginalImage(this, body.data!!.helpUrl)
            }
        }
    }
}
