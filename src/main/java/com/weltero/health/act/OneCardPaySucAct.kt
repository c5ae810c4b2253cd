/*
 * Displays the exchange code of a purchased card order and lets the user copy it or take it to
 * activation. initView sets up the title bar and both buttons, then requests the order named by
 * the "orderNo" extra. liveObserver writes the returned exchangeCode into tvPassword. Both buttons
 * read tvPassword when tapped, so before the response arrives they use the layout's initial text.
 */
package com.weltero.health.act

import android.content.ClipData
import android.content.ClipboardManager
import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.databinding.ActivityOneCardPaySucBinding
import com.weltero.health.vm.OneCardVm

class OneCardPaySucAct : BaseVmAct<OneCardVm>() {
    val binding by lazy { ActivityOneCardPaySucBinding.inflate(layoutInflater) }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text="三甲一卡通购买"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }

        binding.tvGoOpen.setOnClickListener {
            // The bundle is inherited and reused, so clearing it keeps keys from earlier
            // navigation out of this route.
            bundle.clear()
            bundle.putString("password",binding.tvPassword.text.toString())
            RouteManager.goAct("/health/com/weltero/health/act/ThirdClassOneCardActiveAct", bundle)
        }
        binding.tvCopy.setOnClickListener {
            val activity = this
            val clipboardManager = activity.getSystemService(CLIPBOARD_SERVICE)
            val clipData: ClipData = ClipData.newPlainText("label", binding.tvPassword.text.toString())
            (clipboardManager as ClipboardManager).setPrimaryClip(clipData)
            CommonToastUtils.showToast("复制成功")


        }

        val orderNo = intent.getStringExtra("orderNo")
        // Without an "orderNo" extra no request is made and tvPassword is never filled.
        if (orderNo != null) {
            mViewModel.oneCardOrderItem(orderNo)
        }
    }


    override fun liveObserver() {
        mViewModel.oneCardOrderItemObservable.observe(this) {

            binding.tvPassword.text = it.data!!.exchangeCode

        }

    }
}
