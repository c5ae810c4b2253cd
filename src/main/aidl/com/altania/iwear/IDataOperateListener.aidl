package com.altania.iwear;


interface IDataOperateListener {
    void onResult(int value, in List list1);
}
