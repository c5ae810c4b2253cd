/*
 * Shows a confirmation of a submitted appointment using only intent extras read once in initView:
 * the chosen OrderProjectBean, the date, the time and the remark. No view model data is requested
 * or observed here. The watch button opens the appointment list and closes this screen.
 */
package com.weltero.health.act

import android.text.TextUtils
import android.widget.RelativeLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.base.vm.BaseVm
import com.weltero.common.arouter.RouteManager
import com.weltero.health.databinding.ActOrderSuccessBinding
import com.weltero.network.model.OrderProjectBean

class OnlineOrderSuccessAct : BaseVmAct<BaseVm>() {
    val binding by lazy { ActOrderSuccessBinding.inflate(layoutInflater) }

    override fun setLayout(): RelativeLayout {
        return binding.root
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "预约已提交"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.tvWatch.setOnClickListener {
            RouteManager.goAct("/server/com/weltero/server/act/MyAppointmentAct", bundle)
            // Finishing after routing keeps this confirmation out of the back stack, so Back from
            // the appointment list skips it.
            finish()
        }

        val data = intent.getParcelableExtra<OrderProjectBean>("chooseProject")
        val remark = intent.getStringExtra("remark")
        val orderDate = intent.getStringExtra("orderDate")
        val orderTime = intent.getStringExtra("orderTime")
        // When the "chooseProject" extra is absent, the name and duration views keep their layout
        // text.
        data?.let {
            // An id of -1 is handled as a placeholder project, so dashes are shown instead of its
            // fields.
            if (it.id == -1L) {
                binding.tvOrderName.text = "-"
                binding.tvOrderDuration.text = "-分钟"
            } else {
                binding.tvOrderName.text = it.projectName

                if (it.serviceTime != null) {
                    binding.tvOrderDuration.text = "${it.serviceTime}分钟"
                } else {
                    binding.tvOrderDuration.text = "-分钟"
                }
            }
        }
        // A missing date or time extra is inserted by the template as the text "null".
        binding.tvOrderTime.text = "$orderDate $orderTime"
        // TextUtils.isEmpty is true for both null and "", so either case shows a dash.
        if (TextUtils.isEmpty(remark)) {
            binding.tvOrderRemark.text = "-"
        } else {
            binding.tvOrderRemark.text = remark
        }
    }

    override fun initData() {
        super.initData()
    }

    override fun liveObserver() {
    }


}
