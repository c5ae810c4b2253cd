// Replacement of the GSYVideoPlayer library (com.shuyu.gsyvideoplayer, with its exo2 module), written for this project: only the members the app calls.
// A video view with a cover (thumb), a start/pause button, title, back and fullscreen buttons, playing the URL through
// Android's VideoView and reporting to the VideoAllCallBack. Fullscreen plays on in a full-screen window.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class GSYBaseVideoPlayer extends FrameLayout {
    private static final int NORMAL = 0;
    private static final int PLAYING = 1;
    private static final int PAUSED = 2;

    private final VideoView videoView;
    private final FrameLayout thumbLayout;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private final ImageView startButton;
    private View thumbImageView;
    private VideoAllCallBack callBack;
    private String url;
    private String title;
    private int state = NORMAL;
    private boolean touchWidget;
    private boolean showFullAnimation;
    private boolean autoFullWithSize;
    private Dialog fullscreenDialog;
    private GSYBaseVideoPlayer smallPlayer;

    public GSYBaseVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        thumbLayout = new FrameLayout(context);
        addView(thumbLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        backButton = new ImageView(context);
        backButton.setImageResource(android.R.drawable.ic_menu_revert);
        backButton.setPadding(pad, pad, pad, pad);
        titleTextView = new TextView(context);
        titleTextView.setTextColor(Color.WHITE);
        top.addView(backButton);
        top.addView(titleTextView);
        addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageResource(android.R.drawable.ic_menu_zoom);
        fullscreenButton.setPadding(pad, pad, pad, pad);
        addView(fullscreenButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));

        startButton.setOnClickListener(v -> clickStart(false));
        thumbLayout.setOnClickListener(v -> clickStart(true));
        fullscreenButton.setOnClickListener(v -> {
            if (fullscreenDialog != null) quitFullscreen();
            else startWindowFullscreen(getContext(), false, true);
        });
        videoView.setOnPreparedListener(mp -> event(VideoAllCallBack::onPrepared));
        videoView.setOnCompletionListener(mp -> {
            setState(NORMAL);
            event(VideoAllCallBack::onAutoComplete);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            setState(NORMAL);
            event(VideoAllCallBack::onPlayError);
            return true;
        });
        GSYVideoManager.register(this);
    }

    private interface Event {
        void on(VideoAllCallBack callBack, String url, Object... objects);
    }

    private void event(Event event) {
        if (callBack != null) event.on(callBack, url, title, this);
    }

    private void setState(int state) {
        this.state = state;
        startButton.setImageResource(state == PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        thumbLayout.setVisibility(state == NORMAL ? VISIBLE : GONE);
    }

    private void clickStart(boolean fromThumb) {
        if (url == null || url.isEmpty()) {
            event(VideoAllCallBack::onClickStartError);
        } else if (state == PLAYING) {
            // Taps in fullscreen still report onClickStop and onClickResume here, not the
            // Fullscreen variants that GSYVideoPlayer sends there.
            videoView.pause();
            setState(PAUSED);
            event(VideoAllCallBack::onClickStop);
        } else if (state == PAUSED) {
            videoView.start();
            setState(PLAYING);
            event(VideoAllCallBack::onClickResume);
        } else {
            if (fromThumb) event(VideoAllCallBack::onClickStartThumb);
            else event(VideoAllCallBack::onClickStartIcon);
            startPlay(0);
        }
    }

    private void startPlay(int position) {
        event(VideoAllCallBack::onStartPrepared);
        videoView.setVideoURI(Uri.parse(url));
        if (position > 0) videoView.seekTo(position);
        videoView.start();
        setState(PLAYING);
    }

    /** Sets the video; playback starts when the user taps start. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // Unlike GSYVideoPlayer, cacheWithPlay is ignored here, so nothing is cached during
        // playback.
        release();
        this.url = url;
        this.title = title;
        titleTextView.setText(title);
        return true;
    }

    public boolean setUpLazy(String url, boolean cacheWithPlay, java.io.File cachePath, java.util.Map<String, String> mapHeadData, String title) {
        // cachePath and mapHeadData are dropped here, while GSYVideoPlayer would cache there and
        // send those headers with the request.
        return setUp(url, cacheWithPlay, title);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    /** The cover shown until playback starts and after it ends. */
    public void setThumbImageView(View view) {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        thumbLayout.removeAllViews();
        thumbLayout.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        thumbImageView = view;
    }

    public View getThumbImageView() { return thumbImageView; }

    public FrameLayout getThumbImageViewLayout() { return thumbLayout; }

    public TextView getTitleTextView() { return titleTextView; }

    public ImageView getBackButton() { return backButton; }

    public ImageView getFullscreenButton() { return fullscreenButton; }

    public View getStartButton() { return startButton; }

    /** Gestures over the video (seek, volume, brightness) are not offered here; the flag is kept. */
    public void setIsTouchWiget(boolean touchWidget) { this.touchWidget = touchWidget; }

    /**
     * The flag is only stored: fullscreen here never animates, while GSYVideoPlayer animates the
     * switch when it is set.
     */
    public void setShowFullAnimation(boolean showFullAnimation) { this.showFullAnimation = showFullAnimation; }

    /**
     * The flag is only stored: the video's size never affects fullscreen here, unlike in
     * GSYVideoPlayer.
     */
    public void setAutoFullWithSize(boolean autoFullWithSize) { this.autoFullWithSize = autoFullWithSize; }

    public void onVideoPause() {
        if (state == PLAYING) {
            videoView.pause();
            setState(PAUSED);
        }
    }

    /** Stops playback and shows the cover again. */
    public void release() {
        videoView.stopPlayback();
        setState(NORMAL);
        if (fullscreenDialog != null) fullscreenDialog.dismiss();
    }

    /** Plays on from the current position in a full-screen window; the fullscreen button or back returns. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (fullscreenDialog != null) return this;
        boolean playing = state == PLAYING;
        int position = videoView.getCurrentPosition();
        onVideoPause();
        // A second VideoView reloads the URL and seeks to the saved position, whereas
        // GSYVideoPlayer keeps one shared media player and only moves its display surface.
        GSYBaseVideoPlayer full = new StandardGSYVideoPlayer(context);
        full.setUp(url, false, title);
        full.callBack = callBack;
        full.smallPlayer = this;
        // A Dialog holds the fullscreen player here, whereas GSYVideoPlayer adds it to the
        // activity's content view.
        Dialog dialog = new Dialog(context, statusBar ? android.R.style.Theme_Black_NoTitleBar_Fullscreen : android.R.style.Theme_Black_NoTitleBar);
        dialog.setContentView(full);
        dialog.setOnDismissListener(d -> full.quitFullscreen());
        full.fullscreenDialog = dialog;
        dialog.show();
        if (playing) full.startPlay(position);
        event(VideoAllCallBack::onEnterFullscreen);
        return full;
    }

    private void quitFullscreen() {
        Dialog dialog = fullscreenDialog;
        if (dialog == null || smallPlayer == null) return;
        fullscreenDialog = null;
        boolean playing = state == PLAYING;
        int position = videoView.getCurrentPosition();
        videoView.stopPlayback();
        dialog.dismiss();
        if (playing) smallPlayer.startPlay(position);
        smallPlayer.event(VideoAllCallBack::onQuitFullscreen);
    }
}
