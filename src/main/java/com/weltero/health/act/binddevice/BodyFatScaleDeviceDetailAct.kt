/*
 * Shows the detail screen for a bound body fat scale by reading a Device and a user id from the
 * launching intent and placing an InternetDeviceDetailFragment into the layout's container. The
 * activity itself only sets up the title bar and the back button.
 */
package com.weltero.health.act.binddevice

import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.health.R
import com.weltero.health.databinding.ActBodyFatScaleDevicefDetailBinding
import com.weltero.health.fragment.binddevicedata.InternetDeviceDetailFragment
import com.weltero.health.vm.BindDeviceListVm
import com.weltero.network.model.Device

class BodyFatScaleDeviceDetailAct : BaseVmAct<BindDeviceListVm>() {
    private var deviceInfo: Device? = null
    private var userId = ""

    val binding by lazy {
        ActBodyFatScaleDevicefDetailBinding.inflate(
            layoutInflater
        )
    }

    override fun liveObserver() {

    }

    override fun setLayout() = binding.root

    override fun initView() {
        super.initView()
        if (intent.hasExtra("deviceInfo")) {
            deviceInfo = intent.getParcelableExtra("deviceInfo")
        }
        // A missing extra makes getStringExtra return null, and null.toString() in Kotlin yields
        // the text "null", so userId is never Kotlin-null.
        userId = intent.getStringExtra("userId").toString()
        // The fragment is added only when a Device arrived in the intent; without one the
        // container stays empty.
        deviceInfo?.let {
            val fragment = InternetDeviceDetailFragment.newInstance(it,userId)
            val manager = supportFragmentManager
            val transaction = manager.beginTransaction()
            transaction.add(R.id.container, fragment, "my_fragment").commit()
        }


    }

    override fun initData() {
        super.initData()
        // The title view is handed to statusBar before its title and back click are set.
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "体脂秤"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
    }
}
