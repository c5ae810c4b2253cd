// Replacement of the XQRCode library (com.xuexiang.xqrcode), written for this project: only the members the app calls.
// Reads a QR code out of an image file with the served zxing core.
package com.xuexiang.xqrcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads the whole file and shrinks the image only when its longer side reaches 2400 pixels, since
 * the sample size is the longer side divided by 1200. It then runs zxing's QRCodeReader with
 * TRY_HARDER and UTF-8. An unreadable file, an undecodable image or no code found all call
 * onAnalyzeFailed, on the caller's thread, before the method returns.
 */
public final class QRCodeAnalyzeUtils {
    private static final int MAX_SIDE = 1200;

    private QRCodeAnalyzeUtils() {
    }

    public static void analyzeQRCode(String path, AnalyzeCallback callback) {
        Bitmap bitmap = null;
        try {
            byte[] data = Files.readAllBytes(new File(path).toPath());
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / MAX_SIDE);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        } catch (IOException | RuntimeException e) {
            // unreadable file: reported as a failed scan below
        }
        String text = bitmap == null ? null : decode(bitmap);
        if (text == null) callback.onAnalyzeFailed();
        else callback.onAnalyzeSuccess(bitmap, text);
    }

    private static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (NotFoundException e) {
            return null;
        } catch (ReaderException e) {
            return null;
        }
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap bitmap, String result);

        void onAnalyzeFailed();
    }
}
