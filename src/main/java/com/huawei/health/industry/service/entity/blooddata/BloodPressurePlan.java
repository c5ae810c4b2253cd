/*
 * Holds one blood pressure measurement plan as mutable public fields with matching accessors: an
 * id, an on/off flag, a daily time and a repeat setting. Plans sort by time of day in a day that
 * starts at 02:00, so early-morning plans land at the end of a sorted list. Equality and hashing
 * use planId alone.
 */
package com.huawei.health.industry.service.entity.blooddata;

/**
 * <p>血压计划</p>
 *
 */
public class BloodPressurePlan implements Comparable<BloodPressurePlan> {
    // 计划ID
    public int planId;

    // 计划开关状态
    public int enabled;

    // 计划执行具体时刻的分钟
    public int minute;

    // 计划执行具体时刻的小时
    public int hour;

    // 计划重复的周期
    public int daysOfWeek;

    /**
     * Arguments are stored as given, with no range check on hour or minute.
     */
    public BloodPressurePlan(int hour, int minute, int planId, int enabled, int daysOfWeek) {
        this.hour = hour;
        this.minute = minute;
        this.planId = planId;
        this.enabled = enabled;
        this.daysOfWeek = daysOfWeek;
    }

    /**
     * Compares by hour, then by minute, with hours 0 and 1 treated as the latest of the day.
     */
    @Override
    public int compareTo(BloodPressurePlan bloodPressurePlan) {
        // A null argument compares as equal rather than throwing.
        if (bloodPressurePlan == null) {
            return 0;
        }

        int planHour = getHour();
        int nextPlanHour = bloodPressurePlan.getHour();
        // For the same hour the minutes decide, e.g. 07:10 against 07:45 gives -35.
        if (planHour == nextPlanHour) {
            return getMinute() - bloodPressurePlan.getMinute();
        }

        // 排序从 02:00 开始，小于2点的计划排在其他计划之后
        if (((planHour >= 2) && (nextPlanHour >= 2)) || ((planHour < 2) && (nextPlanHour < 2))) {
            // When both hours fall on the same side of 02:00, the plain hour difference decides,
            // e.g. 03:00 against 05:00 gives -2.
            return planHour - nextPlanHour;
        }

        // Here exactly one hour is below 2, and that plan sorts later, e.g. 01:30 against 23:00
        // returns 1.
        if (planHour < 2) {
            return 1;
        } else if (nextPlanHour < 2) {
            return -1;
        } else {
            return 0;
        }
    }

    /**
     * Plans are equal when their planId matches, whatever their time, flag or days.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        if (object == this) {
            return true;
        }
        if (!(object instanceof BloodPressurePlan)) {
            return false;
        }
        return ((BloodPressurePlan) object).getPlanId() == this.getPlanId();
    }

    public int getDaysOfWeek() {
        return daysOfWeek;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getPlanId() {
        return planId;
    }

    @Override
    public int hashCode() {
        // Hashing on planId keeps hashCode consistent with equals.
        return this.getPlanId();
    }

    /**
     * Returns the raw int flag, not a boolean.
     */
    public int isEnabled() {
        return enabled;
    }

    public void setDaysOfWeek(int daysOfWeek) {
        this.daysOfWeek = daysOfWeek;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setPlanId(int planId) {
        this.planId = planId;
    }

    @Override
    public String toString() {
        return "BloodPressurePlan{" + "planId=" + planId + ", enabled=" + enabled + ", minute=" + minute
                + ", hour=" + hour + ", daysOfWeek=" + daysOfWeek + '}';
    }
}
