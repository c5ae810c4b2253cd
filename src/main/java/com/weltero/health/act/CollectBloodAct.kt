/*
 * Shows a blood-collection booking form for name, phone and sex. Submit checks the fields in order
 * and stops with a toast at the first failure. Only then does it call PayCancerVm.saveInfo. When
 * saveObservable emits, the screen either closes or opens the booking list, depending on the
 * isList extra it was started with.
 */
package com.weltero.health.act

import android.text.TextUtils
import android.widget.RelativeLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.adapter.PictureAdapter
import com.weltero.health.databinding.ActCollectBloodBinding
import com.weltero.health.vm.PayCancerVm

class CollectBloodAct : BaseVmAct<PayCancerVm>() {


    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    val IMAGE_PICKER = 1001
    val mAdapter: PictureAdapter by lazy { PictureAdapter() }

    /**
     * True when CollectBloodListAct opened this screen, which passes isList=true.
     */
    var isList = false

    override fun initData() {
        super.initData()
        isList = intent.getBooleanExtra("isList", false)
    }

    var signPath = ""
    val binding by lazy { ActCollectBloodBinding.inflate(layoutInflater) }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "预约采血"
        binding.title.mIvBack.setOnClickListener { finish() }

        binding.mSubmit.setOnClickListener {
            val name = binding.mName.text.toString()
            if (TextUtils.isEmpty(name)) {
                CommonToastUtils.showToast("请输入姓名")
                return@setOnClickListener
            }
            val phone = binding.mPhone.text.toString()
            if (TextUtils.isEmpty(phone)) {
                CommonToastUtils.showToast("请输入手机号码")
                return@setOnClickListener
            }
            // Only the length is checked, so "12345678901" passes while a 10-digit number shows a
            // toast.
            if (phone.length != 11) {
                CommonToastUtils.showToast("请输入正确手机号码")
                return@setOnClickListener
            }
            // A checked box is sent as sex 2 and an unchecked one as 1.
            val sex = if (binding.checkSex.isChecked) 2 else 1
            mViewModel.saveInfo(name, sex, phone)
        }

    }

    override fun liveObserver() {
        // Any emission counts as a successful save; its value is not read.
        mViewModel.saveObservable.observe(this) {
            if (isList) {
                finish()
            } else {
                // Clearing first means no earlier extras are sent to the list screen.
                bundle.clear()
                RouteManager.goAct("/health/com/weltero/health/act/CollectBloodListAct", bundle)
            }
        }
    }


}
