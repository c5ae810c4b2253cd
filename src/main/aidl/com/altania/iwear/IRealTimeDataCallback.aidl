package com.altania.iwear;


interface IRealTimeDataCallback {
    void onChange(int value, String text1);
    void onResult(int value);
}
