/*
 * Maps error codes to message names. There are small local codes and a second set starting at
 * 100000, where 100000 means success. Callers pair the message from getBTErrMsgByCode with the
 * code from getLocalCodeFromBTErrCode, or get both together from getCodeAndMsgByErrCode.
 */
package com.altania.tdcommonmodel.constants;

import android.util.Pair;
import android.util.SparseArray;

public class ErrorConstants {
    private static final int BT_SUCCESS = 100000;
    private static final SparseArray<String> MESSAGES = new SparseArray<>();

    static {
        MESSAGES.put(0, "SUCCESS");
        MESSAGES.put(1, "UNKNOWN_ERROR");
        MESSAGES.put(2, "PARAM_ERROR");
        MESSAGES.put(1003, "NOT_SUPPORT_ERROR");
        MESSAGES.put(1004, "PERMISSION_ERROR");
        MESSAGES.put(9000, "NO_DATA");
        MESSAGES.put(9001, "TIMEOUT_ERROR");
        MESSAGES.put(9002, "PARSE_ERROR");
        MESSAGES.put(9003, "BUSY_ERROR");
        MESSAGES.put(9998, "DEVICE_NOT_CONNECTED");
        MESSAGES.put(BT_SUCCESS, "SUCCESS");
        MESSAGES.put(100001, "UNKNOWN_ERROR");
        MESSAGES.put(100002, "NOT_SUPPORT_SERVICE");
        MESSAGES.put(100003, "NOT_SUPPORT_COMMAND");
        MESSAGES.put(100004, "NO_PERMISSION");
        MESSAGES.put(100005, "SYSTEM_BUSY");
        MESSAGES.put(100006, "FORMAT_ERROR");
        MESSAGES.put(100007, "PARAM_ERROR");
        MESSAGES.put(100009, "TIMEOUT_ERROR");
    }

    private ErrorConstants() {
    }

    public static String getBTErrMsgByCode(int code) {
        // A code with no entry, such as 9999 or 100008, gives "UNKNOWN_ERROR".
        return MESSAGES.get(code, "UNKNOWN_ERROR");
    }

    public static int getLocalCodeFromBTErrCode(int code) {
        // Only 100000 is changed, to 0; 100009, for example, stays 100009.
        return code == BT_SUCCESS ? 0 : code;
    }

    public static Pair<Integer, String> getCodeAndMsgByErrCode(int code) {
        // The message is looked up by the original code, so 100000 gives (0, "SUCCESS").
        return new Pair<>(getLocalCodeFromBTErrCode(code), getBTErrMsgByCode(code));
    }
}
