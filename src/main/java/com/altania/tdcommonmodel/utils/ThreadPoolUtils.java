package com.altania.tdcommonmodel.utils;

public class ThreadPoolUtils {
    public static void execute(Runnable runnable) {
        
    }

}
