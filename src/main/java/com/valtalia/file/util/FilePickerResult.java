package com.valtalia.file.util;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;

public class FilePickerResult implements Serializable {
    private final ArrayList<File> fileList;

    public FilePickerResult(ArrayList<File> fileList) {
        this.fileList = fileList;
    }

    public ArrayList<File> getFileList() {
        return fileList;
    }
}
