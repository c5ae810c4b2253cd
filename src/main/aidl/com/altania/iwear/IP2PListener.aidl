package com.altania.iwear;


interface IP2PListener {
    void onNotify(int version, String notifyMsg);
    void onResult(int errorCode, String message);
}
