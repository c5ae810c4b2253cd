/*
 * Binds each AiProgrammeBean to a health-plan list row, showing the programme name, the start of
 * the creation time, the creator, a tag-free description and an image resolved from a full or
 * relative URL.
 */
package com.weltero.mime.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.setImage
import com.weltero.mime.R
import com.weltero.network.model.AiProgrammeBean

class HealthAdapter : BaseAdapter<AiProgrammeBean>(R.layout.item_health_plane) {

    override fun convert(holder: BaseViewHolder, item: AiProgrammeBean) {
        // Only the first ten characters of createTime are shown, and a null createTime passes null
        // text.
        holder
            .setText(R.id.mName, item.programmeName)
            .setText(R.id.mTime, item.createTime?.substring(0, 10))
            .setText(R.id.appname, item.createUserName)

        // Tags are stripped first, so fromHtml only decodes entities: "<p>a&amp;b</p>" shows as
        // "a&b".
        val content = item.prName?.replace("<[^>]*>".toRegex(), "")

        // Null or empty content clears the field explicitly, so a reused row never shows an
        // earlier item's description.
        if (!TextUtils.isEmpty(content)) {
            holder.setText(R.id.mContent, Html.fromHtml(content))
        } else {
            holder.setText(R.id.mContent, "")
        }
        // A value containing "http" is loaded as is, any other non-null value is appended to the
        // fixed base address as a relative path, and null clears the image.
        if(item.imageUrl?.contains("http") == true){
            holder.getView<ImageView>(R.id.mImage).setImage(context,item.imageUrl)
        }else if (item.imageUrl != null){
            holder.getView<ImageView>(R.id.mImage).setImage(context,"https://app.example/api/mobile/${item.imageUrl}")
        }else{
            holder.getView<ImageView>(R.id.mImage).setImageDrawable(null)
        }
    }
}
