/*
 * Links video playback to the fragment's banner. Tapping start stops the banner and turns off auto
 * loop, so the banner stays on the video's page while it plays. When playback completes, auto loop
 * is turned back on and the banner restarts. Every other VideoAllCallBack event is left empty.
 */
package com.weltero.healthuser.fragment

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

class HealthBannerVideoCallback(
    private val frag: HealthHomeNewFrag
) : VideoAllCallBack {
    /**
     * This is the only callback that pauses the banner, and only onAutoComplete undoes it.
     */
    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        frag.binding.mBanner.stop()
        frag.binding.mBanner.isAutoLoop(false)
    }

    override fun onClickStartError(url: String?, vararg objects: Any?) {
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
    }

    override fun onClickStopFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
    }

    override fun onClickResumeFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbar(url: String?, vararg objects: Any?) {
    }

    override fun onClickSeekbarFullscreen(url: String?, vararg objects: Any?) {
    }

    /**
     * Auto loop is switched on before start, so the banner resumes with looping enabled.
     */
    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        System.out.println("Test----------onAutoComplete url:$url;objects$objects")
        frag.binding.mBanner.isAutoLoop(true)//是否自动播放
        frag.binding.mBanner.start()
    }

    override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onClickStartThumb(url: String?, vararg objects: Any?) {
    }

    override fun onClickBlank(url: String?, vararg objects: Any?) {
    }

    override fun onClickBlankFullscreen(url: String?, vararg objects: Any?) {
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
    }

    override fun onQuitSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onEnterSmallWidget(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekVolume(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekPosition(url: String?, vararg objects: Any?) {
    }

    override fun onTouchScreenSeekLight(url: String?, vararg objects: Any?) {
    }

    /**
     * A playback error leaves the banner as the start tap left it, stopped with auto loop off.
     */
    override fun onPlayError(url: String?, vararg objects: Any?) {
    }

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
    }

    override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
    }

}
