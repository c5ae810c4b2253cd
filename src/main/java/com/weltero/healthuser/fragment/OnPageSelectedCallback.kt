/*
 * Ties the banner to video playback. Pressing the start icon stops the banner and turns off its
 * auto-loop. When playback completes, auto-loop is turned back on and the banner restarts. Every
 * other callback is an empty override, so seeking, fullscreen changes, stops and errors leave the
 * banner as it is.
 */
package com.weltero.healthuser.fragment

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

private class OnPageSelectedCallback(private val frag: HealthHomeFrag) : VideoAllCallBack {
    override fun onClickStartIcon(url: String, vararg objects: Any) {
        // Runs on every start-icon press, including a resume after the banner was already stopped.
        frag.binding.mBanner.stop()
        frag.binding.mBanner.isAutoLoop(false)
    }

    override fun onStartPrepared(url: String, vararg objects: Any) {}
    override fun onPrepared(url: String, vararg objects: Any) {}
    override fun onClickBlank(url: String, vararg objects: Any) {}
    override fun onClickBlankFullscreen(url: String, vararg objects: Any) {}
    override fun onClickStartThumb(url: String, vararg objects: Any) {}
    override fun onClickStartError(url: String, vararg objects: Any) {}
    override fun onClickStop(url: String, vararg objects: Any) {}
    override fun onClickStopFullscreen(url: String, vararg objects: Any) {}
    override fun onClickResume(url: String, vararg objects: Any) {}
    override fun onClickResumeFullscreen(url: String, vararg objects: Any) {}
    override fun onClickSeekbar(url: String, vararg objects: Any) {}
    override fun onClickSeekbarFullscreen(url: String, vararg objects: Any) {}
    override fun onAutoComplete(url: String, vararg objects: Any) {
        println("Test----------onAutoComplete url:$url;objects$objects")
        // Undoes what onClickStartIcon set: looping comes back first, then the banner starts.
        frag.binding.mBanner.isAutoLoop(true)
        frag.binding.mBanner.start()
    }

    override fun onEnterFullscreen(url: String, vararg objects: Any) {}
    override fun onQuitFullscreen(url: String, vararg objects: Any) {}
    override fun onQuitSmallWidget(url: String, vararg objects: Any) {}
    override fun onEnterSmallWidget(url: String, vararg objects: Any) {}
    override fun onTouchScreenSeekVolume(url: String, vararg objects: Any) {}
    override fun onTouchScreenSeekPosition(url: String, vararg objects: Any) {}
    override fun onTouchScreenSeekLight(url: String, vararg objects: Any) {}
    /**
     * Empty, so after a play error the banner stays stopped until a later playback completes.
     */
    override fun onPlayError(url: String, vararg objects: Any) {}
}
