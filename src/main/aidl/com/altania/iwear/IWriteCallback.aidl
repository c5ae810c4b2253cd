package com.altania.iwear;


interface IWriteCallback {
    void onResult(int value, String text1);
}
