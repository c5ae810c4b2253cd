package com.huawei.health.industry.service.constants;

/**
 * 多运动类型常量
 *
 */
public class WorkoutExtendConstants {

    /**
     * 乒乓球
     */
    public static final int WORKOUT_TYPE_TABLE_TENNIS = 128;

    /**
     * 排球
     */
    public static final int WORKOUT_TYPE_VOLLEYBALL = 133;

    /**
     * 篮球
     */
    public static final int WORKOUT_TYPE_BASKETBALL = 132;

    /**
     * 婴儿车
     */
    public static final int WORKOUT_TYPE_STROLLER = 142;

    /**
     * 高强度间歇训练
     */
    public static final int WORKOUT_TYPE_HIIT = 143;

    /**
     * 八段锦, 小组体操
     */
    public static final int WORKOUT_TYPE_GROUP_GYMNASTICS = 144;

    /**
     * 综合训练Crossfit
     */
    public static final int WORKOUT_TYPE_CROSSFIT = 145;

    /**
     * 功能性训练
     */
    public static final int WORKOUT_TYPE_FUNCTIONAL_TRAINING = 146;

    /**
     * 体能训练
     */
    public static final int WORKOUT_TYPE_PHYSICAL_FITNESS_TRAINING = 147;

    /**
     * 拳击
     */
    public static final int WORKOUT_TYPE_BOXING = 149;

    /**
     * 自由搏击
     */
    public static final int WORKOUT_TYPE_FREE_COMBAT = 150;

    /**
     * 空手道
     */
    public static final int WORKOUT_TYPE_KARATE = 151;

    /**
     * 跆拳道
     */
    public static final int WORKOUT_TYPE_TAEKWONDO = 148;

    /**
     * 击剑
     */
    public static final int WORKOUT_TYPE_FENCING = 152;

    /**
     * 东方肚皮舞
     */
    public static final int WORKOUT_TYPE_BELLY_DANCE = 153;

    /**
     * 爵士舞
     */
    public static final int WORKOUT_TYPE_JAZZ_DANCE = 154;

    /**
     * 拉丁舞（恰恰舞、伦巴、莎莎、斗牛）
     */
    public static final int WORKOUT_TYPE_LATIN_DANCE = 155;

    /**
     * 芭蕾舞
     */
    public static final int WORKOUT_TYPE_BALLET = 156;

    /**
     * 核心训练
     */
    public static final int WORKOUT_TYPE_CORE_TRAINING = 157;

    /**
     * 搏击操
     */
    public static final int WORKOUT_TYPE_KICKBOXING = 158;

    /**
     * 剑道
     */
    public static final int WORKOUT_TYPE_KENDO = 159;

    /**
     * 单杠
     */
    public static final int WORKOUT_TYPE_HORIZONTAL_BAR = 160;

    /**
     * 双杠
     */
    public static final int WORKOUT_TYPE_PARALLEL_BARS = 161;

    /**
     * 轮滑
     */
    public static final int WORKOUT_TYPE_ROLLER_SKATING = 163;

    /**
     * 街舞
     */
    public static final int WORKOUT_TYPE_STREET_DANCE = 162;

    /**
     * 武术
     */
    public static final int WORKOUT_TYPE_MARTIAL_ARTS = 164;

    /**
     * 广场舞
     */
    public static final int WORKOUT_TYPE_SQUARE_DANCING = 165;

    /**
     * 太极拳
     */
    public static final int WORKOUT_TYPE_TAI_CHI_BOXING = 166;

    /**
     * 舞蹈
     */
    public static final int WORKOUT_TYPE_DANCE = 167;

    /**
     * 呼啦圈
     */
    public static final int WORKOUT_TYPE_HULA_HOOP = 168;

    /**
     * 飞盘
     */
    public static final int WORKOUT_TYPE_FRISBEE = 169;

    /**
     * 飞镖
     */
    public static final int WORKOUT_TYPE_DART = 170;

    /**
     * 射箭
     */
    public static final int WORKOUT_TYPE_ARCHERY = 171;

    /**
     * 骑马
     */
    public static final int WORKOUT_TYPE_RIDING_A_HORSE = 172;

    /**
     * 打猎
     */
    public static final int WORKOUT_TYPE_HUNT = 173;

    /**
     * 放风筝
     */
    public static final int WORKOUT_TYPE_FLYING_KITES = 174;

    /**
     * 拔河
     */
    public static final int WORKOUT_TYPE_TUG_OF_WAR = 175;

    /**
     * 秋千
     */
    public static final int WORKOUT_TYPE_SWING = 176;

