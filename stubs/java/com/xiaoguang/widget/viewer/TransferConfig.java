// Replacement of the PhotoViewer library (com.xiaoguang.widget), written for this project: only the members the app calls.
package com.xiaoguang.widget.viewer;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaoguang.widget.entry.BaseImgUrlBean;
import com.xiaoguang.widget.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** What PhotoViewer shows: the images, how to load them and which one first. */
public class TransferConfig {
    final List<BaseImgUrlBean> sources = new ArrayList<>();
    ImageLoader imageLoader;
    int nowThumbnailIndex;
    RecyclerView recyclerView;
    int imageId;

    public static TransferConfig build() {
        return new TransferConfig();
    }

    public TransferConfig setSourceBeanList(List<BaseImgUrlBean> sources) {
        this.sources.clear();
        this.sources.addAll(sources);
        return this;
    }

    public TransferConfig setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** The grid whose item views (image view imageId) show the same images as thumbnails. */
    public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
        this.recyclerView = recyclerView;
        this.imageId = imageId;
        return this;
    }

    public TransferConfig setNowThumbnailIndex(int index) {
        nowThumbnailIndex = index;
        return this;
    }
}
