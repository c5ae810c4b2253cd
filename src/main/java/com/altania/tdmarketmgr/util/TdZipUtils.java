/*
 * Extracts a zip archive to disk under a target folder, rejecting entries that resolve outside
 * that folder and archives that are too large. unzipFileToFolder tries to delete the target path,
 * then calls unzipToFolder, which opens the archive and passes the stream to processUnzip.
 * processUnzip walks the entries in order, checks each resolved path with isLegitPath and creates
 * folders. It copies file data through writeExtractFileStream, which keeps one byte total across
 * all entries. A rejected entry, a limit breach or an IOException yields -1 instead of a count,
 * though files already written stay on disk.
 */
package com.altania.tdmarketmgr.util;

import android.text.TextUtils;

import com.altania.tdlogsmodel.TdLogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FileUtils;

public abstract class TdZipUtils {
    private static final int BUFFER_SIZE = 1024;
    /**
     * Cap on the bytes summed over all file entries: 500 MiB = 524,288,000, which fits in an int.
     */
    private static final int MAX_READ_SIZE = 500 * 1024 * 1024;
    private static final int MAX_UNZIP_COUNT = 1024;
    private static final int INVALID_RESULT = -1;

    /**
     * Unzips the zip file into the aims folder.
     *
     * @param zipFilePath path of the zip file
     * @param aimsFilePath path of the target folder
     * @return number of extracted files, or -1 on failure
     */
    public static int unzipFileToFolder(String zipFilePath, String aimsFilePath) {
        if (zipFilePath == null || aimsFilePath == null) {
            TdLogUtil.w("HwZipUtils", "unzipFileToFolder, zipFilePath or aimsFilePath is null");
            return INVALID_RESULT;
        }

        File aimsFile = new File(aimsFilePath);
        if (aimsFile.exists()) {
            // File.delete removes only a file or an empty directory and returns false otherwise;
            // the result is only logged, and extraction goes on either way.
            boolean isDelete = aimsFile.delete();
            TdLogUtil.i("HwZipUtils", "unzipFileToFolder, isDelete :", isDelete);
        }

        return unzipToFolder(zipFilePath, aimsFilePath);
    }

    /**
     * Returns -1 if the archive does not exist or opening or reading it throws IOException,
     * otherwise the result of processUnzip, which may itself be -1; the finally block closes the
     * zip stream on every path.
     */
    public static int unzipToFolder(String zipFilePath, String aimsFilePath) {
        int count = INVALID_RESULT;
        ZipInputStream zipStream = null;
        try {
            final File zipFile = FileUtils.getFile(zipFilePath);
            if (!zipFile.exists()) {
                TdLogUtil.w("HwZipUtils", "unzipToFolder, zip file is not exists");
                return count;
            }

            zipStream = new ZipInputStream(FileUtils.openInputStream(zipFile));
            count = processUnzip(zipStream, aimsFilePath);
            TdLogUtil.i("HwZipUtils", "unzipToFolder, count :", count);
        } catch (IOException ex) {
            TdLogUtil.e("HwZipUtils", "unzipToFolder, IOException");
        } finally {
            if (zipStream != null) {
                try {
                    zipStream.close();
                } catch (IOException ex) {
                    TdLogUtil.e("HwZipUtils", "unzipToFolder, close stream IOException");
                }
            }
        }
        return count;
    }

