package com.altania.iwear;


interface IBaseCallback {
    void onResult(int errorCode, in Map message);
}
