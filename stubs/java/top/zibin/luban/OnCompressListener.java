// Replacement of the Luban library's OnCompressListener (top.zibin.luban), written for this project: only the members the app calls.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(int index, File compressFile);

    void onError(int index, Throwable e);
}
