package com.huawei.health.industry.service.manager.servicemanager.calendar.calendardb;

/**
 * 设备智能日程
 */
public class SmartSimpleCalendarBean {
}
