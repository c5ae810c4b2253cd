package com.weltero.common.weight

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * 数字输入限制：整数部分最多 integerDigits 位，小数部分最多 decimalDigits 位
 */
class DecimalInputTextWatcher(
    private val editText: EditText,
    private val integerDigits: Int,
    private val decimalDigits: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        val point = text.indexOf('.')
        val integer = if (point >= 0) text.substring(0, point) else text
        val decimal = if (point >= 0) text.substring(point + 1) else ""
        var fixed = integer.take(integerDigits)
        if (point >= 0) fixed += "." + decimal.take(decimalDigits)
        if (fixed.startsWith(".")) fixed = "0$fixed"
        if (fixed != text) {
            editText.removeTextChangedListener(this)
            s.replace(0, s.length, fixed)
            editText.addTextChangedListener(this)
        }
    }
}
