/*
 * Shows the About screen: a title bar, the app's installed version, the company website, phone and
 * email, and a QR code image. initView sets up the title and requests the data from AboutVm.
 * liveObserver fills the views when prevLive delivers a response. Tapping the version label enough
 * times stores an openLog flag in MMKV.
 */
package com.weltero.mime.act

import android.text.Html
import android.widget.LinearLayout

import com.weltero.base.act.BaseVmAct
import com.weltero.common.MMkvHelper
import com.weltero.common.util.CommonToastUtils
import com.weltero.common.getImageUrl
import com.weltero.common.setImage
import com.weltero.mime.R
import com.weltero.mime.databinding.ActAboutBinding
import com.weltero.mime.vm.AboutVm
import com.weltero.network.model.AboutBean

class AboutAct : BaseVmAct<AboutVm>() {

    private val binding by lazy { ActAboutBinding.inflate(layoutInflater) }

    /**
     * Counts version taps for this activity instance only; it starts at zero each time the screen
     * opens.
     */
    private var openLogFlag = 0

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
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = getString(R.string.about)
        // The result arrives asynchronously through mViewModel.prevLive, which liveObserver
        // renders.
        mViewModel.getAbout()

        // Tapping the version more than 10 times turns on debug logging
        binding.mVersion.setOnClickListener {
            // The toast and the write fire on the 11th tap and again on every tap after it, since
            // the counter is never reset.
            openLogFlag++
            if (openLogFlag > 10) {
                CommonToastUtils.showToast("调试日志开启....")
                MMkvHelper.put("openLog", true)
            }
        }
    }

    override fun liveObserver() {
        mViewModel.prevLive.observe(this@AboutAct) { body ->
            val bean = (body.data as List<*>)[0] as AboutBean
            binding.mVersion.text =
                "版本号:  V${packageManager.getPackageInfo(packageName, 0).versionName}"
            // Each line fills the about_info string resource's two format arguments with a label
            // and a value, then renders the result as HTML.
            binding.mWebSite.text = Html.fromHtml(
                String.format(
                    getString(R.string.about_info), "公司网址：", bean.website
                )
            )
            binding.mPhone.text =
                Html.fromHtml(String.format(getString(R.string.about_info), "联系电话：", bean.phone))
            binding.mEmail.text =
                Html.fromHtml(String.format(getString(R.string.about_info), "邮箱地址：", bean.email))
            binding.mCode.apply {
                // The server's qrCode value goes through getImageUrl before it is loaded into the
                // image view.
                setImage(context, getImageUrl(bean.qrCode))
            }
        }
    }

}
