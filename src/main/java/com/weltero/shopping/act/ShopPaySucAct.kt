/*
 * Shows a payment or points-exchange success message with any reward points earned. initData reads
 * the payment details from intent extras, and initView then uses them to choose the texts, so
 * initData must run first. The look-order button opens the order page and finishes this screen.
 */
package com.weltero.shopping.act

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonUtils
import com.weltero.shopping.databinding.ActShopPaySucBinding
import com.weltero.shopping.vm.AddressVm

/**
 * @Description:付款成功
 */
class ShopPaySucAct : BaseVmAct<AddressVm>() {
    val binding by lazy { ActShopPaySucBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout = binding.root
    /**
     * These defaults stand whenever the launching intent omits an extra.
     */
    private var isIntegral = false
    private var mRewardsPoints = 0
    private var prodForm = 1
    private var integralPayType = 1//积分交易类型：1 全积分，2 积分加现金

    override fun initData() {
        super.initData()
        isIntegral = intent.getBooleanExtra("isIntegral", false)
        mRewardsPoints = intent.getIntExtra("mRewardsPoints", 0)
        prodForm = intent.getIntExtra("prodForm", 1)
        integralPayType = intent.getIntExtra("integralPayType", 1)
    }

    override fun initView() {
        super.initView()
        //topview
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "支付结果"
        // With the back arrow hidden, the order button is the on-screen way out.
        binding.title.mIvBack.visibility = View.INVISIBLE
        // For example, points with integralPayType 1 gives "兑换成功", points with type 2 gives
        // "支付成功", and a non-points payment also gives "支付成功".
        if (isIntegral) {
            if (integralPayType == 2) {
                binding.tvHint.text = "支付成功"
            } else {
                binding.tvHint.text = "兑换成功"
            }
        } else {
            binding.tvHint.text = "支付成功"
        }
        // Zero hides the label. For 50 points with prodForm 1 it reads "确认收货后可得50积分"; any other
        // prodForm gives "恭喜获得50积分".
        if (mRewardsPoints == 0) {
            binding.tvRewardPoint.visibility = View.GONE
        } else {
            binding.tvRewardPoint.visibility = View.VISIBLE
            binding.tvRewardPoint.text = if (prodForm == 1) {
                "确认收货后可得${mRewardsPoints}积分"
            } else {
                "恭喜获得${mRewardsPoints}积分"
            }
        }
        binding.tvLookOrder.setOnClickListener {
            bundle.clear()
            bundle.putString(
                "id",
                if (TextUtils.isEmpty(CommonUtils.getMyUserId())) "" else CommonUtils.getMyUserId()
            )
            bundle.putInt("selectIndex", 1)
            RouteManager.goAct("/health/com/weltero/health/act/MyOrderPageAct", bundle)
            finish()
        }
    }

    override fun liveObserver() {

    }
}
