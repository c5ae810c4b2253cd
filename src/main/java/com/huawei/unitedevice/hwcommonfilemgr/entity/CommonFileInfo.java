package com.huawei.unitedevice.hwcommonfilemgr.entity;

import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.huawei.unitedevice.callback.TransferFileCallback;
import com.huawei.unitedevice.callback.TransferResultCallback;
import com.huawei.unitedevice.entity.UniteDevice;
import com.huawei.unitedevice.hwcommonfilemgr.bean.TransferPriority;

import java.nio.ByteBuffer;
import java.util.Objects;

/**
 * file info bean
 *
 */
public class CommonFileInfo {
    /**
     * empty uri id for request is error.
     */
    public static final long EMPTY_URI_ID = -1L;

    /**
     * is kit request.
     */
    public boolean isKit;

    /**
     * filed for unified file type
     */
    public int mDictTypeId;

    /**
     * filed for transferFile reponse.
     */
    public int mTransferResult = -1;

    /**
     * filed for file priority.
     */
    public TransferPriority mPriority;

    /**
     * filed for destination certificate.
     */
    public String mDestinationCertificate;

    /**
     * filed for source certificate.
     */
    public String mSourceCertificate;

    /**
     * filed for file device.
     */
    public UniteDevice mDevice;

    /**
     * whether the file is reported by the device.
     */
    public boolean isDeviceReport;

    /**
     * filed for file type.
     */
    public int mFileType;

    /**
     * filed for totalIndex
     */
    public int mTotalIndex = 0;

    /**
     * filed for filePsnTemp
     */
    public int mFilePsnTemp;

    /**
     * filed for source id.
     */
    public long sourceId;

    /**
     * filed for filePsnMax
     */
    public int mFilePsnMax;

    /**
     * filed for hashValue.
     */
    public String mHashValue = "";

    /**
     * filed for File Name.
     */
    public String mFileName = "";

    /**
     * filed for description
     */
    public String mDescription;

    /**
     * filed for fileId.
     */
    public int mFileId;

    /**
     * filed for uriId.
     */
    public long mUriId = EMPTY_URI_ID;

    /**
     * filed for file size.
     */
    public int mFileSize;

    /**
     * filed for file length.
     */
    public int mFileLength;

    /**
     * filed for file offset.
     */
    public int mFileOffset;

    /**
     * filed for File Path.
     */
    public String mFilePath;

    /**
     * filed for source PackageName
     */
    public String mSourcePackageName;

    /**
     * filed for DestinationPackageName
     */
    public String mDestinationPackageName;

    /**
     * filed for the fd of file.
     */
    public ParcelFileDescriptor mParcelFileDescriptor;

    /**
     * filed for for sha256 value
     */
    public String mSha256Result;

    /**
     * filed for for breakTimes
     */
    public int mBreakTimes;

    /**
     * filed for for byteUnit
     */
    public ByteBuffer mByteUnit;

    /**
     * filed for for ByteAll
     */
    public ByteBuffer mByteAll;

    /**
     * filed for startTime
     */
    public long mStartTime = 0;

    /**
     * filed for endTime
     */
    public long mEndTime = 0;

    /**
     * filed for the time put into queue
     */
    public long mTimePutQueue;

    /**
     * filed for the time transfer started
     */
    public long mTimeStartTransfer;

    /**
     * filed for callback class
     */
    public TransferFileCallback mCallback = null;

    /**
     * filed for FileCallBack class
     */
    public TransferResultCallback mFileCallback = null;

    /**
     * filed for FileRequestCallBack class
     */
    public TransferFileCallback mFileRequestCallBack = null;

    /**
     * isCancelTransmission filed
     */
    public boolean isCancelTransmission = false;

    /**
     * isNeedVerify
     */
    public boolean isNeedVerify = true;

    /**
     * filed for PKGName
     */
    public String packageName;

    /**
     * Two infos are equal when they share the device identify, file type, source and destination
     * package names, file name and dict type id. File id, uri id, path, certificates and transfer
     * state are not compared.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonFileInfo)) {
            return false;
        }
        CommonFileInfo info = (CommonFileInfo) obj;
        // An info whose device is null is equal only to itself.
        // TextUtils.equals treats null and "" as different, so a file name or package name set to
        // null no longer matches one left empty.
        return this.mDevice != null && info.getDevice() != null
                && TextUtils.equals(this.mDevice.getIdentify(), info.getDevice().getIdentify())
                && this.getFileType() == info.getFileType()
                && TextUtils.equals(this.getSourcePackageName(), info.getSourcePackageName())
                && TextUtils.equals(this.getDestinationPackageName(), info.getDestinationPackageName())
                && TextUtils.equals(this.getFileName(), info.getFileName())
                && this.getDictTypeId() == info.getDictTypeId();
    }

    /**
     * Returns a hash built from the fields compared in equals, so hash-based collections and
     * List.contains and remove match entries in the same way.
     */
    @Override
    public int hashCode() {
        return Objects.hash(mDevice == null ? null : mDevice.getIdentify(), mFileType, mSourcePackageName,
                mDestinationPackageName, mFileName, mDictTypeId);
    }

