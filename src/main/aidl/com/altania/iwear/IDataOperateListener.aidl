package com.altania.iwear;


interface IDataOperateListener {
    void onResult(int errorCode, in List message);
}
