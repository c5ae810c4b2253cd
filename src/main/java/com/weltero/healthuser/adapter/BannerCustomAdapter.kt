/*
 * Displays a mixed banner carousel in which each BannerBean's bannerType serves directly as the
 * RecyclerView view type. onCreateHolder inflates an image, video or title layout for that type.
 * onBindView fills the holder and records it in mVHMap under its carousel position, so other code
 * can reach bound holders (such as the video player) through getVHMap. For video items, a cropped
 * thumbnail image is loaded into a new ImageView and handed to the player.
 */
package com.weltero.healthuser.adapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.weltero.common.setLongImage
import com.weltero.healthuser.R
import com.weltero.healthuser.adapter.holder.ImageHolder
import com.weltero.healthuser.adapter.holder.TitleHolder
import com.weltero.healthuser.adapter.holder.VideoHolder
import com.weltero.network.model.BannerBean
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class BannerCustomAdapter(var context: Context) :
    BannerAdapter<BannerBean, RecyclerView.ViewHolder>(null) {

    /**
     * Holders keyed by carousel position; SparseArray.append replaces an existing key, so each
     * position keeps only the most recently bound holder.
     */
    private val mVHMap = SparseArray<RecyclerView.ViewHolder>()

    /**
     * Returns the live map rather than a copy, so callers see later binds.
     */
    fun getVHMap(): SparseArray<RecyclerView.ViewHolder> {
        return mVHMap
    }

    /**
     * Only types 1, 2 (shared with 15) and 3 have their own layout; any other type falls back to the image layout.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            1->{
                ImageHolder(BannerUtils.getView(parent, R.layout.banner_image))
            }
            2, 15->{
                VideoHolder(BannerUtils.getView(parent, R.layout.banner_video))
            }
            3->{
                TitleHolder(BannerUtils.getView(parent, R.layout.banner_title))
            }
            else->{
                ImageHolder(BannerUtils.getView(parent, R.layout.banner_image))
            }
        }
    }

    /**
     * The item's bannerType becomes the view type, so a type of 20 reaches onCreateHolder's
     * fallback branch and gets an ImageHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getRealData(position).bannerType
    }

    override fun onBindView(
        holder: RecyclerView.ViewHolder?,
        data: BannerBean?,
        position: Int,
        size: Int
    ) {
        // Types 1, 20, 30, 7, 10 and 5 all get ImageHolders, so the casts hold; types such as 4
        // also get an ImageHolder, but no branch here fills or records it.
        when(holder?.itemViewType) {
            1, 20, 30, 7->{
                val imgHolder = holder as ImageHolder
                mVHMap.append(position, imgHolder)
                context?.let {
                    imgHolder.imageView.setLongImage(it, data?.imgUrl)
                }
            }
            10->{
                val imgHolder = holder as ImageHolder
                mVHMap.append(position, imgHolder)
                context?.let {
                    imgHolder.imageView.setLongImage(it, data?.imgUrl)
                }
            }
            5->{
                val imgHolder = holder as ImageHolder
                mVHMap.append(position, imgHolder)
                context?.let {
                    imgHolder.imageView.setLongImage(it, data?.imgUrl)
                }
            }
            // Matches the shared video layout for types 2 and 15.
            2, 15->{
                val videoHolder = holder as VideoHolder
                mVHMap.append(position, videoHolder)
                videoHolder.player.setUp(data?.linkAddress, true, null)
                videoHolder.player.backButton.visibility = View.GONE
                videoHolder.player.fullscreenButton.visibility = View.GONE
                // 展示缩略图
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                context?.let {
                    imageView.setLongImage(it, data?.imgUrl)
                }
                videoHolder.player.thumbImageView = imageView
            }
            // Only the title text is bound; the image URL is not used for this type.
            3->{
                val titleHolder = holder as TitleHolder
                mVHMap.append(position, titleHolder)
                titleHolder.title.text = data?.title
            }
        }
    }
}
