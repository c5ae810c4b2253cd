/*
 * Formats a byte count in 1024-based steps: bare bytes below 1024, one decimal for KB, two for MB
 * and GB, with Locale.US keeping a dot as separator. Example: 1536 gives 1.5KB.
 */
package com.valtalia.file.util;

import java.util.Locale;

public class FilePickerUtils {
    /**
     * 文件大小的可读形式，如 512B、1.5KB、2.00MB
     */
    public static String getDataSize(long size) {
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.1fKB", size / 1024f);
        if (size < 1024L * 1024 * 1024) return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
        return String.format(Locale.US, "%.2fGB", size / 1024f / 1024f / 1024f);
    }
}
