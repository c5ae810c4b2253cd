package com.valtalia.file.util;

import android.app.Activity;
import android.content.Intent;

import com.valtalia.file.FileSelectorActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Locale;

public class FileSelector implements Serializable {
    private ArrayList<String> fileType = new ArrayList<>();
    private long maxFileSize = Long.MAX_VALUE;
    private long maxImageSize = Long.MAX_VALUE;
    private int maxNum = 1;
    private int resultCode = Activity.RESULT_OK;

    public static FileSelector builder() {
        return new FileSelector();
    }

    public FileSelector setFileType(ArrayList<String> fileType) {
        this.fileType = fileType;
        return this;
    }

    public FileSelector setMaxFileSizee(long maxFileSize) {
        this.maxFileSize = maxFileSize;
        return this;
    }

    public FileSelector setMaxImagSize(long maxImageSize) {
        this.maxImageSize = maxImageSize;
        return this;
    }

    public FileSelector setMaxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public FileSelector bulid() {
        return this;
    }

    public void startActivity(Activity activity, int requestCode, int resultCode) {
        this.resultCode = resultCode;
        Intent intent = new Intent(activity, FileSelectorActivity.class);
        intent.putExtra("selector", this);
        activity.startActivityForResult(intent, requestCode);
    }

    public int getResultCode() {
        return resultCode;
    }

    public int getMaxNum() {
        return maxNum <= 0 ? Integer.MAX_VALUE : maxNum;
    }

    public boolean accepts(File file) {
        if (file.isDirectory()) return true;
        if (fileType.isEmpty()) return true;
        String name = file.getName().toLowerCase(Locale.US);
        for (String type : fileType) {
            if (name.endsWith(type.toLowerCase(Locale.US))) return true;
        }
        return false;
    }

    public boolean fitsSize(File file) {
        return file.length() <= (FilePickerUtils.isImage(file) ? maxImageSize : maxFileSize);
    }
}
