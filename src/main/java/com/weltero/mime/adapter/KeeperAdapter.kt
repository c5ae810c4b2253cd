/*
 * Binds each KeeperBean to one row: avatar from the image URL, real name, gender icon, position
 * and a line with organization and dict name. The gender icon comes from sexIcon, indexed by the
 * bean's gender value.
 */
package com.weltero.mime.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.getImageUrl
import com.weltero.common.setImageUser
import com.weltero.mime.R
import com.weltero.network.model.KeeperBean

class KeeperAdapter : BaseAdapter<KeeperBean>(R.layout.item_keepr_mine) {
    override fun convert(holder: BaseViewHolder, item: KeeperBean) {
        val mPhoto = holder.getView<ImageView>(R.id.mPhoto)
        mPhoto.setImageUser(context, getImageUrl(item.avatar))
        // If organization or dictName is null or empty, 无 is shown in its place, and the two parts
        // are joined by two spaces. getGenderValue indexes sexIcon directly, so any value other
        // than 0 or 1 throws ArrayIndexOutOfBoundsException.
        holder.setText(R.id.mDocName, item.realname)
            .setImageResource(R.id.mImageSex, sexIcon[item.getGenderValue()])
            .setText(R.id.mPosition, item.positionName)
            .setText(R.id.mTvLoc, "${if (item.organization.isNullOrEmpty()) "无" else item.organization}  ${if (item.dictName.isNullOrEmpty()) "无" else item.dictName}")
    }

    /**
     * Index 0 is the male icon and index 1 the female icon. The array is built on first use and
     * kept for the adapter's lifetime.
     */
    val sexIcon by lazy {
        arrayOf(
            R.mipmap.ic_male,
            R.mipmap.ic_female
        )
    }
}
