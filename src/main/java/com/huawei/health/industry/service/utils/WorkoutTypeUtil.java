/*
 * Maps a device workout type number to a result workout type number.
 * WORKOUT_TYPE_PLAYGROUND_RUNNING_28 is matched first. Otherwise the value's position in
 * DEVICE_WORKOUT_TYPES plus one is the result type. Any value not found falls back to the
 * free-workout result type. Because the table's order is the mapping itself, inserting or
 * reordering an entry shifts every result type after it.
 */
package com.huawei.health.industry.service.utils;

import com.huawei.health.industry.service.constants.WorkoutConstants;
import com.huawei.health.industry.service.constants.WorkoutResultConstants;
import com.huawei.health.industry.service.entity.workout.WorkoutRecordStatistic;

/**
 * 运动类型工具类：设备运动类型（WorkoutConstants、WorkoutExtendConstants）转换为开放结果类型
 * （WorkoutResultConstants）
 */
public class WorkoutTypeUtil {
    /**
     * Device workout types in the order of the result types: index 0 is result type 1 (run), up to
     * index 100, result type 101 (cage tennis).
     */
    public static final int[] DEVICE_WORKOUT_TYPES = {
        1, 2, 3, 5, 7, 221, 13, 6, 8, 21, 134, 135,
        129, 130, 131, 136, 137, 138, 139, 140, 141, 183, 128, 132,
        133, 142, 143, 144, 145, 146, 147, 148, 149, 150, 151, 152,
        153, 154, 155, 156, 157, 158, 159, 160, 161, 162, 163, 164,
        165, 166, 167, 168, 169, 170, 171, 172, 173, 174, 175, 176,
        177, 178, 179, 180, 181, 182, 184, 185, 186, 187, 188, 189,
        190, 191, 192, 193, 194, 195, 196, 197, 198, 199, 200, 201,
        202, 203, 204, 205, 206, 207, 208, 209, 210, 211, 212, 213,
        214, 215, 216, 223, 224
    };

    /**
     * 设备运动类型转换为结果运动类型，未知类型按自由运动返回
     */
    public static int convertWorkoutType(int workoutType) {
        if (workoutType == WorkoutConstants.WORKOUT_TYPE_PLAYGROUND_RUNNING_28) {
            return WorkoutResultConstants.WORKOUT_TYPE_PLAYGROUND_RUNNING;
        }
        for (int i = 0; i < DEVICE_WORKOUT_TYPES.length; i++) {
            if (DEVICE_WORKOUT_TYPES[i] == workoutType) {
                // Example: device type 221 sits at index 5, so it maps to result type 6; the
                // search is linear, so the first matching entry wins.
                return i + 1;
            }
        }
        return WorkoutResultConstants.WORKOUT_TYPE_FREEDOM;
    }

    /**
     * 运动统计数据中的设备运动类型
     */
    public static int getWorkoutType(WorkoutRecordStatistic statistic) {
        return statistic.getWorkoutType();
    }
}