    /**
     * get isNeedVerify
     *
     * @return isNeedVerify
     */
    public boolean isNeedVerify() {
        // True until setNeedVerify(false) is called.
        return isNeedVerify;
    }

    /**
     * get transfer package name.
     *
     * @return packageName
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * get Device
     *
     * @return UniteDevice
     */
    public UniteDevice getDevice() {
        // May be null, and equals then returns false for any other info.
        return mDevice;
    }

    /**
     * Get the value of filed.
     *
     * @return the filePath.
     */
    public String getFilePath() {
        return mFilePath;
    }

    /**
     * Get the value of filed.
     *
     * @return the fileType.
     */
    public int getFileType() {
        return mFileType;
    }

    /**
     * Get the value of filed.
     *
     * @return the totalIndex.
     */
    public int getTotalIndex() {
        return mTotalIndex;
    }

    /**
     * Get the value of filed.
     *
     * @return the filePsnTemp.
     */
    public int getFilePsn() {
        // Reads mFilePsnTemp, the field that setFilePsn writes.
        return mFilePsnTemp;
    }

    /**
     * Get the value of filed.
     *
     * @return the filePsnMax.
     */
    public int getFilePsnMax() {
        return mFilePsnMax;
    }

    /**
     * Get the value of filed.
     *
     * @return the hashValue.
     */
    public String getHashValue() {
        // Defaults to "" rather than null.
        return mHashValue;
    }

    /**
     * Get the value of filed.
     *
     * @return the description.
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * Get the value of filed.
     *
     * @return the fileName.
     */
    public String getFileName() {
        // Defaults to "" and takes part in equals.
        return mFileName;
    }

    /**
     * Get the value of filed.
     *
     * @return the fileId.
     */
    public int getFileId() {
        return mFileId;
    }

    /**
     * Get the value of filed.
     *
     * @return the uriId.
     */
    public long getUriId() {
        // Holds EMPTY_URI_ID (-1) until setUriId is called.
        return mUriId;
    }

    /**
     * Get the value of filed.
     *
     * @return the fileSize.
     */
    public int getFileSize() {
        return mFileSize;
    }

    /**
     * Get the value of filed.
     *
     * @return the fileLength.
     */
    public int getFileLength() {
        return mFileLength;
    }

    /**
     * Get the value of filed.
     *
     * @return the fileOffset.
     */
    public int getFileOffset() {
        return mFileOffset;
    }

    /**
     * Get the value of filed.
     *
     * @return the sourceId.
     */
    public long getSourceId() {
        return sourceId;
    }

    /**
     * Get the value of filed.
     *
     * @return the sourcePackageName.
     */
    public String getSourcePackageName() {
        return mSourcePackageName;
    }

    /**
     * Get the value of filed.
     *
     * @return the destinationPackageName.
     */
    public String getDestinationPackageName() {
        return mDestinationPackageName;
    }

    /**
     * Get the value of filed.
     *
     * @return the parcelFileDescriptor.
     */
    public ParcelFileDescriptor getParcelFileDescriptor() {
        return mParcelFileDescriptor;
    }

    /**
     * Get the value of filed.
     *
     * @return the sha256Result.
     */
    public String getSha256Result() {
        return mSha256Result;
    }

    /**
     * Get the value of filed.
     *
     * @return the breakTimes.
     */
    public int getBreakTimes() {
        return mBreakTimes;
    }

    /**
     * Get the value of filed.
     *
     * @return the byteUnit.
     */
    public ByteBuffer getByteUnit() {
        // Returns the stored buffer itself, so position and limit changes made through it are seen
        // by every holder of this info.
        return mByteUnit;
    }

    /**
     * Get the value of filed.
     *
     * @return the byteAll.
     */
    public ByteBuffer getByteAll() {
        // Returns the stored buffer itself, not a copy, with the same sharing as getByteUnit.
        return mByteAll;
    }

    /**
     * Get the value of filed.
     *
     * @return the startTime.
     */
    public long getStartTime() {
        // 0 until setStartTime is called.
        return mStartTime;
    }

    /**
     * Get the value of filed.
     *
     * @return the endTime.
     */
    public long getEndTime() {
        // 0 until setEndTime is called.
        return mEndTime;
    }

    /**
     * Get the value of filed.
     *
     * @return the timePutQueue.
     */
    public long getTimePutQueue() {
        return mTimePutQueue;
    }

    /**
     * default false
     **/
    public boolean isDeviceReport() {
        // False unless setDeviceReport(true) is called.
        return isDeviceReport;
    }

