package com.altania.iwear;


interface IReadCallback {
    void onResult(int value, String text1, in byte[] bytes2);
}
