/*
 * Serializable wrapper that copies the given files into its own ArrayList at construction, so
 * later changes to the caller's list do not reach the result.
 */
package com.valtalia.file.util;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件选择结果，以 "result" 放在返回的 Intent 里
 */
public class FilePickerResult implements Serializable {
    private final ArrayList<File> fileList;

    public FilePickerResult(List<File> fileList) {
        this.fileList = new ArrayList<>(fileList);
    }

    public ArrayList<File> getFileList() {
        return fileList;
    }
}
