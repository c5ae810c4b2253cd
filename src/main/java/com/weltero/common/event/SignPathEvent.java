package com.weltero.common.event;

/**
 * 手写签名图片的本地路径
 */
public class SignPathEvent {
    private final String path;

    public SignPathEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
