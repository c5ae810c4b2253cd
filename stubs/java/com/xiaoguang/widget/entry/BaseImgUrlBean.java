// Replacement of the PhotoViewer library (com.xiaoguang.widget), written for this project: only the members the app calls.
package com.xiaoguang.widget.entry;

public class BaseImgUrlBean {
    private final String url;

    public BaseImgUrlBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
