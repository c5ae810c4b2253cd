/*
 * Shows an AI chat as a list with four row layouts, chosen by each message's MediaType: text,
 * image, steward card and apply progress. Any unknown type is drawn as text. Each layout has a
 * sent (right) and a received (left) side, and convert shows one of them based on isSent. Text
 * rows render Markdown with links and may attach a nested list of goods, health projects or
 * self-tests. A click on that list routes to another screen by path, posts an EventBus event or
 * opens a web page. getItemViewType and onCreateDefViewHolder must use the same type numbers,
 * because convert branches on holder.itemViewType.
 */
package com.weltero.mime.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager.Companion.goAct
import com.weltero.common.event.OneCardEvent
import com.weltero.common.setImage
import com.weltero.common.setRoundImage
import com.weltero.common.util.CommonUtils
import com.weltero.mime.R
import com.weltero.mime.model.AiMessageBean
import com.weltero.mime.model.AiStewardBean
import io.noties.markwon.Markwon
import io.noties.markwon.linkify.LinkifyPlugin
import org.greenrobot.eventbus.EventBus

class AiChatAdapter : BaseAdapter<AiMessageBean>(R.layout.item_ai_chat_message) {

    /**
     * Inflates one layout per view type, using the same numbers getItemViewType returns. Any other
     * number is handed to the base adapter's default.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ai_chat_message, parent, false)
                return BaseViewHolder(view)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ai_chat_image, parent, false)
                return BaseViewHolder(view)
            }

            7 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ai_chat_steward, parent, false)
                return BaseViewHolder(view)
            }

            8 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ai_chat_apply_progress, parent, false)
                return BaseViewHolder(view)
            }

            else -> return super.onCreateDefViewHolder(parent, viewType)
        }
    }

    /**
     * Passes MediaType 0, 1, 7 and 8 through unchanged. Any other value, such as 5, is drawn with
     * the text layout as type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when (data[position].MediaType) {
            0 -> 0
            1 -> 1
            7 -> 7
            8 -> 8
            else -> 0
        }
    }

    override fun convert(holder: BaseViewHolder, item: AiMessageBean) {
        when (holder.itemViewType) {
            0 -> {
                // llHaveGood is hidden at the start of every bind and shown only by the branches
                // that fill rvGoods. This way a recycled holder never keeps an earlier message's
                // list.
                holder.setGone(R.id.llHaveGood, true)
                val leftMessage: TextView = holder.getView(R.id.leftMessage)
                val rightMessage: TextView = holder.getView(R.id.rightMessage)
                // A new Markwon instance with the linkify plugin is built on every bind of a text
                // row. It renders the Markdown and turns URLs in the text into links.
                val markwon =
                    Markwon.builder(context)
                        .usePlugin(LinkifyPlugin.create()).build()
                if (item.isSent) {
                    holder.setVisible(R.id.rightMessageLayout, true)
                    holder.setGone(R.id.leftMessageLayout, true)
                    markwon.setMarkdown(rightMessage, preprocessText(item.content))
                } else {
                    holder.setVisible(R.id.leftMessageLayout, true)
                    holder.setGone(R.id.rightMessageLayout, true)
                    markwon.setMarkdown(leftMessage, preprocessText(item.content))
                }

                // item.type picks what the nested list shows: 1 is goods, 2 to 4 are health
                // projects, and 5 or 6 are self-tests. Any other type leaves the list hidden.
                when (item.type) {
                    1 -> {
                        val rvGoods: RecyclerView = holder.getView(R.id.rvGoods)
                        rvGoods.layoutManager = LinearLayoutManager(context)
                        val goodsAdapter = AiGoodAdapter()
                        // The click reads item.list at the clicked position, from the item
                        // captured in this bind. It opens the product detail screen with that
                        // entry's prodId and isIntegral set to false.
                        goodsAdapter.setOnItemClickListener { adapter, view, position ->
                            val bundle = Bundle()
                            bundle.clear()
                            bundle.putBoolean("isIntegral", false)
                            bundle.putString("prodId", item.list!![position].prodId.toString())
                            goAct("/shopping/com/weltero/shopping/act/ShopDetailAct", bundle)
                        }
                        // The adapter gets a new mutable copy of item.list, or null when the list
                        // is null.
                        goodsAdapter.setNewInstance(item.list?.toMutableList())
                        rvGoods.adapter = goodsAdapter
                        holder.setVisible(R.id.llHaveGood,true)
                    }

                    2, 3, 4 -> {
                        val rvGoods: RecyclerView = holder.getView(R.id.rvGoods)
                        rvGoods.layoutManager = LinearLayoutManager(context)
                        val goodsAdapter = AiHealthProjectAdapter()
                        goodsAdapter.setNewInstance(item.list?.toMutableList())
                        rvGoods.adapter = goodsAdapter
                        goodsAdapter.setOnItemClickListener { adapter, view, position ->
                            when (item.type) {
                                3->{
                                    val bundle = Bundle()
                                    bundle.clear()
                                    bundle.putString("id", "${MMkvHelper.getLong("user_id")}")
                                    goAct("/health/com/weltero/health/act/PreventCanceltAct", bundle)
                                }
                                2->{
                                    val bundle = Bundle()
                                    bundle.clear()
                                    bundle.putString("id", "${MMkvHelper.getLong("user_id")}")
                                    goAct("/health/com/weltero/health/act/tonguediagnosis/TongueDiagnosisMainActivity", bundle)
                                }
                                4->{
                                    EventBus.getDefault().post(OneCardEvent())
                                }
                            }

                        }
                        holder.setVisible(R.id.llHaveGood,true)
                    }

                    5, 6 -> {
                        val rvGoods: RecyclerView = holder.getView(R.id.rvGoods)
                        rvGoods.layoutManager = LinearLayoutManager(context)
                        // The self-test adapter is given the type, which here is 5 or 6.
                        val goodsAdapter = AiSelfTestAdapter(item.type)
                        goodsAdapter.setNewInstance(item.list?.toMutableList())
                        rvGoods.adapter = goodsAdapter
                        holder.setVisible(R.id.llHaveGood, true)
                        goodsAdapter.setOnItemClickListener { adapter, view, position ->
                            val good = item.list?.get(position)
                            val bundle = Bundle()
                            // Type 5 opens the native self-inspection screen with the user's id,
                            // sex and name, plus the clicked entry's id as questionnaireId. Any
                            // other type here (6) opens a web view instead. If user info is null,
                            // the string templates write the text "null" for sex and userName.
                            if(item.type==5){
                                bundle.clear()
                                bundle.putString("userId", CommonUtils.getMyUserId())
                                bundle.putString("sex", "${CommonUtils.getMyUserInfo()?.sex}")
                                bundle.putString("questionnaireId", good?.id)
                                bundle.putBoolean("isSelfTest", false)
                                bundle.putString("userName", "${CommonUtils.getMyUserInfo()?.name}")
                                goAct("/health/com/weltero/health/act/HealthSelfInspectionHomePageAct", bundle)
                            }else{
                                // The page address carries the entry's type, the user's sex and
                                // id, and the current time in milliseconds. The timestamp gives
                                // each open a different query string.
                                bundle.putString(
                                    "web_site_url",
                                    "https://app.example/h5/pages/opausalMain/index?type=${good?.type}&sex=${CommonUtils.getMyUserInfo()?.sex}&userId=${CommonUtils.getMyUserId()}&_ts=${System.currentTimeMillis()}"
                                )
                                // The title is the name from getTypeName followed by 自测. An
                                // unknown type yields just 自测, and a null entry or type inserts
                                // "null" before it.
                                bundle.putString("title", "${good?.type?.getTypeName()}自测")
                                bundle.putString("type", "${good?.type}")
                                bundle.putBoolean("isShowTitle", true)
                                bundle.putBoolean("isShowTitleRight", true)
                                goAct("/base/com/weltero/base/act/BaseTenCentWebViewActivity", bundle)
                            }

                        }
                    }

                    else -> {
                        holder.setGone(R.id.llHaveGood, true)
                    }
                }
            }

            1 -> {
                // Image rows use the same one-side pattern as text rows, loading imageReport as a
                // rounded image on the visible side.
                val leftImage = holder.getView<ImageView>(R.id.leftImageView)
                val rightImage = holder.getView<ImageView>(R.id.rightImageView)
                if (item.isSent) {
                    holder.setVisible(R.id.rightMessageLayout, true)
                    holder.setGone(R.id.leftMessageLayout, true)
                    rightImage.setRoundImage(context, item.imageReport)
                } else {
                    holder.setVisible(R.id.leftMessageLayout, true)
                    holder.setGone(R.id.rightMessageLayout, true)
                    leftImage.setRoundImage(context, item.imageReport)
                }
            }

            7 -> {
                try {
                    // For this type content holds JSON for AiStewardBean. A parse failure clears
                    // the name and avatar and hides both layouts.
                    val aiStewardBean = Gson().fromJson(item.content, AiStewardBean::class.java)
                    // Both sides write to the same tv_steward_name and img_steward ids; only which
                    // layout is visible depends on isSent.
                    if (item.isSent) {
                        holder.setVisible(R.id.rightMessageLayout, true)
                        holder.setGone(R.id.leftMessageLayout, true)
                        holder.setText(R.id.tv_steward_name, aiStewardBean.name)
                        holder.getView<ImageView>(R.id.img_steward).setImage(context, aiStewardBean.avatar)
                    } else {
                        holder.setVisible(R.id.leftMessageLayout, true)
                        holder.setGone(R.id.rightMessageLayout, true)
                        holder.setText(R.id.tv_steward_name, aiStewardBean.name)
                        holder.getView<ImageView>(R.id.img_steward).setImage(context, aiStewardBean.avatar)
                    }
                } catch (_: Exception) {
                    // This path is also taken when content is empty. In that case Gson returns
                    // null, and the first access to .name throws.
                    holder.setText(R.id.tv_steward_name, "")
                    holder.getView<ImageView>(R.id.img_steward).setImageDrawable(null)
                    holder.setGone(R.id.leftMessageLayout, true)
                    holder.setGone(R.id.rightMessageLayout, true)
                }
            }

            8 -> {
                // Only the left layout's visibility changes here: a sent row hides it and a
                // received row shows it. tv_apply receives the content either way.
                if (item.isSent) {
                    holder.setGone(R.id.leftMessageLayout, true)
                    holder.setText(R.id.tv_apply, item.content)
                } else {
                    holder.setVisible(R.id.leftMessageLayout, true)
                    holder.setText(R.id.tv_apply, item.content)
                }
            }

        }

    }

    // 将不属于 http/https 协议头的冒号替换为空格
    private fun preprocessText(content: String): String {
        return content.replace("(?<!https?)\\b:(?!//)".toRegex(), " ")
    }

    /**
     * Maps a self-test type to its display name for the web view title. Types outside 1 to 14 give
     * an empty string.
     */
    private fun Int.getTypeName(): String {
        return when (this) {
            1 -> "更年期"
            2 -> "抑郁情绪"
            3 -> "强迫症状"
            4 -> "人际敏感"
            5 -> "焦虑情绪"
            6 -> "偏执思维"
            7 -> "身体不适"
            8 -> "恐怖症状"
            9 -> "冲动情绪"
            10 -> "思维异常"
            11 -> "生活不适"
            12 -> "性商"
            13 -> "健康自检"
            14 -> "健康风险评估"
            else -> ""
        }
    }


}
