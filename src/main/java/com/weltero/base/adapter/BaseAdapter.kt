/*
 * Gives list adapters a single-layout quick-adapter base that uses the library's stock view
 * holder.
 */
package com.weltero.base.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseAdapter<T>(layout: Int) : BaseQuickAdapter<T, BaseViewHolder>(layout) {
}
