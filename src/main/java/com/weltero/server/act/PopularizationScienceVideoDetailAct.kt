/*
 * Shows one science item passed in the intent: its title, organization, release time, HTML body
 * and a GSY video player. initData reads the bean before initView fills the views, and if there is
 * no bean only the title bar is set up. The player first shows the cover image as its thumbnail.
 * When playback ends, a background thread grabs a frame near the end of the video and posts it
 * back to the UI thread as the new thumbnail. onPause and onDestroy pause and then release the
 * shared GSYVideoManager.
 */
package com.weltero.server.act

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.weltero.base.act.BaseVmAct
import com.weltero.common.setSquareImage
import com.weltero.network.model.ScienceBean
import com.weltero.server.databinding.ActPopularizationScienceVideoDetailBinding
import com.weltero.server.vm.ScienceDetailVm
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class PopularizationScienceVideoDetailAct : BaseVmAct<ScienceDetailVm>() {

    private val binding: ActPopularizationScienceVideoDetailBinding by lazy {
        ActPopularizationScienceVideoDetailBinding.inflate(layoutInflater)
    }

    /**
     * Stays null when the intent has no "bean" extra, and then initView skips all content and
     * player setup.
     */
    private var bean: ScienceBean? = null

    override fun setLayout(): View {
        return binding.root
    }

    override fun initData() {
        super.initData()
        if (intent.hasExtra("bean")) {
            bean = intent.getSerializableExtra("bean") as ScienceBean
        }
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener {
            finish()
        }
        binding.title.mTvTitle.text = "科普详情"
        bean?.let {
            binding.cwvRich.loadDataWithBaseURL(null, it.content, "text/html", "UTF-8", null)
            binding.tvPopularizationScienceTitle.text = it.name
            // When orgId equals 5 the organization name is removed with GONE, so its row takes no
            // space.
            if (it.orgId == 5) {
                binding.tvOrganizationName.visibility = View.GONE
            } else {
                binding.tvOrganizationName.visibility = View.VISIBLE
                binding.tvOrganizationName.text = it.orgName
            }
            binding.tvReleaseTime.text = it.time

            // There are two thumbnails. This one shows coverUrl, cropped to fill, before playback.
            // thumbnailImg2 stays empty until playback completes and then receives the extracted
            // end frame, fitted inside the view.
            val thumbnailImg = ImageView(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            thumbnailImg.setSquareImage(this, it.coverUrl)
            val thumbnailImg2 = ImageView(this).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                scaleType = ImageView.ScaleType.FIT_CENTER // 根据需求选择合适的 ScaleType
            }

            // video
            binding.videoPlayer.run {
                titleTextView.visibility = View.GONE
                backButton.visibility = View.GONE
                fullscreenButton.visibility = View.VISIBLE
                startButton.visibility = View.VISIBLE
                fullscreenButton.setOnClickListener {
                    binding.videoPlayer.startWindowFullscreen(this@PopularizationScienceVideoDetailAct, true, true)
                }

                setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onAutoComplete(url: String?, vararg objects: Any?) {
                        super.onAutoComplete(url, *objects)
                        // MediaMetadataRetriever opens the video URL and decodes a frame on the
                        // calling thread, so this runs off the main thread. Only the view updates
                        // are posted back through videoPlayer.post. Here `it` is the bean from the
                        // enclosing let.
                        Thread {
                            val bitmap = getVideoLastFrame(it.videoUrl)
                            if (bitmap != null) {
                                binding.videoPlayer.post {
                                    // 播放结束后用最后一帧作为封面
                                    thumbnailImg2.setImageBitmap(bitmap)
                                    setThumbImageView(thumbnailImg2)
                                }
                            }
                        }.start()
                    }
                })
                setAutoFullWithSize(false)
                setShowFullAnimation(true)
                setThumbImageView(thumbnailImg)
                // The title is left empty because titleTextView was hidden above.
                setUp(it.videoUrl, true, "")
                // PlayerFactory is set through a static call, so the ExoPlayer-based manager
                // applies process-wide, not only to this player.
                PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
            }
        }
    }

    /**
     * Reads the duration in milliseconds, steps back 100 ms clamped at zero, and converts to
     * microseconds for getFrameAtTime. OPTION_CLOSEST decodes the exact frame rather than the
     * nearest key frame. For example, 60000 ms gives 59900 ms, which is 59,900,000 µs, and a 50 ms
     * video gives 0. Returns null when the duration is missing or not numeric, or when any step
     * throws. The retriever is released in finally on every path.
     */
    private fun getVideoLastFrame(pathVideo: String): Bitmap? {
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(pathVideo)

            // 获取视频总时长（毫秒）
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val duration = durationStr?.toLongOrNull()

            if (duration != null) {
                // 提取最后一帧（考虑边界情况）
                val lastFrameTimeMs = maxOf(duration - 100, 0L) // 避免负数
                bitmap = retriever.getFrameAtTime(
                    lastFrameTimeMs * 1000, // 转换为微秒
                    MediaMetadataRetriever.OPTION_CLOSEST
                )
            }

        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
        return bitmap
    }

    override fun liveObserver() {
    }

    override fun onPause() {
        super.onPause()
        // Pauses GSY playback whenever the screen leaves the foreground.
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the players held by GSYVideoManager when the screen is destroyed.
        GSYVideoManager.releaseAllVideos()
    }
}
