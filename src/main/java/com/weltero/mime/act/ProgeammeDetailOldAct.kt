/*
 * Shows a programme's names taken from the Serializable "bean" intent extra: prName fills the
 * message view and name fills the title bar, while the back arrow closes the screen.
 */
package com.weltero.mime.act

import android.widget.LinearLayout
import com.weltero.base.act.IBaseAct
import com.weltero.mime.databinding.ActProgrammeBinding
import com.weltero.network.model.ProgrammeBean

class ProgeammeDetailOldAct: IBaseAct() {
    val binding by lazy { ActProgrammeBinding.inflate(layoutInflater) }
    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        // Runs only when the intent carries extras; otherwise both views keep their layout text.
        if (intent.extras != null) {
            val bean = intent.extras!!.getSerializable("bean") as ProgrammeBean
            binding.mMsg.text = bean.prName
            binding.title.mTvTitle.text = bean.name
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener{
            finish()
        }
    }
}
