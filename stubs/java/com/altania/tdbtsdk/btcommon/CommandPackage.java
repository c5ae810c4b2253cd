package com.altania.tdbtsdk.btcommon;

public class CommandPackage {
    public static Object getDataPre(String text) {
        return null;
    }

}
