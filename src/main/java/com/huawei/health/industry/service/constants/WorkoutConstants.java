/*
 * Holds only integer codes and string keys for the workout service, with no methods or state.
 * Every field is a static final constant with a literal value, so the compiler copies it into each
 * class that reads it, and changing a value means recompiling those callers. The groups are
 * workout type codes, string field names for live workout data and section reports, codes for
 * start, pause, resume and stop, and numeric field tags for pace lists, sections, swim data,
 * linkage data and record statistics. Tag numbers repeat across groups: 4 names the pace-list
 * distance, the section distance and the linkage start time, so a tag identifies a field only
 * together with its group.
 */
package com.huawei.health.industry.service.constants;

/**
 * 运动类型常量
 *
 */
public class WorkoutConstants {
    /**
     * 运动临时数据域 workoutType（运动类型）
     */
    public static final String WORKOUT_TYPE = "workoutType";

    /**
     * 跑步
     */
    public static final int RUN = 1;

    /**
     * 步行
     */
    public static final int WALK = 2;

    /**
     * 骑行
     */
    public static final int RIDE = 3;

    /**
     * 跑步机
     */
    public static final int TREADMILL = 5;

    /**
     * 户内骑行
     */
    public static final int INDOOR_BIKE = 7;

    /**
     * 跑步
     */
    public static final int WORKOUT_TYPE_RUN = 1;

    /**
     * 自由运动
     */
    public static final int FREE_TRAINING = 255;

    /**
     * 户外步行
     */
    public static final int WORKOUT_TYPE_WALK = 2;

    /**
     * 室内步行
     */
    public static final int WORKOUT_TYPE_INDOOR_WALKING = 13;

    /**
     * 骑行
     */
    public static final int WORKOUT_TYPE_RIDE = 3;

    /**
     * 户内骑行
     */
    public static final int WORKOUT_TYPE_RIDE_INHOME = 7;

    /**
     * 游泳
     */
    public static final int WORKOUT_TYPE_POOL_SWIMMING = 6;

    /**
     * 游泳
     */
    public static final int WORKOUT_TYPE_AREA_SWIMMING = 8;

    /**
     * 跑步机
     */
    public static final int WORKOUT_TYPE_TREADMILL = 5;

    /**
     * 场地跑
     */
    public static final int WORKOUT_TYPE_PLAYGROUND_RUNNING = 221;
    /**
     * A second playground-running code, 28, next to the 221 above. A check that compares a workout
     * type against one of the two does not match the other.
     */
    public static final int WORKOUT_TYPE_PLAYGROUND_RUNNING_28 = 28;

    /**
     * 越野跑
     */
    public static final int WORKOUT_TYPE_CROSS_COUNTRY_RACE = 11;

    /**
     * 高尔夫——练习场
     */
    public static final int WORKOUT_TYPE_GOLF_DRIVING = 18;

    /**
     * 高尔夫——场地赛
     */
    public static final int WORKOUT_TYPE_GOLF_COURT = 19;

    /**
     * 训练指导
     */
    public static final int WORKOUT_TYPE_FITNESS_GUIDANCE_TRAINING = 20;

    /**
     * 跳绳
     */
    public static final int WORKOUT_TYPE_SKIPPING_ROPE = 21;

    /**
     * 潜水
     */
    public static final int WORKOUT_TYPE_DIVING = 22;

    /**
     * 闭气训练
     */
    public static final int WORKOUT_TYPE_APNEA_TRAINING = 23;
    /**
     * 室内滑雪
     */
    public static final int WORKOUT_TYPE_SKI = 15;

    /**
     * 滑雪板
     */
    public static final int WORKOUT_TYPE_SKI_BOARDING = 16;

    /**
     * 羽毛球
     */
    public static final int WORKOUT_TYPE_BADMINTON = 129;

    /**
     * 足球
     */
    public static final int WORKOUT_TYPE_FOOTBALL = 131;

    /**
     * 网球
     */
    public static final int WORKOUT_TYPE_TENNIS = 130;

    /**
     * 椭圆机
     */
    public static final int WORKOUT_TYPE_ELLIPTICAL_MACHINE = 134;

    /**
     * 划船机
     */
    public static final int WORKOUT_TYPE_ROWING_MACHINE = 135;
    /**
     * 上下肢
     */
    public static final int WORKOUT_TYPE_STEPPER = 136;

