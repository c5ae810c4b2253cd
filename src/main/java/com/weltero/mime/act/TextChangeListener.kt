package com.weltero.mime.act

import android.text.Editable
import android.text.TextWatcher
import com.weltero.common.util.CommonToastUtils
import com.weltero.mime.R
import java.util.regex.Pattern

/**
 * 姓名不能以数字开头：去掉开头的数字并提示
 */
internal class TextChangeListener(private val act: BaseInfoChangeAct) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        act.binding.mName.removeTextChangedListener(this)
        val str = s.toString().trim()
        if (str.isNotEmpty() && Pattern.matches("[0-9]", str.substring(0, 1))) {
            act.binding.mName.setText(if (str.length > 1) str.substring(1) else "")
            CommonToastUtils.showToast(R.string.name_first_num)
        }
        act.binding.mName.addTextChangedListener(this)
    }
}
