/*
 * Rejects an edit when the text it would produce is non-empty and does not fully match the
 * pattern.
 */
package com.weltero.common.util

import android.text.InputFilter
import android.text.Spanned

class RegexInputFilter(private val regex: String) : InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        // Rebuilds the post-edit text from dest before dstart, the inserted source range and dest
        // after dend. Returning "" drops the input; null keeps it.
        val stringBuilder = StringBuilder()
        stringBuilder.append(dest?.subSequence(0, dstart)?.toString())
        stringBuilder.append(source?.subSequence(start, end))
        stringBuilder.append(dest?.subSequence(dend, dest.length).toString())
        val newVal = stringBuilder.toString()
        //检索是否符合我们定义的正则表达式规则，符合要求返回true
        if (!Regex(regex).matches(newVal) && newVal.isNotEmpty()) {
            return ""
        }
        //没有任何修改时返回null
        return null
    }
}
