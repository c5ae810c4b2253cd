/*
 * Profile query info: a config name, a list of FileData entries each with a file name and version,
 * and a list of FilterCondition entries each with a country string. It has setters only.
 */
package com.altania.datatype;

public class QueryBreathePauseProfileInfo {
    private String configName;
    private java.util.List<com.altania.datatype.QueryBreathePauseProfileInfo.FileData> fileData;
    private java.util.List<com.altania.datatype.QueryBreathePauseProfileInfo.FilterCondition> filterCondition;

    public void setConfigName(String text) {
        this.configName = text;
    }

    /**
     * Stores the list reference itself, so later changes to the caller's list show here.
     */
    public void setFileData(java.util.List<com.altania.datatype.QueryBreathePauseProfileInfo.FileData> list) {
        this.fileData = list;
    }

    public void setFilterCondition(java.util.List<com.altania.datatype.QueryBreathePauseProfileInfo.FilterCondition> list) {
        this.filterCondition = list;
    }

    /**
     * An inner, non-static class: creating one needs an enclosing instance, as in outer.new
     * FileData(). FilterCondition below has the same requirement.
     */
    public class FileData {
        private String fileName;
        private int version;

        public void setFileName(String text) {
            this.fileName = text;
        }

        public void setVersion(int value) {
            this.version = value;
        }

    }
    public class FilterCondition {
        private String filterCountry;

        public void setFilterCountry(String text) {
            this.filterCountry = text;
        }

    }
}
