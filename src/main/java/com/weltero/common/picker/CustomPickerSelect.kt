/*
 * Wraps an Android-PickerView options picker that shows up to three linked wheels, where each
 * deeper level is indexed by the choices above it. A show call records the target view, keeps any
 * non-null lists it is given, loads all three lists into the picker and opens it. On confirm, the
 * listener joins the chosen names with no separator into the target TextView's text, puts the
 * comma-joined indices in its tag, and then calls select.
 */
package com.weltero.common.picker

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.contrarywind.interfaces.IPickerViewData
import com.weltero.common.R

class CustomPickerSelect(var context: Context, var select: () -> Unit) {
    private val pickerView: OptionsPickerView<PickerViewData>
    /**
     * The lists stay in these fields across show calls, so the listener reads whatever was loaded
     * most recently.
     */
    private var list1: List<PickerViewData>? = null
    private var list2: List<List<PickerViewData>>? = null
    private var list3: List<List<List<PickerViewData>>>? = null
    private var mView: View? = null
    private var index = 0

    init {
        // As an example, picks 2, 0 and 1 on three filled levels give the tag "2,0,1" and a text
        // made of the three names run together.
        val clickListener = OnOptionsSelectListener { options1, option2, options3, _ ->
            val names = StringBuilder()
            val indices = StringBuilder()
            if (!list1.isNullOrEmpty()) {
                names.append(list1!![options1].name)
                indices.append(options1)
            }
            if (!list2.isNullOrEmpty()) {
                names.append(list2!![options1][option2].name)
                indices.append("," + option2)
            }
            if (!list3.isNullOrEmpty()) {
                names.append(list3!![options1][option2][options3].name)
                indices.append("," + options3)
            }
            // Copying the property into a local lets the is-check smart-cast it, which Kotlin does
            // not allow on a mutable var.
            val tv = mView
            if (tv is TextView) {
                tv.text = names.toString()
                tv.tag = indices.toString()
            }
            select()
        }

        pickerView = OptionsPickerBuilder(context, clickListener)
            .setCancelText(context.getString(R.string.cancel))
            .setSubmitText(context.getString(R.string.confirm))
            .setTitleSize(18)
            .setContentTextSize(15)
            .setTitleText("")
            .setOutSideCancelable(true)
            .setTitleColor(ContextCompat.getColor(context, R.color.col_455))
            .setSubmitColor(ContextCompat.getColor(context, R.color.start_col))
            .setCancelColor(ContextCompat.getColor(context, R.color.col_c64))
            .setTitleBgColor(Color.WHITE)
            .setBgColor(Color.WHITE)
            .isCenterLabel(false)
            .isDialog(false)
            .setSelectOptions(0)
            .build()
    }

    fun showView(
        view: View?, list1: List<PickerViewData>? = null
    ) {
        // This shortcut loads only one level and always passes index 0.
        show(0, view, list1)
    }

    fun show(
        index: Int,
        list1: List<PickerViewData>? = null,
        list2: List<List<PickerViewData>>? = null,
        list3: List<List<List<PickerViewData>>>? = null
    ) {
        show(index, null, list1, list2, list3)
    }

    fun show(
        index: Int,
        view: View?,
        list1: List<PickerViewData>? = null,
        list2: List<List<PickerViewData>>? = null,
        list3: List<List<List<PickerViewData>>>? = null
    ) {
        mView = view
        this.index = index
        // A null argument keeps the earlier list instead of clearing it, so passing null cannot
        // remove a level that was shown before.
        if (list1 != null) this.list1 = list1
        if (list2 != null) this.list2 = list2
        if (list3 != null) this.list3 = list3
        pickerView.setPicker(this.list1, this.list2, this.list3)
        pickerView.show()
    }

    /**
     * The name is both the text shown on the wheel and the value copied into the TextView.
     */
    data class PickerViewData(val name: String) : IPickerViewData {
        override fun getPickerViewText(): String = name
    }
}
