/*
 * Binds each KeeperBean into an item_keeper row with the avatar, name, position title, a sex icon
 * and a location line that joins organization and dictName. The avatar gets a gender-based marker,
 * and both the marker and the icon come from the same gender value.
 */
package com.weltero.health.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.getImageUrl
import com.weltero.common.setImageUser
import com.weltero.health.R
import com.weltero.network.model.KeeperBean

class KeeperAdapter() : BaseAdapter<KeeperBean>(R.layout.item_keeper) {

    // Sex icons indexed by gender value
    val sexIcon: Array<Int> by lazy {
        arrayOf(R.mipmap.icon_man, R.mipmap.icon_woman)
    }

    override fun convert(holder: BaseViewHolder, item: KeeperBean) {
        // The avatar helper receives the gender value plus one as text, so 0 becomes "1" and 1
        // becomes "2".
        holder.getView<ImageView>(R.id.mPhoto).setImageUser(context,
            getImageUrl(item.avatar),
            (item.getGenderValue() + 1).toString()
        )
        // sexIcon is indexed directly by getGenderValue(), so only 0 and 1 are in range; a null or
        // empty organization or dictName is shown as 无.
        holder.setText(R.id.mDocName, item.realname)
            .setImageResource(R.id.mImageSex, sexIcon[item.getGenderValue()])
            .setText(R.id.mPosition, item.positionName)
            .setText(
                R.id.mTvLoc,
                "${if (item.organization.isNullOrEmpty()) "无" else item.organization}  ${if (item.dictName.isNullOrEmpty()) "无" else item.dictName}"
            )
    }
}
