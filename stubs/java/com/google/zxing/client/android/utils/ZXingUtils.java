// Replacement of the ZXingUtils helper (com.google.zxing.client.android.utils), written for this project: only the members
// the app calls. Encoding is done by the served zxing core.
package com.google.zxing.client.android.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public final class ZXingUtils {
    private ZXingUtils() {
    }

    public static Bitmap createQRCodeImage(String content) {
        return createQRCodeImage(content, 400, 1, Color.BLACK, Color.WHITE, "H", null);
    }

    /**
     * A size x size QR code of content in colorDark on colorLight with the given quiet-zone margin and error
     * correction level (L, M, Q or H); logo, when given, is drawn in the middle at a fifth of the size.
     * Returns null for empty content or content too long to encode.
     */
    public static Bitmap createQRCodeImage(String content, int size, int margin, int colorDark, int colorLight, String errorCorrection, Bitmap logo) {
        if (content == null || content.isEmpty() || size <= 0) return null;
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, margin);
        hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection == null ? "H" : errorCorrection);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) pixels[y * size + x] = matrix.get(x, y) ? colorDark : colorLight;
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        if (logo != null) {
            bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            int logoSize = size / 5;
            int left = (size - logoSize) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, left, left + logoSize, left + logoSize), null);
        }
        return bitmap;
    }
}