    /**
     * 攀爬楼梯
     */
    public static final int WORKOUT_TYPE_CLIMBING_A_BUILDING = 177;

    /**
     * 障碍赛
     */
    public static final int WORKOUT_TYPE_OBSTACLE_RACE = 178;

    /**
     * 台球
     */
    public static final int WORKOUT_TYPE_BILLIARDS = 179;

    /**
     * 保龄球
     */
    public static final int WORKOUT_TYPE_BOWLING = 180;

    /**
     * 毽球
     */
    public static final int WORKOUT_TYPE_SHUTTLECOCK_BALL = 181;

    /**
     * 手球
     */
    public static final int WORKOUT_TYPE_HANDBALL = 182;

    /**
     * 垒球
     */
    public static final int WORKOUT_TYPE_SOFTBALL = 184;

    /**
     * 板球
     */
    public static final int WORKOUT_TYPE_CRICKET = 185;

    /**
     * 橄榄球
     */
    public static final int WORKOUT_TYPE_RUGBY = 186;

    /**
     * 沙滩足球
     */
    public static final int WORKOUT_TYPE_BEACH_FOOTBALL = 187;

    /**
     * 沙滩排球
     */
    public static final int WORKOUT_TYPE_BEACH_VOLLEYBALL = 188;

    /**
     * 门球
     */
    public static final int WORKOUT_TYPE_GOALBALL = 189;

    /**
     * 曲棍球
     */
    public static final int WORKOUT_TYPE_HOCKEY = 190;

    /**
     * 壁球
     */
    public static final int WORKOUT_TYPE_SQUASH = 191;

    /**
     * 藤球
     */
    public static final int WORKOUT_TYPE_RATTAN_BALL = 192;

    /**
     * 躲避球
     */
    public static final int WORKOUT_TYPE_DODGE_BALL = 193;

    /**
     * 帆船
     */
    public static final int WORKOUT_TYPE_SAILBOAT = 194;

    /**
     * 冲浪
     */
    public static final int WORKOUT_TYPE_SURFING = 195;

    /**
     * 钓鱼
     */
    public static final int WORKOUT_TYPE_FISHING = 196;

    /**
     * 漂流
     */
    public static final int WORKOUT_TYPE_DRIFT = 197;

    /**
     * 龙舟
     */
    public static final int WORKOUT_TYPE_DRAGON_BOAT = 198;

    /**
     * 皮划艇
     */
    public static final int WORKOUT_TYPE_KAYAK = 199;

    /**
     * 赛艇
     */
    public static final int WORKOUT_TYPE_ROWING = 200;

    /**
     * 摩托艇
     */
    public static final int WORKOUT_TYPE_MOTORBOAT = 201;

    /**
     * 桨板
     */
    public static final int WORKOUT_TYPE_PADDLE_SURFING = 202;

    /**
     * 滑冰
     */
    public static final int WORKOUT_TYPE_SKATING = 203;

    /**
     * 冰球
     */
    public static final int WORKOUT_TYPE_ICE_HOCKEY = 204;

    /**
     * 冰壶
     */
    public static final int WORKOUT_TYPE_CURLING = 205;

    /**
     * 雪地摩托
     */
    public static final int WORKOUT_TYPE_SNOWMOBILE = 206;

    /**
     * 雪橇
     */
    public static final int WORKOUT_TYPE_SLED = 207;

    /**
     * 冬季两项
     */
    public static final int WORKOUT_TYPE_WINTER_BIATHLON = 208;

    /**
     * 滑板
     */
    public static final int WORKOUT_TYPE_SKATEBOARD = 209;

    /**
     * 攀岩
     */
    public static final int WORKOUT_TYPE_ROCK_CLIMBING = 210;

    /**
     * 蹦极
     */
    public static final int WORKOUT_TYPE_BUNGEE_JUMPING = 211;

    /**
     * 跑酷
     */
    public static final int WORKOUT_TYPE_PARKOUR = 212;

    /**
     * 自行车BMX
     */
    public static final int WORKOUT_TYPE_BMX_BICYCLE = 213;

    /**
     * 定向赛越野
     */
    public static final int WORKOUT_TYPE_DIRECTIONAL_OFF_ROAD = 214;

    /**
     * 跳伞
     */
    public static final int WORKOUT_TYPE_SKYDIVING = 215;

    /**
     * 赛车
     */
    public static final int WORKOUT_TYPE_RACING = 216;

    /**
     * 电竞
     */
    public static final int WORKOUT_TYPE_E_SPORTS = 223;

    /**
     * 笼式网球
     */
    public static final int WORKOUT_TYPE_CAGE_TENNIS = 224;
}
