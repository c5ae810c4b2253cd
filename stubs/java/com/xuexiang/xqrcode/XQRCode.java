// Replacement of the XQRCode library (com.xuexiang.xqrcode), written for this project: only the members the app calls.
package com.xuexiang.xqrcode;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.client.android.utils.ZXingUtils;
import com.xuexiang.xqrcode.util.QRCodeAnalyzeUtils;

public final class XQRCode {
    private static final int QR_SIZE = 400;

    private XQRCode() {
    }

    /** A black-on-white QR code of content, with logo (if any) in the middle. */
    public static Bitmap createQRCodeWithLogo(String content, Bitmap logo) {
        return ZXingUtils.createQRCodeImage(content, QR_SIZE, 1, Color.BLACK, Color.WHITE, "H", logo);
    }

    public static void analyzeQRCode(String path, QRCodeAnalyzeUtils.AnalyzeCallback callback) {
        QRCodeAnalyzeUtils.analyzeQRCode(path, callback);
    }
}
