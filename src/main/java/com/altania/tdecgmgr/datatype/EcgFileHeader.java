/*
 * Describes an ECG file's header: type, version, content length, reserved text, raw header text
 * and the authentication package length, which is the one value readable back here. Every value
 * comes in through a setter.
 */
package com.altania.tdecgmgr.datatype;

public class EcgFileHeader {
    private int authPkgLen;
    private long contentLength;
    private int fileType;
    private String rawVal;
    private String reserve;
    private int version;

    public int getAuthPkgLen() {
        return authPkgLen;
    }

    public void setAuthPkgLen(int value) {
        this.authPkgLen = value;
    }

    public void setContentLength(long time) {
        this.contentLength = time;
    }

    public void setFileType(int value) {
        this.fileType = value;
    }

    public void setRawVal(String text) {
        this.rawVal = text;
    }

    public void setReserve(String text) {
        this.reserve = text;
    }

    public void setVersion(int value) {
        this.version = value;
    }

}
