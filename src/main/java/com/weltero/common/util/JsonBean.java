package com.weltero.common.util;

import com.contrarywind.interfaces.IPickerViewData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * province.json 里的一个省：省名和它的市，市下是区县名
 */
public class JsonBean implements IPickerViewData {
    private String name;
    @SerializedName("city")
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
