/*
 * Holds the header of a stress data file (size, reserved header text, package name and its length,
 * version and file type) together with a list of BaseSampleData entries. The size, reserved text,
 * version and file type are passed through ResultUtils.commonFunc on both read and write. The
 * package name fields and the list are stored and returned directly.
 */
package com.huawei.health.industry.service.entity;

import com.huawei.hwcommonmodel.utils.ResultUtils;

import java.util.ArrayList;
import java.util.List;

public class StressFileData {

    public long fileSize;

    public String headerReserved;

    public String packageName;

    public int packageNameLength;

    public int version;

    public int fileType;

    /**
     * Starts as an empty ArrayList with room for 16 samples. setStressDetailList replaces the
     * reference itself, so passing null makes getStressDetailList return null.
     */
    public List<BaseSampleData> mStressDetailList = new ArrayList<>(16);

    public StressFileData() {
    }

    public long getFileSize() {
        return ResultUtils.commonFunc(fileSize).longValue();
    }

    public int getFileType() {
        return ResultUtils.commonFunc(fileType).intValue();
    }

    public String getHeaderReserved() {
        return ResultUtils.commonFunc(headerReserved);
    }

    public String getPackageName() {
        return packageName;
    }

    public int getPackageNameLength() {
        return packageNameLength;
    }

    public List<BaseSampleData> getStressDetailList() {
        return mStressDetailList;
    }

    public int getVersion() {
        return ResultUtils.commonFunc(version).intValue();
    }

    public void setFileSize(long fileSize) {
        this.fileSize = ResultUtils.commonFunc(fileSize).longValue();
    }

    public void setFileType(int fileType) {
        this.fileType = ResultUtils.commonFunc(fileType).intValue();
    }

    public void setHeaderReserved(String headerReserved) {
        this.headerReserved = ResultUtils.commonFunc(headerReserved);
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageNameLength(int packageNameLength) {
        this.packageNameLength = packageNameLength;
    }

    public void setStressDetailList(List<BaseSampleData> stressDetailList) {
        mStressDetailList = stressDetailList;
    }

    public void setVersion(int version) {
        this.version = ResultUtils.commonFunc(version).intValue();
    }
}
