/*
 * Receives eight strings from a dialog and stores the height on the fragment. It then forwards all
 * the values, together with the fragment's page type, to the view model. A new record uses id_2 in
 * place of the empty id.
 */
package com.weltero.health.fragment.data_management

internal class TZhongTipDialogCallback(private val frag: TZhongDataManageFrag) : (String, String, String, String, String, String, String, String) -> Unit {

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
        frag.heightStr = height
        // an existing record id means edit, otherwise a new record is added
        if (id.isNotEmpty()) {
            frag.mViewModel.editData(id, frag.pageType, date, dataVlue, tcStr, tgStr, hdlStr, ldlStr, height)
        } else {
            frag.mViewModel.addData(frag.id_2, frag.pageType, date, dataVlue, tcStr, tgStr, hdlStr, ldlStr, height)
        }
    }
}
