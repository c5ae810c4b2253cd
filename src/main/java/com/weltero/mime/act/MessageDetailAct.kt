/*
 * Shows the text of one message, taken from the launching intent's extras, under a fixed title,
 * and logs the view as an analytics event.
 */
package com.weltero.mime.act

import android.widget.LinearLayout
import com.weltero.base.act.IBaseAct
import com.weltero.common.UmengEventId
import com.weltero.common.onEventObject
import com.weltero.mime.databinding.ActMessageDetailBinding
import com.weltero.network.model.MessageBean

class MessageDetailAct : IBaseAct() {
    val binding: ActMessageDetailBinding by lazy {
        ActMessageDetailBinding.inflate(layoutInflater)
    }

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        val data = intent.extras
        var content = ""
        data?.let {
            // A serialized SysMsg under "bean" takes priority over a plain "content" string. With
            // neither key, or with no extras at all, the text stays empty.
            when{
                it.containsKey("bean")->{
                    content = (it.getSerializable("bean") as MessageBean.SysMsg).notifyContent
                }
                it.containsKey("content")->{
                    content = it.getString("content","")
                }
            }
        }
        binding.mMsg.text = content
        // The event label has the full message content appended to it.
        onEventObject(baseContext,UmengEventId.WarningMsg,"查看预警消息详情$content")
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mTvTitle.text = "消息详情"
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
    }
}
