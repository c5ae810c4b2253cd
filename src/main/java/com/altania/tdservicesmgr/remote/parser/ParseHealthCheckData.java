/*
 * Converts a hex-encoded TLV string into a HealthCheckInfo in two passes.
 * parseHealthCheckSummaryData walks the flat TLV list and groups consecutive tags into entries
 * that each hold a key, a value type and a raw hex value. getHealthCheckTlvInfo then maps each
 * entry's integer key onto one HealthCheckInfo setter, decoding the value at that point. Keys with
 * no case are skipped, so only the setters for keys that appeared are called on the fresh
 * HealthCheckInfo. If building the TLV list throws TLVException, the whole parse returns null
 * rather than a partial result.
 */
package com.altania.tdservicesmgr.remote.parser;

import com.altania.datatype.CommonDictFileSummaryData;
import com.altania.datatype.HealthCheckInfo;
import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVException;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tdlogsmodel.TdLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析健康数据，把TLV类型数据按照tag转换成实体
 **/
public abstract class ParseHealthCheckData {
    public static final Object lockObject = new Object();

    /**
     * 把十六进制TLV字符串解析为健康检查信息
     *
     * @param hexStr 十六进制TLV字符串
     * @return HealthCheckInfo，解析TLV失败时返回null
     */
    public static HealthCheckInfo parseHealthCheckSummaryData(String hexStr) {
        try {
            // The first argument to builderTlvListCommon is null and the whole string is parsed
            // into one flat list of TLVs; a TLVException thrown here or in the loop is caught
            // below and turns into a null return.
            List<TLV> tlvs = new TLVUtils().builderTlvListCommon(null, hexStr)
                    .getTlvs();
            int tag;
            // Holds the entry currently being filled. It is null until the first 130 or 2 tag, so
            // tags 3, 4 and 5 must only arrive after a start tag.
            CommonDictFileSummaryData item = null;
            List<CommonDictFileSummaryData> summaryDatas = new ArrayList<CommonDictFileSummaryData>();
            for (TLV tlv : tlvs) {
                // The tag string is converted to an int so the switch can compare it against the
                // plain decimal values below.
                tag = CommonUtil.parseIntByRadix(tlv.getTag());
                // Logs every tag and raw value, including tags the switch ignores, which helps
                // when an entry goes missing.
                TdLogUtil.d("ParseHealthCheckData",
                        "handelGeneralMessage : t =" + tag + " ; v=" + tlv.getValue());
                // 130/2：新条目开始，3：key，4：值类型，5：值（条目结束）
                switch (tag) {
                    case 130:
                    case 2:
                        // Opening a new entry discards the previous one if it never reached tag 5,
                        // because entries are only added to the list on tag 5.
                        item = new CommonDictFileSummaryData();
                        break;
                    case 3:
                        // The key is decoded to an int here so the second pass can switch on it
                        // directly.
                        item.setKey(HEXUtils.hexToInt(tlv.getValue()));
                        break;
                    case 4:
                        // The value type is stored on the entry, but getHealthCheckTlvInfo never
                        // reads it; how a value is decoded there depends only on the key.
                        item.setValueType(HEXUtils.hexToInt(tlv.getValue()));
                        break;
                    case 5:
                        // Tag 5 closes the entry: the value is stored still hex-encoded and the
                        // entry is appended. A second tag 5 with no new start tag appends the same
                        // object again, so both list slots show its latest key and value.
                        item.setValue(tlv.getValue());
                        summaryDatas.add(item);
                        break;
                    // Tags other than 130, 2, 3, 4 and 5 are skipped without changing the current
                    // entry.
                    default:
                        break;
                }
            }
            // Keys are mapped to fields only after all tags are grouped. An empty TLV list gives
            // an empty entry list and a HealthCheckInfo with no setters called.
            return getHealthCheckTlvInfo(summaryDatas);
        } catch (TLVException e) {
            // Callers must check for null, which is the only signal that the hex string could not
            // be turned into TLVs.
            return null;
        }
    }

