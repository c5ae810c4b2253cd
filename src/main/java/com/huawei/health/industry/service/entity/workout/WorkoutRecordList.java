/*
 * Collects workout records in a copy-on-write list next to a separately kept record count, and
 * answers per-id questions about whether a record has pace or section data. The count is not
 * derived from the list. It changes only through setRecordCount and clear, so it can differ from
 * the list size. Readers get an unmodifiable view of the records.
 */
package com.huawei.health.industry.service.entity.workout;

import com.huawei.health.industry.service.logmodel.logutil.LogUtil;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 运动结果列表
 *
 */
public class WorkoutRecordList {
    public static final String TAG = "WorkoutRecordList";

    public int recordCount;

    /**
     * Copy-on-write means each for-each loop below iterates a snapshot, so a concurrent add cannot
     * break an iteration in progress.
     */
    public final List<WorkoutRecord> recordStructList = new CopyOnWriteArrayList<>();

    public void addWorkoutRecordStruct(WorkoutRecord recordStruct) {
        recordStructList.add(recordStruct);
    }

    /**
     * 清空运动结果
     */
    public void clear() {
        recordCount = 0;
        recordStructList.clear();
    }

    /**
     * 判断对于ID是否包含配速信息
     *
     * @param id 标识
     * @return boolean
     */
    public boolean containsPaceList(int id) {
        // Only the first record with a matching id decides the answer, and later duplicates are
        // never checked. The method returns false when no id matches or the list is empty.
        for (WorkoutRecord record : recordStructList) {
            if (record.getWorkoutRecordId() == id) {
                return record.getPaceIndexCount() > 0;
            }
        }

        return false;
    }

    /**
     * 判断对于ID是否包含分区信息
     *
     * @param id 标识
     * @return boolean
     */
    public boolean containsSectionIndex(int id) {
        for (WorkoutRecord record : recordStructList) {
            if (record.getWorkoutRecordId() == id) {
                return record.getWorkoutSectionIndex() > 0;
            }
        }

        return false;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public List<WorkoutRecord> getRecordStructList() {
        // The view is backed by the live list, so later adds show through to callers, but callers
        // cannot modify it.
        return Collections.unmodifiableList(recordStructList);
    }

    /**
     * 设置运动结果条数
     *
     * @param count 数量
     */
    public void setRecordCount(int count) {
        LogUtil.info(TAG, "setRecordCount: ", count);
        recordCount = count;
    }
}
