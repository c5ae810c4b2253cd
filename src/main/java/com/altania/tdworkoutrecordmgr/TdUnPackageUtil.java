/*
 * Decodes byte responses from the watch into workout beans. Bytes become a hex string, its first
 * four characters are dropped, and the rest goes to TLVUtils to build a TLVFather tree.
 * getErrorCode and the unTlvGet methods then walk that tree by numeric tag and fill WorkoutRecord,
 * WorkoutRecordStatistic, TriathlonStruct or pace-map beans. Statistic parsing sends each TLV down
 * a chain of switch methods, where each default hands the tag to the next, and a separate pace
 * switch runs when the connected device reports run-pace capability. Every method is static and
 * keeps no state, and a repeated tag overwrites the value set earlier on the same bean.
 */
package com.altania.tdworkoutrecordmgr;

import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.datatypes.DeviceCapability;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVFather;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tddevicemgr.dmsmanager.TdDeviceMgr;
import com.altania.tdlogsmodel.TdLogUtil;
import com.altania.tdworkoutrecordmgr.bean.TriathlonStruct;
import com.altania.tdworkoutrecordmgr.bean.WorkRecordIndexPaceMapList;
import com.altania.tdworkoutrecordmgr.bean.WorkoutRecord;
import com.altania.tdworkoutrecordmgr.bean.WorkoutRecordPaceMap;
import com.altania.tdworkoutrecordmgr.bean.WorkoutRecordStatistic;
import com.altania.tdworkoutrecordmgr.bean.WorkoutRecordStruct;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers and keeps no instance state; being abstract, it cannot be instantiated
 * directly.
 */
public abstract class TdUnPackageUtil {


    /**
     * 获取tlv列表
     *
     * @param byteArray 字节码数据
     * @return TlvFather 返回提取到的一个对象
     */
    public static TLVFather unGetTlvFather(byte[] byteArray) {
        // The hex form of the whole response is built first so the header can be cut by character
        // position.
        String output = HEXUtils.byteToHex(byteArray);
        // Drops the first four hex characters before TLV parsing; input that yields fewer than
        // four characters makes substring throw StringIndexOutOfBoundsException.
        String tlvString = output.substring(4, output.length());
        // 解析tlv
        TLVUtils tlvUtils = new TLVUtils();
        // The tree is returned as built; the unTlvGet methods it feeds each check for null
        // themselves.
        TLVFather tlvFather = tlvUtils.builderTlvList(tlvString);
        return tlvFather;
    }

    /**
     * 同步记录时，获取返回的错误码
     * @param byteArray 需要解析返回的数据
     */
    public static int getErrorCode(byte[] byteArray) {
        // Repeats the header cut and TLV build of unGetTlvFather rather than calling it, so a
        // change to the header length must be made in both places.
        String output = HEXUtils.byteToHex(byteArray);
        String tlvString = output.substring(4, output.length());
        // 解析tlv
        TLVUtils tlvUtils = new TLVUtils();
        TLVFather tlvFather = tlvUtils.builderTlvList(tlvString);
        // 进行tlv解析并取出错误码
        int[] arrs = unTlvGetErrorCode(tlvFather);
        // An empty array means the tree held no TLVs, and that case reports 1; a null tree never
        // arrives here empty, because unTlvGetErrorCode turns it into {-1}, so -1 is returned.
        if (arrs.length == 0) {
            TdLogUtil.w("Wear-TdUnPackageUtil", "arrs length is 0");
            return 1;
        } else {
            // Only slot 0 is read; if TLVs were present but none had tag 127, slot 0 keeps its
            // default 0 and the call reports 0, the same as success.
            TdLogUtil.i("Wear-TdUnPackageUtil", "Error Code:" + arrs[0]);
            // 错误码100000视为成功
            if (arrs[0] == 100000) {
                return 0;
            }
            return arrs[0];
        }
    }

