package com.weltero.common.weight

import android.content.Context
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.weltero.network.model.AddressListBean

/**
 * Area picker over the backend's area tree: the choice is handed on as names "A,B,C" and codes
 * "a,b,c". The lists are read when the dialog shows.
 */
class MyAreaSelectDialog(
    val context: Context,
    val layoutId: Int,
    val title: String,
    val selected: IntArray,
    private val options1Items: List<AddressListBean>,
    private val options2Items: List<List<AddressListBean.Area>>,
    private val options3Items: List<List<List<AddressListBean.Dist>>>
) {
    private var listener: ((String, String) -> Unit)? = null

    private val pickerView: OptionsPickerView<String> by lazy {
        OptionsPickerBuilder(context) { o1, o2, o3, _ ->
            val province = options1Items.getOrNull(o1)
            val area = options2Items.getOrNull(o1)?.getOrNull(o2)
            val dist = options3Items.getOrNull(o1)?.getOrNull(o2)?.getOrNull(o3)
            listener?.invoke(
                listOfNotNull(province?.name, area?.name, dist?.name).joinToString(","),
                listOfNotNull(province?.code, area?.code, dist?.code).joinToString(",")
            )
        }.setTitleText(title).setSelectOptions(selected.firstOrNull() ?: 0).build()
    }

    fun setOnClickListener(listener: (String, String) -> Unit) {
        this.listener = listener
    }

    fun show() {
        pickerView.setPicker(
            options1Items.map { it.name },
            options2Items.map { areas -> areas.map { it.name } },
            options3Items.map { areas -> areas.map { dists -> dists.map { it.name } } }
        )
        pickerView.show()
    }
}
