/*
 * Header for a dict file: dict type, file length, file type, version and a reserved string, each
 * set through its own setter. Only dictType has a getter, so the other four values can be written
 * but not read back here.
 */
package com.altania.datatype;

public class CommonDictFileHead {
    private int dictType;
    private int fileLegth;
    private int fileType;
    private int fileVer;
    private String reserved;

    public int getDictType() {
        return dictType;
    }

    public void setDictType(int value) {
        this.dictType = value;
    }

    public void setFileLegth(int value) {
        this.fileLegth = value;
    }

    public void setFileType(int value) {
        this.fileType = value;
    }

    public void setFileVer(int value) {
        this.fileVer = value;
    }

    public void setReserved(String text) {
        this.reserved = text;
    }

}
