/*
 * Static helpers for app-private files and bundled assets: recursive directory deletion, building
 * a folder path under the app files directory, writing bytes, resolving canonical paths, screening
 * path strings for traversal sequences, and reading asset files into strings. The methods share no
 * state beyond the constants. Failures are logged and reported as false or an empty string instead
 * of being thrown. getFileContent screens its path with isValidFilePath before opening the asset;
 * getAssetsFileContent opens its name without that check.
 */
package com.huawei.health.industry.service.utils;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * 文件类
 */
public class FileUtil {
    public static final String TAG = "FileUtil";
    /**
     * Matches a percent sign not followed by two hex digits, so that escaping it as %25 keeps
     * URLDecoder from rejecting a malformed escape; for example "a%zz" becomes "a%25zz", which
     * decodes back to "a%zz".
     */
    public static final String REGEX = "%(?![0-9a-fA-F]{2})";
    public static final String PERCENT = "%";
    public static final String URL_PERCENT = "%25";
    public static final String UTF_8 = "utf-8";
    public static final String UPPER_LEVEL_DIRECTORY = "..";
    public static final String CURRENT_DIRECTORY = "./";
    public static final String DOUBLE_CURRENT_DIRECTORY = ".\\.\\";
    /**
     * Compared against the already decoded path, so it catches input that still reads %00 after
     * one decode, such as "%2500".
     */
    public static final String URL_ZERO = "%00";

    /**
     * 删除该路径对应的文件夹及文件
     *
     * @param dirStructPath 文件夹路径
     */
    public static void deleteDirStruct(String dirStructPath) {
        if (TextUtils.isEmpty(dirStructPath)) {
            LogUtil.error(TAG, "dir path is null or empty. ");
            return;
        }
        File dirFile = new File(dirStructPath);
        deleteDirWithFile(dirFile);
    }

    /**
     * 删除该文件下的所有文件，在删除此文件夹
     *
     * @param dirFile 文件夹
     */
    public static void deleteDirWithFile(File dirFile) {
        // A path naming a plain file is rejected here and left undeleted.
        if (dirFile == null || !dirFile.exists() || !dirFile.isDirectory()) {
            LogUtil.error(TAG, "deleteDirWithFile invalid param.");
            return;
        }
        // listFiles returns null on an I/O error, in which case the directory itself is also kept.
        File[] files = dirFile.listFiles();
        if (files == null) {
            LogUtil.error(TAG, "deleteDirWithFile files is null.");
            return;
        }
        for (File file : files) {
            if (file != null) {
                if (file.isFile()) {
                    LogUtil.debug(TAG, "deleteDirWithFile isDeleted:", file.delete());
                } else if (file.isDirectory()) {
                    // Recursion empties each subdirectory before its own delete, which must come
                    // last because only an empty directory can be removed; delete results are only
                    // logged, so partial failures go unreported.
                    deleteDirWithFile(file);
                } else {
                    LogUtil.info(TAG, "file type error");
                }
            }
        }
        LogUtil.debug(TAG, "deleteDirWithFile result:", dirFile.delete());
    }

    /**
     * 获取本应用私有目录下的对应文件夹目录, 路径结尾字符一定是/
     *
     * @param folder 文件夹名称
     * @return 获取本应用私有目录
     */
    public static String getFilesDir(String folder) {
        Context context = ContextUtil.getAppContext();
        File filesDir = context.getFilesDir();
        // A null or empty folder yields the files directory itself.
        if (!TextUtils.isEmpty(folder)) {
            filesDir = new File(filesDir, folder);
        }
        String dirPath = filesDir.getPath();
        // Guarantees the trailing separator, so callers can append a file name directly, e.g.
        // folder "logs" gives ".../files/logs/".
        if (!dirPath.endsWith(File.separator)) {
            dirPath += File.separator;
        }

        return dirPath;
    }

