/*
 * Forwards a dialog's eight string values to the fragment's view model, which then either edits an
 * existing record or adds a new one.
 */
package com.weltero.health.fragment.data_management

import com.weltero.health.vm.DataManageVm

class TipDialogSaveAction(private val frag: XZhiDataManageFrag)
    : (String, String, String, String, String, String, String, String) -> Unit {
    override fun invoke(
        id: String,
        date: String,
        dataVlue: String,
        tcStr: String,
        tgStr: String,
        hdlStr: String,
        ldlStr: String,
        height: String
    ) {
        // A non-empty id selects editing that record, while an empty id selects adding a new
        // record.
        if (id.isNotEmpty()) {
            frag.mViewModel.editData(
                id,
                frag.pageType,
                date,
                dataVlue,
                tcStr,
                tgStr,
                hdlStr,
                ldlStr,
                height
            )
        } else {
            // Passes frag.id_2 in the slot where editing passes id; the other values go through
            // unchanged.
            frag.mViewModel.addData(
                frag.id_2, frag.pageType, date, dataVlue, tcStr, tgStr, hdlStr, ldlStr, height
            )
        }
    }
}