    /**
     * default false
     **/
    public void setDeviceReport(boolean isDeviceReport) {
        this.isDeviceReport = isDeviceReport;
    }

    /**
     * Get the value of filed.
     *
     * @return the timeStartTransfer.
     */
    public long getTimeStartTransfer() {
        return mTimeStartTransfer;
    }

    /**
     * Get the value of filed.
     *
     * @return the Priority.
     */
    public TransferPriority getPriority() {
        return mPriority;
    }

    /**
     * getDictTypeId
     *
     * @return the dictTypeId
     */
    public int getDictTypeId() {
        return mDictTypeId;
    }

    /**
     * getTransferResult
     *
     * @return the mTransferResult
     */
    public int getTransferResult() {
        // -1 until setTransferResult is called.
        return mTransferResult;
    }

    /**
     * getter - mDestinationCertificate
     *
     * @return mDestinationCertificate
     */
    public String getDestinationCertificate() {
        return mDestinationCertificate;
    }

    /**
     * getter - mSourceCertificate
     *
     * @return mSourceCertificate
     */
    public String getSourceCertificate() {
        return mSourceCertificate;
    }

    /**
     * Get the value of filed.
     *
     * @return the iTransferFileCallback.
     */
    public TransferFileCallback getCallback() {
        // Null until setCallback is called. This field is separate from mFileRequestCallBack
        // although both have the same type.
        return mCallback;
    }

    /**
     * Get the value of filed.
     *
     * @return the iFileCallBack.
     */
    public TransferResultCallback getFileCallBack() {
        // Null until setFileCallBack is called.
        return mFileCallback;
    }

    /**
     * Get the value of filed.
     *
     * @return the iFileRequestCallBack.
     */
    public TransferFileCallback getFileRequestCallBack() {
        // Null until setFileRequestCallBack is called. It is kept apart from mCallback.
        return mFileRequestCallBack;
    }

    /**
     * Set the value of filed.
     *
     * @param fileType the fileType to set.
     */
    public void setFileType(int fileType) {
        // File type is part of equals, so changing it after the info is placed in a list changes
        // which entries match it.
        mFileType = fileType;
    }

    /**
     * Set the value of filed.
     *
     * @param totalIndex the totalIndex to set.
     */
    public void setTotalIndex(int totalIndex) {
        mTotalIndex = totalIndex;
    }

    /**
     * Set the value of filed.
     *
     * @param filePsn the filePsnTemp to set.
     */
    public void setFilePsn(int filePsn) {
        mFilePsnTemp = filePsn;
    }

    /**
     * Set the value of filed.
     *
     * @param filePsnMax the filePsnMax to set.
     */
    public void setFilePsnMax(int filePsnMax) {
        mFilePsnMax = filePsnMax;
    }

    /**
     * Set the value of filed.
     *
     * @param hashValue the hashValue to set.
     */
    public void setHashValue(String hashValue) {
        mHashValue = hashValue;
    }

    /**
     * Set the value of filed.
     *
     * @param description the description to set.
     */
    public void setDescription(String description) {
        mDescription = description;
    }

    /**
     * Set the value of filed.
     *
     * @param fileName the fileName to set.
     */
    public void setFileName(String fileName) {
        // A null name no longer equals the default "" under equals.
        mFileName = fileName;
    }

    /**
     * Set the value of filed.
     *
     * @param fileId the fileId to set.
     */
    public void setFileId(int fileId) {
        mFileId = fileId;
    }

    /**
     * Set the value of filed.
     *
     * @param uriId the uriId to set.
     */
    public void setUriId(long uriId) {
        mUriId = uriId;
    }

    /**
     * Set the value of filed.
     *
     * @param fileSize the fileSize to set.
     */
    public void setFileSize(int fileSize) {
        mFileSize = fileSize;
    }

    /**
     * Set the value of filed.
     *
     * @param fileLength the fileLength to set.
     */
    public void setFileLength(int fileLength) {
        mFileLength = fileLength;
    }

    /**
     * Set the value of filed.
     *
     * @param fileOffset the fileOffset to set.
     */
    public void setFileOffset(int fileOffset) {
        mFileOffset = fileOffset;
    }

    /**
     * Set the value of filed.
     *
     * @param sourceId the sourceId to set.
     */
    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    /**
     * Set the value of filed.
     *
     * @param sourcePackageName the sourcePackageName to set.
     */
    public void setSourcePackageName(String sourcePackageName) {
        mSourcePackageName = sourcePackageName;
    }

    /**
     * Set the value of filed.
     *
     * @param destinationPackageName the destinationPackageName to set.
     */
    public void setDestinationPackageName(String destinationPackageName) {
        mDestinationPackageName = destinationPackageName;
    }

