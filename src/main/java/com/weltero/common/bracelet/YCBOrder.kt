/*
 * Groups named integer codes for the bracelet, covering alarms, lights, tests, the screen, wrist
 * side, data types and history requests; it holds only constants.
 */
package com.weltero.common.bracelet

object YCBOrder {
    //蓝牙标志位
    //闹钟
    const val NOT_OFF = 0  //未关闭
    const val NOT_ON = 1   //未开启
    //灯光
    const val LIGHT_1 = 0x00;
    /**
     * Light indices run from 0x00 to 0x05, one below the number in each name.
     */
    const val LIGHT_2 = 0x01;
    const val LIGHT_3 = 0x02;
    const val LIGHT_4 = 0x03;
    const val LIGHT_5 = 0x04;
    const val LIGHT_6 = 0x05;
    //测试指标
    const val TEST_1 = 0
    const val TEST_2 = 1
    const val TEST_3 = 2
    const val TEST_4 = 3
    const val TEST_5 = 4
    //测试开关
    const val TEST_OFF = 1
    /**
     * On is 0 and off is 1 here, the reverse of the screen codes below.
     */
    const val TEST_ON = 0
    //屏幕
    const val SCREEN_OFF = 0x00//关
    const val SCREEN_ON = 0x01//开
    //手腕佩戴
    const val LEFT_HAND = 0x00//左手
    const val RIGHT_HAND = 0X01//右手
    //数据获取
    const val TEMP_DATA = 0x05
    const val ECG_DATA = 0x02
    const val PPG_DATA = 0x00
    //历史数据请求
    const val ALL_DATA = 1289;//健康测量
    /**
     * These request codes are decimal, unlike the hex codes above.
     */
    const val STEP_HISTORY = 1344;
    const val TEMP_HISTORY = 1351;
    const val STEP_DATA = 1282;
    const val XY_HISTORY = 1349;
    const val SLEEP_DATA = 1284;
    const val SLEEP_HISTORY = 1345;
    const val XL_HISTORY = 1346;
    const val XYa_HISTORY = 1347;
    const val DELETE_ALL = 1348;
    const val DELETE_LocalALL = 2457;
}
