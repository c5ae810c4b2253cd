package com.altania.iwear;


interface ICommonCallback {
    void onResult(int errorCode, String message);
}
