package com.altania.wear;

public interface IActiveListenerCallback {
    void onChanged(int value, String text1);

    void onResult(int value, String text1);

}
