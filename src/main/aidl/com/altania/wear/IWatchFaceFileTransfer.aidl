package com.altania.wear;

import android.net.Uri;
import com.altania.wear.IWatchFaceResultAIDLCallback;

interface IWatchFaceFileTransfer {
    void registerListener(IWatchFaceResultAIDLCallback iWatchFaceResultAIDLCallback);
    void transferWatchFaceFile(String text, in Uri uri1);
    void unregisterListener(IWatchFaceResultAIDLCallback iWatchFaceResultAIDLCallback);
}
