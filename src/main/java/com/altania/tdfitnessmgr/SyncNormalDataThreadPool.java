package com.altania.tdfitnessmgr;

public class SyncNormalDataThreadPool {
    public static void execute(String text, Runnable runnable1) {
        
    }

}
