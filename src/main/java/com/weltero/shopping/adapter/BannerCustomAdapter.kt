/*
 * Provides banner pages that each inflate one image layout and load their String item as a square
 * image. Each bound holder is also stored by page position in a SparseArray, and getVHMap exposes
 * it so callers can reach page views after binding.
 */
package com.weltero.shopping.adapter

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.weltero.common.setSquareImage
import com.weltero.network.utils.LogUtils
import com.weltero.shopping.R
import com.weltero.shopping.adapter.holder.ImageHolder
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class BannerCustomAdapter(var context: Context) :
    BannerAdapter<String, RecyclerView.ViewHolder>(null) {

    // 保存holder
    private val mVHMap: SparseArray<RecyclerView.ViewHolder>

    init {
        mVHMap = SparseArray()
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        LogUtils.i("kestrel", "viewType：$viewType")
        return ImageHolder(BannerUtils.getView(parent, R.layout.banner_image))
    }

    override fun onBindView(holder: RecyclerView.ViewHolder?, data: String?, position: Int, size: Int) {
        holder?.itemViewType
        val imageHolder = holder as ImageHolder
        // SparseArray.append acts like put when the key is not above every existing key, so
        // rebinding a position replaces its holder instead of adding a second one.
        mVHMap.append(position, imageHolder)
        val context = this.context
        if (context != null) {
            val imageView = imageHolder.imageView
            imageView.setSquareImage(context, data)
        }
    }

    fun getVHMap(): SparseArray<RecyclerView.ViewHolder> {
        return mVHMap
    }
}
