/*
 * Binds blood-pressure calibration rows, each with a title from a string array and two EditTexts
 * whose text is written back into the row's hsbp or hdbp. convert captures the row position and
 * calls setTextChange once per field, which swaps out the previous watcher stored in the view's
 * tag.
 */
package com.weltero.health.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.health.R
import com.weltero.health.model.BloodBean

class BloodCalibrationAdapter : BaseAdapter<BloodBean>(R.layout.item_blood_calib) {

    /**
     * Indexed by layout position, so it needs an entry for every row.
     */
    val titleArray by lazy { context.resources.getStringArray(R.array.blood_array) }

    override fun convert(holder: BaseViewHolder, item: BloodBean) {
        val pos = holder.layoutPosition
        holder.setText(R.id.mTitle, titleArray[holder.layoutPosition])
        val mEditGdBp = holder.getView<EditText>(R.id.mEditGdbp)
        val mEditDdBp = holder.getView<EditText>(R.id.mEditDdbp)
        setTextChange(mEditGdBp, pos, true)
        setTextChange(mEditDdBp, pos, false)
    }

    /**
     * Removing the tagged watcher first stops a recycled EditText from still writing into the row
     * it showed before.
     */
    private fun setTextChange(v: EditText, position: Int, isGDbg: Boolean) {
        (v.getTag(v.id) as? TextWatcher)?.let { v.removeTextChangedListener(it) }
        v.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val trim = s.toString().trim()
                if (isGDbg) {
                    data[position].hsbp = trim
                } else {
                    data[position].hdbp = trim
                }
            }

        }.also { v.setTag(v.id, it) })
    }
}
