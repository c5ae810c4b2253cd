/*
 * A serializable list of drug health-care items plus a message, typed for a multi-item list
 * adapter.
 */
package com.weltero.network.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

data class DrugHealthCare(
    val items: List<ItemDrugHealthCare>,
    val message: String,
    var isLast: Boolean? = false
):Serializable,MultiItemEntity{
    /**
     * With no items, the type is 0 when isLast is true and 2 otherwise; with items, it is 1 when
     * the first desc is blank and 2 otherwise.
     */
    override val itemType: Int get() {
        return if (items.isEmpty()){
            if (isLast == true){
                0
            }else{
                2
            }
        } else {
            val desc = items[0].desc
            if (desc.isNullOrEmpty()) 1 else 2
        }
    }
}
