/*
 * Shows the evaluation result of one sport plan. initView copies userId and id from the fragment
 * arguments into the view model and requests the detail. The detailLive observer then fills eight
 * value views and the content text from the returned SportDetail. When accessLive emits, it shows
 * a success toast, posts "refresh" on EventBus and finishes the host activity. refreshList
 * requests the detail again when a String event arrives on the main thread.
 */
package com.weltero.mime.fragment

import android.view.View
import androidx.core.widget.NestedScrollView
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.databinding.FragDetailResultBinding
import com.weltero.mime.vm.SportDetailVm
import com.weltero.network.model.RespBody
import com.weltero.network.model.SportDetail
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SportDetailResultFrag : BaseVmFrag<SportDetailVm>() {
    val binding: FragDetailResultBinding by lazy {
        FragDetailResultBinding.inflate(layoutInflater)
    }

    override fun setViewModel(): SportDetailVm {
        return SportDetailVm()
    }

    override fun initView() {
        super.initView()

        // A missing argument becomes the text "null" through the string template rather than
        // raising an error.
        mViewModel.userId = "${requireArguments().getString("userId")}"
        mViewModel.id = "${requireArguments().getString("id")}"

        mViewModel.findSportsPlanDetail()
    }

    override fun observer() {

        //提交成功
        mViewModel.accessLive.observe(this) {
            CommonToastUtils.showSucceedToast("提交成功")
            //刷新列表
            EventBus.getDefault().post("refresh")
            activity?.finish()
        }

        mViewModel.detailLive.observe(this) {
            // The cast throws if the response body does not hold a SportDetail.
            val data = it.data as SportDetail
            binding.run {
                mV1.setValues(data.sportsWay, false)
                mV2.setValues(data.sportsStrength, false)
                mV3.setValues(data.sportsAerobic, false)
                mV4.setValues(data.duration, false)
                mV5.setValues(data.distance, false)
                mV6.setValues(data.speedResistance, false)
                mV7.setValues(data.calorie, false)
                mV8.setValues(data.finishTime, false)

                mTvContent.visibility = View.VISIBLE
                // The content text is made visible here, so it shows only once a detail response
                // has been bound.
                mTvContent.text = data.evaluationResult
            }
        }

    }

    override fun setLayout(): NestedScrollView {
        return binding.root
    }

    /**
     * EventBus picks this method by its String parameter type, so any posted String reaches it,
     * not only "refresh".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(str: String) {
        mViewModel.findSportsPlanDetail()
    }
}