    /**
     * 瑜伽
     */
    public static final int WORKOUT_TYPE_YOGA = 137;
    /**
     * 动感单车
     */
    public static final int WORKOUT_TYPE_DYNAMIC_BIKE = 141;

    /**
     * 核心力量
     */
    public static final int WORKOUT_TYPE_STRENGTH_TRAINING = 140;

    /**
     * 健身操
     */
    public static final int WORKOUT_TYPE_FITNESS_EXERCISE = 139;

    /**
     * 匹拉提斯
     */
    public static final int WORKOUT_TYPE_PILATES = 138;

    /**
     * 自由训练
     */
    public static final int WORKOUT_TYPE_FREEDOM_EXERCISE = 255;
    /**
     * 棒球
     */
    public static final int WORKOUT_TYPE_BASEBALL = 183;
    /**
     * 无效的运动类型
     */
    public static final int WORKOUT_TYPE_INVALID = 0;


    /**
     * 计划配速 workoutSection（运动临时内容域）
     * 心率数据
     */
    public static final String HEART_RATE = "heartRate";

    /**
     * 求取配速时的心率下限
     */
    public static final String WORKOUT_HR_ABS_PEAK_MIN = "workoutHrABSPeakMin";
    /**
     * 求取配速时的心率上限
     */
    public static final String WORKOUT_HR_ABS_PEAK_MAX = "workoutHrABSpeakMax";

    /**
     * MaxMET
     */
    public static final String WORKOUT_MAX_MET = "workoutMaxMET";

    /**
     * 步数
     */
    public static final String STEP = "step";
    /**
     * 卡路里
     */
    public static final String CALORIE = "calorie";
    /**
     * 训练监控状态 inProgress  finished
     */
    public static final String TRAING_MONITOR_STATE = "traingMonitorState";

    /**
     * 实时分段配速 workoutSection（运动记录上报内容域）
     * 分段总时长
     */
    public static final String WORKOUT_RECORD_TOTAL_TIME = "workoutRecordTotalTime";
    /**
     * 分段卡路里
     */
    public static final String WORKOUT_RECORD_CALORIE = "workoutRecordCalorie";
    /**
     * 分段步数
     */
    public static final String WORKOUT_RECORD_STEP = "workoutRecordStep";
    /**
     * 分段速度
     */
    public static final String WORKOUT_RECORD_SPEED = "workoutRecordSpeed";
    /**
     * 分段距离
     */
    public static final String WORKOUT_RECORD_DISTANCE = "workoutRecordDistance";
    /**
     * 分段id
     */
    public static final String WORKOUT_RECORD_ID = "workoutRecordId";
    /**
     * 恢复时间(Recovery Time)
     */
    public static final String WORKOUT_RECOVERY_TIME = "workoutRecoveryTime";
    /**
     * 实时训练效果
     */
    public static final String WORKOUT_ETRAINING_EFFECT = "workoutEtrainingEffect";
    /**
     * 实时心率负荷峰值
     */
    public static final String WORKOUT_LOAD_PEAK = "workoutLoadPeak";
    /**
     * 锻炼时长
     */
    public static final String WORKOUT_EXERCISE_DURATION = "workoutExerciseDuration";
    /**
     * 实时分段爬升高度
     */
    public static final String WORKOUT_CLIMB = "workoutClimb";
    /**
     * 设备idle状态
     */
    public static final String WORKOUT_IDLE = "0";
    /**
     * 设备占用状态
     */
    public static final String WORKOUT_OCCUPY = "1";

    /**
     * 运动状态
     */
    public static final String OPERATE_TYPE = "operateType";

    /**
     * 时间戳
     */
    public static final String TIME_STAMP = "timeStamp";

    /**
     * 开始时间
     */
    public static final String START_TIME = "startTime";

    /**
     * 结束时间
     */
    public static final String END_TIME = "endTime";

    /**
     * 操作时间
     */
    public static final String OPERATION_TIME = "operationTime";

    /**
     * 上报类型
     */
    public static final String REPORT_TYPE = "reportType";

    /**
     * 上报数据
     */
    public static final String REPORT_DATA = "reportData";

    /**
     * 开始运动
     */
    public static final int TRACK_SPORT_START = 1;

