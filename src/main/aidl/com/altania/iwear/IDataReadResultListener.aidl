package com.altania.iwear;


interface IDataReadResultListener {
    void onResult(String text, int value1, int value2);
}
