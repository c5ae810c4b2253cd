package com.huawei.health.industry.service.constants;

/**
 * 运动结果数据字段名称和类型
 *
 */
public class WorkoutResultConstants {
    /**
     * 运动记录id
     */
    public static final String WORKOUT_RECORD_ID = "workoutRecordId";

    /**
     * 运动开始时间
     */
    public static final String WORKOUT_RECORD_START_TIME = "startTime";

    /**
     * 运动结束时间
     */
    public static final String WORKOUT_RECORD_END_TIME = "endTime";

    /**
     * 运动时长
     */
    public static final String WORKOUT_RECORD_TOTAL_TIME = "workoutRecordTotalTime";

    /**
     * 运动距离
     */
    public static final String WORKOUT_RECORD_DISTANCE = "workoutRecordDistance";

    /**
     * 运动类型
     */
    public static final String WORKOUT_RECORD_TYPE = "workoutType";

    /**
     * 游泳类型
     */
    public static final String WORKOUT_RECORD_SWIM_STROKE_TYPE = "workoutSwimStrokeType";

    /**
     * 游泳回合
     */
    public static final String WORKOUT_RECORD_SWIM_TRIP_TIMES = "workoutSwimTripTimes";

    /**
     * 游泳划水数
     */
    public static final String WORKOUT_RECORD_SWIM_PULL_TIMES = "workoutSwimPullTimes";

    /**
     * 游泳SWOLF
     */
    public static final String WORKOUT_RECORD_SWIM_AVG_SWOLF = "workoutSwimAvgSwolf";

    /**
     * 游泳划水效率
     */
    public static final String WORKOUT_RECORD_SWIM_PULL_RATE = "workoutSwimPullRate";

    /**
     * 游泳池长
     */
    public static final String WORKOUT_RECORD_SWIM_POOL_LENGTH = "workoutSwimPoolLength";

    /**
     * 运动消耗能量
     */
    public static final String WORKOUT_RECORD_CALORIE = "workoutRecordCalorie";

    /**
     * 平均步频
     */
    public static final String WORKOUT_AVG_STEP_RATE = "workoutAvgStepRate";

    /**
     * 平均踏频
     */
    public static final String WORKOUT_AVG_CADENCE = "workoutAvgCadence";

    /**
     * 爬升
     */
    public static final String WORKOUT_CLIMB = "workoutClimb";

    /**
     * 划水次数
     */
    public static final String WORKOUT_PADDLES = "workoutPaddles";

    /**
     * 划水频率
     */
    public static final String WORKOUT_PADDLES_AVG_FREQUENCY = "workoutPaddlesAvgFrequency";

    /**
     * 最低心率峰值
     */
    public static final String WORKOUT_HR_ABS_PEAK_MIN = "workoutHrABSPeakMin";

    /**
     * 最高心率峰值
     */
    public static final String WORKOUT_HR_ABS_PEAK_MAX = "workoutHrABSPeakMax";

    /**
     * 最大代谢当量MET
     */
    public static final String WORKOUT_MAX_MET = "workoutMaxMET";

    /**
     * 训练负荷峰值
     */
    public static final String WORKOUT_LOAD_PEAK = "workoutLoadPeak";

    /**
     * 训练效果
     */
    public static final String WORKOUT_TRAINING_EFFECT = "workoutEtrainingEffect";

    /**
     * 运动持续时间
     */
    public static final String WORKOUT_EXERCISE_DURATION = "workoutExerciseDuration";

    /**
     * 恢复时间
     */
    public static final String WORKOUT_RECOVERY_TIME = "workoutRecoveryTime";

    /**
     * 总步数
     */
    public static final String WORKOUT_RECORD_STEP = "workoutRecordStep";

    /**
     * 平均速度
     */
    public static final String WORKOUT_RECORD_SPEED = "workoutRecordSpeed";

    /**
     * 平均SWOLF值
     */
    public static final String SWIM_AVG_SWOLF = "avgSwolf";

    /**
     * 跳绳个数
     */
    public static final String WORKOUT_RECORD_SKIP_NUM = "workoutSkipNum";

    /**
     * 最长持续时间
     */
    public static final String WORKOUT_RECORD_LONGEST_STREAK = "workoutLongestStreak";

    /**
     * 绊绳次数
     */
    public static final String WORKOUT_RECORD_TRIPPED = "workoutTripped";

    /**
     * 运动列表
     */
    public static final String RESULT_DATA_LIST = "dataList";

    /**
     * 泳姿类型
     */
    public static final String SWIM_STROKE_TYPE = "strokeType";

