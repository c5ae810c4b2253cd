// Replacement of the PhotoViewer library (com.xiaoguang.widget), written for this project: only the members the app calls.
package com.xiaoguang.widget.loader;

import android.widget.ImageView;

public interface ImageLoader {
    void showImage(String url, ImageView imageView);
}
