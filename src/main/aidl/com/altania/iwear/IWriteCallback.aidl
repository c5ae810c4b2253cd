package com.altania.iwear;


interface IWriteCallback {
    void onResult(int errorCode, String message);
}
