/*
 * Shows one banner image scaled to the screen width and lays clickable hotspot views over it.
 * convert clears old overlays, sizes the ImageView, parses the hotspot JSON off the main thread,
 * then loads the image with Glide; once the image is ready and the view is measured,
 * renderHotspots adds one plain child View per config to the same FrameLayout. Each hotspot click
 * reads the stored storeStatus and jfStatus switches and then routes to a screen, switches the
 * main tab through EventBus, or opens the invalid page.
 */
package com.weltero.health.adapter

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.weltero.base.adapter.BaseAdapter
import com.weltero.common.MMkvHelper
import com.weltero.common.arouter.RouteManager
import com.weltero.common.event.ChangeTabEvent
import com.weltero.health.R
import com.weltero.health.act.BannerHotAreaAct
import com.weltero.network.model.HotConfig
import com.weltero.network.model.Hotspot
import com.youth.banner.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class BannerHotSpotAdapter : BaseAdapter<Hotspot>(R.layout.item_banner_hot_spot) {
    override fun convert(holder: BaseViewHolder, item: Hotspot) {

        val imageView = holder.getView<ImageView>(R.id.banner_img)
        // Child 0 must be the ImageView: removing from index 1 with count childCount - 1 drops
        // hotspots left by a recycled holder, and a lone ImageView gives a count of 0, so nothing
        // is removed.
        val container = holder.getView<FrameLayout>(R.id.fl_container)

        // 移除旧热区（保留ImageView）
        container.removeViews(1, container.childCount - 1)

        // 获取屏幕宽度
        val screenWidth = context.resources.displayMetrics.widthPixels

        // 等比缩放高度
        if (item.width > 0 && item.height > 0) {
            // Height keeps the source aspect ratio: a 750x1500 image on a 1080-pixel-wide screen
            // becomes 1080 / 750 * 1500 = 2160. If either source size is 0 or less, the layout
            // params stay as they are.
            val scaledHeight = (screenWidth.toFloat() / item.width * item.height).toInt()
            val layoutParams = imageView.layoutParams
            layoutParams.width = screenWidth
            layoutParams.height = scaledHeight
        }

        // The JSON is parsed on the IO dispatcher. Glide and all view work then switch back to the
        // main thread. An empty or malformed config shows the image without hotspots.
        GlobalScope.launch(Dispatchers.IO) {
            // A null result from Gson, as for a null or empty config string, also falls through to
            // emptyList via the elvis operator.
            val hotspotsList: List<HotConfig> = try {
                Gson().fromJson<List<HotConfig>?>(
                    item.hotConfig,
                    object : TypeToken<List<HotConfig>>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            } ?: emptyList()
            withContext(Dispatchers.Main) {
                // 使用Glide加载图片
                Glide.with(context)
                    .load(item.imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            LogUtils.e("Glide 图片加载失败: ${e?.message}")
                            // Returning false lets Glide go on to handle the failure on the target
                            // itself.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {

                            // 图片加载完成后重新渲染热区
                            imageView.post {
                                // 确保ImageView已经测量完成
                                val viewWidth = imageView.width
                                val viewHeight = imageView.height

                                // The post runs after the pending layout pass; if the size is
                                // still zero, one more post renders with whatever size the view
                                // has then, with no further check.
                                if (viewWidth > 0 && viewHeight > 0) {
                                    renderHotspots(
                                        item,
                                        hotspotsList,
                                        viewWidth,
                                        viewHeight,
                                        imageView
                                    )
                                } else {
                                    // 如果尺寸还未计算，延迟执行
                                    imageView.post {
                                        renderHotspots(
                                            item,
                                            hotspotsList,
                                            imageView.width,
                                            imageView.height,
                                            imageView
                                        )
                                    }
                                }
                            }
                            LogUtils.e("Glide 图片加载成功")
                            // Returning false hands the drawable on to Glide, which sets it into
                            // imageView; the posted render runs after that.
                            return false
                        }
                    })
                    .into(imageView)
            }
        }

    }

    /**
     * Turns percentage configs into pixel boxes inside the measured view: xValue 25 and widthPct
     * 50 on a 1080-pixel width give leftMargin 270 and width 540. Each call appends views to the
     * ImageView's parent, so it relies on convert having cleared the earlier ones.
     */
    fun renderHotspots(
        item: Hotspot,

        hotspotsList: List<HotConfig>,
        viewWidth: Int,
        viewHeight: Int,
        imageView: ImageView
    ) {
        // The cast needs the ImageView to sit directly inside a FrameLayout, as it does inside
        // fl_container in convert.
        val container = imageView.parent as FrameLayout

        // 计算缩放比例
        val scaleX = viewWidth.toFloat() / item.width
        val scaleY = viewHeight.toFloat() / item.height

        hotspotsList.forEach { config ->
            // 转换百分比到实际坐标
            val x = config.xValue.toFloat() / 100
            val y = config.yValue.toFloat() / 100
            val width = config.widthPct.toFloat() / 100
            val height = config.heightPct.toFloat() / 100

            // 创建热区View
            val hotspotView = View(imageView.context)

            // 计算实际位置和尺寸
            val layoutParams = FrameLayout.LayoutParams(
                (viewWidth * width).toInt(),
                (viewHeight * height).toInt()
            ).apply {
                leftMargin = (viewWidth * x).toInt()
                topMargin = (viewHeight * y).toInt()
            }

            hotspotView.layoutParams = layoutParams

            // 设置点击事件
            hotspotView.setOnClickListener {
                val bundle = Bundle()
                // Only types 1 to 4 act; any other type does nothing on click.
                when (config.type) {
                    // 类型：1=商品、2=优惠券、3=商店首页、4=积分商城
                    1 -> {
                        // A storeStatus of 0 sends product hotspots to the invalid page; otherwise
                        // the product page opens with prodId taken from typeValue and fromType 1.
                        if (MMkvHelper.getInt("storeStatus") == 0) {
                            bundle.clear()
                            RouteManager.goAct("/health/com/weltero/health/act/InvalidAct", bundle)
                        } else {
                            bundle.clear()
                            bundle.putString("prodId", config.typeValue)
                            bundle.putInt("fromType", 1)
                            RouteManager.goAct("/shopping/com/weltero/shopping/act/ShopDetailAct", bundle)
                        }
                    }

                    // Coupon hotspots always open the invalid page, whatever the stored switches
                    // say.
                    2 -> {
                        bundle.clear()
                        RouteManager.goAct("/health/com/weltero/health/act/InvalidAct", bundle)
                    }

                    3 -> {
                        // With storeStatus other than 0, tab 3 is selected through EventBus and
                        // the view's context, cast to BannerHotAreaAct, is finished.
                        if (MMkvHelper.getInt("storeStatus") == 0) {
                            bundle.clear()
                            RouteManager.goAct("/health/com/weltero/health/act/InvalidAct", bundle)
                        } else {
                            EventBus.getDefault().post(ChangeTabEvent(3))
                            (it.context as BannerHotAreaAct).finish()
                        }
                    }

                    4 -> {
                        // The points shop opens only when storeStatus and jfStatus are both 1.
                        // With storeStatus 0 and jfStatus 1, it switches to tab 3 and finishes, as
                        // type 3 does. Every other pair of values opens the invalid page.
                        if (MMkvHelper.getInt("storeStatus") == 1 && MMkvHelper.getInt("jfStatus") == 1) {
                            RouteManager.goAct("/com/weltero/health/act/IntegralShopAct")
                        } else if (MMkvHelper.getInt("storeStatus") == 0 && MMkvHelper.getInt("jfStatus") == 1) {
                            EventBus.getDefault().post(ChangeTabEvent(3))
                            (it.context as BannerHotAreaAct).finish()
                        } else {
                            bundle.clear()
                            RouteManager.goAct("/health/com/weltero/health/act/InvalidAct", bundle)
                        }
                    }
                }
            }

            // The hotspot is added after the ImageView, so it draws on top of the image and
            // receives touches first.
            container.addView(hotspotView)
        }
    }

}