    /**
     * 写入文件, 内容为字节
     *
     * @param file 文件对象
     * @param content 文件内容
     * @param append 是否追加写入-true开启追加，false不追加
     * @return 是否写入文件成功
     */
    public static boolean writeFile(File file, byte[] content, boolean append) {
        if (file == null || content == null) {
            LogUtil.error(TAG, "file or content is null in writeFile.");
            return false;
        }
        FileOutputStream fileOutputStream = null;
        try {
            // With append false an existing file is truncated before writing.
            fileOutputStream = new FileOutputStream(file, append);
            fileOutputStream.write(content);
            fileOutputStream.flush();
        } catch (IOException | SecurityException e) {
            LogUtil.error(TAG, "writeFile failed");
            // The finally block still closes the stream before this return takes effect; a failed
            // close after a good write is only logged and true is still returned.
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    LogUtil.error(TAG, "logOut close failed");
                }
            }
        }
        return true;
    }

    /**
     * 获取文件的规范路径
     *
     * @param file 文件
     * @return 获取文件的规范路径
     */
    public static String getCanonicalPath(File file) {
        // Both a null file and an IOException yield "", so callers must check for an empty result.
        String fileCanonicalPath = "";
        if (file == null) {
            LogUtil.error(TAG, "file is null in getCanonicalPath.");
            return fileCanonicalPath;
        }
        try {
            fileCanonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            LogUtil.error(TAG, "has an exception in getCanonicalPath.");
            return fileCanonicalPath;
        }
        return fileCanonicalPath;
    }

    /**
     * 文件路径是否合法
     *
     * @param filePath 文件路径
     * @return true is valid
     */
    public static boolean isValidFilePath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            LogUtil.error(TAG, "filePath is empty in filePathIsValid.");
            return false;
        }
        String decodeFilePath = filePath;
        // Only paths containing a percent sign need the escape repair before decoding.
        if (filePath.contains(PERCENT)) {
            decodeFilePath = filePath.replaceAll(REGEX, URL_PERCENT);
        }
        String decodePath;
        try {
            // Decoding also turns each '+' into a space.
            decodePath = URLDecoder.decode(decodeFilePath, UTF_8);
        } catch (UnsupportedEncodingException e) {
            LogUtil.error(TAG, "decode filePath fail in filePathIsValid.");
            return false;
        }
        // Checked after decoding, so encoded forms such as "a/%2e%2e/b" decode to "a/../b" and are
        // rejected; any name merely containing ".." is rejected too.
        if (decodePath.contains(UPPER_LEVEL_DIRECTORY)
                || decodePath.contains(CURRENT_DIRECTORY)
                || decodePath.contains(DOUBLE_CURRENT_DIRECTORY)
                || decodePath.contains(URL_ZERO)) {
            LogUtil.error(TAG, "pathStr is invalid in filePathIsValid.");
            return false;
        }
        return true;
    }

    /**
     * 将Assets中的文件读取出来并转成字符串输出
     *
     * @param path assets文件路径
     * @return String 读取出来的字符串
     */
    public static String getFileContent(String path) {
        if (TextUtils.isEmpty(path)) {
            LogUtil.error(TAG, "cert path is empty in getFileContent.");
            return "";
        }
        InputStream inputStream = null;
        // A path that fails validation falls through to the empty result.
        if (isValidFilePath(path)) {
            try {
                inputStream = ContextUtil.getContext().getAssets().open(path);
                // The buffer is sized from available() and filled by a single read call.
                int length = inputStream.available();
                byte[] contentData = new byte[length];
                if (inputStream.read(contentData) != -1) {
                    return new String(contentData, StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                LogUtil.error(TAG, "get cert file error in getFileContent.");
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        LogUtil.error(TAG, "parse cert file error in getFileContent.");
                    }
                }
            }
        }
        return "";
    }

    /**
     * 将Assets中的文件读取出来并转成字符串输出
     *
     * @param fileName assets文件路径
     * @return 读取出来的字符串
     */
    public static String getAssetsFileContent(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            LogUtil.error(TAG, "fileName is empty in getAssetsFileContent.");
            return "";
        }
        Context context = ContextUtil.getAppContext();
        StringBuilder sb = new StringBuilder();
        // Try-with-resources closes the reader and the stream on every exit path.
        try (InputStream inputStream = context.getAssets().open(fileName);
             BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators, so lines are joined with no separator: "a\nb"
                // yields "ab".
                sb.append(line);
            }
        } catch (IOException e) {
            LogUtil.error(TAG, "has an IOException in getAssetsFileContent.");
            return "";
        }
        return sb.toString();
    }
}
