/*
 * Confirms a payment, sends the user on to the next step for the order, and shows any points just
 * earned. initData reads orderNo and orderType from the intent. The next button picks a route by
 * orderType, passes orderNo along and closes this screen. initView also asks PayCancerVm for the
 * latest points transaction, and the lastIntegralTransLiveData observer shows or hides the reward
 * line based on it.
 */
package com.weltero.health.act

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.health.R
import com.weltero.health.adapter.AnswerAdapter
import com.weltero.health.databinding.ActPaySuccessBinding
import com.weltero.health.vm.PayCancerVm

class PaySuccessAct : BaseVmAct<PayCancerVm>() {
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    val binding by lazy { ActPaySuccessBinding.inflate(layoutInflater) }
    val mAdapter: AnswerAdapter by lazy { AnswerAdapter() }
    /**
     * initData overwrites this default with the intent extra, which is null when the extra is
     * absent.
     */
    var orderNo: String? = ""
    var orderType: String? = ""
    override fun initData() {
        super.initData()
        orderNo = intent.getStringExtra("orderNo")
        orderType = intent.getStringExtra("orderType")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "支付成功"
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.mNext.setOnClickListener {
            // "1" opens the AGREE route and "2" opens the tongue base-info editor, both with
            // orderNo. Any other value, including null, leaves the button without effect and the
            // screen open.
            when (orderType) {
                "1" -> {
                    bundle.clear()
                    bundle.putString("orderNo", orderNo)
                    RouteManager.goAct("/health/com/weltero/health/act/AGREE", bundle)
                    finish()
                }
                "2" -> {
                    bundle.clear()
                    bundle.putString("orderNo", orderNo)
                    RouteManager.goAct("/health/com/weltero/health/act/tonguediagnosis/EditTongueBaseInfoAct", bundle)
                    finish()
                }
            }
        }
        binding.mNext.isSelected = true
        mViewModel.findLastIntegralTrans()
    }

    override fun liveObserver() {
        mViewModel.lastIntegralTransLiveData.observe(this) {
            // The reward line appears only when data exists and num is positive, so a null result
            // or zero points hides it.
            if (it.data != null && it.data.num > 0) {
                binding.tvGetPoint.visibility = View.VISIBLE
                val string = SpannableString("太棒了！恭喜您获得+${it.data.num}积分")
                // Offset 9 is the length of the fixed prefix before "+", so only "+N积分" is
                // colored. With num 20, "+20积分" turns red_ff. Changing the prefix text means
                // changing this offset.
                string.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(this, R.color.red_ff)),
                    9,
                    string.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding.tvGetPoint.text = string
            } else {
                binding.tvGetPoint.visibility = View.GONE
            }
        }
    }
}
