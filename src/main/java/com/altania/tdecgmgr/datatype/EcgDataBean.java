/*
 * Groups one ECG file's parsed parts: a file header, the authentication package as text and as a
 * raw value, and a list of data packs. The list starts empty and getDataPack hands back the field
 * itself, so callers add packs to it in place, since there is no setter for the list.
 */
package com.altania.tdecgmgr.datatype;

public class EcgDataBean {
    private java.util.List<com.altania.tdecgmgr.datatype.EcgDataPack> dataPack = new java.util.ArrayList<com.altania.tdecgmgr.datatype.EcgDataPack>();

    private String authPkg;
    private String authPkgRawVal;
    private com.altania.tdecgmgr.datatype.EcgFileHeader fileHeader;

    public java.util.List<com.altania.tdecgmgr.datatype.EcgDataPack> getDataPack() {
        return dataPack;
    }

    public com.altania.tdecgmgr.datatype.EcgFileHeader getFileHeader() {
        return fileHeader;
    }

    public void setAuthPkg(String text) {
        this.authPkg = text;
    }

    public void setAuthPkgRawVal(String text) {
        this.authPkgRawVal = text;
    }

    public void setFileHeader(com.altania.tdecgmgr.datatype.EcgFileHeader ecgFileHeader) {
        this.fileHeader = ecgFileHeader;
    }

}