    /**
     * 游泳距离
     */
    public static final String SWIM_DISTANCE = "distance";

    /**
     * 游泳时长
     */
    public static final String SWIM_DURATION = "duration";

    /**
     * 游泳平均配速
     */
    public static final String SWIM_PACE = "pace";

    /**
     * 游泳划水数
     */
    public static final String SWIM_PULL_TIMES = "pullTimes";

    /**
     * 游泳圈速分段列表
     */
    public static final String SWIM_SECTIONS = "swimSections";

    /**
     * 其它长度单位（码/米）
     */
    public static final String SWIM_UNIT = "unitType";

    /**
     * 泳姿分段索引号
     */
    public static final String SWIM_SECTION_INDEX = "sectionIndex";

    /**
     * 总数
     */
    public static final String RESULT_TOTAL_COUNT = "totalCount";

    /**
     * 统计数
     */
    public static final String RESULT_COUNT = "count";

    /**
     * 统计数跟总数比值
     */
    public static final String RESULT_INDEX = "index";

    /**
     * 平均配速
     */
    public static final String PACE_VALUE = "pace";

    /**
     * 配速列表
     */
    public static final String PACE_LIST = "pace";

    /**
     * 其他计算配速的距离
     */
    public static final String PACE_DISTANCE = "distance";

    /**
     * 其它长度单位
     */
    public static final String PACE_UNIT = "unitType";

    /**
     * 单位距离右侧小于1单位距离点索引号
     */
    public static final String PACE_POINT_INDEX = "pointIndex";

    /**
     * 未达到单位距离的finish配速
     */
    public static final String PACE_LAST_LESS_DISTANCE = "lastLessDistance";

    /**
     * 最高海拔
     */
    public static final String HIGHEST_ALTITUDE = "highestAltitude";

    /**
     * 最低海拔
     */
    public static final String LOWEST_ALTITUDE = "lowestAltitude";

    /**
     * 累计下降高度
     */
    public static final String ACCUMULATIVE_DROP_HEIGHT = "accumulativeDropHeight";

    /**
     * 跑步
     */
    public static final int WORKOUT_TYPE_RUN = 1;

    /**
     * 散步
     */
    public static final int WORKOUT_TYPE_WALK = 2;

    /**
     * 骑行
     */
    public static final int WORKOUT_TYPE_RIDE = 3;

    /**
     * 跑步机
     */
    public static final int WORKOUT_TYPE_TREADMILL = 4;

    /**
     * 室内骑行
     */
    public static final int WORKOUT_TYPE_RIDE_IN_HOME = 5;

    /**
     * 操场跑步
     */
    public static final int WORKOUT_TYPE_PLAYGROUND_RUNNING = 6;

    /**
     * 室内步行
     */
    public static final int WORKOUT_TYPE_INDOOR_WALKING = 7;

    /**
     * 泳池游泳
     */
    public static final int WORKOUT_TYPE_POOL_SWIMMING = 8;

    /**
     * 开放水域游泳
     */
    public static final int WORKOUT_TYPE_AREA_SWIMMING = 9;

    /**
     * 跳绳
     */
    public static final int WORKOUT_TYPE_SKIPPING_ROPE = 10;

    /**
     * 椭圆机
     */
    public static final int WORKOUT_TYPE_ELLIPTICAL_MACHINE = 11;

    /**
     * 划船机
     */
    public static final int WORKOUT_TYPE_ROWING_MACHINE = 12;

    /**
     * 羽毛球
     */
    public static final int WORKOUT_TYPE_BADMINTON = 13;

    /**
     * 网球
     */
    public static final int WORKOUT_TYPE_TENNIS = 14;

    /**
     * 足球
     */
    public static final int WORKOUT_TYPE_FOOTBALL = 15;

    /**
     * 踏步机
     */
    public static final int WORKOUT_TYPE_STEPPER = 16;

    /**
     * 瑜伽
     */
    public static final int WORKOUT_TYPE_YOGA = 17;

    /**
     * 普拉提
     */
    public static final int WORKOUT_TYPE_PILATES = 18;

    /**
     * 体适能
     */
    public static final int WORKOUT_TYPE_FITNESS_EXERCISE = 19;

    /**
     * 力量训练
     */
    public static final int WORKOUT_TYPE_STRENGTH_TRAINING = 20;

    /**
     * 动感单车
     */
    public static final int WORKOUT_TYPE_DYNAMIC_BIKE = 21;

    /**
     * 棒球
     */
    public static final int WORKOUT_TYPE_BASEBALL = 22;

