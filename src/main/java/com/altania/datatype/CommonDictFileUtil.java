/*
 * Parses a dictionary-format file, held as a hex string with two hex characters per byte, into
 * header objects and summary records, and cuts byte ranges out of raw buffers. The byte-array
 * overloads convert to hex with HEXUtils and pass the result to the string parsers, which move a
 * running offset through fixed-width fields. parseFileDataHead passes its four-byte summary field
 * on to parseSummaryInfo. The header parsers catch any exception and return the partly filled
 * object, while parseSummaryData lets TLVException through. The slicing helpers handle a start
 * past the end of the buffer by returning a zero-filled array.
 */
package com.altania.datatype;

import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVException;
import com.altania.tdcommonmodel.datatypes.TLVFather;
import com.altania.tdcommonmodel.datatypes.TLVUtils;
import com.altania.tdcommonmodel.utils.CommonUtil;
import com.altania.tdlogsmodel.TdLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用字典文件格式的数据解析
 *
 */
public class CommonDictFileUtil {

    private static final String TAG = "DictFileUtil";

    public static final int LENGTH_FOUR_BYTE = 4;

    public static final int LENGTH_EIGHT_BYTE = 8;

    public static final int LENGTH_SIXTEEN_BYTE = 16;

    public static final int LENGTH_ONE_BYTE = 1;

    public static final int LENGTH_TWO_BYTE = 2;

    public static final int LENGTH_28_BYTE = 28;

    public static final int LENGTH_32_BYTE = 32;

    public static final int LENGTH_48_BYTE = 48;

    /**
     * Hex-string widths: each byte is two hex characters, so an eight-byte field spans 16
     * characters.
     */
    public static final int LENGTH_FOUR_BYTE_HEX = LENGTH_FOUR_BYTE * 2;

    public static final int LENGTH_EIGHT_BYTE_HEX = LENGTH_EIGHT_BYTE * 2;

    public static final int LENGTH_SIXTEEN_BYTE_HEX = LENGTH_SIXTEEN_BYTE * 2;

    public static final int LENGTH_ONE_BYTE_HEX = LENGTH_ONE_BYTE * 2;

    public static final int LENGTH_TWO_BYTE_HEX = LENGTH_TWO_BYTE * 2;

    public static final int LENGTH_32_BYTE_HEX = LENGTH_32_BYTE * 2;

    public static final int LENGTH_48_BYTE_HEX = LENGTH_48_BYTE * 2;

    /**
     * Upper bound on a requested slice length, 536870912 bytes. A larger request gets an empty
     * array instead of an allocation.
     */
    private static final long ENABLE_ALLOCATION_SIZE = 512 * 1024 * 1024; //512M

    /**
     * @Title: parseFileHead
     * @Description: 解析文件Head数据
     */
    public static CommonDictFileHead parseFileHead(byte[] bytes) {
        String strHead = HEXUtils.byteToHex(bytes);

        return parseFileHead(strHead);
    }

    /**
     * @Title: parseFileHead
     * @Description: 解析文件Head数据
     */
    public static CommonDictFileHead parseFileHead(String strHead) {
        CommonDictFileHead head = new CommonDictFileHead();
        try {
            // The offset advances inside each substring call. Arguments are evaluated left to
            // right, so substring(p, p += 16) reads from the old p and leaves p at the end of that
            // field. The fields are file length at characters 0-16, dict type at 16-32, file type
            // at 32-36 and version at 36-40, and everything after 40 is kept as reserved text.
            int p = 0;

            head.setFileLegth(
                    CommonUtil.parseIntByRadix(strHead.substring(p, p += LENGTH_EIGHT_BYTE_HEX)));
            head.setDictType(CommonUtil.parseIntByRadix(
                    strHead.substring(p, p += LENGTH_EIGHT_BYTE_HEX))); //p+=字典类型
            head.setFileType(CommonUtil.parseIntByRadix(
                    strHead.substring(p, p += LENGTH_TWO_BYTE_HEX))); //p+=文件类型
            head.setFileVer(CommonUtil.parseIntByRadix(
                    strHead.substring(p, p += LENGTH_TWO_BYTE_HEX)));//p+=版本
            head.setReserved(strHead.substring(p));

        } catch (Exception e) {
            TdLogUtil.e(TAG, "parseFileHead err:", e.getMessage());
        }
        TdLogUtil.d(TAG, head.toString());
        return head;
    }

    /**
     * @Title: parseFileDataHead
     * @Description: 解析Data Head数据
     */
    public static CommonDictFileDataHead parseFileDataHead(byte[] bytes) {
        String strHead = HEXUtils.byteToHex(bytes);

        return parseFileDataHead(strHead);
    }

    /**
     * @Title: parseFileDataHead
     * @Description: 解析Data Head数据
     */
    public static CommonDictFileDataHead parseFileDataHead(String strHead) {
        CommonDictFileDataHead head = new CommonDictFileDataHead();
        try {
            // Layout: start time at 0-16, end time at 16-32, a four-byte summary block at 32-40,
            // detail data length at 40-56, and the rest as reserve.
            int p = 0;

            head.setStartTime(CommonUtil
                    .parseIntByRadix(strHead.substring(p, p += LENGTH_EIGHT_BYTE_HEX)));
            head.setEndTime(CommonUtil
                    .parseIntByRadix(strHead.substring(p, p += LENGTH_EIGHT_BYTE_HEX)));
            head.setSummaryDataInfo(parseSummaryInfo(
                    strHead.substring(p, p += LENGTH_FOUR_BYTE_HEX)));
            head.setDetailDataLen(CommonUtil
                    .parseIntByRadix(strHead.substring(p, p += LENGTH_EIGHT_BYTE_HEX)));
            head.setReserve(strHead.substring(p));
        } catch (Exception e) {
            TdLogUtil.e(TAG, "parseFileDataHead err:", e.getMessage());
        }
        TdLogUtil.d(TAG, head.toString());
        return head;
    }

