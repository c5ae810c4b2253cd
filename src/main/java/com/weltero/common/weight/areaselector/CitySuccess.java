package com.weltero.common.weight.areaselector;

import java.util.List;

/**
 * 行政区划列表：result 依次为省、市、区三级
 */
public class CitySuccess {
    private int status;
    private String message;
    private List<List<ResultBean>> result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<List<ResultBean>> getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "CitySuccess{status=" + status + ", message='" + message + "', result=" + result + '}';
    }

    public static class ResultBean {
        private String id;
        private String name;
        private String fullname;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getFullname() {
            return fullname;
        }

        @Override
        public String toString() {
            return fullname;
        }
    }
}
