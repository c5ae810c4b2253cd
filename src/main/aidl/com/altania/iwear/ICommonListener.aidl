package com.altania.iwear;


interface ICommonListener {
    void onFailure(int errorCode, in List errorMessage);
    void onSuccess(int errorCode, in List result);
}