    /**
     * 暂停
     */
    public static final int TRACK_SPORT_PAUSE = 2;

    /**
     * 恢复
     */
    public static final int TRACK_SPORT_RESUME = 3;

    /**
     * 结束运动
     */
    public static final int TRACK_SPORT_STOP = 4;

    /**
     * 运动中
     */
    public static final int TRACK_SPORTING = 5;

    /**
     * 运动暂停
     */
    public static final int TRACK_PAUSING = 6;

    /**
     * 进行中
     */
    public static final String IN_PROGRESS = "inProgress";

    /**
     * 已经结束
     */
    public static final String FINISHED = "finished";

    /**
     * 配速列表
     */
    public static final int TYPE_GET_PACE_LIST_PACE_LIST = 1;

    /**
     * 配速列表运动记录ID
     */
    public static final int TYPE_GET_PACE_LIST_WORKOUT_RECORD_ID = 2;

    /**
     * 配速列表距离
     */
    public static final int TYPE_GET_PACE_LIST_DISTANCE = 4;

    /**
     * 配速列表单位
     */
    public static final int TYPE_GET_PACE_LIST_UNIT = 5;

    /**
     * 配速列表配速
     */
    public static final int TYPE_GET_PACE_LIST_PACE_VALUE = 6;

    /**
     * 配速数据 点数
     */
    public static final int TYPE_GET_PACE_LIST_POINT_INDEX = 7;

    /**
     * 配速列表配速序号
     */
    public static final int TYPE_GET_PACE_LIST_PACE_INDEX = 8;

    /**
     * 配速尾巴补齐
     */
    public static final int TYPE_GET_PACE_LIST_DISTANCE_TAIL = 9;

    /**
     * 分段类型 -分段列表
     */
    public static final int TYPE_GET_SECTION_LIST = 1;

    /**
     * 分段类型-分段数量
     */
    public static final int TYPE_GET_SECTION_NUM = 9;

    /**
     * 分段类型-分段列表分段结构体
     */
    public static final int TYPE_GET_SECTION_STRUCT = 3;

    /**
     * 分段类型-分段列表分段距离
     */
    public static final int TYPE_GET_SECTION_DISTANCE = 4;

    /**
     * 分段类型-分段列表分段距离单位
     */
    public static final int TYPE_GET_SECTION_UNIT = 5;

    /**
     * 分段类型-分段列表分段配速
     */
    public static final int TYPE_GET_SECTION_PACE = 6;

    /**
     * 分段类型-分段列表分段点数
     */
    public static final int TYPE_GET_SECTION_POINT_INDEX = 7;

    /**
     * 分段类型-分段列表分段序号
     */
    public static final int TYPE_GET_SECTION_INDEX = 8;

    /**
     * 游泳类型-划水次数
     */
    public static final int TYPE_GET_SWIM_PULL_TIMES = 11;

    /**
     * 游泳类型-游泳的泳姿
     */
    public static final int TYPE_GET_SWIM_TYPE = 10;

    /**
     * 游泳类型-平均SWOLF
     */
    public static final int TYPE_GET_SWIM_AVG_SWOLF = 12;

    /**
     * 游泳类型-游泳的时间
     */
    public static final int TYPE_GET_SWIM_TIME = 13;

    /**
     * 游泳类型-运动记录id
     */
    public static final int TYPE_GET_SWIM_WORKOUT_RECORD_ID = 2;

    /**
     * 获取所有临时数据类型开始时间
     */
    public static final int TYPE_GET_LINKAGE_START_TIME = 4;

    /**
     * 获取所有临时数据类型结束时间
     */
    public static final int TYPE_GET_LINKAGE_END_TIME = 5;

    /**
     * 获取所有临时数据类型步数
     */
    public static final int TYPE_GET_LINKAGE_STEP = 5;

    /**
     * 获取所有临时数据MaxMET
     */
    public static final int TYPE_GET_LINKAGE_MAX_MET = 16;

    /**
     * 获取所有临时数据心率
     */
    public static final int TYPE_GET_LINKAGE_HEART_RATE = 3;

    /**
     * 获取所有临时数据运动类型
     */
    public static final int TYPE_GET_LINKAGE_WORKOUT_TYPE = 20;