    /**
     * 解析错误码
     *
     * @param tlvFather tlv对象
     * @return int[] 返回提取到的值
     */
    public static int[] unTlvGetErrorCode(TLVFather tlvFather) {
        // 判断返回的数据是否为null
        if (tlvFather == null) {
            // A missing tree yields the single code -1 rather than an empty array, so getErrorCode
            // reports -1 instead of 1.
            int[] arrs = {-1};
            return arrs;
        } else {
            List<TLV> tlvsList = tlvFather.getTlvs();
            int size = tlvsList.size();
            // 对错误信息进行定义
            int[] arrs = new int[size];
            TLV tlv;
            for (int i = 0; i < size; i++, tlv = null) {
                tlv = tlvsList.get(i);
                final String firstValueStr = tlv.getValue();
                final int tag = CommonUtil.parseIntByRadix(tlvsList.get(i).getTag());
                switch (tag) {
                    // 错误码，0表示执行成功，非0表示执行失败
                    case 127:
                        if (size > 0) {
                            // Each tag-127 TLV overwrites slot 0, so with several of them the last
                            // one wins.
                            arrs[0] = CommonUtil.parseIntByRadix(firstValueStr);
                            break;
                        }
                        break;
                    default:
                        // Any other tag is only logged and leaves the array unchanged.
                        TdLogUtil.w("Wear-TdUnPackageUtil", "unTlvGetErrorCode default");
                        break;
                }
            }
            return arrs;
        }
    }

