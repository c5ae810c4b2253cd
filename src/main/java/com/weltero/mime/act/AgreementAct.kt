/*
 * Shows three document entries. Each click listener clears the activity's shared bundle, fills in
 * a title and either a type code or a page address, and then opens a viewer activity through
 * RouteManager by its route path.
 */
package com.weltero.mime.act

import android.widget.LinearLayout
import com.weltero.base.act.IBaseAct
import com.weltero.common.arouter.RouteManager
import com.weltero.mime.R
import com.weltero.mime.databinding.ActAgreementBinding

class AgreementAct : IBaseAct() {
    val binding by lazy { ActAgreementBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout = binding.root
    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = getString(R.string.see_prev)
        binding.mTvAgree1.setOnClickListener {
            // The bundle is shared by all three listeners, so it is cleared first; otherwise a
            // "url" or "type" key from an earlier tap would be carried into the next screen.
            bundle.clear()
            bundle.putString("title","用户协议")
            bundle.putInt("type",14)
            bundle.putBoolean("isAgree",false)
            RouteManager.goAct("/base/com/weltero/base/act/RichTextAct",bundle)
        }
        binding.mTvAgree2.setOnClickListener {
            bundle.clear()
            bundle.putString("title","隐私政策")
            bundle.putBoolean("isAgree",false)
            bundle.putString("url","https://service.example/api/static/app/privacyNew.html")
            RouteManager.goAct("/base/com/weltero/base/act/AgreementReadWebAct",bundle)
        }
        binding.mTvAgree3.setOnClickListener {
            bundle.clear()
            bundle.putString("title","个人信息清单")
            bundle.putString("url","https://service.example/api/static/app/assistantList.html")
            // Unlike the other two entries, no "isAgree" flag is put here, so the opened screen
            // receives only a title and a url.
            RouteManager.goAct("/base/com/weltero/base/act/WebAct",bundle)
        }
    }
}
