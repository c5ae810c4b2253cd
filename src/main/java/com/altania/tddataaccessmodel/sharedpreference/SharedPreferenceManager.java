package com.altania.tddataaccessmodel.sharedpreference;

public class SharedPreferenceManager {
    private static SharedPreferenceManager sInstance;

    public static java.util.Map<String, ?> getAllSharedPreferencesById(android.content.Context context, String text1) {
        return null;
    }

    public static synchronized SharedPreferenceManager getInstance() {
        if (sInstance == null) {
            sInstance = new SharedPreferenceManager();
        }
        return sInstance;
    }

    public static int getIntFromSp(android.content.Context context, String text1, String text2, int value3) {
        return 0;
    }

    public static int getIntFromSp(String text, String text1) {
        return 0;
    }

    public static int getIntFromSp(String text, String text1, int value2) {
        return 0;
    }

    public static String getKeyFromSharedpreferences(String text, String text1, android.content.Context context2) {
        return null;
    }

    public static String getSharedPreference(android.content.Context context, String text1, String text2) {
        return null;
    }

    public static String getStringFromSp(String text, String text1) {
        return null;
    }

    public static void putInfoToSharedpreferences(String text, String text1, String text2, android.content.Context context3) {
        
    }

    public static void resetSharedPreference(android.content.Context context, String text1) {
        
    }

    public static void saveValueToSp(String text, String text1, Object data2) {
        
    }

    public static void setSharedPreference(android.content.Context context, String text1, String text2, String text3, com.altania.tddataaccessmodel.utils.StorageParams storageParams4) {
        
    }

}
