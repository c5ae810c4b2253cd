package com.altania.iwear;


interface ICommonCallback {
    void onResult(int value, String text1);
}
