/*
 * Displays one feedback entry passed in as a serialized FeedBackBean. It shows the entry's text, a
 * three-column grid of image attachments that open a preview when tapped, and a video player for a
 * video attachment. initData must run before initView, because initView reads bean to sort the
 * attachments by file extension. The OrientationUtils created for a video lets onBackPressed leave
 * landscape first, and onDestroy releases it along with all GSY players.
 */
package com.weltero.mime.act

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.player.PlayerFactory
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import com.weltero.base.act.IBaseAct
import com.weltero.common.LogUtils
import com.weltero.common.getImageUrl
import com.weltero.common.picture.PictureUtils
import com.weltero.common.recycleUtils.RecycleItem
import com.weltero.mime.R
import com.weltero.mime.adapter.ImageShowAdapter
import com.weltero.mime.databinding.ActFeedBackDetailBinding
import com.weltero.network.model.FeedBackBean
import tv.danmaku.ijk.media.exo2.Exo2PlayerManager

class FeedBackDetail : IBaseAct() {
    val binding by lazy { ActFeedBackDetailBinding.inflate(layoutInflater) }
    var bean: FeedBackBean? = null

    val mAdapter = ImageShowAdapter()
    /**
     * Set to true once any attachment is a video. If it is still false after the loop, the player
     * and its companion view are hidden.
     */
    var hasVideo = false
    var orientationUtils: OrientationUtils? = null

    override fun setLayout(): LinearLayout {
        return binding.root
    }

    override fun initData() {
        super.initData()
        isDarkBar = true
        // The cast throws if the extra is missing or is not a FeedBackBean.
        bean = intent.extras!!.getSerializable("bean") as FeedBackBean
    }

    override fun initView() {
        super.initView()
        statusBar(binding.title.mView)
        binding.title.mIvBack.setOnClickListener { finish() }
        binding.title.mTvTitle.text = getString(R.string.feed_back)
        bean?.run {
            binding.mEdit.setText(content)
            initAdapter()
            val list = ArrayList<String>()
            // Images go to the grid, videos to the player; other files are skipped
            imagesList?.forEach {
                // Matching is by case-sensitive suffix. For example, "a.jpg" goes to the grid,
                // while "a.JPG" matches neither branch and is skipped.
                if (it.endsWith("png") || it.endsWith("jpg") || it.endsWith("jpeg")) {
                    list.add(it)
                } else if (it.endsWith("mp4") || it.endsWith("3GP")) {
                    hasVideo = true
                    // The Exo player manager is selected before the player is set up for the video
                    // URL.
                    PlayerFactory.setPlayManager(Exo2PlayerManager::class.java)
                    binding.mGsy.setUpLazy(getImageUrl(it), false, null, null, "")
                    LogUtils.d("视频地址:${getImageUrl(it)}")
                    // Each video entry sets up the same player, so with several videos the last
                    // one is the one shown. The previous orientation listener is released before a
                    // new one replaces it.
                    orientationUtils?.releaseListener()
                    orientationUtils =
                        OrientationUtils(this@FeedBackDetail, binding.mGsy as GSYBaseVideoPlayer)
                    binding.mGsy.fullscreenButton.visibility = View.GONE
                }
            }
            if (!hasVideo) {
                binding.mGsy.visibility = View.GONE
                binding.mv.visibility = View.GONE
            }

            if (list.isEmpty()) {
                binding.mImageTitle.visibility = View.GONE
                binding.mRecycle.visibility = View.GONE
            } else {
                mAdapter.setNewInstance(list)
            }
        }
    }

    private fun initAdapter(){
        binding.mRecycle.run {
            // Spacing values of 40 are passed to the decoration before the three-column grid
            // layout is attached.
            val decoration = RecycleItem(this@FeedBackDetail, 40, 1)
            decoration.setSpace(40, 40)
            addItemDecoration(decoration)
            layoutManager = GridLayoutManager(this@FeedBackDetail, 3)
            adapter = mAdapter
        }
        // A tap previews the whole image list, starting at the tapped position.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            PictureUtils.httpPreviewImage(
                this,
                position,
                mAdapter.data,
                "https://media-host.example/app"
            )
        }
    }

    override fun onBackPressed() {
        if (orientationUtils != null) {
            // While the video is in landscape, Back clicks the fullscreen button and consumes the
            // event instead of closing the screen.
            if (orientationUtils!!.screenType == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                binding.mGsy.fullscreenButton.performClick();
                return;
            }
        }
        // The player's callbacks are detached before the activity finishes.
        binding.mGsy.setVideoAllCallBack(null)
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        binding.mGsy.onVideoPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // All GSY videos are released here, not just this player.
        GSYVideoManager.releaseAllVideos();
        orientationUtils?.releaseListener()
    }
}
