/*
 * Loads each expert's profile photo with Glide into a center-cropped image view with rounded
 * corners, resolving the stored path through getImageUrl first.
 */
package com.weltero.healthuser.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.getImageUrl
import com.weltero.common.SizeUtil
import com.weltero.healthuser.R
import com.weltero.network.model.ExpertBean

class ProAdapter : BaseAdapter<ExpertBean>(R.layout.item_pro) {
    override fun convert(holder: BaseViewHolder, item: ExpertBean) {
        val imageView = holder.getView<ImageView>(R.id.mImage)

        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // bitmap. The radius is 8dp converted to pixels, for example 16px at density 2.
        val options: RequestOptions = RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(SizeUtil.dp2px(imageView.context, 8f))
            )
            .placeholder(R.mipmap.iv_default_load)

        // The same default image is the placeholder while loading and the error image on failure,
        // so a recycled cell shows it rather than the previous row's photo.
        Glide.with(imageView.context)
            .load(item.profilePhotoUrl.getImageUrl())
            .placeholder(
                ContextCompat.getDrawable(
                    imageView.context,
                    R.mipmap.iv_default_load
                )
            )
            .error(R.mipmap.iv_default_load)
            .apply(options)
            .into(imageView)
    }
}
