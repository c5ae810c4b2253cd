/*
 * Shows a signed agreement screen. initData reads a signing time and a picture from the launching
 * intent. initView sets up the title bar and requests content from the view model. When prevLive
 * emits, liveObserver renders the returned HTML, the picture and the time.
 */
package com.weltero.mime.act

import android.text.Html
import android.widget.LinearLayout
import com.weltero.base.act.BaseVmAct
import com.weltero.common.setImage
import com.weltero.mime.R
import com.weltero.mime.databinding.ActElectronBinding
import com.weltero.mime.vm.ElectronicVm
import com.weltero.network.model.PrevBean

class ElectronicAct : BaseVmAct<ElectronicVm>() {

    val binding by lazy { ActElectronBinding.inflate(layoutInflater) }

    var time = ""
    var picture = ""
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        // Both extras are read through extras!!, which throws if the intent carries no bundle.
        time = intent.extras!!.getString("time").toString()
        picture = intent.extras!!.getString("picture").toString()
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = getString(R.string.elec_protocol)
        mViewModel.getPrev(6)
    }

    override fun liveObserver() {
        mViewModel.prevLive.observe(this) {
            binding.mRich.text =
                Html.fromHtml((it.data as PrevBean).content)
            binding.mImage.setImage(this@ElectronicAct, picture)
            binding.mTvTime.text = "签约时间：$time"
        }
    }
}
