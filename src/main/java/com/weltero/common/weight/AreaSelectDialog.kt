package com.weltero.common.weight

import android.content.Context
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * Province / city / district picker over three linked lists. The lists are read when the dialog
 * shows, so they may still be filled after it is built. The choice is handed on as "A,B,C".
 */
class AreaSelectDialog(
    val context: Context,
    val layoutId: Int,
    val title: String,
    val selected: IntArray,
    private val options1Items: List<String>,
    private val options2Items: List<List<String>>,
    private val options3Items: List<List<List<String>>>
) {
    private var listener: ((String) -> Unit)? = null

    private val pickerView: OptionsPickerView<String> by lazy {
        OptionsPickerBuilder(context) { o1, o2, o3, _ ->
            val names = listOfNotNull(
                options1Items.getOrNull(o1),
                options2Items.getOrNull(o1)?.getOrNull(o2),
                options3Items.getOrNull(o1)?.getOrNull(o2)?.getOrNull(o3)
            )
            listener?.invoke(names.joinToString(","))
        }.setTitleText(title).setSelectOptions(selected.firstOrNull() ?: 0).build()
    }

    fun setOnClickListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    fun show() {
        pickerView.setPicker(options1Items, options2Items, options3Items)
        pickerView.show()
    }

    fun dismiss() = pickerView.dismiss()
}
