/*
 * Takes eight strings, stores the height on the owning fragment, then passes the values to that
 * fragment's view model as an edit or an addition.
 */
package com.weltero.health.fragment.data_management

import com.weltero.health.vm.DataManageVm

class TipDialogCallback(private val frag: DataManageTendencyFrag) :
    (String, String, String, String, String, String, String, String) -> Unit {

    override fun invoke(
        id: String, date: String, dataVlue: String,
        tcStr: String, tgStr: String, hdlStr: String,
        ldlStr: String, height: String
    ) {
        // Stored before either view-model call, so the fragment keeps the latest height whichever
        // branch runs.
        frag.heightStr = height
        // A non-empty id edits an existing record; otherwise a new one is added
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
            // Additions pass the fragment's id_2 instead of a record id, with the other values in
            // the same order as editing.
            frag.mViewModel.addData(
                frag.id_2,
                frag.pageType,
                date,
                dataVlue,
                tcStr,
                tgStr,
                hdlStr,
                ldlStr,
                height
            )
        }
    }
}