    /**
     * Applies the entries in list order. When a key appears more than once, the later entry's
     * value overwrites the earlier one. An empty list returns a new HealthCheckInfo with no
     * setters called.
     */
    public static HealthCheckInfo getHealthCheckTlvInfo(List<CommonDictFileSummaryData> summaryDatas) {
        HealthCheckInfo healthCheckTlvInfo = new HealthCheckInfo();
        int key;
        String value;
        for (CommonDictFileSummaryData item : summaryDatas) {
            key = item.getKey();
            value = item.getValue();
            // The case constants are exact key identifiers that must match the keys sent in tag 3.
            // Adding a field means adding one case with its key and choosing hexToInt or
            // hexToString for its value.
            switch (key) {
                case 700017237:
                    // Every numeric field is decoded from the raw hex value with HEXUtils.hexToInt
                    // immediately before it is set. The value type from tag 4 plays no part in
                    // this.
                    healthCheckTlvInfo.setSystolicPressure(HEXUtils.hexToInt(value));
                    break;
                case 700017713:
                    healthCheckTlvInfo.setDiastolicPressure(HEXUtils.hexToInt(value));
                    break;
                case 700017999:
                    healthCheckTlvInfo.setAverageHeartRate(HEXUtils.hexToInt(value));
                    break;
                case 700017363:
                    healthCheckTlvInfo.setPressure(HEXUtils.hexToInt(value));
                    break;
                case 700017750:
                    healthCheckTlvInfo.setBloodOxygen(HEXUtils.hexToInt(value));
                    break;
                case 700017627:
                    healthCheckTlvInfo.setBgRiskLevel(HEXUtils.hexToInt(value));
                    break;
                case 700017954:
                    healthCheckTlvInfo.setBreathType(HEXUtils.hexToInt(value));
                    break;
                case 700017611:
                    healthCheckTlvInfo.setBreathResult(HEXUtils.hexToInt(value));
                    break;
                case 700017535:
                    healthCheckTlvInfo.setFev1Fvc(HEXUtils.hexToInt(value));
                    break;
                case 700017779:
                    healthCheckTlvInfo.setFvc(HEXUtils.hexToInt(value));
                    break;
                case 700017066:
                    healthCheckTlvInfo.setBreathFailReason(HEXUtils.hexToInt(value));
                    break;
                case 700017390:
                    healthCheckTlvInfo.setTotalNum(HEXUtils.hexToInt(value));
                    break;
                case 700017360:
                    healthCheckTlvInfo.setHeartType(HEXUtils.hexToInt(value));
                    break;
                case 700017794:
                    healthCheckTlvInfo.setAbnormalNum(HEXUtils.hexToInt(value));
                    break;
                case 700017869:
                    healthCheckTlvInfo.setHeartResult(HEXUtils.hexToInt(value));
                    break;
                case 700017688:
                    healthCheckTlvInfo.setHeartFailReason(HEXUtils.hexToInt(value));
                    break;
                case 700017963:
                    healthCheckTlvInfo.setVascularType(HEXUtils.hexToInt(value));
                    break;
                case 700017534:
                    healthCheckTlvInfo.setVascularRisk(HEXUtils.hexToInt(value));
                    break;
                case 700017240:
                    healthCheckTlvInfo.setVascularResult(HEXUtils.hexToInt(value));
                    break;
                case 700017921:
                    healthCheckTlvInfo.setPressureAbnormalFlag(HEXUtils.hexToInt(value));
                    break;
                case 700017149:
                    healthCheckTlvInfo.setBloodPressureAbnormalFlag(HEXUtils.hexToInt(value));
                    break;
                case 700017510:
                    healthCheckTlvInfo.setHeartRateAbnormalFlag(HEXUtils.hexToInt(value));
                    break;
                case 700017990:
                    healthCheckTlvInfo.setBgAbnormalFlag(HEXUtils.hexToInt(value));
                    break;
                case 700017745:
                    healthCheckTlvInfo.setVascularAbnormalFlag(HEXUtils.hexToInt(value));
                    break;
                case 700017516:
                    healthCheckTlvInfo.setBreathAbnormalFlag(HEXUtils.hexToInt(value));
                    break;
                case 700017496:
                    healthCheckTlvInfo.setTemperatureAbnormalFlag(HEXUtils.hexToInt(value));
                    break;
                case 700017682:
                    healthCheckTlvInfo.setHeartAbnormalFlag(HEXUtils.hexToInt(value));
                    break;
                case 700017723:
                    healthCheckTlvInfo.setArrhythmiaAbnormalFlag(HEXUtils.hexToInt(value));
                    break;
                case 700017863:
                    healthCheckTlvInfo.setPremCount(HEXUtils.hexToInt(value));
                    break;
                case 700017189:
                    healthCheckTlvInfo.setRuleCount(HEXUtils.hexToInt(value));
                    break;
                case 700017186:
                    healthCheckTlvInfo.setAfPremCount(HEXUtils.hexToInt(value));
                    break;
                case 700017175:
                    healthCheckTlvInfo.setAfAtrialCount(HEXUtils.hexToInt(value));
                    break;
                case 700017773:
                    healthCheckTlvInfo.setAtrialCount(HEXUtils.hexToInt(value));
                    break;
                case 700017918:
                    healthCheckTlvInfo.setAsAbnormalFlag(HEXUtils.hexToInt(value));
                    break;
                case 700017115:
                    healthCheckTlvInfo.setArrhythmiaTotal(HEXUtils.hexToInt(value));
                    break;
                case 700017519:
                    healthCheckTlvInfo.setPulseWaveVelocity(HEXUtils.hexToInt(value));
                    break;
                case 700017755:
                    healthCheckTlvInfo.setVascularStartTime(HEXUtils.hexToInt(value));
                    break;
                case 700017299:
                    healthCheckTlvInfo.setVascularHeartRate(HEXUtils.hexToInt(value));
                    break;
                case 700017216:
                    healthCheckTlvInfo.setHeartEndTime(HEXUtils.hexToInt(value));
                    break;
                case 700017306:
                    healthCheckTlvInfo.setAltitude(HEXUtils.hexToInt(value));
                    break;
                case 700017039:
                    healthCheckTlvInfo.setAltitudeSickness(HEXUtils.hexToInt(value));
                    break;
                case 700017618:
                    // Time fields go through the same hexToInt decoding as the measurements; no
                    // unit conversion happens in this method.
                    healthCheckTlvInfo.setGenerateTime(HEXUtils.hexToInt(value));
                    break;
                case 700017515:
                    healthCheckTlvInfo.setBgStartTimestamp(HEXUtils.hexToInt(value));
                    break;
                case 700017718:
                    healthCheckTlvInfo.setBgEndTimestamp(HEXUtils.hexToInt(value));
                    break;
                case 700017316:
                    healthCheckTlvInfo.setAsTimestamp(HEXUtils.hexToInt(value));
                    break;
                case 700017217:
                    healthCheckTlvInfo.setAsBloodOxygen(HEXUtils.hexToInt(value));
                    break;
                case 700017288:
                    healthCheckTlvInfo.setBpheartRate(HEXUtils.hexToInt(value));
                    break;
                case 700017772:
                    healthCheckTlvInfo.setBgProgress(HEXUtils.hexToInt(value));
                    break;
                case 700017719:
                    healthCheckTlvInfo.setFattyLiverRisk(HEXUtils.hexToInt(value));
                    break;
                case 700017823:
                    healthCheckTlvInfo.setFattyLiverGrade(HEXUtils.hexToInt(value));
                    break;
                case 700017118:
                    healthCheckTlvInfo.setFattyLiverTimestamp(HEXUtils.hexToInt(value));
                    break;
                case 700017196:
                    healthCheckTlvInfo.setFattyLiverAbnormalFlag(HEXUtils.hexToInt(value));
                    break;
                case 700017593:
                    healthCheckTlvInfo.setHeight(HEXUtils.hexToInt(value));
                    break;
                case 700017328:
                    healthCheckTlvInfo.setWeight(HEXUtils.hexToInt(value));
                    break;
                case 700017622:
                    healthCheckTlvInfo.setWeightTimestamp(HEXUtils.hexToInt(value));
                    break;
                case 700017340:
                    healthCheckTlvInfo.setBodyMassIndex(HEXUtils.hexToInt(value));
                    break;
                case 700017165:
                    healthCheckTlvInfo.setFatPercentage(HEXUtils.hexToInt(value));
                    break;
                case 700017941:
                    healthCheckTlvInfo.setFatPercentageTimestamp(HEXUtils.hexToInt(value));
                    break;
                case 700017385:
                    healthCheckTlvInfo.setBloodPressureTimestamp(HEXUtils.hexToInt(value));
                    break;
                case 700017928:
                    healthCheckTlvInfo.setSleepApnearTimestamp(HEXUtils.hexToInt(value));
                    break;
                case 700017822:
                    healthCheckTlvInfo.setBreathStartTime(HEXUtils.hexToInt(value));
                    break;
                case 700017509:
                    healthCheckTlvInfo.setSleepApneaGrade(HEXUtils.hexToInt(value));
                    break;
                case 700017040:
                    healthCheckTlvInfo.setSleepApnearFailReason(HEXUtils.hexToInt(value));
                    break;
                case 700017041:
                    healthCheckTlvInfo.setLungInfection(HEXUtils.hexToInt(value));
                    break;
                case 700017552:
                    healthCheckTlvInfo.setCopd(HEXUtils.hexToInt(value));
                    break;
                case 700017195:
                    healthCheckTlvInfo.setVascularFailReason(HEXUtils.hexToInt(value));
                    break;
                case 700017020:
                    healthCheckTlvInfo.setVascularAge(HEXUtils.hexToInt(value));
                    break;
                case 700017542:
                    healthCheckTlvInfo.setBodyTemperature(HEXUtils.hexToInt(value));
                    break;
                case 700017287:
                    healthCheckTlvInfo.setSkinTemperature(HEXUtils.hexToInt(value));
                    break;
                case 700017462:
                    // This is the only key decoded with HEXUtils.hexToString instead of hexToInt,
                    // so its field receives text rather than a number.
                    healthCheckTlvInfo.setJsonData(HEXUtils.hexToString(value));
                    break;
                case 700017914:
                    healthCheckTlvInfo.setBloodOxygenAbnormalFlag(HEXUtils.hexToInt(value));
                    break;
                case 700017915:
                    healthCheckTlvInfo.setSleepApneaAbnormalFlag(HEXUtils.hexToInt(value));
                    break;
                case 700017986:
                    healthCheckTlvInfo.setBloodPressureSource(HEXUtils.hexToInt(value));
                    break;
                // Unknown keys are ignored, so new keys from the sender do not break parsing;
                // their values are simply dropped.
                default:
                    break;
            }
        }
        // The object is always new and holds only the values whose keys matched a case.
        return healthCheckTlvInfo;
    }

}
