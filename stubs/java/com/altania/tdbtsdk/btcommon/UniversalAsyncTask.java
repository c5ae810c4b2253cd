package com.altania.tdbtsdk.btcommon;

public class UniversalAsyncTask {
    public static void enqueueWork(android.content.Context context, android.content.Intent intent1) {
        
    }

}