    /**
     * 获取所有临时数据运动状态状态
     */
    public static final int TYPE_GET_LINKAGE_OPERATOR_TYPE_STATUS = 2;
    /**
     * 获取所有临时数据操作时间状态
     */
    public static final int TYPE_GET_LINKAGE_OPERATION_TIME_STATUS = 6;
    /**
     * 获取所有临时数据运动类型状态
     */
    public static final int TYPE_GET_LINKAGE_WORKOUT_TYPE_STATUS = 5;

    /**
     * 获取所有临时数据运动id
     */
    public static final int TYPE_GET_LINKAGE_WORKOUT_RECORD_ID = 2;

    /**
     * 时间戳
     */
    public static final int TYPE_GET_LINKAGE_TIME_STAMP = 16;

    /**
     * 获取所有分段数据卡路里
     */
    public static final int TYPE_GET_LINKAGE_RECORD_CALORIE = 6;

    /**
     * 获取所有分段数据距离
     */
    public static final int TYPE_GET_LINKAGE_RECORD_DISTANCE = 7;

    /**
     * 获取所有分段数据步数
     */
    public static final int TYPE_GET_LINKAGE_RECORD_STEP = 8;

    /**
     * 获取所有分段数据配速
     */
    public static final int TYPE_GET_LINKAGE_RECORD_SPEED = 10;

    /**
     * 获取所有分段数据时长
     */
    public static final int TYPE_GET_LINKAGE_RECORD_TOTAL_TIME = 9;

    /**
     * Linkage tag for recovery time. Its value 17 equals
     * TYPE_WORKOUT_RECORD_STATISTIC_RECOVERY_TIME. The linkage tags for max MET (16), climb (11),
     * load peak (13), exercise duration (18) and the section calorie, distance, step, total time
     * and speed tags (6, 7, 8, 9, 10) likewise equal their statistic counterparts below.
     */
    public static final int TYPE_GET_LINKAGE_RECOVERY_TIME = 17;

    /**
     * 获取临时数据分段运动心率负荷峰值(Load Peak）
     */
    public static final int TYPE_GET_LINKAGE_LOAD_PEAK = 13;


    /**
     * 获取临时数据锻炼时长
     */
    public static final int TYPE_GET_LINKAGE_EXERCISE_DURATION = 18;
    /**
     * 心率绝对峰值(HRAbsPeak)
     */
    public static final int TYPE_GET_LINKAGE_HR_ABS_PEAK = 12;

    /**
     * 爬升高度
     */
    public static final int TYPE_GET_LINKAGE_CLIMB = 11;
    /**
     * 训练效果(Training Effec）
     */
    public static final int TYPE_GET_LINKAGE_ETRAINING_EFFECT = 14;
    /**
     * 卡路里
     */
    public static final int TYPE_GET_LINKAGE_CALORIE = 9;

