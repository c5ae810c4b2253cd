package com.altania.tdservicesmgr;


interface IBaseCallback {
    void onResponse(int errorCode, String message);
}
