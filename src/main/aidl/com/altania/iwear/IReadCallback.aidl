package com.altania.iwear;


interface IReadCallback {
    void onResult(int data, String errorCode, in byte[] state);
}
