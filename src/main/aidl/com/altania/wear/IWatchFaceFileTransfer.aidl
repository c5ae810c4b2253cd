package com.altania.wear;

import android.net.Uri;
import com.altania.wear.IWatchFaceResultAIDLCallback;

interface IWatchFaceFileTransfer {
    void registerListener(IWatchFaceResultAIDLCallback callback);
    void transferWatchFaceFile(String packageName, in Uri uri);
    void unregisterListener(IWatchFaceResultAIDLCallback callback);
}
