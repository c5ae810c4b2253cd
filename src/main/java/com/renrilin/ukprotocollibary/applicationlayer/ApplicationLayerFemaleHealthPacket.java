/*
 * Copies a JWFemaleHealthInfo's settings into fields at construction and serializes them into a
 * fixed 8-byte packet.
 */
package com.renrilin.ukprotocollibary.applicationlayer;

import com.renrilin.ukprotocollibary.v2.entity.JWFemaleHealthInfo;

public class ApplicationLayerFemaleHealthPacket {
    public boolean isOpen;
    public int mode;
    public int periodTime;
    public int menstrualPeriodTime;
    public int year;
    public int month;
    public int day;

    public ApplicationLayerFemaleHealthPacket(JWFemaleHealthInfo femaleHealthInfo) {
        this.isOpen = femaleHealthInfo.enable;
        this.mode = femaleHealthInfo.mode;
        this.periodTime = femaleHealthInfo.periodTime;
        this.menstrualPeriodTime = femaleHealthInfo.menstrualPeriodTime;
        this.year = femaleHealthInfo.year;
        this.month = femaleHealthInfo.month;
        this.day = femaleHealthInfo.day;
    }

    /**
     * Byte layout: the enable flag as 1 or 0, mode, period time, menstrual period time, year as
     * two big-endian bytes, month, then day. Each single-byte field keeps only its low 8 bits, so
     * 300 is sent as 44. Year 2024 (0x07E8) becomes 0x07, 0xE8.
     */
    public byte[] getPacket() {
        byte[] result = new byte[8];
        result[0] = (byte) (isOpen?1:0);
        result[1] = (byte) (mode&0xff);
        result[2] = (byte) (periodTime&0xff);
        result[3] = (byte) (menstrualPeriodTime&0xff);
        result[4] = (byte) ((year >> 8) & 0xff);
        result[5] = (byte) (year & 0xff);
        result[6] = (byte) (month & 0xff);
        result[7] = (byte) (day & 0xff);
        return result;
    }

}
