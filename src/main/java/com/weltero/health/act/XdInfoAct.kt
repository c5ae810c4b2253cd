/*
 * Shows one XdBean, which must arrive as a serializable "bean" extra. Its name becomes the title,
 * and its HTML content is rendered into a text view by Html.fromHtml, using a custom image getter
 * and tag handler tied to that view.
 */
package com.weltero.health.act

import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.LinearLayout
import com.weltero.base.act.IBaseAct
import com.weltero.common.MyImageGetter
import com.weltero.common.MyTagHandler
import com.weltero.health.databinding.ActXdInfoDescBinding
import com.weltero.network.model.XdBean

class XdInfoAct : IBaseAct() {

    val binding by lazy {
        ActXdInfoDescBinding.inflate(layoutInflater)
    }


    override fun setLayout(): LinearLayout {
        return binding.root
    }


    override fun initData() {
        super.initData()
        isDarkBar = true
        // Opening this screen without extras throws here, so callers must always supply the "bean"
        // extra.
        val bundle = intent.extras!!
        val bean = bundle.getSerializable("bean") as XdBean
        // Without LinkMovementMethod, the link spans produced from HTML anchors would show as text
        // but would not respond to taps.
        binding.mMsg.movementMethod = LinkMovementMethod.getInstance()
        val context = this
        val imageGetter = MyImageGetter(context, binding.mMsg)
        val tagHandler = MyTagHandler(context)
        binding.mMsg.text = Html.fromHtml(bean.content, imageGetter, tagHandler)
        binding.title.mTvTitle.text = bean.name
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
    }
}
