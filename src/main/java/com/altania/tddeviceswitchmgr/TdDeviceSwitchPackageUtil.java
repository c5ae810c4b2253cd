package com.altania.tddeviceswitchmgr;

import com.altania.tdcommonmodel.HEXUtils;
import com.altania.tdcommonmodel.datatypes.TLV;
import com.altania.tdcommonmodel.datatypes.TLVException;
import com.altania.tdcommonmodel.datatypes.TLVUtils;

public class TdDeviceSwitchPackageUtil {
    private static final int ERROR_TAG = 0x7F;

    private TdDeviceSwitchPackageUtil() {
    }

    /**
     * The error code of a reply: the value of its 0x7F TLV after the service and command bytes.
     */
    public static int getErrorCode(byte[] data) throws TLVException {
        for (TLV tlv : new TLVUtils().builderTlvList(HEXUtils.byteToHex(data).substring(4)).getTlvs()) {
            if (tlv.getIntTag() == ERROR_TAG) {
                return HEXUtils.hexToInt(tlv.getValue());
            }
        }
        return 100000;
    }
}
