/*
 * Loads one diet and sleep plan by its id and fills the labels with body data, plan and meal
 * times, a status label and three optional advice sections. The id must be set through setId or
 * setDetailId before initView, because getData reads it there. The result arrives through
 * dietSleepDetailLiveData in observer(), which then passes the detail to any registered
 * OnDataPassedListener. The EventBus string "refreshDietSleepList" runs the same load again.
 */
package com.weltero.mime.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import com.weltero.base.fragment.BaseVmFrag
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import com.weltero.mime.databinding.FragDietSleepProgDetailBinding
import com.weltero.mime.vm.DietSleepVm
import com.weltero.network.model.DietSleepDetailBean
import com.weltero.network.utils.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProgrammeDetailFrag : BaseVmFrag<DietSleepVm>() {
    val binding by lazy { FragDietSleepProgDetailBinding.inflate(layoutInflater) }
    /**
     * Starts as "" rather than null, so a fragment whose id is never set shows the "not found"
     * toast instead of staying silent.
     */
    private var id: String? = ""

    override fun setViewModel(): DietSleepVm {
        return DietSleepVm()
    }

    // Fragment already declares getId(): Int, so this getter needs its own JVM name
    @JvmName("getId_2")
    fun getDetailId(): String? {
        return id
    }

    fun setId(id: String?) {
        this.id = id
    }

    override fun setLayout(): NestedScrollView {
        return binding.root
    }

    override fun initView() {
        super.initView()
        getData()
    }


    private fun getData() {
        // The local copy lets the null check smart-cast. A null id sends no request and shows no
        // toast, an empty id shows the toast, and any other id starts the request.
        val id = this.id
        if (id != null) {
            if (id.isNotEmpty()) {
                mViewModel.getDietSleepDetail(id)
            } else {
                CommonToastUtils.showToast("该详情不存在")
            }
        }

    }

    override fun observer() {
        mViewModel.dietSleepDetailLiveData.observe(this) {
            val data = it.data
            binding.tvHeight.text = "身高：" + data.height + "cm"
            binding.tvWeight.text = "体重：" + data.weight + "kg"
            // Both an empty age and zero show a placeholder. For example, age 0 gives "年龄：--岁" and
            // age 25 gives "年龄：25岁".
            if (data.age.toString().isNullOrEmpty() || "0" == data.age.toString()) {
                binding.tvAge.text = "年龄：--岁"
            } else {
                binding.tvAge.text = "年龄：" + data.age + "岁"
            }
            // Only "1" gives male. Any other value, such as "2" or "0", gives female.
            if (data.sex == "1") {
                binding.tvSex.text = "性别：男"
            } else {
                binding.tvSex.text = "性别：女"
            }
            binding.tvStartTime.text = data.planStartTime.toString()
            binding.tvEndTime.text = data.planEndTime.toString()
            binding.tvBreakfastTime.text = data.breakfastTime.toString()
            binding.tvChineseFoodTime.text = data.chineseTime.toString()
            binding.tvDinnerTime.text = data.dinnerTime.toString()
            // 0：待发送  1：开始执行  2：执行中 3：已完成
            when (data.status) {
                0 -> {
                    binding.tvStatus.text = "待发送"
                }

                1 -> {
                    binding.tvStatus.text = "开始执行"
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.col_9BD
                        )
                    )
                }

                2 -> {
                    binding.tvStatus.text = "执行中"
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.col_9BD
                        )
                    )
                }

                3 -> {
                    binding.tvStatus.text = "已完成"
                    binding.tvStatus.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.col_9Bd
                        )
                    )
                }

            }
            // Each advice section is hidden with GONE when its text is empty, so no empty heading
            // shows. Sleep and relax advice follow the same rule.
            if (data.dietExplain.length > 0) {
                binding.llDietInstructions.visibility = View.VISIBLE
                binding.tvDietInstructions.text = data.dietExplain.toString()
            } else {
                binding.llDietInstructions.visibility = View.GONE
            }
            if (data.sleepSuggest.length > 0) {
                binding.llSleepRecommendation.visibility = View.VISIBLE
                binding.tvSleepRecommendation.text = data.sleepSuggest.toString()
            } else {
                binding.llSleepRecommendation.visibility = View.GONE
            }
            if (data.relaxSuggest.length > 0) {
                binding.llSportRecommendation.visibility = View.VISIBLE
                binding.tvSportRecommendation.text = data.relaxSuggest.toString()
            } else {
                binding.llSportRecommendation.visibility = View.GONE
            }
            // Runs after every view is filled and again after each reload, so the listener
            // receives every new detail.
            sendDataToActivity(data)
        }
    }

    // 首先声明监听器接口
    interface OnDataPassedListener {
        fun onDataPassed(data: DietSleepDetailBean?)
    }

    // 然后在Fragment中持有这个接口的引用
    private var mListener: OnDataPassedListener? = null

    /**
     * With no listener set, the detail is not passed on.
     */
    private fun sendDataToActivity(data: DietSleepDetailBean?) {
        if (mListener != null) {
            mListener?.onDataPassed(data)
        }
    }

    /**
     * Keeps the listener until another call replaces it.
     */
    fun setListener(listener: OnDataPassedListener) {
        this.mListener = listener
    }

    /**
     * 接收到分发到事件
     * 刷新方案详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshList(str: String) {
        // Every string is logged, but only the exact "refreshDietSleepList" reloads.
        // ThreadMode.MAIN delivers it on the main thread, where getData can show its toast.
        LogUtils.i(TAG, "str eventbus:$str")
        if (str == "refreshDietSleepList") {
            getData()
        }
    }

    /**
     * Same effect as setId, but it accepts only a non-null id.
     */
    fun setDetailId(id:String){
        this.id=id
    }
}