    /**
     * 乒乓球
     */
    public static final int WORKOUT_TYPE_TABLE_TENNIS = 23;

    /**
     * 篮球
     */
    public static final int WORKOUT_TYPE_BASKETBALL = 24;

    /**
     * 排球
     */
    public static final int WORKOUT_TYPE_VOLLEYBALL = 25;

    /**
     * 婴儿车
     */
    public static final int WORKOUT_TYPE_STROLLER = 26;

    /**
     * 高强度间歇训练
     */
    public static final int WORKOUT_TYPE_HIIT = 27;

    /**
     * 八段锦, 小组体操
     */
    public static final int WORKOUT_TYPE_GROUP_GYMNASTICS = 28;

    /**
     * 综合训练Crossfit
     */
    public static final int WORKOUT_TYPE_CROSSFIT = 29;

    /**
     * 功能性训练
     */
    public static final int WORKOUT_TYPE_FUNCTIONAL_TRAINING = 30;

    /**
     * 体能训练
     */
    public static final int WORKOUT_TYPE_PHYSICAL_FITNESS_TRAINING = 31;

    /**
     * 跆拳道
     */
    public static final int WORKOUT_TYPE_TAEKWONDO = 32;

    /**
     * 拳击
     */
    public static final int WORKOUT_TYPE_BOXING = 33;

    /**
     * 自由搏击
     */
    public static final int WORKOUT_TYPE_FREE_COMBAT = 34;

    /**
     * 空手道
     */
    public static final int WORKOUT_TYPE_KARATE = 35;

    /**
     * 击剑
     */
    public static final int WORKOUT_TYPE_FENCING = 36;

    /**
     * 东方肚皮舞
     */
    public static final int WORKOUT_TYPE_BELLY_DANCE = 37;

    /**
     * 爵士舞
     */
    public static final int WORKOUT_TYPE_JAZZ_DANCE = 38;

    /**
     * 拉丁舞
     */
    public static final int WORKOUT_TYPE_LATIN_DANCE = 39;

    /**
     * 芭蕾舞
     */
    public static final int WORKOUT_TYPE_BALLET = 40;

    /**
     * 核心训练
     */
    public static final int WORKOUT_TYPE_CORE_TRAINING = 41;

    /**
     * 搏击操
     */
    public static final int WORKOUT_TYPE_KICKBOXING = 42;

    /**
     * 剑道
     */
    public static final int WORKOUT_TYPE_KENDO = 43;

    /**
     * 单杠
     */
    public static final int WORKOUT_TYPE_HORIZONTAL_BAR = 44;

    /**
     * 双杠
     */
    public static final int WORKOUT_TYPE_PARALLEL_BARS = 45;

    /**
     * 街舞
     */
    public static final int WORKOUT_TYPE_STREET_DANCE = 46;

    /**
     * 轮滑
     */
    public static final int WORKOUT_TYPE_ROLLER_SKATING = 47;

    /**
     * 武术
     */
    public static final int WORKOUT_TYPE_MARTIAL_ARTS = 48;

    /**
     * 广场舞
     */
    public static final int WORKOUT_TYPE_SQUARE_DANCING = 49;

    /**
     * 太极拳
     */
    public static final int WORKOUT_TYPE_TAI_CHI_BOXING = 50;

    /**
     * 舞蹈
     */
    public static final int WORKOUT_TYPE_DANCE = 51;

    /**
     * 呼啦圈
     */
    public static final int WORKOUT_TYPE_HULA_HOOP = 52;

    /**
     * 飞盘
     */
    public static final int WORKOUT_TYPE_FRISBEE = 53;

    /**
     * 飞镖
     */
    public static final int WORKOUT_TYPE_DART = 54;

    /**
     * 射箭
     */
    public static final int WORKOUT_TYPE_ARCHERY = 55;

    /**
     * 骑马
     */
    public static final int WORKOUT_TYPE_RIDING_A_HORSE = 56;

    /**
     * 打猎
     */
    public static final int WORKOUT_TYPE_HUNT = 57;

    /**
     * 放风筝
     */
    public static final int WORKOUT_TYPE_FLYING_KITES = 58;

    /**
     * 拔河
     */
    public static final int WORKOUT_TYPE_TUG_OF_WAR = 59;

    /**
     * 秋千
     */
    public static final int WORKOUT_TYPE_SWING = 60;

    /**
     * 攀爬楼梯
     */
    public static final int WORKOUT_TYPE_CLIMBING_A_BUILDING = 61;

    /**
     * 障碍赛
     */
    public static final int WORKOUT_TYPE_OBSTACLE_RACE = 62;

