/*
 * Shows a movement trajectory by hosting PathOfParticleFrag for the intent's "id" extra in
 * "detail" mode, under a titled header whose back button closes the screen.
 */
package com.weltero.health.act.wearlocation

import android.os.Bundle
import android.widget.LinearLayout
import com.weltero.base.act.IBaseAct
import com.weltero.health.R
import com.weltero.health.databinding.ActTrajectoryDetailBinding
import com.weltero.health.fragment.PathOfParticleFrag
import com.weltero.network.utils.LogUtils

class TrajectoryDetailAct : IBaseAct() {
    val binding: ActTrajectoryDetailBinding by lazy {
        ActTrajectoryDetailBinding.inflate(
            layoutInflater
        )
    }

    override fun initData() {
        super.initData()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "运动轨迹"
        binding.title.mIvBack.setOnClickListener { finish() }
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getStringExtra("id")
        // Without an id extra no fragment is placed, so the container stays empty. Because this
        // runs on every onCreate, a recreated activity replaces any fragment the system restored
        // with a new one.
        if(id != null) {
            LogUtils.i(TAG, "id" + id)
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val fragment = PathOfParticleFrag.newInstance(id, "detail")
            fragmentTransaction.replace(R.id.fragment_container_view, fragment)
            fragmentTransaction.commit()
        }
    }
}
