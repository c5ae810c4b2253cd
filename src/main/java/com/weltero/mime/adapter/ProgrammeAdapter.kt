/*
 * Fills a programme card with its name, creation time, organisation and a tag-stripped HTML
 * summary, then loads the logo as a rounded image.
 */
package com.weltero.mime.adapter

import android.text.Html
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setRoundImage
import com.weltero.mime.R
import com.weltero.network.model.ProgrammeBean

class ProgrammeAdapter : BaseAdapter<ProgrammeBean>(R.layout.item_programme) {

    override fun convert(holder: BaseViewHolder, item: ProgrammeBean) {

        // prName has its tags stripped before fromHtml, so only entities are decoded:
        // "<p>a&amp;b</p>" shows "a&b".
        holder.setText(R.id.programeName, item.name)
            .setText(R.id.mTime, item.createTime)
            .setText(R.id.agencyName, item.orgName)
            .setText(
                R.id.content, Html.fromHtml(item.prName?.replace("<[^>]*>".toRegex(), ""))
            )

        // A null imageUrl skips loading and leaves the logo view as it was; a value containing
        // "http" is used as a full address, and anything else is treated as a path and appended to
        // a fixed API base.
        item.imageUrl?.let {
            if (it.contains("http")){
                holder.getView<ImageView>(R.id.logo).setRoundImage(context,item.imageUrl)
            }else{
                holder.getView<ImageView>(R.id.logo).setRoundImage(context,"https://api.example/api/mobile/${item.imageUrl}")
            }
        }

    }
}
