package com.altania.tdmgr;

public class TdFontManager implements com.altania.tdservicesmgr.remote.parser.ParserInterface {
    private static TdFontManager sInstance;

    public static synchronized TdFontManager getInstance() {
        if (sInstance == null) {
            sInstance = new TdFontManager();
        }
        return sInstance;
    }

    public static Object getLanguage() {
        return null;
    }

    public static void setLanguageAndUnit(String text, Object data1, int value2, com.altania.tdbasemgr.IBaseResponseCallback iBaseResponseCallback3) {
        
    }


    @Override
    public void getResult(com.altania.tdcommonmodel.datatypes.DeviceInfo deviceInfo, byte[] data) {
        com.altania.tdlogsmodel.TdLogUtil.i("TdFontManager", "getResult ", com.altania.tdcommonmodel.HEXUtils.byteToHex(data));
    }
}
