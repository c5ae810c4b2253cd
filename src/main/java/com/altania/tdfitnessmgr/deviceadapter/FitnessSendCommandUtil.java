/*
 * Static command senders for the fitness features. Sample and status frames each have a count
 * request taking two long times and a frame request taking one int. These pair with the count and
 * frame parsers in FitnessUnPackage. The remaining senders take one to three ints or a
 * HeartZoneConf or UserInfomation object.
 */
package com.altania.tdfitnessmgr.deviceadapter;

public class FitnessSendCommandUtil {
    public static void sendGetSampleFrameCmd(int value) {
        
    }

    /**
     * The two long values are the time bounds of the frames to count; a later
     * sendGetSampleFrameCmd names one frame by an int.
     */
    public static void sendGetSampleFrameCountCmd(long time, long time1) {
        
    }

    public static void sendGetStatusFrameCmd(int value) {
        
    }

    public static void sendGetStatusFrameCountCmd(long time, long time1) {
        
    }

    public static void sendHeartRateRemindCmd(int value, int value1) {
        
    }

    public static void sendHeartRateRemindCmdDown(int value, int value1) {
        
    }

    public static void sendSetContinueMeasureHeartRateEnableCmd(int value) {
        
    }

    public static void sendSetCoreSleepEnableCmd(int value) {
        
    }

    public static void sendSetHeartRateEnableCmd(int value) {
        
    }

    public static void sendSetHeartZoneConfigCmd(com.altania.datatype.HeartZoneConf heartZoneConf) {
        
    }

    public static void sendSetUserInfoCmd(com.altania.datatype.UserInfomation userInfomation) {
        
    }

    public static void sendTemperatureSwitchOrReportCmd(int value, int value1, int value2) {
        
    }

}
