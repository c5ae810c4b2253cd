package com.altania.tdcommonservice;


interface IServiceBinder {
    IBinder getServiceBinder(String packageName, int type);
}
