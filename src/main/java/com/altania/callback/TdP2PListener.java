package com.altania.callback;

public interface TdP2PListener {
    void onReceive(int value, String text1);

    void onResult(int value, String text1);

}
