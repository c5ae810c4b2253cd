/*
 * Permission names for sending local broadcasts and for receiving broadcasts; the class cannot be
 * instantiated.
 */
package com.altania.tdcommonmodel.constants;

public class LocalBroadcast {
    public static final String PERMISSION_LOCAL_BROADCAST = "com.altania.wear.permission.LOCAL_BROADCAST";
    public static final String PERMISSION_RECEIVE_BROADCAST = "com.altania.wear.permission.RECEIVE_BROADCAST";

    private LocalBroadcast() {
    }
}