    /**
     * 台球
     */
    public static final int WORKOUT_TYPE_BILLIARDS = 63;

    /**
     * 保龄球
     */
    public static final int WORKOUT_TYPE_BOWLING = 64;

    /**
     * 毽球
     */
    public static final int WORKOUT_TYPE_SHUTTLECOCK_BALL = 65;

    /**
     * 手球
     */
    public static final int WORKOUT_TYPE_HANDBALL = 66;

    /**
     * 垒球
     */
    public static final int WORKOUT_TYPE_SOFTBALL = 67;

    /**
     * 板球
     */
    public static final int WORKOUT_TYPE_CRICKET = 68;

    /**
     * 橄榄球
     */
    public static final int WORKOUT_TYPE_RUGBY = 69;

    /**
     * 沙滩足球
     */
    public static final int WORKOUT_TYPE_BEACH_FOOTBALL = 70;

    /**
     * 沙滩排球
     */
    public static final int WORKOUT_TYPE_BEACH_VOLLEYBALL = 71;

    /**
     * 门球
     */
    public static final int WORKOUT_TYPE_GOALBALL = 72;

    /**
     * 曲棍球
     */
    public static final int WORKOUT_TYPE_HOCKEY = 73;

    /**
     * 壁球
     */
    public static final int WORKOUT_TYPE_SQUASH = 74;

    /**
     * 藤球
     */
    public static final int WORKOUT_TYPE_RATTAN_BALL = 75;

    /**
     * 躲避球
     */
    public static final int WORKOUT_TYPE_DODGE_BALL = 76;

    /**
     * 帆船
     */
    public static final int WORKOUT_TYPE_SAILBOAT = 77;

    /**
     * 冲浪
     */
    public static final int WORKOUT_TYPE_SURFING = 78;

    /**
     * 钓鱼
     */
    public static final int WORKOUT_TYPE_FISHING = 79;

    /**
     * 漂流
     */
    public static final int WORKOUT_TYPE_DRIFT = 80;

    /**
     * 龙舟
     */
    public static final int WORKOUT_TYPE_DRAGON_BOAT = 81;

    /**
     * 皮划艇
     */
    public static final int WORKOUT_TYPE_KAYAK = 82;

    /**
     * 赛艇
     */
    public static final int WORKOUT_TYPE_ROWING = 83;

    /**
     * 摩托艇
     */
    public static final int WORKOUT_TYPE_MOTORBOAT = 84;

    /**
     * 桨板
     */
    public static final int WORKOUT_TYPE_PADDLE_SURFING = 85;

    /**
     * 滑冰
     */
    public static final int WORKOUT_TYPE_SKATING = 86;

    /**
     * 冰球
     */
    public static final int WORKOUT_TYPE_ICE_HOCKEY = 87;

    /**
     * 冰壶
     */
    public static final int WORKOUT_TYPE_CURLING = 88;

    /**
     * 雪地摩托
     */
    public static final int WORKOUT_TYPE_SNOWMOBILE = 89;

    /**
     * 雪橇
     */
    public static final int WORKOUT_TYPE_SLED = 90;

    /**
     * 冬季两项
     */
    public static final int WORKOUT_TYPE_WINTER_BIATHLON = 91;

    /**
     * 滑板
     */
    public static final int WORKOUT_TYPE_SKATEBOARD = 92;

    /**
     * 攀岩
     */
    public static final int WORKOUT_TYPE_ROCK_CLIMBING = 93;

    /**
     * 蹦极
     */
    public static final int WORKOUT_TYPE_BUNGEE_JUMPING = 94;

    /**
     * 跑酷
     */
    public static final int WORKOUT_TYPE_PARKOUR = 95;

    /**
     * 自行车BMX
     */
    public static final int WORKOUT_TYPE_BMX_BICYCLE = 96;

    /**
     * 定向赛越野
     */
    public static final int WORKOUT_TYPE_DIRECTIONAL_OFF_ROAD = 97;

    /**
     * 跳伞
     */
    public static final int WORKOUT_TYPE_SKYDIVING = 98;

    /**
     * 赛车
     */
    public static final int WORKOUT_TYPE_RACING = 99;

    /**
     * 电竞
     */
    public static final int WORKOUT_TYPE_E_SPORTS = 100;

    /**
     * 笼式网球
     */
    public static final int WORKOUT_TYPE_CAGE_TENNIS = 101;

    /**
     * 不限类型
     */
    public static final int WORKOUT_TYPE_FREEDOM = 0xFF;
}
