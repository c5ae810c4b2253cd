package com.altania.iwear;


interface ICommonListener {
    void onFailure(int value, in List list1);
    void onSuccess(int value, in List list1);
}
