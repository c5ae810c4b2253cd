package com.altania.tdservicesmgr;


interface IBaseCallback {
    void onResponse(int value, String text1);
}
