/*
 * Shows and changes whether the watch may share its location. On start it reads the stored user
 * id, sends an empty string when that id is 0, and asks the view model for the current switch
 * state. liveObserver applies that state to the switch. Each toggle sends "1" or "0" for the user.
 * When the view model reports the update, the chosen state is saved locally under
 * WATCH_LOCATION_AUTH.
 */
package com.weltero.mime.act

import android.widget.LinearLayout
import com.suke.widget.SwitchButton
import com.weltero.base.act.BaseVmAct
import com.weltero.common.MMkvHelper
import com.weltero.mime.databinding.ActWatchLocationAuthBinding
import com.weltero.mime.vm.WatchLocationAuthVm
import com.weltero.network.model.FindLocationSwitchBean

/**
 * 手表位置授权
 */
class WatchLocationAuthAct : BaseVmAct<WatchLocationAuthVm>() {
    val binding by lazy {
        ActWatchLocationAuthBinding.inflate(layoutInflater)
    }

    /**
     * Holds the last value sent, so the save in liveObserver stores the user's latest choice
     * rather than anything from the reply.
     */
    private var isLocation = ""

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "手表位置授权"
        binding.title.mIvBack.setOnClickListener { finish() }
        val userId = if (MMkvHelper.getLong("user_id").toString() == "0") {
            ""
        } else {
            MMkvHelper.getLong("user_id").toString()
        }
        mViewModel.findLocationSwitch(userId)
        binding.switchWatchLocationAuth.setOnCheckedChangeListener { button: SwitchButton?, isChecked: Boolean ->
            isLocation = if (isChecked) {
                "1"
            } else {
                "0"
            }
            mViewModel.locationSwitch(userId, isLocation)
        }
    }

    override fun liveObserver() {
        mViewModel.findLocationSwitchBeanData.observe(this) {
            val bean = it.data as FindLocationSwitchBean
            // Any isLocation value other than 1 shows the switch as off.
            binding.switchWatchLocationAuth.isChecked = (it.data as FindLocationSwitchBean).isLocation == 1
        }
        mViewModel.locationSwitchBeanData.observe(this) {
            it.data.toString()
            MMkvHelper.put("WATCH_LOCATION_AUTH", isLocation == "1")
        }
    }

}
