package com.altania.callback;

public interface TdP2PMsgCallback {
    void onResult(int value, String text1);

}