    /**
     * Returns the number of file entries written, or -1 once any entry fails a check; a return
     * inside the loop still runs the finally block, so the last output stream is closed.
     */
    public static int processUnzip(ZipInputStream zipStream, String aimsFilePath) {
        FileOutputStream outputStream = null;
        int unzipCount = 0;
        int unzipSize = 0;
        try {
            ZipEntry zipEntry;
            while ((zipEntry = zipStream.getNextEntry()) != null) {
                String zipFileName = zipEntry.getName();
                if (TextUtils.isEmpty(zipFileName)) {
                    TdLogUtil.w("HwZipUtils", "processUnzip, zipFileName is empty");
                    return INVALID_RESULT;
                }

                if (!zipEntry.isDirectory()) {
                    File lastZipFile = FileUtils.getFile(aimsFilePath + File.separator + zipFileName);
                    if (!isLegitPath(lastZipFile, aimsFilePath)) {
                        return INVALID_RESULT;
                    }

                    // Entries can name files in nested folders that have no directory entry, so
                    // parents are created here; mkdirs returns false when they already exist.
                    if (lastZipFile.getParentFile() != null) {
                        boolean isMkdirs = lastZipFile.getParentFile().mkdirs();
                        TdLogUtil.i("HwZipUtils", "processUnzip, isMkdirs:", isMkdirs);
                    }

                    // Close the stream of the previous entry before opening the next one
                    closeStream(outputStream);
                    outputStream = FileUtils.openOutputStream(lastZipFile);
                    unzipSize = writeExtractFileStream(unzipSize, zipStream, outputStream);
                    unzipCount = unzipCount + 1;

                    // The check runs after the entry is written, so the entry that crosses a limit
                    // is already on disk. For example, the 1025th file is written, unzipCount
                    // becomes 1025 > 1024, and -1 is returned.
                    if (unzipSize > MAX_READ_SIZE || unzipCount > MAX_UNZIP_COUNT) {
                        TdLogUtil.w("HwZipUtils", "processUnzip, size too big or count too many");
                        return INVALID_RESULT;
                    }
                } else {
                    // ZipEntry.isDirectory means the name ends with "/", so dropping the last
                    // character turns "a/b/" into "a/b".
                    String dirFileName = zipFileName.substring(0, zipFileName.length() - 1);
                    File lastZipFile = FileUtils.getFile(aimsFilePath + File.separator + dirFileName);
                    if (!isLegitPath(lastZipFile, aimsFilePath)) {
                        return INVALID_RESULT;
                    }

                    boolean isMkdir = lastZipFile.mkdirs();
                    TdLogUtil.i("HwZipUtils", "processUnzip, isMkdir :", isMkdir);
                }
            }
        } catch (IOException ex) {
            TdLogUtil.e("HwZipUtils", "processUnzip, IOException");
            unzipCount = INVALID_RESULT;
        } finally {
            closeStream(outputStream);
        }

        return unzipCount;
    }

    /**
     * Copies the entry in 1024-byte chunks and returns the running total, which starts from the
     * bytes of earlier entries. When a chunk pushes the total past the cap, the loop stops before
     * writing it. For example, 524,287,500 counted plus a full 1024-byte read gives 524,288,524 >
     * 524,288,000, and processUnzip then fails.
     */
    public static int writeExtractFileStream(int unzipSize, ZipInputStream zipStream, FileOutputStream outputStream)
            throws IOException {
        byte[] data = new byte[BUFFER_SIZE];
        int read = zipStream.read(data);
        while (read != -1) {
            unzipSize = unzipSize + read;
            if (unzipSize > MAX_READ_SIZE) {
                TdLogUtil.w("HwZipUtils", "writeExtractFileStream, read size too big");
                break;
            }

            outputStream.write(data, 0, read);
            outputStream.flush();
            read = zipStream.read(data);
        }

        return unzipSize;
    }

    public static void closeStream(FileOutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ex) {
                TdLogUtil.e("HwZipUtils", "closeStream, IOException");
            }
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first. With
     * target /data/out, entry "../x" resolves to /data/x and is rejected. /data/outer/x also
     * fails, because the prefix tested is /data/out/ with the separator added.
     */
    public static boolean isLegitPath(File zipFile, String aimsFilePath) throws IOException {
        String canonicalPath = zipFile.getCanonicalPath();
        String aimsPath = FileUtils.getFile(aimsFilePath).getCanonicalPath();
        // The entry must be the aims folder itself or lie below it
        String aimsDir = aimsPath.endsWith(File.separator) ? aimsPath : aimsPath + File.separator;

        if (canonicalPath.equals(aimsPath) || canonicalPath.startsWith(aimsDir)) {
            TdLogUtil.i("HwZipUtils", "isLegitPath, path is legit");
            return true;
        }

        TdLogUtil.w("HwZipUtils", "isLegitPath, path is illegal");
        return false;
    }
}
