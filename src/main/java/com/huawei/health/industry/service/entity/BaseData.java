package com.huawei.health.industry.service.entity;

import org.json.JSONObject;

/**
 * Shared contract for entities that can check themselves and serialize to JSON.
 */
public interface BaseData {
    /**
     * 判断数据是否合法
     * @return true 数据合法, false 非法
     */
    boolean isValid();

    /**
     * 将数据转换成json格式
     * @return json对象
     */
    JSONObject toJsonObject();
}
