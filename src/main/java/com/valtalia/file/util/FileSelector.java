/*
 * Builder-based launcher for FileSelectorActivity. The builder collects the suffix list, general
 * and image size limits and maximum count, and bulid wraps it. startActivity then copies each
 * option into the Intent under the activity's own extra keys and starts it for a result. Defaults
 * match the activity's fallbacks: no type filter, no size limit, one file. The FileSelector keeps
 * the builder itself, so later builder changes still reach later startActivity calls.
 */
package com.valtalia.file.util;

import android.app.Activity;
import android.content.Intent;

import com.valtalia.file.FileSelectorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开文件选择页：按后缀和大小筛选，最多选 maxNum 个，结果回到 onActivityResult
 */
public class FileSelector {
    private final Builder builder;

    private FileSelector(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void startActivity(Activity activity, int requestCode, int resultCode) {
        Intent intent = new Intent(activity, FileSelectorActivity.class);
        intent.putStringArrayListExtra(FileSelectorActivity.FILE_TYPE, builder.fileType);
        intent.putExtra(FileSelectorActivity.MAX_FILE_SIZE, builder.maxFileSize);
        intent.putExtra(FileSelectorActivity.MAX_IMAGE_SIZE, builder.maxImageSize);
        intent.putExtra(FileSelectorActivity.MAX_NUM, builder.maxNum);
        // The picked files come back to the calling activity's onActivityResult with this
        // requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static class Builder {
        private ArrayList<String> fileType = new ArrayList<>();
        private long maxFileSize = Long.MAX_VALUE;
        private long maxImageSize = Long.MAX_VALUE;
        private int maxNum = 1;

        public Builder setFileType(List<String> fileType) {
            // Copies the list so later edits to the caller's list do not change what is sent.
            this.fileType = new ArrayList<>(fileType);
            return this;
        }

        public Builder setMaxFileSizee(long maxFileSize) {
            this.maxFileSize = maxFileSize;
            return this;
        }

        public Builder setMaxImagSize(long maxImageSize) {
            this.maxImageSize = maxImageSize;
            return this;
        }

        public Builder setMaxNum(int maxNum) {
            this.maxNum = maxNum;
            return this;
        }

        public FileSelector bulid() {
            return new FileSelector(this);
        }
    }
}