    /**
     * Set the value of filed.
     *
     * @param packageName the packageName to set.
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Set the value of filed.
     *
     * @param parcelFileDescriptor the parcelFileDescriptor to set.
     */
    public void setParcelFileDescriptor(ParcelFileDescriptor parcelFileDescriptor) {
        // Stores the descriptor itself, and this class never closes it.
        mParcelFileDescriptor = parcelFileDescriptor;
    }

    /**
     * Set the value of filed.
     *
     * @param sha256Result the sha256Result to set.
     */
    public void setSha256Result(String sha256Result) {
        mSha256Result = sha256Result;
    }

    /**
     * Set the value of filed.
     *
     * @param breakTimes the breakTimes to set.
     */
    public void setBreakTimes(int breakTimes) {
        mBreakTimes = breakTimes;
    }

    /**
     * Set the value of filed.
     *
     * @param byteUnit the byteUnit to set.
     */
    public void setByteUnit(ByteBuffer byteUnit) {
        // Stores the reference, not a copy.
        mByteUnit = byteUnit;
    }

    /**
     * Set the value of filed.
     *
     * @param byteAll the byteAll to set.
     */
    public void setByteAll(ByteBuffer byteAll) {
        mByteAll = byteAll;
    }

    /**
     * Set the value of filed.
     *
     * @param startTime the startTime to set.
     */
    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    /**
     * Set the value of filed.
     *
     * @param endTime the endTime to set.
     */
    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    /**
     * Set the value of filed.
     *
     * @param timePutQueue the timePutQueue to set.
     */
    public void setTimePutQueue(long timePutQueue) {
        mTimePutQueue = timePutQueue;
    }

    /**
     * Set the value of filed.
     *
     * @param timeStartTransfer the timeStartTransfer to set.
     */
    public void setTimeStartTransfer(long timeStartTransfer) {
        mTimeStartTransfer = timeStartTransfer;
    }

    /**
     * set TransferFileCallback
     *
     * @param callback set iTransferFileCallback
     */
    public void setCallback(TransferFileCallback callback) {
        mCallback = callback;
    }

    /**
     * set TransferResultCallback
     *
     * @param FileCallback set TransferResultCallback
     */
    public void setFileCallBack(TransferResultCallback FileCallback) {
        mFileCallback = FileCallback;
    }

    /**
     * set setFileRequestCallBack
     *
     * @param requestCallBack set setFileRequestCallBack
     */
    public void setFileRequestCallBack(TransferFileCallback requestCallBack) {
        mFileRequestCallBack = requestCallBack;
    }

    /**
     * set Priority
     *
     * @param priority set Priority
     */
    public void setPriority(TransferPriority priority) {
        mPriority = priority;
    }

    /**
     * setDictTypeId
     *
     * @param dictTypeId setDictTypeId
     */
    public void setDictTypeId(int dictTypeId) {
        mDictTypeId = dictTypeId;
    }

    /**
     * setTransferResult
     *
     * @param transferResult result of transferFile
     */
    public void setTransferResult(int transferResult) {
        mTransferResult = transferResult;
    }

    /**
     * setDestinationCertificate
     *
     * @param destinationCertificate certificate for destination
     */
    public void setDestinationCertificate(String destinationCertificate) {
        mDestinationCertificate = destinationCertificate;
    }

    /**
     * setter - mSourceCertificate
     *
     * @param sourceCertificate sourceCertificate
     */
    public void setSourceCertificate(String sourceCertificate) {
        mSourceCertificate = sourceCertificate;
    }

    /**
     * set Device
     *
     * @param device set Device
     */
    public void setDevice(UniteDevice device) {
        // The device identify drives equals, and a null device makes every comparison with another info false.
        mDevice = device;
    }

    /**
     * set File path
     *
     * @param filePath filePath
     */
    public void setFilePath(String filePath) {
        mFilePath = filePath;
    }

    /**
     * set cancel transfer file.
     *
     * @param isCancelTransmission is cancelTransmission
     */
    public void setCancelTransmission(boolean isCancelTransmission) {
        this.isCancelTransmission = isCancelTransmission;
    }

    /**
     * get is cancel.
     *
     * @return isCancelTransmission.
     */
    public boolean isCancelTransmission() {
        // False until setCancelTransmission(true) is called. The field is public, so it can also
        // be set directly.
        return isCancelTransmission;
    }

    /**
     * set isKit request.
     *
     * @param isKit is kit.
     */
    public void setKit(boolean isKit) {
        this.isKit = isKit;
    }

    /**
     * get is kit request.
     *
     * @return isKit
     */
    public boolean isKit() {
        return isKit;
    }

    /**
     * setNeedVerify.
     *
     * @param isNeedVerify is need verify.
     */
    public void setNeedVerify(boolean isNeedVerify) {
        this.isNeedVerify = isNeedVerify;
    }
}
