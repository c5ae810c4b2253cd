package com.altania.tdbtsdk.btcommon;

/**
 * Stand-in for the watch Bluetooth SDK (vendor SDK, not served): the SDK's background job that re-applies settings to a connected watch; with no watch connected there is nothing to apply.
 */
public class UniversalAsyncTask {
    public static void enqueueWork(android.content.Context context, android.content.Intent intent1) {
        
    }

}