    /**
     * @Title: parseSummaryInfo
     * @Description: 解析摘要信息
     */
    private static CommonDictFileSummaryInfo parseSummaryInfo(String strHead) {
        CommonDictFileSummaryInfo info = new CommonDictFileSummaryInfo();
        try {
            // Within the summary characters: the has-data flag is at 0-2, the data type at 2-4,
            // and the data length runs from 4 to the end, which is four characters when called
            // from parseFileDataHead.
            int p = 0;

            info.setIsHasData(CommonUtil
                    .parseIntByRadix(strHead.substring(p, p += LENGTH_ONE_BYTE_HEX)));
            info.setDataType(CommonUtil
                    .parseIntByRadix(strHead.substring(p, p += LENGTH_ONE_BYTE_HEX)));
            info.setDataLength(CommonUtil
                    .parseIntByRadix(strHead.substring(p)));

        } catch (Exception e) {
            TdLogUtil.e(TAG, "parseFileDataHead err:", e.getMessage());
        }
        return info;
    }

    /**
     * @Title: parseSummaryData
     * @Description: 解析摘要数据
     */
    public static List<CommonDictFileSummaryData> parseSummaryData(String strSummary) throws TLVException {
        // Returns null when the TLV builder yields nothing, and otherwise a list that may be
        // empty.
        List<CommonDictFileSummaryData> listData = null;
        TLVUtils pares = new TLVUtils();
        TLVFather tlvt = pares.builderTlvListCommon(null, strSummary);
        if (null != tlvt) {
            int tag;
            CommonDictFileSummaryData data = null;
            listData = new ArrayList<>();

            for (TLV dtt : (List<TLV>) tlvt.getTlvs()) {
                tag = CommonUtil.parseIntByRadix(dtt.getTag());

                // Tags below 0x80 are logged together with their parsed value.
                if (tag < 0x80) {
                    TdLogUtil.d(TAG, "t2 " + dtt.getTag(), " v2 " + dtt.getValue(),
                            CommonUtil.parseIntByRadix(dtt.getValue()));
                }

                // The tags drive a small record builder. 0x02 or 0x82 starts a new record, 0x03
                // sets its key, 0x04 its value type, and 0x05 sets the raw value string and
                // appends the record. A record that never gets 0x05 is not added. Tags 0x03 to
                // 0x05 that arrive before any start tag are ignored, because data is still null.
                switch (tag) {
                    case 0x02:
                    case 0x82:
                        data = new CommonDictFileSummaryData();
                        break;
                    case 0x03:
                        if (null != data)
                            data.setKey(CommonUtil.parseIntByRadix(dtt.getValue()));
                        break;
                    case 0x04:
                        if (null != data)
                            data.setValueType(CommonUtil.parseIntByRadix(dtt.getValue()));
                        break;
                    case 0x05:
                        if (null != data) {
                            data.setValue(dtt.getValue());

                            listData.add(data);
                        }
                        break;
                    default:
                        break;
                }
            }

        }
        return listData;
    }

    /**
     * @Title: getSubHexFromBytes
     * @Description: 取字节子集
     */
    public static String getSubHexFromBytes(int start, int length, byte[] bytes) {
        // Hex form of the unreversed slice from getSubBytesFromBytes, so any zero padding for a
        // short source also appears in the hex.
        String strRet = null;
        strRet = getSubHexFromBytes(start, length, bytes, false);
        return strRet;
    }

    /**
     * @Title: getSubHexFromBytes
     * @Description: 取字节子集
     */
    public static String getSubHexFromBytes(int start, int length, byte[] bytes, boolean reserve) {
        String strRet = null;
        byte[] sub = null;
        sub = (getSubBytesFromBytes(start, length, bytes, reserve));
        strRet = HEXUtils.byteToHex(sub);
        return strRet;
    }

    /**
     * @Title: getSubBytesFromBytes
     * @Description: 取字节子集
     */
    public static byte[] getSubBytesFromBytes(int start, int length, byte[] bytes) {

        // Unreversed slice. The padding and limit rules are those of the four-argument form.
        byte[] sub = null;

        sub = getSubBytesFromBytes(start, length, bytes, false);

        return sub;
    }


    /**
     * @Title: getSubBytesFromBytes
     * @Description: 取字节子集
     */
    public static byte[] getSubBytesFromBytes(int start, int length, byte[] bytes, boolean isReverse) {

        // Unless the length is over the limit, the result has exactly the requested length,
        // whatever the source holds. A negative length throws NegativeArraySizeException at the
        // allocation.
        byte[] sub = null;

        if (length > ENABLE_ALLOCATION_SIZE) {
            TdLogUtil.e(TAG, new Object[]{"byte length over limit"});
            sub = new byte[0];
            return sub;
        }

        sub = new byte[length];
        if (bytes.length >= (start + length)) {
            System.arraycopy(bytes, start, sub, 0, length);
        } else if (bytes.length >= start) {
            System.arraycopy(bytes, start, sub, 0, bytes.length - start);
        } else {
            // A start past the end copies nothing, and the all-zero array is returned after this
            // log.
            TdLogUtil.w(TAG, new Object[]{"getSubBytesFromBytes err p=" + start + ", l=" + length + ", ol=" + bytes.length});
        }

        // Reversal runs on the whole padded array, so any zero padding is included in it.
        if (isReverse) {
            sub = HEXUtils.bytesReverseOrder(sub);
        }

        return sub;
    }
}
