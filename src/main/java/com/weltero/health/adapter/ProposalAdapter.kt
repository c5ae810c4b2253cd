/*
 * Renders one guidance section per row: each row's data is a list of ProposalBean, and the
 * constructor's list gives, per position, both the guid_array title index and the row kind.
 * Proposals are joined into one HTML string with inline images, and the final row is stretched to
 * fill the RecyclerView. The kind-4 row also hosts a nested music list backed by one shared
 * MusicAdapter. Its play clicks start a service found through RouteManager and are gated by the
 * global Const.musicLoading flag.
 */
package com.weltero.health.adapter

import android.app.Service
import android.content.Context
import android.content.Intent
import android.text.Html
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.Const
import com.weltero.common.URLImageParser
import com.weltero.common.arouter.RouteManager
import com.weltero.common.util.CommonToastUtils
import com.weltero.health.R
import com.weltero.network.model.MusicBean
import com.weltero.network.model.ProposalBean
import java.io.Serializable

/**
 * list needs an entry for every adapter position. musicList must not be null whenever the kind-4
 * row has proposals, because it is then read with !!.
 */
class ProposalAdapter(
    var list: MutableList<Int>,
    var musicList: MutableList<MusicBean>? = arrayListOf()
) :
    BaseAdapter<List<ProposalBean>>(R.layout.item_health_proposal) {
    /**
     * Every bind of the kind-4 row reuses this one instance and replaces its data and click
     * handler.
     */
    val mAdapter by lazy {
        MusicAdapter()
    }
    val icon: ArrayList<Int> by lazy {
        arrayListOf<Int>()
    }
    val title: Array<String> by lazy {
        context.resources.getStringArray(R.array.guid_array)
    }

    var recycle: RecyclerView? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recycle = recyclerView
    }

    var isMusicLoading = false

    override fun convert(holder: BaseViewHolder, item: List<ProposalBean>) {
        holder.getView<TextView>(R.id.mTitle).run {
            // Values in list index guid_array directly, so a kind-4 row needs at least five
            // titles.
            text = title[list[holder.layoutPosition]]
        }
        // Restore a height that was stretched when this view last showed the final row
        (holder.itemView.getTag(R.id.mTitle) as? Int)?.let { h ->
            holder.itemView.setTag(R.id.mTitle, null)
            holder.itemView.layoutParams = holder.itemView.layoutParams.also { p -> p.height = h }
        }
        // Stretch the last item to at least the height of the list
        if (holder.layoutPosition == data.size - 1) {
            // Row heights are only known after layout, so the check is posted. The last row is
            // grown to the RecyclerView's height and restored when the view is rebound.
            holder.itemView.post {
                recycle?.also {
                    // The position is checked again because the holder may have been recycled or
                    // rebound to another row before the posted block ran.
                    if (holder.layoutPosition == data.size - 1 && holder.itemView.height < it.height) {
                        // The previous layout height is saved in the tag so the restore step at
                        // the top of convert can put it back.
                        holder.itemView.setTag(R.id.mTitle, holder.itemView.layoutParams.height)
                        holder.itemView.layoutParams = holder.itemView.layoutParams.also { p ->
                            p.height = it.height
                        }
                    }
                }
            }
        }
        if (item.isNullOrEmpty())
            holder.setText(R.id.mContent, "暂无数据")
        else {
            // Each entry adds its name and content, each followed by a blank-line separator; the
            // trailing one is dropped before parsing.
            val buf = StringBuffer()
            item.onEach {
                buf.append(it.name).append("<br><br>")
                buf.append(it.content).append("<br><br>")
            }
            holder.getView<TextView>(R.id.mContent).run {
                // The parser is passed as Html.fromHtml's ImageGetter, so img tags in names or
                // contents are resolved through it for this TextView.
                val parser = URLImageParser(this, this@ProposalAdapter.context)
                text = Html.fromHtml(buf.toString().removeSuffix("<br><br>").trim(), parser, null)
            }
        }
        holder.setGone(R.id.mRecycle, list[holder.layoutPosition] != 4)
        if (list[holder.layoutPosition] == 4) {
            if (!item.isNullOrEmpty())
                initAdapter(holder.getView(R.id.mRecycle), musicList!!)
        }
    }

    private fun initAdapter(recyclerView: RecyclerView, list: MutableList<MusicBean>) {
        recyclerView.apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@ProposalAdapter.context)
        }
        mAdapter.apply {
            addChildClickViewIds(R.id.mImagePlay)
            // A click while Const.musicLoading is true only shows a toast. Otherwise the flag is
            // raised before the service is started.
            setOnItemChildClickListener { adapter, _, pos ->
                if (Const.musicLoading) {
                    CommonToastUtils.showToast("正在加载中")
                } else {
                    Const.musicLoading = true
                    adapter.getItem(pos).let {
                        it as MusicBean
                        // Only the class of the routed service instance is used, to build an
                        // explicit Intent for startService.
                        val service =
                            RouteManager.getAny("/common/com/weltero/common/services/MusicService") as Service
                        val intent = Intent(
                            this@ProposalAdapter.context,
                            service::class.java
                        )
                        // Tapping the item already marked as playing sends a close extra and
                        // clears only that row. Tapping any other item clears every row's isPlayer
                        // flag and sends the bean as the music extra.
                        if (it.isPlayer) {
                            intent.putExtra("close", "")
                            this@ProposalAdapter.context.startService(intent)
                            mAdapter.data[pos].isPlayer = false
                            mAdapter.notifyItemChanged(pos)
                        } else {
                            adapter.data.onEach { bean ->
                                (bean as MusicBean).isPlayer = false
                            }
                            mAdapter.notifyDataSetChanged()
                            intent.putExtra("music", it as Serializable)
                            this@ProposalAdapter.context.startService(intent)
                        }
                    }
                }
            }
            setNewInstance(list)
        }
    }

    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to its
     * minimum size first. A missing resource throws at the !!.
     */
    private fun setLeftIcon(text: TextView, txt: String, i: Int, context: Context) {
        text.text = txt
        val drawable = ContextCompat.getDrawable(context, i)!!
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        text.setCompoundDrawables(drawable, null, null, null)
    }
}
