package com.altania.tdservicesmgr;

public class TdNotificationContentProvider {
    public static Object AUTHORITY;

}
