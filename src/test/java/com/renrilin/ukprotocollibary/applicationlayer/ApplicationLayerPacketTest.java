/*
 * Plain JUnit tests of two packet classes. The heart-rate movement packet parses fixed-length
 * records and appends one JWHRMovementInfo per accepted record. The female-health packet turns a
 * JWFemaleHealthInfo into eight bytes.
 */
package com.renrilin.ukprotocollibary.applicationlayer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renrilin.ukprotocollibary.util.DateUtil;
import com.renrilin.ukprotocollibary.v2.entity.JWFemaleHealthInfo;
import com.renrilin.ukprotocollibary.v2.entity.JWHRMovementInfo;

import org.junit.Test;

public class ApplicationLayerPacketTest {

    @Test
    public void hrMovementRecordsAreDecodedAndAccumulated() {
        ApplicationLayerHRMovementDataPacket packet = new ApplicationLayerHRMovementDataPacket();
        byte[] record = {0, 0, 0, 60, 72, 0x01, 0x6D, 0x35};

        assertTrue(packet.parseData(record));
        // The same record parsed twice gives two list entries, so results build up across calls
        // instead of replacing earlier ones.
        assertTrue(packet.parseData(record));

        assertEquals(2, packet.hrMovementInfoList.size());
        JWHRMovementInfo info = packet.hrMovementInfoList.get(0);
        // The time is checked as an offset from the base date that DateUtil.getDate builds.
        assertEquals(60_000L, info.time - DateUtil.getDate(2000, 1, 1));
        assertEquals(72, info.heartRateValue);
        assertEquals(36.5f, info.temperature, 0.0001f);
        assertEquals(3, info.label);
        assertEquals(5, info.movement);
    }

    @Test
    public void hrMovementDataOfWrongLengthIsRejected() {
        ApplicationLayerHRMovementDataPacket packet = new ApplicationLayerHRMovementDataPacket();

        // Both a 7-byte and a 12-byte input are refused and add nothing to the list.
        assertFalse(packet.parseData(new byte[7]));
        assertFalse(packet.parseData(new byte[12]));
        assertTrue(packet.hrMovementInfoList.isEmpty());
    }

    @Test
    public void femaleHealthPacketKeepsLowBytesAndBigEndianYear() {
        JWFemaleHealthInfo info = new JWFemaleHealthInfo();
        info.enable = true;
        info.mode = 2;
        info.periodTime = 300;
        info.menstrualPeriodTime = 5;
        info.year = 2024;
        info.month = 3;
        info.day = 9;

        byte[] packet = new ApplicationLayerFemaleHealthPacket(info).getPacket();

        // Worked values: enable true becomes 1 and mode stays 2. periodTime 300 is 0x012C, so only
        // its low byte 44 is kept. Year 2024 is 0x07E8 and is written high byte first as 0x07,
        // 0xE8, followed by month 3 and day 9.
        assertArrayEquals(new byte[]{1, 2, 44, 5, 0x07, (byte) 0xE8, 3, 9}, packet);
    }
}
