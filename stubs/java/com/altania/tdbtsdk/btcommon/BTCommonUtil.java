package com.altania.tdbtsdk.btcommon;

public class BTCommonUtil {
    public static boolean isOppo() {
        return false;
    }

    public static boolean isVivo() {
        return false;
    }

}
