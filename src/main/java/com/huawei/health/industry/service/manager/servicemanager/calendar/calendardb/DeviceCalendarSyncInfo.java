/*
 * Carries a device's smart schedule sync data: a count and a list of SmartSimpleCalendarBean
 * entries, held in public fields and also reached through plain getters and setters; nothing ties
 * count to the list's size.
 */
package com.huawei.health.industry.service.manager.servicemanager.calendar.calendardb;

import java.util.List;

/**
 * 设备智能日程同步信息
 */
public class DeviceCalendarSyncInfo {
    public int count;

    public List<SmartSimpleCalendarBean> scheduleList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<SmartSimpleCalendarBean> getScheduleList() {
        return scheduleList;
    }

    public void setScheduleList(List<SmartSimpleCalendarBean> scheduleList) {
        this.scheduleList = scheduleList;
    }
}
