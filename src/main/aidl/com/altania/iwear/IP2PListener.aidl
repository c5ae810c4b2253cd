package com.altania.iwear;


interface IP2PListener {
    void onNotify(int value, String text1);
    void onResult(int value, String text1);
}
