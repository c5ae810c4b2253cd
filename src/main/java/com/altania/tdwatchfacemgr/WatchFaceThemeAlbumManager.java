package com.altania.tdwatchfacemgr;

public class WatchFaceThemeAlbumManager {
    private static WatchFaceThemeAlbumManager sInstance;

    public static synchronized WatchFaceThemeAlbumManager getInstance() {
        if (sInstance == null) {
            sInstance = new WatchFaceThemeAlbumManager();
        }
        return sInstance;
    }

    public static void getWatchFaceThemeAlbumInfo() {
        
    }

    public static void sendPicToDevice(byte[] bytes, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback1) {
        
    }

}
