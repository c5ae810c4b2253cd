// Replacement of the BigImageViewPager library (cc.shinichi.library), written for this project: only the members the app calls.
// start() shows the images full screen through the PhotoViewer replacement, loading the original URLs with Glide.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import cc.shinichi.library.bean.ImageInfo;

import com.core.glideimageloader.GlideImageLoader;
import com.xiaoguang.widget.entry.BaseImgUrlBean;
import com.xiaoguang.widget.viewer.PhotoViewer;
import com.xiaoguang.widget.viewer.TransferConfig;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private int index;
    private List<ImageInfo> imageInfoList = new ArrayList<>();

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) { this.context = context; return this; }

    public ImagePreview setIndex(int index) { this.index = index; return this; }

    public ImagePreview setImageInfoList(List<ImageInfo> imageInfoList) { this.imageInfoList = imageInfoList; return this; }

    /** The viewer has no download button; kept for the callers. */
    public ImagePreview setShowDownButton(boolean show) { return this; }

    /** The viewer shows images fitted to the screen; kept for the callers. */
    public ImagePreview setScaleLevel(int min, int medium, int max) { return this; }

    public ImagePreview setZoomTransitionDuration(int duration) { return this; }

    public void start() {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof Activity)) return;
        List<BaseImgUrlBean> sources = new ArrayList<>();
        for (ImageInfo info : imageInfoList) sources.add(new BaseImgUrlBean(info.getOriginUrl()));
        PhotoViewer.getDefault((Activity) c).apply(TransferConfig.build().setSourceBeanList(sources)
                .setImageLoader(GlideImageLoader.with(context)).setNowThumbnailIndex(index)).show();
    }
}
