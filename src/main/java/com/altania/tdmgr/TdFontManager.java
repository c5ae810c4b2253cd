package com.altania.tdmgr;

public class TdFontManager {
    public static com.altania.tdmgr.TdFontManager getInstance() {
        return null;
    }

    public static Object getLanguage() {
        return null;
    }

    public static void setLanguageAndUnit(String text, Object data1, int value2, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback3) {
        
    }

}
