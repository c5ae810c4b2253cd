/*
 * Binds each health-plan dimension into a card: an icon and precautions label chosen by
 * dimensionType, spanned text lines for calories, precautions, abnormal indicators and advice, an
 * optional recommendation block, and a nested list of plan rows. The recommendation block switches
 * on recType between a Glide-loaded image, a GSY video player and a horizontal goods list that
 * opens a product page on click. Plan rows are built here as HealthPlanChildBean titles with
 * label/value pairs and handed to HealthProgramChildAdapter, which passes each row's pairs on to
 * HealthProgramChildValueAdapter. Holders are recycled, so convert first resets visibility and
 * cancels any image load left on the reused view before starting new work.
 */
package com.weltero.mime.adapter

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.SizeUtil
import com.weltero.common.arouter.RouteManager
import com.weltero.common.recycleUtils.SpaceItemDecoration
import com.weltero.common.setSquareImage
import com.weltero.common.util.SpannableUtils
import com.weltero.mime.R
import com.weltero.mime.model.HealthPlanChildBean
import com.weltero.mime.model.HealthPlanChildBean.HealthPlanValuesBean
import com.weltero.network.model.HealthProgramDetailBean
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class HealthProgramAdapter :
    BaseAdapter<HealthProgramDetailBean.Dimension>(R.layout.item_health_plan_detail) {
    /**
     * Visibility is reset at the start because a recycled holder keeps whatever the previous item
     * left. tv_anomalyIndex and tv_HealthAdvice are made visible again only in the type 6 branch.
     */
    override fun convert(holder: BaseViewHolder, item: HealthProgramDetailBean.Dimension) {
        holder.setGone(R.id.tv_anomalyIndex,true)
        holder.setGone(R.id.tv_HealthAdvice,true)
        // Precautions visibility is decided from the raw field here; the type 6 branch hides the
        // view again whatever this decides.
        if (TextUtils.isEmpty(item.precautions)){
            holder.setGone(R.id.tv_attention,true)
        }else{
            holder.setVisible(R.id.tv_attention,true)
        }
        // Label prefix for the precautions line; it stays empty for types 5 and 6 and for any
        // unlisted type, which skips the spanned precautions text below.
        var str = ""
        if (item.dimensionType == 1) {//饮食计划
            holder.getView<ImageView>(R.id.img_type).setImageResource(R.mipmap.icon_dite_plan)
            // Calorie lines are shown only for type 1, then hidden one by one when their value is
            // empty; every other listed type hides both.
            holder.setVisible(R.id.tv_need_kcal,true)
            holder.setVisible(R.id.tv_has_kcal,true)
            if (TextUtils.isEmpty(item.caloricIntake)){
                holder.setGone(R.id.tv_need_kcal,true)
            }else{
                holder.getView<TextView>(R.id.tv_need_kcal).text =
                    setStrSpan("每日热量摄入：${item.caloricIntake}Kcal", 15, ContextCompat.getColor(context,R.color.col_666), 0, 0,6)
            }

            if (TextUtils.isEmpty(item.heatGap)){
                holder.setGone(R.id.tv_has_kcal,true)
            }else{
                holder.getView<TextView>(R.id.tv_has_kcal).text =
                    setStrSpan("热量缺口：${item.heatGap}Kcal", 15, ContextCompat.getColor(context,R.color.col_666), 0, 0,5)
            }

            str = "饮食注意事项："
        } else if (item.dimensionType == 2) {//运动计划
            holder.getView<ImageView>(R.id.img_type).setImageResource(R.mipmap.icon_exceise_plan)
            holder.setGone(R.id.tv_need_kcal,true)
            holder.setGone(R.id.tv_has_kcal,true)
            str = "运动注意事项："
        } else if (item.dimensionType == 3) {//睡眠计划
            holder.getView<ImageView>(R.id.img_type).setImageResource(R.mipmap.icon_sleep_plan)
            holder.setGone(R.id.tv_need_kcal,true)
            holder.setGone(R.id.tv_has_kcal,true)
            str = "睡眠注意事项："

        } else if (item.dimensionType == 4) {//营养素计划
            holder.getView<ImageView>(R.id.img_type).setImageResource(R.mipmap.icon_nutrition_plan)
            holder.setGone(R.id.tv_need_kcal,true)
            holder.setGone(R.id.tv_has_kcal,true)
            str = "营养素注意事项："

        } else if (item.dimensionType == 5) {//个性化
            holder.getView<ImageView>(R.id.img_type).setImageResource(R.mipmap.icon_custom_plan)
            holder.setGone(R.id.tv_need_kcal,true)
            holder.setGone(R.id.tv_has_kcal,true)
        }else if (item.dimensionType == 6) {//风险预警
            holder.getView<ImageView>(R.id.img_type).setImageResource(R.mipmap.ic_plan_risk_warning)
            holder.setGone(R.id.tv_need_kcal,true)
            holder.setGone(R.id.tv_has_kcal,true)
            // Risk warnings show abnormal indicators and health advice in place of the precautions
            // line.
            holder.setGone(R.id.tv_attention,true)
            holder.setVisible(R.id.tv_anomalyIndex,true)
            holder.setVisible(R.id.tv_HealthAdvice,true)

        }
        holder.setText(R.id.tv_title,item.title)
        //高亮小标题
       if (item.dimensionType !=5){
           // The span end index is the label length minus one, e.g. 饮食注意事项： has 7 characters, so
           // the range passed is 0 to 6.
           if (str != ""){
               holder.getView<TextView>(R.id.tv_attention).text =
                   setStrSpan("${str}${item.precautions}", 15, ContextCompat.getColor(context,R.color.col_666), 0, 0,str.length-1)
           }
           // For types 1 to 4 this only fills or hides a view that has stayed hidden since the
           // start of convert, because only the type 6 branch shows it.
           if (!TextUtils.isEmpty(item.anomalyIndex)){
               holder.getView<TextView>(R.id.tv_anomalyIndex).text =
                   setStrSpan("异常指标：${item.anomalyIndex}", 15, ContextCompat.getColor(context,R.color.col_666), 0, 0,4)
           }else{
               holder.setGone(R.id.tv_anomalyIndex, true)
           }
           if (!TextUtils.isEmpty(item.healthAdvice)){
               holder.getView<TextView>(R.id.tv_HealthAdvice).text =
                   setStrSpan("健康建议：${item.healthAdvice}", 15, ContextCompat.getColor(context,R.color.col_666), 0, 0,4)
           }else{
               holder.setGone(R.id.tv_HealthAdvice, true)
           }
       }else{
           //个性化特殊处理
           holder.getView<TextView>(R.id.tv_attention).text =
               item.precautions
       }


        // The recommendation block starts hidden. Any Glide target stored in the image view's tag
        // by an earlier bind is then cleared, so a late result for the previous item cannot land
        // in this reused holder.
        holder.setGone(R.id.ll_recommend, true)
        (holder.getView<ImageView>(R.id.img).tag as? CustomTarget<*>)?.let { Glide.with(context).clear(it) }
        if (item.recValue != null && !TextUtils.isEmpty(item.recValue)) {
            //推荐内容
            holder.setVisible(R.id.ll_recommend, true)
            // All three recommendation children start hidden and one is re-shown per recType, so
            // an unlisted recType leaves the block visible but empty.
            holder.setGone(R.id.goods_rcv, true)
            holder.setGone(R.id.img, true)
            holder.setGone(R.id.video_player, true)
            // The image height is based on the screen width in pixels, not on the view's measured
            // width.
            val width = Resources.getSystem().displayMetrics.widthPixels
            if (item.recType == 1) {
                holder.setVisible(R.id.img, true)
                // The target is kept in the view's tag so the next bind of this holder can cancel
                // it.
                holder.getView<ImageView>(R.id.img).tag = Glide.with(context).asBitmap().load(item.recValue!!)
                    .transform(MultiTransformation<Bitmap>(CenterCrop(), RoundedCorners(18)))
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap>?
                        ) {
                            // The height is the screen width times the bitmap's height-to-width
                            // ratio. For example, an 800 by 600 bitmap on a 1080-pixel-wide screen
                            // gives 0.75 × 1080 = 810 pixels.
                            val bl = resource.height.toFloat() / resource.width
                            holder.getView<ImageView>(R.id.img).layoutParams.height =
                                (width * bl).toInt()
                            holder.getView<ImageView>(R.id.img).setImageBitmap(resource)
                        }

                        // Runs when Glide clears the target, including through the tag clear
                        // above, so the view stops holding a bitmap that Glide may reuse.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            holder.getView<ImageView>(R.id.img).setImageDrawable(placeholder)
                        }
                    })
            } else if (item.recType == 2) {//视频
                holder.setVisible(R.id.video_player, true)
                // Thumbnail shown before playback starts.
                val imageView = ImageView(context)
                imageView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP

                //正方形
                imageView.setSquareImage(context, item.recValue)
                // A second, fit-centred image view that receives the extracted last frame once
                // playback completes.
                val imageView1 = ImageView(context)
                imageView1.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )

                imageView1.scaleType = ImageView.ScaleType.FIT_CENTER
                val videoPlayer = holder.getView<StandardGSYVideoPlayer>(R.id.video_player)
                //隐藏title
                videoPlayer.titleTextView.visibility = View.GONE
                //隐藏返回键
                videoPlayer.backButton.visibility = View.GONE
                videoPlayer.fullscreenButton.visibility = View.VISIBLE
                videoPlayer.startButton.visibility = View.VISIBLE

                //点击全屏
                videoPlayer.fullscreenButton.setOnClickListener {
                    videoPlayer.startWindowFullscreen(videoPlayer.context, true, true)
                }
                videoPlayer.setVideoAllCallBack(object : GSYSampleCallBack() {
                    // The frame is extracted on a background thread because MediaMetadataRetriever
                    // reads the source synchronously. The result is posted back through the player
                    // so the views are touched only on the main thread. A null frame leaves the
                    // current thumbnail in place.
                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        //自动播放完成后显示最后一帧
                        Thread {
                            val bitmap = getVideoLastFrame(item.recValue)
                            if (bitmap != null) {
                                videoPlayer.post {
                                    imageView1.setImageBitmap(bitmap)
                                    videoPlayer.setThumbImageView(imageView1)
                                }
                            }
                        }.start()
                    }
                })
                videoPlayer.setAutoFullWithSize(false)
                //显示全屏动画，即全屏和小屏那个过程
                videoPlayer.setShowFullAnimation(true)
                videoPlayer.setThumbImageView(imageView)

                // set the video player uri
                videoPlayer.setUp(item.recValue, true, "")
                // PlayerFactory holds a static setting, so this choice of player manager applies
                // process-wide and is made again on every video bind.
                PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
            } else if (item.recType == 3) {//商品
                // A missing or empty goods list hides the whole recommendation block.
                if (item.recList == null || item.recList!!.isEmpty()) {
                    holder.setGone(R.id.ll_recommend, true)
                } else {
                    // A new goods adapter and layout manager are created on every bind.
                    val goodsAdapter = RecommendDetailGoodsAdapter()
                    holder.getView<RecyclerView>(R.id.goods_rcv).layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    holder.getView<RecyclerView>(R.id.goods_rcv).adapter = goodsAdapter
                    // Item decorations accumulate on a reused RecyclerView, so the 12dp spacing is
                    // added only when none is present yet.
                    if (holder.getView<RecyclerView>(R.id.goods_rcv).itemDecorationCount == 0) {
                        holder.getView<RecyclerView>(R.id.goods_rcv).addItemDecoration(
                            SpaceItemDecoration(SizeUtil.dp2px(context, 12f), 0, false)
                        )
                    }
                    goodsAdapter.setList(item.recList!!)
                    holder.setVisible(R.id.goods_rcv, true)
                    // The clicked goods item's id is passed as the prodId string extra to the shop
                    // detail route.
                    goodsAdapter.setOnItemClickListener { adapter, view, position ->
                        val bundle = Bundle()
                        bundle.putString(
                            "prodId", (adapter.data[position] as HealthProgramDetailBean.DimensionRecommendGoods).id.toString()
                        )
                        RouteManager.goAct("/shopping/com/weltero/shopping/act/ShopDetailAct", bundle)
                    }
                }
            }
        } else {
            holder.setGone(R.id.ll_recommend, true)
        }
        // A fresh child adapter is attached on each bind. Types 5 and 6 add no rows, so their list
        // stays empty. When dimensionItems is null or empty, setNewInstance is never called.
        val healthProgramChildAdapter = HealthProgramChildAdapter()
        holder.getView<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(context)
        holder.getView<RecyclerView>(R.id.recycler).adapter = healthProgramChildAdapter
        val list = ArrayList<HealthPlanChildBean>()
        item.dimensionItems?.forEach {
            // Each dimension item becomes one row: a title plus label/value pairs, with null or
            // empty values skipped.
            if (item.dimensionType == 1) {//饮食计划
                val lists = ArrayList<HealthPlanValuesBean>()
                if (it.foodContent != null) {
                    if (!TextUtils.isEmpty(it.foodContent)) {
                        lists.add(HealthPlanValuesBean("辅食内容：", it.foodContent!!))
                    }
                }
                if (it.alternative != null) {
                    if (!TextUtils.isEmpty(it.alternative)) {
                        lists.add(HealthPlanValuesBean("替代方案：", it.alternative!!))
                    }
                }
                // The title is mealType alone when mealTime is empty, otherwise mealType/mealTime,
                // e.g. 早餐 and 07:00 give 早餐/07:00. A null result becomes an empty title.
                var mealTimeStr = if (TextUtils.isEmpty(it.mealTime)) it.mealType else it.mealType + "/" + it.mealTime
                val health = HealthPlanChildBean(
                    mealTimeStr ?: "",
                    lists
                )
                list.add(health)
            } else if (item.dimensionType == 2) {//运动计划
                val lists = ArrayList<HealthPlanValuesBean>()
                if (it.duration != null) {
                    if (!TextUtils.isEmpty(it.duration)) {
                        lists.add(HealthPlanValuesBean("频率：", it.duration!!))
                    }
                }
                if (it.sportType != null) {
                    if (!TextUtils.isEmpty(it.sportType)) {
                        lists.add(HealthPlanValuesBean("运动类型：", it.sportType!!))
                    }
                }
                if (it.sportTarget != null) {
                    if (!TextUtils.isEmpty(it.sportTarget)) {
                        lists.add(HealthPlanValuesBean("目标：", it.sportTarget!!))
                    }
                }
                // Week-range title, e.g. start 1 and end 4 give 1-4周.
                val health = HealthPlanChildBean(
                    "${it.start}-${it.end}周",
                    lists
                )
                list.add(health)
            } else if (item.dimensionType == 3) {//睡眠计划
                val lists = ArrayList<HealthPlanValuesBean>()
                if (it.measure != null) {
                    if (!TextUtils.isEmpty(it.measure)) {
                        lists.add(HealthPlanValuesBean("干预措施：", it.measure!!))
                    }
                }
                // Same start-end title as the exercise rows, but without the week suffix.
                val health = HealthPlanChildBean(
                    "${it.start}-${it.end}",
                    lists
                )
                list.add(health)
            } else if (item.dimensionType == 4) {//营养素计划
                val lists = ArrayList<HealthPlanValuesBean>()
                if (it.usages != null) {
                    if (!TextUtils.isEmpty(it.usages)) {
                        lists.add(HealthPlanValuesBean("剂量与用法：", it.usages!!))
                    }
                }
                if (it.mechanism != null) {
                    if (!TextUtils.isEmpty(it.mechanism)) {
                        lists.add(HealthPlanValuesBean("作用机制：", it.mechanism!!))
                    }
                }
                val health = HealthPlanChildBean(
                    "${it.supplements}",
                    lists
                )
                list.add(health)
            }
            // This is called once per item with the same growing list, so the last call hands the
            // adapter every row built.
            healthProgramChildAdapter.setNewInstance(list)
        }
    }


    private fun setStrSpan(
        text: String,
        spanSize: Int,
        fontColor: Int,
        styleSpan: Int,
        startIndex: Int,
        endIndex: Int
    ): SpannableString {
        return SpannableUtils.setStrSpan(
            text,
            spanSize,
            fontColor,
            styleSpan,
            startIndex,
            endIndex
        )
    }
    /**
     * Returns the frame nearest to 100 ms before the end of the video. It returns null when the
     * duration is missing or not a number, or when reading or extraction throws.
     */
    private fun getVideoLastFrame(videoPath: String?): Bitmap? {
        val retriever = MediaMetadataRetriever()
        var bitmap: Bitmap? = null
        try {
            retriever.setDataSource(videoPath)

            // 获取视频总时长
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

            // 将字符串转换为 Long 类型时间（单位为毫秒）
            val durationMillis = duration?.toLongOrNull()

            // 确保时间不超过视频总时长，获取最后一帧
            durationMillis?.let {
                // Milliseconds are converted to microseconds and clamped at zero. A 5000 ms
                // duration gives 4900 ms, i.e. 4,900,000 µs; a 50 ms clip gives 0.
                val lastFrameTimeMicros = (it - 100).coerceAtLeast(0) * 1000
                // OPTION_CLOSEST asks for the frame nearest that time rather than only a sync
                // frame.
                bitmap = retriever.getFrameAtTime(
                    lastFrameTimeMicros,
                    MediaMetadataRetriever.OPTION_CLOSEST
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Released on every path, so the retriever's native resources are freed even after an
            // exception.
            retriever.release()
        }
        return bitmap
    }
}
