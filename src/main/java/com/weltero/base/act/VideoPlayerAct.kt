/*
 * Plays one video from the extras' video path with GSYVideoPlayer on the Exo2 backend. It shows a
 * thumbnail cover built from a network URL or, when local is true, from a local file. Playback
 * pauses in onPause, and all players are released in onDestroy.
 */
package com.weltero.base.act

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.weltero.base.databinding.ActVideoPalyBinding
import com.weltero.common.getThumbVideo
import com.weltero.common.picture.PictureUtils
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class VideoPlayerAct : IBaseAct() {

    val binding by lazy { ActVideoPalyBinding.inflate(layoutInflater) }
    var url = ""
    var isLocalFile = false
    override fun initData() {
        super.initData()
        intent.extras?.apply {
            url = getString("video").toString()
            isLocalFile = getBoolean("local")
        }
    }

    override fun setLayout(): LinearLayout = binding.root

    override fun initView() {
        // Set before setUp so this player uses the Exo2 manager; initView does not call super, so
        // IBaseAct's ImmersionBar setup is not applied here.
        PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
        binding.mGsy.setUp(url, false, "")
        // 增加封面
        binding.mGsy.thumbImageViewLayout.visibility = View.VISIBLE
        val imageView =   ImageView(this)
        // Remote URLs get their thumbnail through getThumbVideo, and local paths through
        // PictureUtils.
        if (!isLocalFile){
            imageView.getThumbVideo(this,url)
        }else if (isLocalFile){
            PictureUtils.getVideoThumb(url,imageView)
        }
        // 增加封面
        binding.mGsy.thumbImageView = imageView
        binding.mGsy.fullscreenButton.visibility = View.GONE
        binding.mGsy.setIsTouchWiget(true)
        binding.mGsy.backButton.setOnClickListener {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }
    override fun onDestroy() {
        super.onDestroy()
        GSYVideoManager.releaseAllVideos()
    }
}
