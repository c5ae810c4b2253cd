/*
 * Binds a list of keepers in one of two layouts. When headUrl is non-empty, only a rounded image
 * of it is shown. Otherwise, a card with a gender icon, name, position and circular avatar is
 * shown. Gender drives both the icon lookup and the avatar loader's argument.
 */
package com.weltero.healthuser.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.common.getImageUrl
import com.weltero.common.setImageUser
import com.weltero.healthuser.R
import com.weltero.network.model.KeeperBean
import de.hdodenhof.circleimageview.CircleImageView

/**
 * 管家列表
 */
class GjAdapter : BaseAdapter<KeeperBean>(R.layout.item_gj) {

    /**
     * Index 0 is the male icon and index 1 the female icon, so getGenderValue must return 0 or 1
     * or the lookup throws.
     */
    val sexIcon: Array<Int> by lazy {
        arrayOf(R.mipmap.iv_man, R.mipmap.iv_woman)
    }

    override fun convert(holder: BaseViewHolder, item: KeeperBean) {
        // In this branch, mImage is shown and card1 is removed from layout.
        if (item.headUrl != null && !TextUtils.isEmpty(item.headUrl)) {
            holder.setGone(R.id.mImage, false)
            holder.setGone(R.id.card1, true)

            val imageView = holder.getView<ImageView>(R.id.mImage)
            // The 8dp corner radius is converted to pixels for the current screen density before
            // Glide rounds the image.
            val requestOptions = RequestOptions()
                .transform(RoundedCorners(SizeUtil.dp2px(imageView.context, 8f)))
                .placeholder(R.mipmap.iv_default_load)

            Glide.with(imageView.context).load(item.headUrl.getImageUrl())
                .placeholder(ContextCompat.getDrawable(imageView.context, R.mipmap.iv_default_load))
                .error(R.mipmap.iv_default_load)
                .apply(requestOptions)
                .into(imageView)
        } else {
            // In this branch, setVisible(false) hides mImage while keeping its layout space, and
            // card1 is shown.
            holder.setVisible(R.id.mImage, false)
            holder.setVisible(R.id.card1, true)

            holder.setImageResource(R.id.mImageSex1, sexIcon[item.getGenderValue()])
            holder.setText(R.id.mDocName, item.realname)
                .setText(R.id.mDesc, item.positionName)

            val imageView = holder.getView<CircleImageView>(R.id.mUserImage)
            // Gender is shifted by one before it is passed as text, so a value of 0 becomes "1"
            // and 1 becomes "2".
            imageView.setImageUser(imageView.context, item.avatar.getImageUrl(), (item.getGenderValue() + 1).toString())
        }
    }
}
