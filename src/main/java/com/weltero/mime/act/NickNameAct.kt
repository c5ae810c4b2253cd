/*
 * Nickname edit screen. As the user types, the text watcher updates a "length/15" counter. Tapping
 * complete trims the input and shows a toast if it is empty; otherwise it publishes the text
 * through MyInfoAct.nameLive and closes. Back closes without publishing.
 */
package com.weltero.mime.act

import android.text.Editable
import android.text.TextWatcher
import com.weltero.base.act.IBaseAct
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.databinding.ActNickNameBinding

class NickNameAct : IBaseAct() {

    val binding by lazy {
        ActNickNameBinding.inflate(layoutInflater)
    }

    override fun setLayout() = binding.root

    override fun initData() {
        super.initData()
        isDarkBar = true
    }

    override fun initView() {
        super.initView()
        statusBar(binding.mView)
        binding.mIvBack.setOnClickListener {
            finish()
        }
        binding.mTvComplete.setOnClickListener {
            // Trimming first means input made only of spaces counts as empty and is rejected.
            val edText = binding.mEdit.text.toString().trim()
            if (edText.isEmpty()) {
                CommonToastUtils.showToast("昵称不能为空")
                return@setOnClickListener
            }
            MyInfoAct.nameLive.value = edText
            finish()
        }
        binding.mEdit.addTextChangedListener(textWatch)
    }


    val textWatch: TextWatcher by lazy {
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                binding.mEdit.removeTextChangedListener(this)
                // Counts the untrimmed text, so "ab " shows 3/15 while only "ab" would be saved.
                val length = s.toString().length
                binding.mSize.text = "$length/15"
                binding.mEdit.addTextChangedListener(this)
            }
        }
    }
}
