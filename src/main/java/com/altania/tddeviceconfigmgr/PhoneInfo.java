/*
 * Describes the phone as a set of numbered tag-length-value records and writes them into a
 * ByteBuffer. Callers fill the public string fields through the setters, then pass a list of
 * wanted tag numbers to getPhoneInfoBytesSize to total the encoded length and to convert2Bytes to
 * write the records in list order. The two tag switches are split across helper methods
 * (getPhoneTagSize, addPhoneTag) but must cover the same tags, or the size and the written bytes
 * disagree. Separate helpers also give the EMUI version, the wear-app install status, and the
 * current time and time zone as hex strings.
 */
package com.altania.tddeviceconfigmgr;

import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.application.BaseApplication;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tdcommonmodel.utils.EnvironmentInfo;
import com.altania.tdlogsmodel.TdLogUtil;

import java.nio.ByteBuffer;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class PhoneInfo {
    /**
     * Each string field is expected to hold hex digits, not plain text: its ...Bytes getter takes
     * half the string length as the byte count and decodes the whole record with hexToBytes. A
     * field left null makes its getter throw NullPointerException on length().
     */
    public String board;
    public String brand;

    public String device;

    public String type;

    public String hardware;

    public String product;

    public String manufacturer;

    public String releaseVersion;

    public String sdk;

    public String version;

    public String deviceTime;

    public String deviceTimeZone;

    public String connectMode;

    public String emuiVersion;

    public String appVersionCode;

    public String healthStatus;

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public void setEmuiVersion(String emuiVersion) {
        this.emuiVersion = emuiVersion;
    }

    public void setBoard(String board) {
        this.board = board;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHardware(String hardware) {
        this.hardware = hardware;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setReleaseVersion(String releaseVersion) {
        this.releaseVersion = releaseVersion;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setDeviceTime(String deviceTime) {
        this.deviceTime = deviceTime;
    }

    public void setDeviceTimeZone(String deviceTimeZone) {
        this.deviceTimeZone = deviceTimeZone;
    }

    public void setConnectMode(String connectMode) {
        this.connectMode = connectMode;
    }

    public void setHealthStatus(String healthStatus) {
        this.healthStatus = healthStatus;
    }

    /**
     * Record layout is tag, byte count, value. For example, board "4142" gives "01" + intToHex(2)
     * + "4142", which decodes to the tag byte, a length of 2 and the two value bytes.
     */
    public byte[] getBoardBytes() {
        return HEXUtils.hexToBytes("01" + HEXUtils.intToHex(board.length() / 2) + board);
    }

    public byte[] getBrandBytes() {
        return HEXUtils.hexToBytes("02" + HEXUtils.intToHex(brand.length() / 2) + brand);
    }

    public byte[] getDeviceBytes() {
        return HEXUtils.hexToBytes("03" + HEXUtils.intToHex(device.length() / 2) + device);
    }

    public byte[] getTypeBytes() {
        return HEXUtils.hexToBytes("04" + HEXUtils.intToHex(type.length() / 2) + type);
    }

    public byte[] getHardwareBytes() {
        return HEXUtils.hexToBytes("05" + HEXUtils.intToHex(hardware.length() / 2)
                + hardware);
    }

    public byte[] getProductBytes() {
        return HEXUtils.hexToBytes("06" + HEXUtils.intToHex(product.length() / 2)
                + product);
    }

    public byte[] getManufacturerBytes() {
        return HEXUtils.hexToBytes("07" + HEXUtils.intToHex(manufacturer.length() / 2)
                + manufacturer);
    }

    public byte[] getReleaseVersionBytes() {
        return HEXUtils.hexToBytes("08"
                + HEXUtils.intToHex(releaseVersion.length() / 2) + releaseVersion);
    }

    public byte[] getSdkBytes() {
        return HEXUtils.hexToBytes("09" + HEXUtils.intToHex(sdk.length() / 2)
                + sdk);
    }

    /**
     * Tag prefixes are written in hex, so tag 10 is "0A", 16 is "10" and 17 is "11"; the switch
     * cases that select these getters use the decimal numbers.
     */
    public byte[] getVersionBytes() {
        return HEXUtils.hexToBytes("0A" + HEXUtils.intToHex(version.length() / 2)
                + version);
    }

    public byte[] getDeviceTimeBytes() {
        return HEXUtils.hexToBytes("0B" + HEXUtils.intToHex(deviceTime.length() / 2)
                + deviceTime);
    }

    public byte[] getDeviceTimeZoneBytes() {
        return HEXUtils.hexToBytes("0C" + HEXUtils.intToHex(deviceTimeZone.length() / 2)
                + deviceTimeZone);
    }

    public byte[] getConnectModeBytes() {
        return HEXUtils.hexToBytes("0D" + HEXUtils.intToHex(connectMode.length() / 2)
                + connectMode);
    }

    public byte[] getEmuiVersionBytes() {
        return HEXUtils.hexToBytes("10" + HEXUtils.intToHex(emuiVersion.length() / 2)
                + emuiVersion);
    }

    public byte[] getAppVersionCodeBytes() {
        return HEXUtils.hexToBytes("11" + HEXUtils.intToHex(appVersionCode.length() / 2)
                + appVersionCode);
    }

    /**
     * Tag 14 uses prefix "0E" even though its getter sits after the tag 16 and 17 getters; the
     * order here has no effect on the output.
     */
    public byte[] getHealthStatusBytes() {
        return HEXUtils.hexToBytes("0E" + HEXUtils.intToHex(healthStatus.length() / 2)
                + healthStatus);
    }

    public byte[] getCountryCodeBytes() {
        // 国家代码，当前为空
        return HEXUtils.hexToBytes("");
    }

    /**
     * Sums the encoded length of each listed tag by building the same arrays convert2Bytes writes,
     * so the total can size a buffer exactly. A tag listed twice is counted twice, matching the
     * double write in convert2Bytes.
     */
    public int getPhoneInfoBytesSize(List<Integer> deviceCapability) {
        int deviceInfoSize = 0;
        for (int tag : deviceCapability) {
            switch (tag) {
                case 1:
                    deviceInfoSize += getBoardBytes().length;
                    break;

                case 2:
                    deviceInfoSize += getBrandBytes().length;
                    break;

                case 3:
                    deviceInfoSize += getDeviceBytes().length;
                    break;

                case 4:
                    deviceInfoSize += getTypeBytes().length;
                    break;

                case 5:
                    deviceInfoSize += getHardwareBytes().length;
                    break;

                case 6:
                    deviceInfoSize += getProductBytes().length;
                    break;

                case 7:
                    deviceInfoSize += getManufacturerBytes().length;
                    break;

                case 8:
                    deviceInfoSize += getReleaseVersionBytes().length;
                    break;

                case 9:
                    deviceInfoSize += getSdkBytes().length;
                    break;

                case 10:
                    deviceInfoSize += getVersionBytes().length;
                    break;

                case 11:
                    deviceInfoSize += getDeviceTimeBytes().length;
                    break;

                case 12:
                    deviceInfoSize += getDeviceTimeZoneBytes().length;
                    break;

                // Tags 13 and above, and any unknown value, are resolved by getPhoneTagSize.
                default:
                    deviceInfoSize += getPhoneTagSize(tag);
                    break;
            }
        }
        return deviceInfoSize;
    }

    /**
     * Handles tags 13, 14, 16, 17 and 18; any other value, 15 included, adds 0 bytes and logs a
     * warning, matching addPhoneTag writing nothing for it.
     */
    public final int getPhoneTagSize(int tag) {
        switch (tag) {
            case 13:
                return getConnectModeBytes().length;

            case 16:
                return getEmuiVersionBytes().length;

            case 17:
                return getAppVersionCodeBytes().length;

            case 14:
                return getHealthStatusBytes().length;

            case 18:
                return getCountryCodeBytes().length;

            default:
                TdLogUtil.w(PhoneInfo.class.getSimpleName(), "can't recognize tag");
                return 0;
        }
    }

    /**
     * Appends records in the order of the list, so the device sees tags in whatever order the
     * capability list gives. ByteBuffer.put throws BufferOverflowException if the buffer has less
     * room remaining than the records need.
     */
    public void convert2Bytes(List<Integer> deviceCapability, ByteBuffer buffer) {
        for (int tag : deviceCapability) {
            switch (tag) {
                case 1:
                    buffer.put(getBoardBytes());
                    break;

                case 2:
                    buffer.put(getBrandBytes());
                    break;
                case 3:
                    buffer.put(getDeviceBytes());
                    break;
                case 4:
                    buffer.put(getTypeBytes());
                    break;
                case 5:
                    buffer.put(getHardwareBytes());
                    break;
                case 6:
                    buffer.put(getProductBytes());
                    break;
                case 7:
                    buffer.put(getManufacturerBytes());
                    break;
                case 8:
                    buffer.put(getReleaseVersionBytes());
                    break;
                case 9:
                    buffer.put(getSdkBytes());
                    break;
                case 10:
                    buffer.put(getVersionBytes());
                    break;
                case 11:
                    buffer.put(getDeviceTimeBytes());
                    break;
                case 12:
                    buffer.put(getDeviceTimeZoneBytes());
                    break;
                case 13:
                    buffer.put(getConnectModeBytes());
                    break;
                default:
                    addPhoneTag(tag, buffer);
                    break;
            }
        }
    }

    /**
     * Tag 13 is absent here because convert2Bytes writes it directly; an unrecognised tag writes
     * nothing and only logs.
     */
    public final void addPhoneTag(int tag, ByteBuffer buffer) {
        switch (tag) {
            case 16:
                buffer.put(getEmuiVersionBytes());
                break;

            case 17:
                buffer.put(getAppVersionCodeBytes());
                break;

            case 14:
                buffer.put(getHealthStatusBytes());
                break;

            case 18:
                buffer.put(getCountryCodeBytes());
                break;

            default:
                TdLogUtil.w(PhoneInfo.class.getSimpleName(), "can't recognize tag");
                break;
        }
    }

    /**
     * Returns 0 when the phone is not running EMUI, so callers cannot tell "not EMUI" from a
     * reported code of 0.
     */
    public int getPhoneEmuiVersion() {
        int emuiVersion = 0;
        if (CommonUtil.isEmui()) {
            emuiVersion = EnvironmentInfo.getEmuiVersionCodeEx();
        }
        return emuiVersion;
    }

    public int getWearAppStatus() {
        // 1：已安装穿戴应用，2：未安装
        int flag = 1;
        // The check runs against the application context on every call, so the result follows
        // installs and removals without caching.
        if (!CommonUtil.checkWearAppIsInstall(BaseApplication.getContext())) {
            flag = 2;
        }
        TdLogUtil.i(PhoneInfo.class.getSimpleName(), "getHWHealthStatus() flag = " + flag);
        return flag;
    }

    /**
     * 当前时间的秒数，4字节，高位在前
     *
     * @return .
     */
    public String getTimeHex() {
        // Epoch seconds are truncated to int; the four pieces are its bytes from high to low. Only
        // the top one is unmasked, which keeps it within 0..127 while seconds is positive.
        int seconds = (int) (System.currentTimeMillis() / 1000);
        return HEXUtils.intToHex(seconds >> 24) + HEXUtils.intToHex((seconds >> 16) & 0xff)
                + HEXUtils.intToHex((seconds >> 8) & 0xff) + HEXUtils.intToHex(seconds & 0xff);
    }

    /**
     * 2字节时区：高字节为时区小时数（最高位表示西区），低字节为时区分钟数
     *
     * @return .
     */
    public String getTimeZoneHex() {
        TimeZone timeZone = TimeZone.getDefault();
        // 时区（正数为东区，负数为西区）
        int zoneHour = timeZone.getRawOffset() / 3600 / 1000;
        // 判断是否为夏令时
        boolean isDST = timeZone.inDaylightTime(new Date());
        // Daylight saving is added to the hour only; the minute byte below is taken from the raw
        // offset alone.
        if (isDST) {
            zoneHour = zoneHour + timeZone.getDSTSavings() / 3600 / 1000;
        }

        // Dividing by 3600 gives hours in thousandths, and % 1000 keeps the fraction. For
        // UTC+5:30, rawOffset 19800000 / 3600 = 5500, 5500 % 1000 = 500, and 500 * 60 / 1000 = 30
        // minutes.
        int zoneMinute =
                Math.abs(timeZone.getRawOffset() / 3600 % 1000) * 60 / 1000;
        // A western zone is sent as its absolute hour with bit 7 set. For example, UTC-5 becomes
        // 0x80 | 5 = 133.
        if (zoneHour < 0) {
            zoneHour = Math.abs(zoneHour);
            zoneHour = 1 << 7 | zoneHour;
        }
        // The hour goes in the high byte and the minute in the low byte. UTC+8 gives zone 2048,
        // written as bytes 8 and 0; UTC-5 gives 133 and 0.
        int zone = (zoneHour << 8) + zoneMinute;
        String zoneStr = HEXUtils.intToHex(zone >> 8) + HEXUtils.intToHex(zone & 0xff);
        return zoneStr;
    }
}
