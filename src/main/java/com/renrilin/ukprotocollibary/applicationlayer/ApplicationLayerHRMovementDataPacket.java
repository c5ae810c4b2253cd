/*
 * Decodes fixed 8-byte heart-rate, temperature and movement records from raw bytes into
 * JWHRMovementInfo objects, collected in a public list.
 */
package com.renrilin.ukprotocollibary.applicationlayer;

import com.renrilin.ukprotocollibary.util.DateUtil;
import com.renrilin.ukprotocollibary.v2.entity.JWHRMovementInfo;
import com.renrilin.ukprotocollibary.v2.utils.JWUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplicationLayerHRMovementDataPacket {
    public List<JWHRMovementInfo> hrMovementInfoList;

    public ApplicationLayerHRMovementDataPacket() {
        this.hrMovementInfoList = new ArrayList<>();
    }

    /**
     * Only a non-empty length divisible by 8 is accepted; otherwise the method returns false and
     * leaves the list unchanged. Records are appended, so parsing another buffer into the same
     * packet adds to earlier results.
     */
    public boolean parseData(byte[] data) {
        if (data.length >= 8 && (data.length % 8) == 0) {
            byte[] temp = new byte[8];
            for (int i = 0; i < data.length / 8; i++) {
                System.arraycopy(data, i * 8, temp, 0, 8);
                // Bytes 0 to 3 are a big-endian count of seconds. They are added, as milliseconds,
                // to the value DateUtil returns for 2000-01-01.
                long timestamp = (temp[0] & 0xff) << 24
                        | (temp[1] & 0xff) << 16
                        | (temp[2] & 0xff) << 8
                        | (temp[3] & 0xff);
                int hr = temp[4] & 0xff;
                // Temperature is a big-endian 16-bit value in tenths. For example, 0x01 0x6D is
                // 365, giving 36.5 before it is passed to JWUtils.parserRound with 1.
                int temperatureTmp = ((temp[5] & 0xff) << 8) | (temp[6] & 0xff);
                // The last byte packs label in its high nibble and movement in its low nibble, so
                // 0x23 gives label 2 and movement 3.
                int label = (temp[7] >> 4) & 0xf;
                int movement = temp[7] & 0xf;
                long startTime = DateUtil.getDate(2000, 1, 1) + timestamp * 1000;
                JWHRMovementInfo hrMovementInfo = new JWHRMovementInfo();
                hrMovementInfo.time = startTime;
                hrMovementInfo.heartRateValue = hr;
                hrMovementInfo.temperature = JWUtils.parserRound(1, (temperatureTmp & 0xffff) / 10.0f);
                hrMovementInfo.label = label;
                hrMovementInfo.movement = movement;
                hrMovementInfoList.add(hrMovementInfo);
            }
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        return "ApplicationLayerHRMovementDataPacket{" +
                "hrMovementInfoList=" + hrMovementInfoList +
                '}';
    }
}
