package com.altania.iwear;


interface IRealTimeDataCallback {
    void onChange(int errorCode, String change);
    void onResult(int errCode);
}