    /**
     * 同步WorkoutRecord列表，进行tlv解析
     *
     * @param tlvFather tlv对象
     * @return WorkoutRecord
     */
    public static WorkoutRecord unTlvGetWorkoutRecord(TLVFather tlvFather) {
        // 判断返回的数据是否为null
        if (tlvFather == null) {
            // A null tree gives a null record, so callers must check the result before use.
            TdLogUtil.w("Wear-TdUnPackageUtil", "unTlvGetWorkoutRecord is null");
            return null;
        } else {
            WorkoutRecord workoutRecord = new WorkoutRecord();
            // Expects two nesting levels: each direct child carries its own TLVs, where tag 2 is
            // the record count, plus nested children, each of which becomes one
            // WorkoutRecordStruct.
            List<TLVFather> tlvsFatherList = tlvFather.getTlvfathers();
            List<WorkoutRecordStruct> workoutRecordStructList = new ArrayList<>();
            for (TLVFather tlvsFather : tlvsFatherList) {
                List<TLV> tlvsList;
                tlvsList = tlvsFather.getTlvs();
                for (TLV tlv1 : tlvsList) {
                    switch (CommonUtil.parseIntByRadix(tlv1.getTag())) {
                        case 2:
                            // If several children carry tag 2, the last one parsed sets the count.
                            workoutRecord.setWorkoutRecordCount(CommonUtil.parseIntByRadix(tlv1.getValue()));
                            break;
                        default:
                            break;
                    }
                }
                List<TLVFather> tlvChildsFatherList = tlvsFather.getTlvfathers();
                List<TLV> tlvChildsList;
                for (TLVFather tlvsChilds : tlvChildsFatherList) {
                    tlvChildsList = tlvsChilds.getTlvs();
                    // A struct is created and appended for every grandchild even when none of its
                    // tags match, so the list length equals the number of grandchildren across all
                    // children, not the count from tag 2.
                    WorkoutRecordStruct workoutRecordStruct = new WorkoutRecordStruct();
                    for (TLV tlvChild : tlvChildsList) {
                        switch (CommonUtil.parseIntByRadix(tlvChild.getTag())) {
                            case 6:
                                workoutRecordStruct.setWorkoutRecordId(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                                break;
                            case 7:
                                workoutRecordStruct.setWorkoutIndexCount(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                                break;
                            case 8:
                                workoutRecordStruct.setPaceIndexCount(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                                break;
                            case 9:
                                workoutRecordStruct.setWorkoutSectionIndex(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                                break;
                            case 12:
                                workoutRecordStruct.setWorkoutBloodOxygenIndex(
                                    CommonUtil.parseIntByRadix(tlvChild.getValue()));
                                break;
                            default:
                                break;
                        }
                    }
                    workoutRecordStructList.add(workoutRecordStruct);
                }
            }
            // Structs from all children are merged into one list on the single record.
            workoutRecord.setWorkoutRecordStructList(workoutRecordStructList);
            return workoutRecord;
        }
    }

    /**
     * 同步WorkoutRecord对应的workoutRecordStatistic的详情部分，进行tlv解析
     *
     * @param list tlv对象
     * @return WorkoutRecordStatistic
     */
    public static WorkoutRecordStatistic handleGetWorkoutRecordStatistic(List<TLVFather> list) {
        // 判断返回的数据是否为null
        if (list == null) {
            // A null list gives a null statistic, while an empty list gives a new statistic with
            // no fields set.
            TdLogUtil.w("Wear-TdUnPackageUtil", "handleGetWorkoutRecordStatistic is null");
            return null;
        } else {
            // One statistic is filled from every TLVFather in the list, so a tag found in two
            // fathers keeps the value from the later one.
            WorkoutRecordStatistic workoutRecordStatistic = new WorkoutRecordStatistic();
            // 判断手表是否支持配速方案
            boolean isSupportRunPaceConfig = handleDeviceIsSupportRunPaceConfig();
            TdLogUtil.i("Wear-TdUnPackageUtil", new Object[]{"isSupportRunPaceConfig:" + isSupportRunPaceConfig});
            for (TLVFather aList : list) {
                List<TLV> tlvsList;
                tlvsList = aList.getTlvs();
                for (TLV tlvChild : tlvsList) {
                    switch (CommonUtil.parseIntByRadix(tlvChild.getTag())) {
                        // 记录标志
                        case 35:
                            workoutRecordStatistic.setRecordFlag(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                            break;
                        // 心率类型
                        case 36:
                            workoutRecordStatistic.setWorkoutHeartRateType(CommonUtil.parseIntByRadix(
                                tlvChild.getValue()));
                            break;
                        // 运动ID
                        case 37:
                            // The exercise id is kept as text through HEXUtils.hexToString instead
                            // of being parsed as a number.
                            workoutRecordStatistic.setWorkoutExerciseId(HEXUtils.hexToString(tlvChild.getValue()));
                            break;
                        // 最长streak
                        case 91:
                            // Streak and total count use the long parser, unlike most fields here.
                            workoutRecordStatistic.setLongestStreak(CommonUtil.parseLongByRadix(tlvChild.getValue()));
                            break;
                        // 总跳绳个数
                        case 92:
                            workoutRecordStatistic.setTripped(CommonUtil.parseLongByRadix(tlvChild.getValue()));
                            break;
                        // 训练课程类型
                        case 93:
                            workoutRecordStatistic.setAlgType(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                            break;
                        // 运动强度
                        case 79:
                            workoutRecordStatistic.setExerciseLevel(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                            break;
                        // 目标完成百分比
                        case 77:
                            workoutRecordStatistic.setTargetPercent(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                            break;
                        // 最低血氧值
                        case 50:
                            workoutRecordStatistic.setLowestBloodOxygen(
                                CommonUtil.parseIntByRadix(tlvChild.getValue()));
                            break;
                        // 最高血氧值
                        case 49:
                            workoutRecordStatistic.setHighestBloodOxygen(
                                CommonUtil.parseIntByRadix(tlvChild.getValue()));
                            break;
                        // 高尔夫和滑雪公共的基础参数
                        default:
                            // Unmatched tags pass down the chain golf/ski, common basic, basic
                            // else, swim, where each default hands the tag to the next and the
                            // last one only logs; a tag number should therefore appear in just one
                            // switch, because the earliest match takes it.
                            handleWorkoutGolfAndSkiingBasicData(tlvChild, workoutRecordStatistic);
                            break;
                    }
                    // Pace parsing runs for every TLV whatever the switch above did, so tags 80 to
                    // 90 first travel the whole default chain to its debug log and are stored here
                    // afterwards.
                    if (isSupportRunPaceConfig) {
                        handleWorkoutRecordRunPace(workoutRecordStatistic, tlvChild);
                    }
                }

                // Nested children of each father are read as triathlon legs; see dealTriathlon for
                // how a later father's legs replace earlier ones.
                dealTriathlon(aList, workoutRecordStatistic);
            }
            return workoutRecordStatistic;
        }
    }

    /**
     * 判断设备是否支持运动配速方案设置
     *
     * @return true/false 设备是否支持运动配速方案设置的能力
     */
    public static boolean handleDeviceIsSupportRunPaceConfig() {
        // Reads capability from the device manager instance for the application context.
        DeviceCapability deviceCapability =
            TdDeviceMgr.getInstance(BaseApplication.getContext())
                .getDeviceCapability();
        // A null capability counts as unsupported, so pace tags are then ignored.
        if (deviceCapability != null && deviceCapability.isSupportRunPaceSetCapability()) {
            return true;
        } else {
            TdLogUtil.w("Wear-TdUnPackageUtil", "handleGetWorkoutRecordStatistic isSupportRunPaceCapability is false");
            return false;
        }
    }

    /**
     * 处理高尔夫+滑雪的一些基础参数解析
     *
     * @param tlvChild 需要解析的tlv对象
     * @param workoutRecordStatistic 需要写入的workoutRecordStatistic对象
     */
    public static void handleWorkoutGolfAndSkiingBasicData(TLV tlvChild,
        WorkoutRecordStatistic workoutRecordStatistic) {
        switch (CommonUtil.parseIntByRadix(tlvChild.getTag())) {
            // 高尔夫挥拍次数
            case 62:
                workoutRecordStatistic.setGolfSwingCount(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 高尔夫后拉时间
            case 63:
                workoutRecordStatistic.setGolfBackSwingTime(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 高尔夫下挥时间
            case 64:
                workoutRecordStatistic.setGolfDownSwingTime(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 高尔夫击球速度
            case 65:
                workoutRecordStatistic.setGolfSwingSpeed(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 高尔夫击球最大速度
            case 66:
                workoutRecordStatistic.setGolfMaxSwingSpeed(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 高尔夫挥杆节奏
            case 67:
                workoutRecordStatistic.setGolfSwingTempo(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 雪道最大坡度
            case 68:
                workoutRecordStatistic.setSkiMaxSlopeDegree(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 雪道最大坡度百分比
            case 69:
                workoutRecordStatistic.setSkiMaxSlopePercent(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 雪道滑行时间
            case 70:
                // The int is widened to long by 1000L before multiplying, so the product cannot
                // overflow int; a raw value of 90 becomes 90000.
                workoutRecordStatistic.setSkiTotalTime(CommonUtil.parseIntByRadix(tlvChild.getValue()) * 1000L);
                break;
            // 雪道滑行距离
            case 71:
                workoutRecordStatistic.setSkiTotalDistance(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 高尔夫温度
            case 72:
                // Parsed as a long, then cast to int, which keeps only the low 32 bits of the
                // parsed value.
                final int highTemperature = (int) CommonUtil.parseLongByRadix(tlvChild.getValue());
                workoutRecordStatistic.setTemperature(highTemperature);
                break;
            // 高尔夫天气
            case 73:
                workoutRecordStatistic.setWeather(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            default:
                // Tags not used by golf or skiing fall through to the common basic fields.
                handleWorkoutRecordStatisticBasicData(tlvChild, workoutRecordStatistic);
                break;
        }
    }

    /**
     * 处理通用的一些基础数据
     *
     * @param tlvChild 需要解析的tlv对象
     * @param workoutRecordStatistic 需要写入的workoutRecordStatistic对象
     */
    public static void handleWorkoutRecordStatisticBasicData(TLV tlvChild,
        WorkoutRecordStatistic workoutRecordStatistic) {
        switch (CommonUtil.parseIntByRadix(tlvChild.getTag())) {
            // 运动记录ID
            case 2:
                // Tag 2 here is the record ID, whereas in unTlvGetWorkoutRecord the same tag is
                // the record count, because each message has its own tag space.
                workoutRecordStatistic.setWorkoutRecordId(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 运动记录状态
            case 3:
                workoutRecordStatistic.setWorkoutRecordStatus(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 运动开始时间
            case 4:
                // Scaled by 1000 in long arithmetic; a raw 1600000000 becomes 1600000000000
                // without overflow.
                workoutRecordStatistic.setWorkoutRecordStartTime(CommonUtil.parseLongByRadix(tlvChild.getValue()) * 1000L);
                break;
            // 运动结束时间
            case 5:
                workoutRecordStatistic.setWorkoutRecordEndTime(CommonUtil.parseLongByRadix(tlvChild.getValue()) * 1000L);
                break;
            // 卡路里
            case 6:
                workoutRecordStatistic.setWorkoutRecordCalorie(
                    CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 运动里程
            case 7:
                workoutRecordStatistic.setWorkoutRecordDistance(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 运动总步数
            case 8:
                workoutRecordStatistic.setWorkoutRecordStep(CommonUtil.parseLongByRadix(tlvChild.getValue()));
                break;
            // 运动总时间
            case 9:
                // Total time is stored as parsed, with no factor of 1000, unlike the start, end
                // and duration fields.
                workoutRecordStatistic.setWorkoutRecordTotalTime(CommonUtil.parseLongByRadix(tlvChild.getValue()));
                break;
            // 平均速度
            case 10:
                workoutRecordStatistic.setWorkoutRecordSpeed(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 累计上升
            case 11:
                workoutRecordStatistic.setWorkoutClimb(
                    CommonUtil.parseLongByRadix(tlvChild.getValue()));
                break;
            // 最小与最大心率
            case 12:
                // The value holds two fields, its first two characters and the next two, each
                // parsed separately; a value shorter than four characters throws
                // StringIndexOutOfBoundsException.
                int hrABSpeakMin = CommonUtil.parseIntByRadix(
                    tlvChild.getValue().substring(0, 2));
                int hrABSpeakMax = CommonUtil.parseIntByRadix(
                    tlvChild.getValue().substring(2, 4));
                // The smaller field becomes the minimum whatever its position: fields parsed as
                // 150 and 60 give min 60 and max 150, and equal fields set both to the same value.
                workoutRecordStatistic.setWorkoutHrABSpeakMin(hrABSpeakMax > hrABSpeakMin ? hrABSpeakMin : hrABSpeakMax);
                workoutRecordStatistic.setWorkoutHrABSpeakMax(hrABSpeakMax > hrABSpeakMin ? hrABSpeakMax : hrABSpeakMin);
                break;
            // 负荷峰值
            case 13:
                workoutRecordStatistic.setWorkoutLoadPeak(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 训练效果
            case 14:
                workoutRecordStatistic.setWorkoutEtrainingEffect(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            default:
                // Tags outside 2 to 14 are passed to the second half of the common fields.
                handleWorkoutRecordStatisticBasicDataElse(tlvChild, workoutRecordStatistic);
                break;
        }
    }

    /**
     * 处理通用的一些基础数据的另一半
     *
     * @param tlvChild 需要解析的tlv对象
     * @param workoutRecordStatistic 需要写入的workoutRecordStatistic对象
     */
    public static void handleWorkoutRecordStatisticBasicDataElse(TLV tlvChild,
        WorkoutRecordStatistic workoutRecordStatistic) {
        switch (CommonUtil.parseIntByRadix(tlvChild.getTag())) {
            // 运动后过量氧耗
            case 15:
                workoutRecordStatistic.setWorkoutEpoc(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // VO2MAX
            case 16:
                workoutRecordStatistic.setWorkoutMaxMET(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 恢复时间
            case 17:
                workoutRecordStatistic.setWorkoutRecoveryTime(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 耗时
            case 18:
                // Duration is scaled by 1000 in long arithmetic, like the start and end times.
                workoutRecordStatistic.setWorkoutExerciseDuration(CommonUtil.parseLongByRadix(tlvChild.getValue()) * 1000L);
                break;
            // 日期信息
            case 19:
                workoutRecordStatistic.setWorkoutDateInfo(CommonUtil.parseLongByRadix(tlvChild.getValue()));
                break;
            // 运动类型
            case 20:
                workoutRecordStatistic.setWorkoutType(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 泳姿
            case 21:
                workoutRecordStatistic.setSwimType(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 拉水次数
            case 22:
                workoutRecordStatistic.setSwimPullTimes(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 平均频次
            case 23:
                workoutRecordStatistic.setSwimPullRate(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 泳池长度
            case 24:
                workoutRecordStatistic.setSwimPoolLength(
                    CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 趟数
            case 25:
                workoutRecordStatistic.setSwimTripTimes(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // SWOLF
            case 26:
                workoutRecordStatistic.setSwimAvgSwolf(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 累计降低
            case 27:
                workoutRecordStatistic.setAccumulativeDropHeight(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            default:
                // Tags outside 15 to 27 are passed to the swim and trail-running fields.
                handleWorkoutRecordStatisticBasicSwim(tlvChild, workoutRecordStatistic);
                break;
        }
    }

    /**
     * 处理基础数据里面，游泳和越野跑特有的信息
     *
     * @param tlvChild 需要解析的tlv对象
     * @param workoutRecordStatistic 需要写入的workoutRecordStatistic对象
     */
    public static void handleWorkoutRecordStatisticBasicSwim(TLV tlvChild,
        WorkoutRecordStatistic workoutRecordStatistic) {
        switch (CommonUtil.parseIntByRadix(tlvChild.getTag())) {
            // 最高海拔
            case 28:
                // Both altitudes are parsed as long and narrowed to int by the cast, keeping the
                // low 32 bits.
                final int highAltitude = (int) CommonUtil.parseLongByRadix(tlvChild.getValue());
                workoutRecordStatistic.setHighestAltitude(highAltitude);
                break;
            // 最低海拔
            case 29:
                final int lowAltitude = (int) CommonUtil.parseLongByRadix(tlvChild.getValue());
                workoutRecordStatistic.setLowestAltitude(lowAltitude);
                break;
            // SWOLF每公里值
            case 30:
                workoutRecordStatistic.setSwolfBaseKm(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // SWOLF每英里值
            case 31:
                workoutRecordStatistic.setSwolfBaseMile(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 无氧训练效果
            case 32:
                workoutRecordStatistic.setAnaerobicTrainingEffect(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 半马拉松最好成绩
            case 33:
                workoutRecordStatistic.setHalfMarathonTime(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 全马拉松最好成绩
            case 34:
                workoutRecordStatistic.setTotalMarathonTime(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            default:
                // End of the statistic chain: tags known to no switch, including the pace tags 80
                // to 90, only produce this debug log.
                TdLogUtil.d("Wear-TdUnPackageUtil", "handleWorkoutRecordStatisticBasicSwim tlvChild parse else");
                break;
        }
    }

    /**
     * 处理配速解析过程
     *
     * @param workoutRecordStatistic 需要解析的workoutRecordStatistic对象
     * @param tlvChild 需要解析的tlv对象
     */
    public static void handleWorkoutRecordRunPace(WorkoutRecordStatistic workoutRecordStatistic,
        TLV tlvChild) {
        switch (CommonUtil.parseIntByRadix(tlvChild.getTag())) {
            // 轻松跑配速值（min*60+sec）
            case 80:
                // Pace values arrive as one number of seconds in the min*60+sec form, so 5:30 is
                // received as 330 and stored unchanged.
                workoutRecordStatistic.setRompedPaceZoneMinValue(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 马拉松配速值（min*60+sec）
            case 81:
                workoutRecordStatistic.setMarathonPaceZoneMinValue(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 乳酸阈值配速值（min*60+sec）
            case 82:
                workoutRecordStatistic.setLacticAcidPaceZoneMinValue(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 无氧配速值（min*60+sec）
            case 83:
                workoutRecordStatistic.setAnaerobicPaceZoneMinValue(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 最大摄氧量配速最小值（min*60+sec）
            case 84:
                workoutRecordStatistic.setMaxOxygenPaceZoneMinValue(
                    CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 最大摄氧量配速最大值（min*60+sec）
            case 85:
                workoutRecordStatistic.setMaxOxygenPaceZoneMaxValue(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                break;
            // 轻松跑配速时间
            case 86:
                // Zone times are parsed as long and stored unscaled.
                workoutRecordStatistic.setRompedTime(CommonUtil.parseLongByRadix(tlvChild.getValue()));
                break;
            // 马拉松配速时间
            case 87:
                workoutRecordStatistic.setMarathonTime(CommonUtil.parseLongByRadix(tlvChild.getValue()));
                break;
            // 乳酸阈值配速时间
            case 88:
                workoutRecordStatistic.setLacticAcidTime(CommonUtil.parseLongByRadix(tlvChild.getValue()));
                break;
            // 无氧配速时间
            case 89:
                workoutRecordStatistic.setAnaerobicTime(CommonUtil.parseLongByRadix(tlvChild.getValue()));
                break;
            // 最大摄氧量配速时间
            case 90:
                workoutRecordStatistic.setMaxOxygenTime(CommonUtil.parseLongByRadix(tlvChild.getValue()));
                break;
            default:
                // Every TLV of a statistic passes through here when pace is supported, so non-pace
                // tags are expected and are only logged.
                TdLogUtil.d("Wear-TdUnPackageUtil", "handleWorkoutRecordRunPace tlvChild parse else");
                break;
        }
    }

    /**
     * Reads each nested child of tlvFatherWo as one triathlon leg and sets the list on the
     * statistic only if at least one leg has a non-zero relation type; an empty result leaves any
     * list set by an earlier father in place, and null arguments are logged and ignored.
     */
    public static void dealTriathlon(TLVFather tlvFatherWo,
        WorkoutRecordStatistic workoutRecordStatistic) {
        if (tlvFatherWo == null || workoutRecordStatistic == null) {
            TdLogUtil.w("Wear-TdUnPackageUtil", "dealTriathlon, input parameters is illegal");
            return;
        }
        List<TLVFather> tlvsChildsFatherList = tlvFatherWo.getTlvfathers();
        // 12 is only the starting capacity; the list grows with any number of legs.
        List<TriathlonStruct> infoStructList = new ArrayList<>(12);
        // 获取三项目关联子类
        for (TLVFather tlvsChilds : tlvsChildsFatherList) {
            List<TLV> tlvChildsList = tlvsChilds.getTlvs();
            // 创建三项目子类对象
            TriathlonStruct infoStruct = new TriathlonStruct();
            for (TLV tlvChildChild : tlvChildsList) {
                // The try wraps each TLV, including the call to parseOtherTriathlonInfo, so one
                // unparsable tag or value is logged and skipped while the remaining TLVs and legs
                // are still read.
                try {
                    // Tags and values here are parsed explicitly as base 16 by Integer.parseInt,
                    // so a value above 7FFFFFFF, such as 80000000, throws NumberFormatException
                    // and leaves that field unset.
                    switch (Integer.parseInt(tlvChildChild.getTag(), 16)) {
                        // 三项目类型
                        case 40:
                            infoStruct.setWorkoutRelationType(Integer.parseInt(tlvChildChild.getValue(), 16));
                            break;
                        // 关联运动类型
                        case 41:
                            infoStruct.setWorkoutLinkDetailsType(Integer.parseInt(tlvChildChild.getValue(), 16));
                            break;
                        // 关联的开始时间
                        case 42:
                            // Start, end and total times of a leg are stored as parsed ints,
                            // without the factor of 1000 used for the statistic's own times.
                            infoStruct.setWorkoutLinkDetailsStarttime(Integer.parseInt(tlvChildChild.getValue(), 16));
                            break;
                        // 关联的结束时间
                        case 43:
                            infoStruct.setWorkoutLinkDetailsEndtime(Integer.parseInt(tlvChildChild.getValue(), 16));
                            break;
                        // 关联的总时间
                        case 44:
                            infoStruct.setWorkoutLinkDetailsTotaltime(Integer.parseInt(tlvChildChild.getValue(), 16));
                            break;
                        default:
                            // Tags 45 to 48 and unknown tags continue in the second half of the
                            // leg switch.
                            parseOtherTriathlonInfo(tlvChildChild, infoStruct);
                            break;
                    }
                } catch (NumberFormatException e) {
                    TdLogUtil.e("Wear-TdUnPackageUtil", "NumberFormatException" + e.getMessage());
                }
            }
            // 类型为0的视为无效项
            if (infoStruct.getWorkoutRelationType() != 0) {
                infoStructList.add(infoStruct);
            }
        }
        // Setting only a non-empty list keeps a statistic with no legs from getting an empty list.
        if (infoStructList.size() != 0) {
            workoutRecordStatistic.setTriathlonStructList(infoStructList);
        }
    }

    /**
     * Second half of the leg switch for tags 45 to 48; from dealTriathlon its
     * NumberFormatException is caught, but a direct caller gets the exception for a non-hex tag or
     * value.
     */
    public static void parseOtherTriathlonInfo(TLV tlvChildChild, TriathlonStruct infoStruct) {
        switch (Integer.parseInt(tlvChildChild.getTag(), 16)) {
            // 关联的距离
            case 45:
                infoStruct.setWorkoutLinkDetailsDistance(Integer.parseInt(tlvChildChild.getValue(), 16));
                break;
            // 关联的卡路里
            case 46:
                // This is int multiplication, so raw values up to 2147483 fit; a raw 12 becomes
                // 12000.
                infoStruct.setWorkoutLinkDetailsCalorie(Integer.parseInt(tlvChildChild.getValue(), 16) * 1000);
                break;
            // 关联换项时间
            case 47:
                infoStruct.setWorkoutLinkTransitionTime(Integer.parseInt(tlvChildChild.getValue(), 16));
                break;
            // 关联是否有详情
            case 48:
                // Only a value of exactly 1 means true; 0, 2 or any other number gives false.
                boolean hasDetai = Integer.parseInt(tlvChildChild.getValue(), 16) == 1;
                infoStruct.setWorkoutLinkHasDetai(hasDetai);
                break;
            default:
                TdLogUtil.d("Wear-TdUnPackageUtil", "parseOtherTriathlonInfo, this type not support parse.");
                break;
        }
    }

    /**
     * 同步WorkoutRecordPaceMap列表，进行tlv解析
     *
     * @param tlvFather tlv对象
     * @return WorkRecordIndexPaceMapList
     */
    public static WorkRecordIndexPaceMapList unTlvGetWorkoutRecordPaceMap(TLVFather tlvFather) {
        // 判断返回的数据是否为null
        if (tlvFather == null) {
            // A null tree gives a null result, so callers must check before use.
            TdLogUtil.w("Wear-TdUnPackageUtil", "unTlvGetWorkoutRecordPaceMap is null");
            return null;
        } else {
            WorkRecordIndexPaceMapList workRecordIndexPaceMapList = new WorkRecordIndexPaceMapList();
            // Uses the same two-level shape as unTlvGetWorkoutRecord: child TLVs give the record
            // ID (tag 2) and pace index (tag 8), and each grandchild becomes one
            // WorkoutRecordPaceMap.
            List<TLVFather> tlvsFatherList = tlvFather.getTlvfathers();
            List<WorkoutRecordPaceMap> workoutRecordPaceMapList = new ArrayList<>();
            for (TLVFather tlvsFather : tlvsFatherList) {
                List<TLV> tlvsList;
                tlvsList = tlvsFather.getTlvs();
                for (TLV tlv1 : tlvsList) {
                    switch (CommonUtil.parseIntByRadix(tlv1.getTag())) {
                        // 运动记录ID
                        case 2:
                            // With several children, the last tag 2 and tag 8 values parsed are
                            // kept.
                            workRecordIndexPaceMapList.setWorkoutRecordId(CommonUtil.parseIntByRadix(tlv1.getValue()));
                            break;
                        // 按照配速分段时间索引ID
                        case 8:
                            workRecordIndexPaceMapList.setPaceIndex(CommonUtil.parseIntByRadix(tlv1.getValue()));
                            break;
                        default:
                            break;
                    }
                }
                List<TLVFather> tlvChildsFatherList = tlvsFather.getTlvfathers();
                List<TLV> tlvChildsList;
                for (TLVFather tlvsChilds : tlvChildsFatherList) {
                    tlvChildsList = tlvsChilds.getTlvs();
                    // An entry is created and appended for every grandchild, even if none of its
                    // tags match.
                    WorkoutRecordPaceMap workoutRecordPaceMap = new WorkoutRecordPaceMap();
                    for (TLV tlvChild : tlvChildsList) {
                        switch (CommonUtil.parseIntByRadix(tlvChild.getTag())) {
                            // 长度
                            case 4:
                                workoutRecordPaceMap.setDistance(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                                break;
                            // 单位
                            case 5:
                                workoutRecordPaceMap.setUnitType(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                                break;
                            // 配速值(min * 60 + sec)
                            case 6:
                                workoutRecordPaceMap.setPace(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                                break;
                            // 配速按公里分段索引值
                            case 7:
                                workoutRecordPaceMap.setPointIndex(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                                break;
                            // 最后小于1km数据项类型
                            case 9:
                                // Tag 9 both stores the distance through its own setter and marks
                                // the entry as the final partial segment; an entry without tag 9
                                // leaves that flag at the bean's default.
                                workoutRecordPaceMap.setLastLessDistance(CommonUtil.parseIntByRadix(tlvChild.getValue()));
                                workoutRecordPaceMap.setLastLessDistance(true);
                                break;
                            default:
                                break;
                        }
                    }
                    workoutRecordPaceMapList.add(workoutRecordPaceMap);
                }
            }
            // Entries from all children are merged into one list, in the order they were parsed.
            workRecordIndexPaceMapList.setPaceMapList(workoutRecordPaceMapList);
            return workRecordIndexPaceMapList;
        }
    }

}
