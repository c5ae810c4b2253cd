package com.altania.tdbtsdk.btdatatype.callback;

public interface IBTDeviceBondStateCallback {
    void onBTDeviceBondStateChanged(String text, String text1, int value2);

}