    /**
     * Field tags for a workout record list. They start at 1 like the pace-list and section groups,
     * so they overlap those groups' numbers.
     */
    public static final int TYPE_WORKOUT_RECORD_LIST = 1;
    /**
     * Tag 2 for the record count. It shares its value with TYPE_WORKOUT_RECORD_STATISTIC_ID and
     * several linkage tags, so it is only read correctly inside the record-list group.
     */
    public static final int TYPE_WORKOUT_RECORD_COUNT = 2;
    /**
     * Start and end time of a record in the list take tags 3 and 4. The statistic group places its
     * start and end times one higher, at 4 and 5.
     */
    public static final int TYPE_WORKOUT_RECORD_START_TIME = 3;
    public static final int TYPE_WORKOUT_RECORD_END_TIME = 4;
    /**
     * The record id tag in this group is 6. In the statistic group the id is tag 2, so the same
     * field has a different number depending on the group.
     */
    public static final int TYPE_WORKOUT_RECORD_ID = 6;
    /**
     * Tags 7 and 8 are the index counts for points and paces. They take the same numbers as
     * TYPE_GET_PACE_LIST_POINT_INDEX and TYPE_GET_PACE_LIST_PACE_INDEX.
     */
    public static final int TYPE_WORKOUT_RECORD_INDEX_COUNT = 7;
    public static final int TYPE_WORKOUT_RECORD_PACE_INDEX_COUNT = 8;
    /**
     * Section index tag 9, blood oxygen index 12 and section number 13 close the record-list
     * group.
     */
    public static final int TYPE_WORKOUT_RECORD_SECTION_INDEX = 9;
    public static final int TYPE_WORKOUT_RECORD_BLOOD_OXYGEN_INDEX = 12;
    public static final int TYPE_WORKOUT_RECORD_SECTION_NUMBER = 13;
    /**
     * Error marker -1 for a workout type. It is kept apart from WORKOUT_TYPE_INVALID (0), and both
     * lie outside the workout type codes declared above, which run from 1 to 255.
     */
    public static final int ERROR_WORKOUT_TYPE = -1;
    /**
     * Record statistic tags begin here. Tag 1 is the statistic structure, and tags from 2 upward
     * are its fields.
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_STRUCT = 1;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_ID = 2;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_STATUS = 3;
    /**
     * Start and end time are tags 4 and 5, equal to TYPE_GET_LINKAGE_START_TIME and
     * TYPE_GET_LINKAGE_END_TIME.
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_START_TIME = 4;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_END_TIME = 5;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_CALORIE = 6;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_DISTANCE = 7;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_STEP = 8;
    /**
     * Speed is 10 and total time is 9. The declaration order does not follow the numbers, so a
     * reader scanning in sequence should go by the values.
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_SPEED = 10;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_TOTAL_TIME = 9;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_CLIMB = 11;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_HRABS_PEAK = 12;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_LOAD_PEAK = 13;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_ETRAINING_EFFECT = 14;
    /**
     * EPOC takes tag 15, between the training effect (14) and max MET (16).
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_EPOC = 15;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_MAXMET = 16;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_RECOVERY_TIME = 17;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_EXERCISE_DURATION = 18;
    /**
     * Date information is tag 19. Workout type follows at 20, the same number as
     * TYPE_GET_LINKAGE_WORKOUT_TYPE.
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_DATE_INFO = 19;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_WORKOUT_TYPE = 20;
    /**
     * The swim statistics run from 21 to 26. The separate swim group above numbers the same kinds
     * of fields differently: stroke type 10 against 21, pull times 11 against 22, average SWOLF 12
     * against 26. The tag must come from the group of the data being read.
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_SWIM_TYPE = 21;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_SWIM_PULL_TIMES = 22;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_SWIM_PULL_RATE = 23;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_SWIM_POOL_LENGTH = 24;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_SWIM_TRIP_TIMES = 25;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_SWIM_AVG_SWOLF = 26;
    /**
     * Accumulated drop and the highest and lowest altitude take consecutive tags 27, 28 and 29.
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_ACCUMULATIVE_DROP_HEIGHT = 27;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_HIGHEST_ALTITUDE = 28;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_LOWEST_ALTITUDE = 29;
    /**
     * SWOLF figures are kept under two tags, 30 for the kilometre base and 31 for the mile base.
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_SWOLF_BASE_KM = 30;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_SWOLF_BASE_MILE = 31;
    /**
     * The anaerobic training effect has its own tag, 32, apart from the training effect at 14.
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_ANAEROBIC_TRAINING_EFFECT = 32;
    /**
     * Half and full marathon times are tags 33 and 34.
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_HALF_MARATHON_TIME = 33;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_TOTAL_MARATHON_TIME = 34;
    /**
     * Record flag 35, heart rate type 36 and exercise id 37 end this consecutive run of statistic
     * tags.
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_RECORD_FLAG = 35;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_HEART_RATE_TYPE = 36;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_EXERCISE_ID = 37;

    /**
     * Highest and lowest blood oxygen take tags 49 and 50. They are distinct from
     * TYPE_WORKOUT_RECORD_BLOOD_OXYGEN_INDEX (12) in the record-list group.
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_HIGHEST_BLOOD_OXYGEN = 49;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_LOWEST_BLOOD_OXYGEN = 50;

    /**
     * The golf swing statistics take consecutive tags: swing count 62, back and down swing times
     * 63 and 64, swing speed and maximum swing speed 65 and 66, and swing tempo 67.
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_GOLF_SWING_COUNT = 62;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_GOLF_BACK_SWING_TIME = 63;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_GOLF_DOWN_SWING_TIME = 64;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_GOLF_SWING_SPEED = 65;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_GOLF_MAX_SWING_SPEED = 66;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_GOLF_SWING_TEMPO = 67;

    /**
     * Skiing statistics follow the golf tags: maximum slope in degrees 68 and in percent 69, total
     * time 70 and total distance 71.
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_SKI_MAX_SLOPE_DEGREE = 68;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_SKI_MAX_SLOPE_PERCENT = 69;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_SKI_TOTAL_TIME = 70;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_SKI_TOTAL_DISTANCE = 71;
    /**
     * Temperature and weather take tags 72 and 73, after the skiing tags.
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_TEMPERATURE = 72;
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_WEATHER = 73;

    // 运动强度
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_EXERCISE_LEVEL = 79;
    // 目标达成率
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_TARGET_PERCENT = 77;

    // 跑步课程训练
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_ROMPED_PACE_ZONE_MIN_VALUE = 80;
    /**
     * Pace-zone minimum tags run 80 to 84 in method order. Adding 6 gives that method's result
     * tag: marathon 81 plus 6 gives TYPE_WORKOUT_RECORD_STATISTIC_MARATHON_TIME 87, and lactic
     * acid 82 plus 6 gives 88. The maximum oxygen zone also has a maximum tag, 85, which sits
     * inside that gap.
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_MARATHON_PACE_ZONE_MIN_VALUE = 81;
    /**
     * Lactic acid pace-zone minimum, tag 82. Its result tag is
     * TYPE_WORKOUT_RECORD_STATISTIC_LACTIC_ACID_TIME, 88.
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_LACTIC_ACID_PACE_ZONE_MIN_VALUE = 82;
    /**
     * 无氧心率区间最小值
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_ANAEROBIC_PACE_ZONE_MIN_VALUE = 83;

    /**
     * 有氧推阔锻炼目标心率区间最小值
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_MAX_OXYGEN_PACE_ZONE_MIN_VALUE = 84;

    /**
     * 有氧推阔锻炼目标心率区间最大值
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_MAX_OXYGEN_PACE_ZONE_MAX_VALUE = 85;

    /**
     * 罗姆伯格法标准公里成绩
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_ROMPED_TIME = 86;

    /**
     * 马拉松配速法预计马拉松成绩
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_MARATHON_TIME = 87;

    /**
     * 乳酸阈配速法乳酸阈测试成绩
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_LACTIC_ACID_TIME = 88;

    /**
     * 无氧阈成绩
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_ANAEROBIC_TIME = 89;

    /**
     * 最大摄氧量(VO2max)公式成绩
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_MAX_OXYGEN_TIME = 90;

    /**
     * 最长连续坚持
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_LONGEST_STREAK = 91;

    /**
     * 是否中断
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_TRIPPED = 92;

    /**
     * 推荐算法类型
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_ALG_TYPE = 93;

    /**
     * 课程/课表id
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_PLAN_ID = 94;

    /**
     * 课程/课表名称
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_COURSE_NAME = 95;

    /**
     * 课程计划时间
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_PLAN_COURSE_TIME = 96;

    /**
     * 目标类型
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_COURSE_TARGET_TYPE = 97;
    /**
     * 目标值
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_COURSE_TARGET_VALUE = 98;

    /**
     * 训练点
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_TRAINING_POINTS = 99;

    /**
     * 训练经验
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_TRAINING_EXPERIENCE = 100;

    /**
     * 课程/课表修改时间
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_COURSE_MODIFIED_TIME = 101;

    /**
     *  恢复心率或者恢复时间
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_RECOVERY_HEART_RATE = 102;
    /**
     *  恢复名称
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_RECOVERY_NAME = 104;

    /**
     *  恢复值
     */
    public static final int TYPE_WORKOUT_RECORD_STATISTIC_RECOVERY_VALUE = 105;

    /**
     * 重建时，快照字段id字段长度
     */
    public static final int LENGTH_GET_WORKOUT_RECORD_LIST = 12;

    /**
     * Length value for the record statistic, next to LENGTH_GET_WORKOUT_RECORD_LIST (12) above.
     * Neither declaration states a unit.
     */
    public static final int LENGTH_WORKOUT_RECORD_STATISTIC = 4;

    /**
     * Sport type code 1 for a single track. It shares the value 1 with RUN, TRACK_SPORT_START and
     * several tags, so it is read only where a sport type is expected.
     */
    public static final int SPORT_TYPE_SINGLE_TRACK = 1;

    //新旧衔接版本
    public static final int NEW_LINK_VERSION = 1;
}
