package com.altania.tdcommonmodel.datatypes;

parcelable DeviceInfo;
