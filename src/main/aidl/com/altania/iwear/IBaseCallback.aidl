package com.altania.iwear;


interface IBaseCallback {
    void onResult(int value, in Map map1);
}
