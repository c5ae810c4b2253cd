/*
 * Binds each ProgrammeBean into an item_programme row: name, creation time and organisation name
 * go in as plain text, and prName is rendered from HTML.
 */
package com.weltero.health.adapter

import android.text.Html
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setImage
import com.weltero.health.R
import com.weltero.network.model.ProgrammeBean

class ProgrammeAdapter : BaseAdapter<ProgrammeBean>(R.layout.item_programme) {
    override fun convert(holder: BaseViewHolder, item: ProgrammeBean) {
        with(holder) {
            setText(R.id.programeName, item.name)
                .setText(R.id.mTime, item.createTime)
                .setText(R.id.agencyName, item.orgName)
                .setText(R.id.content, Html.fromHtml(item.prName))
            // imageUrl is joined to a fixed server path as a relative path before the logo is
            // loaded.
            getView<ImageView>(R.id.logo).setImage(context, "https://health.example/api/mobile/" + item.imageUrl)
        }
    }
}
